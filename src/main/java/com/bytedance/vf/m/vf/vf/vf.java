/*
 * Rewrites a URL so that selected query parameters travel in encrypted form. The public vf(String,
 * List) parses the query into an ordered multimap with vf(Uri, Map) and moves five named
 * parameters into a separate list. It then joins and encrypts them, Base64-encodes the result and,
 * depending on the flags of the static vf_2 instance, adds it as a query parameter, to the
 * caller's extension list, or both. The rest of the query is then re-encoded and the URL rebuilt
 * from its parts; on any failure, or when no vf_2 is set, the input URL comes back unchanged.
 */
package com.bytedance.vf.m.vf.vf;

import guard.runtime.strings.cipher.impl.StringDecoder;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.embedapplog.util.TTEncryptUtils;
import com.bytedance.sdk.component.utils.n;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class vf {
    /**
     * Supplies the three switches consulted during rewriting; while it is null the rewrite is
     * skipped entirely.
     */
    private static vf_2 vf = null;
    /**
     * When true, vf(String, List) returns its input without rewriting.
     */
    private static boolean s = false;


    /**
     * extensionFields may be null; when it is not and vf_2.s() is true, one pair is appended to it
     * as a side effect of the rewrite.
     */
    public static String vf(String url, List<android.util.Pair<String, String>> extensionFields) {
        if (android.text.TextUtils.isEmpty(url)) return url;
        if (vf == null) return url;
        if (s) return url;
        byte[] encrypt = null;

        // LinkedHashMap keeps the parameters in first-seen order, so untouched parameters keep
        // their original sequence in the rebuilt query.
        LinkedHashMap<String, List<String>> queries = new LinkedHashMap<String, List<String>>();
        try {
            Uri uri = Uri.parse(url);
            vf(uri, queries);
            // parameters that are moved into the encrypted value
            List<android.util.Pair<String, List<String>>> keyParams = new LinkedList<android.util.Pair<String, List<String>>>();
            // Each call moves one named parameter, if present, from queries into keyParams; absent
            // names are skipped, so keyParams holds zero to five entries in the order of these
            // calls.
            vf(queries, keyParams, com.shield.codec.text.TextDecoder.decode(new byte[]{}, 118));
            vf(queries, keyParams, StringDecoder.decode(new byte[]{}, 253));
            vf(queries, keyParams, StringDecoder.decode(new byte[]{}, 58));
            vf(queries, keyParams, StringDecoder.decode(new byte[]{}, 32));
            vf(queries, keyParams, com.shield.codec.text.TextDecoder.decode(new byte[]{}, 63));
            // Joined without URL encoding; an empty result means none of the names were present,
            // and the URL is returned as is.
            String encryptCode = vf(keyParams, false, com.shield.codec.text.TextDecoder.decode(new byte[]{}, 54));
            if (TextUtils.isEmpty(encryptCode)) return url;
            byte[] temp = encryptCode.getBytes();
            // A null result from the encryption is treated as failure and also leaves the URL
            // unchanged.
            encrypt = TTEncryptUtils.a(temp, temp.length);
            if (encrypt == null) return url;
            // Flag 2 is Base64.NO_WRAP, so the encoded text contains no line breaks.
            encryptCode = Base64.encodeToString(encrypt, 2);
            List<android.util.Pair<String, List<String>>> finalParams = new LinkedList<android.util.Pair<String, List<String>>>();

            // Added before the remaining parameters, so the encrypted value becomes the first
            // entry of the new query.
            if (vf.vf()) {
                List<String> encryptList = new LinkedList<>();
                encryptList.add(encryptCode);
                finalParams.add(new android.util.Pair<String, List<String>>(StringDecoder.decode(new byte[]{}, 30)
                        , encryptList));
            }

            if (vf.s()) {
                if (extensionFields != null) {
                    // The extension value is the Base64 text passed through URLEncoder, not the
                    // raw Base64 string.
                    extensionFields.add(new android.util.Pair<String, String>(StringDecoder.decode(new byte[]{}, 46)
                            , vf(encryptCode, com.shield.codec.text.TextDecoder.decode(new byte[]{}, 145))));
                }
            }

            // Whatever was not moved out above (or everything, when vf_2.m() keeps originals)
            // follows in map order.
            if (!queries.isEmpty()) {
                Iterator<Map.Entry<String, List<String>>> iterator = queries.entrySet().iterator();
                while(iterator.hasNext()) {
                    Map.Entry<String, List<String>> entry = iterator.next();
                    if (entry != null) {
                        finalParams.add(new android.util.Pair<String, List<String>>(entry.getKey(),
                                entry.getValue()));
                    }
                }
            }

            // If finalParams is empty, query is an empty string, and the rebuilt URL still ends
            // with the query marker.
            String query = vf(finalParams, true, StringDecoder.decode(new byte[]{}, 254));
            // Host and port are passed separately, so a user-info part of the original authority
            // is not carried over, and a missing port (-1) is left out.
            return vf(uri.getScheme(), uri.getHost(), uri.getPort(), uri.getPath(), query, uri.getFragment()).toString();
        } catch (Throwable e) {
            n.vf(e);
        }

        return url;
    }

    /**
     * Returns true only when name is non-empty, list is non-null and the parameter exists; the
     * value list added is the same list object stored in params. When vf_2.m() is true the
     * parameter also stays in params, so it appears both encrypted and in plain form.
     */
    private static boolean vf(Map<String, List<String>> params, List<android.util.Pair<String, List<String>>> list, String name) throws UnsupportedEncodingException {
        if (TextUtils.isEmpty(name)) {
            return false;
        } else if (list == null) {
            return false;
        } else {
            if (params.containsKey(name)) {
                list.add(new android.util.Pair<String, List<String>>(name, (List) params.get(name)));
                if (!vf.m()) {
                    params.remove(name);
                }

                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Fills queries with every value per decoded key; a null map leaves nothing to do, while a
     * null uri throws.
     */
    public static void vf(Uri uri, Map<String, List<String>> queries) throws IOException {
        if (uri == null) {
            throw new IOException(com.shield.codec.text.TextDecoder.decode(new byte[]{}, 58));
        } else if (queries == null) {
            // do nothing
        } else {
            try {
                String key = uri.getQuery();
                if (key != null) {
                    String[] prefix = key.split(StringDecoder.decode(new byte[]{}, 245));
                    int value;
                    if (prefix != null && prefix.length != 0) {
                        int count = prefix.length;

                        for (int i = 0; i < count; ++i) {
                            String pair = prefix[i];
                            // Each piece is split at the first occurrence of the second separator,
                            // so later occurrences stay part of the value.
                            int index = pair.indexOf(StringDecoder.decode(new byte[]{}, 202));
                            List<String> list;
                            // Repeated keys accumulate: two pieces with key k and values 1 and 2
                            // leave k mapped to [1, 2], and put on an existing key keeps its
                            // original position.
                            if (index >= 0) {
                                key = URLDecoder.decode(pair.substring(0, index), com.shield.codec.text.TextDecoder.decode(new byte[]{}, 207));
                                list = (List) queries.get(key);
                                if (list == null) {
                                    list = new LinkedList<>();
                                }

                                value = index + 1;
                                ((List) list).add(URLDecoder.decode(pair.substring(value), com.shield.codec.text.TextDecoder.decode(new byte[]{}, 41)));
                                queries.put(key, list);
                            } else {
                                pair = URLDecoder.decode(pair, StringDecoder.decode(new byte[]{}, 193));
                                list = (List) queries.get(pair);
                                if (list == null) {
                                    list = new LinkedList<String>();
                                }

                                ((List) list).add("");
                                queries.put(pair, (List) list);
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                // Any parsing or decoding failure is passed to n.vf and raised as an IOException,
                // which the caller's catch turns into returning the original URL.
                n.vf(e);
                throw new IOException(StringDecoder.decode(new byte[]{}, 105));
            }

        }
    }

    /**
     * Without an authority, neither scheme nor port is written, so the result starts with the
     * path.
     */
    private static Uri vf(String scheme, String authority, int port, String path, String query, String fragment) {
        StringBuilder sb = new StringBuilder();
        if (authority != null) {
            if (scheme != null) {
                sb.append(scheme);
                sb.append(com.shield.codec.text.TextDecoder.decode(new byte[]{}, 24));
            }

            sb.append(authority);
            if (port > 0) {
                sb.append(':').append(port);
            }
        }

        // A slash is added unless the path already begins with the decoded prefix string, so a
        // null path still yields a lone slash.
        if (path == null || !path.startsWith(StringDecoder.decode(new byte[]{}, 48))) {
            sb.append('/');
        }

        if (path != null) {
            sb.append(path);
        }

        // A null query or fragment omits its marker; an empty string still writes it.
        if (query != null) {
            sb.append('?').append(query);
        }

        if (fragment != null) {
            sb.append('#').append(fragment);
        }

        return Uri.parse(sb.toString());
    }

    /**
     * Pairs whose value list is null or empty contribute nothing, not even the key. The separator
     * is written only once the builder is non-empty, so none leads the result; the outer loop runs
     * once and returns when the iterator is exhausted.
     */
    private static String vf(List<android.util.Pair<String, List<String>>> params, boolean encode, String charset) {
        StringBuilder sb = new StringBuilder();
        Iterator pair = params.iterator();

        while (true) {
            while (pair.hasNext()) {
                android.util.Pair<String, List<String>> entry = (android.util.Pair) pair.next();
                String key = (String) (encode ? vf((String) entry.first, charset) : entry.first);
                List<String> values = (List) entry.second;
                if (values != null && values.size() > 0) {
                    Iterator valueIterator = values.iterator();

                    while (valueIterator.hasNext()) {
                        String value = (String) valueIterator.next();
                        // With encode false, key and values are written exactly as given, null
                        // values included.
                        if (encode) {
                            if (value != null) {
                                value = vf(value, charset);
                            } else {
                                value = "";
                            }
                        }

                        if (sb.length() > 0) {
                            sb.append(StringDecoder.decode(new byte[]{}, 167));
                        }

                        sb.append(key);
                        guard.runtime.builder.text.TextJoiner.append(new byte[]{61}, 120, sb, value);
                    }
                }
            }

            return sb.toString();
        }
    }

    /**
     * A null charset falls back to a fixed default name; an unsupported charset becomes an
     * unchecked IllegalArgumentException.
     */
    private static String vf(String value, String charset) {
        try {
            return URLEncoder.encode(value, charset == null ? StringDecoder.decode(new byte[]{}, 185) : charset);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * vf() puts the encrypted value into the query, s() adds it to extensionFields, and m() keeps
     * the moved parameters in the plain query as well.
     */
    public interface vf_2 {
        boolean vf();

        boolean s();

        boolean m();
    }
}
