/*
 * Declares the typed handle for the pop data layout, exposing eleven TextView fields, public and
 * final, that cover direct and indirect counts and pay figures plus a sum. The constructor stores
 * each argument in its field. The static inflate overloads create the fragment_pop_data tree and
 * bind wraps an existing one. The shorter overloads add the default binding component and delegate
 * to ViewDataBinding, casting its result to this type.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class FragmentPopDataBinding extends ViewDataBinding {
    public final TextView tvDirectPay;
    /**
     * Field names such as tvDirectPayDemon and tvIndirectPayDiamond follow the layout's view ids
     * as written.
     */
    public final TextView tvDirectPayDemon;
    public final TextView tvDirectPayVipDemon;
    public final TextView tvDirectPerson;
    public final TextView tvDirectVipPay;
    public final TextView tvIndirectPay;
    public final TextView tvIndirectPayDiamond;
    public final TextView tvIndirectPayVip;
    public final TextView tvIndirectPayVipDiamond;
    public final TextView tvIndirectPerson;
    public final TextView tvSum;

    /**
     * All eleven views are TextView, so a slot mix-up in the subclass would not fail a cast. It
     * would silently show one figure in another field's view, which makes this parameter order the
     * one to keep in sync with the subclass.
     */
    public FragmentPopDataBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDirectPay, TextView tvDirectPayDemon, TextView tvDirectPayVipDemon, TextView tvDirectPerson, TextView tvDirectVipPay, TextView tvIndirectPay, TextView tvIndirectPayDiamond, TextView tvIndirectPayVip, TextView tvIndirectPayVipDiamond, TextView tvIndirectPerson, TextView tvSum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDirectPay = tvDirectPay;
        this.tvDirectPayDemon = tvDirectPayDemon;
        this.tvDirectPayVipDemon = tvDirectPayVipDemon;
        this.tvDirectPerson = tvDirectPerson;
        this.tvDirectVipPay = tvDirectVipPay;
        this.tvIndirectPay = tvIndirectPay;
        this.tvIndirectPayDiamond = tvIndirectPayDiamond;
        this.tvIndirectPayVip = tvIndirectPayVip;
        this.tvIndirectPayVipDiamond = tvIndirectPayVipDiamond;
        this.tvIndirectPerson = tvIndirectPerson;
        this.tvSum = tvSum;
    }

    public static FragmentPopDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // In the static factories, root is the parent container for the new tree.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPopDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The new tree joins the parent only when attachToRoot is true.
        return (FragmentPopDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pop_data, root, attachToRoot, component);
    }

    public static FragmentPopDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPopDataBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false yields a detached tree whose top-level layout
        // params are dropped.
        return (FragmentPopDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pop_data, null, false, component);
    }

    public static FragmentPopDataBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPopDataBinding bind(View view, Object component) {
        // Wraps a tree already inflated from fragment_pop_data without inflating again.
        return (FragmentPopDataBinding) ViewDataBinding.bind(component, view, R.layout.fragment_pop_data);
    }
}
