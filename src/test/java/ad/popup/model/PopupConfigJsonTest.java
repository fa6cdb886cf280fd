package ad.popup.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PopupConfigJsonTest {
    private final Gson gson = new GsonBuilder().setFieldNamingStrategy(new AnnotatedFieldNamer()).create();

    @Test
    public void fieldsReadTheirAnnotatedKeys() {
        PakConfig pak = gson.fromJson("{\"wkPakList\":[\"a\",\"b\"],\"wkInterval\":\"45\"}", PakConfig.class);
        assertEquals(Arrays.asList("a", "b"), pak.getPakList());
        assertEquals(45L, pak.getIntervalSeconds());

        AdCodeIds ids = gson.fromJson("{\"bannerCodeId\":\"b1\",\"sdkAppid\":\"s1\"}", AdCodeIds.class);
        assertEquals("b1", ids.getBannerCodeId());
        assertEquals("s1", ids.getSdkAppid());
    }

    @Test
    public void missingOrBadIntervalFallsBackTo300() {
        assertEquals(300L, gson.fromJson("{\"wkInterval\":\"x\"}", PakConfig.class).getIntervalSeconds());
        assertEquals(300L, gson.fromJson("{\"wkInterval\":\"-5\"}", PakConfig.class).getIntervalSeconds());
    }
}
