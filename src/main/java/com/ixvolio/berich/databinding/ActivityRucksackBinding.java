/*
 * Typed handle over the rucksack layout, exposing a title ConstraintLayout, a back ImageView, the
 * app's ExtendTabLayout and a ViewPager as public final fields fixed at construction. The inflate
 * and bind overloads without a component argument pass DataBindingUtil's default component to
 * deprecated twins. Those twins call the library with R.layout.activity_rucksack, so every path
 * yields the binding registered for that layout.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.ixvolio.berich.R;
import com.ixvolio.berich.widget.ExtendTabLayout;

public abstract class ActivityRucksackBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout;
    public final ImageView ivBack;
    public final ExtendTabLayout tabLayout;
    public final ViewPager viewpager;

    /**
     * Views arrive already cast from the subclass's bindings array; the subclass passes 0 observed
     * fields.
     */
    public ActivityRucksackBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, ImageView ivBack, ExtendTabLayout tabLayout, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.ivBack = ivBack;
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }

    /**
     * root only supplies layout parameters when attachToRoot is false.
     */
    public static ActivityRucksackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRucksackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id decides the concrete class, so the cast to this type holds.
        return (ActivityRucksackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_rucksack, root, attachToRoot, component);
    }

    /**
     * No parent is used; the returned root must be attached by the caller.
     */
    public static ActivityRucksackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRucksackBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityRucksackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_rucksack, null, false, component);
    }

    /**
     * For a view tree that already exists rather than a fresh inflation.
     */
    public static ActivityRucksackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRucksackBinding bind(View view, Object component) {
        // The library checks the view against this layout id before the cast.
        return (ActivityRucksackBinding) ViewDataBinding.bind(component, view, R.layout.activity_rucksack);
    }
}
