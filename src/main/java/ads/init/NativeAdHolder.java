/*
 * Keeps Baidu native responses in a SparseArray keyed by request id, with the loss reporting from
 * AdBase.
 */
package ads.init;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.NativeResponse;

public class NativeAdHolder extends AdBase {
    public SparseArray<NativeResponse> nativeResponses = new SparseArray<>();
}
