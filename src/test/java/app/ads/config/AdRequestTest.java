package app.ads.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdRequestTest {

    @Test
    public void bidWinsOnlyAtOrAboveTheFloorPrice() {
        AdRequest request = new AdRequest("slot1", "reward", "gdt", true, 100);
        StringBuilder outcome = new StringBuilder();
        request.setCallback(new AdRequest.AdRequestCallback() {
            @Override public void onWin() { outcome.append("win "); }
            @Override public void onFail() { outcome.append("fail "); }
        });
        request.reportBidPrice(100);
        request.submitBid(99);
        assertEquals("win fail ", outcome.toString());
        assertEquals(99, request.getReportValue());
    }

    @Test
    public void closeTellsTheCloseCallbackAndEndsTheRequest() {
        AdRequest request = new AdRequest("slot2", "native", "csj", false, 30);
        int[] closed = {0};
        request.setCloseCallback(() -> closed[0]++);
        request.notifyLoaded();
        request.onExposed();
        assertEquals(AdRequest.SHOWN, request.getStatus());
        request.notifyClose();
        assertEquals(1, closed[0]);
        assertTrue(request.getState() >= AdRequest.STATUS_LIMIT);
        assertEquals(30, request.getReportValue());
    }

    @Test
    public void releasingAnUnshownRequestCancelsIt() {
        AdRequest request = new AdRequest("slot3", "splash", "ks", false, 0);
        request.onReady();
        request.release();
        assertEquals(AdRequest.STATUS_CANCELLED, request.getStatus());
        request.onLoadFailed("40020", "no fill");
        assertEquals(AdRequest.STATE_FAILED, request.getState());
        assertEquals("40020", request.getErrorCode());
    }
}
