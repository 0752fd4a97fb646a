/*
 * Declares the binding type for layout activity_splash, which exposes no child views and only the
 * root that every ViewDataBinding keeps. Its static inflate and bind overloads are the only way
 * callers get an instance: the short ones add DataBindingUtil's default component and forward to
 * deprecated ones that call ViewDataBinding with R.layout.activity_splash.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {

    /**
     * Takes no view arguments, since the layout gives no child view an id this class tracks.
     */
    public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * attachToRoot true also adds the new tree to root; the root view is reached through getRoot.
     */
    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The helper builds the binding registered for this layout id, which is then cast to this
        // type.
        return (ActivitySplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }

    /**
     * No parent, so the root view's layout_ attributes are ignored until it is attached with its
     * own params.
     */
    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySplashBinding inflate(LayoutInflater inflater, Object component) {
        // Null parent and false, matching the short overload above.
        return (ActivitySplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }

    /**
     * For a view already inflated from activity_splash, for example by setContentView.
     */
    public static ActivitySplashBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySplashBinding bind(View view, Object component) {
        // Looks up the binding by layout id instead of inflating anything new.
        return (ActivitySplashBinding) ViewDataBinding.bind(component, view, R.layout.activity_splash);
    }
}
