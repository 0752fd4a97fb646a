/*
 * Typed access to the activity_my_report layout, exposing a tab layout of the app's own
 * ExtendTabLayout class and an androidx ViewPager. The concrete subclass finds both views and
 * passes them to the constructor, which keeps them in final fields. The static inflate and bind
 * overloads pass R.layout.activity_my_report to ViewDataBinding and cast what it returns.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.ixvolio.berich.R;
import com.ixvolio.berich.widget.ExtendTabLayout;

public abstract class ActivityMyReportBinding extends ViewDataBinding {
    public final ExtendTabLayout tabLayout;
    public final ViewPager viewpager;

    /**
     * Stores both views unchanged. The subclass passes tabLayout then viewpager, matching slots 1
     * and 2 of its id table.
     */
    public ActivityMyReportBinding(Object _bindingComponent, View _root, int _localFieldCount, ExtendTabLayout tabLayout, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }

    public static ActivityMyReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityMyReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_report, root, attachToRoot, component);
    }

    /**
     * Inflates detached, with a null parent and attachToRoot false.
     */
    public static ActivityMyReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyReportBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityMyReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_report, null, false, component);
    }

    public static ActivityMyReportBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyReportBinding bind(View view, Object component) {
        return (ActivityMyReportBinding) ViewDataBinding.bind(component, view, R.layout.activity_my_report);
    }
}
