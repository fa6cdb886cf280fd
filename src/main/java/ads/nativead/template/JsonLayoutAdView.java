/*
 * Builds a native ad view from three stacked layers (a media frame, a lower background and a top
 * title area), each placed at an absolute rectangle read from a JSON template in the ad's extras.
 * initView creates the views and registers the title, media and logo ids with a ViewBinder
 * builder. isReady then parses the template, colours the layers and shifts all rectangles so the
 * top-left of their union becomes the origin. It also sizes this view to that union and pins the
 * logo strip to the media frame's bottom-right. isReady relies on the views that initView creates.
 */
package ads.nativead.template;

import app.ads.nativead2.NativeAdData;
import app.ads.nativead2.ViewBinder;
import ad.ui.container.BaseTemplateAdView;
import app.assets.Logger2;
import ads.support.strings.codec.TextDecoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mykj.mjqlzs.R;
import com.text.codec.runtime.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonLayoutAdView extends BaseTemplateAdView {
    private static final String logTag = TextDecoder.decode(new byte[]{}, 156);
    /**
     * Top layer: its id is the binder's title id, and its rectangle and colour come from the
     * second template layer.
     */
    private TextView titleView;
    /**
     * Media area that holds the logo strip and any image or media view added later, sized from the
     * template's image rectangle.
     */
    private FrameLayout contentFrame;
    /**
     * Lower layer, sized and coloured from the first template layer; it is not registered with the
     * ViewBinder.
     */
    private View backgroundView;
    /**
     * Horizontal strip handed to setGGLogo; it is attached to contentFrame only in isReady, not in
     * initView.
     */
    private LinearLayout logoLayout;

    /**
     * Direct child of this view that stacks the three layers; it is the root given to the
     * ViewBinder.
     */
    private FrameLayout container;

    public JsonLayoutAdView(@NonNull Context context, NativeAdData adHandle) {
        super(context, adHandle);
        Logger2.logDebug(StringDecoder.decode(new byte[]{}, 232), TextDecoder.decode(new byte[]{}, 222) + adHandle);
    }

    @Override
    public String getAdType() {
        return TextDecoder.decode(new byte[]{}, 247);
    }

    @Override
    public void initView() {
        contentFrame = new FrameLayout(getContext());
        backgroundView = new View(getContext());
        titleView = new TextView(getContext());
        container = new FrameLayout(getContext());
        logoLayout = new LinearLayout(getContext());
        logoLayout.setOrientation(LinearLayout.HORIZONTAL);

        // In a FrameLayout, later children draw on top, so contentFrame is drawn first, then
        // backgroundView, then titleView.
        container.addView(contentFrame);
        container.addView(backgroundView);
        container.addView(titleView);
        this.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // These ids must match the ones passed to the ViewBinder builder below, or the title,
        // media and logo lookups will not find these views.
        contentFrame.setId(R.id.g6g);
        backgroundView.setId(R.id.rzx);
        titleView.setId(R.id.mx2);

        // Both layers start transparent, so they stay invisible unless the template supplies a
        // usable colour.
        backgroundView.setBackgroundColor(Color.TRANSPARENT);
        titleView.setBackgroundColor(Color.TRANSPARENT);
        logoLayout.setId(R.id.vcl);

        viewConfig = new ViewBinder.Builder(container)
                .setTitleId(R.id.mx2)
                .setMediaViewId(R.id.g6g)
                .setLogoId(R.id.vcl);
    }

    @Override
    public boolean isReady() {
        try {
            // If the template string cannot be parsed, the JSONException skips the whole layout
            // block, but the logo and view registration after the catch still run.
            String templateCache = adHandle.getExtra(StringDecoder.decode(new byte[]{}, 252));
            JSONObject layoutJSONObject = new JSONObject(templateCache);
            Logger2.logDebug(StringDecoder.decode(new byte[]{}, 155), StringDecoder.decode(new byte[]{}, 63) + templateCache);
            JSONObject imageLayout = layoutJSONObject.optJSONObject(TextDecoder.decode(new byte[]{}, 151));
            JSONArray layerLayouts = layoutJSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 225));
            // 缺少图层或图片区域时不调整布局
            if(layerLayouts != null && layerLayouts.length() > 0 && imageLayout != null){
                // Layer 0 is the lower background and layer 1, when present, is the top title
                // background; any layers past index 1 are ignored.
                JSONObject bottomTitleBgLayout = layerLayouts.optJSONObject(0);
                JSONObject topTitleBgLayout = null;
                if(layerLayouts.length() > 1){
                    topTitleBgLayout = layerLayouts.optJSONObject(1);
                    if(topTitleBgLayout != null){
                        // 顶部文案背景 颜色
                        String topTitleBgColor = topTitleBgLayout.optString(StringDecoder.decode(new byte[]{}, 247));
                        // A colour is applied only when the string is non-empty and contains the
                        // decoded marker substring; otherwise the transparent default stays.
                        if(!TextUtils.isEmpty(topTitleBgColor) && topTitleBgColor.contains(TextDecoder.decode(new byte[]{}, 52))){
                            titleView.setBackgroundColor(Color.parseColor(topTitleBgColor));
                        }
                    }
                }
                // 底部背景色
                String bottomTitleBgColor = bottomTitleBgLayout.optString(StringDecoder.decode(new byte[]{}, 157));
                if(!TextUtils.isEmpty(bottomTitleBgColor) && bottomTitleBgColor.contains(TextDecoder.decode(new byte[]{}, 228))){
                    backgroundView.setBackgroundColor(Color.parseColor(bottomTitleBgColor));
                }

                // 底部背景色区域 四个边
                int bottomX2 = bottomTitleBgLayout.optInt(StringDecoder.decode(new byte[]{}, 70));
                int bottomY2 = bottomTitleBgLayout.optInt(StringDecoder.decode(new byte[]{}, 227));
                int bottomW2 = bottomTitleBgLayout.optInt(TextDecoder.decode(new byte[]{}, 208));
                int bottomH2 = bottomTitleBgLayout.optInt(StringDecoder.decode(new byte[]{}, 116));
                // 底部背景色区域 四个边
                int bottom_x2 = bottomX2 + bottomW2;
                int bottom_y2 = bottomY2 + bottomH2;

                // 顶部背景色区域 四个边
                int topX2 = bottomX2;
                int topY2 = bottomY2;
                int topW2 = bottomW2;
                int topH2 = bottomH2;
                int top_x2 = bottom_x2;
                int top_y2 = bottom_y2;
                if(topTitleBgLayout != null){
                    // 顶部背景色区域 四个边
                    topX2 = topTitleBgLayout.optInt(StringDecoder.decode(new byte[]{}, 60));
                    topY2 = topTitleBgLayout.optInt(TextDecoder.decode(new byte[]{}, 70));
                    topW2 = topTitleBgLayout.optInt(TextDecoder.decode(new byte[]{}, 101));
                    topH2 = topTitleBgLayout.optInt(TextDecoder.decode(new byte[]{}, 15));
                    // 顶部背景色区域 四个边
                    top_x2 = topX2 + topW2;
                    top_y2 = topY2 + topH2;
                }

                // insideImage 主窗口 区域
                int inside_x = imageLayout.optInt(StringDecoder.decode(new byte[]{}, 180));
                int inside_y = imageLayout.optInt(TextDecoder.decode(new byte[]{}, 13));
                int inside_w = imageLayout.optInt(TextDecoder.decode(new byte[]{}, 141));
                int inside_h = imageLayout.optInt(TextDecoder.decode(new byte[]{}, 47));
                // 区域 四个边
                int inside_x2 = inside_x + inside_w;
                int inside_y2 = inside_y + inside_h;

                // Union bounding box of all three rectangles. Example: image (40,100,640,360) and
                // bottom (40,420,640,80) with no top layer give minX 40, minY 100, maxX 680, maxY
                // 500, so this view becomes 640x400.
                int minX = Math.min(bottomX2, topX2);
                minX = Math.min(minX, inside_x);
                int minY = Math.min(bottomY2, topY2);
                minY = Math.min(minY, inside_y);
                int maxX = Math.max(bottom_x2, top_x2);
                maxX = Math.max(maxX, inside_x2);
                int maxY = Math.max(bottom_y2, top_y2);
                maxY = Math.max(maxY, inside_y2);
                int self_width = maxX - minX;
                int self_height = maxY - minY;
                // Each origin is rebased to the box's top-left while widths and heights stay as
                // given; in the example the bottom layer moves to (0,320) and the image to (0,0).
                bottomX2 -= minX;
                bottomY2 -= minY;
                topX2 -= minX;
                topY2 -= minY;
                inside_x -= minX;
                inside_y -= minY;

                // This view takes the box size, and minX/minY become its margins, which place the
                // box at its template position in the parent.
                FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(self_width, self_height);
                params1.topMargin = minY;
                params1.leftMargin = minX;
                this.setLayoutParams(params1);

                FrameLayout.LayoutParams bottomTitleBgLayoutParams = new FrameLayout.LayoutParams(bottomW2, bottomH2);
                bottomTitleBgLayoutParams.topMargin = bottomY2;
                bottomTitleBgLayoutParams.leftMargin = bottomX2;
                backgroundView.setLayoutParams(bottomTitleBgLayoutParams);

                FrameLayout.LayoutParams topTitleBgLayoutParams = new FrameLayout.LayoutParams(topW2, topH2);
                topTitleBgLayoutParams.topMargin = topY2;
                topTitleBgLayoutParams.leftMargin = topX2;
                titleView.setLayoutParams(topTitleBgLayoutParams);

                FrameLayout.LayoutParams contentFrameParams = new FrameLayout.LayoutParams(inside_w, inside_h);
                contentFrameParams.topMargin = inside_y;
                contentFrameParams.leftMargin = inside_x;
                contentFrame.setLayoutParams(contentFrameParams);
            }
        } catch (JSONException e) {
            // A parse failure is only printed; the views keep the layout they had from initView.
            e.printStackTrace();
        }
        // This runs whether or not the template was applied. addView throws IllegalStateException
        // if logoLayout already has a parent, so this may run only once per instance.
        FrameLayout.LayoutParams selfLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        selfLayoutParams.gravity = Gravity.BOTTOM|Gravity.RIGHT;
        contentFrame.addView(logoLayout,selfLayoutParams);
        setGGLogo(logoLayout);
        // The three layers are added to the inherited views list here; initView does not add them.
        views.add(backgroundView);
        views.add(contentFrame);
        views.add(titleView);

        // Reports ready even when the template was missing or failed to parse.
        return true;
    }
    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // Each call adds a new ImageView to contentFrame and does not replace an earlier one;
        // FIT_CENTER keeps the bitmap's aspect ratio inside the frame.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setId(R.id.zc1);
        imageView.setImageBitmap(bitmap);
        FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lps.gravity = Gravity.CENTER;
        contentFrame.addView(imageView, lps);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        // The media view fills contentFrame, whose size comes from the template's image rectangle
        // when that was applied.
        FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lps.gravity = Gravity.CENTER;
        contentFrame.addView(mediaView, lps);
    }
}
