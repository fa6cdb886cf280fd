package androidx.databinding;

/**
 * The app's data-binding component (the data-binding compiler writes it for each app); the app has
 * no binding adapters that need instances, so it declares no getters.
 */
public interface DataBindingComponent {
}
