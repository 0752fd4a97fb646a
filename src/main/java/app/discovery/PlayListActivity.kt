/*
 * Hosts a single VideoDynamicDetailFragment in a container, opening with a fade transition set in
 * initConfig.
 */
package app.discovery

import app.base.ui.BaseBindingActivity
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityPlayListBinding
import com.ixvolio.berich.mvvm.view.circle.VideoDynamicDetailFragment

class PlayListActivity : BaseBindingActivity<ActivityPlayListBinding>() {

  override fun initConfig() {
    overridePendingTransition(R.anim.pp_alpha_in, R.anim.pp_alpha_out)
  }

  override fun initView() {
    // initView puts a new VideoDynamicDetailFragment into R.id.framelayout when none is there yet.
    if (supportFragmentManager.findFragmentById(R.id.framelayout) == null) {
      // The check above stops a recreated activity, whose fragment manager restores the earlier
      // fragment, from adding a second one on top.
      supportFragmentManager.beginTransaction().add(R.id.framelayout, VideoDynamicDetailFragment()).commit()
    }
  }

  companion object {
    var instanceCount = 0
  }
  override fun getLayout(): Int {
    return R.layout.activity_play_list
  }
}
