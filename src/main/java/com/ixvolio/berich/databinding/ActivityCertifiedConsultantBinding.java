/*
 * Gives typed access to the activity_certified_consultant layout. The inflate methods create its
 * view tree, attached to a parent or on its own, and bind wraps a view already inflated from it.
 * Short overloads supply DataBindingUtil's default component and forward to the component-taking
 * versions, which call ViewDataBinding. The class keeps no view fields, leaving only the root view
 * reachable.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class ActivityCertifiedConsultantBinding extends ViewDataBinding {

    /**
     * The field count goes to ViewDataBinding and sets how many observed fields it tracks.
     */
    public ActivityCertifiedConsultantBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * When attachToRoot is false, root contributes only layout parameters and the returned view is
     * not added.
     */
    public static ActivityCertifiedConsultantBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCertifiedConsultantBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityCertifiedConsultantBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_certified_consultant, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so attaching the root view is up to the caller.
     */
    public static ActivityCertifiedConsultantBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCertifiedConsultantBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityCertifiedConsultantBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_certified_consultant, null, false, component);
    }

    /**
     * Needs a view built from activity_certified_consultant; the layout id passed selects the
     * binding.
     */
    public static ActivityCertifiedConsultantBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCertifiedConsultantBinding bind(View view, Object component) {
        return (ActivityCertifiedConsultantBinding) ViewDataBinding.bind(component, view, R.layout.activity_certified_consultant);
    }
}
