/*
 * Carries a single integer count and nothing else at all.
 */
package com.ixvolio.berich.mvvm.model.event

class RedStrange(val count: Int)
