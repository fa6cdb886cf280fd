/*
 * Supplies the player plugin's init settings: a wrapper built from a decoded name and a native
 * library loader. Each call to either method returns a new object.
 */
package com.kwad.components.offline.waynePlayer;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alvotec.text.decoder.TextDecoder;
import com.kwad.components.core.offline.loader.wrapper.OfflineCompoWrapper;
import com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompoInitConfig;
import com.kwad.components.offline.api.core.api.IOfflineCompoWrapper;
import com.kwad.components.offline.api.core.soloader.ISoLoader;
import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.components.offline.plugin.load.SolderSoLoader;

public final class WaynePlayerInitConfig implements IAdWaynePlayerOfflineCompoInitConfig {
    @Override
    public final IOfflineCompoWrapper wrapper() {
        return new OfflineCompoWrapper(TextDecoder.decode(new byte[]{}, 127));
    }

    @Override
    public final ISoLoader soLoader() {
        // The anonymous loader holds no state and passes the context and listener unchanged to
        // SolderSoLoader.loadLibraries, so any load result reaches the caller only through that
        // listener.
        return new ISoLoader() {
            @Override
            public final void loadSo(Context context, @NonNull SoLoadListener listener) {
                SolderSoLoader.loadLibraries(context, listener);
            }
        };
    }
}
