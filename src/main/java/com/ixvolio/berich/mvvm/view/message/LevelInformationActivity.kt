/*
 * Shows both users' heads and the current level from intent extras, then lists every level row
 * read from SysFavorsDao. Before the rows reach the adapter, each one is stamped with the current
 * level and flagged as current or next. That lets each row render relative to where the pair
 * stands.
 */
package com.ixvolio.berich.mvvm.view.message

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseBindingActivity
import app.ui.ImageLoader
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityLevelInformationBinding
import com.ixvolio.berich.local.dao.SysFavorsDao
import com.ixvolio.berich.mvvm.view.adapter.ItemListAdapter
import org.koin.android.ext.android.inject

/** The intimacy level table between the user and a friend: both heads, the current level and every level's threshold. */
@Route(path = "/message/LevelInformationActivity")
class LevelInformationActivity : BaseBindingActivity<ActivityLevelInformationBinding>() {
    private val sysFavorsDao by inject<SysFavorsDao>()

    override fun getLayout(): Int = R.layout.activity_level_information

    override fun initView() {
        setCenterTitle("亲密度等级")
        // A missing extra gives level 0, which makes level 1 the next one.
        val level = intent.getIntExtra("level", 0)
        ImageLoader.loadImage(this, intent.getStringExtra("headUrlSelf"), binding.root.findViewById<ImageView>(R.id.iv_head_self))
        ImageLoader.loadImage(this, intent.getStringExtra("headUrlOther"), binding.root.findViewById<ImageView>(R.id.iv_head_other))
        binding.root.findViewById<TextView>(R.id.tv_cur_level).text = "LV.$level"
        val levels = sysFavorsDao.all
        // Changes the DAO rows in place. Example: with level 3, the row with level 3 gets
        // isCurrentLevel, the row with level 4 gets isNextLevel, and the others get neither.
        levels.forEach {
            it.curLevel = level
            it.isCurrentLevel = it.level == level
            it.isNextLevel = it.level == level + 1
        }
        val adapter = ItemListAdapter()
        binding.root.findViewById<RecyclerView>(R.id.recyclerview).run {
            layoutManager = LinearLayoutManager(this@LevelInformationActivity)
            this.adapter = adapter
        }
        adapter.setList(levels)
    }
}
