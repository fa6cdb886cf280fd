/*
 * A modal Android dialog that shows a message and an optional percentage, using one of three
 * layouts looked up by resource name at run time. The constructor runs showContent, which reads a
 * stored int mode, then picks the variant layout if its id resolves, else the alternate one, else
 * the default one. Each builder finds its views by id, wires click handlers and, for the variant
 * and alternate layouts, sizes the content for landscape or portrait before going full screen
 * through applyWindowStyle. Callers attach actions afterwards with setFirstListener and
 * setSecondListener. The button handlers read those fields only at click time, so listeners set
 * after construction still take effect.
 */
package pay.order;

import app.assets.Logger2;
import app.assets.PrefsStore;
import app.codec.TextDecoder;
import app.display.util.DisplayUtils;
import app.util3.AppUtils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mykj.mjqlzs.R;
import com.common.codec.text.StringDecoder;

import java.text.DecimalFormat;

public class MessageDialog extends Dialog {

	/**
	 * Message line, assigned by whichever builder ran; it stays null if the inflated layout has no
	 * such view, and the builders check for that before writing.
	 */
	private TextView messageText;
	/**
	 * Assigned only by buildDefaultLayout; setPercent writes to it.
	 */
	private TextView progressText;
	private TextView percentText;
	private ImageView iconView;
	private ImageView imageView;
	private ImageView closeButton;
	private ImageView confirmButton;
	private View firstButton;
	private View secondButton;

	/**
	 * Read lazily by the click handlers through getFirstListener; while it is null a click on the
	 * matching control does nothing.
	 */
	private View.OnClickListener firstListener = null;

	private View.OnClickListener secondListener = null;
	private LinearLayout contentLayout;
	/**
	 * Which of the two options is selected in the variant layout: true sends a confirm click to
	 * firstListener, false to secondListener. It starts true, and layoutMode 1 sets it to false.
	 */
	private boolean flagChecked = true;
	private TextView titleView;
	private LinearLayout firstButtonLayout;
	private LinearLayout secondButtonLayout;
	/**
	 * Resource ids kept as fields because buildAlternateLayout uses them both to find the two rows
	 * and as RelativeLayout.BELOW anchors.
	 */
	private int bottomLayoutId;
	private int firstButtonId;
	/**
	 * Mode read from PrefsStore with default 0; only the values 0 and 1 change anything, and any
	 * other value leaves the inflated backgrounds and positions as they are.
	 */
	private int layoutMode;
	
	
	
	/**
	 * The whole view tree is built here, so by the time the constructor returns the dialog is
	 * ready to show and the listener setters can touch its buttons.
	 */
	public MessageDialog(Context context, int percent, String message) {
		super(context);
		showContent(context, percent, message);
	}

