/*
 * Sorts and buckets a storage scan's results into three groups by file extension, and publishes a
 * flat list for display in which each group header is followed by its entries. loadFiles starts
 * the scan on the IO dispatcher with this view model as the listener. onFinish then rebuilds the
 * three entry lists, resets each header and calls updateGroup on it, which flips the header's
 * enabled flag, sets its total and rebuilds the list. progress carries stage numbers: 1 after the
 * scan call returns and 2 at the end of onFinish.
 */
package app.files.viewmodel

import app.lib.adapter.base.multi.entity.LevelProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding.mapper.BaseViewModel
import app.cache.worker.BackgroundCache
import app.cleanup.FileEntry
import app.cleanup.FileEntryFilter
import app.cleanup.FileScanListener
import app.codec.StringDecoder
import app.feature.settings.model.ConfigGroup
import app.feature.settings.model.ConfigItem
import com.strings.codec.core.TextDecoder
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FileCategoryViewModel : BaseViewModel(), FileScanListener {

    /**
     * Stage value: publishStage sets it on the main thread, and onFinish posts 2 with postValue.
     */
    val progress = MutableLiveData<Int>()
    val statusText = MutableLiveData<String>()

    internal var photoGroup = ConfigItem(StringDecoder.decode(byteArrayOf(),32))
    internal var videoGroup = ConfigItem(TextDecoder.decode(byteArrayOf(),136))
    internal var audioGroup = ConfigItem(TextDecoder.decode(byteArrayOf(),61))

    /**
     * Entry lists for each group. onFinish clears and refills them, and rebuildItems places each
     * one after its header.
     */
    internal val photoFiles = ArrayList<ConfigGroup>()
    internal val videoFiles = ArrayList<ConfigGroup>()
    internal val audioFiles = ArrayList<ConfigGroup>()

    /**
     * Working buffer that rebuildItems reuses; only copies of it are published.
     */
    private val shownItems = ArrayList<LevelProvider>()
    val itemsLiveData = MutableLiveData<List<LevelProvider>>()

    override fun onStart() {
    }

    override fun onItem(item: FileEntry) {
    }

    fun publishStage(stage: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            progress.value = stage
        }
    }

    override fun onFinish(files: List<FileEntry>) {
        // Sorts with InitialLetterMapper first and DigitStartPredicate as the tie-breaker, so each
        // bucket keeps that order.
        val files2: List<FileEntry> = files
            .sortedWith(compareBy<FileEntry>(InitialLetterMapper, DigitStartPredicate))

        photoGroup.visible = true
        videoGroup.visible = true
        audioGroup.visible = true

        // Headers start disabled with a zero total so that the updateGroup calls below flip them
        // to enabled and fill in the sums.
        photoGroup.enabled = false
        videoGroup.enabled = false
        audioGroup.enabled = false

        photoGroup.value = 0L
        videoGroup.value = 0L
        audioGroup.value = 0L

        photoFiles.clear()
        videoFiles.clear()
        audioFiles.clear()

        // Matches on the end of the whole name without regard to case. A name matching lists from
        // more than one category lands in every matching bucket.
        photoFiles += files2.filter { file ->
            photoExtensions.any { file.name.endsWith(it, ignoreCase = true) }
        }.map { file -> ConfigGroup(file.name, file.length, false, file) }

        videoFiles += files2.filter { file ->
            videoExtensions.any { file.name.endsWith(it, ignoreCase = true) }
        }.map { file -> ConfigGroup(file.name, file.length, false, file) }

        audioFiles += files2.filter { file ->
            audioExtensions.any { file.name.endsWith(it, ignoreCase = true) }
        }.map { file -> ConfigGroup(file.name, file.length, false, file) }

        // Each call also runs rebuildItems, so the list is posted again after every header change.
        updateGroup(photoGroup)
        updateGroup(videoGroup)
        updateGroup(audioGroup)

        rebuildItems()

        progress.postValue(2)
    }

    fun rebuildItems() {
        shownItems.clear()

        shownItems.add(photoGroup)
        if (photoGroup.visible) shownItems += photoFiles

        shownItems.add(videoGroup)
        if (videoGroup.visible) shownItems += videoFiles

        shownItems.add(audioGroup)
        if (audioGroup.visible) shownItems += audioFiles

        // Posts a copy so that a later clear or add on the buffer cannot change a list already
        // handed to observers. postValue allows this to run off the main thread.
        itemsLiveData.postValue(ArrayList(shownItems))
    }

    fun loadFiles() {
        if (BackgroundCache.instance == null) BackgroundCache.instance = BackgroundCache()
        BackgroundCache.instance!!
        val exts: List<String> = categories.categories.flatMap { cat -> cat.extensions }
        // The filter sees the combined extensions from every category; the split into groups
        // happens later in onFinish.
        val filter: FileEntryFilter = Categories.ExtensionFilter(exts)

        // Scan storage in the background for files with any known extension
        viewModelScope.launch(Dispatchers.IO) {
            CleanerFiles.scanFiles(
                startDir = StorageUtils.rootDir(),
                fileFilter = filter,
                dirFilter = { _ -> true },
                listener = this@FileCategoryViewModel
            )

            // Runs only after scanFiles returns, from the IO coroutine, so the stage update is
            // sent to the main thread.
            publishStage(1)
        }
    }

    /**
     * Toggles a group. The first branch whose label equals group.label is used, and a label
     * matching none changes nothing but still rebuilds the list. For example, a disabled photo
     * header with entries valued 100 and 250 becomes enabled with value 350, and a second call
     * makes it disabled with value 0.
     */
    fun updateGroup(group: ConfigItem) {
        when (group.label) {
            photoGroup.label -> {
                photoGroup = group.copy(
                    value = if (!group.enabled) photoFiles.sumOf { it.value } else 0L,
                    enabled = !group.enabled
                )
                // Keeps each entry's flag in step with the new header state.
                photoFiles.forEach { it.enabled = photoGroup.enabled }
            }

            videoGroup.label  -> {
                videoGroup = group.copy(
                    value = if (!group.enabled) videoFiles.sumOf { it.value } else 0L,
                    enabled = !group.enabled
                )
                videoFiles.forEach { it.enabled = videoGroup.enabled }
            }

            audioGroup.label -> {
                audioGroup = group.copy(
                    value = if (!group.enabled) audioFiles.sumOf { it.value } else 0L,
                    enabled = !group.enabled
                )
                audioFiles.forEach { it.enabled = audioGroup.enabled }
            }
        }
        rebuildItems()
    }


    internal class Categories {
        data class Category(
            val name: String,
            val extensions: List<String>
        )

        /**
         * A getter, so every access builds a new list. The companion reads it by position, so the
         * order of these three entries matters.
         */
        val categories: ArrayList<Category> get() = arrayListOf(
            Category(
                name = StringDecoder.decode(byteArrayOf(),218),
                extensions = listOf(),
            ),
            Category(
                name = TextDecoder.decode(byteArrayOf(),50),
                extensions = listOf(
                    TextDecoder.decode(byteArrayOf(),114),
                    TextDecoder.decode(byteArrayOf(),112),
                    StringDecoder.decode(byteArrayOf(),102),
                    TextDecoder.decode(byteArrayOf(),189),
                    StringDecoder.decode(byteArrayOf(),237),
                    TextDecoder.decode(byteArrayOf(),39),
                    TextDecoder.decode(byteArrayOf(),160),
                ),
            ),
            Category(
                name = TextDecoder.decode(byteArrayOf(),218),
                extensions = listOf(TextDecoder.decode(byteArrayOf(),79)),
            ),
        )


        data class ExtensionFilter(val extensions: List<String>) : FileEntryFilter {
            override fun accept(file: FileEntry): Boolean {
                // The lowercased extension must equal a list entry exactly, so only lowercase
                // entries can ever match here, unlike the case-insensitive matching in onFinish.
                val name: String = file.extension.lowercase(Locale.ROOT)
                return extensions.contains(name)
            }
        }
    }


    companion object {
        private val categories: Categories = Categories()

        /**
         * Read once when the companion is initialized, by index 0, 1 and 2 of the category list.
         */
        private val photoExtensions: List<String> =
            categories.categories[0].extensions
        private val videoExtensions: List<String> =
            categories.categories[1].extensions
        private val audioExtensions: List<String> =
            categories.categories[2].extensions
    }
}
