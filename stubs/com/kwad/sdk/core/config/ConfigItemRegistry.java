// Stand-in for the SDK class com.kwad.sdk.core.config.ConfigItemRegistry, which this repository lacks: the config items that ConfigHosts reads.
// Each item registers itself with ConfigRegistry; the item names stand for the hidden keys.
package com.kwad.sdk.core.config;

import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.ConfigItem;
import com.kwad.sdk.core.config.item.FloatConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.LongConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;
import com.kwad.sdk.core.config.item.s;
import com.kwad.sdk.core.network.idc.model.IdcConfig;

import java.util.ArrayList;

public final class ConfigItemRegistry {
    public static final BooleanConfigItem obiwanEnabled = new BooleanConfigItem("obiwanEnabled", false);
    public static final BooleanConfigItem waynePlayerEnabled = new BooleanConfigItem("waynePlayerEnabled", false);
    public static final IntConfigItem waynePlayerMinSdk = new IntConfigItem("waynePlayerMinSdk", 0);
    public static final BooleanConfigItem disableTkLite = new BooleanConfigItem("disableTkLite", false);
    public static final BooleanConfigItem h5PreloadSwitch = new BooleanConfigItem("h5PreloadSwitch", false);
    public static final BooleanConfigItem offlinePackageSwitch = new BooleanConfigItem("offlinePackageSwitch", false);
    public static final StringConfigItem tkSoArm64Url = new StringConfigItem("tkSoArm64Url", "");
    public static final StringConfigItem tkSoDefaultUrl = new StringConfigItem("tkSoDefaultUrl", "");
    public static final BooleanConfigItem boolItem1 = new BooleanConfigItem("boolItem1", false);
    public static final BooleanConfigItem boolItem107 = new BooleanConfigItem("boolItem107", false);
    public static final BooleanConfigItem boolItem108 = new BooleanConfigItem("boolItem108", false);
    public static final BooleanConfigItem boolItem123 = new BooleanConfigItem("boolItem123", false);
    public static final BooleanConfigItem boolItem124 = new BooleanConfigItem("boolItem124", false);
    public static final BooleanConfigItem boolItem130 = new BooleanConfigItem("boolItem130", false);
    public static final BooleanConfigItem boolItem132 = new BooleanConfigItem("boolItem132", false);
    public static final BooleanConfigItem boolItem145 = new BooleanConfigItem("boolItem145", false);
    public static final BooleanConfigItem boolItem164 = new BooleanConfigItem("boolItem164", false);
    public static final BooleanConfigItem boolItem168 = new BooleanConfigItem("boolItem168", false);
    public static final BooleanConfigItem boolItem27 = new BooleanConfigItem("boolItem27", false);
    public static final BooleanConfigItem boolItem68 = new BooleanConfigItem("boolItem68", false);
    public static final BooleanConfigItem boolItem73 = new BooleanConfigItem("boolItem73", false);
    public static final BooleanConfigItem boolItem74 = new BooleanConfigItem("boolItem74", false);
    public static final BooleanConfigItem boolItem75 = new BooleanConfigItem("boolItem75", false);
    public static final BooleanConfigItem boolItem82 = new BooleanConfigItem("boolItem82", false);
    public static final BooleanConfigItem boolItem88 = new BooleanConfigItem("boolItem88", false);
    public static final BooleanConfigItem boolItem93 = new BooleanConfigItem("boolItem93", false);
    public static final BooleanConfigItem boolItem96 = new BooleanConfigItem("boolItem96", false);
    public static final BooleanConfigItem boolItem97 = new BooleanConfigItem("boolItem97", false);
    public static final FloatConfigItem floatItem115 = new FloatConfigItem("floatItem115", 0f);
    public static final FloatConfigItem floatItem89 = new FloatConfigItem("floatItem89", 0f);
    public static final FloatConfigItem floatItem90 = new FloatConfigItem("floatItem90", 0f);
    public static final FloatConfigItem floatItem91 = new FloatConfigItem("floatItem91", 0f);
    public static final FloatConfigItem floatItem92 = new FloatConfigItem("floatItem92", 0f);
    public static final IntConfigItem intItem10 = new IntConfigItem("intItem10", 0);
    public static final IntConfigItem intItem105 = new IntConfigItem("intItem105", 0);
    public static final IntConfigItem intItem106 = new IntConfigItem("intItem106", 0);
    public static final IntConfigItem intItem109 = new IntConfigItem("intItem109", 0);
    public static final IntConfigItem intItem11 = new IntConfigItem("intItem11", 0);
    public static final IntConfigItem intItem110 = new IntConfigItem("intItem110", 0);
    public static final IntConfigItem intItem112 = new IntConfigItem("intItem112", 0);
    public static final IntConfigItem intItem114 = new IntConfigItem("intItem114", 0);
    public static final IntConfigItem intItem116 = new IntConfigItem("intItem116", 0);
    public static final IntConfigItem intItem117 = new IntConfigItem("intItem117", 0);
    public static final IntConfigItem intItem118 = new IntConfigItem("intItem118", 0);
    public static final IntConfigItem intItem119 = new IntConfigItem("intItem119", 0);
    public static final IntConfigItem intItem12 = new IntConfigItem("intItem12", 0);
    public static final IntConfigItem intItem125 = new IntConfigItem("intItem125", 0);
    public static final IntConfigItem intItem127 = new IntConfigItem("intItem127", 0);
    public static final IntConfigItem intItem13 = new IntConfigItem("intItem13", 0);
    public static final IntConfigItem intItem133 = new IntConfigItem("intItem133", 0);
    public static final IntConfigItem intItem14 = new IntConfigItem("intItem14", 0);
    public static final IntConfigItem intItem149 = new IntConfigItem("intItem149", 0);
    public static final IntConfigItem intItem15 = new IntConfigItem("intItem15", 0);
    public static final IntConfigItem intItem157 = new IntConfigItem("intItem157", 0);
    public static final IntConfigItem intItem159 = new IntConfigItem("intItem159", 0);
    public static final IntConfigItem intItem16 = new IntConfigItem("intItem16", 0);
    public static final IntConfigItem intItem160 = new IntConfigItem("intItem160", 0);
    public static final IntConfigItem intItem165 = new IntConfigItem("intItem165", 0);
    public static final IntConfigItem intItem166 = new IntConfigItem("intItem166", 0);
    public static final IntConfigItem intItem169 = new IntConfigItem("intItem169", 0);
    public static final IntConfigItem intItem17 = new IntConfigItem("intItem17", 0);
    public static final IntConfigItem intItem170 = new IntConfigItem("intItem170", 0);
    public static final IntConfigItem intItem21 = new IntConfigItem("intItem21", 0);
    public static final IntConfigItem intItem22 = new IntConfigItem("intItem22", 0);
    public static final IntConfigItem intItem23 = new IntConfigItem("intItem23", 0);
    public static final IntConfigItem intItem24 = new IntConfigItem("intItem24", 0);
    public static final IntConfigItem intItem25 = new IntConfigItem("intItem25", 0);
    public static final IntConfigItem intItem26 = new IntConfigItem("intItem26", 0);
    public static final IntConfigItem intItem3 = new IntConfigItem("intItem3", 0);
    public static final IntConfigItem intItem47 = new IntConfigItem("intItem47", 0);
    public static final IntConfigItem intItem48 = new IntConfigItem("intItem48", 0);
    public static final IntConfigItem intItem49 = new IntConfigItem("intItem49", 0);
    public static final IntConfigItem intItem50 = new IntConfigItem("intItem50", 0);
    public static final IntConfigItem intItem55 = new IntConfigItem("intItem55", 0);
    public static final IntConfigItem intItem56 = new IntConfigItem("intItem56", 0);
    public static final IntConfigItem intItem57 = new IntConfigItem("intItem57", 0);
    public static final IntConfigItem intItem59 = new IntConfigItem("intItem59", 0);
    public static final IntConfigItem intItem60 = new IntConfigItem("intItem60", 0);
    public static final IntConfigItem intItem67 = new IntConfigItem("intItem67", 0);
    public static final IntConfigItem intItem77 = new IntConfigItem("intItem77", 0);
    public static final IntConfigItem intItem78 = new IntConfigItem("intItem78", 0);
    public static final IntConfigItem intItem8 = new IntConfigItem("intItem8", 0);
    public static final IntConfigItem intItem81 = new IntConfigItem("intItem81", 0);
    public static final IntConfigItem intItem84 = new IntConfigItem("intItem84", 0);
    public static final IntConfigItem intItem85 = new IntConfigItem("intItem85", 0);
    public static final IntConfigItem intItem86 = new IntConfigItem("intItem86", 0);
    public static final IntConfigItem intItem87 = new IntConfigItem("intItem87", 0);
    public static final IntConfigItem intItem9 = new IntConfigItem("intItem9", 0);
    public static final IntConfigItem intItem98 = new IntConfigItem("intItem98", 0);
    public static final s listItem37 = new s("listItem37", new ArrayList<String>(0));
    public static final s listItem38 = new s("listItem38", new ArrayList<String>(0));
    public static final s listItem39 = new s("listItem39", new ArrayList<String>(0));
    public static final StringConfigItem logObiwanDataItem = new StringConfigItem("logObiwanDataItem", "");
    public static final LongConfigItem longItem103 = new LongConfigItem("longItem103", 0L);
    public static final LongConfigItem longItem113 = new LongConfigItem("longItem113", 0L);
    public static final LongConfigItem longItem171 = new LongConfigItem("longItem171", 0L);
    public static final LongConfigItem longItem19 = new LongConfigItem("longItem19", 0L);
    public static final LongConfigItem longItem2 = new LongConfigItem("longItem2", 0L);
    public static final LongConfigItem longItem20 = new LongConfigItem("longItem20", 0L);
    public static final LongConfigItem longItem28 = new LongConfigItem("longItem28", 0L);
    public static final StringConfigItem objectItem174 = new StringConfigItem("objectItem174", "");
    public static final StringConfigItem stringItem120 = new StringConfigItem("stringItem120", "");
    public static final StringConfigItem stringItem121 = new StringConfigItem("stringItem121", "");
    public static final StringConfigItem stringItem122 = new StringConfigItem("stringItem122", "");
    public static final StringConfigItem stringItem33 = new StringConfigItem("stringItem33", "");
    public static final StringConfigItem stringItem34 = new StringConfigItem("stringItem34", "");
    public static final IntConfigItem tkErrorDetailCountItem = new IntConfigItem("tkErrorDetailCountItem", 0);
    public static final s tkPreloadMemCacheTemplatesItem = new s("tkPreloadMemCacheTemplatesItem", new ArrayList<String>(0));
    public static final StringConfigItem userAgentItem = new StringConfigItem("userAgentItem", "");
    public static final s hostsItem = new s("hostsItem", new ArrayList<String>(0));
    public static final IntConfigItem showIntervalHoursItem = new IntConfigItem("showIntervalHoursItem", 0);
    public static final IntConfigItem maxShowCountItem = new IntConfigItem("maxShowCountItem", 0);
    public static final IntConfigItem openNsDurationItem = new IntConfigItem("openNsDurationItem", 0);
    public static final IntConfigItem installCacheItem = new IntConfigItem("installCacheItem", 0);
    public static final IntConfigItem rewardLandPageOpenSecondsItem = new IntConfigItem("rewardLandPageOpenSecondsItem", 0);
    public static final BooleanConfigItem boolItem146 = new BooleanConfigItem("boolItem146", false);
    public static final BooleanConfigItem forceDfpItem = new BooleanConfigItem("forceDfpItem", false);
    public static final BooleanConfigItem cacheFilterItem = new BooleanConfigItem("cacheFilterItem", false);
    public static final IntConfigItem countdownSecondsItem = new IntConfigItem("countdownSecondsItem", 0);
    public static final BooleanConfigItem delayedActionItem = new BooleanConfigItem("delayedActionItem", false);
    public static final FloatConfigItem visibleRatioItem = new FloatConfigItem("visibleRatioItem", 0.5f);
    public static final IntConfigItem bannerAdNumItem = new IntConfigItem("bannerAdNumItem", 1);
    public static final IntConfigItem videoPreCacheSizeItem = new IntConfigItem("videoPreCacheSizeItem", 0);
    public static final BooleanConfigItem bannerPreCacheItem = new BooleanConfigItem("bannerPreCacheItem", false);
    public static final BooleanConfigItem interstitialFilterItem = new BooleanConfigItem("interstitialFilterItem", false);
    public static final IntConfigItem preloadSizeItem = new IntConfigItem("preloadSizeItem", 0);
    public static final IntConfigItem videoCacheTypeItem = new IntConfigItem("videoCacheTypeItem", 0);
    public static final DeviceIdItem deviceIdItem = new DeviceIdItem();
    public static final IdcItem idcItem111 = new IdcItem();
    public static final IndexItem indexItem163 = new IndexItem("indexItem163");
    public static final GenericItem genericItem44 = new GenericItem();

    // Loads the classes whose static items register themselves.
    public static void init() {
    }

    // The device ids the host hands to the SDK.
    public static final class DeviceIdItem {
        public String getImei() { return ""; }
        public String getOaid() { return ""; }
    }

    public static final class IdcItem extends ConfigItem<IdcConfig> {
        IdcItem() {
            super("idcItem111", new IdcConfig());
        }
    }

    // A list of names; indexOf gives a name's place in it (-1 when absent).
    public static final class IndexItem extends s {
        IndexItem(String key) {
            super(key, new ArrayList<String>(0));
        }

        public int indexOf(String name) {
            return getStringList().indexOf(name);
        }
    }

    // Integer values by name.
    public static final class GenericItem {
        private final java.util.Map<String, Integer> values = new java.util.HashMap<>();

        public Integer getValue(String name) {
            return values.get(name);
        }
    }
}
