/*
 * Writes each report to the log through a BaseLogger taken from the hub under
 * ChannelSender.LOG_TAG. Numbered reports log their code as decimal text, such as 42 as "42", at
 * warn, error or info level, and send logs its description at info level.
 */
package app.messaging

import app.logging.LoggerHolder

/** The default sender, until an analytics reporter is registered: writes each report to the log. */
class ReportSender : ReportListener {
    private val logger = LoggerHolder.getInstance().withTag(ChannelSender.LOG_TAG)

    override fun reportWithExtras(description: String, extras: Map<String, String>) {
        // The description takes the tag position here, and the message is the map's toString text,
        // for example {a=1}.
        logger.info(description, extras.toString())
    }

    override fun reportWarning(code: Int) {
        logger.warn(ChannelSender.LOG_TAG, code.toString())
    }

    override fun reportError(code: Int) {
        logger.error(ChannelSender.LOG_TAG, code.toString())
    }

    override fun reportInfo(code: Int) {
        logger.info(ChannelSender.LOG_TAG, code.toString())
    }

    override fun send(description: String) {
        logger.info(ChannelSender.LOG_TAG, description)
    }
}
