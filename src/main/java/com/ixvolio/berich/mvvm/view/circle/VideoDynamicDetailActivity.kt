/*
 * Hosts one VideoDynamicDetailFragment in R.id.fm and picks its factory from the @Autowired route
 * arguments. single wins first, then a non-empty uid; otherwise item, list and page are passed.
 * Single mode and list mode need a non-null item, and list mode also needs a non-null list, or the
 * !! throws. The same transition pair is applied on open and after finish. Once the activity is
 * attached, the status bar turns transparent and the navigation bar is hidden.
 */
package com.ixvolio.berich.mvvm.view.circle

import app.base.ui.BaseBindingActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ObjectUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityVideoDynimicDetailBinding
import com.ixvolio.berich.mvvm.model.DynamicListBean
import app.config.PreviewFlags

@Route(path = "/circle/VideoDynamicDetailActivity")
class VideoDynamicDetailActivity :
    BaseBindingActivity<ActivityVideoDynimicDetailBinding>() {

    @Autowired(name = "item")
    @JvmField
    var item: DynamicListBean? = null

    @Autowired(name = "uid")
    @JvmField
    var uid: String? = null

    @Autowired(name = "page")
    @JvmField
    var page = 0

    /**
     * Starts as an empty list and is read only when single is false and uid is empty.
     */
    @Autowired(name = "list")
    @JvmField
    var list: ArrayList<DynamicListBean>? = ArrayList()

    @Autowired(name = "single")
    @JvmField
    var single = false

    override fun getLayout(): Int {
        return R.layout.activity_video_dynimic_detail
    }


    override fun initConfig() {
        overridePendingTransition(R.anim.pp_alpha_in, R.anim.pp_alpha_out)
    }
    override fun finish() {
        super.finish()
        // Called after super.finish() so that this transition pair replaces the default closing
        // animation.
        overridePendingTransition(R.anim.pp_alpha_in, R.anim.pp_alpha_out)
    }
    override fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.ivBack)
        binding.ivBack.setOnClickListener { finish() }
        if (single) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fm,
                    VideoDynamicDetailFragment.newInstance(item!!)
                )
                .commit()
        } else if (ObjectUtils.isNotEmpty(uid)) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fm,
                    VideoDynamicDetailFragment.newInstanceForUid(uid!!)
                )
                .commit()
        } else {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fm,
                    VideoDynamicDetailFragment.newInstanceWithList(
                        item!!,
                        list!!,
                        page
                    )
                )
                .commit()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        BarUtils.setStatusBarColor(
            this,
            ColorUtils.getColor(R.color.transparent)
        )
        // Done in onAttachedToWindow, once the window exists, together with the transparent status
        // bar colour.
        BarUtils.setNavBarVisibility(this, false)
    }

    override fun updateActivityConfig(activityConfig: PreviewFlags) {
        super.updateActivityConfig(activityConfig)
        activityConfig.flashEnabled = false
    }
}
