package app.lib.event.listener.res;

import com.mykj.mjqlzs.R;

/** The event library's resources that the app's pages read. */
public final class EventListener2 {
    private EventListener2() {}

    public static final class Res {
        private Res() {}

        /** The library's text, shown in the about list. */
        public static final int textResId = R.string.scr_about_lib_text;
    }
}
