/*
 * Callback contract for requests: onAttach receives an InvokeResult, and the deprecated adapter
 * gives an empty onAttach so subclasses implement only onResult, which gets the result code and
 * possibly null data.
 */
package app.lifecycle.session;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ResultCallback {

    void onAttach(@NonNull InvokeResult builder);

    @Deprecated
    abstract class ResultCallbackAdapter implements ResultCallback {

        @Override
        public void onAttach(@NonNull InvokeResult builder) {

        }

        public abstract void onResult(int code, @Nullable Intent data);
    }
}
