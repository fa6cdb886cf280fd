/*
 * Inspects how the host app's providers and permissions are declared and passes each finding to
 * n.qv, n.vf, n.m or s.m. The public vf() takes the Context from if__2 and walks the content
 * providers of the app's process and uid. One branch matches a provider by class name and checks
 * its authority. Another matches by authority and reads exported, grantUriPermissions and an XML
 * resource named in the provider's metadata. That XML is parsed by vf(Context, int) into vf
 * entries, which are subtracted from the expected lists built by m() and qv(). Requested
 * permissions are then compared with s(), and four cy checks run when the target SDK is 23 or
 * higher.
 */
package com.bytedance.sdk.openadsdk.core.k;

import app.codec.strings.core.impl.StringDecoder;
import app.codec.text.core.StringBuilders;
import com.strings.codec.runtime.ByteStringDecoder;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.kk;
import com.bytedance.sdk.component.utils.n;
import com.bytedance.sdk.openadsdk.core.if__2;
import com.bytedance.sdk.openadsdk.core.permission.cy;
import com.bytedance.sdk.openadsdk.tools.s;

import java.util.ArrayList;
import java.util.List;

public class xg {

    /**
     * Builds the four expected entries the parsed XML must contain. A new list is made on each
     * call, so the caller can remove from it freely without affecting later runs.
     */
    private static List<vf> m() {
        List<vf> providers = new ArrayList<>();
        providers.add(new vf(StringDecoder.decode(new byte[]{}, 255), ByteStringDecoder.decode(new byte[]{}, 64), ByteStringDecoder.decode(new byte[]{}, 140)));
        providers.add(new vf(ByteStringDecoder.decode(new byte[]{}, 234), StringDecoder.decode(new byte[]{}, 138), StringDecoder.decode(new byte[]{}, 69)));
        providers.add(new vf(StringDecoder.decode(new byte[]{}, 129), ByteStringDecoder.decode(new byte[]{}, 16), StringDecoder.decode(new byte[]{}, 69)));
        providers.add(new vf(ByteStringDecoder.decode(new byte[]{}, 245), StringDecoder.decode(new byte[]{}, 7), StringDecoder.decode(new byte[]{}, 79)));
        return providers;
    }

    /**
     * Builds a second, one-entry expected list. It is checked alongside m() but reported under its
     * own message.
     */
    private static List<vf> qv() {
        List<vf> providers = new ArrayList<>();
        providers.add(new vf(ByteStringDecoder.decode(new byte[]{}, 141), ByteStringDecoder.decode(new byte[]{}, 11), ByteStringDecoder.decode(new byte[]{}, 106)));
        return providers;
    }

    /**
     * Builds the eight permission strings expected among the manifest's requested permissions. It
     * returns a fresh list on each call because the caller removes entries from it.
     */
    private static List<String> s() {
        List<String> permissions = new ArrayList<>();
        permissions.add(StringDecoder.decode(new byte[]{}, 155));
        permissions.add(ByteStringDecoder.decode(new byte[]{}, 189));
        permissions.add(ByteStringDecoder.decode(new byte[]{}, 227));
        permissions.add(ByteStringDecoder.decode(new byte[]{}, 136));
        permissions.add(StringDecoder.decode(new byte[]{}, 216));
        permissions.add(StringDecoder.decode(new byte[]{}, 68));
        permissions.add(StringDecoder.decode(new byte[]{}, 212));
        permissions.add(StringDecoder.decode(new byte[]{}, 160));
        return permissions;
    }

