/*
 * A zero-argument function that resolves MainViewModel through Koin for the given activity. It
 * uses the activity's viewModelStore, its default creation extras and its Koin scope, together
 * with the optional qualifier and parameters producer.
 */
package com.ixvolio.berich.mvvm.view

import androidx.activity.ComponentActivity
import com.ixvolio.berich.mvvm.viewmodel.MainViewModel
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ViewModelDefaultLambda(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val scopeEndXO: Function0<*>?
) : Lambda<MainViewModel>(0), () -> MainViewModel {
    // the parameters producer is handed on unchanged
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): MainViewModel {
        // Because the activity's viewModelStore is used, repeated calls for the same activity
        // return the stored MainViewModel instead of creating a new one.
        return resolveViewModel(
            MainViewModel::class,
            activity.viewModelStore,
            null,
            activity.defaultViewModelCreationExtras,
            qualifier,
            activity.getKoinScope(),
            parameters
        )
    }
}
