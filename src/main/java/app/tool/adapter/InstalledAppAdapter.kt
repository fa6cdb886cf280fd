/*
 * Binds installed-package entries to a data-binding list row showing label, icon, install date and
 * APK size. Items arrive as Any and are cast to PackageInfo, so any other item type throws
 * ClassCastException in convert. One PackageManager, taken from the application, is shared by
 * every row.
 */
package app.tool.adapter

import adapter.base.item.BaseItemAdapter2
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.base.FragmentFactory
import app.ui.binding2.ImageTextBinding
import app.ui.helper.formatBytes
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mykj.mjqlzs.R
import com.strings.codec.core.StringDecoder
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class InstalledAppAdapter() :
    BaseItemAdapter2<Any, BaseDataBindingHolder<ImageTextBinding>>(R.layout.wbg) {

    /**
     * Fetched on first access and then reused for each later bind.
     */
    val packageManager: Lazy<PackageManager> = lazy {
        FragmentFactory.getApplication().packageManager
    }

    override fun convert(holder: BaseDataBindingHolder<ImageTextBinding>, item: Any) {

        val holder = holder as BaseDataBindingHolder<*>
        val item = item as PackageInfo

        (holder.dataBinding as ImageTextBinding?)?.let {
            // Requires applicationInfo to be non-null, or !! throws.
            it.titleView.text =  item.applicationInfo!!.loadLabel(packageManager.value)
            it.imageView.setImageDrawable(item.applicationInfo!!.loadIcon(packageManager.value))
            // Decoded prefix text followed by firstInstallTime, formatted with a decoded pattern
            // in the default locale.
            it.detailView.text = StringDecoder.decode(
                byteArrayOf(),
                15
            ) + SimpleDateFormat(
                StringDecoder.decode(
                    byteArrayOf(), 185
                ), Locale.getDefault()
            ).format(Date(item.firstInstallTime))
            // Size of the file at sourceDir; a missing file gives 0 from length, and an exception
            // such as from a null path is also mapped to 0.
            it.nameView.text = formatBytes(
                try {
                    File(item.applicationInfo?.sourceDir).length()
                } catch (e: java.lang.Exception) {
                    0L
                }
            ).toString()
        }
    }


}
