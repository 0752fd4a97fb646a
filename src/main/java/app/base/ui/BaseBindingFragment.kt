package app.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.config.ToggleFlags
import app.ui.LoadingDialogHelper
import androidx.fragment.app.Fragment
import app.ui.LoadingDialog
import org.greenrobot.eventbus.EventBus
import app.ui.StateLayoutManager

abstract class BaseBindingFragment<B : ViewDataBinding> : Fragment(), View.OnClickListener {

    // Auto-generated view binding
    lateinit var mBinding: B
    val binding: B get() = mBinding

    // Dialog for showing loading
    private var progressDialog: LoadingDialog? = null

    // Manager for handling different state views
    private var stateLayoutManager: StateLayoutManager? = null

    // Control for lazy loading
    private var userVisible: Boolean = false
    private var needLazyLoad = true


    // Basic Lifecycle Methods
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so mBinding is already inflated here.
        initView() // Initialize the view
        // A page shown before its view existed loads now.
        if (userVisible) tryLazyLoad()
    }

    abstract fun initView()
    open fun loadData() {} // Load data for the fragment

    abstract fun getLayoutId(): Int

    /**
     * Fragment 配置实例
     */
    private val fragmentConfig = ToggleFlags()

    /**
     * 初始化配置
     * 子类可重写此方法以自定义配置
     */
    open fun updateFragmentConfig(config: ToggleFlags?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unlike the activity, the config is updated after super.onCreate. It still runs before
        // onCreateView reads muted.
        updateFragmentConfig(fragmentConfig)
        // 根据配置注册
        if (fragmentConfig.recording && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // A zero layout id is rejected before inflation.
        if (getLayoutId() == 0) throw RuntimeException("layout can not be 0...")
        // Inflated with no parent, so the layout_* attributes on the root view are ignored.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false) // Inflate binding
        mBinding.lifecycleOwner = this // Set lifecycle owner
        // 根据配置决定是否启用状态布局管理器
        if (fragmentConfig.muted) { // Handle state layout manager
            stateLayoutManager = StateLayoutManager.wrap(mBinding.root)?.apply { // Wrap root view
                setOnRetryClickListener {
                    onRetry() // Retry callback
                }
            }
        }

        return mBinding.root // Return updated view
    }

    /**
     * Unregisters after super.onDestroy, using the same flag check as onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissProgressDialog()
        // 如果已启用，确保注销
        if (fragmentConfig.recording && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    // Lazy Loading Methods
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // setUserVisibleHint can be called before onCreateView: tryLazyLoad then waits for the
        // view (onActivityCreated tries again).
        if (userVisibleHint) {
            userVisible = true
            tryLazyLoad()
        } else {
            userVisible = false
            onUserInvisible()
        }
    }

    open fun onUserInvisible() {} // Handle user invisible state

    /**
     * Waits for the view. The flag is cleared before loadData runs. loadData therefore runs at most
     * once per instance, even if it throws or the fragment becomes visible again.
     */
    open fun tryLazyLoad() {
        if (needLazyLoad && view != null) {
            needLazyLoad = false
            loadData() // Call the data load method
        }
    }

    open fun onRetry() {}

    // Progress Dialog Functions
    open fun dismissProgressDialog() {
        // Nothing is dismissed when the fragment has no activity.
        progressDialog?.takeIf {
            activity != null
        }?.dismiss()
    }

    open fun showProgressDialog() {
        val showProgressDialog = activity?.let { !it.isFinishing } ?: false
        if (showProgressDialog) {
            progressDialog = LoadingDialogHelper.showLoading(activity, "")
        }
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

    override fun onClick(v: View) {}
}
