package app.overlay;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.state.once.BiCallback;

/**
 * One native ad item that a renderer lays out: its media view, texts, icon address and logo, its ad mark,
 * the callback that registers its clickable views with the network, its close listener, and the extras
 * (the ids of the views it was laid out into).
 */
public class GalleryItem {
    private final View view;
    public String title;
    public String subtitle;
    public String imageUrl;
    public String caption;
    public Bitmap icon;
    public String tag;
    public BiCallback<ViewGroup, List<View>> viewBuilder;
    public View.OnClickListener clickListener;
    private final Map<String, Object> extras = new HashMap<>();

    public GalleryItem(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public void putExtra(String key, Object value) {
        extras.put(key, value);
    }
}
