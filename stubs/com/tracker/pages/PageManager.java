// Stand-in for an outside page-view tracker (analytics): takes the report and sends nothing.
package com.tracker.pages;

public final class PageManager {
    private PageManager() {
    }

    public static void reportPageView(String page) {
    }
}
