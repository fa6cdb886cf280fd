/*
 * Inflates the subclass's view binding in onCreate and makes its root the content view, then runs
 * initData followed by initViews. findViewById results are kept per instance in viewCache.
 */
package app.ui.binding

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * ViewBinding基础Activity
 * 提供ViewBinding的基础实现和常用方法
 *
 * @param T ViewBinding类型
 */
abstract class BaseBindingActivity<T : ViewBinding> : AppCompatActivity() {
    private val className = this.javaClass.simpleName
    
    /**
     * ViewBinding实例
     */
    lateinit var binding: T
    
    /**
     * 视图缓存映射表，用于缓存findViewById结果
     */
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Returns the cached view when one exists, otherwise looks the id up and stores only non-null
     * results, so a missing id is looked up again on every call. Cached entries stay until
     * clearViewCache runs.
     */
    open fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            // 只缓存找到的视图
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
    
    /**
     * 清理视图缓存
     */
    open fun clearViewCache() {
        viewCache.clear()
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 初始化ViewBinding
        binding = createBinding()
        setContentView(binding.root)
        
        // 初始化核心组件
        initData()
        initViews()
    }
    
    /**
     * 创建ViewBinding实例
     * 子类必须实现此方法
     *
     * @return ViewBinding实例
     */
    abstract fun createBinding(): T
    
    /**
     * 初始化数据
     * 子类必须实现此方法
     */
    abstract fun initData()
    
    /**
     * 初始化视图
     * 子类必须实现此方法
     */
    abstract fun initViews()
}
