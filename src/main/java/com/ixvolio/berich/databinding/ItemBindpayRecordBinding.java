/*
 * Holds the four TextViews of R.layout.item_bindpay_record and offers static factories to inflate
 * that layout or bind a view already inflated from it. Each shortcut overload forwards to its
 * deprecated overload with DataBindingUtil's default component, and that overload casts the
 * binding the library returns for this layout id.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class ItemBindpayRecordBinding extends ViewDataBinding {
    public final TextView tvID;
    public final TextView tvMoney;
    public final TextView tvName;
    public final TextView tvStatue;

    /**
     * The concrete subclass passes 0 for _localFieldCount and supplies the views in slot order 1
     * to 4.
     */
    public ItemBindpayRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvID, TextView tvMoney, TextView tvName, TextView tvStatue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvID = tvID;
        this.tvMoney = tvMoney;
        this.tvName = tvName;
        this.tvStatue = tvStatue;
    }

    public static ItemBindpayRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBindpayRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Passing attachToRoot true adds the inflated item to root; passing false leaves it
        // detached.
        return (ItemBindpayRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_bindpay_record, root, attachToRoot, component);
    }

    public static ItemBindpayRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBindpayRecordBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with a null parent, so no parent layout parameters are applied.
        return (ItemBindpayRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_bindpay_record, null, false, component);
    }

    public static ItemBindpayRecordBinding bind(View view) {
        // Forwards with DataBindingUtil's default component, like the inflate shortcuts.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBindpayRecordBinding bind(View view, Object component) {
        // The cast succeeds only if the view was inflated from item_bindpay_record.
        return (ItemBindpayRecordBinding) ViewDataBinding.bind(component, view, R.layout.item_bindpay_record);
    }
}
