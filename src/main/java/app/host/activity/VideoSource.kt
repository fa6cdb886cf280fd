package app.host.activity

import androidx.lifecycle.Lifecycle

/** The video feed service that a page shows its video items through ([VideoSettingsHolder] looks it up). */
interface VideoSource {
    val videoId: String?
    val videoUrl: String?
    val videoName: String?
    val videoType: String?

    /** Shows the feed's video items titled [title] under [label] in the page that [provider] hosts. */
    fun addVideoItemsV2(lifecycle: Lifecycle, title: String, label: String, provider: ActivityProvider, onDone: () -> Unit)
}
