/*
 * An event with no fields, so only its type tells receivers anything.
 */
package com.ixvolio.berich.mvvm.model.event

class UserSetCallsEvent
