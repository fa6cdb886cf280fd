package app.network;

import static org.junit.Assert.assertEquals;

import android.util.Base64;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestSignerTest {
    private static String md5(String s) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
    }

    // Under the app's start: the pairs are sorted by key, empty ones dropped, and the md5 of the query
    // with the app info's SDK version is added as the sign (joiner and keys are hidden strings: "35", "87", "252").
    @Test
    public void signParamsSortsDropsEmptyAndAddsTheSign() throws Exception {
        List<Pair<String, String>> params = new ArrayList<>(List.of(new Pair<>("b", "2"), new Pair<>("c", ""), new Pair<>("a", "1")));
        String signed = RequestSigner.INSTANCE.signParams(params);

        String query = "a=135b=2";
        String sdkVersion = app.cache.AppInitializer.getAppInfo().getSdkVersion();
        String expected = query + "35252=" + md5(query + "87" + sdkVersion);
        assertEquals(expected, new String(Base64.decode(signed, Base64.URL_SAFE), StandardCharsets.UTF_8));
        assertEquals(md5(query + "109" + sdkVersion), RequestSigner.INSTANCE.md5Sign(new ArrayList<>(List.of(new Pair<>("b", "2"), new Pair<>("a", "1")))));
    }
}
