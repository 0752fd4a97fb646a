/*
 * Typed access to the activity_match_play_introduce layout, exposing two TextViews, tvConfirm and
 * tvIncome, alongside the root. The concrete subclass finds those views and hands them to the
 * constructor. The static inflate and bind overloads route through ViewDataBinding with
 * R.layout.activity_match_play_introduce and cast the framework's result to this type. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class ActivityMatchPlayIntroduceBinding extends ViewDataBinding {
    public final TextView tvConfirm;
    public final TextView tvIncome;

    /**
     * The subclass supplies the views in exactly this parameter order. The fields are final, so
     * each reference is fixed for the binding's lifetime and later layout changes do not replace
     * it.
     */
    public ActivityMatchPlayIntroduceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvConfirm, TextView tvIncome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvConfirm = tvConfirm;
        this.tvIncome = tvIncome;
    }

    public static ActivityMatchPlayIntroduceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMatchPlayIntroduceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityMatchPlayIntroduceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_match_play_introduce, root, attachToRoot, component);
    }

    /**
     * Inflates detached: there is no parent and no attach, so the caller must add the root to a
     * hierarchy.
     */
    public static ActivityMatchPlayIntroduceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMatchPlayIntroduceBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityMatchPlayIntroduceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_match_play_introduce, null, false, component);
    }

    public static ActivityMatchPlayIntroduceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMatchPlayIntroduceBinding bind(View view, Object component) {
        return (ActivityMatchPlayIntroduceBinding) ViewDataBinding.bind(component, view, R.layout.activity_match_play_introduce);
    }
}
