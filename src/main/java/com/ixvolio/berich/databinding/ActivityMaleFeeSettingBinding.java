/*
 * Typed entry point for the activity_male_fee_setting layout; it declares no child view fields, so
 * only the root from ViewDataBinding is reachable. The three-argument inflate, the one-argument
 * inflate and the one-argument bind each add DataBindingUtil.getDefaultComponent() and delegate to
 * their deprecated twins. Those twins pass R.layout.activity_male_fee_setting to ViewDataBinding,
 * which builds the subclass registered for that id; the result is cast to this type.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class ActivityMaleFeeSettingBinding extends ViewDataBinding {

    public ActivityMaleFeeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ActivityMaleFeeSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMaleFeeSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityMaleFeeSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_male_fee_setting, root, attachToRoot, component);
    }

    /**
     * Produces a detached view tree: the deprecated overload below passes a null parent and
     * attachToRoot false.
     */
    public static ActivityMaleFeeSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMaleFeeSettingBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityMaleFeeSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_male_fee_setting, null, false, component);
    }

    public static ActivityMaleFeeSettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that is already inflated; the view must come from this layout, because the
     * framework resolves the binding by the given layout id.
     */
    @Deprecated
    public static ActivityMaleFeeSettingBinding bind(View view, Object component) {
        return (ActivityMaleFeeSettingBinding) ViewDataBinding.bind(component, view, R.layout.activity_male_fee_setting);
    }
}
