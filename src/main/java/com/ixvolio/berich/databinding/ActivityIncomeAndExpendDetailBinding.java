/*
 * Binding for the activity_income_and_expend_detail layout that exposes no view fields, so callers
 * reach its views only through the root view that ViewDataBinding keeps. The inflate and bind
 * overloads resolve to ViewDataBinding calls keyed by R.layout.activity_income_and_expend_detail.
 * The short overloads pass DataBindingUtil's default component.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class ActivityIncomeAndExpendDetailBinding extends ViewDataBinding {

    /**
     * Only forwards to ViewDataBinding; there are no views to store.
     */
    public ActivityIncomeAndExpendDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Adds the inflated tree to root only if attachToRoot is true.
     */
    public static ActivityIncomeAndExpendDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIncomeAndExpendDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityIncomeAndExpendDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_income_and_expend_detail, root, attachToRoot, component);
    }

    /**
     * Inflates detached, with no parent ViewGroup.
     */
    public static ActivityIncomeAndExpendDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIncomeAndExpendDetailBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityIncomeAndExpendDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_income_and_expend_detail, null, false, component);
    }

    /**
     * Binds a tree already inflated from this layout instead of inflating one.
     */
    public static ActivityIncomeAndExpendDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIncomeAndExpendDetailBinding bind(View view, Object component) {
        return (ActivityIncomeAndExpendDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_income_and_expend_detail);
    }
}
