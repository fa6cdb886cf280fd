/*
 * Shows an end-of-live-stream card on the reward page, with the advertiser's avatar and name,
 * watch and like counts, stream length and a bottom title about the remaining reward wait.
 * inflateStub inflates the layout for the current orientation and looks up the views. bindData and
 * bindLiveInfo fill them, and updateBottomTitle refreshes the title later. Calls must start with
 * inflateStub, because the view fields stay null until then. Clicks on the two bottom buttons are
 * passed to the page context's ad-click handler.
 */
package com.kwad.components.ad.reward.apkinfo;

import app.codec.StringDecoder;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardPageContext;
import com.kwad.components.ad.reward.model.AdLiveEndResultData;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.track.AdLogBuilder;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.text.codec.decoder.TextDecoder;

public final class LiveEndPresenter extends BaseTipsCard implements View.OnClickListener {

    /**
     * The view fields are assigned only in initView, from either the landscape or the portrait
     * IDs.
     */
    private ImageView authorIcon;
    private RewardPageContext rewardContext;
    private TextView authorNameView;

    private TextView watchCountView;
    private TextView likeCountView;
    private TextView watchTimeView;
    private TextView bottomTitleView;
    private TextView actionButton;
    private TextView desButton;

    public LiveEndPresenter(RewardPageContext rewardContext) {
        this.rewardContext = rewardContext;
    }

    /**
     * Does nothing if no root view exists yet, which leaves every view field null. The orientation
     * test must match the one in inflateStub, or the lookups would search a layout that lacks
     * these IDs.
     */
    private void initView() {
        if (rootView == null) {
            return;
        }
        if (rewardContext.mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            authorIcon = rootView.findViewById(R.id.ksad_live_end_page_author_icon_landscape);
            authorNameView = rootView.findViewById(R.id.ksad_author_name_txt_landscape);
            watchCountView = rootView.findViewById(R.id.ksad_live_end_detail_watch_person_count_landscape);
            likeCountView = rootView.findViewById(R.id.ksad_live_end_detail_like_person_count_landscape);
            watchTimeView = rootView.findViewById(R.id.ksad_live_end_detail_watch_time_landscape);
            bottomTitleView = rootView.findViewById(R.id.ksad_live_end_bottom_title_landscape);
            actionButton = rootView.findViewById(R.id.ksad_live_end_bottom_action_btn_landscape);
            desButton = rootView.findViewById(R.id.ksad_live_end_bottom_des_btn_landscape);
        } else {
            authorIcon = rootView.findViewById(R.id.ksad_live_end_page_author_icon);
            authorNameView = rootView.findViewById(R.id.ksad_author_name_txt);
            watchCountView = rootView.findViewById(R.id.ksad_live_end_detail_watch_person_count);
            likeCountView = rootView.findViewById(R.id.ksad_live_end_detail_like_person_count);
            watchTimeView = rootView.findViewById(R.id.ksad_live_end_detail_watch_time);
            bottomTitleView = rootView.findViewById(R.id.ksad_live_end_bottom_title);
            actionButton = rootView.findViewById(R.id.ksad_live_end_bottom_action_btn);
            desButton = rootView.findViewById(R.id.ksad_live_end_bottom_des_btn);
        }
        actionButton.setOnClickListener(this);
        desButton.setOnClickListener(this);
    }

    private void bindAuthor(AdTemplate adTemplate) {
        // The portrait URL and display name both come from the template's AdInfo. The default
        // avatar drawable is passed to the circle loader along with them.
        AdInfo ch = AdTemplateUtils.getAdInfo(adTemplate);
        final Drawable drawableDefaultAvatar =
                authorIcon.getResources().getDrawable(R.drawable.ksad_ic_default_user_avatar);
        KSImageLoader.loadCircleIcon(authorIcon, AdInfoUtils.getAdvertiserPortraitUrl(ch), drawableDefaultAvatar);
        authorNameView.setText(AdInfoUtils.getAdvertiserDisplayName(ch));
    }

    /**
     * Splits milliseconds into hours, minutes and seconds; hours wrap at 24. For example,
     * 3,725,000 ms gives 1 h 2 min 5 s and uses the three-field format, while 125,000 ms gives 0 h
     * 2 min 5 s and uses the two-field format.
     */
    private static String formatDuration(long millis) {
        long hours = (millis / (60 * 60 * 1000)) % 24;
        long min = (millis / (60 * 1000)) % 60;
        long sec = (millis / (1000)) % 60;
        return hours > 0 ? String.format(TextDecoder.decode(new byte[]{}, 92), hours, min, sec) : String.format(TextDecoder.decode(new byte[]{}, 182), min, sec);
    }

