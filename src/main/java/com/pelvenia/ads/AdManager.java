/*
 * Builds, shows and tracks ad views for ad requests held by the shared AdManager in the config
 * package. loadAd fetches the handle for a request, picks a container class from the request's
 * type, format and view type, and passes it to presentAd, which stores the view by ad id and shows
 * it through an ActivityHost or a listener. Two SparseArrays keyed by ad id hold the cached
 * handles and the live views, and the close listener installed by presentAd removes both entries
 * when the view closes. A single SplashAdView slot, currentAd, is cleared on close for requests
 * with id -1 and is replaced by replaceCurrentAd.
 */
package com.pelvenia.ads;

import app.assets.Logger2;
import app.assets.ThreadUtils;
import app.ads.base.ui.activity.BaseActivity;
import app.ads.config.AdRequest;
import app.ads.config.ActivityHost;
import ad.ui.container.AdView;
import ad.ui.container.AdCloseListener;
import app.ads.nativead2.NativeAdData;
import app.ads.nativead2.NativeAdHandle;
import app.sdk.ads.nativead.template.ClickHandler;
import ads.nativead.template.BannerAdView;
import ads.nativead.template.SplashAdView;
import ads.sdk.core.nativead.template.AdViewHolder;
import ads.nativead.template.NativeAdView3;
import ads.nativead.template.FloatingAdView;
import ads.nativead.template.PopupAdView;
import ads.nativead.template.NativeMsgGifAdView;
import ads.nativead.template.JsonLayoutAdView;

import ads.nativead.template.PairAdContainer;
import app.codec.text.util.decode.StringDecoder;
import app.codec.builder.util.append.DecodingAppender;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.SparseArray;

import com.ads.AdActivity;
import com.strings.cipher.impl.StringCipher;

import java.util.List;

public class AdManager {
    public String logTag = StringDecoder.decode(new byte[]{}, 45);
    /**
     * Ad handles keyed by ad id, filled by cacheAd and emptied one id at a time by removeCachedAd.
     */
    private SparseArray<NativeAdHandle> cachedAds = new SparseArray<>();
    /**
     * Live containers keyed by ad id, written only through putAdView, so negative ids never appear
     * here.
     */
    private SparseArray<AdView> adViews = new SparseArray<>();

    /**
     * The last splash view created by replaceCurrentAd; presentAd's close listener resets it to
     * null through setCurrentAd for id -1 requests.
     */
    private SplashAdView currentAd;

    public AdManager() {
    }

