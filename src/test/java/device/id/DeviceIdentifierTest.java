package device.id;

import static org.junit.Assert.assertEquals;

import app.assets.MmkvStore;

import com.strings.codec.core.StringDecoder;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdentifierTest {
    // The first empty report only counts; the next one makes the id from the first source that gives
    // one (the device serial) and keeps it.
    @Test
    public void emptyReportsMakeTheIdFromTheSerialAndKeepIt() {
        MmkvStore.getMmkv().clearAll(); // other tests' values share the store
        String key = StringDecoder.decode(new byte[]{}, 198);
        DeviceIdentifier ids = DeviceIdentifier.getInstance();
        ids.logEvent("");
        assertEquals("", MmkvStore.getMmkv().getString(key, ""));
        ids.reportEvent("", true);
        assertEquals(UUID.nameUUIDFromBytes(android.os.Build.UNKNOWN.getBytes()).toString(),
                MmkvStore.getMmkv().getString(key, ""));
    }
}
