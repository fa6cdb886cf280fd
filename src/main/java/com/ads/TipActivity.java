/*
 * Shows a message from the launching Intent in a small window anchored to the top of the screen.
 * The orientation comes from the NoticeDialog singleton and decides both the window position and
 * the text layout. Touches outside the window close it, and each creation sets a boolean in
 * PrefsStore to true.
 */
package com.ads;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

import app.display.DensityUtil;
import app.assets.PrefsStore;
import app.assets.Logger2;
import app.config3.NoticeDialog;
import sdk.strings.codec.decoder.TextDecoder;

import com.common.strings.decoder.StringDecoder;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mykj.mjqlzs.R;

public class TipActivity extends Activity {
    public String message;
    public TextView textView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        int orientation = NoticeDialog.getInstance().getOrientation();
        // Skip the orientation request on API 26-27 when targeting 28 or later
        if (targetSdkVersion >= Build.VERSION_CODES.P && Build.VERSION.SDK_INT < Build.VERSION_CODES.P && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Logger2.logWarning(StringDecoder.decode(new byte[]{}, 117), TextDecoder.decode(new byte[]{}, 81));
        } else {
            this.setRequestedOrientation(orientation);
        }

        // NOT_TOUCH_MODAL lets touches outside this window reach the windows behind it.
        // WATCH_OUTSIDE_TOUCH still reports those touches here as ACTION_OUTSIDE, which
        // onTouchEvent uses to close the activity.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP;
        lp.horizontalMargin = 0.0F;
        // Outside landscape the window sits below the status bar
        lp.y = orientation == SCREEN_ORIENTATION_LANDSCAPE ? 0 : this.getStatusBarHeight();
        // In landscape the window also fills the full width with no vertical margin. In other
        // orientations the width keeps its existing value.
        if (orientation == SCREEN_ORIENTATION_LANDSCAPE) {
            lp.verticalMargin = 0.0F;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        // The window attributes are applied before the content view is inflated.
        window.setAttributes(lp);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.yts);
        // The close control ends the activity the same way an outside touch does.
        this.findViewById(R.id.q8s).setOnClickListener(v -> TipActivity.this.finish());
        // If the extra is missing, message is null. TextView treats null text as empty, so the
        // window then shows nothing.
        this.message = this.getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, 67));
        this.textView = this.findViewById(R.id.sdd);
        if (orientation == SCREEN_ORIENTATION_LANDSCAPE) {
            Logger2.logDebug(StringDecoder.decode(new byte[]{}, 213), TextDecoder.decode(new byte[]{}, 213));
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text is 10sp.
            this.textView.setTextSize(2, 10.0F);
            this.textView.setGravity(Gravity.LEFT);
            // These params replace the ones from the layout XML, so any rules set there for this
            // view are dropped. Only the 10dp side margins and the 2dp top margin remain.
            RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lps.leftMargin = DensityUtil.dp2px(this, 10.0F);
            lps.rightMargin = DensityUtil.dp2px(this, 10.0F);
            lps.topMargin = DensityUtil.dp2px(this, 2.0F);
            this.textView.setLayoutParams(lps);
        }

        this.textView.setText(this.message);
        // This is written as true on every creation, not only the first one.
        PrefsStore.putBoolean(StringDecoder.decode(new byte[]{}, 212), TextDecoder.decode(new byte[]{}, 204), true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Action 4 is MotionEvent.ACTION_OUTSIDE, which is delivered because of the
        // WATCH_OUTSIDE_TOUCH flag.
        if (4 == event.getAction()) {
            this.finish();
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    /**
     * Returns 0 when the dimension resource lookup finds nothing. Any exception instead gives a
     * 30dp fallback converted to pixels.
     */
    public int getStatusBarHeight() {
        int result = 0;

        try {
            int resourceId = this.getResources().getIdentifier(TextDecoder.decode(new byte[]{}, 251), StringDecoder.decode(new byte[]{}, 191), TextDecoder.decode(new byte[]{}, 49));
            if (resourceId > 0) {
                result = this.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            result = DensityUtil.dp2px(this, 30.0F);
        }

        return result;
    }
}
