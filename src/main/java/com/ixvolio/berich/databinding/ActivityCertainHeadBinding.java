/*
 * Gives typed access to the activity_certain_head layout and to three of its views: two buttons
 * and an image. The inflate methods build the layout's view tree and bind wraps an existing one;
 * the short overloads add DataBindingUtil's default component before delegating. The public final
 * fields are filled once in the constructor, so callers reach these views without looking them up
 * by id.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class ActivityCertainHeadBinding extends ViewDataBinding {
    /**
     * Button registered under R.id.btn_change; the subclass fills it from slot 1 of the mapped
     * array.
     */
    public final Button btnChange;
    public final Button btnNext;
    /**
     * ImageView registered under R.id.imgHead, taken from slot 3.
     */
    public final ImageView imgHead;

    /**
     * Stores the three views as passed; the subclass supplies them in the order btn_change,
     * btn_next, imgHead, which matches slots 1 to 3.
     */
    public ActivityCertainHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnChange, Button btnNext, ImageView imgHead) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChange = btnChange;
        this.btnNext = btnNext;
        this.imgHead = imgHead;
    }

    /**
     * With attachToRoot false, root supplies only layout parameters.
     */
    public static ActivityCertainHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCertainHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityCertainHeadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_certain_head, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent; the caller attaches the root view.
     */
    public static ActivityCertainHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCertainHeadBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityCertainHeadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_certain_head, null, false, component);
    }

    /**
     * Expects a view inflated from activity_certain_head; the layout id picks the binding.
     */
    public static ActivityCertainHeadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCertainHeadBinding bind(View view, Object component) {
        return (ActivityCertainHeadBinding) ViewDataBinding.bind(component, view, R.layout.activity_certain_head);
    }
}
