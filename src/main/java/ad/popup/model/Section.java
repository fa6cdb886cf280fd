package ad.popup.model;

import java.util.List;

public final class Section {

    @FieldKey("r1")
    private String title = "";

    @FieldKey("q1")
    private List<EventListener2> items;

    public Section() {
    }

    public String getTitle() {
        return title;
    }

    public List<EventListener2> getItems() {
        return items;
    }

    public boolean hasItems() {
        List<EventListener2> list = items;
        return !(list == null || list.isEmpty());
    }

    public void setItems(List<EventListener2> items) {
        this.items = items;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
