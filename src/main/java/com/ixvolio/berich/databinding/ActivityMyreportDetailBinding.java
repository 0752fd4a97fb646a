/*
 * Typed access to the activity_myreport_detail layout, exposing fifteen child views as final
 * fields: three ConstraintLayouts, two ImageViews, two RecyclerViews and eight TextViews. The
 * concrete subclass locates these views and supplies them in constructor parameter order. The
 * static inflate and bind overloads pass R.layout.activity_myreport_detail to ViewDataBinding and
 * cast the framework's result to this type. Overloads without a component argument add
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityMyreportDetailBinding extends ViewDataBinding {
    public final ConstraintLayout conDealed;
    public final ConstraintLayout conDealing;
    public final ConstraintLayout conPross;
    public final ImageView imgDealed;
    public final ImageView imgRevoke;
    public final RecyclerView recyclerview;
    public final RecyclerView recycleviewPross;
    public final TextView tvId;
    public final TextView tvNick;
    public final TextView tvReply;
    public final TextView tvReplyTime;
    public final TextView tvReportDesc;
    public final TextView tvReportReason;
    public final TextView tvStatue;
    public final TextView tvTime;

    /**
     * Parameters are grouped by type in the order the fields are declared, and each is stored
     * unchanged. The subclass maps its slots onto this order explicitly, so adding or moving a
     * parameter means updating its argument list too.
     */
    public ActivityMyreportDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout conDealed, ConstraintLayout conDealing, ConstraintLayout conPross, ImageView imgDealed, ImageView imgRevoke, RecyclerView recyclerview, RecyclerView recycleviewPross, TextView tvId, TextView tvNick, TextView tvReply, TextView tvReplyTime, TextView tvReportDesc, TextView tvReportReason, TextView tvStatue, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.conDealed = conDealed;
        this.conDealing = conDealing;
        this.conPross = conPross;
        this.imgDealed = imgDealed;
        this.imgRevoke = imgRevoke;
        this.recyclerview = recyclerview;
        this.recycleviewPross = recycleviewPross;
        this.tvId = tvId;
        this.tvNick = tvNick;
        this.tvReply = tvReply;
        this.tvReplyTime = tvReplyTime;
        this.tvReportDesc = tvReportDesc;
        this.tvReportReason = tvReportReason;
        this.tvStatue = tvStatue;
        this.tvTime = tvTime;
    }

    /**
     * Three-argument form: delegates with the default component and inflates under root, attaching
     * only when attachToRoot is true.
     */
    public static ActivityMyreportDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyreportDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityMyreportDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_myreport_detail, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attach, so the root is returned unattached.
     */
    public static ActivityMyreportDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyreportDetailBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityMyreportDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_myreport_detail, null, false, component);
    }

    public static ActivityMyreportDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The given view must be the root of this layout, because the framework resolves the binding
     * class by the layout id passed here.
     */
    @Deprecated
    public static ActivityMyreportDetailBinding bind(View view, Object component) {
        return (ActivityMyreportDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_myreport_detail);
    }
}
