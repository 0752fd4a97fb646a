/*
 * Binds fragment_mine's inflated tree to FragmentMineBinding. A static table gives each of 63 view
 * IDs a slot from 1 to 63, and mapBindings walks the root to fill a 64-element array by those
 * slots. The private constructor casts each slot to the type of the matching superclass parameter,
 * and slot 0 is the root ScrollView. The layout has no variables, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear a single dirty flag.
 */
package com.ixvolio.berich.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvolio.berich.R;

/**
* DataBinding实现，fragment_mine
*/
public class FragmentMineBindingImpl extends FragmentMineBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow this table, not the superclass parameter order. For example, R.id.iv_top
        // gets slot 1, and bindings[1] is passed as ivTop, the 28th view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_top, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.iv_head_audit, 3);
        sViewsWithIds.put(R.id.lin1, 4);
        sViewsWithIds.put(R.id.tv_nick, 5);
        sViewsWithIds.put(R.id.tv_userid, 6);
        sViewsWithIds.put(R.id.iv_copy, 7);
        sViewsWithIds.put(R.id.iv_edit, 8);
        sViewsWithIds.put(R.id.view_unset_label, 9);
        sViewsWithIds.put(R.id.tv_me_like_num, 10);
        sViewsWithIds.put(R.id.tv_me_like, 11);
        sViewsWithIds.put(R.id.tv_like_me_num, 12);
        sViewsWithIds.put(R.id.tv_like_mine_inc, 13);
        sViewsWithIds.put(R.id.tv_seen_mine_inc, 14);
        sViewsWithIds.put(R.id.tv_like_me, 15);
        sViewsWithIds.put(R.id.tv_look_me_num, 16);
        sViewsWithIds.put(R.id.tv_look_me, 17);
        sViewsWithIds.put(R.id.tv10, 18);
        sViewsWithIds.put(R.id.tv11, 19);
        sViewsWithIds.put(R.id.tv12, 20);
        sViewsWithIds.put(R.id.iv_vip_bg, 21);
        sViewsWithIds.put(R.id.iv_mine_vip, 22);
        sViewsWithIds.put(R.id.tv_isVip, 23);
        sViewsWithIds.put(R.id.tv_vip_expire_time, 24);
        sViewsWithIds.put(R.id.btn_vip, 25);
        sViewsWithIds.put(R.id.tv_vip, 26);
        // R.id.lin_1 is a separate ID from R.id.lin1. Its slot 27 is passed as field lin11, while
        // slot 4 becomes lin1, and R.id.lin_2 at slot 32 becomes lin2.
        sViewsWithIds.put(R.id.lin_1, 27);
        sViewsWithIds.put(R.id.iv_cz, 28);
        sViewsWithIds.put(R.id.iv_sy, 29);
        sViewsWithIds.put(R.id.iv_kq, 30);
        sViewsWithIds.put(R.id.iv_task, 31);
        sViewsWithIds.put(R.id.lin_2, 32);
        sViewsWithIds.put(R.id.iv_yqyj, 33);
        sViewsWithIds.put(R.id.img1, 34);
        sViewsWithIds.put(R.id.tv1, 35);
        sViewsWithIds.put(R.id.img2, 36);
        sViewsWithIds.put(R.id.iv_bind, 37);
        sViewsWithIds.put(R.id.img333, 38);
        sViewsWithIds.put(R.id.tv222, 39);
        sViewsWithIds.put(R.id.img4444, 40);
        sViewsWithIds.put(R.id.iv_wyrz, 41);
        sViewsWithIds.put(R.id.img3, 42);
        sViewsWithIds.put(R.id.tv2, 43);
        sViewsWithIds.put(R.id.img4, 44);
        sViewsWithIds.put(R.id.iv_xdzh, 45);
        sViewsWithIds.put(R.id.img555, 46);
        sViewsWithIds.put(R.id.tv333, 47);
        sViewsWithIds.put(R.id.iv_wdbb, 48);
        sViewsWithIds.put(R.id.wdbb, 49);
        sViewsWithIds.put(R.id.view_wdbb_unread, 50);
        sViewsWithIds.put(R.id.tv444, 51);
        sViewsWithIds.put(R.id.iv_report, 52);
        sViewsWithIds.put(R.id.img11, 53);
        sViewsWithIds.put(R.id.img_report_red_dot, 54);
        sViewsWithIds.put(R.id.tv111, 55);
        sViewsWithIds.put(R.id.img22, 56);
        sViewsWithIds.put(R.id.iv_help, 57);
        sViewsWithIds.put(R.id.img33, 58);
        sViewsWithIds.put(R.id.tv22, 59);
        sViewsWithIds.put(R.id.img44, 60);
        sViewsWithIds.put(R.id.iv_setting, 61);
        sViewsWithIds.put(R.id.img55, 62);
        sViewsWithIds.put(R.id.tv33, 63);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootView;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 64 is the highest slot, 63, plus one. An ID added to the table without raising this size
        // would not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real class in the layout; for example, bindings[2] must
        // be a RoundedImageView. Changing a view's class in fragment_mine therefore requires
        // changing both the cast and the superclass parameter. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[8]
            , (com.example.libbase.widget.RoundedImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[49]
            );
        // Slot 0 is the root, a ScrollView; the cast fails if the layout root becomes another
        // class.
        this.rootView = (android.widget.ScrollView) bindings[0];
        this.rootView.setTag(null);
        // Records this binding on the root so that bind on that view returns this instance.
        setRootTag(root);
        // The flag starts with all bits set; this call narrows it to the single bit used and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since no variable or field can dirty anything else.
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to the base class's scheduling.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is accepted, nothing is stored and the result is
        // true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this is never a reason to rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no view properties are bound by
            // expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
