/*
 * View contract for a paged list: receives data, ends a refresh or load-more, and toggles
 * load-more.
 */
package com.alrezo.market.freshmarket.ui.base;

import java.util.ArrayList;

public interface ListView<T> {

    void setListData(ArrayList<T> t);

    /**
     * 刷新 加载更多
     */
    void refreshorLoadMoreComplete(boolean isRefresh);

    void setLoadMoreEnable(boolean enable);
}
