/*
 * Builds a device identifier by trying a chain of sources in a fixed order, stopping at the first
 * one whose result passes isValidId. The chosen source string is turned into a name-based UUID,
 * and a companion secondaryId is built alongside it. Both are written to MMKV unless the id equals
 * a decoded sentinel. getDeviceId and reportEvent first read the stored id and only fall into
 * resolveDeviceId when it is empty or invalid. The singleton's deviceUuid, secondaryId, retryCount
 * and startTime are mutable state shared across all these calls.
 */
package device.id;

import ads.sdk.bridge.AdManager;
import app.assets.Base64Codec;
import app.assets.Logger2;
import app.assets.MmkvStore;

import android.os.Build;
import android.text.TextUtils;

import com.cytezo.DeviceInfo;
import com.strings.codec.core.StringDecoder;
import com.tencent.mmkv.MMKV;

import text.decode.builder.BuilderDecoder;
import text.decode.table.StringTable;

import java.util.UUID;
import java.util.regex.Pattern;

public class DeviceIdentifier {
    /**
     * Created lazily on the first getInstance call and reused afterwards.
     */
    private static DeviceIdentifier instance;

    /**
     * Incremented by reportEvent when it gets empty data and no earlier call has counted, and also
     * by getDeviceId on each overdue retry. Once it is above zero, reportEvent proceeds even with
     * empty data.
     */
    private  int retryCount;
    /**
     * Time of the first getDeviceId call that found no stored id while AdManager was initialized.
     * Zero means the wait has not started, and it is never reset.
     */
    private   long startTime;
    /**
     * Overwritten from MMKV at the start of getDeviceId and reportEvent, so the stored value wins
     * over anything resolved earlier in memory.
     */
    private String     deviceUuid;
    private String     secondaryId;

    public static DeviceIdentifier getInstance() {
        if (instance == null) {
            instance = new DeviceIdentifier();
        }
        return instance;
    }


