/*
 * Gives typed access to the three text views of the layout_item_withdraw_log layout through final
 * fields. The static inflate and bind factories all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.layout_item_withdraw_log and cast the result to this type.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent() before
 * delegating.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class LayoutItemWithdrawLogBinding extends ViewDataBinding {
    public final TextView tvTime;
    public final TextView tvTitle;
    public final TextView tvValue;

    /**
     * The three views are stored unchanged, and _localFieldCount goes to ViewDataBinding to size
     * its table of observed fields.
     */
    public LayoutItemWithdrawLogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTime, TextView tvTitle, TextView tvValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    /**
     * With attachToRoot false, the parent supplies layout params only, and the caller adds the
     * view to it later.
     */
    public static LayoutItemWithdrawLogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemWithdrawLogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (LayoutItemWithdrawLogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_withdraw_log, root, attachToRoot, component);
    }

    public static LayoutItemWithdrawLogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemWithdrawLogBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is passed, so the root layout params written in the layout file are not
        // applied to the returned view.
        return (LayoutItemWithdrawLogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_withdraw_log, null, false, component);
    }

    public static LayoutItemWithdrawLogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemWithdrawLogBinding bind(View view, Object component) {
        // The view is expected to be the root of an inflated layout_item_withdraw_log tree, so
        // that the cast matches.
        return (LayoutItemWithdrawLogBinding) ViewDataBinding.bind(component, view, R.layout.layout_item_withdraw_log);
    }
}
