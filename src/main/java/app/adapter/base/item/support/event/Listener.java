package app.adapter.base.item.support.event;

import android.view.View;
import androidx.annotation.NonNull;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/** An adapter's item event listener: while one is set on the adapter, a click on an item runs the item's own action. */
public interface Listener extends OnItemClickListener {
    @Override
    default void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {}
}
