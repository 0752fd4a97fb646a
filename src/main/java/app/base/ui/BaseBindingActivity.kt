package app.base.ui

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.config.PreviewFlags
import app.ui.ActivityStack
import app.ui.LoadingDialogHelper
import app.ui.LoadingDialog
import app.common.ActivityHelper
import org.greenrobot.eventbus.EventBus
import app.ui.StateLayoutManager

@Suppress("UNCHECKED_CAST")
abstract class BaseBindingActivity<B : ViewDataBinding> : BaseActivity(), View.OnClickListener {

    // Basic properties and views
    lateinit var mContext: AppCompatActivity
    var mRootView: View? = null // Main view
    protected var progressDialog: LoadingDialog? = null // Progress dialog
    private var stateLayoutManager: StateLayoutManager? = null // State management
    protected var centerTitleView: TextView? = null // Toolbar center title
    protected var toolbar: Toolbar? = null // Top toolbar
    protected var baseContent: FrameLayout? = null // Internal content
    protected var toolbarRightText: TextView? = null // Toolbar right text
    protected var toolbarRightImg: ImageView? = null // Toolbar right image
    lateinit var mBinding: B // Auto-generated view binding
    val binding: B get() = mBinding
    val viewBinding: B get() = mBinding
    private val config: PreviewFlags = PreviewFlags()

    override fun onBackPressedSupport() {
        super.onBackPressedSupport()
    }

    // Abstract methods to be implemented by subclasses
    abstract fun initView() // Initialize views
    abstract fun getLayout(): Int // Get layout resource id

    // Set content view and bind it
    fun addContent() {
        initToolbar() // Initialize toolbar
        baseContent = mRootView?.findViewById(io.appcompatv7.baselibrary.R.id.fl_base_content) // Get content container
        val layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaches the subclass layout into fl_base_content. If that container is missing,
        // baseContent is null and the layout is inflated but attached nowhere.
        mBinding = DataBindingUtil.inflate(layoutInflater, getLayout(), baseContent, true) // Inflate binding
        mBinding.lifecycleOwner = this // Set lifecycle owner
        // Set up only after the content is inflated into baseContent. When autoFocus is off the
        // manager stays null, and showEmpty, showContent, showLoading and showRetry do nothing.
        if (config.autoFocus && getInjectStateView() != null) { // Setup state manager if enabled
            stateLayoutManager = StateLayoutManager.inject(getInjectStateView()!!)?.apply {
                setOnRetryClickListener { onRetry() }
            }
        }
    }

    // Get the view to inject state views into
    fun getInjectStateView(): ViewGroup? = baseContent

