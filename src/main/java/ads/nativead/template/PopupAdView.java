package ads.nativead.template;

import app.ads.nativead2.NativeAdHandle;
import app.ads.nativead2.NativeAdData;
import app.ads.nativead2.ViewBinder;
import ad.ui.container.BaseTemplateAdView;
import app.weighted.ConfigLoader;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ads.config.ActivityHost;
import app.ads.config.AdRequest;
import app.assets.AdLogUtil;
import app.display.DensityUtil;
import app.image.loader.ImageLoader;
import app.support.codec.text.TextDecoder;
import app.util3.AppUtils;

import com.cytezo.DeviceInfo;
import com.telvirix.sdk.RatioFrameLayout;
import com.mykj.mjqlzs.R;
import com.alvotec.strings.base.StringDecoder;
import com.ripple.widget.RippleButton;

import java.util.List;
import java.util.Random;

public class PopupAdView extends BaseTemplateAdView {

    private static final String TAG = StringDecoder.decode(new byte[]{}, 172);

    private ChildViewCloseListener childViewCloseListener;
    private int layoutResId;
    private View closeView;
    private RatioFrameLayout mediaLayout;
    private TextView firstActionButton;
    private TextView thirdActionButton;
    private LinearLayout logoLayout;
    private TextView titleView;
    private TextView subtitleView;
    private TextView nameView;
    private TextView contentView;
    private TextView secondaryTextView;
    private TextView buttonView;
    private View rootView;
    private ViewBinder.Builder builder;
    private TextView descriptionView;
    private View rzxView;

    private FrameLayout closeContainer;
    private int clickCount;
    private int templateType;

    private int screenWidth;
    private int orientation;
    private int screenHeight;

    private int topMargin;



    public PopupAdView(@NonNull Context context,
                       @NonNull NativeAdData adHandle) {
        super(context, adHandle);
    }

    @Override
    public void loadAd(ActivityHost activity, String adId) {
        super.loadAd(activity, adId);
        try {
            ArrayMap<String,String> argMap = session.getExtraMap();
            boolean isHiddenAdView = false;
            if(argMap != null && argMap.size() > 0) {
                String hideFlag = argMap.get(StringDecoder.decode(new byte[]{}, 107));
                if(TextUtils.equals(hideFlag, TextDecoder.decode(new byte[]{}, 28))) {
                    isHiddenAdView = true;
                }
            }
            if (templateType == 33||templateType == 34||templateType==35) {
                isHiddenAdView = true;
            }
            AdLogUtil.Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 252), TextDecoder.decode(new byte[]{}, 234) + isHiddenAdView);

