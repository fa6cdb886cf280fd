/*
 * Forwards each line to the AppLog tagged logger named by a StringDecoder prefix plus the given
 * tag; type 4 goes to infoLine, any other type to wtfLine.
 */
package app.network.interceptor;

import app.network.log.AppLog;
import com.app.text.codec.StringDecoder;

public class DefaultRequestLogger implements RequestLogger {
    @Override
    public void log(int type, String tag, String msg) {
        AppLog.TaggedLogger logger = AppLog.getTagLogger(
                StringDecoder.decode(new byte[]{}, 29)
                        + tag);
        switch (type) {
            case 4:
                logger.infoLine(msg);
                break;
            default:
                logger.wtfLine(msg);
        }

    }
}
