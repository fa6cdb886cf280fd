/*
 * Reads an installed package's signing certificates through PackageManager, digests each one with
 * a MessageDigest algorithm and renders the digest as uppercase two-digit hex bytes joined by a
 * separator. The three algorithm names are decoded once when the object initialises and are
 * exposed through getters. computeSignatureHashes turns a package into a list with one formatted
 * hash per signature. The getHash wrappers reduce that list to its first entry or an empty string.
 */
package app.recents.state

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import app.codec.StringDecoder
import com.strings.codec.text.TextDecoder
import java.security.MessageDigest
import java.util.Locale

object SignatureHelper {
    /**
     * These decoded names serve both as MessageDigest algorithm names and as the values
     * computeSignatureHashes compares its argument against.
     */
    private val algorithmA = StringDecoder.decode(byteArrayOf(), 127)
    private val algorithmB = TextDecoder.decode(byteArrayOf(), 127)
    private val algorithmC = TextDecoder.decode(byteArrayOf(), 170)
    private val cache = hashMapOf<String, ArrayList<String>>()

    /**
     * Returns null instead of throwing when the lookup fails, for example when the package is not
     * installed, so callers only need a null check.
     */
    private fun getSignatures(context: Context, packageName: String): Array<Signature>? {
        var signatures: Array<Signature>? = null

        try {
            signatures = context.packageManager.getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES).signatures
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return signatures
    }

    /**
     * Each digest byte becomes two uppercase hex digits followed by the decoded separator; any
     * exception, such as an unknown algorithm name, leaves the decoded fallback string as the
     * result.
     */
    private fun computeColonHex(signature: Signature, algorithm: String): String {
        val signatureBytes = signature.toByteArray()
        val fallback = TextDecoder.decode(byteArrayOf(), 46)
        var str = fallback
        try {
            val messageDigest = MessageDigest.getInstance(algorithm)
            if (messageDigest != null) {
                val digest = messageDigest.digest(signatureBytes)
                val currentSignature = StringBuilder()
                // For example, byte 0x0A gives 10 or 256 = 266, hex "10a", substring "0a", then
                // "0A"; byte -1 gives 255 or 256 = 511, hex "1ff", then "FF".
                for (b in digest) {
                    // Setting bit 8 keeps a leading zero, so each byte yields exactly two hex digits
                    val ch = Integer.toHexString(b.toInt() and 255 or 256).substring(1, 3)!!.uppercase(Locale.getDefault())
                    currentSignature.append(ch).append(TextDecoder.decode(byteArrayOf(), 216))
                }
                // Drop the trailing separator
                str = currentSignature.substring(0, currentSignature.length - 1).toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return str
    }

    private fun computeHex(signature: Signature, algorithm: String): String {
        val signatureBytes = signature.toByteArray()
        val fallback = TextDecoder.decode(byteArrayOf(), 94)
        var str = fallback
        try {
            val messageDigest = MessageDigest.getInstance(algorithm)
            if (messageDigest != null) {
                val digest = messageDigest.digest(signatureBytes)
                val currentSignature = StringBuilder()
                for (b in digest) {
                    currentSignature.append(Integer.toHexString(b.toInt() and 255 or 256).substring(1, 3))
                }
                str = currentSignature.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return str
    }

    /**
     * Callers can pass this name back to computeSignatureHashes to select the matching branch.
     */
    fun getAlgorithmB(): String {
        return algorithmB
    }

    /**
     * Yields the first signature's hash, or an empty string when the context or algorithm is
     * missing or no signatures were found.
     */
    fun getHashB(context: Context, packageName: String): String {
        val hash = computeSignatureHashes(context, packageName, algorithmB)
        return if (hash == null) "" else if (hash.size == 0) "" else (hash[0])
    }

    /**
     * Returns null only for a null context or algorithm; otherwise it returns a list, empty when
     * the package has no readable signatures.
     */
    fun computeSignatureHashes(context: Context?, packageName: String, algorithm: String?): ArrayList<String>? {
        if (context == null || algorithm == null) {
            return null
        }

        if (cache[packageName] != null) {
            return cache[packageName]
        }

        val hashes = arrayListOf<String>()
        try {
            val signatures = getSignatures(context, packageName)
            if (signatures != null) {
                for (signature in signatures) {
                    // The match is by string equality; an algorithm outside the three known names
                    // adds a decoded placeholder string for every signature instead of a digest.
                    val hash: String = if (algorithmA == algorithm) {
                        computeColonHex(signature, algorithmA)
                    } else if (algorithmB == algorithm) {
                        computeColonHex(signature, algorithmB)
                    } else if (algorithmC == algorithm) {
                        computeColonHex(signature, algorithmC)
                    } else {
                        TextDecoder.decode(byteArrayOf(), 101)
                    }
                    hashes.add(hash)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        cache[algorithm] = hashes
        return hashes
    }

    fun getHashA(context: Context, packageName: String): String {
        val hash = computeSignatureHashes(context, packageName, algorithmA)
        return if (hash == null) "" else if (hash.size == 0) "" else (hash[0])
    }

    fun getAlgorithmA(): String {
        return algorithmA
    }

    fun getAlgorithmC(): String {
        return algorithmC
    }

    fun getHashC(context: Context, packageName: String): String {
        val hash = computeSignatureHashes(context, packageName, algorithmC)
        return if (hash == null) "" else if (hash.size == 0) "" else (hash[0])
    }
}
