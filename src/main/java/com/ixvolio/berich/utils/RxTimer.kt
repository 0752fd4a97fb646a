/*
 * Wraps RxJava timers that deliver ticks to a TickListener on the Android main thread. The three
 * start methods store their subscription in the single disposable field, so dispose() acts on the
 * most recently subscribed timer. When it is registered as a lifecycle observer, it disposes and
 * unregisters itself once the owner is destroyed.
 */
package com.ixvolio.berich.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.Observer

class RxTimer : LifecycleObserver {
    /**
     * Set in onSubscribe by whichever start method subscribed last; null until a timer starts.
     */
    private var disposable: Disposable? = null

    /**
     * 周期调度
     */
    fun startPeriodic(delay: Long, period: Long, listener: TickListener?) {
        // interval emits 0, 1, 2 and so on every period ms, and delay shifts each emission by
        // delay ms. With delay 1000 and period 500, tick 0 arrives at about 1500 ms and tick 1 at
        // about 2000 ms.
        Observable.interval(period, TimeUnit.MILLISECONDS)
            .delay(delay, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(t: Any) {
                    // The emitted values are Longs, cast through Number and passed on as the tick
                    // count.
                    listener?.onTick((t as Number).toLong())
                }

                override fun onComplete() {}
                // Errors are swallowed, so the listener gets no signal if the stream fails.
                override fun onError(e: Throwable) {}
            })
    }

    /**
     * 取消定时任务
     */
    fun dispose() {
        // Does nothing when no timer has started or the latest one is already disposed.
        if (disposable != null){
            if (!disposable!!.isDisposed) {
                disposable!!.dispose()
            }
        }
    }

    /**
     * 定时任务
     */
    fun startTimer(delay: Long, listener: TickListener?) {
        // Ticks every delay ms. Like startPeriodic, it keeps the subscription until dispose() is
        // called.
        Observable.interval(delay, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(number: Any) {
                    listener?.onTick((number as Number).toLong())
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * 计时调度，结束或出错时释放订阅
     */
    fun startCountdown(count: Long, listener: TickListener?) {
        // timer emits a single 0 after count ms and then completes, so the listener ticks once.
        // With count 5000, onTick(0) comes about five seconds later.
        Observable.timer(count, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                // Keeps this subscription's own handle, because a later start call can replace the
                // shared disposable field before this countdown finishes.
                private var own: Disposable? = null

                override fun onSubscribe(d: Disposable) {
                    own = d
                    disposable = d
                }

                override fun onNext(number: Any) {
                    listener?.onTick((number as Number).toLong())
                }

                override fun onComplete() {
                    // Releasing the subscription on completion means the countdown needs no
                    // dispose() call.
                    own?.dispose()
                }

                override fun onError(e: Throwable) {
                    own?.dispose()
                }
            })
    }

    /**
     * Takes effect only if the instance is added as an observer of a LifecycleOwner. On ON_DESTROY
     * it cancels the current timer and removes itself from the owner's lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onOwnerDestory(owner: LifecycleOwner) {
        dispose()
        owner.lifecycle.removeObserver(this)
    }

    /**
     * Declared as a fun interface so callers can pass a lambda. number is the emission index from
     * the underlying Observable.
     */
    fun interface TickListener {
        fun onTick(number: Long)
    }
}
