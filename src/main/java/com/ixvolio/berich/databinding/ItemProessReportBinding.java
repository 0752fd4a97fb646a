/*
 * Gives typed access to the five id-bearing views of R.layout.item_proess_report. Two of them,
 * line and viewDot, are plain Views, and the other three are TextViews. The inflate and bind
 * factories resolve this layout id through ViewDataBinding, and the shortcut overloads add
 * DataBindingUtil's default component.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class ItemProessReportBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so only generic View methods are available through this field.
     */
    public final View line;
    public final TextView tvDesc;
    public final TextView tvState;
    public final TextView tvTime;
    public final View viewDot;

    /**
     * Parameters follow slots 1 to 5 of the concrete subclass, and _localFieldCount is passed as
     * 0.
     */
    public ItemProessReportBinding(Object _bindingComponent, View _root, int _localFieldCount, View line, TextView tvDesc, TextView tvState, TextView tvTime, View viewDot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line = line;
        this.tvDesc = tvDesc;
        this.tvState = tvState;
        this.tvTime = tvTime;
        this.viewDot = viewDot;
    }

    public static ItemProessReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component currently held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProessReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Passing attachToRoot true adds the item to root; passing false uses root only for layout
        // parameters.
        return (ItemProessReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_proess_report, root, attachToRoot, component);
    }

    public static ItemProessReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProessReportBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with a null parent, so the item has no parent layout parameters.
        return (ItemProessReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_proess_report, null, false, component);
    }

    public static ItemProessReportBinding bind(View view) {
        // The view must have been inflated from item_proess_report.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProessReportBinding bind(View view, Object component) {
        // Casts the binding that ViewDataBinding returns for this layout id.
        return (ItemProessReportBinding) ViewDataBinding.bind(component, view, R.layout.item_proess_report);
    }
}
