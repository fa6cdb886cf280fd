/*
 * Checks how a Gson instance using the AnnotatedFieldNamer naming strategy maps JSON keys onto
 * PakConfig and AdCodeIds. It also checks how a PakConfig interval string becomes seconds, with a
 * fallback value. The last test checks how JsonListLoader reads enabled keys from the user data
 * held by the shared AccountRepository singleton, and it resets that data afterwards.
 */
package ad.popup.model;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.MutableLiveData;

import app.account.repository.AccountRepository;
import app.config4.ConfigBundle;
import app.repo.model.ApiResponse;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PopupConfigJsonTest {
    /**
     * Each test deserialises through this one naming strategy, so the JSON keys must match the
     * annotated names.
     */
    private final Gson gson = new GsonBuilder().setFieldNamingStrategy(new AnnotatedFieldNamer()).create();

    @Test
    public void fieldsReadTheirAnnotatedKeys() {
        PakConfig pak = gson.fromJson("{\"wkPakList\":[\"a\",\"b\"],\"wkInterval\":\"45\"}", PakConfig.class);
        assertEquals(Arrays.asList("a", "b"), pak.getPakList());
        // The interval arrives as the string "45" and is read back as the long 45.
        assertEquals(45L, pak.getIntervalSeconds());

        AdCodeIds ids = gson.fromJson("{\"bannerCodeId\":\"b1\",\"sdkAppid\":\"s1\"}", AdCodeIds.class);
        assertEquals("b1", ids.getBannerCodeId());
        assertEquals("s1", ids.getSdkAppid());
    }

    @Test
    public void missingOrBadIntervalFallsBackTo300() {
        // A non-numeric string ("x") and a negative number ("-5") both give the default of 300
        // seconds.
        assertEquals(300L, gson.fromJson("{\"wkInterval\":\"x\"}", PakConfig.class).getIntervalSeconds());
        assertEquals(300L, gson.fromJson("{\"wkInterval\":\"-5\"}", PakConfig.class).getIntervalSeconds());
    }

    // The enabled-keys array from the config may hold a null entry; it is skipped and the rest are read.
    @Test
    public void nullEntryInEnabledKeysIsSkipped() {
        ConfigBundle bundle = new ConfigBundle();
        // params holds the key list as a JSON string. Its null entry is dropped and "Ab" comes
        // back lowercased as "ab".
        bundle.setParams(Collections.singletonMap("enabled_keys", "[\"Ab\",null]"));
        ApiResponse<ConfigBundle> response = new ApiResponse<>();
        response.setData(bundle);
        // The cast relies on getUserData returning a MutableLiveData, so the test can push a
        // response straight into it.
        MutableLiveData<ApiResponse<ConfigBundle>> user =
                (MutableLiveData<ApiResponse<ConfigBundle>>) AccountRepository.getInstance().getUserData();
        user.setValue(response);
        try {
            assertEquals(Collections.singletonList("ab"), new JsonListLoader().getEnabledKeys());
        } finally {
            // This resets the shared singleton to no response even when the assertion fails, so
            // later tests see no user data.
            user.setValue(null);
        }
    }
}
