/*
 * Holds typed handles for the three views of layout activity_set_agent_pwd (a PasswordInputView
 * and two TextViews) and the static ways to get a binding for it. Every short overload forwards to
 * a deprecated one that adds DataBindingUtil's default component, so all paths reach
 * ViewDataBinding with the same layout id.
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

public abstract class ActivitySetAgentPwdBinding extends ViewDataBinding {
    public final PasswordInputView pwdView;
    public final TextView tv1;
    public final TextView tvGo;

    /**
     * Views arrive in field order (pwdView, tv1, tvGo), and a subclass must pass them in that
     * order to land in the right fields.
     */
    public ActivitySetAgentPwdBinding(Object _bindingComponent, View _root, int _localFieldCount, PasswordInputView pwdView, TextView tv1, TextView tvGo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pwdView = pwdView;
        this.tv1 = tv1;
        this.tvGo = tvGo;
    }

    public static ActivitySetAgentPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetAgentPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is false and root is non-null, root only supplies layout params and
        // the tree is returned unattached.
        return (ActivitySetAgentPwdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_agent_pwd, root, attachToRoot, component);
    }

    public static ActivitySetAgentPwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetAgentPwdBinding inflate(LayoutInflater inflater, Object component) {
        // Same layout, no parent and not attached; the caller decides where the returned root
        // goes.
        return (ActivitySetAgentPwdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_agent_pwd, null, false, component);
    }

    public static ActivitySetAgentPwdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetAgentPwdBinding bind(View view, Object component) {
        // Binds an existing view tree; the view must come from activity_set_agent_pwd for the
        // result to match this type.
        return (ActivitySetAgentPwdBinding) ViewDataBinding.bind(component, view, R.layout.activity_set_agent_pwd);
    }
}
