/*
 * Gives typed access to the six id-bearing views of R.layout.item_bind_record, including a nested
 * RecyclerView. It also offers inflate and bind factories. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or bind with this layout id and cast the result to this class.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvolio.berich.R;

public abstract class ItemBindRecordBinding extends ViewDataBinding {
    /**
     * Despite its name, this field is a TextView.
     */
    public final TextView imgAuditStatue;
    public final ImageView imgHead;
    /**
     * This binding exposes the nested list but does not set an adapter or layout manager on it.
     */
    public final RecyclerView recyclerview;
    public final TextView tvId;
    public final TextView tvName;
    public final TextView tvReason;

    /**
     * Parameters follow the fields' order, which differs from the order of the array slots in the
     * subclass.
     */
    public ItemBindRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView imgAuditStatue, ImageView imgHead, RecyclerView recyclerview, TextView tvId, TextView tvName, TextView tvReason) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAuditStatue = imgAuditStatue;
        this.imgHead = imgHead;
        this.recyclerview = recyclerview;
        this.tvId = tvId;
        this.tvName = tvName;
        this.tvReason = tvReason;
    }

    public static ItemBindRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component currently held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBindRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is false, root supplies layout parameters only and the item view stays
        // detached.
        return (ItemBindRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_bind_record, root, attachToRoot, component);
    }

    public static ItemBindRecordBinding inflate(LayoutInflater inflater) {
        // Inflates without any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBindRecordBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and no attach, the inflated views receive no parent-derived layout
        // parameters.
        return (ItemBindRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_bind_record, null, false, component);
    }

    public static ItemBindRecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBindRecordBinding bind(View view, Object component) {
        // The view must come from item_bind_record, or the binding returned for that layout id
        // will not match this type.
        return (ItemBindRecordBinding) ViewDataBinding.bind(component, view, R.layout.item_bind_record);
    }
}
