// Stand-in for the SDK view com.kwad.components.core.dialog.AdDialogContentView, which this repository lacks: the content of an ad
// dialog; the SDK renders the ad's web card in it, which isn't rebuilt here: a plain panel with a close button.
package com.kwad.components.core.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

public class AdDialogContentView extends FrameLayout {
    public interface OnChangeListener {
        void onClose();
    }

    private OnChangeListener changeListener;

    public AdDialogContentView(Context context, AdDialog dialog, AdDialog.DialogParams params) {
        super(context);
        setBackgroundColor(Color.WHITE);
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (changeListener != null) {
                    changeListener.onClose();
                }
            }
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setChangeListener(OnChangeListener listener) {
        changeListener = listener;
    }
}
