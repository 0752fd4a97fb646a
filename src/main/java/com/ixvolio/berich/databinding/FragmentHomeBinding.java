/*
 * Declares the typed handle for the home fragment layout. It has eight public final view fields,
 * set once by the constructor, and static factories that either inflate fragment_home or wrap an
 * already inflated tree. Each one-argument-shorter overload fetches the default binding component
 * and delegates to the overload that takes a component explicitly. Those overloads call into
 * ViewDataBinding, which builds the concrete subclass, and then cast the result to this type.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.ixvolio.berich.R;
import com.ixvolio.berich.widget.ExtendTabLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    public final ImageView ivHi;
    public final ImageView ivSearch;
    public final ImageView ivVideo;
    public final ImageView ivVoice;
    public final ExtendTabLayout tabLayout;
    public final TextView tvCdTime;
    public final TextView tvWomanDayInvManMaxCnt;
    public final ViewPager viewpager;

    /**
     * The subclass passes the views it found in exactly this parameter order, so any reordering
     * here must be mirrored there. Passing 0 for the local field count means no observable fields
     * are tracked.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHi, ImageView ivSearch, ImageView ivVideo, ImageView ivVoice, ExtendTabLayout tabLayout, TextView tvCdTime, TextView tvWomanDayInvManMaxCnt, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHi = ivHi;
        this.ivSearch = ivSearch;
        this.ivVideo = ivVideo;
        this.ivVoice = ivVoice;
        this.tabLayout = tabLayout;
        this.tvCdTime = tvCdTime;
        this.tvWomanDayInvManMaxCnt = tvWomanDayInvManMaxCnt;
        this.viewpager = viewpager;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Here root is the parent container, not a view of this layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot decides whether the new tree is added to the given parent right away or
        // only uses it for layout params.
        return (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attachToRoot false, the tree comes back detached, and
        // LayoutInflater ignores the layout params declared on its top element.
        return (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }

    public static FragmentHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding bind(View view, Object component) {
        // Wraps a view tree that was already inflated from fragment_home instead of creating a new
        // one.
        return (FragmentHomeBinding) ViewDataBinding.bind(component, view, R.layout.fragment_home);
    }
}
