/*
 * Reads which chart tab to show from a fragment's arguments Bundle and keeps it in position.
 */
package com.alrezo.market.freshmarket.ui.present;

import android.os.Bundle;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.ManagerDataFView;

import java.util.ArrayList;

public class ManagerDataFPresenter extends BasePresenter<ManagerDataFView> {

    private ArrayList<BaseResultBean.DataListBean> list;
    private int position = 0;

    public ManagerDataFPresenter(ManagerDataFView view) {
        super(view);
    }

    /**
     * A null Bundle, or one without a "position" key, leaves position at 0.
     */
    public void getArguments(Bundle arg) {
        if (arg != null) {
            position = arg.getInt("position", 0);

        }
    }


}
