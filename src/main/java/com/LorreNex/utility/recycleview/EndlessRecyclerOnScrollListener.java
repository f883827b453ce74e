/*
 * Scroll listener that asks a subclass for the next page when a list nears its end. Each scroll
 * reads the child count and item counts from the layout manager, then decides whether to call
 * onLoadMore with an incremented page number. The loading flag blocks further requests until the
 * item count grows past the count recorded last time, so at most one page is requested per growth
 * of the list. Setting totalRecords stops requests once the list holds exactly that many items.
 */
package com.lorrenex.utility.recycleview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener{

    public static String TAG = "EndlessRecyclerOnScrollListener";

    int firstVisibleItem, visibleItemCount, totalItemCount, lastVisibleItem;

    private int previousTotal = 0;
    private boolean loading = true;
    private int visibleThreshold = 10;
    private int current_page = 1;
    private int totalRecords = 0;

    private LinearLayoutManager mLinearLayoutManager;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mLinearLayoutManager.getItemCount();
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();


        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        // Example: with 50 items, 8 children and threshold 10, a request fires once the first
        // visible position reaches 32, since 50 - 8 = 42 <= 32 + 10. Position 0 never triggers, so
        // a list still at its top makes no request.
        if (!loading &&  (totalItemCount - visibleItemCount)
                <= (firstVisibleItem + visibleThreshold)  &&  totalItemCount!=totalRecords && firstVisibleItem != 0) {
            // End of the list observed
            // load more records
            current_page++;
            onLoadMore(current_page);
            loading = true;
        }
    }

    public abstract void onLoadMore(int current_page);

    public int getVisibleThreshold() {
        return visibleThreshold;
    }

    // Sets the threshold to the given value
    public void setVisibleThreshold(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }
}
