/*
 * Resolves host names for the HTTP client by first asking DirectIpSelector for a preselected IP
 * for the host and, when one is given, returning the addresses for that IP. When the selector has
 * no IP, it falls back to the platform's default DNS resolution.
 */
package com.kwad.sdk.core.network.http;

import app.codec.runtime.text.strings.StringDecoder;

import android.text.TextUtils;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.ip.direct.DirectIpSelector;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public final class DirectDns implements Dns {

    private static final Dns SYSTEM = Dns.SYSTEM;

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // An empty or null result means no direct IP is configured for this host, which sends
        // control to the system-DNS fallback below.
        String ip = DirectIpSelector.getIpForHost(hostname);
        if (!TextUtils.isEmpty(ip)) {
            // If the IP string cannot be resolved, getAllByName throws UnknownHostException
            // straight to the caller and the fallback is not tried.
            List<InetAddress> addresses = Arrays.asList(InetAddress.getAllByName(ip));
            if (addresses != null && !addresses.isEmpty()) {
                Logger2.d(com.support.text.codec.TextDecoder.decode(new byte[]{}, 139), new StringBuilder(StringDecoder.decode(new byte[]{}, 230)).append(addresses).toString());
                return addresses;
            } else {
                return SYSTEM.lookup(hostname);
            }
        }
        // Building this log message runs a system lookup itself, so this path resolves the host
        // twice.
        Logger2.d(StringDecoder.decode(new byte[]{}, 78), new StringBuilder(StringDecoder.decode(new byte[]{}, 53)).append(Dns.SYSTEM.lookup(hostname)).toString());
        return SYSTEM.lookup(hostname);
    }
}
