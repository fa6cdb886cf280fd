package app.lifecycle.session;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ResultCallback {

    void onAttach(@NonNull ImageLoadView builder);

    @Deprecated
    abstract class ResultCallbackAdapter implements ResultCallback {

        @Override
        public void onAttach(@NonNull ImageLoadView builder) {

        }

        public abstract void onResult(int code, @Nullable Intent data);
    }
}
