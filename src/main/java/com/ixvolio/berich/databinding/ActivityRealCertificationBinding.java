/*
 * Holds a typed reference to the Button btnNext of the activity_real_certification layout. Static
 * factories inflate the layout or wrap a tree already inflated from it. Each factory ends in a
 * ViewDataBinding helper that returns the layout's concrete binding cast to this type.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class ActivityRealCertificationBinding extends ViewDataBinding {
    public final Button btnNext;

    /**
     * btnNext is final and set once here, so it refers to the same view for the binding's whole
     * lifetime.
     */
    public ActivityRealCertificationBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
    }

    public static ActivityRealCertificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRealCertificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return (ActivityRealCertificationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_real_certification, root, attachToRoot, component);
    }

    public static ActivityRealCertificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRealCertificationBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityRealCertificationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_real_certification, null, false, component);
    }

    public static ActivityRealCertificationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRealCertificationBinding bind(View view, Object component) {
        // The view must come from activity_real_certification for this cast to hold.
        return (ActivityRealCertificationBinding) ViewDataBinding.bind(component, view, R.layout.activity_real_certification);
    }
}
