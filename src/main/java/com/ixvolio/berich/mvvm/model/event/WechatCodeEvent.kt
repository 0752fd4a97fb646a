/*
 * Carries a single code string, which may be null, and nothing else.
 */
package com.ixvolio.berich.mvvm.model.event

class WechatCodeEvent(val code: String?)
