/*
 * Requests and releases transient media audio focus through the system audio service, but only
 * when a settings flag read at construction allows it. The constructor stores that flag, a
 * listener that ignores focus changes, and the audio manager. requestFocus builds the attributes
 * and, on API 26 and above, an AudioFocusRequest that it keeps in a field; abandonFocus hands that
 * same request, or the listener on older releases, back. On API 26+ the stored request stays null
 * until requestFocus has run, so requestFocus should come first.
 */
package com.bytedance.sdk.openadsdk.playback;

import app.codec.strings.text.decode.StringDecoder;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import com.bytedance.sdk.openadsdk.core.SdkContext;

public class AudioFocusHelper {
    private AudioFocusRequest focusRequest;
    private AudioManager.OnAudioFocusChangeListener focusListener;
    private AudioManager audioManager;
    private AudioAttributes audioAttributes;
    /**
     * Set once in the constructor; while false, every other field stays null and both public
     * methods return at once.
     */
    private boolean enabled = false;

    public AudioFocusHelper() {
        enabled = SdkContext.getSettings().isAudioFocusEnabled();
        if (enabled) {
            focusListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int i) {
                }
            };
            audioManager = (AudioManager) SdkContext.getContext().getSystemService(StringDecoder.decode(new byte[]{}, 102));
        }
    }

    public void abandonFocus() {
        if (!enabled) {
            return ;
        }
        // Request objects exist only from API 26; older releases abandon focus by listener
        // instead.
        if (Build.VERSION.SDK_INT >= 26) {
            if (audioManager != null) {
                audioManager.abandonAudioFocusRequest(focusRequest);
            }
        } else {
            if (audioManager != null) {
                audioManager.abandonAudioFocus(focusListener);
            }
        }
    }

    public int requestFocus() {
        if (!enabled) {
            return -1;
        }
        // Stays -1 when no audio manager was obtained; otherwise it holds the constant returned by
        // requestAudioFocus.
        int result = -1;
        int sdkInt = Build.VERSION.SDK_INT;
        audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
        if (sdkInt >= 26) {
            focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).setWillPauseWhenDucked(true)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(focusListener)
                    .setAudioAttributes(audioAttributes)
                    .build();
            if (audioManager != null) {
                result = audioManager.requestAudioFocus(focusRequest);
            }
        } else {
            if (audioManager != null) {
                result = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
        }
        return result;
    }
}
