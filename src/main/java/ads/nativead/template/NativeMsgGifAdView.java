/*
 * Shows a native ad as a wide strip: media sits in a ratio frame over a fixed background drawable,
 * with a close button and a logo. initView inflates the layout and wires the views together.
 * isReady sizes the strip from the ad's show type. If it finds a shared ad container narrower than
 * the strip, it widens the container and stores the old width in savedWidth. closeAd restores that
 * width before the base close, so the two methods must pair up through savedWidth.
 */
package ads.nativead.template;

import com.bumptech.glide.Glide;
import app.ads.core.config.AdManager;
import app.ads.nativead2.NativeAdData;
import app.ads.nativead2.ViewBinder;
import ad.ui.container.BaseTemplateAdView;
import app.display.DensityUtil;
import ads.support.strings.codec.TextDecoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.mykj.mjqlzs.R;
import com.text.codec.runtime.StringDecoder;
import com.telvirix.sdk.RatioFrameLayout;

// 消息气泡动图
public class NativeMsgGifAdView extends BaseTemplateAdView {
    private static final String logTag = TextDecoder.decode(new byte[]{}, 65);

    /**
     * Holds the image or media view; initView sets its ratio to 1.6.
     */
    private RatioFrameLayout gifView;
    private ImageView closeButton;
    private ImageView backgroundImage;
    private View rootView;

    public NativeMsgGifAdView(@NonNull Context context, NativeAdData adHandle) {
        super(context, adHandle);
    }

    /**
     * 保存修改 宽度 之前的值
     * 用做关闭之后还原到原来的值
     */
    private int savedWidth;

    @Override
    public void closeAd() {
        // If no container is found under this key, only the base close runs.
        ViewGroup oldView = AdManager.getShared().findAdContainer(StringDecoder.decode(new byte[]{}, 211));
        if(oldView != null){
            if(savedWidth > 0) {
                ViewGroup.LayoutParams layoutParams = oldView.getLayoutParams();
                layoutParams.width = savedWidth;
                oldView.setLayoutParams(layoutParams);
            }
        }
        super.closeAd();
    }

    @Override
    public String getAdType() {
        return StringDecoder.decode(new byte[]{}, 254);
    }

    @Override
    public void initView() {
        // Inflated with a null parent, so the XML root's layout params are not applied before
        // addView.
        rootView = LayoutInflater.from(this.getContext()).inflate(R.layout.rnj, null);
        this.addView(rootView);
        gifView = rootView.findViewById(R.id.g6g);
        closeButton = rootView.findViewById(R.id.dz1);
        LinearLayout logoLayout = rootView.findViewById(R.id.vcl);
        backgroundImage = rootView.findViewById(R.id.ckb);
        viewConfig = new ViewBinder.Builder(rootView)
                .setMediaViewId(R.id.g6g)
                .setLogoId(R.id.vcl);
        gifView.setRatio(1.6f);
        gifView.setScreenOrientation(0);
        // Glide loads the bundled background drawable asynchronously into backgroundImage.
        Glide.with(this.getContext()).load(R.drawable.native_msg_gif_bg).into(backgroundImage);
        setGGLogo(logoLayout);
        views.add(rootView);
        views.add(gifView);
        // Closing from the button goes through closeAd, which also restores the container width.
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
    }

    @Override
    public boolean isReady() {
        int _AdType = adHandle.getShowType();
        // The unit is 50dp by default, 80dp for show type 7 and 100dp for type 8. Types 7 and 8
        // also set the close button height to a quarter or a fifth of the unit; for example, a
        // 160px unit for type 7 gives a 40px close button and a 960x160 strip.
        int popWidth = DensityUtil.dp2px(getContext(), 50.0f);
        ViewGroup.LayoutParams layoutParams = this.closeButton.getLayoutParams();
        switch (_AdType) {
            case 7:
                popWidth = DensityUtil.dp2px(getContext(), 80.0f);
                layoutParams.height = popWidth / 4;
                closeButton.setLayoutParams(layoutParams);
                break;
            case 8:
                popWidth = DensityUtil.dp2px(getContext(), 100.0f);
                layoutParams.height = popWidth / 5;
                closeButton.setLayoutParams(layoutParams);
                break;
        }
        // The strip is always one unit tall and six units wide, matching the background image size
        // set below.
        int popHeight = popWidth;
        // 自身宽高跟随调整
        FrameLayout.LayoutParams selfParams = new FrameLayout.LayoutParams(popWidth * 6, popHeight);
        selfParams.gravity = Gravity.CENTER_HORIZONTAL;
        this.setLayoutParams(selfParams);
        // 中间区域宽度跟随调整
        ViewGroup.LayoutParams layoutParams1 = backgroundImage.getLayoutParams();
        layoutParams1.width = popWidth * 6;
        layoutParams1.height = popHeight;
        backgroundImage.setLayoutParams(layoutParams1);
        // 保存外部容器的宽度
        ViewGroup oldView = AdManager.getShared().findAdContainer(StringDecoder.decode(new byte[]{}, 213));
        if(oldView != null){
            ViewGroup.LayoutParams oldLayoutParams = oldView.getLayoutParams();
            int oldWidth = oldLayoutParams.width;
            if(oldWidth < popWidth * 6){
                savedWidth = oldWidth;
                oldLayoutParams.width = popWidth * 6;
                oldView.setLayoutParams(oldLayoutParams);
            }
        }
        // Always reports ready, whatever the show type.
        return true;
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // The image takes its own width and the full height of gifView; each call adds another
        // child.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        gifView.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        // Media fills gifView in both directions.
        gifView.addView(mediaView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

}
