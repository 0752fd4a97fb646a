/*
 * Exposes the twenty settings-screen views of layout activity_setting as typed public fields, plus
 * the static factories that inflate or bind that layout. The fields are filled once through the
 * constructor by a subclass, in the order of its parameters, and never reassigned. Callers reach
 * the views through these fields instead of looking them up by id, and every factory ends in a
 * ViewDataBinding call with R.layout.activity_setting.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    public final View aboutUs;
    /**
     * Seven ConstraintLayout rows follow, from clPrivacySetting to constraintVersionSet; each is a
     * container whose children the layout defines.
     */
    public final ConstraintLayout clPrivacySetting;
    public final ConstraintLayout constraintAppSet;
    public final ConstraintLayout constraintBlackList;
    public final ConstraintLayout constraintClear;
    public final ConstraintLayout constraintLayout4;
    public final ConstraintLayout constraintMessageSet;
    public final ConstraintLayout constraintVersionSet;
    /**
     * A ConstraintLayout Group, so visibility or elevation set on it applies to every view it
     * references at once.
     */
    public final Group groupFee;
    /**
     * Platform Switch widgets; reading or setting their checked state goes through the widget
     * itself, since this binding holds no variable for it.
     */
    public final Switch switchEncode;
    public final Switch switchRecommend;
    public final TextView tvAbout;
    public final TextView tvCache;
    public final TextView tvCancelLogoff;
    public final TextView tvFace;
    public final TextView tvFee;
    public final TextView tvLogoffTime;
    public final TextView tvLogout;
    public final TextView tvVersion;
    public final TextView tvYoung;

    /**
     * Twenty views arrive in the same order as the fields; a subclass passing them out of order
     * would make a view's cast fail or put it in the wrong field.
     */
    public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, View aboutUs, ConstraintLayout clPrivacySetting, ConstraintLayout constraintAppSet, ConstraintLayout constraintBlackList, ConstraintLayout constraintClear, ConstraintLayout constraintLayout4, ConstraintLayout constraintMessageSet, ConstraintLayout constraintVersionSet, Group groupFee, Switch switchEncode, Switch switchRecommend, TextView tvAbout, TextView tvCache, TextView tvCancelLogoff, TextView tvFace, TextView tvFee, TextView tvLogoffTime, TextView tvLogout, TextView tvVersion, TextView tvYoung) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutUs = aboutUs;
        this.clPrivacySetting = clPrivacySetting;
        this.constraintAppSet = constraintAppSet;
        this.constraintBlackList = constraintBlackList;
        this.constraintClear = constraintClear;
        this.constraintLayout4 = constraintLayout4;
        this.constraintMessageSet = constraintMessageSet;
        this.constraintVersionSet = constraintVersionSet;
        this.groupFee = groupFee;
        this.switchEncode = switchEncode;
        this.switchRecommend = switchRecommend;
        this.tvAbout = tvAbout;
        this.tvCache = tvCache;
        this.tvCancelLogoff = tvCancelLogoff;
        this.tvFace = tvFace;
        this.tvFee = tvFee;
        this.tvLogoffTime = tvLogoffTime;
        this.tvLogout = tvLogout;
        this.tvVersion = tvVersion;
        this.tvYoung = tvYoung;
    }

    /**
     * Uses DataBindingUtil's default component, which is what callers normally want.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast succeeds only because the helper builds the subclass registered for this layout
        // id.
        return (ActivitySettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root view's layout_ attributes are ignored until it is
     * attached with its own layout params.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and false, matching the short overload above.
        return (ActivitySettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, null, false, component);
    }

    /**
     * For a view tree already inflated from activity_setting, for example by setContentView.
     */
    public static ActivitySettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingBinding bind(View view, Object component) {
        // Looks up the binding for this layout id instead of inflating anything.
        return (ActivitySettingBinding) ViewDataBinding.bind(component, view, R.layout.activity_setting);
    }
}
