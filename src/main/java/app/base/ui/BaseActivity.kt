package app.base.ui

import androidx.appcompat.app.AppCompatActivity

/** The root of the app's activities: the back key and the toolbar arrow both go through onBackPressedSupport. */
abstract class BaseActivity : AppCompatActivity() {

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() = onBackPressedSupport()

    /** Pops the fragment back stack, or closes the screen when it is empty. */
    @Suppress("DEPRECATION")
    open fun onBackPressedSupport() = super.onBackPressed()
}
