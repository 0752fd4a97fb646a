/*
 * Declares the gift shop fragment binding: two buttons, a ViewPager, a RecyclerView, an
 * ExtendTabLayout and two TextViews, each held as a final field. The static inflate and bind
 * overloads resolve R.layout.fragment_gift_shop through ViewDataBinding. The overloads without a
 * component argument use DataBindingUtil's default component. The subclass finds these seven views
 * and passes them to the constructor in the declared parameter order.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.ixvolio.berich.R;
import com.ixvolio.berich.widget.ExtendTabLayout;

public abstract class FragmentGiftShopBinding extends ViewDataBinding {
    /**
     * Fields are in alphabetical order, which sets the constructor's parameter order. That order
     * differs from the slot order used by the subclass.
     */
    public final Button btnRecharge;
    public final Button btnSend;
    public final ViewPager pager;
    public final RecyclerView recycleCnt;
    public final ExtendTabLayout tabLayout;
    public final TextView tvDesc;
    public final TextView tvRestMoney;

    public FragmentGiftShopBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnRecharge, Button btnSend, ViewPager pager, RecyclerView recycleCnt, ExtendTabLayout tabLayout, TextView tvDesc, TextView tvRestMoney) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRecharge = btnRecharge;
        this.btnSend = btnSend;
        this.pager = pager;
        this.recycleCnt = recycleCnt;
        this.tabLayout = tabLayout;
        this.tvDesc = tvDesc;
        this.tvRestMoney = tvRestMoney;
    }

    public static FragmentGiftShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGiftShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the layout id producing this binding type.
        return (FragmentGiftShopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gift_shop, root, attachToRoot, component);
    }

    public static FragmentGiftShopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGiftShopBinding inflate(LayoutInflater inflater, Object component) {
        // Inflated without a parent, so the result is detached.
        return (FragmentGiftShopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gift_shop, null, false, component);
    }

    public static FragmentGiftShopBinding bind(View view) {
        // Forwards to the deprecated overload with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGiftShopBinding bind(View view, Object component) {
        // The view must be the root of fragment_gift_shop.
        return (FragmentGiftShopBinding) ViewDataBinding.bind(component, view, R.layout.fragment_gift_shop);
    }
}
