/*
 * Wraps R.layout.task_sub_fragment and exposes its RecyclerView. It provides static factories that
 * inflate the layout or bind an existing view, each casting the ViewDataBinding result to this
 * type.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvolio.berich.R;

public abstract class TaskSubFragmentBinding extends ViewDataBinding {
    public final RecyclerView recyclerview;

    /**
     * recyclerview is the view the subclass found in slot 1 of its bindings array.
     */
    public TaskSubFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = recyclerview;
    }

    /**
     * Delegates to the deprecated overload with the default component, keeping root and
     * attachToRoot as given.
     */
    public static TaskSubFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TaskSubFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (TaskSubFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.task_sub_fragment, root, attachToRoot, component);
    }

    /**
     * No parent is used: the inflated view is detached and has no parent layout parameters.
     */
    public static TaskSubFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TaskSubFragmentBinding inflate(LayoutInflater inflater, Object component) {
        return (TaskSubFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.task_sub_fragment, null, false, component);
    }

    /**
     * view must already be inflated from R.layout.task_sub_fragment; nothing is inflated here.
     */
    public static TaskSubFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TaskSubFragmentBinding bind(View view, Object component) {
        return (TaskSubFragmentBinding) ViewDataBinding.bind(component, view, R.layout.task_sub_fragment);
    }
}
