/*
 * Declares the typed handle for the person dynamic layout, exposing one RecyclerView as a public
 * final field. The static inflate overloads create the fragment_person_dynamic tree and bind wraps
 * an existing one. Each shorter overload fetches the default binding component and delegates to
 * the variant that takes it explicitly, which casts the result returned by ViewDataBinding.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvolio.berich.R;

public abstract class FragmentPersonDynamicBinding extends ViewDataBinding {
    public final RecyclerView recyclerview;

    /**
     * The subclass supplies the RecyclerView it found by id; 0 local fields means nothing
     * observable is tracked.
     */
    public FragmentPersonDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = recyclerview;
    }

    public static FragmentPersonDynamicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Here root means the parent container, not a view inside this layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPersonDynamicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot decides whether the new tree is added to the parent or only measured
        // against its layout params.
        return (FragmentPersonDynamicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_person_dynamic, root, attachToRoot, component);
    }

    public static FragmentPersonDynamicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPersonDynamicBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the tree returns detached.
        return (FragmentPersonDynamicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_person_dynamic, null, false, component);
    }

    public static FragmentPersonDynamicBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPersonDynamicBinding bind(View view, Object component) {
        // Wraps a tree already inflated from fragment_person_dynamic instead of creating one.
        return (FragmentPersonDynamicBinding) ViewDataBinding.bind(component, view, R.layout.fragment_person_dynamic);
    }
}
