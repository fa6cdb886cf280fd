/*
 * Keeps one process-wide set of payment-result listeners and the last result seen. It forwards
 * each result to every listener as a success or a failure, and replays the stored result whenever
 * a listener registers.
 */
package pay.order;

import app.callbacks.result.IndexResultListener;
import app.model.Label;

import java.util.concurrent.CopyOnWriteArrayList;

public class PayStatusDispatcher {
    /**
     * Each dispatch loop walks a snapshot of this list, so a listener added during a callback is
     * not reached by that loop.
     */
    private CopyOnWriteArrayList<IndexResultListener> listeners = new CopyOnWriteArrayList<>();
    private Label result;
    private static PayStatusDispatcher instance;
    private PayStatusDispatcher(){}
    public static PayStatusDispatcher getInstance(){
        if(instance == null){
            synchronized (PayStatusDispatcher.class){
                if(instance == null){
                    instance = new PayStatusDispatcher();
                }
            }
        }
        return instance;
    }

    public void setResult(Label result) {
        this.result = result;
    }
    /**
     * A null result is ignored, and the stored result stays in place.
     */
    public void dispatchResult(Label result){
        if(result == null)
            return;
        setResult(result);
        for(IndexResultListener listener : listeners){
            if(listener != null){
                // Levels 0 and 2 count as success; any other level, such as 1, reports -1 with the
                // result text.
                if(result.level == 0 || result.level == 2){
                    listener.onSuccess();
                } else {
                    listener.onResultIndexed(-1, result.text);
                }
            }
        }
    }

    public void addListener(IndexResultListener listener){
        if(listener == null)
            return;
        if(!listeners.contains(listener))
            listeners.add(listener);
        // Replays the stored result to every listener, so earlier listeners receive it again;
        // before any result has arrived, this does nothing.
        dispatchResult(result);
    }
}
