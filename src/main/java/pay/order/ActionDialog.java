/*
 * Builds a full-screen, transparent, undimmed dialog from a layout found by name at runtime, with
 * a message area, an image, and confirm, cancel and close controls. All view lookup, sizing and
 * window setup happens once in initViews, which the constructor calls, so the setters act on views
 * that already exist. The size of the message area and image depends on whether the display is
 * wider than it is tall, and a stored integer picks which of two containers is placed below the
 * other. Click handlers fetch the caller's listeners through the static getters at click time, so
 * listeners set after construction still apply. Only the close control dismisses the dialog.
 */
package pay.order;

import app.assets.Logger2;
import app.assets.PrefsStore;
import app.codec.StringDecoder;
import app.display.util.DisplayUtils;
import app.util3.AppUtils;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public  class  ActionDialog extends Dialog {
    private View confirmButton, cancelButton;
    private ImageView closeButton,contentImage;
    private LinearLayout secondaryContainer;
    private LinearLayout buttonContainer;
    /**
     * Resource ids looked up by name, kept as fields so they can serve as anchors in
     * RelativeLayout.BELOW rules.
     */
    private int buttonContainerId;
    private int secondaryContainerId;
    private LinearLayout messageContainer;
    /**
     * Read from PrefsStore with default 0. Values 0 and 1 choose which container is moved, and any
     * other value leaves both with their inflated params.
     */
    private int layoutMode;
    /**
     * Each listener is null until its setter is called, and while it is null its click does
     * nothing beyond the built-in behaviour.
     */
    private View.OnClickListener confirmListener = null;
    private View.OnClickListener cancelListener = null;
    private View.OnClickListener closeListener = null;

    public ActionDialog(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * A null listener hides the confirm button with GONE so it takes no space, and any non-null
     * listener shows it. This dereferences confirmButton, which is only assigned when initViews
     * inflated its layout.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        confirmButton.setVisibility(null == listener ? View.GONE : View.VISIBLE);
        this.confirmListener = listener;
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelButton.setVisibility(null == listener ? View.GONE : View.VISIBLE);
        this.cancelListener = listener;
    }

    /**
     * Unlike the other two setters, this never changes visibility, so the close control stays
     * shown and still dismisses the dialog with or without a listener.
     */
    public void setCloseListener(View.OnClickListener listener) {
        this.closeListener = listener;
    }

    public void initViews(Context context) {
        // getIdentifier resolves a resource by name and type inside the app's own package, so no
        // compile-time R reference is needed.
        int layoutId =
                context
                        .getResources()
                        .getIdentifier(
                                StringDecoder.decode(new byte[]{}, 141),
                                StringDecoder.decode(new byte[]{}, 106), context.getPackageName());

        layoutMode = PrefsStore.getInt(StringDecoder.decode(new byte[]{}, 5), com.alvotec.text.util.StringDecoder.decode(new byte[]{}, 102), 0);

        // Every view field and all the window setup below are only set when the lookup result
        // differs from -1; otherwise the dialog gets no content view.
        if (layoutId != -1) {
            RelativeLayout dialogContentView =
                    (RelativeLayout) LayoutInflater.from(context).inflate(layoutId, null);
            int messageContainerId =
                    context
                            .getResources()
                            .getIdentifier(com.alvotec.text.util.StringDecoder.decode(new byte[]{}, 110),
                                    com.alvotec.text.util.StringDecoder.decode(new byte[]{}, 59), context.getPackageName());
            int imageViewId =
                    context
                            .getResources()
                            .getIdentifier(com.alvotec.text.util.StringDecoder.decode(new byte[]{}, 168),
                                    com.alvotec.text.util.StringDecoder.decode(new byte[]{}, 246), context.getPackageName());
            messageContainer = (LinearLayout) dialogContentView.findViewById(messageContainerId);
            contentImage = (ImageView) dialogContentView.findViewById(imageViewId);
            confirmButton =
                    dialogContentView.findViewById(
                            context
                                    .getResources()
                                    .getIdentifier(
                                            StringDecoder.decode(new byte[]{}, 70),
                                            StringDecoder.decode(new byte[]{}, 158), context.getPackageName()));
            cancelButton =
                    dialogContentView.findViewById(
                            context
                                    .getResources()
                                    .getIdentifier(com.alvotec.text.util.StringDecoder.decode(new byte[]{}, 137),
                                            com.alvotec.text.util.StringDecoder.decode(new byte[]{}, 65), context.getPackageName()));
            closeButton =
                    (ImageView) dialogContentView.findViewById(
                            context
                                    .getResources()
                                    .getIdentifier(com.alvotec.text.util.StringDecoder.decode(new byte[]{}, 37),
                                            com.alvotec.text.util.StringDecoder.decode(new byte[]{}, 98), context.getPackageName()));
            buttonContainerId =
                    getContext()
                            .getResources()
                            .getIdentifier(com.alvotec.text.util.StringDecoder.decode(new byte[]{}, 246),
                                    com.alvotec.text.util.StringDecoder.decode(new byte[]{}, 76), getContext().getPackageName());
            secondaryContainerId = getContext()
                    .getResources()
                    .getIdentifier(com.alvotec.text.util.StringDecoder.decode(new byte[]{}, 234),
                StringDecoder.decode(new byte[]{}, 156), getContext().getPackageName());
            // The view found through buttonContainerId is stored in secondaryContainer, and the
            // one found through secondaryContainerId is stored in buttonContainer. The layout
            // rules below depend on this pairing.
            secondaryContainer = (LinearLayout) dialogContentView.findViewById(buttonContainerId);
            buttonContainer = (LinearLayout) dialogContentView.findViewById(secondaryContainerId);

            // Mode 0 places the view held in buttonContainer below the view whose id is
            // buttonContainerId, with a 20 dp gap. Mode 1 places secondaryContainer below
            // secondaryContainerId. Each call replaces that view's inflated layout params, so any
            // rules it had from XML are dropped.
            if (layoutMode == 0) {
                // 创建布局参数
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.BELOW, buttonContainerId); // 设置在另一个控件下方
                layoutParams.topMargin = DisplayUtils.dpToPx(context, 20); // 设置上方间隔为20dp
                // 将布局参数应用到按钮容器上
                buttonContainer.setLayoutParams(layoutParams);
            }
            else  if (layoutMode == 1) {
                // 创建布局参数
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.BELOW, secondaryContainerId); // 设置在另一个控件下方
                layoutParams.topMargin = DisplayUtils.dpToPx(context, 20); // 设置上方间隔为20dp
                // 将布局参数应用到另一个容器上
                secondaryContainer.setLayoutParams(layoutParams);
            }

            closeButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The fade from alpha 0 to 1 is started but not awaited, so the
                            // dismiss below runs without waiting for it.
                            ObjectAnimator.ofFloat(v, View.ALPHA, (float) 0, (float) 1)
                                    .setDuration(300)
                                    .start();
                            if (null != getCloseListener(ActionDialog.this)) {
                                getCloseListener(ActionDialog.this).onClick(v);
                            }
                            // Dismissal comes after the close listener, so that listener runs
                            // while the dialog is still showing.
                            ActionDialog.this.dismiss();
                        }
                    });
            confirmButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirm and cancel only forward the click, so the dialog stays open
                            // unless the caller's listener dismisses it.
                            if (null != getConfirmListener(ActionDialog.this)) {
                                getConfirmListener(ActionDialog.this).onClick(v);
                            }
                        }
                    });
            cancelButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (null != getCancelListener(ActionDialog.this)) {
                                getCancelListener(ActionDialog.this).onClick(v);
                            }
                        }
                    });

            // Metrics come from the dialog window's default display. A width greater than the
            // height selects the landscape sizing below.
            DisplayMetrics metrics = new DisplayMetrics();
            Display display = getWindow().getWindowManager().getDefaultDisplay();
            display.getMetrics(metrics);
            int screenWidth = metrics.widthPixels;
            int screenHeight = metrics.heightPixels;

            int buttonHeight = DisplayUtils.dpToPx(context, 60);
            int minHeight = DisplayUtils.dpToPx(context, 340);
            // Collects minHeight, screen width and screen height into one debug log line.
            StringBuilder sizeLog = new StringBuilder();
            AppUtils.appendDecodedIntVoid(new byte[]{}, 144, sizeLog, minHeight);
            AppUtils.appendDecodedIntVoid(new byte[]{}, 112, sizeLog, screenWidth);
            Logger2.logDebug(StringDecoder.decode(new byte[]{}, 138),
                    AppUtils.appendDecodedIntBuild(new byte[]{}, 233, sizeLog, screenHeight)
            );


            //判断宽高谁大谁小，大为横屏，否则竖屏
            if (screenWidth > screenHeight) {
                // The image side is capped by the screen height. With minHeight 680 px,
                // buttonHeight 120 px and screenHeight 600 px, imageHeight is 600 and x is 480.
                // The message box is then x wide and y tall, where y is 480 less the 10-dp value.
                int imageHeight = minHeight > screenHeight ? screenHeight : minHeight;
                int x = imageHeight - buttonHeight;
                int y = x - DisplayUtils.dpToPx(context, 10);

                RelativeLayout.LayoutParams messageLayoutParams =
                        new RelativeLayout.LayoutParams(x, y);
                // The bottom margin is the negative of buttonHeight, which is -120 px in the
                // example above.
                messageLayoutParams.bottomMargin = buttonHeight * -1;
                messageLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                messageContainer.setLayoutParams(messageLayoutParams);

                Logger2.logDebug(StringDecoder.decode(new byte[]{}, 89),
                        AppUtils.appendDecodedIntBuild(new byte[]{}, 204, new StringBuilder(), imageHeight)
                );

                Logger2.logDebug(com.alvotec.text.util.StringDecoder.decode(new byte[]{}, 142),
                        AppUtils.appendDecodedIntBuild(new byte[]{}, 222, new StringBuilder(), buttonHeight)
                );

                int widthButton = DisplayUtils.dpToPx(context, 70);
                // The image width is imageHeight minus two 70-dp amounts, so with imageHeight 600
                // px and widthButton 140 px it is 320 px. If imageHeight is under twice
                // widthButton the result goes negative, and the values -1 and -2 equal
                // MATCH_PARENT and WRAP_CONTENT.
                int weight = imageHeight - 2 * widthButton;
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        weight,
                        buttonHeight);
                layoutParams.bottomMargin = DisplayUtils.dpToPx(context, -34);
                layoutParams.topMargin = DisplayUtils.dpToPx(context, 10);
                // The image sits above the message container, and the -34 dp bottom margin makes
                // it overlap that container's top edge.
                layoutParams.addRule(RelativeLayout.ABOVE, messageContainerId);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                contentImage.setLayoutParams(layoutParams);
                int w = DisplayUtils.dpToPx(context, 40);
                // The close control is a 40 dp square, built by AppUtils.createRelativeParams from
                // the size, the RIGHT_OF verb and imageViewId, so it sits beside the image.
                RelativeLayout.LayoutParams closeParams = AppUtils.createRelativeParams(w, w, RelativeLayout.RIGHT_OF, imageViewId);
                closeParams.leftMargin = DisplayUtils.dpToPx(context, 10);
                closeParams.topMargin = DisplayUtils.dpToPx(context, 18);
                closeButton.setLayoutParams(closeParams);
            } else {
                // In portrait the message box spans the width minus 30 dp on each side and is
                // exactly minHeight tall. The close control keeps its inflated layout params.
                int weight1 = DisplayUtils.dpToPx(context, 30);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        minHeight);
                lp.rightMargin = weight1;
                lp.leftMargin = weight1;
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                messageContainer.setLayoutParams(lp);

                int widthButton1 = DisplayUtils.dpToPx(context, 70);
                // The image spans the width inside 70 dp side margins and overlaps the message box
                // by 22 dp through the negative bottom margin.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, buttonHeight);
                layoutParams.rightMargin = widthButton1;
                layoutParams.leftMargin = widthButton1;
                layoutParams.bottomMargin = DisplayUtils.dpToPx(context, -22);
                layoutParams.addRule(RelativeLayout.ABOVE, messageContainerId);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                contentImage.setLayoutParams(layoutParams);
            }

            // requestWindowFeature must come before setContentView, because Android throws once
            // content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(dialogContentView,
                    new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Window window = getWindow();
            // Clearing the dim, removing decor padding, using a transparent background and a
            // MATCH_PARENT window size make the dialog cover the screen so that only the inflated
            // view shows.
            if (null != window) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setDimAmount(0);
            }
        }
    }

    /**
     * These static accessors read the field at call time. The click handlers use them, so a
     * listener set later replaces an earlier one.
     */
    public static View.OnClickListener getConfirmListener(ActionDialog actionDialog) {
        return actionDialog.confirmListener;
    }

    public static View.OnClickListener getCancelListener(ActionDialog actionDialog) {
        return actionDialog.cancelListener;
    }

    public static View.OnClickListener getCloseListener(ActionDialog actionDialog) {
        return actionDialog.closeListener;
    }
}
