/*
 * Holds a list of ConfigEntry records and binds each one to a row inflated from a single layout.
 * Each row's five text views are filled with a decoded prefix plus one field of the entry. Adding
 * or clearing items refreshes the whole list through notifyDataSetChanged. A row click joins the
 * displayed texts with decoded separators, copies the result to the clipboard through AppUtils,
 * and shows a toast.
 */
package app.tools.monitor.floating.adapter;

import app.shield.text.codec.core.TextDecoder;
import app.info.model.ConfigEntry;
import app.tools.monitor.floating.util.AppUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mykj.mjqlzs.R;
import com.lib.strings.codec.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 适配器的作用：{@link Adapter}将数据源的数据适配到视图层的组件(RecyclerView)
 *
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * Backing list. getItems returns it directly, so changes made through that reference bypass
     * the notify calls in addItem and clearItems.
     */
    private final List<ConfigEntry> items = new ArrayList<>();

    public List<ConfigEntry> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        if (items.isEmpty()) {
            return 0;
        }
        return items.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.kp8, parent, false);
        return new ItemViewHolder(rootView);
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Null entries are dropped here, so onBindViewHolder never reads fields of a null item added
     * through this method.
     */
    public void addItem(ConfigEntry item) {
        if (item == null) {
            return;
        }
        items.add(item);
        notifyDataSetChanged();
    }


    /**
     * Counts entries whose label equals name; null entries are skipped, and a null name yields 0.
     * Example: labels "a", "b", "a" with name "a" give 2.
     */
    public int countOf(String name) {
        if (items.isEmpty()) {
            return 0;
        }
        int result = 0;
        for (ConfigEntry each : items) {
            if (each == null) {
                continue;
            }
            if (name == null) {
                continue;
            }
            if (name.equals(each.label)) {
                result++;
            }
        }
        return result;
    }


    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        ConfigEntry item = items.get(position);
        holder.contentView.setText(TextDecoder.decode(new byte[]{}, 200) + item.extra);
        holder.idView.setText(TextDecoder.decode(new byte[]{}, 117) + item.key);
        holder.typeView.setText(TextDecoder.decode(new byte[]{}, 238) + item.value);
        holder.titleView.setText(StringDecoder.decode(new byte[]{}, 232) + item.label);
        holder.timeView.setText(AppUtils.formatDate(item.timestamp));
        // The listener is replaced on every bind, so a recycled row copies the entry it currently
        // shows rather than an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copied text is rebuilt from what the row displays, prefixes included, rather
                // than from the ConfigEntry fields.
                String text = holder.contentView.getText() +
                        TextDecoder.decode(new byte[]{}, 55) +
                        holder.idView.getText() +
                        TextDecoder.decode(new byte[]{}, 220) +
                        holder.typeView.getText() +
                        TextDecoder.decode(new byte[]{}, 175) +
                        holder.titleView.getText() +
                        StringDecoder.decode(new byte[]{}, 78) +
                        holder.timeView.getText();
                Context context = v.getContext();
                AppUtils.copyToClipboard(context, text);
                AppUtils.showToast(context, TextDecoder.decode(new byte[]{}, 164));
            }
        });
    }

}
