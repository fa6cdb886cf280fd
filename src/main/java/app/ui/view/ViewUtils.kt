package app.ui.view

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import app.codec.StringDecoder
import com.app.text.TextDecoder

   fun View.showKeyboard() {
    val imm = context.getSystemService(TextDecoder.decode(byteArrayOf(), 239)) as InputMethodManager
    imm.showSoftInput(this, 0)
}

   fun View.hideKeyboard() {
    val imm = context.getSystemService(StringDecoder.decode(byteArrayOf(), 178)) as InputMethodManager
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}

   fun View.showView() {
    visibility = View.VISIBLE
}

  fun View.hideView() {
    visibility = View.GONE
}

/**
 * 更新 View 的布局参数
 * @param update 根据原布局参数返回新的布局参数
 * @return 更新后的布局参数；原布局参数为 null 时返回 null
 */
   fun View.updateLayoutParams(update: ViewGroup.LayoutParams.() -> ViewGroup.LayoutParams?): ViewGroup.LayoutParams? {
    return layoutParams?.let {
        val newParams = it.update() // 获取新的布局参数
        layoutParams = newParams // 更新布局参数
        requestLayout() // 请求重新布局
        newParams // 返回更新后的布局参数
    }
}




/**
 * 安全地获取 RecyclerView Holder 的适配器位置（带回调）
 * @param action 回调函数，当位置有效时执行
 * @return 返回适配器位置，-1 表示无效
 */
   fun RecyclerView.ViewHolder.withAdapterPosition(action: (Int) -> Unit): Int {
    val position = adapterPosition
    if (position != RecyclerView.NO_POSITION) action(position) // 只有位置有效时才回调
    return position
}

/**
 * 从父布局中移除当前 View
 * @return 如果移除成功返回 true，失败返回 false
 */
   fun View.removeFromParent(): Boolean {
    return (parent as? ViewGroup)?.let {
        it.removeView(this) // 移除当前 View
        true // 移除成功
    } ?: false // 父布局为空或不是 ViewGroup，移除失败
}

    /**
     * 监听软键盘弹出和隐藏，并滚动当前视图
     * @param targetView 需要检测位置的目标视图
     * @param onKeyboardShown 键盘弹出时的回调函数（可选）
     * @param onKeyboardHidden 键盘隐藏时的回调函数（可选）
     */
    fun View.addKeyboardListener(
        targetView: View,
        onKeyboardShown: (() -> Unit)? = null,
        onKeyboardHidden: (() -> Unit)? = null
    ) {
        viewTreeObserver.addOnGlobalLayoutListener {
            adjustScrollForKeyboard(this, targetView, onKeyboardShown, onKeyboardHidden)
        }
    }

    private fun adjustScrollForKeyboard(
        scrollView: View,
        targetView: View,
        onKeyboardShown: (() -> Unit)?,
        onKeyboardHidden: (() -> Unit)?
    ) {
        val rect = Rect()
        scrollView.getWindowVisibleDisplayFrame(rect)  // 获取可视区域

        val screenHeight = scrollView.rootView.height  // 根视图高度
        val keypadHeight = screenHeight - rect.bottom  // 计算键盘的高度

        if (keypadHeight > screenHeight / 4) {  // 键盘弹出
            val location = IntArray(2)
            targetView.getLocationInWindow(location)
            val targetTop = location[1]  // 获取 targetView 的顶部位置

            // 自动滚动到 targetView 的底部
            val scrollY = targetTop + targetView.height - rect.bottom
            scrollView.scrollTo(0, scrollY)  // 滚动视图内容

            // 触发键盘弹出回调
            onKeyboardShown?.invoke()
        } else {  // 键盘隐藏
            onKeyboardHidden?.invoke()

            scrollView.scrollTo(0, 0)  // 恢复滚动状态
        }
    }
