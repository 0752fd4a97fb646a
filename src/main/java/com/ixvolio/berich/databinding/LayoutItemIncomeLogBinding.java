/*
 * Declares the view handles for the income log item, namely an inner ConstraintLayout and text
 * views for time, title and value. It also provides static factories that inflate
 * R.layout.layout_item_income_log or bind a view already inflated from it. Overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads, which
 * call ViewDataBinding. The concrete subclass returned then fills the final fields from its
 * constructor.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvolio.berich.R;

public abstract class LayoutItemIncomeLogBinding extends ViewDataBinding {

    /**
     * A child view with its own ID, not the layout root; the subclass keeps the root separately.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvValue;

    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of observed fields; the
     * subclass passes 0.
     */
    public LayoutItemIncomeLogBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, TextView tvTime, TextView tvTitle, TextView tvValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    @NonNull
    public static LayoutItemIncomeLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemIncomeLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemIncomeLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutItemIncomeLogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_income_log, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutItemIncomeLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the layout's root gets no layout parameters from a
        // container.
        return (LayoutItemIncomeLogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_income_log, null, false, component);
    }

    @NonNull
    public static LayoutItemIncomeLogBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemIncomeLogBinding bind(@NonNull View root, @Nullable Object component) {
        return (LayoutItemIncomeLogBinding) ViewDataBinding.bind(component, root, R.layout.layout_item_income_log);}
}
