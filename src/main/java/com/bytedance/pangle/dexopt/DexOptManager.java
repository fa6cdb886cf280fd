/*
 * Purges stored dex-optimization entries from the plugin preferences in a delayed background pass.
 * scheduleBgDexOpt writes reporter records and checks the switch, device support and process. It
 * then runs purgeStaleRecords on AsyncExecutor after the configured delay. purgeStaleRecords walks
 * every stored entry (plugin key to int value) and asks the filter from chooseFilter about each
 * one. Each accepted entry is removed and a successful result is saved for it in PluginPrefs.
 */
package com.bytedance.pangle.dexopt;

import android.os.SystemClock;

import app.codec.StringDecoder;

import com.bytedance.pangle.GlobalParam;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.runtime.AsyncExecutor;
import com.bytedance.pangle.runtime.ProcessUtils;
import com.bytedance.pangle.util.DeviceInfo;
import com.bytedance.pangle.util.PluginPrefs;
import com.alvotec.text.TextDecoder;

import java.util.Map;

public class DexOptManager {

    /**
     * Decides per stored entry whether it is purged; the int is the value stored under the plugin
     * key.
     */
    public interface RecordFilter {
        boolean accept(String pluginPkg, int fileSize);
    }

    // Picks the strategy supported by this device; the fallback accepts every record.
    public static RecordFilter chooseFilter() {
        if (DeviceInfo.isPluginInstallerSupported()) {
            return new PluginInstaller();
        } else if (DeviceInfo.isDexInstallerSupported()) {
            return new DexInstaller();
        } else if (DeviceInfo.isDexLoaderSupported()) {
            return new DexLoader();
        } else {
            return new RecordFilter() {

                @Override
                public boolean accept(String pluginPkg, int fileSize) {
                    return true;
                }
            };
        }
    }

    /**
     * Synchronized on the class so two runs cannot process the same entries at once. chooseFilter
     * is called again for every entry, and each entry value is cast to int.
     */
    public static synchronized void purgeStaleRecords() {
        Map<String, ?> entries = DexOptHelper.getPluginPrefs(Zeus.getAppApplication()).getAll();
        if (entries.size() > 0) {
            for (Map.Entry<String, ?> entry : entries.entrySet()) {
                ZeusLogger.i(TextDecoder.decode(new byte[]{}, 236), TextDecoder.decode(new byte[]{}, 242) + entry.getKey());
                if (chooseFilter().accept(entry.getKey(), (int) entry.getValue())) {
                    // Removal comes first, so an accepted entry has left the prefs before success
                    // is saved for it.
                    DexOptHelper.getPluginPrefs(Zeus.getAppApplication()).edit().remove(entry.getKey()).apply();
                    ZeusLogger.i(TextDecoder.decode(new byte[]{}, 164), StringDecoder.decode(new byte[]{}, 233) + entry.getKey());
                    PluginPrefs.getInstance().saveDexOptResult(entry.getKey(), (int) entry.getValue(), true);
                    ZeusLogger.i(TextDecoder.decode(new byte[]{}, 0), TextDecoder.decode(new byte[]{}, 109) + entry.getKey());
                } else {
                    ZeusLogger.i(StringDecoder.decode(new byte[]{}, 102), StringDecoder.decode(new byte[]{}, 117) + entry.getKey());
                }
            }
        }
    }

    public static void scheduleBgDexOpt() {
        GlobalParam.getInstance().getReporter().saveRecord(StringDecoder.decode(new byte[]{}, 5), TextDecoder.decode(new byte[]{}, 72));
        // Returns when background dex2oat is switched off or when none of the three strategies
        // that chooseFilter checks is supported.
        if (GlobalParam.getInstance().isCloseBgDex2oat() || (!DeviceInfo.isDexInstallerSupported() && !DeviceInfo.isPluginInstallerSupported() && !DeviceInfo.isDexLoaderSupported())) {
            return;
        }
        // Only the main process schedules the pass.
        if (!ProcessUtils.isMainProcess(Zeus.getAppApplication())) {
            return;
        }
        GlobalParam.getInstance().getReporter().saveRecord(TextDecoder.decode(new byte[]{}, 228), StringDecoder.decode(new byte[]{}, 103));
        AsyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                GlobalParam.getInstance().getReporter().saveRecord(StringDecoder.decode(new byte[]{}, 142), StringDecoder.decode(new byte[]{}, 98));
                // Blocks the worker thread, not the caller, for the configured delay.
                SystemClock.sleep(GlobalParam.getInstance().getDexOptDelayTime());
                purgeStaleRecords();
            }
        });
    }
}
