/*
 * Task that, once ready, takes the head entry from the shared MessageQueue singleton and posts its
 * type to the queue's status LiveData. It is ready only while keep-alive is on and the item list
 * is non-empty.
 */
package ads.tasks

import app.ads.controller.MessageQueue
import app.init.task.BaseTask
import app.util.strings.codec.core.impl.TextDecoder
import com.stringguard.runtime.codec.StringDecoder

/**
 * 从消息队列取出元素并同步其状态的任务
 */
class StateSyncTask : BaseTask() {

    override fun getTag(): String {
        return StringDecoder.decode(byteArrayOf(), 223)
    }

    override suspend fun checkReadySuspend(): Boolean {
        // 取出首个元素，发布它的类型
        val messageQueue = MessageQueue.getInstance()
        val first = messageQueue.pollEntry()
        // A null poll posts nothing; the method returns true either way.
        if (first != null) {
            messageQueue.getStatusLiveData().postValue(first.entry.type)
        }
        return true
    }

    override fun isReady(): Boolean {
        val messageQueue = MessageQueue.getInstance()
        return messageQueue.getKeepAlive() && messageQueue.getItems().isNotEmpty()
    }

    override fun getDelayMillis(index: Int): Long {
        // The index is ignored, so every attempt waits the queue's current timeout.
        return MessageQueue.getInstance().getTimeoutMillis()
    }

    companion object {
        @JvmField
        val NAME: String = TextDecoder.decode(byteArrayOf(), 75)
    }

}
