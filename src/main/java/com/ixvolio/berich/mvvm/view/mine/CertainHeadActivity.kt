/*
 * Shows the signed-in user's stored head image on a real-person verification screen and lets the
 * user either edit their profile or continue to real-person certification.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityCertainHeadBinding
import app.base.ui.BaseBindingActivity
import app.common.AppRouter
import app.common.UserInfoStore
import app.ui.ImageLoader

@Route(path = "/mine/CertainHeadActivity")
class CertainHeadActivity : BaseBindingActivity<ActivityCertainHeadBinding>() {

    private var headUrl : String = ""

    override fun initView() {
        setCenterTitle(getString(R.string.real_person_authentication))

        val user = UserInfoStore.loadUserData()
        // If no user is stored or it has no head URL, an empty string is used, and that is what
        // gets passed to the image loader.
        headUrl = user?.headUrl ?: ""
        ImageLoader.loadImage(this, headUrl, binding.imgHead)

        // Both buttons send their taps to this activity's onClick, which picks the route by view
        // id.
        binding.btnChange.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.btn_change ->{
                AppRouter.openEditUserInfo()
            }
            R.id.btn_next ->{
                AppRouter.openRealCertification()

            }

        }

    }


    override fun getLayout(): Int {
        return R.layout.activity_certain_head
    }
}
