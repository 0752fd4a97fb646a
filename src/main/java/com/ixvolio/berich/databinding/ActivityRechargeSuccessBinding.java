/*
 * Typed handle over the recharge-success layout, holding one public final field per view that has
 * an id. The fields are filled once by a subclass constructor and never reassigned. Each inflate
 * or bind overload without a component argument passes DataBindingUtil's default component to its
 * deprecated twin. That twin calls the library with R.layout.activity_recharge_success, so every
 * creation path shares one layout id and yields the concrete binding the library registers for it.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class ActivityRechargeSuccessBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayoutTitle;
    public final ImageView ivBack;
    public final ImageView ivFirstCoins;
    public final ImageView ivPayCoins;
    public final TextView tvBuyCoins;
    public final TextView tvCoinsSave;
    public final TextView tvDone;
    public final TextView tvFirstCoins;
    public final TextView tvGetAwards;
    public final TextView tvLabelFirstCoins;
    public final TextView tvLabelPayCoins;
    public final TextView tvPayCoins;
    public final TextView tvTotalCoins;

    /**
     * _localFieldCount is the number of observable fields the binding tracks; the subclass passes
     * 0. Each view arrives already cast from the subclass's bindings array.
     */
    public ActivityRechargeSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayoutTitle, ImageView ivBack, ImageView ivFirstCoins, ImageView ivPayCoins, TextView tvBuyCoins, TextView tvCoinsSave, TextView tvDone, TextView tvFirstCoins, TextView tvGetAwards, TextView tvLabelFirstCoins, TextView tvLabelPayCoins, TextView tvPayCoins, TextView tvTotalCoins) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayoutTitle = constraintLayoutTitle;
        this.ivBack = ivBack;
        this.ivFirstCoins = ivFirstCoins;
        this.ivPayCoins = ivPayCoins;
        this.tvBuyCoins = tvBuyCoins;
        this.tvCoinsSave = tvCoinsSave;
        this.tvDone = tvDone;
        this.tvFirstCoins = tvFirstCoins;
        this.tvGetAwards = tvGetAwards;
        this.tvLabelFirstCoins = tvLabelFirstCoins;
        this.tvLabelPayCoins = tvLabelPayCoins;
        this.tvPayCoins = tvPayCoins;
        this.tvTotalCoins = tvTotalCoins;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters for the inflated view, as with
     * LayoutInflater.
     */
    public static ActivityRechargeSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRechargeSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityRechargeSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_recharge_success, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy itself.
     */
    public static ActivityRechargeSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRechargeSuccessBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attach false matches the parentless overload above.
        return (ActivityRechargeSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_recharge_success, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_recharge_success instead of inflating a new one.
     */
    public static ActivityRechargeSuccessBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRechargeSuccessBinding bind(View view, Object component) {
        // The cast holds because the library looks up the binding class by this layout id.
        return (ActivityRechargeSuccessBinding) ViewDataBinding.bind(component, view, R.layout.activity_recharge_success);
    }
}
