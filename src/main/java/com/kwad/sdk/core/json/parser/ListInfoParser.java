/*
 * Moves BlockRules between JSON and the model. Reading builds a list of class-name strings and a
 * list of MethodRule objects, each filled by its own parseJson, and writing puts both lists back
 * under their keys.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.runtime.util.StringDecoder;

import com.kwad.sdk.context.BlockRuleManager.BlockRules;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.json.JsonParsable;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ListInfoParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readJson((BlockRules)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((BlockRules)model, json);
   }

   private static void readJson(BlockRules rules, JSONObject json) {
      if (json != null) {
         // Both lists are replaced with new empty ArrayLists before reading, so a json lacking
         // either array leaves an empty list rather than one from an earlier parse.
         rules.blockedClassNames = new ArrayList<>();
         JSONArray array = json.optJSONArray(StringDecoder.decode(new byte[0], 97));
         int index = 0;
         if (array != null) {
            for(int i = 0; i < array.length(); ++i) {
               // Each element is cast to String, and array order is kept.
               rules.blockedClassNames.add((String)array.opt(i));
            }
         }

         rules.blockedStackRules = new ArrayList<>();
         array = json.optJSONArray(StringDecoder.decode(new byte[0], 38));
         if (array != null) {
            for(index = 0; index < array.length(); ++index) {
               BlockRules.MethodRule rule = new BlockRules.MethodRule();
               // optJSONObject gives null for an element that is not an object, and that value
               // goes to the rule's parseJson. The rule is added either way, so the list has one
               // entry per array element.
               rule.parseJson(array.optJSONObject(index));
               ((List)rules.blockedStackRules).add(rule);
            }
         }
      }
   }

   private static JSONObject toJson(BlockRules rules, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // Both lists are written with no null or emptiness check.
      JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 39), rules.blockedClassNames);
      JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 144), rules.blockedStackRules);
      return result;
   }
}
