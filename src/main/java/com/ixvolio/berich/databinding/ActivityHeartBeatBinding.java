/*
 * Exposes typed references to the views of the activity_heart_beat layout, plus static factories
 * that inflate or bind it. Every factory reaches a single ViewDataBinding call with
 * R.layout.activity_heart_beat. The component-free overloads pass DataBindingUtil's default
 * component to the deprecated forms. The constructor fixes all nine final view fields, so the
 * binding never swaps a view after it is built.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class ActivityHeartBeatBinding extends ViewDataBinding {
    /**
     * Typed only as View, as is auditHeartContent, so widget-specific methods need a cast.
     */
    public final View auditHeartAdd;
    public final TextView auditHeartAudit;
    public final View auditHeartContent;
    public final ImageView img3;
    public final ImageView ivEdit;
    public final ImageView ivEdit2;
    public final TextView tvAudiTime;
    public final TextView tvContent;
    public final TextView tvHeartAuidit;

    /**
     * Views are assigned in parameter order, so a subclass that passes them in another order would
     * put the wrong view behind each field.
     */
    public ActivityHeartBeatBinding(Object _bindingComponent, View _root, int _localFieldCount, View auditHeartAdd, TextView auditHeartAudit, View auditHeartContent, ImageView img3, ImageView ivEdit, ImageView ivEdit2, TextView tvAudiTime, TextView tvContent, TextView tvHeartAuidit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.auditHeartAdd = auditHeartAdd;
        this.auditHeartAudit = auditHeartAudit;
        this.auditHeartContent = auditHeartContent;
        this.img3 = img3;
        this.ivEdit = ivEdit;
        this.ivEdit2 = ivEdit2;
        this.tvAudiTime = tvAudiTime;
        this.tvContent = tvContent;
        this.tvHeartAuidit = tvHeartAuidit;
    }

    /**
     * Inflates under root and adds the tree to it only when attachToRoot is true.
     */
    public static ActivityHeartBeatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHeartBeatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityHeartBeatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_heart_beat, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view comes back unattached.
     */
    public static ActivityHeartBeatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHeartBeatBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityHeartBeatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_heart_beat, null, false, component);
    }

    /**
     * Attaches a binding to a view that was already inflated from this layout.
     */
    public static ActivityHeartBeatBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHeartBeatBinding bind(View view, Object component) {
        return (ActivityHeartBeatBinding) ViewDataBinding.bind(component, view, R.layout.activity_heart_beat);
    }
}
