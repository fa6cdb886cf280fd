/*
 * Reports app analytics through Umeng: init starts the analytics helper, and pay calls go straight
 * to UMGameAgent. The lifecycle hooks and the two event overloads without a map do nothing. The
 * map overload copies the caller's parameters into an Object-valued map and coerces some values to
 * Integer. It then adds device identifiers, logs the result and converts it with
 * AnalyticsHelper.toUmengParams. Finally it picks the Umeng event name or names, based on whether
 * the event name matched one of the known names that set a label.
 */
package com.telvirix.sdk;

import app.codec.strings.encoded.table.StringDecoder;
import app.codec.text.support.StringAppender;
import analytics.ChannelAdapter;
import app.assets.Logger2;
import com.cytezo.DeviceInfo;
import com.strings.pool.data.TextDecoder;
import com.client.analytics.AnalyticsHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Set;

public class AnalyticsAdapter extends ChannelAdapter {
	private static final String TAG = StringDecoder.decode(new byte[]{}, 75);

	@Override
	public boolean init(Context context) {
		Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 252), TextDecoder.decode(new byte[]{}, 241));
		// Initialisation is delegated entirely to AnalyticsHelper, and init reports success
		// whatever happens inside initSdk.
		AnalyticsHelper.initSdk(context);
		return true;
	}

	/**
	 * No per-activity work is needed; the adapter's only setup happens in init.
	 */
	@Override
	public void onCreate(Activity a) {

	}

	@Override
	public void onResume(Activity a) {

	}

	@Override
	public void onPause(Activity a) {

	}

	@Override
	public void onDestroy(Activity a) {

	}

	@Override
	public void onActivityResult(Activity a, int arg1, int arg2, Intent arg3) {

	}

	/**
	 * Events sent without a parameter map are dropped here and never reach Umeng.
	 */
	@Override
	public void event(Context context, String name) {
	}

	@Override
	public void event(Context context, String name, String label) {
	}

	/**
	 * Both name and params must be non-null, because name.equals and params.keySet are called on
	 * them without checks.
	 */
	@Override
	public void event(Context context, String name, HashMap<String, String> params) {
		// The label stays empty unless the name matches one of the six names below, and an empty
		// label later selects the plain pass-through event.
		String label="";
		HashMap<String, Object> hashMap = new HashMap();
		if (name.equals(StringDecoder.decode(new byte[]{}, 66))) {
			label = TextDecoder.decode(new byte[]{}, 0);
		} else if (name.equals(TextDecoder.decode(new byte[]{}, 158))) {
			label = TextDecoder.decode(new byte[]{}, 14);
		}else if (name.equals(StringDecoder.decode(new byte[]{}, 20))) {
			label = TextDecoder.decode(new byte[]{}, 58);
		}else if (name.equals(StringDecoder.decode(new byte[]{}, 99))) {
			label = TextDecoder.decode(new byte[]{}, 117);
		}else if (name.equals(TextDecoder.decode(new byte[]{}, 25))) {
			label = StringDecoder.decode(new byte[]{}, 93);
		}else if (name.equals(TextDecoder.decode(new byte[]{}, 70))) {
			label = StringDecoder.decode(new byte[]{}, 93);
		}
		Set<String> set = params.keySet();
		for (String k : set){
			// This one key is skipped, so it never reaches hashMap, although params.get still
			// reads other keys from the original map further down.
			if(StringDecoder.decode(new byte[]{}, 8).equals(k)){
				continue;
			}
		    String v = params.get(k);
		    // Keys containing this substring get their value coerced. For example, "42" is stored
		    // as Integer 42, while "4.5" makes Integer.valueOf throw and is stored as the string
		    // "4.5". Null and empty values are stored unchanged.
		    if(k.contains(StringDecoder.decode(new byte[]{}, 65))){
		        // Sent as an integer where the value parses as one
		        if(!TextUtils.isEmpty(v)){
		            try{
		                hashMap.put(k,Integer.valueOf(v));
		            }catch (Exception e){
		                hashMap.put(k,v);
		            }
		        }else{
		            hashMap.put(k,v);
		        }
		    }else{
		        hashMap.put(k,v);
		    }
		}
		// The device fields are put after the copy, so they overwrite any caller parameter that
		// uses the same key.
		hashMap.put(TextDecoder.decode(new byte[]{}, 121), DeviceInfo.getInstallId());
		hashMap.put(TextDecoder.decode(new byte[]{}, 169), DeviceInfo.getAppVersionName2());
		hashMap.put(TextDecoder.decode(new byte[]{}, 65), DeviceInfo.getDeviceHash());
		// The stored IMEI and advertising id are added only when non-empty, so a missing
		// identifier leaves no key at all rather than an empty value.
		if (!TextUtils.isEmpty(DeviceInfo.getStoredImei()))
			hashMap.put(StringDecoder.decode(new byte[]{}, 248), DeviceInfo.getStoredImei());
		if (!TextUtils.isEmpty(DeviceInfo.getStoredAdId()))
			hashMap.put(TextDecoder.decode(new byte[]{}, 56), DeviceInfo.getStoredAdId());
		String logTag = TextDecoder.decode(new byte[]{}, 81);
		StringBuilder logMessage = new StringBuilder();
		StringAppender.appendDecoded(new byte[]{}, 215, logMessage, name);
		StringAppender.appendDecoded(new byte[]{}, 84, logMessage, label);
		Logger2.logDebugMessage(logTag, logMessage.append(TextDecoder.decode(new byte[]{}, 94)).append(hashMap).toString());
		// Umeng receives the converted map, while the debug log above prints the map as it was
		// before conversion.
		HashMap umengParams = AnalyticsHelper.toUmengParams(hashMap);
		if(label.length()>0) {
			// For these three names an extra event is sent, named from a prefix, the caller's
			// value for one key, a separator and the label. A missing key makes StringBuilder
			// append the text "null".
			if (name.equals(StringDecoder.decode(new byte[]{}, 108)) || name.equals(TextDecoder.decode(new byte[]{}, 115)) || name.equals(StringDecoder.decode(new byte[]{}, 86))) {
				MobclickAgent.onEventObject(context, new StringBuilder().append(StringDecoder.decode(new byte[]{}, 88)).append(params.get(StringDecoder.decode(new byte[]{}, 31))).append(TextDecoder.decode(new byte[]{}, 107)).append(label).toString(), umengParams);
			}
			String value = params.get(TextDecoder.decode(new byte[]{}, 107));
			// If the label contains the given substring, a fixed suffix replaces the caller's
			// value in the event name.
			String suffix = label.contains(TextDecoder.decode(new byte[]{}, 2)) ? TextDecoder.decode(new byte[]{}, 134) : value;
			StringBuilder eventName = new StringBuilder().append(StringDecoder.decode(new byte[]{}, 38)).append(params.get(TextDecoder.decode(new byte[]{}, 172)));
			StringAppender.appendDecodedValue(new byte[]{}, 81, eventName, suffix);
			// This event is sent for every labelled name, so the three names checked above produce
			// two Umeng events each.
			MobclickAgent.onEventObject(context, eventName.append(TextDecoder.decode(new byte[]{}, 134)).append(label).toString(), umengParams);

		}else{
			// Names with no label mapping are reported under their original name.
			MobclickAgent.onEventObject(context, name, umengParams);
		}
	}

	/**
	 * Both pay overloads pass their arguments to UMGameAgent unchanged.
	 */
	@Override
	public void pay(double p1, double p2, int p3) {
		UMGameAgent.pay(p1, p2, p3);
	}

	@Override
	public void pay(double cash, String orderid, int i, double p2, int p3) {
		UMGameAgent.pay(cash, orderid, i, p2, p3);
	}
}
