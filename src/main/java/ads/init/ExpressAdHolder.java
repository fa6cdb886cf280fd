/*
 * Holds Baidu express responses by request id in a SparseArray, with a log tag, and inherits the
 * loss reporting from AdBase.
 */
package ads.init;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.prirofen.BaiduAdapter;

public class ExpressAdHolder extends AdBase {
    public String logTag = BaiduAdapter.TAG;
    public SparseArray<ExpressResponse> expressResponses = new SparseArray<>();
}
