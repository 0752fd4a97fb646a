/*
 * Gives typed access to the activity_charge_setting layout and to eight of its views: a
 * ConstraintLayout, two Switches and five TextViews. The inflate methods build the layout's view
 * tree and bind wraps an existing one; the overloads without a component add DataBindingUtil's
 * default before delegating to ViewDataBinding. The constructor assigns all eight public final
 * fields once, so callers can read switch states or set price text directly through the binding.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class ActivityChargeSettingBinding extends ViewDataBinding {
    /**
     * The subclass fills this field from slot 1 of its mapped array.
     */
    public final ConstraintLayout constraintLayout1;
    /**
     * switchVideo and switchVoice come from slots 2 and 3, in that order.
     */
    public final Switch switchVideo;
    public final Switch switchVoice;
    /**
     * The five TextView fields take slots 4 to 8 in declaration order, from tvMsgPrice to
     * tvVoicePrice.
     */
    public final TextView tvMsgPrice;
    public final TextView tvSubtitle1;
    public final TextView tvSubtitle2;
    public final TextView tvVideoPrice;
    public final TextView tvVoicePrice;

    /**
     * Views are matched to fields by position, so this parameter order must stay in step with the
     * subclass's casts; the two Switch parameters could be swapped without any type error.
     */
    public ActivityChargeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout1, Switch switchVideo, Switch switchVoice, TextView tvMsgPrice, TextView tvSubtitle1, TextView tvSubtitle2, TextView tvVideoPrice, TextView tvVoicePrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout1 = constraintLayout1;
        this.switchVideo = switchVideo;
        this.switchVoice = switchVoice;
        this.tvMsgPrice = tvMsgPrice;
        this.tvSubtitle1 = tvSubtitle1;
        this.tvSubtitle2 = tvSubtitle2;
        this.tvVideoPrice = tvVideoPrice;
        this.tvVoicePrice = tvVoicePrice;
    }

    /**
     * With attachToRoot false, root only lends layout parameters and the view stays detached.
     */
    public static ActivityChargeSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChargeSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityChargeSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_charge_setting, root, attachToRoot, component);
    }

    /**
     * Uses no parent; the caller attaches the returned root view.
     */
    public static ActivityChargeSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChargeSettingBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityChargeSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_charge_setting, null, false, component);
    }

    /**
     * Expects a view from activity_charge_setting; the layout id passed picks the binding.
     */
    public static ActivityChargeSettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChargeSettingBinding bind(View view, Object component) {
        return (ActivityChargeSettingBinding) ViewDataBinding.bind(component, view, R.layout.activity_charge_setting);
    }
}
