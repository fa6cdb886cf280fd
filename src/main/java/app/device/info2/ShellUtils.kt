/*
 * Runs a shell command through Runtime.exec and returns its output as one string, substituting a
 * default when the output is empty. getInfo calls readBuildProp, which passes a command argument
 * and a default to execOrDefault; that builds the full command with AppUtils and hands it to
 * execCommand.
 */
package app.device.info2

import app.util3.AppUtils
import com.alvotec.strings.core.StringDecoder
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object ShellUtils {
    private fun readBuildProp() : String {
        return execOrDefault(StringDecoder.decode(byteArrayOf(), 76), StringDecoder.decode(byteArrayOf(), 30))
    }

    private fun execCommand(prop: String): String {
        val outPut = StringBuffer()
        try {
            val process = Runtime.getRuntime().exec(prop)
            val br = BufferedReader(InputStreamReader(process.inputStream))
            while (true) {
                val line = br.readLine() ?: break
                // Lines are joined with no separator, since readLine strips line endings.
                outPut.append(line)
            }
            return outPut.toString()
        } catch (e: IOException) {
            e.printStackTrace()
            // An IOException yields an empty string, which execOrDefault replaces with its
            // default.
            return ""
        }
    }
    private fun execOrDefault(prop: String, defaultValue: String): String {
        val result = execCommand(AppUtils.appendDecodedStrBuild(byteArrayOf(), 178, StringBuilder(), prop))
        return if (result.isEmpty()) defaultValue else result
    }

    fun getInfo() : String {
        return readBuildProp()
    }
}
