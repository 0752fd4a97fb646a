// Stands in for JiGuang's one-tap verification SDK (not served): the look of the carrier's auth page, never shown here.
package cn.jiguang.verifysdk.api

import android.content.Context
import android.view.View
import android.widget.Toast

fun interface JVerifyUIClickCallback {
    fun onClicked(context: Context, view: View)
}

class JVerifyUIConfig private constructor() {
    /**
     * Every setter here ignores its argument and returns the same builder, so build gives a config
     * with no settings, and a view passed to addCustomView is never shown nor its callback run;
     * JiGuang's builder keeps them all for the auth page it draws.
     */
    class Builder {
        fun setNavColor(color: Int) = this
        fun setNavText(text: String?) = this
        fun setNavTextColor(color: Int) = this
        fun setNavTransparent(transparent: Boolean) = this
        fun setStatusBarColorWithNav(withNav: Boolean) = this
        fun setLogoWidth(width: Int) = this
        fun setLogoHeight(height: Int) = this
        fun setLogoHidden(hidden: Boolean) = this
        fun setLogoImgPath(path: String?) = this
        fun setLogoOffsetY(offset: Int) = this
        fun setNumberColor(color: Int) = this
        fun setNumberSize(size: Int) = this
        fun setNumberTextBold(bold: Boolean) = this
        fun setNumFieldOffsetY(offset: Int) = this
        fun setSloganOffsetY(offset: Int) = this
        fun setSloganTextSize(size: Int) = this
        fun setSloganTextColor(color: Int) = this
        fun setLogBtnHeight(height: Int) = this
        fun setLogBtnText(text: String?) = this
        fun setLogBtnTextSize(size: Int) = this
        fun setLogBtnTextColor(color: Int) = this
        fun setLogBtnImgPath(path: String?) = this
        fun setLogBtnOffsetY(offset: Int) = this
        fun setPrivacyNameAndUrlBeanList(list: List<PrivacyBean>?) = this
        fun setAppPrivacyColor(baseColor: Int, linkColor: Int) = this
        fun setPrivacyState(checked: Boolean) = this
        fun setPrivacyTextCenterGravity(center: Boolean) = this
        fun setPrivacyOffsetX(offset: Int) = this
        fun setPrivacyWithBookTitleMark(mark: Boolean) = this
        fun setPrivacyUnderlineText(underline: Boolean) = this
        fun setCheckedImgPath(path: String?) = this
        fun setUncheckedImgPath(path: String?) = this
        fun setPrivacyCheckboxSize(size: Int) = this
        fun setPrivacyTextSize(size: Int) = this
        fun enableHintToast(enable: Boolean, toast: Toast?) = this

        fun addCustomView(view: View, finishOnClick: Boolean, callback: JVerifyUIClickCallback?) = this
        fun build() = JVerifyUIConfig()
    }
}
