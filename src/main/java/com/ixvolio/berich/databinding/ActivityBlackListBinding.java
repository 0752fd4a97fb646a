/*
 * Gives typed access to the activity_black_list layout. The inflate methods create its view tree,
 * either attached to a parent or standalone, and bind wraps a view already built from it. The
 * short overloads supply DataBindingUtil's default component and forward to the component-taking
 * versions, which call ViewDataBinding. No view fields are kept, so only the root view is
 * reachable through the binding.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class ActivityBlackListBinding extends ViewDataBinding {

    /**
     * The field count goes to ViewDataBinding and fixes how many observed fields it can track.
     */
    public ActivityBlackListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * When attachToRoot is false, root lends only layout parameters and the returned view is not
     * yet added.
     */
    public static ActivityBlackListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBlackListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityBlackListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_black_list, root, attachToRoot, component);
    }

    /**
     * Passes no parent, so the caller must attach the returned root view.
     */
    public static ActivityBlackListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBlackListBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityBlackListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_black_list, null, false, component);
    }

    /**
     * The view must come from activity_black_list; the layout id passed along picks the matching
     * binding.
     */
    public static ActivityBlackListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBlackListBinding bind(View view, Object component) {
        return (ActivityBlackListBinding) ViewDataBinding.bind(component, view, R.layout.activity_black_list);
    }
}
