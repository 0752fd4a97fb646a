/*
 * Declares the view handles of the discovery fragment layout and the static ways to obtain a
 * binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_discovery, and every bind overload ends in ViewDataBinding.bind with the same
 * id. The overloads without a component argument pass DataBindingUtil's default component. A
 * concrete subclass finds the seven views, and the constructor only stores them.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.ixvolio.berich.R;
import com.ixvolio.berich.widget.ExtendTabLayout;

public abstract class FragmentDiscoveryBinding extends ViewDataBinding {
    /**
     * The fields are final and assigned once in the constructor, so they keep pointing at the
     * views found when the layout was inflated.
     */
    public final ImageView ivCloseWarn;
    public final ImageView ivDynamicNotice;
    public final ImageView ivPublish;
    public final LinearLayout llCommunityNorms;
    public final ExtendTabLayout tabLayout;
    public final View viewUnread;
    public final ViewPager viewpager;

    public FragmentDiscoveryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCloseWarn, ImageView ivDynamicNotice, ImageView ivPublish, LinearLayout llCommunityNorms, ExtendTabLayout tabLayout, View viewUnread, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCloseWarn = ivCloseWarn;
        this.ivDynamicNotice = ivDynamicNotice;
        this.ivPublish = ivPublish;
        this.llCommunityNorms = llCommunityNorms;
        this.tabLayout = tabLayout;
        this.viewUnread = viewUnread;
        this.viewpager = viewpager;
    }

    public static FragmentDiscoveryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated overload with the default component, so the layout id is
        // resolved in a single place.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDiscoveryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes that this layout id always yields a binding of this type.
        return (FragmentDiscoveryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_discovery, root, attachToRoot, component);
    }

    public static FragmentDiscoveryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDiscoveryBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attachToRoot false, the view comes back detached. The caller must
        // add getRoot() to a container itself.
        return (FragmentDiscoveryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_discovery, null, false, component);
    }

    public static FragmentDiscoveryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDiscoveryBinding bind(View view, Object component) {
        // Wraps a view that is already inflated instead of creating one. The view is expected to
        // be the root of the fragment_discovery layout.
        return (FragmentDiscoveryBinding) ViewDataBinding.bind(component, view, R.layout.fragment_discovery);
    }
}
