/*
 * Shows a web-based tips card inside an ad dialog by loading the dialog's URL into a web view and
 * wiring a JavaScript bridge whose handlers report download, install, position, hide and result
 * events back into this presenter. onCreate finds the web view, then onBind copies the dialog,
 * params, ad template and download helper from the parent presenter, builds the bridge context and
 * shows the card. That order matters because registering handlers reads both the bridge context
 * and the URL. A delayed runnable hides the card with an error toast unless the page reports
 * status 1 first, onUnbind cancels it, and onDestroy releases the web view and bridge.
 */
package com.kwad.components.core.dialog;

import app.codec.StringDecoder;
import app.util3.AppUtils;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.components.core.download.apk.ApkDownloadHelper;
import com.kwad.components.core.manager.TaskManager;
import com.kwad.components.core.webview.JsInterface;
import com.kwad.components.core.webview.jshandler.JsApkDownloadHandler;
import com.kwad.components.core.webview.jshandler.JsDismissHandler;
import com.kwad.components.core.webview.jshandler.JsDownloadHandler;
import com.kwad.components.core.webview.jshandler.JsHideHandler;
import com.kwad.components.core.webview.jshandler.JsInstallHandler;
import com.kwad.components.core.webview.jshandler.JsLoadHandler;
import com.kwad.components.core.webview.jshandler.JsPageStateHandler;
import com.kwad.components.core.webview.jshandler.JsPositionHandler;
import com.kwad.components.core.webview.jshandler.JsResultHandler;
import com.kwad.components.core.webview.jshandler.JsShowHandler;
import com.kwad.components.core.webview.jshandler.JsSizeHandler;
import com.kwad.components.core.webview.jshandler.JsWebViewHandler;
import com.kwad.components.core.webview.jshandler.WebCardLifecycle;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogModel;
import com.kwad.sdk.core.download.intent.InstallCallback;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.handler.listener.TemplateListener;
import com.kwad.sdk.utils.MessageUtil;
import com.kwad.sdk.utils.PackageUtils;
import com.kwad.sdk.utils.ToastUtil;
import com.text.codec.util.TextDecoder;

/**
 * Clicks on the parent's root container come to onClick, which reports a close and dismisses the
 * dialog.
 */
public final class DownloadTipsCard extends TipsPresenterBase implements View.OnClickListener {
   private AdTemplate mAdTemplate;
   @Nullable
   public AdDialog adDialog;
   public AdDialog.DialogParams dialogParams;
   private KsAdWebView webView;
   /**
    * Set by the template listener and never cleared here; hideCard uses it to decide whether to
    * report a close and what to pass as dismissed-by-user.
    */
   private boolean downloadFinished = false;
   /**
    * Created lazily by getHideRunnable, so the instance that gets posted is the same one
    * removeHideRunnable later cancels.
    */
   private Runnable hideRunnable;
   private WebCardLifecycle webCardLifecycle;
   private JsBridgeContext jsBridgeContext;
   private JsInterface jsInterface;
   private ApkDownloadHelper mApkDownloadHelper;
   /**
    * Shared by both download handlers; it logs the previous value before marking it true.
    */
   private TemplateListener templateListener = (templateResponse) -> {
      Logger.d(StringDecoder.decode(new byte[]{}, 15), TextDecoder.decode(new byte[]{}, 200) + this.downloadFinished);
      this.downloadFinished = true;
   };
   private JsPositionHandler.PositionListener positionListener = (positionInfo) -> {
      Logger.d(TextDecoder.decode(new byte[]{}, 251), StringDecoder.decode(new byte[]{}, 200) + positionInfo);
      // Pushes the card down by the reported height plus bottom margin, e.g. height 200 and margin
      // 16 give a translationY of 216.
      this.webView.setTranslationY(positionInfo.height + positionInfo.bottomMargin);
   };
   private JsHideHandler.HideListener hideListener = (hideParamterValue) -> {
      Logger.d(TextDecoder.decode(new byte[]{}, 192), TextDecoder.decode(new byte[]{}, 40));
      // Lets the page hide the card through the same path the timeout uses.
      this.hideCard();
   };
   private JsResultHandler.JsResultListener resultListener = (jsResult) -> {
      Logger.i(TextDecoder.decode(new byte[]{}, 140), TextDecoder.decode(new byte[]{}, 93) + jsResult);
      // Status 1 cancels the pending timeout so the card stays up; any other status hides the card
      // at once and shows the error toast when a context exists.
      if (jsResult.status == 1) {
         this.removeHideRunnable();
      } else {
         this.hideCard();
         if (getContext() != null) {
            ToastUtil.showToast(getContext(), MessageUtil.getErrorMessage(getContext()));
         }

      }
   };

