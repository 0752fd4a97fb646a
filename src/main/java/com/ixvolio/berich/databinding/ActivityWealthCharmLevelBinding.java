/*
 * Gives typed access to the activity_wealth_charm_level layout's back button, ExtendTabLayout,
 * ViewPager and a top View, and offers static factories to inflate that layout or bind an existing
 * view tree. Each component-free overload adds DataBindingUtil's default component and delegates
 * to its deprecated twin. That twin calls ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.activity_wealth_charm_level and casts the returned binding to this type.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.ixvolio.berich.R;
import com.ixvolio.berich.widget.ExtendTabLayout;

public abstract class ActivityWealthCharmLevelBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final ExtendTabLayout tabLayout;
    public final ViewPager viewPager;
    /**
     * Typed only as View, so callers need a cast to reach any subclass behaviour.
     */
    public final View viewTop;

    /**
     * Parameters follow the field order, and each reference is set once in a final field.
     */
    public ActivityWealthCharmLevelBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ExtendTabLayout tabLayout, ViewPager viewPager, View viewTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.viewTop = viewTop;
    }

    /**
     * With attachToRoot true the layout is added to root; otherwise root only supplies layout
     * parameters.
     */
    public static ActivityWealthCharmLevelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWealthCharmLevelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityWealthCharmLevelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_wealth_charm_level, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and no attachment, so the caller must add the root view itself.
     */
    public static ActivityWealthCharmLevelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWealthCharmLevelBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityWealthCharmLevelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_wealth_charm_level, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_wealth_charm_level layout.
     */
    public static ActivityWealthCharmLevelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWealthCharmLevelBinding bind(View view, Object component) {
        return (ActivityWealthCharmLevelBinding) ViewDataBinding.bind(component, view, R.layout.activity_wealth_charm_level);
    }
}
