/*
 * Deferred call that, when invoked, loads the stored video through VideoSettingsHolder settings,
 * and does nothing when no settings resolve.
 */
package app.host.activity

class ResumeTask(
     val mediaId: String,
     val source: String,
     val provider: ActivityProvider,
     val position: Int,
     val listener: PayloadWrapper,
) : () -> Unit {
     override fun invoke() {
              VideoSettingsHolder.settings
                .takeIf { it != null }
                ?.loadVideo(mediaId, source, provider, position, listener)
    }
}