    // Checks the app's providers, requested permissions and related settings; results are only logged.
    public static void vf() {
        // Stages run in order: provider scan, requested-permission check, runtime check, then the
        // not-found reports. The second and third stages each have their own catch, so a throw in
        // one does not skip the next.
        final Context context = if__2.getContext();
        if (context == null) {
            return;
        }
        // Nothing past this point runs unless n.m() returns true.
        if (!n.m()) {
            return;
        }
        // The helper absorbs any Throwable from kk.s, so this call cannot abort the checks.
        vf(context);
        String packageName = context.getPackageName();
        int targetVersion = context.getApplicationInfo().targetSdkVersion;
        PackageManager pm = context.getPackageManager();
        boolean providerByNameFound = false;
        boolean providerByAuthorityFound = false;
        // MATCH_ALL widens the query beyond the default filtering. Filtering by processName and
        // uid limits the result to providers running with this app's process and user id.
        List<ProviderInfo> providers = pm.queryContentProviders(context.getApplicationInfo().processName, context.getApplicationInfo().uid, PackageManager.MATCH_ALL);
        for (ProviderInfo info : providers) {
            // The first branch is keyed on the provider's class name. The else-if below is keyed
            // on its authority, so a single provider is handled by at most one branch.
            if (ByteStringDecoder.decode(new byte[]{}, 201).equals(info.name)) {
                StringBuilder builder = StringBuilders.newBuilder(packageName);
                // The expected authority is the package name followed by a decoded suffix. For
                // example, package p with suffix x gives px, which must equal info.authority
                // exactly.
                String authority = StringBuilders.appendDecoded(new byte[]{}, 74, builder);
                boolean matched = false;
                if (!TextUtils.isEmpty(authority) && authority.equals(info.authority)) {
                    matched = true;
                }
                if (matched) {
                    s.m(3, ByteStringDecoder.decode(new byte[]{}, 31));
                } else {
                    n.qv(ByteStringDecoder.decode(new byte[]{}, 137), ByteStringDecoder.decode(new byte[]{}, 120));
                    s.m(3, StringDecoder.decode(new byte[]{}, 253));
                }
                // This flag is set whether or not the authority matched. It records only that a
                // provider with this class name exists, for the final report.
                providerByNameFound = true;
            } else if (info.authority.equals(StringBuilders.newBuilder(packageName).append(ByteStringDecoder.decode(new byte[]{}, 183)).toString())) {
                int sdkInt = Build.VERSION.SDK_INT;
                // Apps targeting below API level 24 skip the exported, grant and XML checks.
                // Instead they get one message carrying both the target level and the device
                // level; for example, target 23 on a device at 30 gives prefix, 23, decoded
                // middle, 30, decoded end.
                if (targetVersion < 24) {
                    String tag = StringDecoder.decode(new byte[]{}, 39);
                    String prefix = StringDecoder.decode(new byte[]{}, 100);
                    StringBuilder builder = new StringBuilder(prefix);
                    builder.append(targetVersion);
                    StringBuilders.appendDecodedAndInt(new byte[]{}, 148, builder, sdkInt);
                    n.vf(tag, builder.append(StringDecoder.decode(new byte[]{}, 64)).toString());
                    s.m(3, StringDecoder.decode(new byte[]{}, 210));
                } else {
                    // Each of the two flags is reported separately, so a provider can trigger both
                    // messages.
                    if (info.exported) {
                        n.qv(StringDecoder.decode(new byte[]{}, 40), StringDecoder.decode(new byte[]{}, 204));
                        s.m(3, StringDecoder.decode(new byte[]{}, 53));
                    }
                    if (!info.grantUriPermissions) {
                        n.qv(StringDecoder.decode(new byte[]{}, 54), StringDecoder.decode(new byte[]{}, 33));
                        s.m(3, ByteStringDecoder.decode(new byte[]{}, 92));
                    }
                    try {
                        // If the provider has no metadata, bundle is null and the get throws. If
                        // the key is absent, String.valueOf gives "null" and Integer.valueOf
                        // throws NumberFormatException. Either way control goes to the catch
                        // below.
                        Bundle bundle = pm.getProviderInfo(new ComponentName(packageName, info.name), PackageManager.GET_META_DATA).metaData;
                        int pathsResId = Integer.valueOf(String.valueOf(bundle.get(StringDecoder.decode(new byte[]{85, 84, 57, 90, 74, 107, 69, 87, 89, 79, 87, 50, 114, 43, 48, 69, 73, 120, 115, 78, 116, 72, 75, 106, 84, 87, 51, 54, 118, 66, 121, 81, 53, 105, 115, 57, 67, 100, 77, 117, 118, 78, 75, 71, 47, 117, 56, 61, 10}, 22)))).intValue();
                        // The result is null if parsing failed and empty if no element carried all
                        // three values. Both cases go to the else branch.
                        List<vf> loadedProviders = vf(context, pathsResId);
                        if (loadedProviders != null && !loadedProviders.isEmpty()) {
                            List<vf> defaultProviders = m();
                            List<vf> extraProviders = qv();
                            // List.remove relies on vf.equals, which compares only the first and
                            // third fields. An XML entry therefore clears an expected entry even
                            // when the authority differs. For example, if three of the four m()
                            // entries are found, one is left and reported.
                            for (vf loadedProvider : loadedProviders) {
                                if (loadedProvider != null) {
                                    defaultProviders.remove(loadedProvider);
                                    extraProviders.remove(loadedProvider);
                                }
                            }
                            // Success is reported only when every expected entry in both lists was
                            // found.
                            if (defaultProviders.isEmpty() && extraProviders.isEmpty()) {
                                s.m(3, StringDecoder.decode(new byte[]{}, 223));
                            } else {
                                for (vf defaultProvider : defaultProviders) {
                                    n.qv(StringDecoder.decode(new byte[]{117, 117, 54, 116, 120, 74, 47, 70, 118, 68, 112, 84, 85, 81, 114, 110, 55, 77, 55, 74, 80, 100, 89, 114, 43, 119, 61, 61, 10}, 103), StringDecoder.decode(new byte[]{}, 84) + defaultProvider.toString());
                                }
                                for (vf extraProvider : extraProviders) {
                                    n.qv(ByteStringDecoder.decode(new byte[]{-26, -78, -15, -104, -61, -103, -32, 102, 15, 13, 86, -69, -80, -110, -107, 97, -118, 119, -89}, 9), StringDecoder.decode(new byte[]{72, 106, 52, 99, 77, 87, 48, 72, 85, 53, 72, 100, 49, 76, 90, 100, 101, 107, 90, 78, 118, 108, 117, 120, 57, 67, 49, 102, 114, 79, 54, 56, 101, 88, 75, 80, 70, 120, 56, 48, 72, 111, 89, 112, 47, 65, 65, 53, 88, 103, 120, 69, 10}, 223) + extraProvider.toString());
                                }
                                s.m(3, ByteStringDecoder.decode(new byte[]{}, 232));
                            }
                        } else {
                            n.qv(ByteStringDecoder.decode(new byte[]{-46, -122, -59, -84, -9, -83, -44, 82, 59, 57, 98, -113, -124, -90, -95, 85, -66, 67, -109}, 59), StringDecoder.decode(new byte[]{118, 57, 71, 51, 121, 75, 47, 52, 106, 109, 103, 112, 75, 51, 67, 80, 111, 112, 117, 78, 78, 77, 119, 53, 57, 51, 89, 71, 118, 82, 117, 77, 54, 103, 99, 53, 76, 102, 85, 108, 105, 78, 71, 52, 55, 77, 115, 69, 97, 68, 53, 66, 99, 117, 88, 87, 81, 98, 98, 54, 54, 85, 52, 69, 89, 120, 90, 97, 113, 108, 52, 97, 84, 81, 97, 101, 10, 120, 101, 116, 71, 112, 108, 116, 117, 49, 70, 117, 53, 48, 122, 54, 49, 122, 100, 70, 47, 117, 118, 80, 107, 43, 121, 85, 73, 68, 70, 112, 53, 10}, 127));
                            s.m(3, ByteStringDecoder.decode(new byte[]{}, 113));
                        }
                    } catch (Throwable e) {
                        n.m(ByteStringDecoder.decode(new byte[]{}, 48), ByteStringDecoder.decode(new byte[]{}, 246), e);
                        s.m(3, ByteStringDecoder.decode(new byte[]{}, 239));
                    }

                }
                // Set on every path through this branch, including the catch. It records only that
                // a provider with the expected authority exists.
                providerByAuthorityFound = true;
            }
        }
        try {
            // requestedPermissions is null when the manifest requests none; that case and an empty
            // array both take the else branch.
            String[] requestedPermissions = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (requestedPermissions != null && requestedPermissions.length > 0) {
                List<String> required = s();
                for (String requested : requestedPermissions) {
                    if (requested != null) {
                        // Each requested name removes at most one matching entry. Whatever is left
                        // in required was expected but not requested, and each leftover gets its
                        // own message with the name between a decoded prefix and suffix.
                        required.remove(requested);
                    }
                }
                if (!required.isEmpty()) {
                    for (String missing : required) {
                        n.qv(StringDecoder.decode(new byte[]{120, 74, 68, 84, 117, 117, 71, 55, 119, 107, 81, 116, 76, 51, 83, 90, 107, 114, 67, 51, 81, 54, 104, 86, 104, 81, 61, 61, 10}, 210), ByteStringDecoder.decode(new byte[]{26, 58, 24, 53, -40, 105, -44, -105, 52, -27, 48, 21, -25, 72, -102, -100, -6, -1, -34, 82, 3, -123, -104, -25, 93}, 101) + missing + ByteStringDecoder.decode(new byte[]{31, -93, 45, -56, 111, -26, 17, 53, -105, 19, -95, -69, 21, -47, 22, 100, 97, 92, 24, -21, -92, 84, 7, 103}, 158));
                    }
                }
            } else {
                n.qv(ByteStringDecoder.decode(new byte[]{-28, -80, -13, -102, -63, -101, -30, 100, 13, 15, 84, -71, -78, -112, -105, 99, -120, 117, -91}, 166), ByteStringDecoder.decode(new byte[]{115, 29, 123, 4, 99, 52, 66, -92, -27, -25, -68, 67, 110, 87, 65, -8, 0, -11, 59, -70, -54, 113, -10, 70, 3, -12, -117, -118, 103, -73, 24, 94, 45, 110, 69, -105, 113, 118, 33, 119, -80, -111, 77, -32, -112, -56, 15, 108, 93, 122, 36, -67, 29, 116, 113, 103, -56, -2, -124, 37, -82, 26, 22, -20, 9, -20, -53, 64, -34, -57, -77, 25, -102}, 73));
            }
        } catch (Throwable th) {
            n.m(ByteStringDecoder.decode(new byte[]{}, 191), StringDecoder.decode(new byte[]{}, 17), th);
        }
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            // Below API level 23 the four cy checks are skipped. Only the target and device levels
            // are passed on, built the same way as in the provider branch.
            if (targetVersion < 23) {
                String tag = ByteStringDecoder.decode(new byte[]{-102, -50, -115, -28, -65, -27, -100, 26, 115, 113, 42, -57, -52, -18, -23, 29, -10, 11, -37}, 183);
                String prefix = ByteStringDecoder.decode(new byte[]{35, -87, 3, -24, 96, -33, 43, 29, -66, 59, -112, -103, 53, -57, 40, 86, 74, 82, 24, -37, -110, 109, 31, 94, -105, -106, 73, -41, -29, -37, 109, 35, 81, 6, 33, -24, 93}, 155);
                StringBuilder builder = new StringBuilder(prefix).append(targetVersion)
                        .append(ByteStringDecoder.decode(new byte[]{}, 239)).append(sdkInt);
                n.vf(tag, builder.append(ByteStringDecoder.decode(new byte[]{92, 124, 12, 100, 29, 86, 45, -12, -79, -32, -32, 74}, 78)).toString());
            } else {
                // All four results are gathered before any is reported. Each false result then
                // gets its own message, so up to four can be issued in one run.
                boolean firstAllowed = cy.vf().vf(context, ByteStringDecoder.decode(new byte[]{-31, -113, -23, -106, -15, -90, -48, 85, 5, 12, 76, -72, -103, -96, -79, 79, -96, 86, -38, -19, 96, 55, -127, 29, 109, -95, -68, -125, 78, -77, 34, 89, 24, 124, 123}, 180));
                boolean secondAllowed = cy.vf().vf(context, StringDecoder.decode(new byte[]{116, 57, 109, 47, 119, 75, 102, 119, 104, 103, 78, 84, 87, 104, 114, 117, 122, 47, 98, 110, 71, 102, 89, 65, 106, 75, 103, 106, 100, 115, 70, 82, 73, 118, 110, 111, 49, 104, 47, 118, 102, 104, 82, 76, 78, 122, 114, 69, 68, 98, 99, 115, 117, 78, 89, 61, 10}, 115));
                boolean thirdAllowed = cy.vf().vf(context, ByteStringDecoder.decode(new byte[]{-37, -75, -45, -84, -53, -100, -22, 111, 63, 54, 118, -126, -93, -102, -117, 117, -102, 108, -32, -60, 79, 26, -83, 61, 78, -107, -127, -71, 127, -104, 5, 102, 41, 90, 89, -80, 113, -48, 76}, 165));
                boolean fourthAllowed = cy.vf().vf(context, StringDecoder.decode(new byte[]{52, 89, 47, 112, 108, 118, 71, 109, 48, 70, 85, 70, 68, 69, 121, 52, 109, 97, 67, 120, 84, 54, 66, 87, 50, 117, 104, 121, 76, 89, 115, 78, 99, 114, 79, 53, 110, 70, 71, 104, 76, 85, 77, 80, 89, 72, 71, 89, 88, 43, 78, 119, 55, 73, 107, 61, 10}, 164));
                if (!firstAllowed) {
                    n.qv(StringDecoder.decode(new byte[]{50, 111, 55, 78, 112, 80, 43, 108, 51, 70, 111, 122, 77, 87, 113, 72, 106, 75, 54, 112, 88, 98, 90, 76, 109, 119, 61, 61, 10}, 87), ByteStringDecoder.decode(new byte[]{-27, 111, -59, 46, -90, 25, -19, -37, 120, -3, 86, 95, -15, 9, -54, -69, -89, -74, -4, 23, 104, -101, -26, -77, 124, 68, -102, 14, 9, 4, 46, -126, 63, -22, 21, 25, 116, 9, 86, 101, -8, -56, 95, -102, -60, -47, 79, 18, -13, 85, -45, -76, -109, 60, -22, 55, 103, -74, 86, 26, 123, 90, -85, -99, -14, -4, 80, 111, 34, -3, 43, 127, 15, -117, 118, -63, -52, 57, -120, 43, -22, 70, 33}, 160));
                }
                if (!secondAllowed) {
                    n.qv(StringDecoder.decode(new byte[]{104, 78, 67, 84, 43, 113, 72, 55, 103, 103, 82, 116, 98, 122, 84, 90, 48, 118, 68, 51, 65, 43, 103, 86, 120, 81, 61, 61, 10}, 106), ByteStringDecoder.decode(new byte[]{-75, 63, -107, 126, -10, 73, -67, -117, 40, -83, 6, 15, -95, 89, -102, -21, -9, -26, -84, 71, 56, -53, -74, -29, 44, 20, -54, 94, 89, 84, 126, -46, 111, -70, 69, 73, 36, 89, 6, 53, -88, -104, 15, -54, -108, -127, 31, 66, -93, 5, -125, -28, -61, 108, -70, 103, 55, -26, 6, 74, 43, 10, -5, -51, -94, -84, 0, 44, 103, -70, 109, 53, 70, -43, 36, -110, -101, 99, -46, 96, -65, 11, 102, -32, 105, 75, 112, 28, 114}, 250));
                }
                if (!thirdAllowed) {
                    n.qv(StringDecoder.decode(new byte[]{49, 111, 76, 66, 113, 80, 79, 112, 48, 70, 89, 47, 80, 87, 97, 76, 103, 75, 75, 108, 85, 98, 112, 72, 108, 119, 61, 61, 10}, 65), StringDecoder.decode(new byte[]{49, 86, 47, 49, 72, 112, 89, 112, 51, 101, 116, 73, 122, 87, 90, 118, 119, 84, 110, 54, 105, 53, 101, 71, 122, 67, 100, 89, 113, 57, 97, 68, 84, 72, 83, 113, 80, 106, 107, 48, 72, 114, 73, 80, 50, 105, 85, 112, 82, 68, 108, 109, 86, 99, 106, 52, 98, 54, 114, 48, 52, 88, 56, 105, 119, 50, 88, 106, 104, 75, 77, 77, 50, 103, 100, 88, 10, 104, 109, 89, 113, 83, 50, 113, 98, 114, 99, 76, 77, 89, 69, 119, 72, 50, 103, 49, 86, 74, 114, 86, 66, 56, 102, 99, 89, 112, 82, 55, 82, 97, 103, 109, 89, 71, 83, 65, 99, 10}, 22));
                }
                if (!fourthAllowed) {
                    n.qv(StringDecoder.decode(new byte[]{104, 78, 67, 84, 43, 113, 72, 55, 103, 103, 82, 116, 98, 122, 84, 90, 48, 118, 68, 51, 65, 43, 103, 86, 120, 81, 61, 61, 10}, 42), StringDecoder.decode(new byte[]{86, 100, 57, 49, 110, 104, 97, 112, 88, 87, 118, 73, 84, 101, 98, 118, 81, 98, 108, 54, 67, 120, 99, 71, 84, 75, 102, 89, 75, 49, 89, 68, 122, 80, 81, 113, 118, 114, 109, 48, 110, 106, 75, 80, 87, 113, 87, 112, 120, 76, 110, 109, 49, 85, 104, 52, 55, 121, 112, 48, 89, 102, 43, 105, 81, 43, 86, 106, 66, 67, 79, 77, 87, 111, 102, 88, 10, 66, 117, 97, 113, 121, 43, 111, 98, 76, 85, 74, 77, 52, 78, 113, 65, 86, 53, 72, 102, 111, 67, 110, 68, 98, 109, 79, 98, 78, 52, 70, 78, 54, 112, 115, 75, 106, 97, 109, 97, 47, 112, 115, 61, 10}, 6));
                }
            }
        } catch (Throwable th2) {
            n.m(StringDecoder.decode(new byte[]{}, 220), ByteStringDecoder.decode(new byte[]{}, 120), th2);
        }
        // These two reports fire only when the loop saw no provider of that kind at all. A
        // provider that was found but misconfigured was already reported inside the loop.
        if (!providerByNameFound) {
            n.qv(ByteStringDecoder.decode(new byte[]{}, 198), StringDecoder.decode(new byte[]{}, 26));
        }
        if (!providerByAuthorityFound) {
            n.qv(StringDecoder.decode(new byte[]{}, 157), ByteStringDecoder.decode(new byte[]{}, 8));
        }
    }

    /**
     * Returns kk.s(context). If that call throws anything, it returns a fixed decoded string
     * instead, so callers never see an exception.
     */
    private static String vf(Context context) {
        try {
            return kk.s(context);
        } catch (Throwable th) {
            return ByteStringDecoder.decode(new byte[]{}, 145);
        }
    }

    /**
     * Walks the XML resource once and turns each start tag into a vf entry. Event codes follow
     * XmlPullParser: 1 is END_DOCUMENT and 2 is START_TAG. On any Throwable the parser is closed
     * and null is returned; on success it is closed after the loop and the list is returned.
     */
    private static List<vf> vf(Context context, int resId) {
        XmlResourceParser xmlResourceParser = null;
        List<vf> entries;
        try {
            entries = new ArrayList<>();
            xmlResourceParser = context.getResources().getXml(resId);
            int eventType = xmlResourceParser.getEventType();
            while (eventType != 1) {
                if (eventType == 2) {
                    String name = xmlResourceParser.getName();
                    int attributeCount = xmlResourceParser.getAttributeCount();
                    String authority = null;
                    String permission = null;
                    // Attributes are matched by two decoded names. If a name repeats, the later
                    // value overwrites the earlier one.
                    for (int i = 0; i < attributeCount; i++) {
                        String attributeName = xmlResourceParser.getAttributeName(i);
                        if (attributeName.equals(StringDecoder.decode(new byte[]{}, 159))) {
                            authority = xmlResourceParser.getAttributeValue(i);
                        } else if (attributeName.equals(ByteStringDecoder.decode(new byte[]{}, 181))) {
                            permission = xmlResourceParser.getAttributeValue(i);
                        }
                    }
                    // The tag name is stored as the first field. A tag missing either attribute,
                    // or with an empty one, is skipped; this includes the root element unless it
                    // carries both.
                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(authority) && !TextUtils.isEmpty(permission)) {
                        entries.add(new vf(name, authority, permission));
                    }
                }
                eventType = xmlResourceParser.next();
            }
        } catch (Throwable th) {
            if (xmlResourceParser != null) {
                xmlResourceParser.close();
            }
            return null;
        }
        xmlResourceParser.close();
        return entries;
    }

    /**
     * A value holder for one provider-path entry; vf holds the tag name, s the first matched
     * attribute and m the second. It is used both for the hard-coded expected entries and for
     * those parsed from XML, so its equals decides what counts as found.
     */
    public static class vf {
        public String vf;
        public String s;
        public String m;

        public vf(String name, String authority, String permission) {
            this.vf = name;
            this.s = authority;
            this.m = permission;
        }

        /**
         * Two vf objects are equal when vf and m match; s is ignored. For example, ("a","x","p")
         * equals ("a","y","p"). A null vf or m on this object makes the result false, and a non-vf
         * argument falls back to Object identity.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof vf) {
                vf other = (vf) obj;
                String ownName = this.vf;
                if (ownName == null || !ownName.equals(other.vf)) {
                    return false;
                }
                String ownPermission = this.m;
                if (ownPermission != null) {
                    return ownPermission.equals(other.m);
                }
                return false;
            }
            return super.equals(obj);
        }

        @Override
        public String toString() {
            try {
                // Produces the three fields between a decoded prefix and suffix, joined by the
                // same decoded separator. Any Throwable falls back to Object's default string.
                return new StringBuilder(StringDecoder.decode(new byte[]{}, 150)).append(this.vf).append(ByteStringDecoder.decode(new byte[]{}, 109)).append(this.s).append(ByteStringDecoder.decode(new byte[]{}, 109)).append(this.m).append(StringDecoder.decode(new byte[]{}, 1)).toString();
            } catch (Throwable th) {
                return super.toString();
            }
        }
    }

}
