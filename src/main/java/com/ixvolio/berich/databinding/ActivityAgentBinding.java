/*
 * Typed handle for the activity_agent layout, which exposes no views by id. Every inflate and bind
 * method calls ViewDataBinding with the activity_agent id. The overloads without a component fill
 * in DataBindingUtil's default component.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class ActivityAgentBinding extends ViewDataBinding {

    /**
     * The implementation passes 0 for _localFieldCount because it watches no observable fields.
     */
    public ActivityAgentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * attachToRoot decides whether the tree is added to root or root only provides layout
     * parameters.
     */
    public static ActivityAgentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAgentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityAgentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_agent, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root's layout parameters apply only once the view is
     * attached.
     */
    public static ActivityAgentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAgentBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityAgentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_agent, null, false, component);
    }

    /**
     * Binds a view that was already inflated from activity_agent.
     */
    public static ActivityAgentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAgentBinding bind(View view, Object component) {
        return (ActivityAgentBinding) ViewDataBinding.bind(component, view, R.layout.activity_agent);
    }
}
