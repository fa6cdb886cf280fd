/*
 * Loads ads from the network, then mixes in this position's cached ads and removes duplicate ad
 * ids before the result goes on to the normal callback. TemplateComparator sets the order that
 * decides which copy survives: higher ecpm first, and fresh before cached when ecpm is equal.
 * dedupeTemplates sorts with that comparator and keeps the first template it sees for each ad id.
 */
package com.kwad.components.core.cache;

import com.app.strings.codec.ByteStringDecoder;
import com.kwad.components.core.request.model.AdRequest;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class DedupStrategy implements AdLoader {


    public static final class TemplateComparator implements Comparator {
        private TemplateComparator() {
        }

        // Higher ecpm first; on a tie, fresh ads come before cached ones.
        private static int compareTemplates(AdTemplate adTemplate, AdTemplate adTemplate2) {
            int cmp = (AdTemplateHelper.getEcpm(adTemplate2) - AdTemplateHelper.getEcpm(adTemplate));
            if (cmp != 0) {
                return cmp;
            }
            if (adTemplate.fromCache && adTemplate2.fromCache) {
                return 0;
            }

            if (adTemplate.fromCache) {
                return 1;
            }

            return -1;

        }

        @Override
        public final int compare(Object obj, Object obj2) {
            return compareTemplates((AdTemplate) obj, (AdTemplate) obj2);
        }
    }


    /**
     * Sorts the passed list in place, so the caller's list order changes. Example: ad 7 fresh at
     * ecpm 50 and ad 7 cached at ecpm 50 sort fresh first, so the cached copy is dropped. Returns
     * null for null input.
     */
    public static List<AdTemplate> dedupeTemplates(List<AdTemplate> templates) {
        if (templates == null) {
            return null;
        }
        List<AdTemplate> fin = new ArrayList<>();
        Collections.sort(templates, new TemplateComparator());
        Set<Long> added = new HashSet<>();
        for (AdTemplate template : templates) {
            long id = AdTemplateHelper.getAdId(template);
            if (!added.contains(id)) {
                added.add(id);
                fin.add(template);
            }
        }
        return fin;
    }

    @Override
    public final void load(AdRequest request) {
        NetworkLoadStrategy.requestAd(request, new AdResultCallback(request) {
            @Override
            public void onSuccess(com.kwad.sdk.core.network.BaseRequest baseRequest, com.kwad.sdk.core.response.model.BaseResultData data) {
                com.kwad.sdk.core.response.model.AdResultData result = (com.kwad.sdk.core.response.model.AdResultData) data;
                // Copied into a new list so that adding cached templates does not change the
                // response's own list.
                List<AdTemplate> templates = new ArrayList<>(result.getAdTemplateList());
                // The cache lookup runs inside the network success callback, on whatever thread
                // delivers it.
                com.kwad.sdk.core.response.model.AdResultData cached = CacheLoadStrategy.loadCached(request);
                if (cached != null) {
                    templates.addAll(cached.getProceedTemplateList());
                }
                // The deduplicated list replaces the response's templates before the default
                // success handling runs.
                result.setAdTemplateList(dedupeTemplates(templates));
                super.onSuccess(baseRequest, result);
            }
        });
    }

    @Override
    public final String getName() {
        return ByteStringDecoder.decode(new byte[]{}, 114);
    }
}
