/*
 * Shopping cart screen that switches between two panels. One is the cart (ll_car, with the
 * pull-to-refresh recyclerGoods and the checkout bar), shown for a logged-in user whose cart has
 * goods. The other is a scroll view of suggested goods, shown otherwise. Data flows through
 * ShopCarPresent: a cart refresh calls getList and is answered in setCarList, while empty or
 * logged-out states call getNewGoods, answered in setNewGoodsList. The cart adapter reports
 * selection, totals, counts and size back through its child listener. isEdit decides whether the
 * bottom button deletes or checks out.
 */
package com.alrezo.market.freshmarket.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.activity.BuyGoodsActivity;
import com.alrezo.market.freshmarket.ui.adapter.ShopCarAdapter;
import com.alrezo.market.freshmarket.ui.adapter.WareSupportGoodsAdapter;
import com.alrezo.market.freshmarket.ui.base.BaseFragment;
import com.alrezo.market.freshmarket.ui.listener.OnItemClickListener;
import com.alrezo.market.freshmarket.ui.present.ShopCarPresent;
import com.alrezo.market.freshmarket.ui.view.ShopCarView;
import com.alrezo.market.freshmarket.ui.widget.CustomDialog;
import com.alrezo.market.freshmarket.ui.widget.CustomDialog1;
import com.alrezo.market.freshmarket.ui.widget.WareBuyDialog;
import com.alrezo.market.freshmarket.util.AppUtil;
import com.alrezo.market.freshmarket.util.Contants;
import com.alrezo.market.freshmarket.util.DecimalUtil;
import com.alrezo.market.freshmarket.util.IListener;
import com.alrezo.market.freshmarket.util.ListUtil;
import com.alrezo.market.freshmarket.util.ListenerManager;

import java.util.ArrayList;

public class ShopCarFragment extends BaseFragment<ShopCarPresent> implements ShopCarView,View.OnClickListener,IListener {

