/*
 * Lets the user edit either their own nickname or a remark name for another user, chosen by the
 * injected isRemark flag. initView sets the title, hint, character counter and input filters, then
 * opens the keyboard. The save button runs onSaveClick, which finishes if nothing changed, rejects
 * blank text, or starts one of two network requests. On success, each request hands the new text
 * back under "nick" with result code 2 and closes the screen. On failure, the error is shown and
 * the screen stays open.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.base.ui.BaseBindingActivity
import app.common.UserInfoStore
import app.common.getErrorMessage
import app.common.sendTextMessage
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityUpdateNickBinding
import com.ixvolio.berich.mvvm.model.event.UpdateRemarkNameEvent
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.greenrobot.eventbus.EventBus
import rxhttp.toAwait
import app.common.HttpParamFactory
import java.util.Timer
import java.util.TimerTask
import java.util.regex.Pattern
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.param.BaseRxHttp

@Suppress("DEPRECATION")
@Route(path = "/mine/UpdateNickActivity")
class UpdateNickActivity : BaseBindingActivity<ActivityUpdateNickBinding>() {

    override fun getLayout(): Int {
        return R.layout.activity_update_nick
    }

    /**
     * Pre-fills the field and is compared with the trimmed input on save to detect whether
     * anything changed.
     */
    @JvmField
    @Autowired(name = "nick")
    var nick: String = ""

    /**
     * When true, the limit drops from 10 to 6 characters, the hint changes, and saving goes
     * through setNick instead of updateInfo.
     */
    @JvmField
    @Autowired(name = "remark")
    var isRemark: Boolean = false

    /**
     * Sent as toUid only in remark mode, and may still be null if no "USER_ID" extra was passed.
     */
    @Autowired(name = "USER_ID")
    @JvmField
    var userId: String? = null

    override fun initView() {
        setCenterTitle("修改昵称")
        if (isRemark) {
            setCenterTitle("修改备注")
            mBinding.editSign.apply {
                hint = "请输入备注(只支持中文)"
            }
        } else {
            setCenterTitle("修改昵称")
            mBinding.editSign.apply {
                hint = "请输入昵称(只支持中文)"
            }
        }
        mBinding.editSign.setText(nick)
        // The counter shows length over the mode's limit, e.g. a 4-character nick in nickname mode
        // shows "4/10".
        if (ObjectUtils.isNotEmpty(nick)) {
            mBinding.tvSignCount.setText(
                if (isRemark) "${nick.length}/6" else "${nick.length}/10"
            )
        } else {
            mBinding.tvSignCount.setText(
                if (isRemark) "0/6" else "0/10"
            )
        }

        // The filters are installed after setText, so the pre-filled nick is not checked by them
        // and only later edits are. Android passes each filter's output on to the next one, so the
        // character check runs before the length cap.
        mBinding.editSign.filters = arrayOf<InputFilter>(
            InputFilter { source, start, end, dest, dstart, dend ->
                chineseOnlyFilter(
                    source,
                    start,
                    end,
                    dest,
                    dstart,
                    dend
                )
            },
            InputFilter.LengthFilter(
                if (isRemark) 6 else 10
            )
        )
        mBinding.editSign.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Recomputes the counter on every edit, and LengthFilter keeps s.length within the
            // limit while typing.
            override fun afterTextChanged(s: Editable) {
                if (ObjectUtils.isNotEmpty(s.toString())) {
                    mBinding.tvSignCount.setText(
                        if (isRemark) "${s.length}/6" else "${s.length}/10"
                    )
                } else {
                    mBinding.tvSignCount.setText(
                        if (isRemark) "0/6" else "0/10"
                    )
                }
            }
        })
        mBinding.editSign.setFocusable(true)
        mBinding.editSign.setFocusableInTouchMode(true)
        mBinding.editSign.requestFocus()
        // The keyboard is requested 200 ms after the focus request above. The request is posted to
        // the main thread and the Timer is then released.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                runOnUiThread {
                    val inputManager: InputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.showSoftInput(
                        mBinding.editSign, 0
                    )
                }
            }
        }, 200)
        mBinding.tvSave.setOnClickListener {
            onSaveClick(it)
        }
    }

    private fun onSaveClick(view: View) {
        // Trimmed text equal to the original nick closes the screen with no request and no result
        // set.
        if (nick == mBinding.editSign.text.trim().toString()) {
            finish()
            return
        }

        if (isRemark) {
            //修改备注
            if(ObjectUtils.isEmpty(mBinding.editSign.text.trim().toString())){
                sendTextMessage("备注不能为空")
                return
            }
            setNick(mBinding.editSign.text.trim().toString())
        }else{
            if(ObjectUtils.isEmpty(mBinding.editSign.text.trim().toString())){
                sendTextMessage("昵称不能为空")
                return
            }
            // Nickname mode saves through updateInfo under UserInfoStore.NAME_KEY.
            updateInfo(UserInfoStore.NAME_KEY,mBinding.editSign.text.trim().toString())
        }
    }

    /**
     * Returns "" to drop the whole inserted chunk unless every character falls in the CJK range
     * U+4E00–U+9FA5, and returns null to accept it unchanged. Pasting "王a" is rejected as a whole,
     * while "王" passes. A deletion has an empty source, which fails the "+" pattern, but returning
     * "" still leaves it a deletion.
     */
    fun chineseOnlyFilter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        // The pattern is recompiled on every call to the filter.
        val chinesePattern = "[\u4e00-\u9fa5]+"
        val pattern = Pattern.compile(chinesePattern)
        val matcher = pattern.matcher(source.toString())

        if (!matcher.matches()) {
            return ""
        }
        return null
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun setNick(name: String) {
        // The request runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // before it completes.
        lifecycleScope.launch {
            val postAwait = HttpParamFactory.create("SetOtherRemarkName")
                .add("toUid", userId)
                .add("remark_name", name)
                .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
            // runCatching turns any exception from await into onFailure, where only a non-null
            // message from getErrorMessage is shown.
            runCatching {
                postAwait.await()
            }.onSuccess {
                val intent = Intent()
                intent.putExtra("nick", name)
                // The caller gets result code 2 with the new name under "nick", and an
                // UpdateRemarkNameEvent is also posted on the default EventBus.
                setResult(2, intent)
                EventBus.getDefault().post(
                    UpdateRemarkNameEvent(
                        1,
                        name
                    )
                )
                finish()
            }.onFailure { e ->
                getErrorMessage(e)?.let { sendTextMessage(it) }
            }
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun updateInfo(key: String, value: String) {
        lifecycleScope.launch {
            // The single-entry map serialises to a one-field JSON object, e.g. key "k" and value
            // "v" give {"k":"v"}.
            val track = HashMap<String, String>()
            track[key] = value

            val postAwait = HttpParamFactory.create("UpdateUserInfo")
                .add("fields", GsonUtils.toJson(track))
                .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
            runCatching {
                postAwait.await()
            }.onSuccess {
                // The same JSON is applied to UserInfoStore only after the server succeeds, so a
                // failed request leaves the local user data unchanged.
                UserInfoStore.updateUserFromJson(JSONObject(GsonUtils.toJson(track)))
                val intent = Intent()
                intent.putExtra("nick", value)
                setResult(2, intent)
                finish()
            }.onFailure { e ->
                getErrorMessage(e)?.let { sendTextMessage(it) }
            }
        }
    }
}
