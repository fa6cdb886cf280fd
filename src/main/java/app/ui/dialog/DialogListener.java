package app.ui.dialog;

/** Callbacks of the app's dialogs; the tab pager's holder ({@code app.tabs.view.DialogCallbackHolder}) is one. */
public final class DialogListener {
    private DialogListener() {
    }

    public interface EventListener2 {
    }
}