    /**
     * Only a positive remaining count with the countdown enabled gets the formatted, colored text.
     * Zero or less gets a fixed text, and the call does nothing if the title view was never found.
     */
    public final void updateBottomTitle(int remainWatchCount) {
        if (bottomTitleView != null) {
            if (remainWatchCount > 0) {
                if (rewardContext.countdownEnabled) {
                    String s = String.format(StringDecoder.decode(new byte[]{}, 193), remainWatchCount);
                    SpannableString spannableString = new SpannableString(s);
                    final int color = getRootView().getResources().getColor(R.color.ksad_reward_main_color);
                    // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE. The first span's bounds come
                    // from indexOf positions in separately decoded strings, not in s, so they fit
                    // only if those strings line up with the formatted text. The second span
                    // colors the last two characters of s.
                    spannableString.setSpan(new ForegroundColorSpan(color), TextDecoder.decode(new byte[]{}, 73).indexOf(TextDecoder.decode(new byte[]{}, 219)) + 3, StringDecoder.decode(new byte[]{}, 127).indexOf(StringDecoder.decode(new byte[]{}, 253)) + 1, 18);
                    spannableString.setSpan(new ForegroundColorSpan(color), s.length() - 2, s.length(), 18);
                    bottomTitleView.setText(spannableString);
                } else {
                    bottomTitleView.setText(TextDecoder.decode(new byte[]{}, 45));
                }
            } else {
                bottomTitleView.setText(StringDecoder.decode(new byte[]{}, 214));
            }
        }
    }

    @Override
    public final void bindData(TipsCardModel tipsCardModel) {
        super.bindData(tipsCardModel);
        // The superclass binds the model first, and then the author row is filled from the model's
        // template.
        bindAuthor(tipsCardModel.getAdTemplate());
    }

    public final void inflateStub(ViewGroup parent) {
        // The stub and root IDs picked here decide which layout exists, so initView has to follow
        // and use the same orientation.
        if (rewardContext.mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            super.bindView(parent, R.id.ksad_reward_origin_live_end_page_stub_landscape, R.id.ksad_live_end_page_layout_root_landscape);
        } else {
            super.bindView(parent, R.id.ksad_reward_origin_live_end_page_stub, R.id.ksad_live_end_page_layout_root);
        }
        initView();
    }

    @Override
    public final void onClick(View v) {
        AdLogBuilder alb = new AdLogBuilder();
        // Both buttons log with action type 24 and differ only in the third argument passed to
        // handleAdClick.
        alb.setActionType(24);

        if (v.equals(actionButton)) {
            rewardContext.handleAdClick(2, v.getContext(), 38, 1, 0L, false, alb);
        } else if (v.equals(desButton)) {
            rewardContext.handleAdClick(2, v.getContext(), 37, 1, 0L, false, alb);
        }
    }


    /**
     * The rewardContext parameter hides the field of the same name, so the countdown check and
     * template below use the caller's context. None of the views are null-checked here, so
     * inflateStub must have found them.
     */
    public final void bindLiveInfo(RewardPageContext rewardContext, AdLiveEndResultData.AdLivePushEndInfo adLivePushEndInfo, long duration) {
        likeCountView.setText(adLivePushEndInfo.mDisplayLikeUserCount);
        watchTimeView.setText(formatDuration(adLivePushEndInfo.mLiveDuration));
        watchCountView.setText(adLivePushEndInfo.mDisplayWatchingUserCount);
        if (rewardContext.countdownEnabled) {
            // remaining seconds until the reward is granted
            final int i = (int) (Math.max(AdInfoUtils.getRewardTimeMs(AdTemplateUtils.getAdInfo(
                    rewardContext.mAdTemplate)) - duration, 0L) / 1000L);
            String s = String.format(StringDecoder.decode(new byte[]{}, 85), i);
            SpannableString spannableString = new SpannableString(s);
            final int color = getRootView().getResources().getColor(R.color.ksad_reward_main_color);
            // This uses the same span scheme as updateBottomTitle. The first span's bounds come
            // from other decoded strings, and the second span covers the last two characters.
            spannableString.setSpan(new ForegroundColorSpan(color), StringDecoder.decode(new byte[]{}, 159 ).indexOf(StringDecoder.decode(new byte[]{}, 181)) + 3, StringDecoder.decode(new byte[]{}, 73).indexOf(TextDecoder.decode(new byte[]{}, 69 )) + 1, 18);
            spannableString.setSpan(new ForegroundColorSpan(color), s.length() - 2, s.length(), 18);
            bottomTitleView.setText(spannableString);
        } else {
            bottomTitleView.setText(StringDecoder.decode(new byte[]{}, 186));
        }
    }
}
