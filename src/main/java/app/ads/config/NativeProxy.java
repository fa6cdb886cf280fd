/*
 * Process-wide wrapper around one AdManager, obtained through getInstance, that forwards ad
 * loading, showing, caching and closing calls. Every method first checks that the AdManager was
 * created. When it was not, or when the forwarded call throws, the method quietly returns a
 * default: false, null or nothing. Loading is the only operation moved onto another path, through
 * ThreadUtils.post; the other calls run on the caller's thread.
 */
package app.ads.config;

import com.pelvenia.ads.AdManager;
import app.ads.nativead2.NativeAdHandle;
import app.assets.Logger2;
import app.assets.ThreadUtils;
import app.codec.StringCipher;
import app.codec.StringDecoder;

public class NativeProxy {
    /**
     * Tag passed to Logger2 for this class's debug messages.
     */
    private static String logTag = "NativeDispachProxy";
    private static NativeProxy instance = null;
    /**
     * Remains null if the AdManager constructor threw, which turns every forwarding method into a
     * no-op.
     */
    private AdManager proxy = null;

    /**
     * Lazily creates the single instance on first call and returns the same object afterwards.
     */
    public static NativeProxy getInstance() {
        if (instance == null) {
            instance = new NativeProxy();
        }

        return instance;
    }

    /**
     * Lets the anonymous Runnable in dispatchAsync read the private manager through the outer
     * instance.
     */
    public static AdManager getDispatcher(NativeProxy owner) {
        return owner.proxy;
    }

    /**
     * Returns false in every case, so callers cannot learn from the return value whether the load
     * was queued.
     */
    public boolean dispatchAsync(final AdRequest request, final ActivityHost host) {
        if (this.proxy != null) {
            try {
                // Only failures while posting are caught here. An exception thrown later inside
                // run is not handled by this try block.
                ThreadUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        AdManager manager = NativeProxy.getDispatcher(NativeProxy.this);
                        manager.loadAd(request, host);
                    }
                });
            } catch (Throwable e) {
                Logger2.logDebugChecked(logTag, StringCipher.decode(new byte[]{}, 51) + e.getMessage());
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Returns the manager's showCachedAd result. It gives false when there is no manager or when
     * that call throws.
     */
    public boolean execute(NativeAdHandle action, ActivityHost host) {
        boolean result = false;
        if (this.proxy != null) {
            try {
                result = this.proxy.showCachedAd(action, host);
                return result;
            } catch (Throwable e) {
                return result;
            }
        } else {
            return result;
        }
    }

    /**
     * Forwards the value to closeAdForPackage, and any error is discarded.
     */
    public void sendString(String value) {
        if (this.proxy != null) {
            try {
                this.proxy.closeAdForPackage(value);
            } catch (Throwable e) {
                ;
            }
        }

    }

    public void register(NativeAdHandle action) {
        if (this.proxy != null) {
            try {
                this.proxy.replaceCurrentAd(action);
            } catch (Throwable e) {
                ;
            }
        }

    }

    /**
     * Stores the value in the manager's cache under the given id. Failures are ignored.
     */
    public void setObject(int id, Object value) {
        if (this.proxy != null) {
            try {
                this.proxy.cacheAd(id, value);
            } catch (Throwable e) {
                ;
            }
        }

    }

    /**
     * Gives null when there is no manager, when nothing is cached, or when the lookup throws; the
     * exception's stack trace is printed.
     */
    public Object getObject(int id) {
        Object result = null;
        if (this.proxy != null) {
            try {
                result = this.proxy.getCachedAd(id);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    public void invoke(int id) {
        if (this.proxy != null) {
            try {
                // Always passes the fixed arguments 1 and null along with the id.
                this.proxy.handleAdEvent(id, 1, null);
            } catch (Throwable e) {
                ;
            }
        }

    }

    public void release(int id) {
        // Logs before the null check, so the message appears even when no manager exists.
        Logger2.logDebugChecked(logTag, StringDecoder.decode(new byte[]{}, 173));
        if (this.proxy != null) {
            try {
                this.proxy.removeCachedAd(id);
            } catch (Throwable e) {
                ;
            }
        }

    }

    /**
     * Returns updateAd's result directly, or false when the manager is missing or the call throws.
     */
    public boolean handle(AdRequest request) {
        boolean result = false;
        if (this.proxy != null) {
            try {
                return this.proxy.updateAd(request);
            } catch (Throwable e) {
                e.printStackTrace();
                result = false;
            }
        }

        return result;
    }

    public void remove(int id) {
        if (this.proxy != null) {
            try {
                this.proxy.closeAdView(id);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Catches only Exception, so an Error raised while building the manager propagates out of
     * getInstance.
     */
    private NativeProxy() {
        try {
            this.proxy = new AdManager();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
