package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class ActivityComplementInfoBinding extends ViewDataBinding {

    public ActivityComplementInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ActivityComplementInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityComplementInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityComplementInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_complement_info, root, attachToRoot, component);
    }

    public static ActivityComplementInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityComplementInfoBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityComplementInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_complement_info, null, false, component);
    }

    public static ActivityComplementInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityComplementInfoBinding bind(View view, Object component) {
        return (ActivityComplementInfoBinding) ViewDataBinding.bind(component, view, R.layout.activity_complement_info);
    }
}
