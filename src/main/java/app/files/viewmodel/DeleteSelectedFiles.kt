package app.files.viewmodel

import app.codec.text.decoder.core.StringDecoder
import kotlinx.coroutines.delay

/**
 * 删除所选文件Lambda
 */
suspend fun FileCategoryViewModel.DeleteSelectedLambda() {
    val startMs = System.currentTimeMillis()
    val selP = photoFiles.filter { it.enabled }
    val selV = videoFiles.filter { it.enabled }
    val selA = audioFiles.filter { it.enabled }
    if (selP.isEmpty() && selV.isEmpty() && selA.isEmpty()) {
        statusText.postValue(StringDecoder.decode(byteArrayOf(), 230))
        return
    }
    publishStage(3)
    selP.forEach { it.config.delete() }
    selV.forEach { it.config.delete() }
    selA.forEach { it.config.delete() }

    // 让删除过程至少持续1500毫秒
    val cost = 1500 - (System.currentTimeMillis() - startMs)
    delay(cost)

    publishStage(4)
}
