/*
 * Holds the web view of its layout for the pages that use it; the web view arrives as a
 * constructor argument rather than being looked up here.
 */
package app.binding.mapper;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binding of the web page's layout (R.layout.vly): its web view. */
public abstract class WebPageBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;

    protected WebPageBinding(@Nullable Object component, View root, int localFieldCount, WebView webView) {
        super(component, root, localFieldCount);
        this.webView = webView;
    }
}
