/*
 * Exposes a ViewPager and an ExtendTabLayout from the fragment_chat_click_more layout, with static
 * factories that inflate that layout or bind an existing root of it. Overloads without a component
 * argument substitute DataBindingUtil's default, and the component-taking ones ask ViewDataBinding
 * for the instance under this layout's id.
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

public abstract class FragmentChatClickMoreBinding extends ViewDataBinding {
    /**
     * An androidx ViewPager; nothing here attaches it to tabLayout, so that link is up to the
     * caller.
     */
    public final ViewPager pager;
    public final ExtendTabLayout tabLayout;

    /**
     * Arguments arrive as pager then tabLayout, the alphabetical order of the field names.
     */
    public FragmentChatClickMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager pager, ExtendTabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

    /**
     * With attachToRoot false the result is sized for root but not added.
     */
    public static FragmentChatClickMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChatClickMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentChatClickMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chat_click_more, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must add the returned root.
     */
    public static FragmentChatClickMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChatClickMoreBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentChatClickMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chat_click_more, null, false, component);
    }

    /**
     * The view has to be a root inflated from fragment_chat_click_more.
     */
    public static FragmentChatClickMoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChatClickMoreBinding bind(View view, Object component) {
        return (FragmentChatClickMoreBinding) ViewDataBinding.bind(component, view, R.layout.fragment_chat_click_more);
    }
}
