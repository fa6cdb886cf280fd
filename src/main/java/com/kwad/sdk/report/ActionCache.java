/*
 * Buffers report events in a static map keyed by action id and sends the whole buffer through
 * ActionUploader from time to time. add builds a ReportPayload from each event, stores it unless
 * more than 200 are already held, and then calls flushIfDue. flushIfDue uploads a snapshot of the
 * map once ReportManager's interval has passed since the last flush, and the success callback
 * removes exactly the snapshot's entries through removeUploaded. Events added while an upload is
 * in flight stay in the map, because removal goes by the ids in the snapshot list.
 */
package com.kwad.sdk.report;

import app.codec.StringDecoder;

import androidx.annotation.WorkerThread;

import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.LogEntry;
import com.kwai.adclient.kscommerciallogger.model.SubBusinessType;
import com.support.strings.codec.TextDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 上报缓存
 */
public final class ActionCache {

    /**
     * 缓存上报事件
     */
    private static final Map<String, ReportPayload> actionMap = new ConcurrentHashMap<>();

    /**
     * 上次刷新缓存时间
     */
    private static long lastFlushTime;

    public static void removeUploaded(List list) {
        removeFromCache(list);
    }

    public static void flushIfDue() {
        // lastFlushTime starts at 0, so the first call sees a very large difference and flushes at
        // once if anything is cached.
        final long timeDiff = System.currentTimeMillis() - lastFlushTime;
        if (actionMap.size() > 0 && timeDiff > ReportManager.getInstance().getIntervalTime()) {
            // The time is stamped before uploading, so a failed upload also waits a full interval
            // before the next attempt; its entries stay cached because removal happens only on
            // success.
            lastFlushTime = System.currentTimeMillis();
            final List<ReportPayload> actions = getActionList();
            new StringBuilder(TextDecoder.decode(new byte[]{}, 182)).append(actions.size());
            ReportUtils.onDropped();

            // The callback fires only on success; after a failure the same entries are sent again
            // at the next due flush.
            ActionUploader.upload(actions, new ActionUploader.UploadCallback() {
                @Override
                public void onSuccess() {
                    ReportUtils.onDropped();
                    removeUploaded(actions);
                }
            });

        }
    }

    /**
     * 添加上报事件
     *
     * @param event 上报事件
     * @param flag  上报标识
     */
    @WorkerThread
    public static synchronized void add(ReportEvent event, boolean flag) {
        // Cap check: at size 201 or more the new event is dropped and logged, while at size 200 it
        // is still stored, making 201. A flush is attempted either way.
        if (actionMap.size() > 200) {
            ReportUtils.logDebug(TextDecoder.decode(new byte[]{}, 224),
                    TextDecoder.decode(new byte[]{}, 77));
        } else {
            final ReportPayload model = buildAction(event, flag);
            // A payload whose actionId is already present replaces the earlier entry.
            actionMap.put(model.actionId, model);
        }

        flushIfDue();
    }

    private static ReportPayload buildAction(ReportEvent event, boolean flag) {
        // The flag chooses between the primary and the secondary LogEntry builder.
        LogEntry.Builder builder = flag ? LogEntry.Builder.newPrimaryBuilder() : LogEntry.Builder.newSecondaryBuilder();
        LogEntry action = builder.businessType(BusinessType.OTHER).subBusinessType(SubBusinessType.OTHER).
                tag(StringDecoder.decode(new byte[]{}, 234)).label(event.elementId).payload(event.toJson()).build();
        // The id generated by the built entry keys the map, and the entry's string form is kept as
        // the payload's parameter.
        String id = action.getId();
        String param = action.toString();
        ReportPayload model = new ReportPayload(id, param, event);
        return model;
    }

    /**
     * Copies the values into a new list, so the upload works on a snapshot that later adds and
     * removals do not change.
     */
    private static synchronized List<ReportPayload> getActionList() {
        List list = new ArrayList(actionMap.size());
        Iterator iterator = actionMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry entry = (Entry) iterator.next();
            list.add(entry.getValue());
        }
        return list;
    }

    /**
     * A null list does nothing, and ids no longer in the map are simply not found by remove.
     */
    private static synchronized void removeFromCache(List<ReportPayload> list) {
        if (list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                ReportPayload model = (ReportPayload) iterator.next();
                actionMap.remove(model.actionId);
            }
        }
    }
}
