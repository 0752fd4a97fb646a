package com.ixvolio.berich.mvvm.view

import OooooO0.oo0o0Oo_2
import androidx.activity.ComponentActivity
import com.ixvolio.berich.mvvm.viewmodel.MainViewModel
import kotlin.jvm.internal.Lambda
import o0OO00oo.OooO_2
import o0OOooO0.OooO00o_2

/**
 * A no-argument function that builds a MainViewModel from this activity's viewModelStore.
 */
internal class ViewModelDefaultLambda(
    private val activity: ComponentActivity,
    private val qualifier: OooO00o_2?,
    private val parameters: (() -> oo0o0Oo_2)?,
    private val scopeEndXO: Function0<*>?
) : Lambda<MainViewModel>(0), () -> MainViewModel {
    // the parameters producer is handed on unchanged
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): MainViewModel {
        return OooO_2.OooO0OO(
            MainViewModel::class,
            activity.viewModelStore,
            null,
            parameters?.invoke()
                ?: activity.defaultViewModelCreationExtras,
            qualifier,
            o0OO000.OooO00o_2.OooO00o(activity),
            scopeEndXO as (() -> Nothing)?
        )
    }
}
