/*
 * Shows invite posters in a RecyclerView: each item inflates layout_post_item, then binding sets
 * the poster's background resource, a formatted invite-code caption and a QR bitmap generated from
 * the entry's URL.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.QrCodeUtil
import com.blankj.utilcode.util.SizeUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.mvvm.model.PostData

class InvitePosterAdapter(var context: Context, var posts: List<PostData>) :
    RecyclerView.Adapter<InvitePosterAdapter.PosterViewHolder>() {

    /**
     * Each view is looked up as nullable, so a layout without one of these ids just skips that
     * part of binding.
     */
    class PosterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val bgImage: ImageView? = view.findViewById(R.id.img_bg)
        val codeImage: ImageView? = view.findViewById(R.id.img_code)
        val inviteCodeText: TextView? = view.findViewById(R.id.tv_invite_code)
    }

    override fun onBindViewHolder(holder: PosterViewHolder, position: Int) {
        holder.bgImage?.setImageResource(posts[position].bg)
        holder.inviteCodeText?.text = context.getString(R.string.invite_code, posts[position].inviteCode)
        // The QR code is regenerated on every bind at 66dp square, converted to pixels for the
        // device density.
        val bmp = QrCodeUtil.createQrCode(
            posts[position].erCodeUrl,
            SizeUtils.dp2px(66f),
            SizeUtils.dp2px(66f)
        )
        holder.codeImage?.setImageBitmap(bmp)
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): PosterViewHolder {
        return PosterViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_post_item, parent, false)
        )
    }

    override fun getItemCount(): Int = posts.size
}
