/*
 * Exposes the views of the activity_edit_info layout as final fields and provides the inflate and
 * bind factories for that layout. The views arrive through the constructor from
 * ActivityEditInfoBindingImpl, which looks them up by id. Each factory goes through
 * ViewDataBinding with R.layout.activity_edit_info, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it.
 */
package com.ixvolio.berich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvolio.berich.R;

public abstract class ActivityEditInfoBinding extends ViewDataBinding {
    /**
     * Each field is the view whose layout id is the snake_case form of its name, such as
     * ivHeadAudit for R.id.iv_head_audit. Names like img11, tv22 and ivYqyj follow the same rule
     * and map to R.id.img11, R.id.tv22 and R.id.iv_yqyj.
     */
    public final ConstraintLayout clLabel;
    public final ConstraintLayout clLang;
    public final ImageView img11;
    public final ImageView img111;
    public final ImageView imgCamera;
    public final ImageView ivBirth;
    public final ImageView ivCity;
    public final ImageView ivHead;
    public final ImageView ivHeadAudit;
    public final ImageView ivHeight;
    public final ImageView ivMarry;
    public final ImageView ivSex;
    public final ImageView ivTown;
    public final ImageView ivYqyj;
    /**
     * Three list views. Nothing in this binding sets an adapter or layout manager on them, so the
     * code using the binding has to.
     */
    public final RecyclerView labelRecycleView;
    public final RecyclerView langRecycleView;
    public final RecyclerView recyclerviewPhoto;
    public final TextView tv22;
    public final TextView tv44;
    public final TextView tvAge;
    public final TextView tvCity;
    public final TextView tvDesc;
    public final TextView tvDescCount;
    public final TextView tvDescText;
    public final TextView tvHeight;
    public final TextView tvLabel;
    public final TextView tvMarried;
    public final TextView tvNameAudit;
    public final TextView tvNick;
    public final TextView tvSetLabel;
    public final TextView tvSetLang;
    public final TextView tvSex;
    public final TextView tvTaskDescTip;
    public final TextView tvTaskInfoTip;
    public final TextView tvTaskPhotoTip;
    public final TextView tvTaskVoiceTip;
    public final TextView tvTown;
    public final TextView tvVoiceDuration;
    /**
     * viewVoice1 and viewVoice2 are typed as plain View, so only View methods are available on
     * them without a cast; their ids are R.id.view_voice_1 and R.id.view_voice_2.
     */
    public final View viewVoice1;
    public final View viewVoice2;

    /**
     * Takes forty views: 2 ConstraintLayout, 12 ImageView, 3 RecyclerView, 21 TextView and 2 View,
     * grouped by type and then by name. Swapping two arguments of the same type in the subclass
     * call would still compile but bind the wrong views.
     */
    public ActivityEditInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clLabel, ConstraintLayout clLang, ImageView img11, ImageView img111, ImageView imgCamera, ImageView ivBirth, ImageView ivCity, ImageView ivHead, ImageView ivHeadAudit, ImageView ivHeight, ImageView ivMarry, ImageView ivSex, ImageView ivTown, ImageView ivYqyj, RecyclerView labelRecycleView, RecyclerView langRecycleView, RecyclerView recyclerviewPhoto, TextView tv22, TextView tv44, TextView tvAge, TextView tvCity, TextView tvDesc, TextView tvDescCount, TextView tvDescText, TextView tvHeight, TextView tvLabel, TextView tvMarried, TextView tvNameAudit, TextView tvNick, TextView tvSetLabel, TextView tvSetLang, TextView tvSex, TextView tvTaskDescTip, TextView tvTaskInfoTip, TextView tvTaskPhotoTip, TextView tvTaskVoiceTip, TextView tvTown, TextView tvVoiceDuration, View viewVoice1, View viewVoice2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clLabel = clLabel;
        this.clLang = clLang;
        this.img11 = img11;
        this.img111 = img111;
        this.imgCamera = imgCamera;
        this.ivBirth = ivBirth;
        this.ivCity = ivCity;
        this.ivHead = ivHead;
        this.ivHeadAudit = ivHeadAudit;
        this.ivHeight = ivHeight;
        this.ivMarry = ivMarry;
        this.ivSex = ivSex;
        this.ivTown = ivTown;
        this.ivYqyj = ivYqyj;
        this.labelRecycleView = labelRecycleView;
        this.langRecycleView = langRecycleView;
        this.recyclerviewPhoto = recyclerviewPhoto;
        this.tv22 = tv22;
        this.tv44 = tv44;
        this.tvAge = tvAge;
        this.tvCity = tvCity;
        this.tvDesc = tvDesc;
        this.tvDescCount = tvDescCount;
        this.tvDescText = tvDescText;
        this.tvHeight = tvHeight;
        this.tvLabel = tvLabel;
        this.tvMarried = tvMarried;
        this.tvNameAudit = tvNameAudit;
        this.tvNick = tvNick;
        this.tvSetLabel = tvSetLabel;
        this.tvSetLang = tvSetLang;
        this.tvSex = tvSex;
        this.tvTaskDescTip = tvTaskDescTip;
        this.tvTaskInfoTip = tvTaskInfoTip;
        this.tvTaskPhotoTip = tvTaskPhotoTip;
        this.tvTaskVoiceTip = tvTaskVoiceTip;
        this.tvTown = tvTown;
        this.tvVoiceDuration = tvVoiceDuration;
        this.viewVoice1 = viewVoice1;
        this.viewVoice2 = viewVoice2;
    }

    /**
     * When attachToRoot is false, root only lends layout parameters; when it is true, the inflated
     * tree is also added to root.
     */
    public static ActivityEditInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes the library returns the binding registered for
        // R.layout.activity_edit_info.
        return (ActivityEditInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_info, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root has no layout parameters from a
     * container.
     */
    public static ActivityEditInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditInfoBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityEditInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_info, null, false, component);
    }

    /**
     * Binds to a view tree already inflated from activity_edit_info instead of creating a new one.
     */
    public static ActivityEditInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditInfoBinding bind(View view, Object component) {
        return (ActivityEditInfoBinding) ViewDataBinding.bind(component, view, R.layout.activity_edit_info);
    }
}
