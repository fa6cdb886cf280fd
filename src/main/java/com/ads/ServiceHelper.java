/*
 * Holds the declarations of native methods and a single static callback slot. Native code reports
 * outcomes by calling notifyResult or notifyLoaded, which pass them on to whatever ResultListener
 * was last registered through setListener. The class is never instantiated; every member is
 * static.
 */
package com.ads;

// Native bridge; native code reports back through the listener.
public final class ServiceHelper {
    /**
     * notifyResult forwards its int unchanged, so these values reach the listener only as the
     * calling side chooses to pass them.
     */
    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    /**
     * One slot shared by the whole process. Each setListener call replaces the previous listener,
     * and setting null silences both callbacks.
     */
    private static ServiceHelper.ResultListener listener;

    /**
     * The private constructor keeps the class static-only.
     */
    private ServiceHelper() {
    }

    /**
     * A native method has no Java body. Its JNI implementation must be loaded and linked before
     * the first call, or the JVM throws UnsatisfiedLinkError. This holds for every native
     * declaration below.
     */
    public static native void QRuzTb();

    public static native boolean isEnabled(String key);

    public static native String BaQtMcrftUEO(String value);

    public static native String qwkJEdk(String value);

    public static native void eDQVglXvzxSRunirdKqy(String value);

    public static native boolean WMKuegRwp();

    public static native String lLVCOAvUOqwRXeK();

    public static native void tQgLZpOxSkvkKSMEH(String value);

    public static native String HfnANN(String value);

    public static native String NfysTsyvOpZyYdGJtKzj(String value);

    public static native String ljUKZcsSynNYqcEgBXH(String value);

    public static native void CjHymA();

    public static native void EyNwgW();

    public static native void HQqoIl(boolean enabled);

    public static native void EgSQmXHuupOpRXNk(String value);

    public static native void tnDMuT(String value);

    public static native void nMGlAmcapAJQE(String value);

    public static native void FELiklsTECHFz(int first, int second);

    public static native boolean GfEMnlAqkludLlZ(String value);

    public static native boolean ZzXKeCIkdIcQByUYizp(String value);

    public static native void CDvsZyMaSmWx(String value);

    public static native boolean NUKded(String first, String second);

    public static native void dRpHsEZXKLPOT(int value);

    public static native int nvZte(String value, int first, int second);

    public static native void GlzIXHUQraSz(int first, int second);

    public static native void nIfzuFZXsPIuwXre(int first, int second, int third);

    public static native void CANHiknO(String value, int first, int second, int third, int fourth);

    public static native void GtKaBN(int value);

    public static native void laDUbe(int first, int second);

    public static native void wmEgxtHmOSfxx(String value);

    public static native int chpOlWniaQsS(String value);

    public static native int hDhcclAHv();

    public static native void rDqPHSNt(int first, int second);

    public static native boolean UvdBAkLLNLiVKWQLJtKQ(String value);

    public static native void THszOVCDfgiqX();

    public static native boolean rVJZBcamoePlQuIo();

    public static native int UJPkGKiyKYSnXqrD();

    public static native boolean HeqVzz(String value);

    public static native void vUEzbS(int first, int second, int third);

    public static native void xwJgyqDkbAWEjjpPqiCw();

    public static native void YYLWeP(String value);

    public static native void GKPLmHVNYCqzGoms(String value, int first, int second);

    public static native int LVRPPeyZQZcKxKPcu(String value);

    public static native String pdQdriSefTgLghb(String value, int first, int second, int third, int fourth, int fifth);

    public static native boolean NwXKvr(String value);

    public static native String NNovJgEukWusxMAk(String value);

    public static native void auSaHZKYzpTbnSKewTwF(int number, String value);

    public static native boolean jkqAOmaMUPdu();

    public static native void uBObSchAfKnPRRqIyPcF(int value);

    public static native void gGfifaGObARpntvQnj(int first, int second, int third, String value);

    public static native boolean rCKTWH(String value);

    public static native int raLVDyonJJ();

    public static native void yOKDqQFNLinBxpVh(int value);

    public static native boolean TYmqXbJhuc(String value, int number);

    public static native void njgMLUgcZLGsAouFFAq(int first, int second, int third, String value, int fourth);

    public static native void yInynC(String value);

    public static native int CFCF();

    public static native boolean XbdpDPydWGmtZLxxmfeM(String value);

    public static native String QTJMUqvOyhnkzLmw(String first, String second);

    /**
     * No chaining: a second caller replaces the first caller's listener rather than adding to it.
     */
    public static void setListener(ServiceHelper.ResultListener listener) {
        ServiceHelper.listener = listener;
    }

    /**
     * When no listener is set, the result is dropped without error. The callback runs on whichever
     * thread calls this method, including a native thread.
     */
    public static void notifyResult(int type) {
        if (listener != null) {
            listener.onResult(type);
        }

    }

    /**
     * Like notifyResult, a missing listener means the event is discarded. The thread rule is the
     * same as for notifyResult.
     */
    public static void notifyLoaded() {
        if (listener != null) {
            listener.onLoaded();
        }

    }

    /**
     * Both callbacks must be implemented. They are invoked synchronously from notifyResult and
     * notifyLoaded.
     */
    public interface ResultListener {
        void onResult(int type);

        void onLoaded();
    }
}
