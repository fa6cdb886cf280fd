// Stand-in for the SDK class com.kwad.components.core.proxy.DialogProxyFragment, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.proxy;

public class DialogProxyFragment {
    public DialogProxyFragment() {
    }
    public void dismiss() { }
    public android.os.Bundle getArguments() { return null; }
    public Object getDialog() { return null; }
    public void onCreate(android.os.Bundle p0) { }
    public android.app.Dialog onCreateDialog(android.os.Bundle p0) { return null; }
    public android.view.View onCreateView(android.view.LayoutInflater p0, android.view.ViewGroup p1) { return null; }
    public void onDismiss(android.content.DialogInterface p0) { }
    public void onResume() { }
    public void onStart() { }
    public void setArguments(android.os.Bundle p0) { }
}
