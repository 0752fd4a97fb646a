/*
 * Concrete binding for fragment_recommend_chat: mapBindings fills an eight-slot array from the
 * view tree, slots 1 to 7 become the superclass fields, and slot 0, the root LinearLayout, stays
 * here. No variable or observable field exists, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear one dirty flag.
 */
package com.ixvolio.berich.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.ixvolio.berich.R;
import com.ixvolio.berich.widget.ExtendTabLayout;

public class FragmentRecommendChatBindingImpl extends FragmentRecommendChatBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The ids are numbered 1 to 7 in the same order as the superclass constructor arguments, so
     * each slot lines up with its parameter.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_question, 1);
        sViewsWithIds.put(R.id.iv_show_all_labels, 2);
        sViewsWithIds.put(R.id.ll_tab, 3);
        sViewsWithIds.put(R.id.rl_upload_video, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.tv_upload_video, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
    }
    private final LinearLayout mboundView0;

    public FragmentRecommendChatBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentRecommendChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[4]
            , (ExtendTabLayout) bindings[5]
            , (TextView) bindings[6]
            , (ViewPager) bindings[7]
            );
        // bindings[0] is the root; the cast means the layout root must be a LinearLayout, or
        // construction fails with a ClassCastException.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores the id and the value and returns true for every call; no variable is kept.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Returns false because no observable field is registered, so no field change can trigger a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set when the fields initialise after super(), and invalidateAll in the
     * constructor then sets the value to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
