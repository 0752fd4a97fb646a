// Stands in for JiGuang's one-tap verification SDK (not served): one agreement link of the auth page.
package cn.jiguang.verifysdk.api

class PrivacyBean(val name: String, val url: String, val separator: String)
