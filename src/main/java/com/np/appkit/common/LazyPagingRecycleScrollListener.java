/*
 * Scroll listener that asks for the next page as the list nears its end, and reports when the user
 * has scrolled far enough to hide or show surrounding controls. Paging only runs on downward
 * scrolls. The loading flag starts true and clears once the item count grows past the last
 * recorded total. It is set again before each onLoadMore, so only one request is made each time
 * the list grows. For example, with 20 items, 8 visible and the first visible at 7: 20 - 8 = 12 <=
 * 7 + 5, so onLoadMore runs.
 */
package com.np.appkit.common;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class LazyPagingRecycleScrollListener extends RecyclerView.OnScrollListener {

    private static final int HIDE_THRESHOLD = 20;
    private int VISIBLE_THRESHOLD = 5;
    int visibleItemCount, totalItemCount, firstVisibleItem;
    private int previousTotal = 0;
    private boolean loading = true;
    LinearLayoutManager layoutManager;
    int maxPage = 0;
    public Boolean isLoadAvaiable = false;

    public LazyPagingRecycleScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    private int scrolledDistance = 0;
    private boolean controlsVisible = true;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy > 0) {
            visibleItemCount = layoutManager.getChildCount();
            totalItemCount = layoutManager.getItemCount();
            firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            if (loading) {
                if (totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
            }

            if (!loading && (totalItemCount - visibleItemCount)
                    <= (firstVisibleItem + VISIBLE_THRESHOLD)) {
                {
                    loading = true;
                    isLoadAvaiable = true;
                    onLoadMore();
                }
            }
        }
        // The distance is checked before dy is added, so onHide or onShow fires on the event after
        // 20 px have built up. Only downward movement counts while controls are shown, and only
        // upward movement while they are hidden.
        if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
            onHide();
            controlsVisible = false;
            scrolledDistance = 0;
        } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
            onShow();
            controlsVisible = true;
            scrolledDistance = 0;
        }
        if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
            scrolledDistance += dy;
        }
    }

    /**
     * Clears the loading flag without recording the item count, so the next downward scroll near
     * the end can request again.
     */
    public void setLoaded() {
        loading = false;
    }

    public abstract void onLoadMore();

    public abstract void onHide();

    public abstract void onShow();
}
