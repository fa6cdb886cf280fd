/*
 * Contract for app and device identifiers, the user session and login state, per-activity
 * lifecycle hooks and string encryption. Login state is exposed as read-only LiveData, while
 * getUserState returns MutableLiveData that callers can also set. onActivityPaused, getBaseUrl and
 * getFlavor have default bodies, so implementers may leave them out.
 */
package app.info;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public interface AppInfo {

    //get data
    String getAppId();
    String getAppName();
    String getAppVersion();
    String getPackageName();
    String getDeviceId();
    String getOaid();
    String getSdkName();
    String getSdkVersion();
    String getChannel();

    String getUserToken();
    void setUserToken(String token);
    String getUserId();

    //user state
    int getLoginType();
    /**
     * Read-only LiveData: observers can watch login state but cannot set it through this type.
     */
    LiveData<Boolean> getLoginState();
    String getNickname();
    String getAvatarUrl();

    int getVipLevel();
    void setVipLevel(int vipLevel);
    MutableLiveData<Boolean> getUserState();

    //functions
    void init(Context context);
    void onActivityCreated(Activity activity);
    void onActivityResumed(Activity activity);
    void onActivityDestroyed(Activity activity);
    // The other version's start-up calls these too; this version's app info holds no base URL or flavor.
    default void onActivityPaused(Activity activity) {}
    default String getBaseUrl() { return ""; }
    default String getFlavor() { return ""; }
    void login();
    void logout();


    //crypto
    String encrypt(String value);
    String decrypt(String value);
    String getSessionToken();


    //util static
    final class AppInfoHolder {

        public static String getAppIdOf(AppInfo appInfo) {
            return appInfo.getSessionToken();
        }
    }

}
