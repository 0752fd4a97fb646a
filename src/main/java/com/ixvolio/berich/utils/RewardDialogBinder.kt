/*
 * Binds the reward dialog's layout from a list of awards. The last award of type 1, 2 or 3 fills
 * the main amount text and icon. The first award of any other type may fill one extra row, using a
 * gift lookup for type 4 or a prop lookup for type 5. The close and confirm buttons both just
 * dismiss the dialog.
 */
package com.ixvolio.berich.utils

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.common.UserInfoStore
import app.ui.ImageLoader
import com.blankj.utilcode.util.ActivityUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.ixvolio.berich.R
import com.ixvolio.berich.mvvm.model.SysDataListBean
import permission.LevelConfigLookup

/**
 * The list's order matters: the last currency award and the first non-currency award are the ones
 * shown.
 */
class RewardDialogBinder(
    private val awardList: List<SysDataListBean>
) : OnBindView<CustomDialog>(R.layout.dialog_task_reward3) {

    override fun onBind(dialog: CustomDialog, v: View) {
        //处理金币等显示
        val goldAward = awardList.lastOrNull { it.award_type == 1 || it.award_type == 2 || it.award_type == 3 }
        val tvNum: TextView = v.findViewById(R.id.tv_num)
        val ivImg: ImageView = v.findViewById(R.id.iv_img)



        //处理道具加开
        val otherAwards = awardList.filter { it.award_type != 1 && it.award_type != 2 && it.award_type != 3 }
        // 关闭按钮
        val imgClose: View = v.findViewById(R.id.img_close)
        imgClose.setOnClickListener {
            dialog.dismiss()
        }
        v.findViewById<View>(R.id.iv_sure).setOnClickListener {
            dialog.dismiss()
        }
        // Each currency type formats award_cnt with a different UserInfoStore helper and its own
        // suffix and icon. If no award of type 1 to 3 exists, tvNum and ivImg keep whatever the
        // layout sets.
        if(goldAward?.award_type == 1) {
            val AWdValue = goldAward.award_cnt
            tvNum.text =  UserInfoStore.formatFenAsYuanTrimmed(AWdValue)+"金币"
            ivImg.setImageResource(R.mipmap.ic_gold_big)
        } else if (goldAward?.award_type == 2){
            val AWdValue = goldAward.award_cnt
            tvNum.text =  UserInfoStore.formatFenAsYuanShort(AWdValue)+"积分"
            ivImg.setImageResource(R.mipmap.ic_score)
        } else if (goldAward?.award_type == 3){
            val AWdValue = goldAward.award_cnt
            tvNum.text =  UserInfoStore.formatFenAsYuan(AWdValue)+"钻石"
            ivImg.setImageResource(R.mipmap.ic_diamond_small)
        }




        val llExtraAward: LinearLayout = v.findViewById(R.id.ll_extra_award)
        // Only otherAwards[0] is shown, and any later entries are ignored. If its type is neither
        // 4 nor 5, the row stays visible with the layout's default content.
        if (otherAwards.size==0){
            llExtraAward.visibility = View.GONE
        } else {
            llExtraAward.visibility = View.VISIBLE
            if (otherAwards[0].award_type==4){
                // A null lookup result for this award_id hides the whole extra row.
                val data = LevelConfigLookup.getGiftItem(otherAwards[0].award_id)
                if (data!=null) {
                    // The image loads with the current top activity as its context, not with the
                    // dialog's view.
                    ImageLoader.load(
                        ActivityUtils.getTopActivity(),
                        data.gift_url,
                        v.findViewById(R.id.iv_prop_img)
                    )
                    val AWdValue = otherAwards[0].award_cnt
                    // The label joins the name, "x" and the count, so a count of 3 gives
                    // "<name>x3".
                    v.findViewById<TextView>(R.id.tv_prop_name).text = data.gift_name + "x" + AWdValue
                } else {
                    llExtraAward.visibility = View.GONE
                }
            } else  if (otherAwards[0].award_type==5){
                val data = LevelConfigLookup.getPropData(otherAwards[0].award_id)
                if (data!=null) {
                    ImageLoader.load(
                        ActivityUtils.getTopActivity(),
                        data.prop_image,
                        v.findViewById(R.id.iv_prop_img)
                    )
                    val AWdValue = otherAwards[0].award_cnt
                    v.findViewById<TextView>(R.id.tv_prop_name).text =
                        data.prop_name + "x" + AWdValue
                } else {
                    llExtraAward.visibility = View.GONE
                }
            }
        }

    }}