   private void hideCard() {
      String tag = TextDecoder.decode(new byte[]{}, 51);
      AppUtils.appendAndLog(new StringBuilder(StringDecoder.decode(new byte[]{}, 58)), this.downloadFinished, tag);
      // Acts only while the web view is VISIBLE, so once the card is hidden, later calls from the
      // timeout, hide handler or result handler do nothing.
      if (this.webView.getVisibility() == 0) {
         // Null until registerHandlers has run; it is told about the switch to INVISIBLE both
         // before and after it happens.
         if (this.webCardLifecycle != null) {
            this.webCardLifecycle.beforeHide();
         }

         this.webView.setVisibility(4);
         if (this.webCardLifecycle != null) {
            this.webCardLifecycle.afterHide();
         }

         // The close is reported only after the template listener has fired, and the same flag is
         // handed to the dialog, but only while it is showing.
         if (this.downloadFinished) {
            AdLogModel.reportDialogClose(this.mAdTemplate);
         }

         if (this.adDialog != null && this.adDialog.isShowing()) {
            this.adDialog.setDismissedByUser(this.downloadFinished);
         }

      }
   }

   /**
    * Must run before showTipsCard, because registerHandlers passes this context to most handlers;
    * both container fields point at the parent's root container.
    */
   private void initWebCardHelper() {
      this.jsBridgeContext = new JsBridgeContext();
      this.jsBridgeContext.setAdTemplate(super.presenter.mAdTemplate);
      this.jsBridgeContext.containerView = super.presenter.mRootContainer;
      this.jsBridgeContext.rootContainer = super.presenter.mRootContainer;
      this.jsBridgeContext.webView = this.webView;
   }

   @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface"})
   private void initWebView() {
      Logger.d(StringDecoder.decode(new byte[]{}, 144), StringDecoder.decode(new byte[]{}, 228));
      // Destroys any earlier bridge object first, so calling this again swaps in a fresh interface
      // rather than keeping the old one.
      this.releaseJsInterface();
      this.jsInterface = new JsInterface(this.webView);
      this.registerHandlers(this.jsInterface);
      this.webView.addJavascriptInterface(this.jsInterface, TextDecoder.decode(new byte[]{}, 113));
   }

   private void releaseJsInterface() {
      if (this.jsInterface != null) {
         this.jsInterface.destroy();
         this.jsInterface = null;
      }

   }

   private void showTipsCard() {
      this.initWebView();
      this.webView.loadUrl(this.dialogParams.url);
      // Starts a 1500 ms timeout as soon as loading begins; only a status-1 result from the page
      // removes it.
      this.webView.postDelayed(this.getHideRunnable(), 1500L);
      // Color 0 plus alpha 0 make the web view's background fully transparent before it becomes
      // visible.
      this.webView.setBackgroundColor(0);
      this.webView.getBackground().setAlpha(0);
      this.webView.setVisibility(0);
   }

   // Hides the card unless the page reports a successful result before the delay runs out.
   private Runnable getHideRunnable() {
      if (this.hideRunnable == null) {
         this.hideRunnable = new Runnable() {
            @Override
            public final void run() {
               DownloadTipsCard.this.hideCard();
               if (DownloadTipsCard.this.getContext() != null) {
                  ToastUtil.showToast(DownloadTipsCard.this.getContext(), MessageUtil.getErrorMessage(DownloadTipsCard.this.getContext()));
               }

            }
         };
      }

      return this.hideRunnable;
   }

