/*
 * Fills a caller-supplied fragment list with the three sale fragments, all built for the same
 * date, in the order Sale1, Sale2, Sale3.
 */
package com.alrezo.market.freshmarket.ui.present;

import android.support.v4.app.Fragment;

import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.fragment.Sale1Fragment;
import com.alrezo.market.freshmarket.ui.fragment.Sale2Fragment;
import com.alrezo.market.freshmarket.ui.fragment.Sale3Fragment;
import com.alrezo.market.freshmarket.ui.view.SaleBillView;

import java.util.List;

public class SaleBillPresent extends BasePresenter<SaleBillView> {
    public SaleBillPresent(SaleBillView view) {
        super(view);
    }

    /**
     * Appends without clearing, so a second call on the same list adds three more fragments after
     * the first three.
     */
    public void initFragment(List<Fragment> fragment_list, String date) {
        fragment_list.add(Sale1Fragment.newInstance(date));
        fragment_list.add(Sale2Fragment.newInstance(date));
        fragment_list.add(Sale3Fragment.newInstance(date));
    }
}
