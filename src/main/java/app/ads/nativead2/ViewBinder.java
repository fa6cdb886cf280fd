/*
 * Holds the resource ids of a native ad layout's parts (title, text, icon, call to action, media
 * view and others) together with the ad view they live in, and is built once through the nested
 * Builder. Builder setters record the ids, and build copies them into the final public fields of a
 * new ViewBinder. Readers use either those fields or the matching getters. An id that is never set
 * stays 0.
 */
package app.ads.nativead2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.Collections;

public class ViewBinder {
    public final int descId;
    public final int extraId;
    public final int mediaViewId;
    public final int callToActionId;
    public final int titleId;
    public final int iconId;
    public final int textId;
    public final int privacyId;
    public final int sponsorId;
    public final int logoId;
    public final int layoutId;
    /**
     * The ad view handed to or inflated by the Builder. Unlike the ids it is private and not
     * final, and it is read only through getAdChoicesView.
     */
    private View adChoicesView;

    /**
     * Reachable only through Builder.build. It copies each value through the Builder's static
     * accessors, so later setter calls on the builder leave an already built ViewBinder unchanged.
     */
    private ViewBinder(@NonNull Builder builder) {
        this.layoutId = Builder.getLayoutId(builder);
        this.titleId = Builder.getTitleId(builder);
        this.textId = Builder.getTextId(builder);
        this.iconId = Builder.getIconId(builder);
        this.callToActionId = Builder.getCallToActionId(builder);
        this.mediaViewId = Builder.getMediaViewId(builder);
        this.descId = Builder.getDescId(builder);
        this.privacyId = Builder.getPrivacyId(builder);
        this.adChoicesView = Builder.getAdChoicesView(builder);
        this.sponsorId = Builder.getSponsorId(builder);
        this.extraId = Builder.getExtraId(builder);
        this.logoId = Builder.getLogoId(builder);
    }

    public int getExtraId() {
        return this.extraId;
    }

    public int getTitleId() {
        return this.titleId;
    }

    public int getPrivacyId() {
        return this.privacyId;
    }

    public int getLayoutId() {
        return this.layoutId;
    }

    public View getAdChoicesView() {
        return this.adChoicesView;
    }

    public int getCallToActionId() {
        return this.callToActionId;
    }

    public int getTextId() {
        return this.textId;
    }

    public int getLogoId() {
        return this.logoId;
    }

    public int getSponsorId() {
        return this.sponsorId;
    }

    public int getIconId() {
        return this.iconId;
    }

    public int getMediaViewId() {
        return this.mediaViewId;
    }

    public int getDescId() {
        return this.descId;
    }

    /**
     * layoutId is fixed by the chosen constructor, while the other ids can be set in any order and
     * default to 0.
     */
    public static final class Builder {
        private final int layoutId;
        private int titleId;
        private int textId;
        private int iconId;
        private int callToActionId;
        private int mediaViewId;
        private int descId;
        private int privacyId;
        private View adChoicesView;
        private int sponsorId;
        private int extraId;
        private int logoId;

        /**
         * For an already created ad view: layoutId becomes 0 and the given view is used as is.
         */
        public Builder(View adView) {
            Collections.emptyMap();
            this.layoutId = 0;
            this.adChoicesView = adView;
        }

        public Builder(Context context, int layoutId) {
            Collections.emptyMap();
            this.layoutId = layoutId;
            // Inflates with no parent and attachToRoot false, so the view comes back detached and
            // the root element's layout attributes are not turned into LayoutParams until it is
            // added somewhere. An id that is not a layout resource makes inflate throw.
            this.adChoicesView = LayoutInflater.from(context).inflate(this.layoutId, null, false);
        }

        /**
         * The static accessors take the builder as an argument, and the ViewBinder constructor
         * reads every value through them.
         */
        public static int getTitleId(Builder builder) {
            return builder.titleId;
        }

        public static int getMediaViewId(Builder builder) {
            return builder.mediaViewId;
        }

        public static int getLogoId(Builder builder) {
            return builder.logoId;
        }

        public static int getSponsorId(Builder builder) {
            return builder.sponsorId;
        }

        public static int getDescId(Builder builder) {
            return builder.descId;
        }

        public static int getCallToActionId(Builder builder) {
            return builder.callToActionId;
        }

        public static View getAdChoicesView(Builder builder) {
            return builder.adChoicesView;
        }

        public static int getExtraId(Builder builder) {
            return builder.extraId;
        }

        public static int getIconId(Builder builder) {
            return builder.iconId;
        }

        public static int getTextId(Builder builder) {
            return builder.textId;
        }

        public static int getPrivacyId(Builder builder) {
            return builder.privacyId;
        }

        public static int getLayoutId(Builder builder) {
            return builder.layoutId;
        }

        /**
         * Each setter overwrites the earlier value and returns the same builder for chaining, so
         * setTitleId(5).setTitleId(7) leaves titleId at 7.
         */
        @NonNull
        public final Builder setDescId(int id) {
            this.descId = id;
            return this;
        }

        @NonNull
        public final Builder setPrivacyId(int id) {
            this.privacyId = id;
            return this;
        }

        @NonNull
        public final Builder setMediaViewId(int id) {
            this.mediaViewId = id;
            return this;
        }

        @NonNull
        public final Builder setCallToActionId(int id) {
            this.callToActionId = id;
            return this;
        }

        @NonNull
        public final Builder setTitleId(int id) {
            this.titleId = id;
            return this;
        }


        @NonNull
        public final ViewBinder build() {
            // Each call makes a new ViewBinder from the current values; two builds from one
            // builder share the same ad view instance.
            return new ViewBinder(this);
        }

        @NonNull
        public final Builder setTextId(int id) {
            this.textId = id;
            return this;
        }

        @NonNull
        public final Builder setSponsorId(int id) {
            this.sponsorId = id;
            return this;
        }

        @NonNull
        public final Builder setLogoId(int id) {
            this.logoId = id;
            return this;
        }

        @NonNull
        public final Builder setExtraId(int id) {
            this.extraId = id;
            return this;
        }

        @NonNull
        public final Builder setIconId(int id) {
            this.iconId = id;
            return this;
        }
    }
}
