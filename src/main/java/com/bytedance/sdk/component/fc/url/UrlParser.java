/*
 * Extracts the query part of a URL into a JSONObject of decoded name/value strings. It returns an
 * empty object when there is no question mark or when any step throws.
 */
package com.bytedance.sdk.component.fc.url;

import guard.runtime.text.codec.impl.StringDecoder;

import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class UrlParser {

    public static JSONObject parseQuery(String url) {
        JSONObject query = new JSONObject();
        try {
            String charset = StringDecoder.decode(new byte[]{}, 2);
            int index = url.indexOf('?');
            if(index == -1)
                return query;
            String queryStr = url.substring(index + 1);
            Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, 7));
            Matcher matcher = pattern.matcher(queryStr);
            // Each regex match supplies a name in group 1 and a value in group 2, both
            // URL-decoded. A repeated name keeps only its last value.
            while (matcher.find()) {
                query.put(URLDecoder.decode(matcher.group(1), charset), URLDecoder.decode(matcher.group(2), charset));
            }
        }catch (Throwable e) {
        }
        return query;
    }
}
