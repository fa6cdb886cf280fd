/*
 * Dialog-style activity that only the view with id ac9 can close. It takes its orientation and
 * fullscreen setup from the NoticeDialog singleton, then sizes its window to full width and
 * content height, centred.
 */
package com.quararo.dialog;

import app.config3.NoticeDialog;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.mykj.mjqlzs.R;

public class CloseDialogActivity extends FragmentActivity implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ac9) {
            finish();
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle bundle) {
        // The orientation request is skipped only on API level 26.
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(NoticeDialog.getInstance().getOrientation());
        }
        // Fullscreen setup runs before super.onCreate and setContentView.
        NoticeDialog.getInstance().applyFullscreen(this);
        super.onCreate(bundle);
        setContentView(R.layout.z4h);
        findViewById(R.id.ac9).setOnClickListener(this);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height of the content.
        getWindow().setLayout(-1, -2);
        getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Back does nothing, so a click on ac9 is the only exit.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return false;
    }
}