    /**
     * Each step below runs only while deviceUuid is still invalid. A step that has a non-empty
     * source sets secondaryId and deviceUuid together, so the two always come from the same step.
     * Every attempted step logs its source, whether or not it succeeded.
     */
    private void resolveDeviceId() {
        //  识别设备唯一id
        final int sdkInt = Build.VERSION.SDK_INT;

        /*老格式设备id*/
        if (sdkInt < 26) {
            String oddOrGet     = DeviceInfo.getOrCreateId2() + DeviceInfo.getHardware();
            if (!TextUtils.isEmpty(oddOrGet)) {
                String hardwardInfo = DeviceInfo.getHardware();
                StringBuilder idBuilder = new StringBuilder().append(hardwardInfo);
                secondaryId = BuilderDecoder.appendAndBuild(new byte[]{}, 168, idBuilder);
                // nameUUIDFromBytes is deterministic: the same source string always yields the
                // same UUID, so the id is stable as long as the source is.
                deviceUuid = UUID.nameUUIDFromBytes(oddOrGet.getBytes()).toString();
            }
            StringBuilder logBuilder = new StringBuilder();
            String message = BuilderDecoder.formatLabeled(new byte[]{}, 70, logBuilder, oddOrGet);
            Logger2.logDebug(StringTable.decode(new byte[]{}, 123), message);
        }


        /*device id，设备的唯一序列号*/
        if (!isValidId(deviceUuid)) {
            // Reached on any SDK level whenever the first step was skipped or produced an invalid
            // id.
            String serialOrPid = DeviceInfo.getDeviceSerial();
            if (!TextUtils.isEmpty(serialOrPid)) {
                StringBuilder idBuilder = BuilderDecoder.newBuilder(serialOrPid);
                secondaryId = BuilderDecoder.appendAndBuild(new byte[]{}, 243, idBuilder);
                deviceUuid = UUID.nameUUIDFromBytes(serialOrPid.getBytes()).toString();
            }
            StringBuilder logBuilder = new StringBuilder();
            String message = BuilderDecoder.formatLabeled(new byte[]{}, 254, logBuilder, serialOrPid);
            Logger2.logDebug(StringTable.decode(new byte[]{}, 106), message);
        }

        if (!isValidId(deviceUuid)) {
            String oddOrGetUuid = DeviceInfo.getOrCreateUuid2();
            if (!TextUtils.isEmpty(oddOrGetUuid)) {
                StringBuilder idBuilder = BuilderDecoder.newBuilder(oddOrGetUuid);
                secondaryId = BuilderDecoder.completeAndBuild(new byte[]{}, 34, idBuilder);
                deviceUuid = UUID.nameUUIDFromBytes(oddOrGetUuid.getBytes()).toString();
            }
            StringBuilder logBuilder = new StringBuilder();
            String message = BuilderDecoder.formatLabeled(new byte[]{}, 156, logBuilder, oddOrGetUuid);
            Logger2.logDebug(StringDecoder.decode(new byte[]{}, 211), message);
        }


        if (!isValidId(deviceUuid)) {
            String         brand          = DeviceInfo.getBrand();
            // The brand is lowercased before comparison, so only brands matching one of the two
            // decoded values, in any letter case, take this path.
            if (!TextUtils.isEmpty(brand) && (brand.toLowerCase().equals(StringDecoder.decode(new byte[]{}, 47)) || brand.toLowerCase().equals(StringDecoder.decode(new byte[]{}, 169)))) {
                String deviceSn     = DeviceInfo.getSystemProperty("") + DeviceInfo.getHardware();
                if (!TextUtils.isEmpty(deviceSn)) {
                    String hardwardInfo = DeviceInfo.getHardware();
                    StringBuilder idBuilder = new StringBuilder().append(hardwardInfo);
                    secondaryId = BuilderDecoder.appendAndBuild(new byte[]{}, 12, idBuilder);
                    deviceUuid = UUID.nameUUIDFromBytes(deviceSn.getBytes()).toString();

                }
                StringBuilder logBuilder = new StringBuilder();
                String message = BuilderDecoder.formatTagged(new byte[]{}, 181, logBuilder, deviceSn);
                Logger2.logDebug(StringDecoder.decode(new byte[]{}, 98), message);
            }
        }


        // 设备属性 + Build ID 拼接并hash
        if (!isValidId(deviceUuid) && sdkInt >= Build.VERSION_CODES.O) {
            String serialOrPid = DeviceInfo.getDeviceProperty();
            // A property equal to the decoded rejected value is treated like an empty one, and the
            // step is skipped.
            if (!TextUtils.isEmpty(serialOrPid) && !serialOrPid.equals(StringDecoder.decode(new byte[]{}, 139))) {
                String finalString = DeviceInfo.getDeviceProperty() + DeviceInfo.getBuildId();
                if (!TextUtils.isEmpty(finalString)) {
                    String osBuildId = DeviceInfo.getBuildId();
                    StringBuilder idBuilder = new StringBuilder().append(osBuildId);
                    secondaryId = BuilderDecoder.appendAndBuild(new byte[]{}, 213, idBuilder);

                    deviceUuid = UUID.nameUUIDFromBytes(finalString.getBytes()).toString();

                }
                StringBuilder logBuilder = new StringBuilder();
                String message = BuilderDecoder.formatLabeled(new byte[]{}, 214, logBuilder, finalString);
                Logger2.logDebug(StringTable.decode(new byte[]{}, 153), message);
            }
        }

        if (!isValidId(deviceUuid)) {
            // This is the last source tried before the decoded default below.
            long   uptimeMillis = DeviceInfo.getBootTimeMillis();
            String srcContent   = uptimeMillis + DeviceInfo.getHardware();
            if (!TextUtils.isEmpty(srcContent)) {
                String hardwardInfo = DeviceInfo.getHardware();
                StringBuilder idBuilder = new StringBuilder().append(hardwardInfo);
                secondaryId = BuilderDecoder.appendAndBuild(new byte[]{}, 179, idBuilder);
                deviceUuid = UUID.nameUUIDFromBytes(srcContent.getBytes()).toString();

            }
            StringBuilder logBuilder = new StringBuilder();
            String message = BuilderDecoder.formatLabeled(new byte[]{}, 159, logBuilder, srcContent);
            Logger2.logDebug(StringDecoder.decode(new byte[]{}, 58), message);
        }

        /*全部获取失败，使用默认值*/
        if (!isValidId(deviceUuid)) {
            Logger2.logDebug(StringDecoder.decode(new byte[]{}, 6), StringDecoder.decode(new byte[]{}, 141));
            // Used when every source failed, so deviceUuid is never null past this point, and the
            // equals call that follows cannot throw.
            deviceUuid = StringDecoder.decode(new byte[]{}, 65);
        }


        String mmkvId = StringTable.decode(new byte[]{}, 181);
        // The pair is not persisted when the id equals this decoded value. In that case later
        // reads from MMKV still find no stored id.
        if (!deviceUuid.equals(mmkvId)) {
            MMKV storage = app.assets.MmkvStore.getMmkv();
            storage.putString(StringDecoder.decode(new byte[]{}, 198), deviceUuid);
            storage = app.assets.MmkvStore.getMmkv();
            storage.putString(StringDecoder.decode(new byte[]{}, 177), secondaryId);
        }
    }