    /**
     * Starts from whether the lowercased placement differs from one decoded constant, then forces
     * true when the extras map has a given key whose value equals another constant. Any Throwable
     * is logged and the value reached so far is returned, so a null placement, which makes
     * toLowerCase throw before the first assignment, yields false.
     */
    private boolean isAdAllowed(final AdRequest request){
        boolean allow = false;
        // 根据广告别名是否有特定的参数要求广告显示
        try {
            String placement = request.getPlacement().toLowerCase();
            Logger2.logDebugMessage(logTag, StringDecoder.decode(new byte[]{109,118,79,67,120,55,106,83,112,87,77,122,77,50,67,78,111,76,54,108,81,113,99,102,51,78,53,122,67,52,49,48,100,65,61,61,10}, 165) + placement);
            allow = !TextUtils.equals(placement,StringDecoder.decode(new byte[]{}, 87));
            ArrayMap<String,String> params = request.getExtraMap();
            // A null or empty extras map leaves the placement-based answer unchanged.
            if(params!=null && params.size()>0){
                if(params.containsKey(StringDecoder.decode(new byte[]{}, 223))){
                    String sw = params.get(StringCipher.decode(new byte[]{}, 209));
                    Logger2.logDebugMessage(logTag, StringDecoder.decode(new byte[]{}, 24) + sw);
                    if(TextUtils.equals(sw,StringDecoder.decode(new byte[]{}, 15))){
                        allow = true;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.logDebugMessage(logTag, StringCipher.decode(new byte[]{}, 145) + e);
        }
        return allow;
    }


    /**
     * 检索缓存广告与指定广告请求模式两者是否一致
     */
    private AdView matchAdType(Context context,List<AdRequest> requestModel,List<NativeAdData> cachedAd){
        int x = 0;
        AdView container = null;
        // Returns null as soon as any request in the list has a format other than one decoded
        // constant.
        for(;x<requestModel.size();x++){
            if(!requestModel.get(x).getFormat().equals(StringDecoder.decode(new byte[]{}, 10))){
                return null;
            }
        }
        return container;
    }


    /**
     * The close listener is installed before the view is stored and shown, so a close at any time
     * after showAd cleans up the maps. With a null host the view is shown through a listener that
     * the shared config manager builds for the request.
     */
    private void presentAd(final AdRequest request,final ActivityHost host, AdView container) {
        container.setOnCloseListener(new AdCloseListener() {
            @Override
            public void onClose() {
                // Id -1 is never stored in either map, because putAdView and cacheAd drop negative
                // ids, so for it only the currentAd slot is reset.
                if(request.getId()!=-1){
                    //被关闭时删除缓存
                    removeAdView(request.getId());
                    removeCachedAd(request.getId());
                }else{
                    setCurrentAd(AdManager.this, null);
                }
            }
        });
        // 缓存当前广告
        putAdView(request.getId(),container);
        if(host!=null){
            container.showAd(host);
        }else{
            container.showAd(app.ads.core.config.AdManager.getShared().createAdListener(request));
        }
    }

    /**
     * Maps the format to a container class, using the view type to split two of the formats.
     * Returns null when no format matches or a branch assigns nothing.
     */
    private AdView createAdView(Context context, final AdRequest request, NativeAdData cachedAd){

        String format = request.getFormat();
        int ad_type = request.getViewType();
        AdView container = null;
        if (format.equals(StringDecoder.decode(new byte[]{}, 77))) {
            container = new FloatingAdView(context,cachedAd);
        } else if (format.equals(StringDecoder.decode(new byte[]{}, 17))) {
            container = new ClickHandler(context,cachedAd);
        } else if (format.equals(StringDecoder.decode(new byte[]{}, 21))) {
            // View type 5 gives a BannerAdView, 6 to 8 give a NativeMsgGifAdView, and any other
            // value falls back to a ClickHandler.
            if(ad_type==5) {
                container = new BannerAdView(context,cachedAd);
            }else{
                if(ad_type>5 && ad_type<9){
                    container = new NativeMsgGifAdView(context,cachedAd);
                }else {
                    container = new ClickHandler(context, cachedAd);
                }
            }
        } else if (format.equals(StringDecoder.decode(new byte[]{}, 22))) {
            // Types 16 to 18 give a NativeAdView3, type 27 gives a paired container or a popup,
            // and any other type gives a PopupAdView.
            if((ad_type>=16 && ad_type<=18) ){
                container = new NativeAdView3(context,cachedAd);
            }else if(ad_type==27){
                String pair_id = request.getExtra(StringDecoder.decode(new byte[]{}, 88));
                List<AdRequest> requestList = app.ads.core.config.AdManager.getShared().getAdList(pair_id);
                // The paired container is built only for a non-empty pair id with exactly two
                // listed requests. For example, one listed request gives a PopupAdView, while
                // three requests, or an empty pair id with two, leave container null.
                if(!TextUtils.isEmpty(pair_id) && requestList.size()==2){
                    container = new PairAdContainer(context,pair_id);
                }else{
                    if(requestList!=null && requestList.size() < 2){
                        container = new PopupAdView(context,cachedAd);
                    }
                }
            }else {
                container = new PopupAdView(context, cachedAd);
            }
        } else if (format.equals(StringDecoder.decode(new byte[]{}, 81))) {
            container = new SplashAdView(context,cachedAd);
        } else if (format.equals(StringDecoder.decode(new byte[]{}, 62))) {
            // This format builds no view: it launches AdActivity with the request id as an extra
            // and returns null. FLAG_ACTIVITY_NEW_TASK is required because loadAd passes an
            // Application, not an Activity, as the context.
            Intent intent = new Intent(context, AdActivity.class);
            intent.putExtra(StringCipher.decode(new byte[]{}, 18),request.getId());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 开启 广告Activity 容器
            context.startActivity(intent);
        }

        return container;
    }

    /**
     * Updates the stored request in place and closes any view shown for that id, which fires
     * presentAd's close listener and drops both map entries. Returns false in every case.
     */
    public boolean updateAd(AdRequest request){
        // 更新缓存广告
        AdRequest adRequest = app.ads.core.config.AdManager.getShared().getAdById(request.getId());
        if(adRequest!=null){
            adRequest.update(request);
            AdView container = adViews.get(request.getId());
            if(container!=null){
                container.closeAd();
            }
        }
        return false;
    }

    public void removeAdView(int ad_id) {
        // Negative ids are ignored, matching putAdView.
        if(ad_id>=0) {
            adViews.remove(ad_id);
        }
    }

    public void removeCachedAd(int ad_id) {
        // Has no negative-id guard; a missing entry is only logged, and a present one is removed
        // with the map size logged before and after.
        Logger2.logDebugChecked(logTag,StringCipher.decode(new byte[]{}, 35));
        if(cachedAds.get(ad_id)!=null) {
            StringBuilder builder = new StringBuilder();
            DecodingAppender.appendDecoded(new byte[]{}, 168, builder, ad_id);
            Logger2.logDebugChecked(logTag, builder.append(StringCipher.decode(new byte[]{}, 90)).append(cachedAds.size()).toString());
            cachedAds.remove(ad_id);
            Logger2.logDebugChecked(logTag,StringDecoder.decode(new byte[]{}, 36)+cachedAds.size());
        }else{
            Logger2.logDebugChecked(logTag,StringCipher.decode(new byte[]{}, 26)+ ad_id);
        }
    }

    /**
     * Returns true when a container was built and scheduled, or when the third type path yields no
     * container for one specific format. Otherwise it returns false; for an unknown type or a null
     * container it also sets an error status on the request and drops its cached handle.
     */
    public boolean loadAd(AdRequest request,ActivityHost context){
        Logger2.logDebugMessage(logTag, StringDecoder.decode(new byte[]{}, 140) + request.getId());
        String type = request.getType();
        NativeAdHandle cachedAd = app.ads.core.config.AdManager.getShared().getAdHandler(request);
        Application application = BaseActivity.getBaseActivity().getApplication();
        AdView container = null;
        // Casting a null handle succeeds, so this cast can precede the null check; a non-null
        // handle that is not a NativeAdData throws ClassCastException here.
        NativeAdData nativeAd = (NativeAdData) cachedAd;
        String plan = request.getPlacement();
        if(cachedAd ==null){
            Logger2.logDebugMessage(logTag, StringCipher.decode(new byte[]{}, 22));
            return false;
        }

        if (type.equals(StringCipher.decode(new byte[]{}, 216))) {
            // Requests whose format differs from one constant and that pass isAdAllowed get an
            // AdViewHolder, with one event recorded before it is built and one after. All others
            // go through createAdView.
            if(!request.getFormat().equals(StringDecoder.decode(new byte[]{}, 67)) && isAdAllowed(request)){
                request.addEvent(StringCipher.decode(new byte[]{}, 175), request.getExtra(StringCipher.decode(new byte[]{}, 146)));
                container = new AdViewHolder(application,(NativeAdData) cachedAd);
                request.addEvent(StringCipher.decode(new byte[]{}, 42), StringCipher.decode(new byte[]{}, 74));
            }else{
                container = createAdView(application, request, nativeAd);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 128))) {
            container = new SplashAdView(application,nativeAd);
        } else if (type.equals(StringCipher.decode(new byte[]{}, 206))) {
            container = createAdView(application, request, nativeAd);
            if(container==null){
                // A null container counts as success only when the format equals one constant, and
                // then nothing is presented.
                if(StringCipher.decode(new byte[]{}, 135).equals(request.getFormat())){
                    return true;
                }
            }
        } else {
            request.setStatus(StringCipher.decode(new byte[]{}, 251),StringDecoder.decode(new byte[]{}, 210)+plan);
            Logger2.logDebugMessage(logTag, StringDecoder.decode(new byte[]{}, 41) +plan);
            removeCachedAd(request.getId());
            return false;
        }

        if(container!=null) {
            // Only a placement equal to one constant is shown at once; any other is presented 200
            // ms later through ThreadUtils.postDelayed2.
            if(TextUtils.equals(request.getPlacement(), StringDecoder.decode(new byte[]{}, 46))){
                presentAd(request,context,container);
            }else {
                // The copy is needed because container is reassigned above, and an anonymous
                // Runnable may capture only final or effectively final locals.
                final AdView finalContainer = container;
                // 延迟展示广告
                ThreadUtils.postDelayed2(new Runnable() {
                    @Override
                    public void run() {
                        presentAd(request,context, finalContainer);
                    }
                },200L);
            }
        }else{
            request.setStatus(StringDecoder.decode(new byte[]{}, 59),StringDecoder.decode(new byte[]{}, 137));
            Logger2.logDebugMessage(logTag, StringDecoder.decode(new byte[]{}, 249));
            removeCachedAd(request.getId());
            return false;
        }
        return true;
    }

    public void handleAdEvent(int ad_id,int adid , Object adAttach){
        // Dispatches by event code: code 1 calls onClick on the stored view, and any other code
        // does nothing.
        AdView container = adViews.get(ad_id);
        switch (adid){
            case 1: // click
                container.onClick();
                break;
        }
    }


    public void cacheAd(int container_id, Object cachedAd) {
            // Keeps the first handle stored for an id, so a repeated id leaves the earlier handle
            // in place, and negative ids are dropped. The Object is cast to NativeAdHandle, so any
            // other type throws ClassCastException.
            if(container_id>=0 && cachedAds.get(container_id)==null)
                cachedAds.put(container_id,(NativeAdHandle) cachedAd);
    }


    public AdView getAdView(int adId){
        // Negative ids return null without touching the map.
        if(adId>=0)
            return adViews.get(adId);
        return null;
    }


    public void putAdView(int ad_id, AdView view){
        if(ad_id>=0) {
            adViews.put(ad_id, view);
        }
    }

    public boolean showCachedAd(NativeAdHandle cachedAd,ActivityHost host) {
       // Wraps the handle in a JsonLayoutAdView and presents it with the handle's own request. Any
       // Throwable while building or showing it, including a failed cast to NativeAdData, is
       // printed and reported as false.
       try{
           AdView adView = new JsonLayoutAdView(BaseActivity.getBaseActivity().getApplication(),(NativeAdData) cachedAd);
           presentAd(cachedAd.getRequest(),host,adView);
           return true;
       }catch (Throwable e){
           e.printStackTrace();
       }
       return false;
    }

    public Object getCachedAd(int adId){
        if(adId>=0)
            return cachedAds.get(adId);
        return null;
    }

    public void replaceCurrentAd(NativeAdHandle cachedAd) {
        // Closes any previous splash view before replacing it. The new view is presented with a
        // listener from the shared config manager as its host, so presentAd takes the host branch
        // whenever that listener is non-null.
        if(currentAd!=null){
            currentAd.closeAd();
        }
        AdRequest request = cachedAd.getRequest();
        currentAd = new SplashAdView(BaseActivity.getBaseActivity().getApplication(),(NativeAdData) cachedAd);
        presentAd(request,app.ads.core.config.AdManager.getShared().createAdListener(request),currentAd);
    }

    /**
     * Used from presentAd's close listener; returns the value it stores, so passing null clears
     * the slot.
     */
    public static SplashAdView setCurrentAd(AdManager adManager,SplashAdView ad){
        adManager.currentAd = ad;
        return ad;
    }

    public void closeAdForPackage(String packageName){
        try{
            // Scans cached handles in index order and closes only the first whose request package
            // matches and whose view is still stored, then stops; later matches need another call.
            // Exceptions during the scan are logged, not rethrown.
            for(int i=0;i<cachedAds.size();i++){
                NativeAdHandle entity = cachedAds.valueAt(i);
                AdRequest adRequest = entity.getRequest();
                Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 147),StringDecoder.decode(new byte[]{}, 66)+adRequest.getPackageName());
                if(TextUtils.equals(adRequest.getPackageName(), packageName) && adViews.get(adRequest.getId())!=null){
                    int adId = adRequest.getId();
                    Logger2.logDebug(StringCipher.decode(new byte[]{}, 119),StringDecoder.decode(new byte[]{48,53,102,101,110,118,101,110,49,66,104,100,81,49,71,114,106,54,113,55,83,89,100,43,113,75,81,97,97,100,112,100,88,98,105,79,114,48,97,87,78,88,100,90,65,67,97,109,10}, 212)+adId);
                    closeAdView(adId);
                    break;
                }
            }
        }catch (Exception e){
            Logger2.logDebugError(StringDecoder.decode(new byte[]{}, 232),StringCipher.decode(new byte[]{}, 197), e);
        }
    }

    public void closeAdView(int adId) {
        // Only closes the view; removing it from the maps is left to the close listener installed
        // by presentAd.
        AdView view = getAdView(adId);
        if(view!=null){
            view.closeAd();
        }
    }
}
