/*
 * Fragment listing sale data for a single date in a vertical RecyclerView backed by Sale2Adapter.
 * The date travels from newInstance through the argument bundle into initViews. lazyLoad, or a
 * later setDate, passes it to Sale2Present.getList. Results come back through the Sale2View
 * methods: setResult refreshes the adapter with the bean's data, and ToastMessage displays any
 * message text.
 */
package com.alrezo.market.freshmarket.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.adapter.Sale2Adapter;
import com.alrezo.market.freshmarket.ui.base.BaseFragment;
import com.alrezo.market.freshmarket.ui.present.Sale2Present;
import com.alrezo.market.freshmarket.ui.view.Sale2View;

public class Sale2Fragment extends BaseFragment<Sale2Present> implements Sale2View{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Sale2Adapter adapter;
    private String date;

    @Override
    protected Sale2Present getPresenter() {
        return new Sale2Present(this);
    }

    @Override
    protected void lazyLoad() {
        presenter.getList(date);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Depends on newInstance having set the arguments; a fragment created any other way has
        // null arguments here.
        date = getArguments().getString("date");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new Sale2Adapter(getActivity());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    public static Fragment newInstance(String date) {
        Sale2Fragment fragment =  new Sale2Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("date",date);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sale_2_layout;
    }

    /**
     * Stores the new date so later lazy loads use it, and requests the list for it right away.
     */
    public void setDate(String date){
        this.date = date;
        presenter.getList(date);
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    public void setResult(BaseResultBean baseResultBean) {
        // Only getData() of the result is passed on, and the adapter's refresh receives it.
        adapter.refresh(baseResultBean.getData());
    }
}
