/*
 * Answers with the registered ad and at most three of the registered list items. The ad's JSON
 * goes into a one-element array, and the items go into a second array. Each array is nested in its
 * own object, both objects go into one result, and that result is wrapped again under a further
 * decoded key. The requested count comes from the input and defaults to 3.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge2;

import app.codec.StringDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.bridge.ConfigLoader;
import com.bytedance.sdk.component.bridge.RequestContext;
import com.bytedance.sdk.component.bridge.ResourceLoader;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.alvotec.text.strings.TextDecoder;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 返回广告信息以及最多3条列表项
 */
public class ItemListHandler extends ResourceLoader<JSONObject, JSONObject> {
  private AdModel adModel;
  /**
   * Items are always taken from the front of this list, in order.
   */
  private List<JSONObject> items;

  public ItemListHandler(AdModel adModel, List<JSONObject> items) {
    this.adModel = adModel;
    this.items = items;
  }

  public static void register(ConfigLoader configLoader, AdModel adModel, List<JSONObject> items) {
    configLoader.addCallback(TextDecoder.decode(new byte[]{}, 218), new ItemListHandler(
            adModel, items));
  }

  @Override
  public @Nullable
  JSONObject handle(@NonNull JSONObject jsonObject,
        @NonNull RequestContext requestContext) throws Exception {
    JSONObject result = new JSONObject();
    // Starts at -1 so that a missing input or any negative request ends up as 3.
    int maxCounts = -1;
    if (jsonObject != null) {
      maxCounts = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 120), 3);
    }
    if (maxCounts < 0) {
      maxCounts = 3;
    }
    JSONObject adObject = new JSONObject();
    JSONArray adArray = new JSONArray();
    // JSONArray.put returns the same array, so the stored value is the array holding the single ad
    // JSON.
    adObject.put(TextDecoder.decode(new byte[]{}, 44), adArray.put(adModel.toJson()));
    result.put(StringDecoder.decode(new byte[]{}, 108), adObject);
    JSONArray array = new JSONArray();
    if (items != null && items.size() > 0) {
      // The count is the smallest of the request, the list size and 3: a request of 5 with 2 items
      // gives 2, 10 with 8 items gives 3, and 0 gives an empty array.
      int count = maxCounts;
      //超标了，只返回3条
      if (count > items.size()) {
        count = items.size();
      }
      if (count > 3) {
        count = 3;
      }
      for (int i = 0; i < count; i++) {
        array.put(i, items.get(i));
      }
    }
    JSONObject listObject = new JSONObject();
    listObject.put(TextDecoder.decode(new byte[]{}, 164), array);
    result.put(StringDecoder.decode(new byte[]{}, 82), listObject);
    JSONObject returnValue = new JSONObject();
    returnValue.put(StringDecoder.decode(new byte[]{}, 129), result);
    return returnValue;
  }
}
