/*
 * Runs an external command through the Java runtime and returns its whole standard output as one
 * string; an IOException is printed and yields an empty string.
 */
package app.recents.state

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object ShellCommand {

    fun runCommand(command: String): String {

        val output = StringBuffer()

        try {
            val process = Runtime.getRuntime().exec(command)

            val reader = BufferedReader(InputStreamReader(process.inputStream))

            var line: String?
            while (true) {
                line = reader.readLine()
                if (line != null)
                    // Line terminators are not re-added, so successive output lines run together.
                    output.append(line)
                else
                    break
            }

            return output.toString()

        } catch (ex: IOException) {
            ex.printStackTrace()
        }

        return ""
    }

}
