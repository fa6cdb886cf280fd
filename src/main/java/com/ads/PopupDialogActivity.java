/*
 * Shows a centered, dialog-sized window whose orientation and fullscreen mode come from the
 * NoticeDialog singleton. Tapping the lwj view closes it. The back key does nothing, and touches
 * reaching the activity are not handled.
 */
package com.ads;

import app.config3.NoticeDialog;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.mykj.mjqlzs.R;

public class PopupDialogActivity extends FragmentActivity
        implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lwj) {
            finish();
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The orientation from NoticeDialog is applied on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(NoticeDialog.getInstance().getOrientation());
        }
        // Fullscreen is applied before super.onCreate and before the content view is set.
        NoticeDialog.getInstance().applyFullscreen(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tza);
        findViewById(R.id.lwj).setOnClickListener(this);
        // The window fills the screen width and wraps its height, and it is centered vertically.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
    }

    // 屏蔽返回键
    @Override
    public void onBackPressed() {
    }

    // 不处理触摸事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false means the activity consumes no touch events, including taps outside the
        // window.
        return false;
    }
}