    /**
     * Passes isFirst as false. On the resolve path, reportEvent then falls back to resolveDeviceId
     * only if AdManager currently has an activity.
     */
    public void logEvent(String eventName) {
        reportEvent(eventName, false);
    }

    /**
     * Example: with nothing stored and retryCount at 0, a call with empty data only raises
     * retryCount to 1 and returns. A second empty call is then logged, and because empty data is
     * invalid, it resolves when an activity exists or isFirst is true.
     */
    public void reportEvent(String oemTransferData, boolean isFirst) {
        deviceUuid = app.assets.MmkvStore.getString2(StringTable.decode(new byte[]{}, 166), "");
        if (isValidId(deviceUuid)) {
            return;
        }
        // 首次传入空值时只计数
        if (retryCount > 0 || !TextUtils.isEmpty(oemTransferData)) {
            StringBuilder logBuilder = new StringBuilder();
            String message = BuilderDecoder.formatTagged(new byte[]{}, 236, logBuilder, oemTransferData);
            Logger2.logDebug(StringDecoder.decode(new byte[]{}, 12), message);
            // Valid external data replaces resolution entirely. The UUID of the data and a decoded
            // secondaryId are stored directly, and resolveDeviceId is skipped.
            if (isValidId(oemTransferData)) {
                secondaryId = StringTable.decode(new byte[]{}, 167);
                deviceUuid = UUID.nameUUIDFromBytes(oemTransferData.getBytes()).toString();
                MMKV storage = app.assets.MmkvStore.getMmkv();
                storage.putString(StringTable.decode(new byte[]{}, 89), deviceUuid);
                storage = app.assets.MmkvStore.getMmkv();
                storage.putString(StringTable.decode(new byte[]{}, 1), secondaryId);
            } else {
                // Returns without resolving when there is no activity and the call is not marked
                // as first.
                if (!(AdManager.getInstance().getActivity() != null || isFirst)) {
                    return;
                }

                resolveDeviceId();


            }
        } else {
            retryCount++;
        }

    }

    /**
     * Null or empty ids are invalid. Otherwise an id is invalid when the whole string matches the
     * decoded pattern, because matches() requires a full match. The pattern is recompiled on every
     * call.
     */
    public boolean isValidId(String refId) {
        if (TextUtils.isEmpty(refId)) {
            return false;
        }
        return !Pattern.compile(StringTable.decode(new byte[]{}, 172)).matcher(refId).matches();
    }

    public String getDeviceId() {
        deviceUuid = app.assets.MmkvStore.getString2(StringDecoder.decode(new byte[]{}, 77), "");
        // Example: first empty read at t=1000 sets startTime and returns empty. A read at t=2000
        // waits, since 1000 is not above 1500. A read at t=2600 (gap 1600) bumps retryCount and
        // reports with isFirst true. Because startTime stays set, every later empty read also
        // reports.
        if (TextUtils.isEmpty(deviceUuid) && AdManager.getInstance().isInitialized()) {
            if (startTime == 0) {
                startTime = System.currentTimeMillis();
            } else {
                long nowTime = System.currentTimeMillis();
                if ((nowTime - startTime) > 1500) {
                    retryCount++;
                    reportEvent(DeviceInfo.fetchStoredValue(), true);
                }
            }
        }
        // Returns the field, which reportEvent may have just replaced, so the caller can receive
        // an id on the same call that triggered resolution.
        return deviceUuid;
    }

    /**
     * Returns Base64 of secondaryId rather than a hash. The value is taken from the field, else
     * from MMKV, else from a decoded default, and the first non-empty one is cached in the field.
     */
    public String getHashedId() {
        if (TextUtils.isEmpty(secondaryId)) {
            secondaryId = MmkvStore.getMmkv().getString(StringTable.decode(new byte[]{}, 157), "");
            if (TextUtils.isEmpty(secondaryId)) {
                secondaryId = StringDecoder.decode(new byte[]{}, 120);
            }
        }
        String base64 = Base64Codec.encode(secondaryId.getBytes());
        StringBuilder logBuilder = new StringBuilder();
        String message = BuilderDecoder.formatTagged(new byte[]{}, 80, logBuilder, base64);
        Logger2.logDebug(StringDecoder.decode(new byte[]{}, 4), message);
        return base64;
    }
}
