// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout): the layout type
// handed to the refresh and load-more listeners (the app calls nothing on it).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
