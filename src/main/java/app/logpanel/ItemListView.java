/*
 * Contract for a RecyclerView-backed view that reports its item count and accepts appended items.
 */
package app.logpanel;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemListView<T> {

    RecyclerView getRecycleView();

    int getDataSize();

    void addItemData(T item);

}
