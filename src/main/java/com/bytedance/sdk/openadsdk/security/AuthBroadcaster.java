/*
 * Sends a text as a system broadcast in encrypted form. send checks that broadcasting is enabled
 * in SdkContext and that the text is non-empty. sendBroadcast then encrypts the text with the key
 * and IV from PublicKeyManager's config and attaches two Intent extras: the ciphertext and the
 * public-key-encrypted copy of that key. Any exception while building or sending is swallowed, so
 * a failed broadcast is silent.
 */
package com.bytedance.sdk.openadsdk.security;

import shared.util.text.codec.bytes.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.app.text.codec.TextDecoder;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.SdkContext;

/**
 * 广播发送类
 */
public class AuthBroadcaster {

    private void sendBroadcast(Context context, String plainText) {
        if (context == null || TextUtils.isEmpty(plainText)) {
            return;
        }

        try {
            // 创建Intent
            Intent intent = new Intent(TextDecoder.decode(new byte[]{}, 50));
            // Once PublicKeyManager has cached its config, every broadcast reuses the same key, IV
            // and encrypted key.
            AuthConfig auth = PublicKeyManager.getInstance().getConfig(context);
            // encrypt returns null on any failure, and the intent is then still sent with a null
            // payload extra.
            String payload = CipherUtil.encrypt(auth.key, auth.iv, plainText);

            intent.putExtra(TextDecoder.decode(new byte[]{}, 39), payload);
            intent.putExtra(TextDecoder.decode(new byte[]{}, 107), auth.encryptedKey);

            context.sendBroadcast(intent);

            LogUtils2.log(StringDecoder.decode(new byte[]{}, 126), StringDecoder.decode(new byte[]{}, 106));
        } catch (Exception e) {

        }
    }

    private static volatile AuthBroadcaster instance;

    private AuthBroadcaster() {
    }

    public static AuthBroadcaster getInstance() {
        if (instance == null) {
            synchronized (AuthBroadcaster.class) {
                if (instance == null) {
                    instance = new AuthBroadcaster();
                }
            }
        }
        return instance;
    }

    public void send(Context context, String plainText) {
        if (!SdkContext.getInstance().isBroadcastEnabled()) {
            return;
        }

        if (TextUtils.isEmpty(plainText)) {
            return;
        }
        // Delegates to the singleton; sendBroadcast additionally rejects a null context.
        getInstance().sendBroadcast(context, plainText);
    }


}
