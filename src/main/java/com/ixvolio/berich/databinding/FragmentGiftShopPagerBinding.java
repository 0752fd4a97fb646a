/*
 * Holds the PageIndicatorView and ViewPager of the gift shop pager layout as final fields, with
 * static inflate and bind overloads. Each overload reaches ViewDataBinding with
 * R.layout.fragment_gift_shop_pager. The overloads without a component argument use
 * DataBindingUtil's default component. The subclass finds the two views and passes them to the
 * constructor, which only stores them.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.ixvolio.berich.R;
import com.ixvolio.berich.widget.PageIndicatorView;

public abstract class FragmentGiftShopPagerBinding extends ViewDataBinding {
    /**
     * Final, and assigned once from the views found at inflation.
     */
    public final PageIndicatorView indicator;
    public final ViewPager viewPager;

    public FragmentGiftShopPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, PageIndicatorView indicator, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    public static FragmentGiftShopPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGiftShopPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on this layout id producing this binding type.
        return (FragmentGiftShopPagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gift_shop_pager, root, attachToRoot, component);
    }

    public static FragmentGiftShopPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGiftShopPagerBinding inflate(LayoutInflater inflater, Object component) {
        // The view is inflated without a parent and is left detached.
        return (FragmentGiftShopPagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gift_shop_pager, null, false, component);
    }

    public static FragmentGiftShopPagerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGiftShopPagerBinding bind(View view, Object component) {
        // Wraps an existing root view of fragment_gift_shop_pager.
        return (FragmentGiftShopPagerBinding) ViewDataBinding.bind(component, view, R.layout.fragment_gift_shop_pager);
    }
}
