package ads.nativead.template;

import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.ContextWrapper;

import app.ads.config.AdRequest;
import app.ads.nativead2.NativeAdData;
import app.support.codec.text.TextDecoder;

import com.text.cipher.core.StringCipher;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PopupAdViewTest {
    // The two templates named in the layout choice keep the view without a background colour.
    @Test
    public void namedTemplateGetsNoBackground() {
        // the window service is asked for under a hidden name, which the decoder stand-ins leave as its key
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Object getSystemService(String name) {
                Object service = super.getSystemService(name);
                return service != null ? service : super.getSystemService(Context.WINDOW_SERVICE);
            }
        };
        HashMap<String, String> values = new HashMap<>();
        values.put(StringCipher.decode(new byte[]{}, 174), "3");
        values.put(StringCipher.decode(new byte[]{}, 63), TextDecoder.decode(new byte[]{}, 63));
        AdRequest request = new AdRequest(values);
        PopupAdView view = new PopupAdView(context, new NativeAdData(context, request));
        assertNull(view.getBackground());
    }
}
