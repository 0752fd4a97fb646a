/*
 * Typed handle for activity_bind_alipay that exposes its next button and two text fields, account
 * and name, as final fields. The implementation supplies the three views to the constructor. The
 * static inflate and bind methods resolve the binding through ViewDataBinding with the
 * activity_bind_alipay id, using DataBindingUtil's default component unless one is given.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class ActivityBindAlipayBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the implementation's bindings array.
     */
    public final Button btnNext;
    public final EditText editAccount;
    public final EditText editName;

    /**
     * The parameter order matches slots 1, 2 and 3 in the implementation. editAccount and editName
     * share a type, so swapping them would not fail a cast.
     */
    public ActivityBindAlipayBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNext, EditText editAccount, EditText editName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.editAccount = editAccount;
        this.editName = editName;
    }

    public static ActivityBindAlipayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBindAlipayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityBindAlipayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bind_alipay, root, attachToRoot, component);
    }

    /**
     * There is no parent, so the root's XML layout parameters are not applied until the view is
     * attached.
     */
    public static ActivityBindAlipayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBindAlipayBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityBindAlipayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bind_alipay, null, false, component);
    }

    /**
     * Binds a view that was already inflated from activity_bind_alipay.
     */
    public static ActivityBindAlipayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBindAlipayBinding bind(View view, Object component) {
        return (ActivityBindAlipayBinding) ViewDataBinding.bind(component, view, R.layout.activity_bind_alipay);
    }
}
