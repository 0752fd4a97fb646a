/*
 * Binding for activity_level_information that declares no view fields; it only offers factories
 * that create or attach the binding. Every overload ends in one ViewDataBinding call with
 * R.layout.activity_level_information. The overloads without a component argument forward
 * DataBindingUtil's default component.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class ActivityLevelInformationBinding extends ViewDataBinding {

    /**
     * Passes straight to ViewDataBinding, since no view references are kept.
     */
    public ActivityLevelInformationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * attachToRoot decides whether the inflated tree is added to root.
     */
    public static ActivityLevelInformationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLevelInformationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityLevelInformationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_level_information, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, leaving the tree unattached.
     */
    public static ActivityLevelInformationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLevelInformationBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityLevelInformationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_level_information, null, false, component);
    }

    /**
     * Wraps a view tree inflated earlier from this layout.
     */
    public static ActivityLevelInformationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLevelInformationBinding bind(View view, Object component) {
        return (ActivityLevelInformationBinding) ViewDataBinding.bind(component, view, R.layout.activity_level_information);
    }
}