            // 是否隐藏关闭按钮
            if (!isHiddenAdView) {
                // 获取关闭按钮的延时时间
                int closeInterval = getRefreshInterval(session);
                if (closeInterval > 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (session != null) {
                                    ArrayMap<String, String> extras = session.getExtraMap();
                                    boolean isHidden = false;
                                    if (extras != null && extras.size() > 0) {
                                        String value = extras.get(TextDecoder.decode(new byte[]{}, 66));
                                        if (TextUtils.equals(value, StringDecoder.decode(new byte[]{}, 100))) {
                                            isHidden = true;
                                        }
                                    }
                                    if (isHidden) {
                                        return;
                                    }
                                }
                                if (closeContainer != null) {
                                    closeContainer.setVisibility(VISIBLE);
                                }
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        }
                    }, closeInterval);
                } else {
                    if (closeContainer != null) {
                        closeContainer.setVisibility(VISIBLE);
                    }
                }
            } else {
                closeContainer.setVisibility(INVISIBLE);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        //==== [弹窗15] start ====
        if (templateType == 15) {
            animator = ObjectAnimator.ofFloat(rootView.findViewById(R.id.rzx), StringDecoder.decode(new byte[]{}, 32), screenHeight, 0);
            animator.setDuration(500);
            animator.start();
            return;
        }
        //==== [弹窗15] end ====
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(buttonView, TextDecoder.decode(new byte[]{}, 114), 1f, 0.8f, 1f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(buttonView, StringDecoder.decode(new byte[]{}, 227), 1f, 0.8f, 1f);
        // 设置无限循环
        animatorX.setRepeatCount(ObjectAnimator.INFINITE);
        animatorY.setRepeatCount(ObjectAnimator.INFINITE);
        animatorSet.setDuration(1000);
        animatorSet.play(animatorX).with(animatorY); // 同时执行缩放动画
        animator = animatorSet;
        animatorSet.start();
    }

    @Override
    public void closeAd() {
        super.closeAd();
    }

    private void chooseLayoutResource() {
        int layoutCode = session.getLayoutCode();
        templateType = layoutCode;
        // 根据参数 layoutCode 决定用哪个layout解析广告
        int res;
        switch (layoutCode) {
            case 1:
                res = R.layout.gir;
                break;
            case 2:
                res = R.layout.ckq;
                break;
            case 3:
                res = R.layout.aj1;
                break;
            case 4:
                res = R.layout.bn3;
                break;
            case 5:
                res = R.layout.aky;
                break;
            case 6:
                res = R.layout.fs2;
                break;
            case 7:
                res = R.layout.ds6;
                break;
            case 8:
                res = R.layout.shs;
                break;
            case 9:
            case 10:
                res = R.layout.n5r;
                break;
            case 11:
            case 12:
                res = R.layout.aa_;
                break;
            case 13:
            case 14:
                res = R.layout.vt0;
                break;
            case 15:
                res = R.layout.j70;
                break;
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
                res = R.layout.aj1;
                break;
            case 24:
            case 25:
            case 26:
                res = R.layout.aa_;
                break;
            case 32:
                res = R.layout.aj1;
                break;
            case 33:
                res = R.layout.aky;
                break;
            case 34:
                res = R.layout.ds6;
                break;
            case 35:
                res = R.layout.shs;
                break;
            case 36:
                res = R.layout.cgd;
                break;
            case 37:
                res = R.layout.arc;
                break;
            // 默认布局
            default: {
                session.reportError(TextDecoder.decode(new byte[]{}, 240), TextDecoder.decode(new byte[]{}, 141));
                templateType = 3;
                res = R.layout.aj1;
                break;
            }
        }

        layoutResId = res;
        rootView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
        if(!session.getAdTemplate().equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 63))
                && !session.getAdTemplate().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 38))) {
            setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 48)));
        }
    }

    @Override
    public void initView() {
        this.chooseLayoutResource();
        this.builder = new ViewBinder.Builder(this.rootView).setCallToActionId(R.id.g6g).setDescId(R.id.vcl).setIconId(R.id.mx2).setTitleId(R.id.x1f).setTextId(R.id.mym);
        this.titleView = (TextView)this.rootView.findViewById(R.id.x1f);
        this.closeView = this.rootView.findViewById(R.id.dz1);
        this.closeContainer = (FrameLayout)this.rootView.findViewById(R.id.suv);
        this.mediaLayout = (RatioFrameLayout)this.rootView.findViewById(R.id.g6g);
        this.descriptionView = (TextView)this.rootView.findViewById(R.id.mym);
        this.buttonView = (TextView)this.rootView.findViewById(R.id.mx2);
        this.fillTextContent();
        if (this.buttonView == null) {
            RippleButton rippleButton = (RippleButton)this.rootView.findViewById(R.id.yz3);
            this.buttonView = rippleButton.getButtonView();
            this.buttonView.setId(R.id.mx2);
            rippleButton.setButtonColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 233)));
            rippleButton.setRipplesColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 137)));
        }

        this.logoLayout = new LinearLayout(this.getContext());
        this.logoLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.logoLayout.setId(R.id.vcl);
        View container = this.rootView.findViewById(R.id.oau);
        this.rzxView = this.rootView.findViewById(R.id.rzx);
        this.views.add(this.rzxView);
        this.views.add(mediaLayout);
        if (container != null) {
            if (this.templateType != 10 && this.templateType != 12 && this.templateType != 14 && this.templateType != 36) {
                this.views.add(container);
            } else {
                container.setVisibility(GONE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)this.rzxView.getLayoutParams();
                params.topMargin = 0;
                this.rzxView.setLayoutParams(params);
            }
        }
        //==== [弹窗15 图标] START ====
        if (templateType == 15) {
            final String adUrl = adHandle.getIconUrl();
            if (!TextUtils.isEmpty(adUrl)) {
                final ImageView imageLoadView = (ImageView) this.rootView.findViewById(R.id.iss);
                imageLoadView.setVisibility(VISIBLE);
                this.builder.setMediaViewId(R.id.iss);
                ImageLoader.getInstance().startLoad(this.getContext(), adUrl, new ImageLoader.LoadListener() {
                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        if (imageLoadView != null) {
                            imageBitmap = bitmap;
                            imageLoadView.setImageBitmap(imageBitmap);
                        }
                    }

                    @Override
                    public void onLoadFail(String url, String errorMsg) {
                    }
                });
            }
        }
        //==== [弹窗15 图标] END ====

        String desc = "";
        String title = "";
        String buttonText = "";
        if (!TextUtils.isEmpty(this.adHandle.getDesc())) {
            desc = this.adHandle.getDesc();
        }

        if (!TextUtils.isEmpty(this.adHandle.getTitle())) {
            title = this.adHandle.getTitle();
        } else {
            title = StringDecoder.decode(new byte[]{}, 247);
        }

        if (!TextUtils.isEmpty(this.adHandle.getButtonText())) {
            buttonText = this.adHandle.getButtonText();
        } else {
            buttonText = TextDecoder.decode(new byte[]{}, 177);
        }

        if (this.titleView != null) {
            if (!TextUtils.isEmpty(title)) {
                this.titleView.setText(title);
            }

            this.builder.setTitleId(R.id.x1f);
        }

        if (!TextUtils.isEmpty(desc) || !TextUtils.isEmpty(title)) {
            if (this.templateType == 3 || this.templateType == 6) {
                StringBuilder descBuilder = AppUtils.newBuilderWithString(title);
                desc = AppUtils.appendTextAndString(new byte[]{}, 4, descBuilder, desc);
            } else if (TextUtils.isEmpty(desc)) {
                desc = title;
            }

            if (this.descriptionView != null) {
                this.descriptionView.setVisibility(VISIBLE);
                this.descriptionView.setText(desc);
                this.builder.setTextId(R.id.mym);
            }
        }

        if (this.buttonView != null) {
            this.views.add(this.buttonView);
            this.buttonView.setText(buttonText);
            this.builder.setTextId(this.buttonView.getId());
        }

        //查看广告按钮的参数（延时、...）
        this.getAdParam();
        //设置关闭按钮的默认大小
        this.applyButtonSize();
        //设置广告View的默认布局参数
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //根据手机的横屏状态来设置
        configureOrientation(mediaLayout, rootParams);
        if(templateType==15){
            rootParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            rootParams.topMargin = AdLogUtil.DisplayCutoutHelper.getDimensionPixelSizeByName(getContext());
        }else {
            rootParams.gravity = Gravity.CENTER;
            if(orientation==1) {
                try {
                    String platform = session.getNetworkType().toLowerCase();
                    if(TextUtils.equals(platform, TextDecoder.decode(new byte[]{}, 163))
                            || TextUtils.equals(platform, TextDecoder.decode(new byte[]{}, 20))
                            || TextUtils.equals(platform, StringDecoder.decode(new byte[]{}, 105))
                            || TextUtils.equals(platform, TextDecoder.decode(new byte[]{}, 59))) {
                        rootParams.leftMargin = rootParams.rightMargin = DensityUtil.dp2px(getContext(), 10);
                    }
                } catch (Exception e) {
                }
            }
        }
        this.addView(this.rootView, rootParams);
        int closeDelay = getRefreshInterval(this.session);
        if (closeDelay > 0) {
            (new android.os.Handler()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (closeContainer != null) {
                        if (templateType != 33&&templateType != 34&&templateType != 35) {
                            closeContainer.setVisibility(VISIBLE);
                        }
                    }

                }
            }, closeDelay);
        } else if (this.closeContainer != null) {
            this.closeContainer.setVisibility(VISIBLE);
        }

        try {
            ArrayMap<String, String> extras = this.session.getExtraMap();
            boolean isHiddenAdView = false;
            if (extras != null && extras.size() > 0) {
                if (TextUtils.equals(extras.get(StringDecoder.decode(new byte[]{}, 162)), StringDecoder.decode(new byte[]{}, 16))) {
                    isHiddenAdView = true;
                }
            }
            if (templateType == 33||templateType == 34||templateType == 35) {
                isHiddenAdView = true;
            }
            AdLogUtil.Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 77), TextDecoder.decode(new byte[]{}, 132) + isHiddenAdView);

            if (!isHiddenAdView) {
                if (closeDelay > 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (session != null) {
                                    ArrayMap<String, String> extras = session.getExtraMap();
                                    boolean isHidden = false;
                                    if (extras != null && extras.size() > 0) {
                                        String value = extras.get(TextDecoder.decode(new byte[]{}, 43));
                                        AdLogUtil.Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 233), TextDecoder.decode(new byte[]{}, 88) + value);
                                        if (TextUtils.equals(value, TextDecoder.decode(new byte[]{}, 215))) {
                                            isHidden = true;
                                        }
                                    }
                                    if (isHidden) {
                                        return;
                                    }
                                }
                                if (closeContainer != null) {
                                    closeContainer.setVisibility(VISIBLE);
                                }
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        }
                    }, closeDelay);
                } else {
                    if (closeContainer != null) {
                        closeContainer.setVisibility(VISIBLE);
                    }
                }
            } else {
                closeContainer.setVisibility(INVISIBLE);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        this.configureSpecialTemplates();
        //==== [弹窗15] start ====
        if (templateType == 15) {
            animator = ObjectAnimator.ofFloat(rootView.findViewById(R.id.rzx), TextDecoder.decode(new byte[]{}, 84), screenHeight, 0);
            animator.setDuration(500);
            animator.start();
            return;
        }
        //==== [弹窗15] end ====
        if (templateType != 37) {
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(buttonView, StringDecoder.decode(new byte[]{}, 57), 1f, 0.8f, 1f);
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(buttonView, TextDecoder.decode(new byte[]{}, 195), 1f, 0.8f, 1f);
            //设置无限循环
            animatorX.setRepeatCount(ObjectAnimator.INFINITE);
            animatorY.setRepeatCount(ObjectAnimator.INFINITE);
            animatorSet.setDuration(1000);
            animatorSet.play(animatorX).with(animatorY);//同时执行缩放动画
            animator = animatorSet;
            animatorSet.start();
        }
    }

    /**
     * 模板 33/34/35 隐藏关闭按钮并设置按钮文案，模板 36 设置关闭区域点击与触摸拦截
     */
    private void configureSpecialTemplates() {
        if (templateType == 33 || templateType == 34 || templateType == 35) {
            if (closeView != null) {
                closeView.setVisibility(INVISIBLE);
            }
            String deviceId = DeviceInfo.getDeviceId();
            AdLogUtil.Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 13), StringDecoder.decode(new byte[]{}, 39) + deviceId);
            String actionText = StringDecoder.decode(new byte[]{}, 89);
            if (!TextUtils.isEmpty(deviceId) && deviceId.contains(TextDecoder.decode(new byte[]{}, 35))) {
                actionText = TextDecoder.decode(new byte[]{}, 239);
            }
            if (buttonView != null) {
                buttonView.setText(actionText);
            }
            session.putExtra(StringDecoder.decode(new byte[]{}, 138), StringDecoder.decode(new byte[]{}, 228));
        }
        if (templateType == 36) {
            if (closeContainer != null) {
                closeContainer.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdLogUtil.Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 135), StringDecoder.decode(new byte[]{}, 194));
                    }
                });
            }
            final RelativeLayout touchLayout = (RelativeLayout) rootView.findViewById(R.id.amd);
            if (touchLayout != null) {
                touchLayout.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        AdLogUtil.Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 85), TextDecoder.decode(new byte[]{}, 194));
                        return true;
                    }
                });
                // 2 秒后解除触摸拦截
                touchLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        touchLayout.setOnTouchListener(null);
                        AdLogUtil.Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 148), TextDecoder.decode(new byte[]{}, 101));
                    }
                }, 2000L);
            }
        }
    }

    private void fillTextContent() {
        try {
            String name = adHandle.getName();
            if (!TextUtils.isEmpty(name)) {
                String adId = DeviceInfo.getDeviceId();
                AdLogUtil.Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 47), TextDecoder.decode(new byte[]{}, 104) + adId);
                String firstActionText = StringDecoder.decode(new byte[]{}, 29);
                String secondActionText = StringDecoder.decode(new byte[]{}, 32);
                String thirdActionText = TextDecoder.decode(new byte[]{}, 130);
                if (adId.contains(TextDecoder.decode(new byte[]{}, 25))) {
                    firstActionText = TextDecoder.decode(new byte[]{}, 161);
                    secondActionText = TextDecoder.decode(new byte[]{}, 176);
                    thirdActionText = TextDecoder.decode(new byte[]{}, 54);
                }

                RelativeLayout textViewLayout = (RelativeLayout) rootView.findViewById(R.id.fkl);
                nameView = (TextView) rootView.findViewById(R.id.roi);
                subtitleView = (TextView) rootView.findViewById(R.id.qdd);
                contentView = (TextView) rootView.findViewById(R.id.x8i);

                firstActionButton = (TextView) rootView.findViewById(R.id.dz5);
                secondaryTextView = (TextView) rootView.findViewById(R.id.o8s);
                thirdActionButton = (TextView) rootView.findViewById(R.id.eno);

                textViewLayout.setVisibility(VISIBLE);

                //==== [文案] ====
                String subtitle = adHandle.getSubtitle();
                String content = adHandle.getContent();

                nameView.setText(name);
                subtitleView.setText(subtitle);
                contentView.setText(content);
                //打印文案
                AdLogUtil.Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 115), StringDecoder.decode(new byte[]{}, 37) + name + TextDecoder.decode(new byte[]{}, 138) + subtitle + TextDecoder.decode(new byte[]{}, 91) + content);

                //==== [按钮]  ====
                firstActionButton.setText(firstActionText);
                firstActionButton.setOnClickListener(new AdClickListener(this));

                secondaryTextView.setText(secondActionText);
                secondaryTextView.setOnClickListener(new ActionClickListener(this));

                thirdActionButton.setText(thirdActionText);
                thirdActionButton.setOnClickListener(new FirstActionClickListener(this));


            } else {
                AdLogUtil.Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 16), TextDecoder.decode(new byte[]{}, 26));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            AdLogUtil.Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 232), TextDecoder.decode(new byte[]{}, 102) + e);
        }
    }
    void reportFirstButtonClick(View view) {
        adHandle.bindClick(NativeAdHandle.RegisterViewClickListener.Position.FIRST, view);
    }

    void reportSecondButtonClick(View view) {
        adHandle.bindClick(NativeAdHandle.RegisterViewClickListener.Position.SECOND, view);
    }

    void reportThirdButtonClick(View view) {
        adHandle.bindClick(NativeAdHandle.RegisterViewClickListener.Position.THIRD, view);
    }

    public ViewBinder.Builder getBuilder() {
        if (builder != null) {
            return builder;
        }
        builder = new ViewBinder.Builder(rootView)
                .setCallToActionId(R.id.g6g)
                .setDescId(R.id.vcl)
                .setIconId(R.id.mx2)
                .setTitleId(R.id.x1f)
                .setTextId(R.id.mym);

        return builder;
    }

    public TextView getButtonView() {
        return buttonView;
    }

    public List<View> getClickViewList() {
        return views;
    }

    public View getCloseView() {
        return closeView;
    }

    public RatioFrameLayout getMediaLayout() {
        return mediaLayout;
    }



    @Override
    public void onClick() {
        super.onClick();
        try {
            int count = AdLogUtil.MmkvStore.getInt2(StringDecoder.decode(new byte[]{}, 186), 0);
            count++;
            AdLogUtil.MmkvStore.putInt3(StringDecoder.decode(new byte[]{}, 180), count);
            AdLogUtil.Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 148), TextDecoder.decode(new byte[]{}, 220) + count);

            if (templateType == 19 || templateType == 20 || templateType == 21) {
                int correctSize = DensityUtil.dp2px(getContext(), 25);
                ViewGroup.LayoutParams layoutParams = closeView.getLayoutParams();
                layoutParams.width = correctSize;
                layoutParams.height = correctSize;
                closeView.setLayoutParams(layoutParams);
                AdLogUtil.Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 97), StringDecoder.decode(new byte[]{}, 1));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public String getAdType() {
        return TextDecoder.decode(new byte[]{}, 19);
    }

    /**
     * 广告是否准备好
     */
    @Override
    public boolean isReady() {
        //==== [顶部参数] start ====
        String extra = session.getExtra(TextDecoder.decode(new byte[]{}, 193));
        if(!TextUtils.isEmpty(extra)){
            topMargin = Integer.parseInt(session.getExtra(TextDecoder.decode(new byte[]{}, 143)));
        }
        //==== [顶部参数] end ======

        FrameLayout.LayoutParams params = null;
        if(session.getAdTemplate().equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 100))
                || session.getAdTemplate().equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 144))) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else{
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        params.gravity = Gravity.CENTER;
        //==== [布局参数] start ====
        if (getChildCount() == 1 && topMargin > 0) {
            View view = getChildAt(0);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams.topMargin = topMargin;
        }
        //==== [布局参数] end ====
        setLayoutParams(params);
        return true;
    }

    private void applyButtonSize() {
        int correctSize = 0;
        //==== [关闭按钮] start ====
        if (templateType == 19) {
            correctSize = DensityUtil.dp2px(getContext(), 11);
            AdLogUtil.Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 216), TextDecoder.decode(new byte[]{}, 235));
        } else if (templateType == 20 || templateType == 23){
            correctSize = DensityUtil.dp2px(getContext(), 15);
            AdLogUtil.Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 170), StringDecoder.decode(new byte[]{}, 111));
        } else if (templateType == 21){
            correctSize = DensityUtil.dp2px(getContext(), 20);
            AdLogUtil.Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 154), TextDecoder.decode(new byte[]{}, 150));
        } else if (templateType == 22){
            correctSize = DensityUtil.dp2px(getContext(), 10);
            AdLogUtil.Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 10), StringDecoder.decode(new byte[]{}, 151));
        } else if (templateType == 32){
            correctSize = DensityUtil.dp2px(getContext(), 32);
            AdLogUtil.Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 34), TextDecoder.decode(new byte[]{}, 190));
        } else if (templateType == 33||templateType == 34||templateType == 35){
            correctSize = 0;
            // 不显示关闭按钮
            closeView.setVisibility(GONE);
            closeView.setAlpha(0);
            closeContainer.setVisibility(GONE);
        }else if (templateType==37){
            correctSize = DensityUtil.dp2px(getContext(), 40);
            AdLogUtil.Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 193), TextDecoder.decode(new byte[]{}, 157));
        } else {
            AdLogUtil.Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 168), StringDecoder.decode(new byte[]{}, 149));
            correctSize = 0;
        }
        //==== [关闭按钮] end ====
        try {
            if (correctSize > 0) {
                ViewGroup.LayoutParams layoutParams = closeView.getLayoutParams();
                layoutParams.width = correctSize;
                layoutParams.height = correctSize;
                closeView.setLayoutParams(layoutParams);
                String platform = session.getNetworkType().toLowerCase();

                if(!TextUtils.isEmpty(platform) && StringDecoder.decode(new byte[]{}, 188).equals(platform)) {
                    if (closeContainer != null) {
                        LinearLayout.LayoutParams closeContainerParams = (LinearLayout.LayoutParams) closeContainer.getLayoutParams();
                        closeContainerParams.gravity = Gravity.RIGHT;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(closeContainer != null) {
            closeContainer.setVisibility(INVISIBLE);
        }
    }

    private void getAdParam() {
        int closeAdSource = AdLogUtil.MmkvStore.getInt2(TextDecoder.decode(new byte[]{}, 226), 0);
        int closeAdLimit = AdLogUtil.MmkvStore.getInt2(StringDecoder.decode(new byte[]{}, 70), 0);
        int percent = 0;
        if (closeAdSource <= closeAdLimit) {
            closeAdSource++;
            AdLogUtil.MmkvStore.putInt3(TextDecoder.decode(new byte[]{}, 190), 0);
        } else {
            closeAdSource++;
            int cachedCount = ConfigLoader.getCachedCount();
            percent = cachedCount * closeAdSource - closeAdLimit * 100;
        }
        AdLogUtil.MmkvStore.putInt3(TextDecoder.decode(new byte[]{}, 201), closeAdSource);

        boolean whetherClose = false;
        int random = new Random().nextInt(100);
        if (random >= percent) {
            whetherClose = true;
        }

        String logTag = TextDecoder.decode(new byte[]{}, 184);
        StringBuilder logBuilder = new StringBuilder();
        AppUtils.appendLabelAndInt(new byte[]{}, 219, logBuilder, closeAdSource);
        AppUtils.appendLabelAndInt(new byte[]{}, 195, logBuilder, closeAdLimit);
        AppUtils.appendKeyAndInt(new byte[]{}, 176, logBuilder, percent);
        AppUtils.appendLabelAndInt(new byte[]{}, 196, logBuilder, random);
        AdLogUtil.Logger2.logDebugChecked(logTag, logBuilder.append(TextDecoder.decode(new byte[]{}, 20)).toString());
        String resultTag = StringDecoder.decode(new byte[]{}, 162);
        StringBuilder resultBuilder = new StringBuilder();
        resultBuilder.append(StringDecoder.decode(new byte[]{}, 248));
        resultBuilder.append(ConfigLoader.getCachedCount());
        AppUtils.appendLabelAndBoolean(new byte[]{}, 114, resultBuilder, whetherClose);
        AdLogUtil.Logger2.logDebugChecked(resultTag, resultBuilder.append(TextDecoder.decode(new byte[]{}, 164)).toString());
        if (whetherClose) {
            closeView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (childViewCloseListener != null) {
                        int closeStatus = childViewCloseListener.onChildViewClick(session);
                        if (closeStatus == 1) {
                            closeAd(0);
                        } else {
                            closeAd();
                        }
                    } else {
                        closeAd();
                    }
                }
            });

        } else {
            views.add(closeView);
        }
        setDownloadListener(buttonView);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void configureOrientation(final RatioFrameLayout mediaLayout, FrameLayout.LayoutParams params) {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(TextDecoder.decode(new byte[]{}, 129));
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // 获取屏幕的像素宽高
        this.screenWidth = metrics.widthPixels;
        this.screenHeight = metrics.heightPixels;
        if (screenWidth > screenHeight) {
            AdLogUtil.Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 172), StringDecoder.decode(new byte[]{}, 244));
            orientation = 0;

            // 改成占满全屏高度
            ViewGroup.LayoutParams mlLayoutParams = mediaLayout.getLayoutParams();
            mlLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mediaLayout.setLayoutParams(mlLayoutParams);

        } else {
            AdLogUtil.Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 25), TextDecoder.decode(new byte[]{}, 226));
            orientation = 1;
        }
        mediaLayout.setScreenOrientation(orientation);
        if (orientation == 0) {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            AdLogUtil.Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 224), TextDecoder.decode(new byte[]{}, 92));
            clickCount = 0;
            if (templateType == 2 || templateType == 5 || templateType == 33) {
                final View adView = rootView.findViewById(R.id.iq4);
                if (adView != null) {
                    ViewGroup.LayoutParams adParams = adView.getLayoutParams();
                    adParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    adView.setLayoutParams(adParams);
                }
            }

            mediaLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                @Override
                public boolean onPreDraw() {

                    if (clickCount > 1) {
                        mediaLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                    }

                    ViewGroup.LayoutParams subLayoutParams = rzxView.getLayoutParams();
                    if (subLayoutParams != null) {
                        int subLeftPadding = rzxView.getPaddingLeft();
                        int subRightPadding = rzxView.getPaddingRight();

                        int layoutWidth = 0;
                        if (templateType >= 9 && templateType <= 17) {
                            layoutWidth = mediaLayout.getWidth() + subLeftPadding + subRightPadding + DensityUtil.dp2px(getContext(), 10) * 2;
                        } else {
                            layoutWidth = mediaLayout.getWidth() + subLeftPadding + subRightPadding;
                        }
                        int screenWidthLimit = rootView.getHeight() * 9 / 10;
                        ViewGroup.LayoutParams adMediaLayoutParams = mediaLayout.getLayoutParams();
                        String sizeTag = TextDecoder.decode(new byte[]{}, 49);
                        StringBuilder sizeBuilder = new StringBuilder();
                        AppUtils.appendKeyAndInt(new byte[]{}, 128, sizeBuilder, layoutWidth);
                        AdLogUtil.Logger2.logDebugMessage(sizeTag, sizeBuilder.append(StringDecoder.decode(new byte[]{}, 102)).append(mediaLayout.getHeight()).append(StringDecoder.decode(new byte[]{}, 198)).append(mediaLayout.getRatio()).toString());
                        String limitTag = TextDecoder.decode(new byte[]{}, 203);
                        StringBuilder limitBuilder = new StringBuilder();
                        AppUtils.appendLabelAndInt(new byte[]{}, 210, limitBuilder, layoutWidth);
                        AdLogUtil.Logger2.logDebugMessage(limitTag, limitBuilder.append(StringDecoder.decode(new byte[]{}, 75)).append(screenWidthLimit).toString());
                        if (layoutWidth < screenWidthLimit) {
                            if (templateType >= 9 && templateType <= 17) {
                                adMediaLayoutParams.width = screenWidthLimit - subLeftPadding - subRightPadding - DensityUtil.dp2px(getContext(), 10) * 2;
                            } else {
                                adMediaLayoutParams.width = screenWidthLimit  - subLeftPadding - subRightPadding;
                            }
                            AdLogUtil.Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 29), TextDecoder.decode(new byte[]{}, 217) + adMediaLayoutParams.width);
                            mediaLayout.setRatio( (float) adMediaLayoutParams.width / mediaLayout.getHeight());
                            mediaLayout.setLayoutParams(adMediaLayoutParams);
                            layoutWidth = screenWidthLimit;
                        } else {
                            float shouleRatio = (float) mediaLayout.getWidth() / mediaLayout.getHeight();
                            if (mediaLayout.getRatio() != 0 && (shouleRatio > mediaLayout.getRatio() + 1 || shouleRatio < mediaLayout.getRatio() - 1)) {
                                Log.d(TextDecoder.decode(new byte[]{}, 214), StringDecoder.decode(new byte[]{}, 120) + mediaLayout.getRatio());
                                adMediaLayoutParams.width = (int) (mediaLayout.getRatio() * (float) mediaLayout.getHeight());
                                mediaLayout.setRatio(0f);
                                mediaLayout.setLayoutParams(adMediaLayoutParams);
                                if (templateType >= 9 && templateType <= 17) {
                                    layoutWidth = adMediaLayoutParams.width + subLeftPadding + subRightPadding + DensityUtil.dp2px(getContext(), 10) * 2;
                                } else {
                                    layoutWidth = adMediaLayoutParams.width + subLeftPadding + subRightPadding;
                                }
                            } else if (mediaLayout.getRatio() == 0) {
                                Log.d(TextDecoder.decode(new byte[]{}, 245), StringDecoder.decode(new byte[]{}, 91) + mediaLayout.getRatio());
                                adMediaLayoutParams.width = (int) (mediaLayout.getHeight() * 1.6);
                                mediaLayout.setRatio(1.6f);
                                mediaLayout.setLayoutParams(adMediaLayoutParams);
                                Log.d(TextDecoder.decode(new byte[]{}, 149), TextDecoder.decode(new byte[]{}, 170) + adMediaLayoutParams.width + StringDecoder.decode(new byte[]{}, 96) + adMediaLayoutParams.height);
                                if (templateType >= 9 && templateType <= 17) {
                                    layoutWidth = adMediaLayoutParams.width + subLeftPadding + subRightPadding + DensityUtil.dp2px(getContext(), 10) * 2;
                                } else {
                                    layoutWidth = adMediaLayoutParams.width + subLeftPadding + subRightPadding;
                                }
                            } else if (mediaLayout.getRatio() == 0) {
                                AdLogUtil.Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 1), StringDecoder.decode(new byte[]{}, 13) + mediaLayout.getRatio());
                                adMediaLayoutParams.width = (int) (mediaLayout.getHeight() * 1.6);
                                mediaLayout.setRatio(1.6f);
                                mediaLayout.setLayoutParams(adMediaLayoutParams);

                                String resizeTag = StringDecoder.decode(new byte[]{}, 27);
                                AppUtils.logWithInt(new StringBuilder()
                                        .append(TextDecoder.decode(new byte[]{}, 253))
                                        .append(adMediaLayoutParams.width)
                                        .append(StringDecoder.decode(new byte[]{}, 243)),
                                        adMediaLayoutParams.height, resizeTag);
                                if (templateType >= 9 && templateType <= 17) {
                                    layoutWidth = adMediaLayoutParams.width + subLeftPadding + subRightPadding + DensityUtil.dp2px(getContext(), 10) * 2;
                                } else {
                                    layoutWidth = adMediaLayoutParams.width + subLeftPadding + subRightPadding;
                                }
                            } else if (mediaLayout.getRatio() == 0) {
                                AdLogUtil.Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 60), TextDecoder.decode(new byte[]{}, 254) + mediaLayout.getRatio());
                                adMediaLayoutParams.width = (int) (mediaLayout.getHeight() * 1.6);
                                mediaLayout.setRatio(1.6f);
                                mediaLayout.setLayoutParams(adMediaLayoutParams);

                                String resizeTag = TextDecoder.decode(new byte[]{}, 1);
                                AppUtils.logWithInt(new StringBuilder()
                                        .append(TextDecoder.decode(new byte[]{}, 202))
                                        .append(adMediaLayoutParams.width)
                                        .append(StringDecoder.decode(new byte[]{}, 137)),
                                        adMediaLayoutParams.height, resizeTag);
                                if (templateType >= 9 && templateType <= 17) {
                                    layoutWidth = adMediaLayoutParams.width + subLeftPadding + subRightPadding + DensityUtil.dp2px(getContext(), 10) * 2;
                                } else {
                                    layoutWidth = adMediaLayoutParams.width + subLeftPadding + subRightPadding;
                                }
                            }
                        }
                        subLayoutParams.width = layoutWidth;
                        subLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        rzxView.setLayoutParams(subLayoutParams);
                    }
                    clickCount++;
                    return false;
                }
            });
        }
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.zc1);

        // 图片真实的宽高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageParams.gravity = Gravity.CENTER;

        if (width == height && (width < 150 || height < 150)) {
            imageParams.width = width;
            imageParams.height = height;
        }

        if (templateType >= 9 && templateType <= 17) {
            if (templateType == 15) {
                int verticalPadding = DensityUtil.dp2px(getContext(), 4);
                int horizontalPadding = DensityUtil.dp2px(getContext(), 2);
                imageView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                imageView.setBackgroundResource(R.drawable.vvp);
            }
        } else {
            float layoutParams = (float) width / height;
            if (layoutParams == 0) {
                mediaLayout.setRatio(1.6f);
            } else {
                mediaLayout.setRatio(layoutParams);
            }
        }

        AdLogUtil.Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 195), TextDecoder.decode(new byte[]{}, 114) + templateType + StringDecoder.decode(new byte[]{}, 64) + mediaLayout.getRatio());
        if (templateType != 15) {
            Bitmap copyBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
            adHandle.setImageBitmap(copyBitmap);
            addImageViews(mediaLayout, copyBitmap);
        }
        mediaLayout.addView(imageView, imageParams);

        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        logoParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        mediaLayout.addView(logoLayout, logoParams);
        setGGLogo(logoLayout);
    }

    @Override
    public void setMediaViewParams(View view) {
        FrameLayout.LayoutParams mediaParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mediaParams.gravity = Gravity.CENTER;

        mediaLayout.setRatio(1.6f);
        AdLogUtil.Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 82), TextDecoder.decode(new byte[]{}, 227) + 1.6f);
        addImageViews(mediaLayout, adHandle.getImageBitmap());
        mediaLayout.addView(view, mediaParams);

        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        logoParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        mediaLayout.addView(logoLayout, logoParams);
        setGGLogo(logoLayout);
        if (templateType == 15) {
            setDialog15TopLayoutParams(mediaLayout);
        }
    }

    private void setDialog15TopLayoutParams(RatioFrameLayout mediaLayout) {
        RelativeLayout.LayoutParams rootParams = (RelativeLayout.LayoutParams) mediaLayout.getLayoutParams();
        rootParams.topMargin = DensityUtil.dp2px(getContext(), 44) + rootParams.topMargin;
        mediaLayout.setLayoutParams(rootParams);
        RelativeLayout rlDesciption = (RelativeLayout) rootView.findViewById(R.id.qf1);
        LinearLayout.LayoutParams rlDescripriontParams = (LinearLayout.LayoutParams) rlDesciption.getLayoutParams();
        rlDescripriontParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        rlDescripriontParams.weight = 0;
        rlDesciption.setLayoutParams(rlDescripriontParams);
        RelativeLayout rlButton = (RelativeLayout) rootView.findViewById(R.id.yng);
        LinearLayout.LayoutParams rlButtonParams = (LinearLayout.LayoutParams) rlButton.getLayoutParams();
        rlButtonParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        rlButton.setLayoutParams(rlButtonParams);
    }

    private void addImageViews(final RatioFrameLayout mediaLayout, Bitmap bitmap) {

        if (bitmap != null) {
            float ratio = 1.6666666f;
            float realWidth = bitmap.getWidth();
            float realHeight = bitmap.getHeight();

            if (this.orientation == 1) {
                if (templateType >= 9 && templateType <= 17) {
                    FrameLayout.LayoutParams bgMapParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    ImageView bgMapView = createImageView(getContext(), bitmap);
                    mediaLayout.addView(bgMapView, bgMapParams);

                    // 增加背景
                    FrameLayout.LayoutParams bgImageParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    ImageView bgImageView = new ImageView(getContext());
                    bgImageView.setScaleType(ImageView.ScaleType.FIT_XY);

                    bgImageView.setImageResource(R.drawable.c30);
                    mediaLayout.addView(bgImageView, bgImageParams);

                } else if (realWidth / realHeight < ratio || realWidth < 150f || realHeight < 150f) {
                    AdLogUtil.Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 239), StringDecoder.decode(new byte[]{}, 196) + ratio);
                    mediaLayout.setRatio(ratio);
                    ImageView bgMapView = createImageView(getContext(), bitmap);
                    bgMapView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    FrameLayout.LayoutParams bgMapParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    mediaLayout.addView(bgMapView, bgMapParams);

                    // 增加背景
                    FrameLayout.LayoutParams bgImageParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    ImageView bgImageView = new ImageView(getContext());
                    bgImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    bgImageView.setImageResource(R.drawable.c30);
                    mediaLayout.addView(bgImageView, bgImageParams);
                }

            } else {
                FrameLayout.LayoutParams bgImageParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ImageView imageView = createImageView(getContext(), bitmap);
                mediaLayout.addView(imageView, bgImageParams);

                // 增加背景
                FrameLayout.LayoutParams bgImageParams2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ImageView bgImageView2 = new ImageView(getContext());
                bgImageView2.setScaleType(ImageView.ScaleType.FIT_XY);

                bgImageView2.setImageResource(R.drawable.c30);
                mediaLayout.addView(bgImageView2, bgImageParams2);
            }

        } else {
            final String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                FrameLayout.LayoutParams bgMapParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                final ImageView bgMapView = createImageView(getContext(), null);
                mediaLayout.addView(bgMapView, bgMapParams);

                // 增加背景
                FrameLayout.LayoutParams bgImageParams2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ImageView bgImageView2 = new ImageView(getContext());
                bgImageView2.setScaleType(ImageView.ScaleType.FIT_XY);

                bgImageView2.setImageResource(R.drawable.c30);
                mediaLayout.addView(bgImageView2, bgImageParams2);


                loadImage(imageUrl, new ImageLoader.LoadListener() {

                    @Override
                    public void onLoadSuccess(String path, Bitmap loadedBitmap) {
                        if (session == null) {
                            AdLogUtil.Logger2.logDebug(StringDecoder.decode(new byte[]{}, 182), TextDecoder.decode(new byte[]{}, 110));
                            return;
                        }
                        if (loadedBitmap == null) {
                            AdLogUtil.Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 166), StringDecoder.decode(new byte[]{}, 151));
                            mediaLayout.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 187)));
                            return;
                        }
                        AdLogUtil.Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 31), StringDecoder.decode(new byte[]{}, 90));
                        adHandle.setImageBitmap(loadedBitmap);
                        bgMapView.setImageBitmap(loadedBitmap);
                    }

                    @Override
                    public void onLoadFail(String errorUrl, String errorMsg) {
                        if (session == null) {
                            AdLogUtil.Logger2.logDebug(TextDecoder.decode(new byte[]{}, 221), TextDecoder.decode(new byte[]{}, 154));
                            return;
                        }
                        AdLogUtil.Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 231), StringDecoder.decode(new byte[]{}, 230) + errorMsg);
                        mediaLayout.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 57)));
                    }
                });

            } else {
                mediaLayout.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 203)));
            }
        }

        AdLogUtil.Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 5), TextDecoder.decode(new byte[]{}, 106));
    }

    public void setChildViewCloseListener(ChildViewCloseListener childViewCloseListener) {
        this.childViewCloseListener = childViewCloseListener;
    }

    @Override
    public void closeAd(int closeCode) {
        super.closeAd(closeCode);
    }

    public interface ChildViewCloseListener {
        int onChildViewClick(AdRequest session);
    }
}
