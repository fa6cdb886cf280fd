package ad.express;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/** The one splash container of the Pangle splash: its layout, the frame the ad goes into, and the ad it waits for. */
public class AdContainer {
    public static AdContainer instance;

    public RelativeLayout relativeLayout;
    public FrameLayout frameLayout;
    public String tag;
    public boolean loadSuccess;

    public AdContainer() {
        instance = this;
    }
}
