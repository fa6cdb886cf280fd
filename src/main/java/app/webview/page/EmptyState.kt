/*
 * Holds one nullable string; toString wraps it between a decoded prefix and a closing parenthesis.
 */
package app.webview.page

import app.codec.StringDecoder

/**
 * 空状态
 */
data class EmptyState(val dummy: String?) {

    override fun toString(): String {
        return  StringDecoder.decode(byteArrayOf(), 144) + this.dummy + ")"
    }

}
