/*
 * Shows a full-screen, transparent dialog that presents an ad's coupon and reports the user's
 * choice back. show serializes the ad template to JSON and stores it with the start location in
 * the fragment arguments; onCreate parses them back. onCreateView then builds a CouponDialogView,
 * styles the window and binds a TipsCardModel. The view calls back through CouponActionListener: a
 * click dismisses the dialog and forwards to the caller's CouponClickListener, while the end of
 * the view's exit animation only dismisses.
 */
package com.kwad.components.ad.reward.coupon;

import app.codec.StringDecoder;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.apkinfo.TipsCardModel;
import com.kwad.components.core.proxy.DialogProxyFragment;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.text.codec.core.TextDecoder;

import org.json.JSONObject;

public final class CouponDialogFragment extends DialogProxyFragment implements CouponDialogView.CouponActionListener {

    /* ---------- Listener ---------------------------------------------- */

    public interface CouponClickListener {
        void onCouponClick();
    }

    /* ---------- Arguments & state ------------------------------------- */

    private AdTemplate mAdTemplate;
                  private CouponDialogView couponDialogView;
                  private CouponClickListener clickListener;
    /**
     * Screen point passed through to CouponDialogView for its exit animation; may be null or hold
     * fewer than two entries.
     */
    @Nullable private int[]            startLocation;

    /* ---------- Static factory ---------------------------------------- */

    public static void show(Activity activity, AdTemplate adTemplate, CouponClickListener listener, int[] startLocation) {
        // A missing activity or template shows nothing and raises no error.
        if (adTemplate == null || activity == null) return;

        /* 序列化 AdTemplate → JSON 字符串 */
        String json = adTemplate.toJson().toString();
        Bundle arg = new Bundle();
        arg.putString(TextDecoder.decode(new byte[0], 170), json);
        arg.putIntArray(StringDecoder.decode(new byte[0], 84), startLocation);

        CouponDialogFragment fragment = new CouponDialogFragment();
        // The listener is kept only on this instance, not in the arguments, which is why
        // onCouponClick checks it for null.
        fragment.setClickListener(listener);
        fragment.setArguments(arg);
        fragment.show(activity.getFragmentManager(), TextDecoder.decode(new byte[0], 5));
    }

    /* ---------- CouponActionListener ---------------------------------- */

    @Override
    public void onCouponClick() {
        // Dismisses before notifying, so the caller's callback runs with the dialog already
        // closing.
        dismiss();

        if (clickListener != null) {
            clickListener.onCouponClick();
        }
    }

    @Override
    public void onCouponDismiss() {
        dismiss();
    }

    /* ---------- Life‑cycle -------------------------------------------- */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();
        if (arg != null) {
            if (arg.containsKey(TextDecoder.decode(new byte[0], 88))) {
                try {
                    String json = arg.getString(StringDecoder.decode(new byte[0], 93));
                    // The template object is created before parsing, so a null or malformed JSON
                    // string is logged and leaves mAdTemplate as an unparsed AdTemplate rather
                    // than null.
                    mAdTemplate = new AdTemplate();
                    mAdTemplate.parseJson(new JSONObject(json));
                } catch (Exception e) {
                    Logger2.printStackTraceOnly(e);
                }
            }
            // Without this entry startLocation stays null and the view builds its exit without the
            // offset animators.
            if (arg.containsKey(TextDecoder.decode(new byte[0], 124))) {
                startLocation = arg.getIntArray(TextDecoder.decode(new byte[0], 17));
            }
        }
    }

    private void setClickListener(CouponClickListener listener) {
        clickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        /* -------- 1. 构建 UI ---------- */
        couponDialogView = new CouponDialogView(inflater.getContext(), container, startLocation);
        couponDialogView.setListener(this);

        /* -------- 2. Dialog 相关 ---------- */
        Window window = getDialog().getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            // Touches outside do not close the dialog; together with the back-key handler below,
            // only the view's button and its timed exit end it.
            getDialog().setCanceledOnTouchOutside(false);
            // A full-size window with no dimming and a transparent background leaves only the
            // inflated layout visible over the screen.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setDimAmount(0f);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // 绑定模板 & 数据
        TipsCardModel model = TipsCardModel.create(mAdTemplate);
        couponDialogView.bind(model);
        // 屏蔽返回键
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for the back key's down event consumes it; other keys and other
                // actions fall through to the default handling.
                return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN;
            }
        });
        return couponDialogView.getRootView();
    }
}
