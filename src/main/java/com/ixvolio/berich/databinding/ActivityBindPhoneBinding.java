/*
 * Typed handle for activity_bind_phone that exposes five views as final fields: the code and phone
 * inputs, the clear icon, and the get-code and confirm labels. The implementation reads them from
 * its bindings array and passes them to the constructor. The static inflate and bind methods
 * resolve the binding through ViewDataBinding with the activity_bind_phone id, defaulting to
 * DataBindingUtil's component.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
    /**
     * Each field is assigned once in the constructor and holds the view from the matching slot.
     */
    public final EditText editCode;
    public final EditText editPhone;
    public final ImageView ivClear;
    public final TextView tvGetCode;
    public final TextView tvSure;

    /**
     * The parameter order must match slots 1 to 5 in the implementation. editCode and editPhone
     * are both EditText, and tvGetCode and tvSure are both TextView, so a swap would go unnoticed
     * by the casts.
     */
    public ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editCode, EditText editPhone, ImageView ivClear, TextView tvGetCode, TextView tvSure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editCode = editCode;
        this.editPhone = editPhone;
        this.ivClear = ivClear;
        this.tvGetCode = tvGetCode;
        this.tvSure = tvSure;
    }

    public static ActivityBindPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBindPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityBindPhoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, component);
    }

    /**
     * With no parent, the root's layout parameters are ignored until the view is attached.
     */
    public static ActivityBindPhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBindPhoneBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityBindPhoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bind_phone, null, false, component);
    }

    /**
     * Binds a view that was already inflated from activity_bind_phone.
     */
    public static ActivityBindPhoneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBindPhoneBinding bind(View view, Object component) {
        return (ActivityBindPhoneBinding) ViewDataBinding.bind(component, view, R.layout.activity_bind_phone);
    }
}
