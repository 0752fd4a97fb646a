/*
 * Holds typed references to the seventeen id-bearing views of the activity_supply_bind layout,
 * among them buttons, an edit box, a rounded head image and a list. Its static factories either
 * inflate that layout or wrap views that are already inflated. Every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_supply_bind, and
 * the result is cast to this type. Subclasses pass the located views to the constructor, so
 * callers reach each view through a final field instead of calling findViewById.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.example.libbase.widget.RoundedImageView;
import com.ixvolio.berich.R;

public abstract class ActivitySupplyBindBinding extends ViewDataBinding {
    public final LinearLayout btnCharge;
    public final LinearLayout btnPop;
    public final LinearLayout btnRecord;
    public final TextView btnSearch;
    public final Button btnSubmit;
    public final EditText editContent;
    public final RoundedImageView imgHead;
    public final ImageView ivSearch;
    public final ConstraintLayout layEdit;
    public final ConstraintLayout layImg;
    public final LinearLayout linBottom;
    public final LinearLayout linHead;
    public final LinearLayout linName;
    public final RecyclerView recyclerview;
    public final TextView tv1;
    public final TextView tvName;
    /**
     * Typed only as a plain View, so callers get no widget-specific methods without a cast.
     */
    public final View view;

    /**
     * Each view is stored once in a final field and stays fixed for the life of the binding.
     * _localFieldCount is handed to ViewDataBinding, which uses it to size its tracking of
     * observed fields.
     */
    public ActivitySupplyBindBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout btnCharge, LinearLayout btnPop, LinearLayout btnRecord, TextView btnSearch, Button btnSubmit, EditText editContent, RoundedImageView imgHead, ImageView ivSearch, ConstraintLayout layEdit, ConstraintLayout layImg, LinearLayout linBottom, LinearLayout linHead, LinearLayout linName, RecyclerView recyclerview, TextView tv1, TextView tvName, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCharge = btnCharge;
        this.btnPop = btnPop;
        this.btnRecord = btnRecord;
        this.btnSearch = btnSearch;
        this.btnSubmit = btnSubmit;
        this.editContent = editContent;
        this.imgHead = imgHead;
        this.ivSearch = ivSearch;
        this.layEdit = layEdit;
        this.layImg = layImg;
        this.linBottom = linBottom;
        this.linHead = linHead;
        this.linName = linName;
        this.recyclerview = recyclerview;
        this.tv1 = tv1;
        this.tvName = tvName;
        this.view = view;
    }

    public static ActivitySupplyBindBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the process-wide default component from DataBindingUtil, so the caller does not
        // have to pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true, the inflated layout is added to root. When it is false, root only
     * supplies the layout parameters, which is the usual LayoutInflater rule.
     */
    @Deprecated
    public static ActivitySupplyBindBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivitySupplyBindBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_supply_bind, root, attachToRoot, component);
    }

    /**
     * Passes no parent, so the new view is left unattached and gets no layout parameters from a
     * parent.
     */
    public static ActivitySupplyBindBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySupplyBindBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivitySupplyBindBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_supply_bind, null, false, component);
    }

    /**
     * Wraps views that already exist instead of inflating new ones. The given view must be the
     * root of an inflated activity_supply_bind layout.
     */
    public static ActivitySupplyBindBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is passed through untouched to ViewDataBinding.bind, together with the layout
     * id used to choose the binding.
     */
    @Deprecated
    public static ActivitySupplyBindBinding bind(View view, Object component) {
        return (ActivitySupplyBindBinding) ViewDataBinding.bind(component, view, R.layout.activity_supply_bind);
    }
}
