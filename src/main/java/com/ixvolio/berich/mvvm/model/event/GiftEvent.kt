/*
 * A field-free event class whose type alone is what it carries.
 */
package com.ixvolio.berich.mvvm.model.event

class GiftEvent
