// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout): called when the
// user pulls the end of the content up far enough.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
