package app.keyvalue.store;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KeyValueStoreTest {

    // The hex is that of the string's hash ("abc".hashCode() == 0x17862), not an empty string.
    @Test
    public void digestHexIsTheHexOfTheHash() {
        assertEquals("00017862", KeyValueStore.digestHex("abc"));
    }
}
