/*
 * Holds typed references to the views of the fragment_recharge layout and gives static factories
 * that either inflate that layout or attach to a view tree that is already inflated. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_recharge,
 * and the concrete subclass for that layout fills the final fields through the constructor. The
 * fields are set once and never reassigned, so they stay tied to one view tree for the binding's
 * life.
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

public abstract class FragmentRechargeBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayoutAli;
    public final ConstraintLayout constraintLayoutWechat;
    public final ImageView ivVip;
    public final RecyclerView recyclerview;
    public final TextView tvAlipayActive;
    public final TextView tvGoldNum;
    public final TextView tvWechatPayActive;

    /**
     * Each view argument is stored unchanged; _localFieldCount tells the base class how many
     * observable fields it must track, and the subclass passes zero.
     */
    public FragmentRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayoutAli, ConstraintLayout constraintLayoutWechat, ImageView ivVip, RecyclerView recyclerview, TextView tvAlipayActive, TextView tvGoldNum, TextView tvWechatPayActive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayoutAli = constraintLayoutAli;
        this.constraintLayoutWechat = constraintLayoutWechat;
        this.ivVip = ivVip;
        this.recyclerview = recyclerview;
        this.tvAlipayActive = tvAlipayActive;
        this.tvGoldNum = tvGoldNum;
        this.tvWechatPayActive = tvWechatPayActive;
    }

    /**
     * Uses the default binding component; passing a parent with attachToRoot false lets the
     * parent's layout params shape the root without adding the root to it.
     */
    public static FragmentRechargeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRechargeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentRechargeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recharge, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root gets no parent layout params
     * until a caller adds it to a container.
     */
    public static FragmentRechargeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRechargeBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentRechargeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recharge, null, false, component);
    }

    /**
     * The view must be the root of a fragment_recharge layout, because the result is cast to this
     * type.
     */
    public static FragmentRechargeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRechargeBinding bind(View view, Object component) {
        return (FragmentRechargeBinding) ViewDataBinding.bind(component, view, R.layout.fragment_recharge);
    }
}