    @BindView(R.id.recycler_goods)
    XRecyclerView recyclerGoods;
    ShopCarAdapter adapter;
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_go_pay)
    TextView tvGoPay;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    /**
     * Select-all state, updated both by the adapter's setSelectAll callback and by taps on
     * iv_select_all, so the icon and adapter agree.
     */
    boolean isSelectAllPo;
    /**
     * false is checkout mode and true is delete mode; onClick toggles it when tv_manager is
     * tapped.
     */
    private boolean isEdit;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    WareSupportGoodsAdapter wareSupportGoodsAdapter;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_car)
    LinearLayout ll_car;
    /**
     * rc_frame and rc_frame1 act as spacers whose height initViews sets to the status bar height.
     */
    @BindView(R.id.rc_frame1)
    View rc_frame1;
    @BindView(R.id.rc_frame)
    View rc_frame;

    @Override
    protected ShopCarPresent getPresenter() {
        return new ShopCarPresent(this);
    }

        /**
         * Logged in: show the cart and manager button, then start recyclerGoods' refresh, whose
         * listener below calls presenter.getList. Logged out: show suggested goods and load them
         * instead.
         */
        @Override
    protected void lazyLoad() {
        if(ListUtil.isLogin()){
            ll_car.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            tvManager.setVisibility(View.VISIBLE);
            recyclerGoods.refresh();
        }else{
            scrollView.setVisibility(View.VISIBLE);
            ll_car.setVisibility(View.GONE);
            tvManager.setVisibility(View.GONE);
            presenter.getNewGoods();
        }

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Registered here and removed in onDestroy, so notifyAllActivity gets app-wide messages
        // while the fragment lives.
        ListenerManager.getInstance().registerListtener(this);
        // Both spacers are sized before the lists are set up, so content sits below the status
        // bar.
        rc_frame.getLayoutParams().height = AppUtil.getStatusHeight();
        rc_frame1.getLayoutParams().height = AppUtil.getStatusHeight();
        initShopCar();
        initSupport();

    }

    public void initSupport() {
        // Suggested goods are laid out two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        wareSupportGoodsAdapter = new WareSupportGoodsAdapter(getActivity());
        recyclerView.setAdapter(wareSupportGoodsAdapter);
        wareSupportGoodsAdapter.setOnItemClickListener(new OnItemClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onItemClick(View view, int postion, BaseResultBean.DataListBean item) {
                presenter.goWareDetail(item);
            }
        });

        // The buy button opens the quantity dialog in showDialog, while a plain item tap goes to
        // the detail page.
        wareSupportGoodsAdapter.setBuyClickListener(new WareSupportGoodsAdapter.OnBuyClickListener() {
            @Override
            public void onBuy(BaseResultBean.DataListBean dataListBean) {
                showDialog(dataListBean);
            }
        });

    }

    public void initShopCar() {
        recyclerGoods.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerGoods.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recyclerGoods.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Load-more is turned off, so only onRefresh ever fetches data and onLoadMore stays empty.
        recyclerGoods.setLoadingMoreEnabled(false);
        adapter = new ShopCarAdapter(getActivity());
        recyclerGoods.setAdapter(adapter);
        recyclerGoods.setLoadingListener(new XRecyclerView.LoadingListener() {
                                             @Override
                                             public void onRefresh() {
                                                 presenter.getList();
                                             }

                                             @Override
                                             public void onLoadMore() {
                                             }
                                         }
        );
        // Adapter callbacks: edit sends a quantity change straight to the presenter, while
        // editText opens a dialog for typed input first.
        adapter.setChildClickListener(new ShopCarAdapter.OnChildClickListener() {
            @Override
            public void edit(String pid, String type, String num, int position) {
                presenter.edit(pid, type, num, position);
            }

            @Override
            public void editText(String pid, String type, String num, int position) {
                showEditDialog(pid, type, num, position);
            }

            @Override
            public void setSelectAll(boolean isSelectAll) {
                isSelectAllPo = isSelectAll;
                if (isSelectAll) {
                    ivSelectAll.setSelected(true);
                } else {
                    ivSelectAll.setSelected(false);
                }

            }

            @Override
            public void setTotalMoney(String money) {
                // An empty total leaves the previous amount shown; otherwise DecimalUtil.double2
                // formats the string before display.
                if (!TextUtils.isEmpty(money))
                    tvAllMoney.setText(DecimalUtil.double2(money));
            }

            @Override
            public void listSize(int size) {
                // When the adapter reports an empty list, the screen falls back to the
                // suggested-goods panel and loads it.
                if(size == 0){
                    scrollView.setVisibility(View.VISIBLE);
                    ll_car.setVisibility(View.GONE);
                    tvManager.setVisibility(View.GONE);
                    presenter.getNewGoods();
                }
            }

            @Override
            public void setGoodsNum(int goodsNum) {
                // Count text, for example goodsNum 3 becomes 共3件宝贝.
                tvTotalNum.setText("共"+goodsNum+"件宝贝");
            }
        });
        // The screen starts in checkout mode.
        isEdit = false;
        tvManager.setOnClickListener(this);
        ivSelectAll.setOnClickListener(this);
        tvGoPay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_select_all:
                // Flips the local flag first, then pushes the new value to both the icon and the
                // adapter.
                isSelectAllPo = !isSelectAllPo;
                ivSelectAll.setSelected(isSelectAllPo);
                adapter.setSelectAll(isSelectAllPo);
                break;
            case R.id.tv_manager:
                // Toggles between checkout mode (labels 管理 and 去结算) and delete mode (完成 and 删除);
                // tvGoPay's selected state follows isEdit.
                if (isEdit) {
                    isEdit = false;
                    tvManager.setText("管理");
                    tvGoPay.setText("去结算");
                    tvGoPay.setSelected(false);
                } else {
                    isEdit = true;
                    tvManager.setText("完成");
                    tvGoPay.setText(" 删除 ");
                    tvGoPay.setSelected(true);
                }
                break;
            case R.id.tv_go_pay:
                // One button serves both modes: delete in edit mode, otherwise checkout with the
                // adapter's chosen cart ids and goods.
                if (isEdit) {
                    showDeleDialog();
                } else {
                    goPay(adapter.getChooseArr(), adapter.getChooseGoods());
                }
                break;
        }
    }

    @Override
    public void setCarList(ArrayList<BaseResultBean.DataListBean> dataList) {
        // Only the first entry of the result is read: its goods list decides which panel shows,
        // and its sumCount fills the item total.
        if(ListUtil.isEmpty(dataList.get(0).getGoods())){
            scrollView.setVisibility(View.VISIBLE);
            ll_car.setVisibility(View.GONE);
            tvManager.setVisibility(View.GONE);
            presenter.getNewGoods();
        }else{
            scrollView.setVisibility(View.GONE);
            ll_car.setVisibility(View.VISIBLE);
            tvManager.setVisibility(View.VISIBLE);
            adapter.refersh(dataList.get(0).getGoods());
            tvTotalNum.setText("共"+dataList.get(0).getSumCount()+"件宝贝");
        }

    }

    @Override
    public void setNewGoodsList(ArrayList<BaseResultBean.DataListBean> list) {
        wareSupportGoodsAdapter.refresh(list);
    }

    public void showDeleDialog() {
        // With nothing selected, a hint is shown and no dialog opens.
        if(ListUtil.isEmpty(adapter.getChooseArr())){
            toast("请选择要删除的商品");
            return;
        }
        CustomDialog customDialog = new CustomDialog(getActivity(), R.layout.shopcar_layout_dialog, new int[]{R.id.tv_confirm, R.id.tv_cancel}, true);
        customDialog.show();
        customDialog.setOnCustomItemClickListener(new CustomDialog.OnCustomItemClickListener() {
            @Override
            public void OnCustomItemClick(CustomDialog dialog, View v) {
                switch (v.getId()) {
                    case R.id.tv_confirm:
                        // Sends the chosen ids for deletion; the outcome returns through
                        // setDeleteResult, which updates the adapter.
                        presenter.delete(adapter.getChooseArr());
                        break;
                    case R.id.tv_cancel:
                        dialog.dismiss();
                        break;
                }
            }
        });
    }

    public void showEditDialog(String pid, String type, String num, int position) {
        CustomDialog1 customDialog = new CustomDialog1(getActivity(), R.layout.goods_num_layout_dialog, new int[]{R.id.tv_confirm, R.id.tv_cancel}, true, num);
        customDialog.show();
        customDialog.setOnCustomItemClickListener(new CustomDialog1.OnCustomItemClickListener() {
            @Override
            public void OnCustomItemClick(CustomDialog1 dialog, View v) {
                switch (v.getId()) {
                    case R.id.tv_confirm:
                        // Empty input is ignored. Otherwise the typed quantity takes the same
                        // presenter.edit path as the adapter's edit callback and returns through
                        // setEditResult.
                        if(!TextUtils.isEmpty(dialog.getText()))
                        presenter.edit(pid, type, dialog.getText(), position);
                        break;
                }
            }
        });
    }

    @Override
    public void setDeleteResult() {
        adapter.setDeleteResult();
    }

    @Override
    public void setEditResult(String num, int position) {
        adapter.setEditResult(num, position);
    }

    @Override
    public void refreshComplete() {
        recyclerGoods.refreshComplete();
    }

    public void goPay(ArrayList<String> chooseArr, ArrayList<BaseResultBean.DataListBean.GoodsListBean> goodsList) {
        // Checkout needs at least one chosen id. It stops with a hint if any chosen goods have
        // intState "0".
        if (ListUtil.isEmpty(chooseArr)) {
            toast("请选择要结算的商品");
            return;
        }
        for(int i = 0 ; i<goodsList.size() ; i++){
            if(goodsList.get(i).getIntState().equals("0")){
                toast("已下架商品不可购买");
                return;
            }
        }
        // Passes the chosen cart ids, the goods and the total to BuyGoodsActivity; the total is
        // taken from tvAllMoney's current text rather than recomputed.
        Intent intent = new Intent(getActivity(), BuyGoodsActivity.class);
        intent.putExtra("cartId", chooseArr);
        intent.putExtra("listBeans", goodsList);
        intent.putExtra("money", tvAllMoney.getText().toString().trim());
        startActivityForResult(intent, Contants.REQUSET_DEFAULT_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ListenerManager.getInstance().unRegisterListener(this);
    }

    @Override
    public void notifyAllActivity(String messsage) {
        // Both "shopCar" and "loginSuccess" reload the cart list; other messages are ignored.
        if (messsage.equals("shopCar")) {
            presenter.getList();
        }
        if(!TextUtils.isEmpty(messsage) && messsage.equals("loginSuccess")){
            presenter.getList();

        }
    }

    public static Fragment newInstance() {
        return new ShopCarFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shop_car_layout;
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    public void showDialog(BaseResultBean.DataListBean dataListBean) {
        // The stock count string is parsed as an int, and zero or less blocks the buy dialog with
        // a hint.
        if(Integer.parseInt(dataListBean.getIntStoreCount())<=0){
            toast("库存不足");
            return;
        }
        WareBuyDialog wareBuyDialog = new WareBuyDialog(getActivity(),dataListBean);
        wareBuyDialog.show();
        wareBuyDialog.setListener(new WareBuyDialog.OnConfirmListener() {
            @Override
            public void onSelectNum(String num) {
                // The chosen quantity goes to presenter.goBuy together with the item's sale price
                // and product id.
                presenter.goBuy(dataListBean,dataListBean.getMonSalePrice(),dataListBean.getIntProductID(),num);
            }
        });
    }
}
