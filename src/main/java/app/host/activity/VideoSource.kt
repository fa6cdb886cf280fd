package app.host.activity

import androidx.lifecycle.Lifecycle

/** The video loader ([VideoLoader]) as [VideoSettingsHolder] looks it up, with the feed form a page shows its video items in. */
interface VideoSource : VideoLoader {
    /** Shows the feed's video items titled [title] under [label] in the page that [provider] hosts. */
    fun addVideoItemsV2(lifecycle: Lifecycle, title: String, label: String, provider: ActivityProvider, onDone: () -> Unit)
}
