/*
 * Plays queued gift animations one at a time in a full-screen SVGA view. addGift appends to the
 * queue and calls showNext. showNext loads the head item's effect_url only while playing is false,
 * and sets playing before the asynchronous load starts. A successful load stores the entity and
 * posts showMessage to a main-looper handler, which starts playback. A failed load posts
 * endMessage; that message and the player's finish callback both go through dismissCurrent, which
 * drops the head, hides the view and calls showNext again. release empties and nulls the queue and
 * stops the player.
 */
package app.gift

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.local.table.SysGiftDataItemListBean
import com.ixvolio.berich.utils.SVGAAnimUtil
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

import app.svga.ProgressListener

import java.util.ArrayList

class SvgaGiftView(context: Context) : FrameLayout(context) {
    private var svgaView: SVGAImageView? = null
    private var svgaParser: SVGAParser? = null
    /**
     * Guards showNext so that only one item loads or plays at a time; dismissCurrent or a failed
     * start clears it.
     */
    private var playing = false
    /**
     * The item being shown stays at index 0 until dismissCurrent removes it; the queue is null
     * after release.
     */
    private var queue:ArrayList<SysGiftDataItemListBean>? = ArrayList()
    private var handler: Handler? = null
    private var videoEntity: SVGAVideoEntity? = null
    private var showUserInfo = false
    private val endMessage: Int = 1
    private val showMessage: Int = 2

    init {
        initView()
    }

    /**
     * Runs on the main looper, so the player is touched on the main thread whatever thread the
     * load callback used.
     */
    private fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            endMessage -> {
                dismissCurrent()
            }
            showMessage -> {
                try {
                    // Clearing playing here stops a missing view or entity from blocking later
                    // showNext calls.
                    if (svgaView == null || videoEntity == null) {
                        playing = false
                        return false
                    }
                    svgaView!!.setVideoItem(videoEntity)
                    LogUtils.e("svgAnim", "view showAnim")
                    svgaView!!.visibility = View.VISIBLE
                    svgaView!!.startAnimation()
                } catch (e: Exception) {
                    playing = false
                }

            }
        }
        return false
    }

    fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_svga_gift, this);
        svgaView = view.findViewById(R.id.iv_svga)
        queue = ArrayList()
        handler = Handler(Looper.getMainLooper()) { msg -> handleMessage(msg) }
        // A single loop means onFinished fires after one pass and advances the queue.
        svgaView?.loops = 1
        svgaView?.callback = object : ProgressListener {

            override fun onStart() {
            }

            override fun onProgress(frame: Int, percentage: Double) {
            }

            override fun onFinished() {
                dismissCurrent()
            }

        }
        svgaView?.layoutParams = RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        svgaView?.visibility = View.GONE
        svgaParser = SVGAParser(context)
        queue = ArrayList()
    }

    fun release() {
        if (queue != null) {
            queue!!.clear()
            queue = null
            playing = false
        }
        if (svgaView != null) {
            svgaView!!.stopAnimation()
            svgaView = null
            svgaParser = null
        }

    }

    /**
     * Any exception, such as a null svgaView after release, is swallowed.
     */
    fun dismissCurrent() {
        try {
            playing = false
            if (queue != null && queue!!.isNotEmpty()) {
                queue!!.removeAt(0)
            }
            svgaView!!.visibility = View.GONE
            showNext()
        } catch (e: Exception) {

        }
    }

    fun addGift(bean: SysGiftDataItemListBean?) {
        if (bean == null) return
        queue!!.add(bean)
        showNext()
    }

    fun showNext() {
        if (queue == null) return
        if (queue!!.isNotEmpty()) {
            if (playing) return// 正在播放中
            val item: SysGiftDataItemListBean = queue!!.get(0)
            if (!showUserInfo) {
                setGiftUserInfo(item)
            }
            LogUtils.e("svgAnim", "view loadAnim = ${item.effect_url}")
            svgaView?.scaleType = ImageView.ScaleType.FIT_CENTER
            // Set before the asynchronous load, so gifts added in the meantime are only queued.
            playing = true
            svgaParser?.let {
                SVGAAnimUtil.loadSvgaAnim(
                    context,
                    it,
                    item.effect_url.orEmpty(),
                    object : SVGAAnimUtil.AnimLoadCallback {
                        override fun onSuccess(entity: SVGAVideoEntity) {
                            videoEntity = entity
                            handler?.sendEmptyMessage(showMessage)
                        }

                        override fun onFailure() {
                            handler?.sendEmptyMessage(endMessage)
                        }
                    }
                )
            }
        }
    }

    /**
     * Forces the playing flag; true blocks showNext until dismissCurrent clears it.
     */
    fun setStart(despToStart: Boolean) {
        playing = despToStart
    }

    private fun setGiftUserInfo(item: SysGiftDataItemListBean) {

    }

}