    // Handle retry click
    open fun onRetry() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so subclasses can change the flags before anything reads
        // them. The override must not touch views, mBinding or mContext, because none of them
        // exist yet.
        updateActivityConfig(config) // Update config before super call
        super.onCreate(savedInstanceState)
        ActivityStack.getInstance().addActivity(this) // Add to activity stack
        initConfig() // Initialize config
        // Set after initConfig, so initConfig must not read mContext. It is lateinit, and reading
        // it early throws.
        mContext = this
        // The root must be inflated before addContent, because initToolbar and the content
        // container lookup both search inside it.
        mRootView =
            View.inflate(this, io.appcompatv7.baselibrary.R.layout.activity_base, null) // Inflate root view
        ActivityHelper.getInstance().inject(this) // Attach to activity helper
        beforeSetContentView() // Pre-setup before content view
        addContent() // Setup content
        // The toolbar and binding are already wired into mRootView, so this installs the finished
        // tree.
        setContentView(mRootView) // Set final content view
        if (config.mirrored && !EventBus.getDefault().isRegistered(this)) { // Register if enabled
            EventBus.getDefault().register(this)
        }
        // Last step, so subclasses can rely on mBinding, the toolbar views and the content view
        // being in place.
        initView() // Initialize views
    }

    open fun beforeSetContentView() {}
    open fun initConfig() {}

    override fun onDestroy() {
        // Mirrors the check in onCreate and runs before super.onDestroy.
        if (config.mirrored && EventBus.getDefault().isRegistered(this)) { // Unregister if enabled
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
        hideProgressDialog()
        ActivityStack.getInstance().removeActivity(this) // Remove from stack
    }

    // Setup toolbar
    fun initToolbar() {
        toolbar = mRootView?.findViewById(io.appcompatv7.baselibrary.R.id.toolbar)
        centerTitleView = toolbar?.findViewById(io.appcompatv7.baselibrary.R.id.tv_toolbar_center_title)
        toolbarRightText = toolbar?.findViewById(io.appcompatv7.baselibrary.R.id.tv_toolbar_right)
        toolbarRightImg = toolbar?.findViewById(io.appcompatv7.baselibrary.R.id.img_right)
        toolbarRightText?.setOnClickListener { setToolbarRightTextClick() } // Setup right text click
        // With flashEnabled off the toolbar is hidden, but its child views are still looked up and
        // setCenterTitle still writes to them.
        if (config.flashEnabled) { // Configure toolbar and home button
            setSupportActionBar(toolbar)
            // Stays null when no toolbar view was found, because setSupportActionBar was given
            // null.
            if (supportActionBar != null) {
                supportActionBar!!.setHomeAsUpIndicator(resources.getDrawable(io.appcompatv7.baselibrary.R.drawable.icon_base_back))
                supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                supportActionBar!!.setDisplayShowTitleEnabled(false)
            }
        } else { // Otherwise hide toolbar
            toolbar?.visibility = android.view.View.GONE
        }
    }

    open fun setToolbarRightTextClick() {} // Handle toolbar right text click

    override fun onClick(v: View) {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (config.defaultStatusBar) com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, com.blankj.utilcode.util.ColorUtils.getColor(android.R.color.white))
        if (config.fitsSystemWindows) toolbar?.let { com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(it) }
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, config.lightStatusBar)
    }

    // Progress Dialog Functions
    open fun showProgressDialog() {
        if (!isFinishing) {
            // An empty message is passed when the caller gives none.
            progressDialog = LoadingDialogHelper.showLoading(this, "") // Show loading dialog
        }
    }

    open fun showProgressDialog(message: String) {
        if (!isFinishing) {
            progressDialog = LoadingDialogHelper.showLoading(this, message) // Show loading dialog
        }
    }

    open fun hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog!!.dismiss() // Hide loading dialog
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true stops the toolbar back arrow from also going to super.
        if (item.itemId == android.R.id.home) { // Handle back button in toolbar
            onBackPressedSupport()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // State Management Functions
    open fun showEmpty() {
        stateLayoutManager?.showEmpty() // Show empty state
    }

    open fun showContent() {
        stateLayoutManager?.showContent() // Show content state
    }

    open fun showLoading() {
        stateLayoutManager?.showLoading() // Show loading state
    }

    open fun showRetry() {
        stateLayoutManager?.showRetry() // Show retry state
    }

    // Toolbar Right Content
    fun setToolbarRightImg(resId: Int, listener: View.OnClickListener) {
        // Each call replaces the previous click listener, and the image stays visible afterwards.
        toolbarRightImg?.setImageResource(resId)
        toolbarRightImg?.visibility = android.view.View.VISIBLE
        toolbarRightImg?.setOnClickListener(listener)
    }

    open fun setCenterTitle(title: String?) {
        // A null or empty title keeps the current text.
        if (centerTitleView != null && !TextUtils.isEmpty(title)) {
            centerTitleView!!.text = title
        }
    }

    /**
     * 更新 Activity 配置（子类可以重写此方法以自定义配置）
     *
     * 注意：此方法在 super.onCreate 之前调用。
     */
    open fun updateActivityConfig(config: PreviewFlags) {
    }
}
