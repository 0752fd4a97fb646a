/*
 * Binding base for the fragment_bind_record layout that exposes no child views, only the root
 * inherited from ViewDataBinding. Its static inflate and bind overloads create or wrap that
 * layout, and the forms without a component substitute DataBindingUtil's default.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class FragmentBindRecordBinding extends ViewDataBinding {

    /**
     * With no fields to fill, the constructor only forwards the component, root and observed-field
     * count.
     */
    public FragmentBindRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * attachToRoot true adds the new tree to root; false keeps it detached.
     */
    public static FragmentBindRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBindRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentBindRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bind_record, root, attachToRoot, component);
    }

    /**
     * The result has no parent until the caller adds it somewhere.
     */
    public static FragmentBindRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBindRecordBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentBindRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bind_record, null, false, component);
    }

    /**
     * Needs a view inflated from fragment_bind_record itself.
     */
    public static FragmentBindRecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBindRecordBinding bind(View view, Object component) {
        return (FragmentBindRecordBinding) ViewDataBinding.bind(component, view, R.layout.fragment_bind_record);
    }
}
