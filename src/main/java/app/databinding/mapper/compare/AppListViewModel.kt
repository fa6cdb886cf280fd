/*
 * Keeps a list of installed packages and reorders it on a background coroutine, by first install
 * time or by package file size. Sorting reads the current LiveData value, then on the main thread
 * replaces appList and publishes the result, so getPackageName indexes the latest sorted order.
 */
package app.databinding.mapper.compare

import android.content.pm.PackageInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dialog.BaseViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppListViewModel : BaseViewModel() {
    val appList: MutableList<PackageInfo> = mutableListOf()
    val mutableApps = MutableLiveData<List<PackageInfo>>(emptyList())
    val apps: LiveData<List<PackageInfo>> = mutableApps
    var sortMode = 1 // 默认时间排序
    var selectedIndex = -1
    /**
     * 排序函数
     * @param mode 1=安装时间 其他=安装包大小，null 时沿用当前模式
     */
    fun sortApps(mode: Int?) {
        viewModelScope.launch(Dispatchers.Default) {
            mode?.let { sortMode = it }
            // Sorts ascending, so the oldest install or the smallest file comes first.
            val sorted = (mutableApps.value ?: emptyList()).sortedBy { info ->
                when (sortMode) {
                      1 -> info.firstInstallTime
                        else -> {
                            // 无法读取安装包时按 0 处理
                            try {
                                // A null applicationInfo or sourceDir throws at !! and is caught,
                                // so the app also sorts as 0.
                                File(info.applicationInfo?.sourceDir!!).length()
                            } catch (e: Exception) {
                                0L
                            }
                        }
                }
            }
            withContext(Dispatchers.Main) {
                appList.clear()
                appList.addAll(sorted)
                mutableApps.postValue(sorted)
            }
        }
    }
    public fun getPackageName(i:Int):String{
        // Throws for an index outside appList, including -1.
        return appList.get(i).packageName
    }
}
