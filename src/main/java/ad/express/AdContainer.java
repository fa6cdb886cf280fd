package ad.express;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/** The one container of the Pangle open splash: its layout, the frame the splash view goes into, and its slot. */
public class AdContainer {
    public static AdContainer instance;

    public RelativeLayout relativeLayout;
    public FrameLayout frameLayout;
    public String slotId;
    public boolean attached;

    public AdContainer() {
        instance = this;
    }

    /** Ends the splash: empties the frame and hides the container. */
    public void removeAdView() {
        if (frameLayout != null) {
            frameLayout.removeAllViews();
        }
        if (relativeLayout != null) {
            relativeLayout.setVisibility(View.GONE);
        }
    }
}
