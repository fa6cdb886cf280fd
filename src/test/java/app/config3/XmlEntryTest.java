package app.config3;

import static org.junit.Assert.assertEquals;

import app.text.EncodedStrings;
import java.util.HashMap;
import org.junit.Test;

public class XmlEntryTest {

    private static XmlEntry entryWithId(String id) {
        HashMap<String, String> attributes = new HashMap<>();
        attributes.put(EncodedStrings.decode(new byte[]{}, 48), id); // the id attribute, under its hidden name
        return new XmlEntry(attributes);
    }

    // An id that holds the link marker is a link, also when the id starts with it; one without it is not.
    @Test
    public void idHoldingTheLinkMarkerIsALink() {
        String marker = EncodedStrings.decode(new byte[]{}, 170);
        assertEquals(XmlEntry.TYPE_LINK, entryWithId(marker + "-entry").getType());
        assertEquals(XmlEntry.TYPE_NONE, entryWithId("entry").getType());
    }
}
