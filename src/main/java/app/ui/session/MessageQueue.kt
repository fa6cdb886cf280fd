/*
 * Wraps a ConcurrentLinkedQueue as first-in-first-out storage that several threads can share.
 * enqueue and append both add at the tail, poll takes from the head, and contains and remove look
 * up items by equality.
 */
package app.ui.session

import app.codec.StringDecoder
import java.util.concurrent.ConcurrentLinkedQueue

class MessageQueue<T> {
    private val queue: ConcurrentLinkedQueue<T>
    fun hasItems(): Boolean {
        return queue.size > 0
    }

    fun enqueue(t: T) {
        queue.add(t)
    }

    fun poll(): T {
        return queue.poll()
    }

    fun count(): Int {
        return queue.size
    }

    fun append(t: T) {
        queue.add(t)
    }

    fun contains(t: T): Boolean {
        return queue.contains(t)
    }

    fun remove(t: T): Boolean {
        return queue.remove(t)
    }

    init {
        queue = ConcurrentLinkedQueue()
    }

    companion object {
        @JvmField
        val DEFAULT_TAG = StringDecoder.decode(ByteArray(0), 168)
    }
}
