/*
 * Declares the binding type for the state-or-like fragment layout. The layout exposes no views or
 * variables, so the class holds nothing beyond the base binding. Its static inflate and bind
 * overloads resolve R.layout.fragment_dynamic_state_or_like through ViewDataBinding. The overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class FragmentDynamicStateOrLikeBinding extends ViewDataBinding {

    /**
     * Passes straight through to the base class, because there are no view fields to store.
     */
    public FragmentDynamicStateOrLikeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FragmentDynamicStateOrLikeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDynamicStateOrLikeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentDynamicStateOrLikeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dynamic_state_or_like, root, attachToRoot, component);
    }

    public static FragmentDynamicStateOrLikeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDynamicStateOrLikeBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent, so the result's root is detached.
        return (FragmentDynamicStateOrLikeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dynamic_state_or_like, null, false, component);
    }

    public static FragmentDynamicStateOrLikeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDynamicStateOrLikeBinding bind(View view, Object component) {
        // Returns the binding only for a view inflated from this layout.
        return (FragmentDynamicStateOrLikeBinding) ViewDataBinding.bind(component, view, R.layout.fragment_dynamic_state_or_like);
    }
}
