/*
 * Presents one Resources object that answers each lookup from one of two resource tables. The
 * superclass is built over the assets, metrics and configuration of the first Resources passed in,
 * and the second is kept in baY. Every id-based getter first writes a log line with the id in hex,
 * then asks eM whether the id belongs to the inherited table or to baY. Name-based lookup in
 * getIdentifier is routed by aA instead, and getValue(String) chains the two: it resolves the name
 * to an id, then routes by that id. Configuration, display metrics, attribute obtaining and bundle
 * parsing always use the inherited table only.
 */
package com.kwad.sdk.n;

import app.codec.StringDecoder;

import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Movie;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.network.log.AppLog;
import app.util3.AppUtils;
import com.common.text.codec.TextDecoder;
import com.kwad.sdk.core.d.c;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Final, so the routing can't be altered by a subclass, and every overridden getter is final as
 * well.
 */
public final class i extends Resources {
    /**
     * The second Resources, which receives every lookup for which eM or aA returns true. It is
     * never reassigned after construction and is never touched by updateConfiguration below, so
     * its configuration stays whatever its owner set.
     */
    private final Resources baY;

    /**
     * Neither argument is checked. A null resources fails at once on getAssets, while a null
     * hostResources only fails later, on the first lookup routed to it.
     */
    public i(Resources resources, Resources hostResources) {
        super(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
        this.baY = hostResources;
    }

    // Lookups whose name or package do not match the expected ones go to the wrapped resources.
    private static boolean aA(String name, String defPackage) {
        // Any single condition sends the lookup to baY: a null or empty name, a null or empty
        // package, a name lacking the fixed prefix, or a package unequal to the fixed value. Only
        // a name with that prefix together with exactly that package reaches the inherited table.
        // TextUtils.isEmpty treats null as empty, so a call with a null package never throws here.
        return TextUtils.isEmpty(name) || TextUtils.isEmpty(defPackage) || !name.startsWith(TextDecoder.decode(new byte[0], 224)) || !StringDecoder.decode(new byte[0], 168).equals(defPackage);
    }

    // Ids whose prefixed hex form does not start with the expected prefix go to the wrapped resources.
    private static boolean eM(int i) {
        // Integer.toHexString gives unsigned hex without leading zeros, so 0x7f010001 yields
        // "7f010001" and 0x01010000 yields "1010000", while negative ids yield eight digits, such
        // as "ffffffff" for -1. That text is appended to a fixed prefix and the whole is tested
        // against a fixed start. The decision therefore depends only on the leading hex digits of
        // the id, and the result is true (send to baY) when they don't match.
        return !new StringBuilder(StringDecoder.decode(new byte[0], 250)).append(Integer.toHexString(i)).toString().startsWith(StringDecoder.decode(new byte[0], 119));
    }

    @Override // android.content.res.Resources
    public final boolean getBoolean(int i) {
        // Logging runs before routing in every id getter, so a call is logged even when the lookup
        // then throws for an unknown id.
        AppUtils.logHex(i, new StringBuilder(StringDecoder.decode(new byte[0], 60)), StringDecoder.decode(new byte[0], 11));
        // The same pattern repeats in every getter that takes an id. When eM is true, baY answers;
        // when it is false, the inherited table answers, and the arguments are passed through
        // unchanged either way.
        return eM(i) ? this.baY.getBoolean(i) : super.getBoolean(i);
    }

    @Override // android.content.res.Resources
    @NonNull
    public final XmlResourceParser getAnimation(int i) {
        AppUtils.logHex(i, new StringBuilder(TextDecoder.decode(new byte[0], 145)), StringDecoder.decode(new byte[0], 147));
        return eM(i) ? this.baY.getAnimation(i) : super.getAnimation(i);
    }

    @Override // android.content.res.Resources
    public final float getDimension(int i) {
        AppUtils.logHex(i, new StringBuilder(StringDecoder.decode(new byte[0], 232)), StringDecoder.decode(new byte[0], 227));
        return eM(i) ? this.baY.getDimension(i) : super.getDimension(i);
    }

    @Override // android.content.res.Resources
    public final int getDimensionPixelOffset(int i) {
        AppUtils.logHex(i, new StringBuilder(StringDecoder.decode(new byte[0], 117)), StringDecoder.decode(new byte[0], 254));
        return eM(i) ? this.baY.getDimensionPixelOffset(i) : super.getDimensionPixelOffset(i);
    }

    @Override // android.content.res.Resources
    public final int getDimensionPixelSize(int i) {
        AppUtils.logHex(i, new StringBuilder(TextDecoder.decode(new byte[0], 32)), StringDecoder.decode(new byte[0], 132));
        return eM(i) ? this.baY.getDimensionPixelSize(i) : super.getDimensionPixelSize(i);
    }

    @Override // android.content.res.Resources
    public final int getInteger(int i) {
        AppUtils.logHex(i, new StringBuilder(TextDecoder.decode(new byte[0], 127)), TextDecoder.decode(new byte[0], 11));
        return eM(i) ? this.baY.getInteger(i) : super.getInteger(i);
    }

    @Override // android.content.res.Resources
    @NonNull
    public final InputStream openRawResource(int i) {
        AppUtils.logHex(i, new StringBuilder(TextDecoder.decode(new byte[0], 57)), TextDecoder.decode(new byte[0], 126));
        // The returned stream is owned by the caller, who must close it whichever table opened it.
        return eM(i) ? this.baY.openRawResource(i) : super.openRawResource(i);
    }

    @Override // android.content.res.Resources
    public final AssetFileDescriptor openRawResourceFd(int i) {
        AppUtils.logHex(i, new StringBuilder(TextDecoder.decode(new byte[0], 171)), StringDecoder.decode(new byte[0], 117));
        return eM(i) ? this.baY.openRawResourceFd(i) : super.openRawResourceFd(i);
    }

    @Override // android.content.res.Resources
    @NonNull
    public final String getString(int i) {
        AppUtils.logHex(i, new StringBuilder(StringDecoder.decode(new byte[0], 11)), StringDecoder.decode(new byte[0], 231));
        return eM(i) ? this.baY.getString(i) : super.getString(i);
    }

    @Override // android.content.res.Resources
    @NonNull
    public final String[] getStringArray(int i) {
        AppUtils.logHex(i, new StringBuilder(StringDecoder.decode(new byte[0], 4)), StringDecoder.decode(new byte[0], 140));
        return eM(i) ? this.baY.getStringArray(i) : super.getStringArray(i);
    }

    @Override // android.content.res.Resources
    @NonNull
    public final int[] getIntArray(int i) {
        AppUtils.logHex(i, new StringBuilder(StringDecoder.decode(new byte[0], 246)), TextDecoder.decode(new byte[0], 137));
        return eM(i) ? this.baY.getIntArray(i) : super.getIntArray(i);
    }

    @Override // android.content.res.Resources
    @NonNull
    public final TypedArray obtainTypedArray(int i) {
        AppUtils.logHex(i, new StringBuilder(TextDecoder.decode(new byte[0], 94)), TextDecoder.decode(new byte[0], 213));
        // The TypedArray comes from whichever table owns the id and should be recycled by the
        // caller after use.
        return eM(i) ? this.baY.obtainTypedArray(i) : super.obtainTypedArray(i);
    }

    @Override // android.content.res.Resources
    public final float getFraction(int i, int base, int pbase) {
        AppUtils.logHex(i, new StringBuilder(StringDecoder.decode(new byte[0], 49)), StringDecoder.decode(new byte[0], 55));
        return eM(i) ? this.baY.getFraction(i, base, pbase) : super.getFraction(i, base, pbase);
    }

    @Override // android.content.res.Resources
    public final int getIdentifier(String name, String defType, String defPackage) {
        // Logs the name and package before routing; the type takes no part in either the log or
        // the routing decision.
        c.d(StringDecoder.decode(new byte[0], 32), new StringBuilder(StringDecoder.decode(new byte[0], 228)).append(name).append(StringDecoder.decode(new byte[0], 107)).append(defPackage).toString());
        // No id exists yet at this point, so the choice rests on the name and package strings. The
        // id returned belongs to whichever table was asked, and later getters re-route it by eM.
        return aA(name, defPackage) ? this.baY.getIdentifier(name, defType, defPackage) : super.getIdentifier(name, defType, defPackage);
    }

    @Override // android.content.res.Resources
    public final String getResourcePackageName(int i) {
        AppUtils.logHex(i, new StringBuilder(StringDecoder.decode(new byte[0], 19)), StringDecoder.decode(new byte[0], 9));
        return eM(i) ? this.baY.getResourcePackageName(i) : super.getResourcePackageName(i);
    }

    @Override // android.content.res.Resources
    public final String getResourceTypeName(int i) {
        AppUtils.logHex(i, new StringBuilder(TextDecoder.decode(new byte[0], 192)), TextDecoder.decode(new byte[0], 122));
        return eM(i) ? this.baY.getResourceTypeName(i) : super.getResourceTypeName(i);
    }

    @Override // android.content.res.Resources
    public final String getResourceEntryName(int i) {
        AppUtils.logHex(i, new StringBuilder(StringDecoder.decode(new byte[0], 67)), StringDecoder.decode(new byte[0], 235));
        return eM(i) ? this.baY.getResourceEntryName(i) : super.getResourceEntryName(i);
    }

    @Override // android.content.res.Resources
    public final String getResourceName(int i) {
        AppUtils.logHex(i, new StringBuilder(TextDecoder.decode(new byte[0], 96)), TextDecoder.decode(new byte[0], 180));
        return eM(i) ? this.baY.getResourceName(i) : super.getResourceName(i);
    }

    @Override // android.content.res.Resources
    @NonNull
    public final XmlResourceParser getXml(int i) {
        AppUtils.logHex(i, new StringBuilder(StringDecoder.decode(new byte[0], 5)), TextDecoder.decode(new byte[0], 13));
        return eM(i) ? this.baY.getXml(i) : super.getXml(i);
    }

    @Override // android.content.res.Resources
    public final TypedArray obtainAttributes(AttributeSet attributeSet, int[] attrs) {
        // Not routed: attributes are always resolved against the inherited table, whatever ids the
        // set refers to.
        return super.obtainAttributes(attributeSet, attrs);
    }

    @Override // android.content.res.Resources
    public final DisplayMetrics getDisplayMetrics() {
        // Returns the inherited metrics; baY's metrics are never consulted here.
        return super.getDisplayMetrics();
    }

    @Override // android.content.res.Resources
    public final void updateConfiguration(Configuration configuration, DisplayMetrics displayMetrics) {
        // Updates only the inherited configuration. baY keeps its own, so lookups routed there may
        // use a different locale or density until its owner updates it.
        super.updateConfiguration(configuration, displayMetrics);
    }

    @Override // android.content.res.Resources
    @NonNull
    @RequiresApi(api = 26)
    public final Typeface getFont(int i) {
        AppUtils.logHex(i, new StringBuilder(StringDecoder.decode(new byte[0], 14)), TextDecoder.decode(new byte[0], 205));
        return eM(i) ? this.baY.getFont(i) : super.getFont(i);
    }

    @Override // android.content.res.Resources
    @Deprecated
    public final Movie getMovie(int i) {
        AppUtils.logHex(i, new StringBuilder(TextDecoder.decode(new byte[0], 90)), StringDecoder.decode(new byte[0], 23));
        return eM(i) ? this.baY.getMovie(i) : super.getMovie(i);
    }

    @Override // android.content.res.Resources
    @RequiresApi(api = 29)
    public final float getFloat(int i) {
        AppUtils.logHex(i, new StringBuilder(StringDecoder.decode(new byte[0], 242)), TextDecoder.decode(new byte[0], 17));
        return eM(i) ? this.baY.getFloat(i) : super.getFloat(i);
    }

    @Override // android.content.res.Resources
    public final void parseBundleExtras(XmlResourceParser xmlResourceParser, Bundle bundle) throws IOException, XmlPullParserException {
        // Bundle extras are always parsed by the inherited implementation.
        super.parseBundleExtras(xmlResourceParser, bundle);
    }

    @Override // android.content.res.Resources
    public final void parseBundleExtra(String tagName, AttributeSet attributeSet, Bundle bundle) throws XmlPullParserException {
        super.parseBundleExtra(tagName, attributeSet, bundle);
    }

    @Override // android.content.res.Resources
    public final void getValue(int i, TypedValue typedValue, boolean resolveRefs) {
        AppUtils.logHex(i, new StringBuilder(StringDecoder.decode(new byte[0], 132)), TextDecoder.decode(new byte[0], 213));
        // Fills the caller's TypedValue in place, and exactly one of the two tables writes into
        // it.
        if (!eM(i)) {
            super.getValue(i, typedValue, resolveRefs);
        } else {
            this.baY.getValue(i, typedValue, resolveRefs);
        }
    }

    @Override // android.content.res.Resources
    public final void getValueForDensity(int i, int density, TypedValue typedValue, boolean resolveRefs) {
        AppUtils.logHex(i, new StringBuilder(StringDecoder.decode(new byte[0], 248)), StringDecoder.decode(new byte[0], 151));
        if (!eM(i)) {
            // Density and resolveRefs pass through unchanged, so density selection happens inside
            // the chosen table.
            super.getValueForDensity(i, density, typedValue, resolveRefs);
        } else {
            this.baY.getValueForDensity(i, density, typedValue, resolveRefs);
        }
    }

    @Override // android.content.res.Resources
    @RequiresApi(api = 23)
    public final int getColor(int i, @Nullable Resources.Theme theme) {
        AppUtils.logHex(i, new StringBuilder(StringDecoder.decode(new byte[0], 53)), StringDecoder.decode(new byte[0], 57));
        return eM(i) ? this.baY.getColor(i, theme) : super.getColor(i, theme);
    }

    @Override // android.content.res.Resources
    @NonNull
    @RequiresApi(api = 23)
    public final ColorStateList getColorStateList(int i, @Nullable Resources.Theme theme) {
        // The log call sits in a try block, so a failure while building or writing the message is
        // itself logged as a stack trace and the lookup below still runs.
        try {
            c.d(StringDecoder.decode(new byte[0], 243), new StringBuilder(TextDecoder.decode(new byte[]{-9, -110, -28, -86, -51, -97, -30, 59, 72, 80, 3, -18, -61, -59, -50, 42, -34, 124, -2, -85, 27, 46}, 210)).append(Integer.toHexString(i)).toString());
        } catch (Exception e) {
            c.e(TextDecoder.decode(new byte[0], 30), AppLog.stackTraceToString(e));
        }
        // Unlike the logging, the routing is outside the try, so a missing resource still throws
        // to the caller.
        return eM(i) ? this.baY.getColorStateList(i, theme) : super.getColorStateList(i, theme);
    }

    @Override // android.content.res.Resources
    @Deprecated
    public final int getColor(int i) {
        AppUtils.logHex(i, new StringBuilder(TextDecoder.decode(new byte[0], 249)), TextDecoder.decode(new byte[0], 88));
        return eM(i) ? this.baY.getColor(i) : super.getColor(i);
    }

    @Override // android.content.res.Resources
    @Deprecated
    public final Drawable getDrawable(int i) {
        AppUtils.logHex(i, new StringBuilder(StringDecoder.decode(new byte[0], 137)), TextDecoder.decode(new byte[0], 127));
        return eM(i) ? this.baY.getDrawable(i) : super.getDrawable(i);
    }

    @Override // android.content.res.Resources
    public final Drawable getDrawable(int i, @Nullable Resources.Theme theme) {
        AppUtils.logHex(i, new StringBuilder(StringDecoder.decode(new byte[0], 45)), StringDecoder.decode(new byte[0], 135));
        return eM(i) ? this.baY.getDrawable(i) : super.getDrawable(i, theme);
    }

    @Override // android.content.res.Resources
    @Deprecated
    @Nullable
    public final Drawable getDrawableForDensity(int i, int density) {
        AppUtils.logHex(i, new StringBuilder(StringDecoder.decode(new byte[0], 176)), TextDecoder.decode(new byte[0], 26));
        return eM(i) ? this.baY.getDrawableForDensity(i, density) : super.getDrawableForDensity(i, density);
    }

    @Override // android.content.res.Resources
    @Nullable
    @RequiresApi(api = 21)
    public final Drawable getDrawableForDensity(int i, int density, @Nullable Resources.Theme theme) {
        AppUtils.logHex(i, new StringBuilder(StringDecoder.decode(new byte[0], 66)), StringDecoder.decode(new byte[0], 109));
        return eM(i) ? this.baY.getDrawableForDensity(i, density, theme) : super.getDrawableForDensity(i, density, theme);
    }

    @Override // android.content.res.Resources
    @NonNull
    public final String getQuantityString(int i, int quantity, Object... formatArgs) {
        AppUtils.logHex(i, new StringBuilder(TextDecoder.decode(new byte[0], 110)), TextDecoder.decode(new byte[0], 237));
        // Format arguments are handed as the same array to the chosen table, which both selects
        // the plural form and formats it.
        return eM(i) ? this.baY.getQuantityString(i, quantity, formatArgs) : super.getQuantityString(i, quantity, formatArgs);
    }

    @Override // android.content.res.Resources
    @NonNull
    public final String getString(int i, Object... formatArgs) {
        AppUtils.logHex(i, new StringBuilder(TextDecoder.decode(new byte[0], 202)), TextDecoder.decode(new byte[0], 58));
        return eM(i) ? this.baY.getString(i, formatArgs) : super.getString(i, formatArgs);
    }

    @Override // android.content.res.Resources
    @NonNull
    public final InputStream openRawResource(int i, TypedValue typedValue) {
        AppUtils.logHex(i, new StringBuilder(StringDecoder.decode(new byte[0], 215)), StringDecoder.decode(new byte[0], 29));
        return eM(i) ? this.baY.openRawResource(i, typedValue) : super.openRawResource(i, typedValue);
    }

    @Override // android.content.res.Resources
    @NonNull
    public final CharSequence getQuantityText(int i, int quantity) {
        AppUtils.logHex(i, new StringBuilder(StringDecoder.decode(new byte[0], 132)), StringDecoder.decode(new byte[0], 37));
        return eM(i) ? this.baY.getQuantityText(i, quantity) : super.getQuantityText(i, quantity);
    }

    @Override // android.content.res.Resources
    @NonNull
    public final CharSequence getText(int i) {
        AppUtils.logHex(i, new StringBuilder(StringDecoder.decode(new byte[0], 45)), StringDecoder.decode(new byte[0], 215));
        return eM(i) ? this.baY.getText(i) : super.getText(i);
    }

    @Override // android.content.res.Resources
    @NonNull
    public final CharSequence[] getTextArray(int i) {
        AppUtils.logHex(i, new StringBuilder(TextDecoder.decode(new byte[0], 109)), StringDecoder.decode(new byte[0], 60));
        return eM(i) ? this.baY.getTextArray(i) : super.getTextArray(i);
    }

    @Override // android.content.res.Resources
    public final CharSequence getText(int i, CharSequence charSequence) {
        AppUtils.logHex(i, new StringBuilder(StringDecoder.decode(new byte[0], 113)), StringDecoder.decode(new byte[0], 18));
        return eM(i) ? this.baY.getText(i, charSequence) : super.getText(i, charSequence);
    }

    @Override // android.content.res.Resources
    public final void getValue(String name, TypedValue typedValue, boolean resolveRefs) {
        // Passing null as the package makes aA true, so the name is always resolved through
        // baY.getIdentifier, and that id then decides the route below. If baY doesn't know the
        // name, getIdentifier returns 0, whose hex form is "0".
        int identifier = getIdentifier(name, StringDecoder.decode(new byte[0], 52), null);
        AppUtils.logHex(identifier, new StringBuilder(StringDecoder.decode(new byte[0], 234)), TextDecoder.decode(new byte[0], 75));
        // The value itself is looked up by name in the chosen table, not by the resolved id.
        if (!eM(identifier)) {
            super.getValue(name, typedValue, resolveRefs);
        } else {
            this.baY.getValue(name, typedValue, resolveRefs);
        }
    }

    @Override // android.content.res.Resources
    @NonNull
    public final ColorStateList getColorStateList(int i) {
        try {
            c.d(StringDecoder.decode(new byte[0], 38), new StringBuilder(TextDecoder.decode(new byte[0], 192)).append(Integer.toHexString(i)).toString());
        } catch (Exception e) {
            c.e(TextDecoder.decode(new byte[0], 37), AppLog.stackTraceToString(e));
        }
        // Routes the single-argument form the same way as the themed one, by eM alone.
        return eM(i) ? this.baY.getColorStateList(i) : super.getColorStateList(i);
    }

    @Override // android.content.res.Resources
    @NonNull
    public final String getQuantityString(int i, int quantity) {
        AppUtils.logHex(i, new StringBuilder(StringDecoder.decode(new byte[0], 122)), TextDecoder.decode(new byte[0], 57));
        return eM(i) ? this.baY.getQuantityString(i, quantity) : super.getQuantityString(i, quantity);
    }

    @Override // android.content.res.Resources
    @NonNull
    public final XmlResourceParser getLayout(int i) {
        AppUtils.logHex(i, new StringBuilder(StringDecoder.decode(new byte[0], 145)), StringDecoder.decode(new byte[0], 14));
        // Layout parsers come from the table that owns the id, and the caller must close the
        // returned parser, as with any XmlResourceParser.
        return eM(i) ? this.baY.getLayout(i) : super.getLayout(i);
    }
}
