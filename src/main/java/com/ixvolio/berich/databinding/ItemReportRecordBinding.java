/*
 * Holds typed references to the views of R.layout.item_report_record, including a nested
 * RecyclerView and five TextViews. It also provides static factories to inflate the layout or wrap
 * a view already inflated from it. Each shortcut overload forwards to its deprecated counterpart
 * with DataBindingUtil's default component. That counterpart calls ViewDataBinding with this
 * layout id and casts the result to this class.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvolio.berich.R;

public abstract class ItemReportRecordBinding extends ViewDataBinding {
    /**
     * This binding exposes the nested list but does not set an adapter or layout manager on it.
     */
    public final RecyclerView recyclerview;
    public final TextView tvNick;
    public final TextView tvReportDesc;
    public final TextView tvReportReason;
    public final TextView tvState;
    public final TextView tvTime;

    /**
     * A subclass supplies the located views; the fields are final and are set only here.
     */
    public ItemReportRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerview, TextView tvNick, TextView tvReportDesc, TextView tvReportReason, TextView tvState, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = recyclerview;
        this.tvNick = tvNick;
        this.tvReportDesc = tvReportDesc;
        this.tvReportReason = tvReportReason;
        this.tvState = tvState;
        this.tvTime = tvTime;
    }

    public static ItemReportRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's current default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemReportRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is false, root lends layout parameters only and the item is not added
        // to it.
        return (ItemReportRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_report_record, root, attachToRoot, component);
    }

    public static ItemReportRecordBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemReportRecordBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and no attach, the inflated item gets no parent layout parameters.
        return (ItemReportRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_report_record, null, false, component);
    }

    public static ItemReportRecordBinding bind(View view) {
        // Forwards with the default component, like the inflate shortcuts.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemReportRecordBinding bind(View view, Object component) {
        // The view must come from item_report_record, or the binding returned for that layout id
        // will not match this type.
        return (ItemReportRecordBinding) ViewDataBinding.bind(component, view, R.layout.item_report_record);
    }
}
