/*
 * A class with no state, so only its type can tell instances apart.
 */
package com.ixvolio.berich.mvvm.model

class FansUpdateEvent
