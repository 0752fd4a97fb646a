/*
 * Declares the typed binding for the activity_lover_zone layout. It exposes twelve final view
 * references: five images, two RoundedImageView heads, a LinearLayout, three tab text views and a
 * ViewPagerForScrollView. The constructor stores each reference once. The bind and inflate
 * overloads without a component fetch DataBindingUtil's default component. The deprecated
 * overloads then call ViewDataBinding with this layout's id and cast the result to this type.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.libbase.widget.RoundedImageView;
import com.ixvolio.berich.R;
import com.ixvolio.berich.widget.ViewPagerForScrollView;

public abstract class ActivityLoverZoneBinding extends ViewDataBinding {
    public final ImageView img11;
    public final ImageView ivBack;
    public final ImageView ivTab;
    public final ImageView ivTop;
    public final ImageView ivUnbind;
    /**
     * leftHead and rightHead are RoundedImageView from the libbase widget package rather than
     * plain ImageView, so a subclass must supply views of that type.
     */
    public final RoundedImageView leftHead;
    public final LinearLayout llVp;
    public final RoundedImageView rightHead;
    public final TextView tab1;
    public final TextView tab2;
    public final TextView tab3;
    /**
     * Typed as the app's ViewPagerForScrollView, so callers can use its own methods without
     * casting.
     */
    public final ViewPagerForScrollView viewPager;

    /**
     * The parameter order is alphabetical by field name, and callers must pass views in this exact
     * order. Adding a view to the layout means adding both a field and a parameter.
     */
    public ActivityLoverZoneBinding(Object component, View view, int localFieldCount, ImageView img11, ImageView ivBack, ImageView ivTab, ImageView ivTop, ImageView ivUnbind, RoundedImageView leftHead, LinearLayout llVp, RoundedImageView rightHead, TextView tab1, TextView tab2, TextView tab3, ViewPagerForScrollView viewPager) {
        super(component, view, localFieldCount);
        this.img11 = img11;
        this.ivBack = ivBack;
        this.ivTab = ivTab;
        this.ivTop = ivTop;
        this.ivUnbind = ivUnbind;
        this.leftHead = leftHead;
        this.llVp = llVp;
        this.rightHead = rightHead;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.viewPager = viewPager;
    }

    @Deprecated
    public static ActivityLoverZoneBinding bind(View view, Object component) {
        // The cast is valid only for a view inflated from activity_lover_zone.
        return (ActivityLoverZoneBinding) ViewDataBinding.bind(component, view, R.layout.activity_lover_zone);
    }

    public static ActivityLoverZoneBinding bind(View view) {
        // Delegates with the default component when the view already exists.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoverZoneBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        // The layout id selects the binding class; viewGroup supplies layout parameters, and
        // attachToRoot decides whether the root is added to it.
        return (ActivityLoverZoneBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_lover_zone, viewGroup, attachToRoot, component);
    }

    @Deprecated
    public static ActivityLoverZoneBinding inflate(LayoutInflater layoutInflater, Object component) {
        // The parent is null and attachToRoot is false, so the returned root is detached.
        return (ActivityLoverZoneBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_lover_zone, null, false, component);
    }

    public static ActivityLoverZoneBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Passes the default component to the four-argument overload.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoverZoneBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
