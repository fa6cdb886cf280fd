package app.flow.state;

import android.util.SparseArray;

import app.assets.Logger2;
import app.ads.config.AdRequest;
import app.ads.config.ReportData;
import app.ads.nativead2.NativeAdData;
import app.codec.log.format.impl.LogFormat;
import app.codec.text.decode.impl.StringDecoder;
import com.cipher.strings.impl.StringCodec;

public class EventDispatcher {

    private String tag = EventDispatcher.class.getSimpleName();
    private boolean stopped = false;
    private String lastEventType = "";

    private SparseArray<Object> values = new SparseArray<>();

    public void dispatchEvent(AdRequest param) {
        if (param == null) return;
        Logger2.logDebugChecked(tag, getClass().getSimpleName() +
                StringDecoder.decode(new byte[]{}, 60));

        String eventType = param.getType();

        if (!StringCodec.decode(new byte[]{}, 226).equals(eventType)) {
            param.pause();
        } else {
            if (!stopped) {
                param.putParam(StringDecoder.decode(new byte[]{}, 154),
                        StringCodec.decode(new byte[]{}, 226));
            }
        }
        param.prepare();
        removeValueAt(param.getId());
    }

    public void removeValueAt(int index) {
        StringBuilder builder;
        if (values != null && values.get(index) != null) {
            values.remove(index);
            builder = new StringBuilder();
            builder.append(getClass().getSimpleName());
            LogFormat.appendLabelAndIndex(new byte[]{}, 175, builder, index);
            builder.append(StringDecoder.decode(new byte[]{}, 176));
            // after a removal the logged number is the remaining count
            index = values.size();
        } else {
            builder = new StringBuilder();
            builder.append(getClass().getSimpleName());
            builder.append(StringDecoder.decode(new byte[]{}, 95));
        }
        LogFormat.appendAndLog(builder, index, tag);
    }

    public void onPause(AdRequest param) {
        if (param == null) return;
        Logger2.logDebugChecked(tag, getClass().getSimpleName() +
                StringDecoder.decode(new byte[]{}, 246));

        param.pause();
        stopped = true;
    }

    public void onDataReady(AdRequest param, Object data) {
        if (param == null) return;
        Logger2.logDebugChecked(tag, getClass().getSimpleName() +
                StringCodec.decode(new byte[]{}, 44)
        );

        if (data != null) {
            putValue(param.getId(), data);
        }
        param.finish();
    }

    public void onDispatch(NativeAdData param) {
        AdRequest request = param.getAdParam();
        if (request == null) return;
        Logger2.logDebugChecked(tag, getClass().getSimpleName() +
                StringCodec.decode(new byte[]{}, 114)
        );
        request.bindAd(param);
    }

    public void onStart(AdRequest param) {
        if (param == null) return;
        lastEventType = param.getType();
        Logger2.logDebugChecked(tag, getClass().getSimpleName() +
                StringCodec.decode(new byte[]{}, 225)
        );

        param.start();
    }

    public void putValue(int index, Object data) {
        values.put(index, data);
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        LogFormat.appendLabelAndKey(new byte[]{}, 222, builder, index);
        Logger2.logDebugChecked(tag,
                builder.append(StringCodec.decode(new byte[]{}, 164)).append(values.size()).toString());
    }

    public void onDestroy(AdRequest param) {
        if (param == null) return;
        Logger2.logDebugChecked(tag, getClass().getSimpleName() +
                StringDecoder.decode(new byte[]{}, 228));
        param.destroy();
    }

    public Object getValue(int index) {
        if (lastEventType.equals(StringDecoder.decode(new byte[]{}, 136))) {
            stopped = false;
        }
        Object result;
        if (values != null) {
            result = values.get(index);
        } else {
            result = null;
        }
        return result;
    }

    public void onResume(AdRequest param) {
        if (param == null) return;
        Logger2.logDebugChecked(tag, getClass().getSimpleName() +
                StringCodec.decode(new byte[]{}, 25)
        );

        param.resume();
    }

    public void onPerformAction(AdRequest param, ReportData reportData) {
        if (param == null) return;
        Logger2.logDebugChecked(tag, getClass().getSimpleName() +
                StringDecoder.decode(new byte[]{}, 98) + reportData.getCategory() +
                StringDecoder.decode(new byte[]{}, 118) + reportData.getUrl());
        param.report(reportData);
        param.performAction(reportData.getActionType(), reportData.content);
    }

    public void onAbort(AdRequest param, ReportData reportData) {
        if (param == null) return;
        removeValueAt(param.getId());
        param.report(reportData);
    }
}
