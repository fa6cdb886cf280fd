/*
 * Base activity that inflates layoutId with data binding, ties the binding to its own lifecycle,
 * and supplies a view model from createViewModel.
 */
package app.viewmodel.binding

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.viewmodel.BaseActivity
import app.viewmodel.CoroutineViewModel

/**
 * 数据绑定与ViewModel的Activity基类
 */
abstract class BindingActivity<T : ViewDataBinding, VM : CoroutineViewModel> :
    BaseActivity() {

    //绑定类
    lateinit var binding: T

    //ViewModel
    val viewModel by lazy {
        // createViewModel runs once, on the first read of viewModel, not when the activity is
        // constructed.
        createViewModel()
    }


    /**
     * binding is lateinit, so this throws if setupBinding never ran.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 在Activity销毁时，调用binding的unbind方法
        binding.unbind()
        // Clearing lifecycleOwner stops the binding from observing a destroyed activity.
        binding.lifecycleOwner = null
    }

    //绑定UI
    override fun setupBinding() {
        // setContentView inflates layoutId and sets it as this activity's content view.
        binding = DataBindingUtil.setContentView<T>(this, layoutId).also {
            // 设置lifecycleOwner，以便让binding参与Activity的生命周期
            it.lifecycleOwner = this
        }
    }

    abstract val layoutId: Int

    abstract fun createViewModel(): VM

}
