/*
 * Holds typed references to sixteen views of the activity_otherreport_detail layout: three
 * ConstraintLayouts, three ImageViews, two RecyclerViews and eight TextViews. Static factories
 * inflate that layout or wrap a tree already inflated from it. Each factory reaches a
 * ViewDataBinding helper that builds the layout's concrete binding and returns it cast to this
 * type.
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

public abstract class ActivityOtherreportDetailBinding extends ViewDataBinding {
    public final ConstraintLayout conDealed;
    public final ConstraintLayout conDealing;
    public final ConstraintLayout conPross;
    public final ImageView imgDealed;
    public final ImageView imgRevoke;
    public final ImageView imgTalk;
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
     * Parameters arrive in field order, and a subclass must keep that order. Same-typed neighbours
     * such as the eight TextViews would accept a swapped view without any compile error and show
     * it in the wrong field.
     */
    public ActivityOtherreportDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout conDealed, ConstraintLayout conDealing, ConstraintLayout conPross, ImageView imgDealed, ImageView imgRevoke, ImageView imgTalk, RecyclerView recyclerview, RecyclerView recycleviewPross, TextView tvId, TextView tvNick, TextView tvReply, TextView tvReplyTime, TextView tvReportDesc, TextView tvReportReason, TextView tvStatue, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.conDealed = conDealed;
        this.conDealing = conDealing;
        this.conPross = conPross;
        this.imgDealed = imgDealed;
        this.imgRevoke = imgRevoke;
        this.imgTalk = imgTalk;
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
     * This overload and the one-argument one forward DataBindingUtil's default component. The
     * deprecated overloads let a caller pass a component explicitly instead.
     */
    public static ActivityOtherreportDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOtherreportDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityOtherreportDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_otherreport_detail, root, attachToRoot, component);
    }

    public static ActivityOtherreportDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOtherreportDetailBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false returns the layout's root unattached, so the
        // caller must place getRoot() itself.
        return (ActivityOtherreportDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_otherreport_detail, null, false, component);
    }

    /**
     * Expects a view whose tree was inflated from activity_otherreport_detail, because the cast
     * relies on the helper returning that layout's binding class.
     */
    public static ActivityOtherreportDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOtherreportDetailBinding bind(View view, Object component) {
        return (ActivityOtherreportDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_otherreport_detail);
    }
}
