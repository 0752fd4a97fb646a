/*
 * Holds direct references to the views of the activity_conversation layout, and offers static
 * factories that either inflate that layout or attach to a view tree already inflated from it.
 * Each factory ends in a ViewDataBinding call keyed by R.layout.activity_conversation, and the
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones that take it. ActivityConversationBindingImpl in this document finds the views
 * by id and hands them to the constructor here, which stores them once.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class ActivityConversationBinding extends ViewDataBinding {
    /**
     * Each field holds the view whose layout id is the snake_case form of its name, for example
     * ivIpAddress for R.id.iv_ip_address and container for R.id.container. They are final, so the
     * references set in the constructor never change for the life of the binding.
     */
    public final ConstraintLayout conTip;
    public final ConstraintLayout constraintLayoutBottom;
    public final ConstraintLayout constraintLayoutNextUnread;
    public final FrameLayout container;
    public final ImageView icHeartConver;
    public final ImageView imgLoverZone;
    public final ImageView ivBack;
    public final ImageView ivBg;
    public final ImageView ivEmotion;
    public final ImageView ivGift;
    public final ImageView ivIpAddress;
    public final ImageView ivLeftHead;
    public final ImageView ivMore;
    public final ImageView ivPic;
    public final ImageView ivRightHead;
    public final ImageView ivVideoCall;
    public final ImageView ivVoiceCall;
    public final TextView tvIntimacy;
    public final TextView tvIpAddress;
    public final TextView tvLoverNum;
    public final TextView tvOnline;
    public final TextView tvSystem;
    public final TextView tvTip;

    /**
     * Receives views already cast to their types, in an order grouped by view type and then by
     * name. The subclass's argument list must follow the same order: swapping two arguments of the
     * same type would still compile but put the wrong views in the fields.
     */
    public ActivityConversationBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout conTip, ConstraintLayout constraintLayoutBottom, ConstraintLayout constraintLayoutNextUnread, FrameLayout container, ImageView icHeartConver, ImageView imgLoverZone, ImageView ivBack, ImageView ivBg, ImageView ivEmotion, ImageView ivGift, ImageView ivIpAddress, ImageView ivLeftHead, ImageView ivMore, ImageView ivPic, ImageView ivRightHead, ImageView ivVideoCall, ImageView ivVoiceCall, TextView tvIntimacy, TextView tvIpAddress, TextView tvLoverNum, TextView tvOnline, TextView tvSystem, TextView tvTip) {
        // _localFieldCount tells the base class how many observable fields to track;
        // ActivityConversationBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.conTip = conTip;
        this.constraintLayoutBottom = constraintLayoutBottom;
        this.constraintLayoutNextUnread = constraintLayoutNextUnread;
        this.container = container;
        this.icHeartConver = icHeartConver;
        this.imgLoverZone = imgLoverZone;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.ivEmotion = ivEmotion;
        this.ivGift = ivGift;
        this.ivIpAddress = ivIpAddress;
        this.ivLeftHead = ivLeftHead;
        this.ivMore = ivMore;
        this.ivPic = ivPic;
        this.ivRightHead = ivRightHead;
        this.ivVideoCall = ivVideoCall;
        this.ivVoiceCall = ivVoiceCall;
        this.tvIntimacy = tvIntimacy;
        this.tvIpAddress = tvIpAddress;
        this.tvLoverNum = tvLoverNum;
        this.tvOnline = tvOnline;
        this.tvSystem = tvSystem;
        this.tvTip = tvTip;
    }

    /**
     * Delegates with the default component. When attachToRoot is false, root only supplies layout
     * parameters; when it is true, the inflated tree is added to root, as LayoutInflater does.
     */
    public static ActivityConversationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityConversationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the library returning the binding registered for
        // R.layout.activity_conversation.
        return (ActivityConversationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_conversation, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root view gets no layout parameters
     * from a container until it is added to one.
     */
    public static ActivityConversationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityConversationBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityConversationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_conversation, null, false, component);
    }

    /**
     * Wraps an existing view tree that was inflated from activity_conversation instead of
     * inflating a new one.
     */
    public static ActivityConversationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityConversationBinding bind(View view, Object component) {
        return (ActivityConversationBinding) ViewDataBinding.bind(component, view, R.layout.activity_conversation);
    }
}
