/*
 * Mutable model for a titled group of items, keyed r1 and q1 through FieldKey. The title defaults
 * to an empty string while the item list starts null until setItems is called.
 */
package ad.popup.model;

import java.util.List;

public final class Section {

    @FieldKey("r1")
    private String title = "";

    @FieldKey("q1")
    private List<SectionItem> items;

    public Section() {
    }

    public String getTitle() {
        return title;
    }

    public List<SectionItem> getItems() {
        return items;
    }

    /**
     * Reads the field once into a local and returns false for both a null and an empty list.
     */
    public boolean hasItems() {
        List<SectionItem> list = items;
        return !(list == null || list.isEmpty());
    }

    public void setItems(List<SectionItem> items) {
        this.items = items;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
