// Stand-in for the map SDK (navigation part): shows the POI search page once it is laid out.
package com.amap.api.navi.custom;

public class SearchPageShowRunnable implements Runnable {
    private final SearchPage page;

    public SearchPageShowRunnable(SearchPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        page.setVisibility(android.view.View.VISIBLE);
    }
}
