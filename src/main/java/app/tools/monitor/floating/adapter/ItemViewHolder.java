/*
 * Caches the five TextViews of one row, looked up once when the row view is created so that
 * binding does not search the hierarchy again.
 */
package app.tools.monitor.floating.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mykj.mjqlzs.R;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    public TextView idView;
    public TextView typeView;
    public TextView titleView;
    public TextView timeView;
    public TextView contentView;

    /**
     * The fields are public and are written by ItemAdapter.onBindViewHolder; an id absent from the
     * layout leaves its field null.
     */
    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);
        idView = itemView.findViewById(R.id.ph_);
        typeView = itemView.findViewById(R.id.ck_);
        titleView = itemView.findViewById(R.id.g2e);
        timeView = itemView.findViewById(R.id.ez);
        contentView = itemView.findViewById(R.id.dua);
    }

}
