// Stands in for androidx.lifecycle:lifecycle-common-java8's DefaultLifecycleObserver (not on the offline class path):
// a FullLifecycleObserver whose callbacks default to doing nothing.
package androidx.lifecycle;

import androidx.annotation.NonNull;

public interface DefaultLifecycleObserver extends FullLifecycleObserver {
    @Override
    default void onCreate(@NonNull LifecycleOwner owner) {}
    @Override
    default void onStart(@NonNull LifecycleOwner owner) {}
    @Override
    default void onResume(@NonNull LifecycleOwner owner) {}
    @Override
    default void onPause(@NonNull LifecycleOwner owner) {}
    @Override
    default void onStop(@NonNull LifecycleOwner owner) {}
    @Override
    default void onDestroy(@NonNull LifecycleOwner owner) {}
}
