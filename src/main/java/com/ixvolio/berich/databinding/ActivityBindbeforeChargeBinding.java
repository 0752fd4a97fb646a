/*
 * Gives typed access to the activity_bindbefore_charge layout. The static inflate methods build a
 * new view tree from that layout, and bind attaches to a view already inflated from it. Each short
 * overload fills in DataBindingUtil's default component and forwards to the overload that takes a
 * component, which hands the work to ViewDataBinding. The class keeps no view fields, so callers
 * use the binding mainly for its root view.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class ActivityBindbeforeChargeBinding extends ViewDataBinding {

    /**
     * _localFieldCount is handed straight to ViewDataBinding and sets how many observed fields it
     * tracks.
     */
    public ActivityBindbeforeChargeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller adds the
     * returned root view itself.
     */
    public static ActivityBindbeforeChargeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBindbeforeChargeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityBindbeforeChargeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bindbefore_charge, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view is detached until the caller attaches it.
     */
    public static ActivityBindbeforeChargeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBindbeforeChargeBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityBindbeforeChargeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bindbefore_charge, null, false, component);
    }

    /**
     * Expects a view inflated from activity_bindbefore_charge; the layout id passed on selects the
     * matching binding.
     */
    public static ActivityBindbeforeChargeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBindbeforeChargeBinding bind(View view, Object component) {
        return (ActivityBindbeforeChargeBinding) ViewDataBinding.bind(component, view, R.layout.activity_bindbefore_charge);
    }
}
