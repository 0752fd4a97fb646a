/*
 * Exposes six views of R.layout.item_coins_goods through typed fields and supplies static inflate
 * and bind factories. The factories without a component forward to their deprecated overloads
 * using DataBindingUtil's default component. Those overloads call ViewDataBinding with this layout
 * id and cast the result to this class.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class ItemCoinsGoodsBinding extends ViewDataBinding {
    public final TextView ivOffer;
    /**
     * Typed as a plain View, so callers get no widget-specific methods from this field.
     */
    public final View ivTag;
    /**
     * This is the view with id R.id.root, a ConstraintLayout. It is not the same as the binding's
     * root view returned by getRoot().
     */
    public final ConstraintLayout root;
    public final TextView tvDesc;
    public final TextView tvPrice;
    public final TextView tvTitle;

    /**
     * The concrete subclass passes the views in slot order 1 to 6, with 0 for _localFieldCount.
     */
    public ItemCoinsGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ivOffer, View ivTag, ConstraintLayout root, TextView tvDesc, TextView tvPrice, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivOffer = ivOffer;
        this.ivTag = ivTag;
        this.root = root;
        this.tvDesc = tvDesc;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }

    public static ItemCoinsGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's current default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCoinsGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is false, root only provides layout parameters and the item stays
        // detached.
        return (ItemCoinsGoodsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_coins_goods, root, attachToRoot, component);
    }

    public static ItemCoinsGoodsBinding inflate(LayoutInflater inflater) {
        // Inflates the item with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCoinsGoodsBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent and no attach leave the inflated item with no parent layout parameters.
        return (ItemCoinsGoodsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_coins_goods, null, false, component);
    }

    public static ItemCoinsGoodsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCoinsGoodsBinding bind(View view, Object component) {
        // The view must come from item_coins_goods for the cast to hold.
        return (ItemCoinsGoodsBinding) ViewDataBinding.bind(component, view, R.layout.item_coins_goods);
    }
}
