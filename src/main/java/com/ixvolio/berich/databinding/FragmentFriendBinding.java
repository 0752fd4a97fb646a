/*
 * Exposes the two tab TextViews and the ViewPager of the friend fragment layout as final fields.
 * It also offers the static inflate and bind overloads, all of which end in ViewDataBinding with
 * R.layout.fragment_friend. The overloads without a component argument pass DataBindingUtil's
 * default component. The concrete subclass finds the views and passes them to the constructor,
 * which only stores them.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.ixvolio.berich.R;

public abstract class FragmentFriendBinding extends ViewDataBinding {
    /**
     * The fields are final and fixed at construction, so they keep pointing at the views of the
     * inflated layout.
     */
    public final TextView tabCloseFriend;
    public final TextView tabLover;
    public final ViewPager viewpager;

    public FragmentFriendBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tabCloseFriend, TextView tabLover, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabCloseFriend = tabCloseFriend;
        this.tabLover = tabLover;
        this.viewpager = viewpager;
    }

    public static FragmentFriendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFriendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on this layout id producing this binding type.
        return (FragmentFriendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_friend, root, attachToRoot, component);
    }

    public static FragmentFriendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFriendBinding inflate(LayoutInflater inflater, Object component) {
        // Without a parent the view comes back detached, and the caller attaches getRoot() itself.
        return (FragmentFriendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_friend, null, false, component);
    }

    public static FragmentFriendBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFriendBinding bind(View view, Object component) {
        // Wraps an existing root view of fragment_friend instead of inflating a new one.
        return (FragmentFriendBinding) ViewDataBinding.bind(component, view, R.layout.fragment_friend);
    }
}
