/*
 * Typed handle for activity_add_words that exposes its add button, content field and length label
 * as final fields. The implementation's constructor supplies these three views. Each static
 * inflate or bind method resolves the binding through ViewDataBinding with the activity_add_words
 * id, using DataBindingUtil's default component unless one is passed.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class ActivityAddWordsBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor. Each field holds whatever the implementation cast from its
     * mapped slot.
     */
    public final Button btnAdd;
    public final EditText editContent;
    public final TextView tvContentLength;

    /**
     * The views arrive in the order the implementation reads them from its bindings array, slots 1
     * to 3. Reordering the parameters here would swap those views.
     */
    public ActivityAddWordsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAdd, EditText editContent, TextView tvContentLength) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.editContent = editContent;
        this.tvContentLength = tvContentLength;
    }

    public static ActivityAddWordsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddWordsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityAddWordsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_words, root, attachToRoot, component);
    }

    /**
     * There is no parent, so the root's XML layout parameters are ignored until the view is
     * attached.
     */
    public static ActivityAddWordsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddWordsBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityAddWordsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_words, null, false, component);
    }

    /**
     * Binds a view that was already inflated from activity_add_words instead of inflating a new
     * one.
     */
    public static ActivityAddWordsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddWordsBinding bind(View view, Object component) {
        return (ActivityAddWordsBinding) ViewDataBinding.bind(component, view, R.layout.activity_add_words);
    }
}
