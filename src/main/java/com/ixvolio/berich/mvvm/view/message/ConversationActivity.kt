package com.ixvolio.berich.mvvm.view.message

import android.graphics.drawable.Drawable
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.ixvolio.berich.mvvm.viewmodel.ConversationViewModel
import extras.ViewModelExtras
import koinscope.getKoinScope
import org.koin.core.parameter.ParametersHolder
import qualifier.Qualifier
import target.ImageTarget
import transition.Transition
import viewmodel.resolveViewModel

/**
 * Builds ConversationViewModel through Koin and keeps it in the activity's ViewModelStore, so it
 * survives configuration changes.
 */
class ViewModelInitializer(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> ViewModelExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val viewModelStore = activity.viewModelStore
        // Supplied extras replace the activity's default creation extras rather than merging with
        // them.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        return resolveViewModel(
            ConversationViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}

class BackgroundTarget(private val view: ConversationActivity) : ImageTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // The loaded image becomes the background in ivBg.
        view.binding.ivBg.setImageDrawable(resource)
    }
}
