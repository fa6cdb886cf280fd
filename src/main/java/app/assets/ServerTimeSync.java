/*
 * Keeps an estimate of server time by pairing one time-server reading with the monotonic
 * elapsed-realtime clock. syncWithServer queries the configured hosts in order through
 * TaskExecutor and records the pair from the first host that answers. getServerDate advances that
 * reading by the elapsed time since, or returns the local wall clock if no pair has been stored.
 */
package app.assets;

import android.os.SystemClock;

import app.executor.TaskExecutor;
import sdk.res.text.codec.strings.SDKCfg;

import java.util.Date;

public class ServerTimeSync {
    public static String TAG = "DNTimeUtils";

    private String[] serverHosts = new String[]{};
    public boolean synced = false;

    private long syncServerTime;
    private long syncElapsedTime;

    private static ServerTimeSync instance;

    public static ServerTimeSync getInstance() {
        if (instance == null) {
            instance = new ServerTimeSync();
        }
        return instance;
    }

    public long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public void syncWithServer() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                SntpClient adLoader = new SntpClient();
                String[] hosts = getServerHosts(ServerTimeSync.this);
                // The first host that answers sets the reference time
                for (String host : hosts) {
                    boolean b = adLoader.requestTime(host, 30000);
                    if (!b) continue;
                    long ntpTime = adLoader.getNtpTime();
                    // This value is only logged. For example, ntpTime 10,000, now 5,200 and
                    // response ticks 5,000 give 10,200, which integer division turns into 10.
                    long ntp = (ntpTime + SystemClock.elapsedRealtime() - adLoader.getResponseTicks()) / 1000;
                    Logger2.logDebugMessage(TAG, SDKCfg.decode(new byte[]{}, 138) + ntp);

                    syncElapsedTime = SystemClock.elapsedRealtime();
                    syncServerTime = System.currentTimeMillis() + adLoader.getClockOffset();
                    synced = true;
                    break;
                }
            }
        });
    }

    private static String[] getServerHosts(ServerTimeSync DNTimeUtils) {
        return DNTimeUtils.serverHosts;
    }

    public Date getServerDate() {
        long nowElapsed = SystemClock.elapsedRealtime();
        // Zero means no sync has stored a pair yet, so this expression works out to roughly the
        // local wall clock.
        if (syncElapsedTime == 0) {
            return new Date(System.currentTimeMillis() - SystemClock.elapsedRealtime() + nowElapsed);
        }
        // Elapsed realtime ignores wall-clock changes. Synced at 5,000 with server time 100,000, a
        // call at 8,000 returns 103,000.
        long serverTime = nowElapsed - syncElapsedTime + syncServerTime;
        return new Date(serverTime);
    }

}
