/*
 * Resolves EditUserInfoViewModel through Koin each time it is invoked, so it can serve as the
 * initializer of a lazy delegate. Every call gathers the activity's ViewModelStore, creation
 * extras and Koin scope and passes them to resolveViewModel, so the ViewModel is held in that
 * activity's store.
 */
package com.ixvolio.berich.mvvm.view.mine

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.ixvolio.berich.mvvm.viewmodel.EditUserInfoViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * EditUserInfoActivity 的 ViewModel 委托：通过 Koin 解析 EditUserInfoViewModel。
 */
@OptIn(KoinInternalApi::class)
class EditUserInfoViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier? = null,
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val parametersProducer: (() -> ParametersHolder)? = null
) : () -> EditUserInfoViewModel {
    override fun invoke(): EditUserInfoViewModel {
        val viewModelStore: ViewModelStore = activity.viewModelStore
        val extras =
            extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        // parametersProducer is passed on uncalled, so its parameters are built only if Koin asks
        // for them.
        return resolveViewModel(
            EditUserInfoViewModel::class,
            viewModelStore = viewModelStore,
            extras = extras,
            key = null,
            qualifier = qualifier,
            scope = scope,
            parameters = parametersProducer
        )
    }
}
