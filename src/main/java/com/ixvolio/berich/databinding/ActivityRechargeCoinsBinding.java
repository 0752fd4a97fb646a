/*
 * Holds typed references to eight views of the activity_recharge_coins layout: a title
 * ConstraintLayout, an ImageView, a RecyclerView and five TextViews. Static factories inflate that
 * layout or wrap an already inflated tree. Every factory reaches a ViewDataBinding helper that
 * builds the layout's concrete binding and returns it cast to this type. The default
 * DataBindingUtil component is used unless a caller supplies one.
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
import androidx.recyclerview.widget.RecyclerView;
import com.ixvolio.berich.R;

public abstract class ActivityRechargeCoinsBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayoutTitle;
    public final ImageView ivBack;
    public final RecyclerView recyclerView;
    public final TextView tvBottom;
    public final TextView tvCharge;
    public final TextView tvGoldNum;
    public final TextView tvRecord;
    public final TextView tvScoreNum;

    /**
     * Arguments follow field order. The five TextViews are adjacent and share a type, so a
     * subclass passing them out of order would still compile but show text in the wrong view.
     */
    public ActivityRechargeCoinsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayoutTitle, ImageView ivBack, RecyclerView recyclerView, TextView tvBottom, TextView tvCharge, TextView tvGoldNum, TextView tvRecord, TextView tvScoreNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayoutTitle = constraintLayoutTitle;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.tvBottom = tvBottom;
        this.tvCharge = tvCharge;
        this.tvGoldNum = tvGoldNum;
        this.tvRecord = tvRecord;
        this.tvScoreNum = tvScoreNum;
    }

    /**
     * root provides layout parameters, and attachToRoot true also adds the inflated tree to it.
     */
    public static ActivityRechargeCoinsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRechargeCoinsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityRechargeCoinsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_recharge_coins, root, attachToRoot, component);
    }

    public static ActivityRechargeCoinsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRechargeCoinsBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityRechargeCoinsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_recharge_coins, null, false, component);
    }

    public static ActivityRechargeCoinsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bind(view) forwards here with the default component. The view must have been inflated from
     * activity_recharge_coins.
     */
    @Deprecated
    public static ActivityRechargeCoinsBinding bind(View view, Object component) {
        return (ActivityRechargeCoinsBinding) ViewDataBinding.bind(component, view, R.layout.activity_recharge_coins);
    }
}
