/*
 * Exposes the single RecyclerView of the gift shop sub-pager layout as a final field, together
 * with static inflate and bind overloads. Each overload resolves
 * R.layout.fragment_gift_shop_sub_pager through ViewDataBinding. The overloads without a component
 * argument pass DataBindingUtil's default component. The constructor only stores the view that a
 * subclass supplies.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvolio.berich.R;

public abstract class FragmentGiftShopSubPagerBinding extends ViewDataBinding {
    /**
     * Assigned once at construction and never reassigned.
     */
    public final RecyclerView recyclerview;

    public FragmentGiftShopSubPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = recyclerview;
    }

    public static FragmentGiftShopSubPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root or only uses root's
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGiftShopSubPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the layout id producing this binding type.
        return (FragmentGiftShopSubPagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gift_shop_sub_pager, root, attachToRoot, component);
    }

    public static FragmentGiftShopSubPagerBinding inflate(LayoutInflater inflater) {
        // Forwards to the deprecated overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGiftShopSubPagerBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the caller must attach the returned root itself.
        return (FragmentGiftShopSubPagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gift_shop_sub_pager, null, false, component);
    }

    public static FragmentGiftShopSubPagerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGiftShopSubPagerBinding bind(View view, Object component) {
        // The view is expected to be the root of fragment_gift_shop_sub_pager.
        return (FragmentGiftShopSubPagerBinding) ViewDataBinding.bind(component, view, R.layout.fragment_gift_shop_sub_pager);
    }
}
