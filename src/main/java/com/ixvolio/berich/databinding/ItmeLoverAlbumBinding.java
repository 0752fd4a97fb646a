/*
 * Holds the one ImageView of the itme_lover_album layout and offers static ways to get the
 * binding. The inflate overloads build a new tree from that layout, and bind attaches to a tree
 * that already exists. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which makes the
 * ViewDataBinding call.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvolio.berich.R;

public abstract class ItmeLoverAlbumBinding extends ViewDataBinding {
    public final ImageView img;

    /**
     * The subclass passes the view it found, and the field keeps that view for the binding's
     * lifetime.
     */
    public ItmeLoverAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView img) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
    }

    /**
     * With attachToRoot true, the new tree is added to root. With false, root only supplies layout
     * parameters.
     */
    public static ItmeLoverAlbumBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItmeLoverAlbumBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItmeLoverAlbumBinding) ViewDataBinding.inflateInternal(inflater, R.layout.itme_lover_album, root, attachToRoot, component);
    }

    /**
     * Builds the tree with no parent, so no parent layout parameters are applied and nothing is
     * attached.
     */
    public static ItmeLoverAlbumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItmeLoverAlbumBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with false keeps the inflated tree detached. The caller must add it
        // somewhere itself.
        return (ItmeLoverAlbumBinding) ViewDataBinding.inflateInternal(inflater, R.layout.itme_lover_album, null, false, component);
    }

    /**
     * Expects a view inflated from itme_lover_album. The returned binding is cast to this type.
     */
    public static ItmeLoverAlbumBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItmeLoverAlbumBinding bind(View view, Object component) {
        return (ItmeLoverAlbumBinding) ViewDataBinding.bind(component, view, R.layout.itme_lover_album);
    }
}
