/*
 * Converts a Backtrace, a list of BackTraceElement entries plus a frame number, to and from JSON.
 * Reading builds the list by handing each array entry to a new BackTraceElement's own parseJson.
 * Writing puts the list as it stands and adds the frame only when it is nonzero. The public
 * overrides cast the model and call the private static overloads.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.message.BackTraceElement;
import com.kwad.sdk.crash.message.Backtrace;
import com.kwad.sdk.utils.JsonUtils;
import com.protect.strings.codec.TextDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BacktraceJsonParser implements JsonParser2 {
   private static void parseJson(Backtrace backtrace, JSONObject json) {
      if(json != null) {
         // The list is replaced on every non-null parse, so earlier entries are dropped. A missing
         // array leaves the list empty rather than null.
         backtrace.mBacktraces = new ArrayList();
         JSONArray array = json.optJSONArray(TextDecoder.decode(new byte[0], 206));
         if(array != null) {
            for(int i = 0; i < array.length(); ++i) {
               BackTraceElement element = new BackTraceElement();
               element.parseJson(array.optJSONObject(i));
               backtrace.mBacktraces.add((BackTraceElement)element);
            }
         }

         backtrace.mFrame = json.optInt(StringDecoder.decode(new byte[0], 42));
      }
   }

   private static JSONObject toJson(Backtrace backtrace, JSONObject json) {
      JSONObject result = json;
      if(json == null) {
         result = new JSONObject();
      }

      JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 74), backtrace.mBacktraces);
      // A frame of 0 is left out, and optInt reads an absent key back as 0.
      if(backtrace.mFrame != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 61), backtrace.mFrame);
      }

      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parseJson((Backtrace)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((Backtrace)model, json);
   }
}