	/**
	 * getIdentifier returns 0 for a name that does not exist, so each > 0 test asks whether that
	 * layout is packaged. The variant layout wins over the alternate one: if the variant id is 0
	 * and the alternate id is nonzero, the alternate builder runs; if both are 0, the default one
	 * runs.
	 */
	public void showContent(Context context, int percent, String message){

		int localLayoutWithImage2 = getContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 245), TextDecoder.decode(new byte[]{}, 128), getContext().getPackageName());
		int localLayoutWithImage = getContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 206), StringDecoder.decode(new byte[]{}, 64), getContext().getPackageName());
		// The mode is read before any builder runs, because buildVariantLayout and
		// buildAlternateLayout both branch on it.
		layoutMode = PrefsStore.getInt(StringDecoder.decode(new byte[]{}, 152), StringDecoder.decode(new byte[]{}, 225), 0);
		// Builds a single debug line from the mode, the percent and both resolved layout ids,
		// which shows which branch below will be taken.
		StringBuilder builder = new StringBuilder();
		builder.append(StringDecoder.decode(new byte[]{}, 164));
		builder.append(layoutMode);
		AppUtils.appendLabelWithInt(new byte[]{}, 117, builder, percent);
		AppUtils.appendIntWithLabel(new byte[]{}, 193, builder, localLayoutWithImage2);
		String logText = AppUtils.buildIntWithLabel(new byte[]{}, 196, builder, localLayoutWithImage);
		Logger2.logDebug(TextDecoder.decode(new byte[]{}, 244), logText);

		if(localLayoutWithImage > 0){// 如果有第二种布局样式
			buildVariantLayout(context,percent,message,localLayoutWithImage);
		}else if(localLayoutWithImage2 > 0){// 如果不加载第二种布局样式改为加载第一种布局样式
			buildAlternateLayout(context,percent,message,localLayoutWithImage2);
		}else{
			buildDefaultLayout(context,percent,message);// 加载默认布局
		}
		
	}

	/**
	 * Two-option layout: the first and second buttons act only as a toggle, setting flagChecked
	 * and swapping the backgrounds of their two containers, and only the confirm button calls a
	 * listener, chosen by the current flagChecked. The close button dismisses. Every view found
	 * here is used without a null check except percentText and messageText.
	 */
	private void buildVariantLayout(Context context, int percent, String message,
			int localLayoutWithButton2) {
		RelativeLayout localView = (RelativeLayout) LayoutInflater
				.from(getContext()).inflate(
						localLayoutWithButton2, null);
		int localConcentLayout4 = getContext().getResources()
				.getIdentifier(TextDecoder.decode(new byte[]{}, 73), StringDecoder.decode(new byte[]{}, 19), getContext().getPackageName());
		contentLayout = ((LinearLayout) localView.findViewById(localConcentLayout4));
		int messageId4 = getContext().getResources().getIdentifier(
				TextDecoder.decode(new byte[]{}, 42), StringDecoder.decode(new byte[]{}, 233), getContext().getPackageName());
		messageText = ((TextView) localView.findViewById(messageId4));
		int percentId10 = getContext()
				.getResources().getIdentifier(TextDecoder.decode(new byte[]{}, 139), TextDecoder.decode(new byte[]{}, 84), getContext()
						.getPackageName());
		percentText = ((TextView) localView.findViewById(percentId10));
		int firstBtnId6 = getContext().getResources()
				.getIdentifier(TextDecoder.decode(new byte[]{}, 77), StringDecoder.decode(new byte[]{}, 185), getContext()
						.getPackageName());
		firstButton = localView.findViewById(firstBtnId6);
		int secondBtnId6 = getContext().getResources()
				.getIdentifier(TextDecoder.decode(new byte[]{}, 182), TextDecoder.decode(new byte[]{}, 122), getContext()
						.getPackageName());
		secondButton = localView.findViewById(secondBtnId6);

		int closeButtonId = getContext().getResources()
				.getIdentifier(TextDecoder.decode(new byte[]{}, 215), StringDecoder.decode(new byte[]{}, 246), getContext()
						.getPackageName());
		closeButton = ((ImageView) localView.findViewById(closeButtonId));

		int confirmButtonId = getContext().getResources()
				.getIdentifier(TextDecoder.decode(new byte[]{}, 90), TextDecoder.decode(new byte[]{}, 18), getContext()
						.getPackageName());
		confirmButton = ((ImageView) localView.findViewById(confirmButtonId));

		//按钮背景
		int localFirstBtnBg = getContext().getResources()
				.getIdentifier(TextDecoder.decode(new byte[]{}, 21), TextDecoder.decode(new byte[]{}, 221), getContext()
						.getPackageName());
		int localSecondBtnBg = getContext().getResources()
				.getIdentifier(TextDecoder.decode(new byte[]{}, 164), TextDecoder.decode(new byte[]{}, 160), getContext()
						.getPackageName());

		int localFirstBtnLayout = getContext().getResources()
				.getIdentifier(TextDecoder.decode(new byte[]{}, 30), TextDecoder.decode(new byte[]{}, 103), getContext()
						.getPackageName());
		int localSecondBtnLayout = getContext().getResources()
				.getIdentifier(TextDecoder.decode(new byte[]{}, 107), StringDecoder.decode(new byte[]{}, 97), getContext()
						.getPackageName());

		LinearLayout localFirstLayout = (LinearLayout) localView.findViewById(localFirstBtnLayout);
		LinearLayout localSecondLayout = (LinearLayout) localView.findViewById(localSecondBtnLayout);
		// The selected option always gets the first background. Mode 0 selects the first container
		// and mode 1 selects the second one, so the stored mode decides which option is
		// preselected.
		if(layoutMode == 0){ // 0 表示打开，1表示关闭，默认位打开
			flagChecked = true;
			localFirstLayout.setBackgroundResource(localFirstBtnBg);
			localSecondLayout.setBackgroundResource(localSecondBtnBg);
		}else if(layoutMode == 1){
			flagChecked = false;
			localSecondLayout.setBackgroundResource(localFirstBtnBg);
			localFirstLayout.setBackgroundResource(localSecondBtnBg);
		}
		

		// The int is divided as a double, so 250 becomes 2.5 before the DecimalFormat pattern is
		// applied. Zero or a negative value leaves the text as inflated.
		if (percent > 0) {
			DecimalFormat localDecimalFormat = new DecimalFormat(TextDecoder.decode(new byte[]{}, 145));
			if (this.percentText != null) {
				String str = localDecimalFormat.format(percent / 100.0);
				this.percentText.setText(TextDecoder.decode(new byte[]{}, 192) + str);
			}
		}
		// A horizontally scrolling text with repeat limit -1 is the TextView marquee set-up, which
		// only scrolls while the view has focus. The click handler re-requests focus, so tapping
		// restarts the scroll if focus moved away. An empty or null message skips all of this.
		if (!TextUtils.isEmpty(message) && this.messageText != null) {
			messageText.setText(message);
			messageText.setHorizontallyScrolling(true);
			messageText.setMarqueeRepeatLimit(-1);
			messageText.setClickable(true);
			messageText.setFocusableInTouchMode(true);
			messageText.requestFocus();
			messageText
					.setOnClickListener(new View.OnClickListener() {
						public void onClick(View paramView) {
							messageText.setClickable(true);
							messageText.setFocusableInTouchMode(true);
							messageText.requestFocus();
						}
					});
		}

		// 关闭按钮点击事件
		closeButton
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View paramView) {
						dismiss();
					}
				});
		// 第一个按钮点击事件
		firstButton
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View paramView) {
						flagChecked = true;
						localFirstLayout.setBackgroundResource(localFirstBtnBg);
						localSecondLayout.setBackgroundResource(localSecondBtnBg);
					}
				});
		// 第二个按钮点击事件
		secondButton
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View paramView) {
						flagChecked = false;
						localSecondLayout.setBackgroundResource(localFirstBtnBg);
						localFirstLayout.setBackgroundResource(localSecondBtnBg);
					}
				});

		// 确认按钮点击事件
		confirmButton
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View paramView) {
						Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 48), TextDecoder.decode(new byte[]{}, 74) + isFlagChecked());
						if(isFlagChecked()){
							if(getFirstListener() == null) {
								return;
							}
							getFirstListener().onClick(paramView);
						}else{
							if(getSecondListener() == null) {
								return;
							}
							getSecondListener().onClick(paramView);
						}

					}
				});

		// getWindow is available already, because Dialog creates its window in its constructor.
		// The screen size is read once, so turning the device later does not resize the dialog.
		DisplayMetrics localDisplayMetrics = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
		int screenWidth = localDisplayMetrics.widthPixels;// 宽度
		int screenHeight = localDisplayMetrics.heightPixels;// 高度
		int buttonHeight = DisplayUtils.dpToPx(getContext(), 60.0f);
		int heightLayout = DisplayUtils.dpToPx(getContext(), 350.0f);
		StringBuilder builder = new StringBuilder();
		AppUtils.appendLabelWithInt(new byte[]{}, 32, builder, heightLayout);
		AppUtils.appendLabelWithInt(new byte[]{}, 236, builder, screenHeight);
		AppUtils.appendLabelWithInt(new byte[]{}, 89, builder, screenWidth);
		String logText = AppUtils.buildLabelWithInt(new byte[]{}, 55, builder, buttonHeight);
		Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 49), logText);
		// Width must be strictly greater than height: a square screen takes the portrait path,
		// which leaves the inflated layout parameters unchanged in this builder.
		if (screenWidth > screenHeight) {// 横屏

			//设置字体大小
			TextView tvTitle = (TextView) localView.findViewById(this.getContext().getResources()
					.getIdentifier(TextDecoder.decode(new byte[]{}, 204), TextDecoder.decode(new byte[]{}, 252), this.getContext().getPackageName()));
			TextView tvMessage = (TextView) localView.findViewById(this.getContext().getResources()
					.getIdentifier(StringDecoder.decode(new byte[]{}, 86), TextDecoder.decode(new byte[]{}, 243), this.getContext().getPackageName()));
			if(tvTitle != null && tvMessage != null){
				tvTitle.setTextSize(12);
				tvMessage.setTextSize(12);
				Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 30), StringDecoder.decode(new byte[]{}, 15));
			}
			// 1.计算内容布局高度(屏幕高度的70%)
			int heightDialog = (int) (screenHeight * 0.7);
			// 2.根据分辨率改变值大小
			int heightDialog2 = DisplayUtils.dpToPx(this.getContext(), 280f);
			if (heightDialog < heightDialog2) {
				heightDialog = heightDialog2;
			}
			int widthDialog = DisplayUtils.dpToPx(this.getContext(), 320f);
			StringBuilder builder1 = new StringBuilder();
			AppUtils.appendLabelWithInt(new byte[]{}, 204, builder1, widthDialog);
			String logText1 = AppUtils.buildLabelWithInt(new byte[]{}, 156, builder1, heightDialog);
			Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 185), logText1);
			// The content keeps a fixed 320 dp width, wraps its height and is centred in the
			// full-screen root.
			RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(widthDialog, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			localLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			contentLayout.setLayoutParams(localLayoutParams);

		}
		// Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView, or
		// Android throws.
		this.requestWindowFeature(1);
		// -1 is MATCH_PARENT on both axes, so the root fills the window and positions the content
		// itself.
		setContentView(localView, new FrameLayout.LayoutParams(-1, -1));
		applyWindowStyle();
	}

	/**
	 * Image layout with two independent buttons, each calling its own listener directly with no
	 * shared selection state. The content sizes and the overlapping image are computed from the
	 * screen size below.
	 */
	private void buildAlternateLayout(Context context,int percent, String message,int localLayoutWithImage2) {
		RelativeLayout localView = (RelativeLayout) LayoutInflater
				.from(getContext()).inflate(
						localLayoutWithImage2, null);
		int contentId5 = getContext().getResources()
				.getIdentifier(StringDecoder.decode(new byte[]{}, 163), TextDecoder.decode(new byte[]{}, 93), getContext()
						.getPackageName());
		int imgId4 = getContext().getResources()
				.getIdentifier(TextDecoder.decode(new byte[]{}, 98), TextDecoder.decode(new byte[]{}, 65), getContext()
						.getPackageName());
		int messageId5 = getContext().getResources()
				.getIdentifier(TextDecoder.decode(new byte[]{}, 138), TextDecoder.decode(new byte[]{}, 255), getContext()
						.getPackageName());
		int percentId11 = getContext()
				.getResources().getIdentifier(TextDecoder.decode(new byte[]{}, 148), StringDecoder.decode(new byte[]{}, 18), getContext()
						.getPackageName());
		int firstBtnId7 = getContext().getResources()
				.getIdentifier(TextDecoder.decode(new byte[]{}, 140), TextDecoder.decode(new byte[]{}, 159), getContext()
						.getPackageName());
		int secondBtnId7 = getContext().getResources()
				.getIdentifier(TextDecoder.decode(new byte[]{}, 11), TextDecoder.decode(new byte[]{}, 144), getContext()
						.getPackageName());

		int closeButtonId5 = getContext().getResources()
				.getIdentifier(StringDecoder.decode(new byte[]{}, 216), TextDecoder.decode(new byte[]{}, 8), getContext()
						.getPackageName());

		contentLayout = ((LinearLayout) localView.findViewById(contentId5));
		imageView = ((ImageView) localView.findViewById(imgId4));
		messageText = ((TextView) localView.findViewById(messageId5));
		percentText = ((TextView) localView.findViewById(percentId11));
		firstButton = localView.findViewById(firstBtnId7);
		secondButton = localView.findViewById(secondBtnId7);
		closeButton = ((ImageView) localView.findViewById(closeButtonId5));
		firstButtonId = getContext()
				.getResources().getIdentifier(TextDecoder.decode(new byte[]{}, 89), StringDecoder.decode(new byte[]{}, 98), getContext()
						.getPackageName());
		bottomLayoutId = getContext().getResources()
				.getIdentifier(StringDecoder.decode(new byte[]{}, 29), StringDecoder.decode(new byte[]{}, 56), getContext()
						.getPackageName());
		// The field named secondButtonLayout holds the view with id firstButtonId, and
		// firstButtonLayout holds the view with id bottomLayoutId.
		secondButtonLayout = localView.findViewById(firstButtonId);
		firstButtonLayout = localView.findViewById(bottomLayoutId);
		// Mode 0 puts the bottomLayoutId row below the firstButtonId row; mode 1 puts the
		// firstButtonId row below the bottomLayoutId row. Each takes a 10 dp top margin, so the
		// mode swaps the vertical order of the two rows.
		if(layoutMode == 0){ // 0 表示打开，1表示关闭
			RelativeLayout.LayoutParams localLayoutParams1 = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			localLayoutParams1.addRule(RelativeLayout.BELOW, firstButtonId);
			int min = DisplayUtils.dpToPx(context, 10f);
			localLayoutParams1.topMargin = min;
			this.firstButtonLayout.setLayoutParams(localLayoutParams1);
		}else if(layoutMode == 1){
			RelativeLayout.LayoutParams localLayoutParams1 = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			localLayoutParams1.addRule(RelativeLayout.BELOW, bottomLayoutId);
			int min = DisplayUtils.dpToPx(context, 10f);
			localLayoutParams1.topMargin = min;
			this.secondButtonLayout.setLayoutParams(localLayoutParams1);
		}


		// Same hundredths scaling as the variant builder, for example 250 becomes 2.5, with the
		// label added by AppUtils.buildWithLabel.
		if (percent > 0) {
			DecimalFormat localDecimalFormat = new DecimalFormat(TextDecoder.decode(new byte[]{}, 29));
			if (this.percentText != null) {
				StringBuilder builder = new StringBuilder().append(localDecimalFormat.format(percent / 100.0));
				String str = AppUtils.buildWithLabel(new byte[]{}, 221, builder);
				this.percentText.setText(str);
			}
		}
		// message.length() is called directly here, so this builder needs a non-null message; an
		// empty one leaves the text as inflated.
		if ((message.length() > 0) && this.messageText != null) {
			messageText.setText(message);
			messageText.setHorizontallyScrolling(true);
			messageText.setMarqueeRepeatLimit(-1);
			messageText.setClickable(true);
			messageText.setFocusableInTouchMode(true);
			messageText.requestFocus();
			messageText
					.setOnClickListener(new View.OnClickListener() {
						public void onClick(View paramView) {
							messageText.setClickable(true);
							messageText.setFocusableInTouchMode(true);
							messageText.requestFocus();
						}
					});
		}

		closeButton
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View paramView) {
						dismiss();
					}
				});
		// Unlike the variant layout, these buttons fire their listeners straight away, so there is
		// no confirm step.
		firstButton
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View paramView) {
						if(getFirstListener() == null) {
							return;
						}
						getFirstListener().onClick(paramView);
					}
				});
		secondButton
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View paramView) {
						if(getSecondListener() == null) {
							return;
						}
						getSecondListener().onClick(paramView);
					}
				});

		DisplayMetrics localDisplayMetrics = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
		int screenWidth = localDisplayMetrics.widthPixels;// 宽度
		int screenHeight = localDisplayMetrics.heightPixels;// 高度
		int buttonHeight = DisplayUtils.dpToPx(getContext(), 60.0f);
		int heightLayout = DisplayUtils.dpToPx(getContext(), 350.0f);
		StringBuilder builder = new StringBuilder();
		AppUtils.appendLabelWithInt(new byte[]{}, 29, builder, heightLayout);
		AppUtils.appendLabelWithInt(new byte[]{}, 210, builder, screenWidth);
		String logText = AppUtils.buildIntWithLabel(new byte[]{}, 34, builder, screenHeight);
		Logger2.logDebug(StringDecoder.decode(new byte[]{}, 29), logText);
		// heightLayout is capped at the screen height. Example at density 2: 350 dp is 700 px, 60
		// dp is 120 px, and a 600 px tall screen gives heightLayout 600. The content is then 480
		// px wide and 480 - 20 = 460 px tall, centred, with a bottom margin of -120.
		if (screenWidth > screenHeight) {// 横屏
			if (heightLayout > screenHeight) {
				heightLayout = screenHeight;
			}
			// 1.内容布局,设置宽度和高度
			int min = heightLayout - buttonHeight;
			RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(min, min - DisplayUtils.dpToPx(getContext(), 10f));
			int  marginbottom = -buttonHeight;
			localLayoutParams.bottomMargin = marginbottom;
			localLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			contentLayout.setLayoutParams(localLayoutParams);
			StringBuilder builder1 = new StringBuilder();
			String logText1 = AppUtils.buildLabelWithInt(new byte[]{}, 200, builder1, heightLayout);
			Logger2.logDebug(TextDecoder.decode(new byte[]{}, 159), logText1);
			StringBuilder builder2 = new StringBuilder();
			String logText2 = AppUtils.buildIntWithLabel(new byte[]{}, 225, builder2, buttonHeight);
			Logger2.logDebug(TextDecoder.decode(new byte[]{}, 128), logText2);
			//2.内容和布局的的垂直居中位置,内容布局上面一半的位置居中对齐（凸出一半）
			min = DisplayUtils.dpToPx(getContext(), 70f);
			localLayoutParams = new RelativeLayout.LayoutParams(heightLayout - min * 2, buttonHeight);
			marginbottom = DisplayUtils.dpToPx(getContext(), -34f);
			localLayoutParams.bottomMargin = marginbottom;
			localLayoutParams.topMargin = DisplayUtils.dpToPx(getContext(), 10f);
			localLayoutParams.addRule(RelativeLayout.ABOVE,contentId5);
			localLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			imageView.setLayoutParams(localLayoutParams);
			//3.设置关闭按钮
			min = DisplayUtils.dpToPx(getContext(), 40f);
			localLayoutParams = AppUtils.layoutParamsWithRule(min, min, RelativeLayout.RIGHT_OF, imgId4);

			min = DisplayUtils.dpToPx(getContext(), 10f);
			localLayoutParams.leftMargin = min;
			min = DisplayUtils.dpToPx(getContext(), 18);
			localLayoutParams.topMargin = min;
			closeButton.setLayoutParams(localLayoutParams);

		} else {// 竖屏
			// 计算边距值
			int min2 = DisplayUtils.dpToPx(getContext(), 30f);


			// 1.内容布局高度
			android.widget.RelativeLayout.LayoutParams localLayoutParams = new android.widget.RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, heightLayout);
			localLayoutParams.rightMargin = min2;
			localLayoutParams.leftMargin = min2;
			localLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			contentLayout.setLayoutParams(localLayoutParams);
			// 2. 图片,居中调整到内容高度的的上边位置
			min2 = DisplayUtils.dpToPx(getContext(), 70f);
			localLayoutParams = new android.widget.RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, buttonHeight);
			localLayoutParams.rightMargin = min2;
			localLayoutParams.leftMargin = min2;
			// 调整到内容布局的的垂直居中位置,向下偏移（凹进去部分）
			min2 = DisplayUtils.dpToPx(getContext(), -22f);
			localLayoutParams.bottomMargin = min2;
			localLayoutParams.addRule(RelativeLayout.ABOVE, contentId5);
			localLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			imageView.setLayoutParams(localLayoutParams);

		}

		this.requestWindowFeature(1);
		setContentView(localView, new FrameLayout.LayoutParams(-1, -1));
		applyWindowStyle();
	}

	/**
	 * Plain fallback: it keeps the window at WRAP_CONTENT and centred, and never calls
	 * applyWindowStyle, so it is not full screen. It is the only builder that assigns
	 * progressText, iconView and titleView, which setPercent and setTitle need, and it hides both
	 * action buttons until listeners arrive.
	 */
	private void buildDefaultLayout(Context context, int percent, String message){

		String packageName = context.getPackageName();
		// 默认界面
		// dialog获取默认布局layout
		Window localWindow = getWindow();
		WindowManager.LayoutParams localLayoutParams2 = localWindow.getAttributes();
		localWindow.setGravity(Gravity.CENTER);
		localLayoutParams2.width = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
		localLayoutParams2.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
		localWindow.setAttributes(localLayoutParams2);
		int localRootLayoutResId1 = context.getResources().getIdentifier(TextDecoder.decode(new byte[]{}, 65), StringDecoder.decode(new byte[]{}, 22),
				context.getPackageName());
		ViewGroup localView1 = (ViewGroup) LayoutInflater.from(context)
				.inflate(localRootLayoutResId1, null);
		// The only view here found through a compiled R id rather than a name lookup, and it is
		// cast and written without a null check.
		TextView tv = (TextView)localView1.findViewById(R.id.pac);
		tv.setText(StringDecoder.decode(new byte[]{}, 106));
		// This must come before the dialog-level findViewById calls below, because those search
		// the content view set here.
		setContentView(localView1);
		// 背景图
		int localBackgroundResId = context.getResources()
				.getIdentifier(TextDecoder.decode(new byte[]{}, 253), StringDecoder.decode(new byte[]{}, 37), packageName);
		// This replaces any window background; the variant and alternate builders instead make the
		// window transparent in applyWindowStyle.
		getWindow().setBackgroundDrawableResource(localBackgroundResId);
		// 显示进度
		if (percent > 0) {
			DecimalFormat localDecimalFormat = new DecimalFormat(StringDecoder.decode(new byte[]{}, 238));
			int localTextResId = context.getResources()
					.getIdentifier(StringDecoder.decode(new byte[]{}, 1), StringDecoder.decode(new byte[]{}, 153), context.getPackageName());
			TextView localTextView = (TextView) findViewById(localTextResId);
			if (localTextView != null) {
				String str = localDecimalFormat.format(percent / 100.0);
				localTextView.setText(str + StringDecoder.decode(new byte[]{}, 100));
			}
		}
		// 显示文字内容
		if (message.length() > 0) {
			int localTextResId = context.getResources()
					.getIdentifier(TextDecoder.decode(new byte[]{}, 62), StringDecoder.decode(new byte[]{}, 104), context.getPackageName());
			TextView localTextView = (TextView) findViewById(localTextResId);
			if (localTextView != null) {
				localTextView.setHorizontallyScrolling(true);
				localTextView.setMarqueeRepeatLimit(-1);
				localTextView.setClickable(true);
				localTextView.setFocusableInTouchMode(true);
				localTextView.requestFocus();
				localTextView.setText(message);
			}
		}
		int resTextId = context.getResources()
				.getIdentifier(TextDecoder.decode(new byte[]{}, 134), StringDecoder.decode(new byte[]{}, 68), context.getPackageName());
		progressText = ((TextView) findViewById(resTextId));
		int localIconId = context.getResources()
				.getIdentifier(TextDecoder.decode(new byte[]{}, 193), StringDecoder.decode(new byte[]{}, 237), context.getPackageName());
		iconView = ((ImageView) findViewById(localIconId));
		int localRightBtnId = context.getResources()
				.getIdentifier(StringDecoder.decode(new byte[]{}, 154), StringDecoder.decode(new byte[]{}, 2), context.getPackageName());
		// The dismiss button is optional here: without the view nothing is wired.
		ImageView localRightBtnView = (ImageView) findViewById(localRightBtnId);
		if (localRightBtnView != null) {
			localRightBtnView
					.setOnClickListener(new View.OnClickListener() {
						public void onClick(View paramView) {
							dismiss();
						}
					});
		}
		int localLeftButId = context.getResources().getIdentifier(TextDecoder.decode(new byte[]{}, 27), TextDecoder.decode(new byte[]{}, 182), context.getPackageName());
		firstButton = findViewById(localLeftButId);
		if (firstButton != null) {
			firstButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View paramView) {
					if(getFirstListener() == null) {
						return;
					}
					getFirstListener().onClick(paramView);
				}
			});
		}
		// Both buttons start hidden. setFirstListener and setSecondListener show them again once
		// given a non-null listener.
		firstButton.setVisibility(View.GONE);
		int re3 = context.getResources()
				.getIdentifier(StringDecoder.decode(new byte[]{}, 230), StringDecoder.decode(new byte[]{}, 34), context.getPackageName());
		secondButton = findViewById(re3);
		if (secondButton != null) {
			secondButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View paramView) {
					if(getSecondListener() == null) {
						return;
					}
					getSecondListener().onClick(paramView);
				}
			});
		}
		secondButton.setVisibility(View.GONE);
		int resTextId2 = context.getResources()
				.getIdentifier(StringDecoder.decode(new byte[]{}, 7), TextDecoder.decode(new byte[]{}, 32), context.getPackageName());
		titleView = ((TextView) findViewById(resTextId2));
	}
	/**
	 * Writes only to titleView, which only the default layout assigns. Empty text, or a dialog
	 * built with the other layouts, leaves the title unchanged, and the base Dialog title is never
	 * set.
	 */
	@Override
	public void setTitle(CharSequence paramCharSequence) {
		if (paramCharSequence.length() > 0 && titleView != null) {
			this.titleView.setText(paramCharSequence);
		}

	}

	/**
	 * 1026 is FLAG_FULLSCREEN (1024) plus FLAG_DIM_BEHIND (2), and the 0.5 dim amount applies
	 * through the latter. The zero decor padding, the transparent ColorDrawable and the
	 * MATCH_PARENT size let the inflated root cover the whole screen, so its own layout rules
	 * decide where the content appears.
	 */
	private void applyWindowStyle() {
		Window localWindow = getWindow();
		if (localWindow != null) {
			localWindow.addFlags(1026);
			View localView = localWindow.getDecorView();
			localView.setPadding(0, 0, 0, 0);
			localWindow.setBackgroundDrawable(new ColorDrawable(0));
			localWindow.setLayout(-1, -1);
			float setAmount = 0.5f;
			localWindow.setDimAmount(setAmount);
		}
	}
	/**
	 * Visibility follows the listener: null hides the first button and non-null shows it. In the
	 * variant layout this button is an option toggle, so passing null removes that option from
	 * view while the confirm button still works.
	 */
	public void setFirstListener(View.OnClickListener paramOnClickListener) {
		firstButton.setVisibility(paramOnClickListener == null ? View.GONE
				: View.VISIBLE);
		this.firstListener = paramOnClickListener;
	}

	/**
	 * Mirror of setFirstListener for the second button and secondListener.
	 */
	public void setSecondListener(View.OnClickListener paramOnClickListener) {
		secondButton.setVisibility(paramOnClickListener == null ? View.GONE
				: View.VISIBLE);
		this.secondListener = paramOnClickListener;
	}

	/**
	 * Takes a fraction and truncates it to a whole percent: 0.456f becomes 45. Values at or below
	 * 0 change nothing. It writes progressText and shows iconView, both assigned only by
	 * buildDefaultLayout.
	 */
	public void setPercent(float paramFloat) {
		if (paramFloat > 0) {
			StringBuilder builder = new StringBuilder();
			AppUtils.appendIntWithLabel(new byte[]{}, 133, builder, (int) (paramFloat * 100.0F));
			this.progressText.setText(builder.append(TextDecoder.decode(new byte[]{}, 211)).toString());
			this.progressText.setVisibility(View.VISIBLE);
			this.iconView.setVisibility(View.VISIBLE);
		}
	}
	private View.OnClickListener getFirstListener(){
		return this.firstListener;
	}
	private View.OnClickListener getSecondListener(){
		return this.secondListener;
	}

	/**
	 * Read by the variant layout's confirm handler to choose which listener runs.
	 */
	private boolean isFlagChecked(){
		return this.flagChecked;
	}
}
