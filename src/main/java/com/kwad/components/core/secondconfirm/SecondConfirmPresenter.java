/*
 * Fills in the confirmation dialog's message and handles its ensure and cancel buttons. onCreate
 * looks up the three text views, and bindContent uses them, so it must run after onCreate. A click
 * on either button marks the params confirmed, dismisses the dialog and reports a click log with
 * its own code. Only ensure goes on to pass the params to AdClickHandler.handleClick.
 */
package com.kwad.components.core.secondconfirm;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import app.runtime.codec.strings.decoder.TextDecoder;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogModel;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.screen.ViewUtils;
import com.shield.strings.codec.StringDecoder;

public final class SecondConfirmPresenter extends SecondConfirmBase implements View.OnClickListener {

    private TextView contentView;
    private TextView ensureButton;
    private TextView cancelButton;

    @Override
    @SuppressLint("")
    public final void bindContent() {
        super.bindContent();

        // Type 1 shows a prefix followed by the displayed app name, and type 2 shows fixed text.
        // Any other type leaves the content view's text unchanged.
        if (confirmContext.adParams.getConfirmType() == 1) {
            contentView.setText(
                    new StringBuilder(StringDecoder.decode(new byte[]{}, 229))
                            .append(AdInfoUtils.getDisplayAppName(mAdInfo)).toString());
        } else if (confirmContext.adParams.getConfirmType() == 2) {
            contentView.setText(
                    TextDecoder.decode(new byte[]{}, 98));
        }
        ViewUtils.setOnClickListeners(this, ensureButton, cancelButton);
    }

    @Override
    public final void onClick(final View view) {
        // Confirmation and dismissal happen for every click before the button is checked. A view
        // other than the two buttons would therefore close the dialog without any click report.
        confirmContext.adParams.setConfirmed(true);
        confirmContext.dialog.dismiss();
        if (view == ensureButton) {
            com.kwad.components.core.adclick.handler.AdClickHandler.handleClick(confirmContext.adParams);
            // The click is reported with code 230 after handleClick has run; cancel reports code
            // 231 instead and triggers no click handling.
            AdLogModel.reportClick(confirmContext.adParams.getAdTemplate(), 230);
        } else if (view == cancelButton) {
            AdLogModel.reportClick(confirmContext.adParams.getAdTemplate(), 231);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        contentView = (TextView) findViewById(R.id.ksad_second_confirm_content_view);
        ensureButton = (TextView) findViewById(R.id.ksad_second_confirm_ensure);
        cancelButton = (TextView) findViewById(R.id.ksad_second_confirm_cancle);
    }
}
