/*
 * Extends BaseView with one callback that supplies a list of strings.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.ui.base.BaseView;

import java.util.ArrayList;

public interface SearchView  extends BaseView{
    void setHistory(ArrayList<String> search);
}
