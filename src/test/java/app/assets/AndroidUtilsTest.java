package app.assets;

import static org.junit.Assert.assertEquals;

import app.codec.StringDecoder;
import org.junit.Test;

public class AndroidUtilsTest {
    // A text without the separator is kept whole; one with it is cut before it.
    @Test
    public void substringBeforeKeepsTextWithoutSeparator() {
        String separator = StringDecoder.decode(new byte[]{}, 79);
        assertEquals("name", AndroidUtils.substringBefore("name"));
        assertEquals("name", AndroidUtils.substringBefore("name" + separator + "rest"));
    }
}
