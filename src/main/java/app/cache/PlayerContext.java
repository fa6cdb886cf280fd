/*
 * Read-only view of a player: its activity, an observable state, clock, position, duration,
 * buffering and activity flag.
 */
package app.cache;

import android.app.Activity;

import androidx.lifecycle.LiveData;

public interface PlayerContext {
    Activity getActivity();

    LiveData<Integer> getStateLiveData();

    long getCurrentTimeMillis();

    int getPosition();

    int getDuration();

    int getBufferedPercent();

    boolean isActive();
}
