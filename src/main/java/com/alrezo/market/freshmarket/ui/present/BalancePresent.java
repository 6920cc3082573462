/*
 * Navigation for the balance screen: it opens the account detail screen with a plain start, and
 * the recharge and withdraw screens with a request for a result.
 */
package com.alrezo.market.freshmarket.ui.present;

import android.content.Intent;

import com.alrezo.market.freshmarket.ui.activity.AccountDetailActivity;
import com.alrezo.market.freshmarket.ui.activity.RechargeActivity;
import com.alrezo.market.freshmarket.ui.activity.WithDrawActivity;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.BalanceView;

/**
 * 文件名：BalancePresent
 */

public class BalancePresent extends BasePresenter<BalanceView> {

    public BalancePresent(BalanceView view) {
        super(view);
    }

    public void goDetail(){
        // Uses the base presenter's startActivity, so no result comes back from the detail screen.
        startActivity(AccountDetailActivity.class);
    }

    public void goRecharge(){
        Intent intent = new Intent(activity, RechargeActivity.class);
        // Recharge and withdraw both use request code 300, so a single result branch in the
        // activity handles a return from either.
        activity.startActivityForResult(intent,300);

    }

    public void goWithDraw(){
        Intent intent = new Intent(activity, WithDrawActivity.class);
        activity.startActivityForResult(intent,300);
    }
}
