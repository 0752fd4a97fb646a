/*
 * Restricts the EditText to masked digits, at most LENGTH of them, and forwards every text change
 * to one optional callback. The callback gets the text and a flag that is true exactly when the
 * length equals LENGTH.
 */
package com.ixvolio.berich.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A numeric password field of LENGTH digits. The listener hears the text after each change and
 * whether all digits are entered.
 */
class PasswordInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    private var listener: ((String, Boolean) -> Unit)? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        // Assigning the array replaces any filters set in XML. Text beyond four characters is cut
        // off, whether typed or pasted.
        filters = arrayOf(InputFilter.LengthFilter(LENGTH))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as empty text, so the flag is false.
                val text = s?.toString() ?: ""
                // This also runs on deletions, so removing a digit drops the flag back to false.
                listener?.invoke(text, text.length == LENGTH)
            }
        })
    }

    fun setOnTextChangeListener(listener: (String, Boolean) -> Unit) {
        this.listener = listener
    }

    companion object {
        const val LENGTH = 4
    }
}