   private void removeHideRunnable() {
      if (this.hideRunnable != null) {
         // Removing a runnable that already ran or was never posted has no effect.
         this.webView.removeCallbacks(this.hideRunnable);
      }
   }

   private void release() {
      // Uses GONE rather than INVISIBLE, then frees the web view and the bridge.
      this.webView.setVisibility(8);
      this.webView.release();
      this.releaseJsInterface();
   }

   @Override
   public final void onBind() {
      super.onBind();
      // All state comes from the parent presenter; adDialog may be null, which onClick and
      // hideCard check before use.
      this.adDialog = super.presenter.adDialog;
      this.dialogParams = super.presenter.dialogParams;
      this.mAdTemplate = super.presenter.mAdTemplate;
      super.presenter.mRootContainer.setOnClickListener(this);
      this.mApkDownloadHelper = super.presenter.mApkDownloadHelper;
      this.initWebCardHelper();
      this.showTipsCard();
   }

   @Override
   public final void onClick(View view) {
      // The close is reported even when there is no dialog to dismiss.
      AdLogModel.reportDialogClose(this.mAdTemplate);
      if (this.adDialog != null) {
         this.adDialog.dismiss();
      }

   }

   @Override
   public final void onCreate() {
      super.onCreate();
      // Must run before onBind, since every other method dereferences webView.
      this.webView = (KsAdWebView)super.findViewById(R.id.ksad_download_tips_web_card_webView);
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      this.release();
   }

   @Override
   public final void onUnbind() {
      super.onUnbind();
      // Cancels only the timeout; the web view and bridge stay alive until onDestroy.
      this.removeHideRunnable();
   }

   private void registerHandlers(JsInterface jsInterface) {
      // webCardLifecycle is only created partway through this method, which is why hideCard
      // null-checks it.
      jsInterface.addHandler(new JsApkDownloadHandler(this.jsBridgeContext, this.mApkDownloadHelper, this.templateListener));
      jsInterface.addHandler(new JsDownloadHandler(this.jsBridgeContext, this.mApkDownloadHelper, this.templateListener, 1));
      jsInterface.addHandler(new JsPageStateHandler(this.jsBridgeContext));
      jsInterface.addHandler(new JsWebViewHandler(this.jsBridgeContext));
      jsInterface.addHandler(new JsSizeHandler(this.jsBridgeContext));
      jsInterface.addHandler(new JsPositionHandler(this.jsBridgeContext, this.positionListener));
      // The result handler gets the card's URL along with the listener.
      jsInterface.addHandler(new JsResultHandler(this.resultListener, this.dialogParams.url));
      this.webCardLifecycle = new WebCardLifecycle();
      jsInterface.addHandler(this.webCardLifecycle);
      jsInterface.addHandler(new JsInstallHandler(this.jsBridgeContext, this.mApkDownloadHelper, new InstallCallback() {
         @Override
         public final void onInstalled() {
            super.onInstalled();
            AdInfo adInfo = AdInfoHelper.getAdInfo(DownloadTipsCard.this.mAdTemplate);
            String packageName = AdInfoUtils.getAppPackageName(adInfo);
            // Dismisses the dialog only when all five checks pass: a reward task template, an app
            // ad, the package installed on the device, the task manager enabled, and reward task
            // type 1.
            if (AdInfoUtils.hasRewardTaskTemplate(adInfo) && AdInfoUtils.isAppAd(adInfo) && PackageUtils.isPackageInstalled(DownloadTipsCard.this.getContext(), packageName) && TaskManager.getInstance().isTaskEnabled() && AdInfoUtils.getRewardTaskType(adInfo) == 1) {
               DownloadTipsCard.this.adDialog.dismiss();
            }

         }
      }));
      jsInterface.addHandler(new JsHideHandler(this.hideListener));
      jsInterface.addHandler(new JsShowHandler(this.jsBridgeContext));
      // The final two handlers go through addLocalHandler instead of addHandler.
      jsInterface.addLocalHandler(new JsDismissHandler(this.jsBridgeContext));
      jsInterface.addLocalHandler(new JsLoadHandler(this.jsBridgeContext));
   }
}
