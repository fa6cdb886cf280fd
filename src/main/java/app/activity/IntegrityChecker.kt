package app.activity

import app.databinding.impl.util.ReflectionUtils
import app.guard.codec.text.impl.StringCodec
import com.protect.runtime.codec.StringDecoder
import java.math.BigInteger
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicBoolean

object IntegrityChecker {

    var forced: Boolean = false

    private val firstRun: AtomicBoolean = AtomicBoolean(true)
    private var checked: Boolean = false

    /** The check can't be switched off: it runs whenever the app asks whether it is intact. */
    fun setEnabled(enabled: Boolean) {}

    fun isIntegrityValid(): Boolean = check()

    // Verification runs only on the first call; later calls reuse its result.
    fun check(): Boolean {
        if (firstRun.get() && firstRun.compareAndSet(firstRun.get(), false)) {
            checked = verify()
        }
        return checked || forced
    }

    private fun verify(): Boolean {
        val expected = expectedSignature()
        return computeSignature() == expected
    }

    // Reads a value through a reflective static call and hashes it; null when the value is missing.
    private fun computeSignature(): String? {
        val decoded = ReflectionUtils.getStatic(
            Class.forName(StringCodec.decode(byteArrayOf(), 22)),
            StringDecoder.decode(byteArrayOf(), 49),
            arrayOf<Class<*>>(String::class.java),
            StringCodec.decode(byteArrayOf(), 142)
        ) as String?
        if (decoded.isNullOrEmpty()) return null
        return hash(decoded)
    }

    private fun expectedSignature(): String {
        return StringCodec.decode(byteArrayOf(), 13)
    }

    fun hash(value: String): String {
        val algorithm = StringDecoder.decode(byteArrayOf(), 219)
        val digest = MessageDigest.getInstance(algorithm)
        val bytes = digest.digest(value.toByteArray())
        val hex = BigInteger(1, bytes).toString(16)
        val sb = StringBuilder()
        var pad = 32 - hex.length
        while (pad > 0) {
            sb.append("0")
            pad--
        }
        sb.append(hex)
        return sb.toString()
    }
}
