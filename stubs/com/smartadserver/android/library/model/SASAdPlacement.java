// Stand-in for the Smart AdServer SDK (not served): the placement an ad is asked for.
package com.smartadserver.android.library.model;

/**
 * Site, page, format and targeting of an ad request.
 */
public class SASAdPlacement {

    private final long siteId;
    private final String pageId;
    private final long formatId;
    private final String keywordTargeting;

    public SASAdPlacement(long siteId, String pageId, long formatId, String keywordTargeting) {
        this.siteId = siteId;
        this.pageId = pageId;
        this.formatId = formatId;
        this.keywordTargeting = keywordTargeting;
    }

    @Override
    public String toString() {
        return "site " + siteId + ", page " + pageId + ", format " + formatId + ", target " + keywordTargeting;
    }
}
