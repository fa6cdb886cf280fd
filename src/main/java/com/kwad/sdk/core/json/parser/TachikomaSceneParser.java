package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.alvotec.text.strings.TextDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaScene;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaSceneParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((TachikomaScene) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((TachikomaScene) jsonModel, json);
    }

    /**
     * With null json the model is left as is. Otherwise optInt stores 0 for a key that is missing
     * or holds a value that cannot be converted.
     */
    private static void readFields(TachikomaScene tachikomaScene, JSONObject json) {
        if (json == null) {
            return;
        }
        tachikomaScene.scene = json.optInt(TextDecoder.decode(new byte[]{}, 71));
    }

    private static JSONObject writeFields(TachikomaScene tachikomaScene, JSONObject json) {
        // A supplied object is added to and returned; null yields a fresh object.
        JSONObject result = json == null ? new JSONObject() : json;
        // Only a nonzero scene is written, so a value of 0 and an absent key produce the same
        // output.
        if (tachikomaScene.scene != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 159), tachikomaScene.scene);
        }
        return result;
    }
}
