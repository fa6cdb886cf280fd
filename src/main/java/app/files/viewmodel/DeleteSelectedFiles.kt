/*
 * Deletes the enabled photo, video and audio entries between stages 3 and 4; with none selected,
 * it posts a status text instead.
 */
package app.files.viewmodel

import app.codec.text.decoder.core.StringDecoder
import kotlinx.coroutines.delay

/**
 * 删除所选文件
 */
suspend fun FileCategoryViewModel.deleteSelectedFiles() {
    val startMs = System.currentTimeMillis()
    val selectedPhotos = photoFiles.filter { it.enabled }
    val selectedVideos = videoFiles.filter { it.enabled }
    val selectedAudios = audioFiles.filter { it.enabled }
    if (selectedPhotos.isEmpty() && selectedVideos.isEmpty() && selectedAudios.isEmpty()) {
        statusText.postValue(StringDecoder.decode(byteArrayOf(), 230))
        return
    }
    publishStage(3)
    selectedPhotos.forEach { it.config.delete() }
    selectedVideos.forEach { it.config.delete() }
    selectedAudios.forEach { it.config.delete() }

    // 让删除过程至少持续1500毫秒
    val cost = 1500 - (System.currentTimeMillis() - startMs)
    // If deleting took 400 ms, cost is 1100 and the wait tops up to 1500; a negative cost makes
    // delay return at once.
    delay(cost)

    publishStage(4)
}
