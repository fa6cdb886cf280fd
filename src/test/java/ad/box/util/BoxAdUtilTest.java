package ad.box.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.assets.MmkvStore;
import app.text.decode.core.impl.TextDecoder;

import com.guard.strings.decode.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoxAdUtilTest {
    // A day after the stored time the counter goes back to 0 and the current wall-clock time is written.
    @Test
    public void dailyResetClearsTheCounterAndWritesTheTime() {
        MmkvStore.getMmkv().clearAll();
        String counter = TextDecoder.decode(new byte[]{}, 223);
        MmkvStore.putInt3(counter, 5);
        long before = System.currentTimeMillis();
        BoxAdUtil.resetDailyCounter();
        assertEquals(0, MmkvStore.getInt2(counter, -1));
        assertTrue(MmkvStore.getLong2(StringDecoder.decode(new byte[]{}, 79), 0L) >= before);
    }
}
