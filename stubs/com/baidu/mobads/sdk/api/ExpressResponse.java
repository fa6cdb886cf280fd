// Stands in for the Baidu mobads SDK class com.baidu.mobads.sdk.api.ExpressResponse: a plain express (template) feed ad; rendering it reports success with its view, attaching the view reports the exposure.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ExpressResponse extends BaiduAd {
    private final FrameLayout view;
    private ExpressInteractionListener interactionListener;

    public interface ExpressInteractionListener {
        void onAdRenderSuccess(View view, float width, float height);

        void onAdRenderFail(View view, String message, int code);

        void onAdExposed();

        void onAdClick();

        void onAdUnionClick();
    }

    public interface ExpressDislikeListener {
        void onDislikeWindowShow();

        void onDislikeItemClick(String reason);

        void onDislikeWindowClose();
    }

    ExpressResponse(Context context) {
        view = new FrameLayout(context);
        view.setBackgroundColor(0xFF1E88E5);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (interactionListener != null) {
                    interactionListener.onAdExposed();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(v -> {
            if (interactionListener != null) {
                interactionListener.onAdClick();
            }
        });
    }

    public View getExpressAdView() {
        return view;
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.interactionListener = listener;
    }

    /**
     * The dislike listener is dropped, so no dislike callback ever fires here.
     */
    public void setAdDislikeListener(ExpressDislikeListener listener) {
    }

    public void render() {
        if (interactionListener != null) {
            // Reports success at once with a size of 0 by 0, where the real SDK renders the
            // template and reports its measured size.
            interactionListener.onAdRenderSuccess(view, 0, 0);
        }
    }
}
