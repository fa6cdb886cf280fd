/*
 * Process-wide holder of the current reward status b, shared by the reward flow and any registered
 * web bridge handlers j. Status changes arrive through c or a(model, status), which store the
 * status, fire the extra-verify callback and ad log once when it first reaches b.rT, and push the
 * status to every live handler. The flags rQ and rR make those one-time actions, and the call in
 * s, happen at most once each until reset clears them.
 */
package com.kwad.sdk.core.response.adinfo;

import app.shared.codec.text.impl.StringDecoder;
import com.strings.codec.impl.TextDecoder;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.webview.jshandler.j;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.ab;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class a {

    /**
     * Volatile so the double-checked locking in hl publishes a fully built instance to other
     * threads.
     */
    private static volatile a rO;

    private volatile boolean rQ = false;

    private volatile boolean rR = false;

    @Nullable
    private b rP;
    private com.kwad.components.ad.reward.g qV;
    /**
     * Copy-on-write, so the loop in a(model, status) can remove dead entries while iterating
     * without a ConcurrentModificationException.
     */
    private List<WeakReference<j>> rS = new CopyOnWriteArrayList<>();

    private a() {
    }

    public static a hl() {
        if (rO == null) {
            synchronized (a.class) {
                if (rO == null) {
                    rO = new a();
                }
            }
        }
        return rO;
    }

    private synchronized boolean hn() {
        // Rewarded means a stored status whose rW equals b.rT; no status yet counts as not
        // rewarded.
        return rP != null && rP.rW == b.rT;
    }

    private boolean isNeoScan() {
        // Reads through qV, so setCallerContext must have been called before a rewarded status
        // arrives.
        AdGlobalConfigInfo adGlobalConfigInfo = qV.mAdResultData.adGlobalConfigInfo;
        return adGlobalConfigInfo != null && adGlobalConfigInfo.neoPageType == 1;
    }

    /**
     * A null model is ignored and leaves the stored status unchanged.
     */
    public final synchronized void a(AdTemplate model, b status) {
        if (model == null) {
            return;
        }
        com.kwad.sdk.core.d.c.d(TextDecoder.decode(new byte[]{}, 220),
                TextDecoder.decode(new byte[]{}, 227) + status.toJson().toString());
        rP = status;
        if (rP.rW == b.rT) {
            // rQ keeps the verify callback and ad log to the first rewarded status, even if rT is
            // reported again before reset.
            if (!rQ) {
                rQ = true;
                // 仅在奖励发放时回调额外的校验信息
                c.a(rP,
                    com.kwad.components.ad.reward.e.f.C(model.getUniqueId())
                );
                com.kwad.sdk.core.adlog.c.j(model, isNeoScan());
            }
        }
        for (WeakReference<j> jsHandler : rS) {
            // Handlers are held weakly; collected ones are dropped here and skipped.
            if (jsHandler.get() == null) {
                rS.remove(jsHandler);
                continue;
            }
            // Returns rP, which was just assigned from the non-null status, so each handler
            // receives the status passed in.
            com.kwad.sdk.core.response.a.a info = hm();
            com.kwad.sdk.core.d.c.d(TextDecoder.decode(new byte[]{}, 235),
                    StringDecoder.decode(new byte[]{}, 165) + info.toJson().toString());
            jsHandler.get().a(info);
        }
    }

    public final synchronized void c(AdTemplate model, int status) {
        com.kwad.sdk.core.d.c.d(StringDecoder.decode(new byte[]{}, 31),
                TextDecoder.decode(new byte[]{}, 79) + status);
        // With a caller context present, a STATUS_NONE update is dropped when qV.gm() is true,
        // leaving the current status in place.
        if (qV != null && qV.gm() && status == b.STATUS_NONE) {
            com.kwad.sdk.core.d.c.d(StringDecoder.decode(new byte[]{}, 166),
                    StringDecoder.decode(new byte[]{}, 89));
            return;
        }
        // Mutates the shared status object in place and then republishes it, so the handlers see
        // the new value.
        b current = hl().hm();
        current.I(status);
        hl().a(model, current);
    }

    @NonNull
    public final synchronized b hm() {
        if (rP == null) {
            // Created lazily with rW forced to 0, so callers never receive null.
            rP = c.hp();
            rP.rW = 0;
        }
        com.kwad.sdk.core.d.c.d(StringDecoder.decode(new byte[]{}, 115),
                StringDecoder.decode(new byte[]{}, 221) + rP.rW);
        return rP;
    }

    public final synchronized void reset() {
        // Clears status, flags and context, but keeps the registered handlers.
        rP = null;
        rR = false;
        rQ = false;
        qV = null;
    }

    public final void s(Context context) {
        boolean rewarded = hn();
        String tag = StringDecoder.decode(new byte[]{}, 105);
        app.shared.log.impl.LogHelper.logBoolean(new StringBuilder(StringDecoder.decode(new byte[]{}, 175)).append(rewarded)
                .append(TextDecoder.decode(new byte[]{}, 106)), rR, tag);
        // rR makes the ab.N call happen once per rewarded session until reset.
        if (!rR && rewarded) {
            rR = true;
            ab.N(context, TextDecoder.decode(new byte[]{}, 177));
        }
    }

    public final void setCallerContext(com.kwad.components.ad.reward.g callerContext) {
        this.qV = callerContext;
    }

    public final void a(j jsHandler) {
        com.kwad.sdk.core.d.c.d(TextDecoder.decode(new byte[]{}, 184),
                StringDecoder.decode(new byte[]{}, 249) + jsHandler);
        if (jsHandler != null) {
            // Null handlers are skipped; the weak reference leaves each handler's lifetime to its
            // owner.
            rS.add(new WeakReference<>(jsHandler));
        }
    }
}
