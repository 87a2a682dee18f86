// Stand-in for LRecyclerView (not served by any registry): asks the app for the next page.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
