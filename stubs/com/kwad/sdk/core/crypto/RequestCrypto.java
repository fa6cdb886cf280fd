// Stand-in for the SDK class com.kwad.sdk.core.crypto.RequestCrypto, which this repository lacks: encrypts, signs and decrypts the SDK's requests.
package com.kwad.sdk.core.crypto;

import java.util.Map;

public interface RequestCrypto {
    void addSignature(String url, Map<String, String> params, String key);

    String encrypt(String plainText);

    void addHeaders(Map<String, String> headers);

    String getResponseData(String base64);
}
