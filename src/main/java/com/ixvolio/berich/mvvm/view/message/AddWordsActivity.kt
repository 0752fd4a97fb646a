/*
 * Lets the user create or edit one saved phrase. The route extras id and content prefill the text
 * box, and a counter tracks the length against 30. The add button either closes the screen when
 * the text is unchanged or posts SetUserOftenWords. A successful post broadcasts OftenWordEvent
 * and then finishes the screen.
 */
package com.ixvolio.berich.mvvm.view.message

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ObjectUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityAddWordsBinding
import com.ixvolio.berich.mvvm.model.event.OftenWordEvent
import app.base.ui.BaseBindingActivity
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.common.HttpParamFactory
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import app.common.awaitResult

@Route(path = "/message/AddWordsActivity")
class AddWordsActivity : BaseBindingActivity<ActivityAddWordsBinding>() {
    /**
     * Empty means a new phrase, and setUserOftenWords then sends "0" as the id.
     */
    @Autowired(name = "id")
    @JvmField
    var wordId = ""

    @Autowired(name = "content")
    @JvmField
    var wordContent = ""
    /**
     * The counter shows the raw character count, so "hello" gives "5/30". The 30 is only displayed
     * and is not enforced here.
     */
    override fun initView() {
        setCenterTitle("添加常用语")
        mBinding.editContent.setText(wordContent)
        mBinding.tvContentLength.setText(wordContent.length.toString() + "/30")
        mBinding.editContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if (editable.toString().isEmpty()) {
                    mBinding.tvContentLength.setText("0/30")
                } else {
                    mBinding.tvContentLength.setText(editable.toString().length.toString() + "/30")
                }
            }
        })
        mBinding.btnAdd.setOnClickListener{
            // Input that is empty or only whitespace is ignored without any message.
            if (ObjectUtils.isEmpty(mBinding.editContent.text.trim())){
                return@setOnClickListener
            }
            val text=  mBinding.editContent.text.trim().toString()
            // When the trimmed text equals the prefilled content, the screen closes without a
            // server call.
            if (text==wordContent){
                finish()
                return@setOnClickListener
            }
            setUserOftenWords()
        }
    }
    override fun getLayout(): Int {
        return R.layout.activity_add_words
    }

    fun setUserOftenWords(){
        // The request runs in lifecycleScope. On failure the screen stays open and shows the
        // error, so the user can retry.
        lifecycleScope.launch {
            runCatching {
                HttpParamFactory.post("SetUserOftenWords")
                    .add("id",if (wordId.isEmpty()) "0" else wordId)
                    .add("content",mBinding.editContent.text.trim().toString())
                    .awaitResult<Any>()
            }.onSuccess {
                EventBus.getDefault().post(OftenWordEvent())
                finish()
            }.onFailure {
                sendTextMessage(getErrorMessage(it))
            }
        }
    }

}
