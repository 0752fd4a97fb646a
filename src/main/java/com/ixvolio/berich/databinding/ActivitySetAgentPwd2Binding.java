/*
 * Declares typed handles for the two views of layout activity_set_agent_pwd2, a PasswordInputView
 * and a TextView, plus the static entry points that return a binding for that layout. Each
 * overload without a component argument passes DataBindingUtil's default component to its
 * deprecated twin, which calls the ViewDataBinding helper with this layout id.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;
import com.ixvolio.berich.widget.PasswordInputView;

public abstract class ActivitySetAgentPwd2Binding extends ViewDataBinding {
    public final PasswordInputView pwdView;
    public final TextView tvGo;

    /**
     * Both fields are assigned once here from views a subclass pulled out of the inflated tree,
     * and stay fixed for the binding's life.
     */
    public ActivitySetAgentPwd2Binding(Object _bindingComponent, View _root, int _localFieldCount, PasswordInputView pwdView, TextView tvGo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pwdView = pwdView;
        this.tvGo = tvGo;
    }

    public static ActivitySetAgentPwd2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetAgentPwd2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot follows LayoutInflater: when true the new tree is also added to root, and
        // root still supplies layout params either way when it is non-null.
        return (ActivitySetAgentPwd2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_agent_pwd2, root, attachToRoot, component);
    }

    public static ActivitySetAgentPwd2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetAgentPwd2Binding inflate(LayoutInflater inflater, Object component) {
        // With no parent, the root view's layout_ attributes have nothing to resolve against, so a
        // caller adding this view later must set layout params itself.
        return (ActivitySetAgentPwd2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_agent_pwd2, null, false, component);
    }

    public static ActivitySetAgentPwd2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetAgentPwd2Binding bind(View view, Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (ActivitySetAgentPwd2Binding) ViewDataBinding.bind(component, view, R.layout.activity_set_agent_pwd2);
    }
}
