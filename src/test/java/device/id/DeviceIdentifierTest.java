package device.id;

import static org.junit.Assert.assertEquals;

import app.assets.MmkvStore;

import com.strings.codec.core.StringDecoder;

import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdentifierTest {
    @After
    public void dropInstance() throws Exception {
        java.lang.reflect.Field field = DeviceIdentifier.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    // An OEM id is hashed into the id at once and kept, without asking the device sources.
    @Test
    public void oemIdBecomesTheId() {
        MmkvStore.getMmkv().clearAll();
        DeviceIdentifier.getInstance().reportEvent("oem-42", false);
        assertEquals(UUID.nameUUIDFromBytes("oem-42".getBytes()).toString(),
                MmkvStore.getMmkv().getString(text.decode.table.StringTable.decode(new byte[]{}, 89), ""));
    }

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
