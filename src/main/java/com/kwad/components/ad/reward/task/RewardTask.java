/*
 * Base class for a reward task that holds a completion flag plus a display title and subtitle, and
 * tells java.util.Observable observers when the flag flips. markCompleted and markIncomplete
 * notify only on a real change, passing the new flag as a Boolean. The flag round-trips through
 * JSON under one key. Parsing sets it directly and does not notify observers.
 */
package com.kwad.components.ad.reward.task;

import app.codec.StringDecoder;
import com.app.text.codec.TextDecoder;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import java.util.Observable;

import org.json.JSONObject;

public abstract class RewardTask extends Observable implements TaskItem, JsonModel {
    private boolean completed = false;
    public String subtitle;
    public String title;

    private boolean hasCompleted() {
        return this.completed;
    }

    private void notifyStateChanged() {
        // Observable.notifyObservers does nothing unless the changed flag is set first, so this
        // call must come before it.
        setChanged();
        notifyObservers(Boolean.valueOf(this.completed));
    }

    @Override // com.kwad.components.ad.reward.task.TaskItem
    public boolean isCompleted() {
        return hasCompleted();
    }

    /**
     * Calling this again on a completed task sends no second notification; markIncomplete behaves
     * the same way in reverse.
     */
    public final void markCompleted() {
        if (!this.completed) {
            this.completed = true;
            notifyStateChanged();
        }
    }

    public final void markIncomplete() {
        if (this.completed) {
            this.completed = false;
            notifyStateChanged();
        }
    }

    @Override // com.kwad.components.ad.reward.task.TaskItem
    public final String getTitle() {
        return this.title;
    }

    @Override // com.kwad.components.ad.reward.task.TaskItem
    public final String getSubtitle() {
        return this.subtitle;
    }

    @Override // com.kwad.sdk.core.JsonModel
    public void parseJson(@Nullable JSONObject json) {
        // With a null object, optBoolean throws NullPointerException, which is swallowed and
        // leaves the flag as it was. A missing key yields false.
        try {
            this.completed = json.optBoolean(StringDecoder.decode(new byte[]{}, 46));
        } catch (Throwable unused) {
        }
    }

    @Override // com.kwad.sdk.core.JsonModel
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 25), this.completed);
        return json;
    }
}
