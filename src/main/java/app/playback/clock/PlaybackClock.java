/*
 * Lazily created shared instance holding a public, mutable offset that starts at zero.
 */
package app.playback.clock;

public class PlaybackClock {
    private static PlaybackClock instance;
    public long offset = 0;

    public static PlaybackClock getInstance() {
        if (instance == null) {
            instance = new PlaybackClock();
        }
        return instance;
    }

}
