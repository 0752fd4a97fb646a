/*
 * Declares the typed handle for the my report layout, which exposes no view fields. Only its root
 * view is reachable through the superclass. The static inflate overloads create the
 * fragment_my_report tree, bind wraps an existing one, and the shorter overloads fill in the
 * default binding component before delegating.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class FragmentMyReportBinding extends ViewDataBinding {

    /**
     * No view parameters exist, so the constructor only forwards the root and the local field
     * count.
     */
    public FragmentMyReportBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FragmentMyReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The result is cast to this type, since ViewDataBinding returns its general binding type.
        return (FragmentMyReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_report, root, attachToRoot, component);
    }

    public static FragmentMyReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyReportBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent and attachToRoot false leave the returned tree detached.
        return (FragmentMyReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_report, null, false, component);
    }

    public static FragmentMyReportBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyReportBinding bind(View view, Object component) {
        // Wraps an existing tree inflated from fragment_my_report instead of building one.
        return (FragmentMyReportBinding) ViewDataBinding.bind(component, view, R.layout.fragment_my_report);
    }
}
