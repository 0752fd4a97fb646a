/*
 * Gives typed access to the activity_words layout's SwipeRecyclerView and add TextView, and offers
 * factories to inflate that layout or bind an existing view tree. Component-free overloads take
 * DataBindingUtil's default component and delegate to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_words.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class ActivityWordsBinding extends ViewDataBinding {
    public final SwipeRecyclerView recyclerView;
    public final TextView tvAdd;

    /**
     * Both references are set once in final fields from the views the subclass located.
     */
    public ActivityWordsBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeRecyclerView recyclerView, TextView tvAdd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvAdd = tvAdd;
    }

    /**
     * With attachToRoot false, root only lends layout parameters and the view stays detached.
     */
    public static ActivityWordsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWordsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityWordsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_words, root, attachToRoot, component);
    }

    /**
     * Passes a null parent, so the returned root has no parent layout parameters.
     */
    public static ActivityWordsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWordsBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityWordsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_words, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_words layout.
     */
    public static ActivityWordsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWordsBinding bind(View view, Object component) {
        return (ActivityWordsBinding) ViewDataBinding.bind(component, view, R.layout.activity_words);
    }
}
