/*
 * Edits the user's intro text: the screen preloads the value passed under "intro", keeps an n/30
 * character counter current as the user types, and on save posts the trimmed text to
 * UpdateUserInfo as a JSON fields map. A successful post is also applied to UserInfoStore and
 * returned to the caller with result code 8; a failure shows the error and keeps the screen open.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseBindingActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityEditSignBinding
import app.common.UserInfoStore
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.common.HttpParamFactory
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.common.RequestBuilder
import rxhttp.wrapper.param.BaseRxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@Route(path = "/mine/EditSignActivity")
class EditSignActivity : BaseBindingActivity<ActivityEditSignBinding>(){
    @JvmField
    @Autowired(name = "intro")
    var intro: String = ""

    override fun getLayout(): Int = R.layout.activity_edit_sign
    override fun initView() {
        setCenterTitle(getString(R.string.companion_voice))
        intent?.extras?.let {
            // The !! throws when extras exist but carry no "intro" string.
            intro = it.getString("intro")!!
            if (ObjectUtils.isNotEmpty(intro)) {
                binding.editSign.setText(intro)
                val count = intro.length
                binding.tvSignCount.setText("$count/30")
            }
        }
        binding.editSign.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (ObjectUtils.isEmpty(s)) {
                    binding.tvSignCount.text = "0/30"
                } else {
                    // The 30 appears only in the counter; nothing here caps the input length.
                    binding.tvSignCount.text = "${s.length}/30"
                }
            }
        })
        binding.tvSave.setOnClickListener(::onSaveClick)
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun onSaveClick(view: View){
        // Unchanged text, compared after trimming, closes without a request; this also means blank
        // text with an empty intro closes silently instead of reaching the check below.
        if(intro == binding.editSign.text.trim().toString()){
            finish()
            return
        }
        val text = binding.editSign.text
        if (text.isNullOrBlank()) {
            sendTextMessage("恋爱宣言不能为空")
            return
        }
        lifecycleScope.launch {
            val map = HashMap<String, String>()
            val key = UserInfoStore.DESC_KEY
            map[key] = binding.editSign.text.trim().toString()
            // The map has one entry keyed by UserInfoStore.DESC_KEY, so fields is a one-member
            // JSON object; the same string feeds the request and the local update.
            val fields = GsonUtils.toJson(map)
            val request = RequestBuilder.toAwait(
                HttpParamFactory.postForm("UpdateUserInfo").add("fields", fields),
                BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType)
            )
            // Any exception thrown by await lands in onFailure and is shown as a message.
            runCatching {
                request.await()
            }.onSuccess {
                UserInfoStore.updateUserFromJson(JSONObject(fields))
                val intent = Intent()
                intent.putExtra("intro", binding.editSign.text.trim().toString())
                // Result code 8 carries the trimmed text under "intro", the same key read in
                // initView.
                setResult(8, intent)
                finish()
            }.onFailure {
                sendTextMessage(getErrorMessage(it))
            }
        }
    }
}
