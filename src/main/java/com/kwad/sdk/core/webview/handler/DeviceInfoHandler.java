/*
 * Answers a web page's bridge call with a snapshot of host app, SDK and device details. handle
 * ignores its parameter string, builds a DeviceInfo synchronously on each request and passes it
 * straight to the callback's onSuccess. DeviceInfo takes its values from ConfigService,
 * ComponentCenter and several utility classes. The handler keeps no state, so onDestroy has
 * nothing to release.
 */
package com.kwad.sdk.core.webview.handler;

import text.codec.runtime.decoder.TextDecoder;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.components.ComponentCenter;
import com.kwad.sdk.components.NetworkComponent;
import com.kwad.sdk.core.response.json.BaseJsonModel;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.screen.ViewUtils;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.AppUtils;
import com.kwad.sdk.utils.DeviceIdUtils;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.PreferenceUtils;
import com.kwad.sdk.utils.SystemUtils;
import com.strings.codec.runtime.StringDecoder;

public final class DeviceInfoHandler implements BridgeHandler {
	@Override
	public final void handle(String param, @NonNull ResponseCallback callback) {
		// Each call builds a fresh DeviceInfo, so the page sees the current network type, screen
		// size and settings rather than a cached copy.
		callback.onSuccess(DeviceInfo.buildDeviceInfo());
	}

	@Override
	@NonNull
	public final String getKey() {
		return TextDecoder.decode(new byte[]{}, 42);
	}

	@Override
	public final void onDestroy() {
		// no op
	}

	/**
	 * Plain data holder whose public fields are all written by buildDeviceInfo; only ipAddress can
	 * stay null, when no NetworkComponent is available.
	 */
	@KsJson
	public static final class DeviceInfo extends BaseJsonModel {
		public int clientVersionCode;
		public String sdkVersion;
		public String hostPackage;
		public String userAgent;
		public String apiVersion;
		public String deviceId;
		public int sdkType;
		public String referer;
		public String uuid;
		public int apiVersionCode;
		public String brand;
		public String osVersion;
		public String imei;
		public String oaid;
		public int screenWidth;
		public int screenHeight;
		public String androidId;
		public String macAddress;
		public String ipAddress;
		public String networkType;
		public String model;
		public String manufacturer;
		public int platform;
		public int apiLevel;
		public String language;
		public String locale;
		public String appId;
		public String appName;
		public String appVersion;
		public int statusBarHeight;
		public int titleBarHeight;
		public boolean isAdEnable;

		/**
		 * 获取JS调用需要的设备信息
		 *
		 * @return 设备信息
		 */
		public static DeviceInfo buildDeviceInfo() {
			DeviceInfo deviceInfo = new DeviceInfo();
			deviceInfo.hostPackage = TextDecoder.decode(new byte[]{}, 56);
			deviceInfo.clientVersionCode = 3037605;
			deviceInfo.sdkVersion = StringDecoder.decode(new byte[]{}, 15);
			deviceInfo.userAgent = StringDecoder.decode(new byte[]{}, 189);
			// ConfigService is looked up through ServiceProvider again for each field, and the
			// result is used without a null check, so the build needs the service to be
			// registered.
			deviceInfo.apiVersion = ServiceProvider.get(ConfigService.class).getApiVersion();
			deviceInfo.apiVersionCode = ServiceProvider.get(ConfigService.class).getApiVersionCode();
			deviceInfo.sdkType = 0x1;
			// This one Context feeds the app version, network type, screen size, device ids and
			// bar heights below.
			Context context = ServiceProvider.get(ConfigService.class).getContext();
			deviceInfo.appVersion = AppUtils.getAppVersion(context);
			deviceInfo.appName = ServiceProvider.get(ConfigService.class).getAppName();
			deviceInfo.appId = ServiceProvider.get(ConfigService.class).getAppId();
			deviceInfo.referer = "";
			deviceInfo.uuid = PreferenceUtils.getUuid();
			NetworkComponent netWorkComponent = ComponentCenter.get(NetworkComponent.class);
			// The null check lets the build finish with ipAddress left null instead of failing
			// when ComponentCenter has no network component.
			if (netWorkComponent != null) {
				deviceInfo.ipAddress = netWorkComponent.getIpAddress();
			}
			// The numeric network type is turned into text because the field is a String.
			deviceInfo.networkType = String.valueOf(NetworkUtils.getNetworkType(context));
			deviceInfo.brand = SystemUtils.getBrand();
			deviceInfo.model = SystemUtils.getModel();
			deviceInfo.manufacturer = SystemUtils.getManufacturer();
			deviceInfo.platform = 1;
			deviceInfo.osVersion = SystemUtils.getOsVersion();
			deviceInfo.apiLevel = SystemUtils.getApiLevel();
			deviceInfo.language = SystemUtils.getLanguage();
			deviceInfo.locale = SystemUtils.getLocale();
			deviceInfo.isAdEnable = ServiceProvider.get(ConfigService.class).isAdEnabled();
			deviceInfo.deviceId = DeviceIdUtils.getDeviceId();
			deviceInfo.screenWidth = SystemUtils.getScreenWidth(context);
			deviceInfo.screenHeight = SystemUtils.getScreenHeight(context);
			deviceInfo.imei = DeviceIdUtils.getImei(context);
			deviceInfo.oaid = DeviceIdUtils.getOaid();
			deviceInfo.androidId = DeviceIdUtils.getAndroidId(context);
			deviceInfo.macAddress = DeviceIdUtils.getMacAddress(context);
			deviceInfo.statusBarHeight = ViewUtils.getStatusBarHeight(context);
			// The title bar height is a fixed 50 dp converted to pixels by ViewUtils.dip2px, so it
			// follows screen density rather than measuring a real bar.
			deviceInfo.titleBarHeight = ViewUtils.dip2px(context, 50.0F);
			return deviceInfo;
		}
	}

}
