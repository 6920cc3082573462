/*
 * Runs the home screen: it loads categories, banner images, location-based product lists and a
 * paged list from the remote API, and passes each result to the HomeView. It also opens the
 * category, search, listing and detail screens. Every request goes through RxSchedulers and
 * RxProgress and is bound to the fragment's DESTROY event, so callbacks stop when the fragment is
 * destroyed. Any failure is shown as a toast. getCityCode saves the area code and name and then
 * calls getDataListHasAddress, which starts four requests. The presenter keeps the category list,
 * the current page and the list built up across calls.
 */
package com.alrezo.market.freshmarket.ui.present;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.alrezo.market.freshmarket.App;
import com.alrezo.market.freshmarket.AppConfig;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.bean.RequestBean;
import com.alrezo.market.freshmarket.net.NetObserver;
import com.alrezo.market.freshmarket.net.RetrofitUtil;
import com.alrezo.market.freshmarket.net.RxProgress;
import com.alrezo.market.freshmarket.net.RxSchedulers;
import com.alrezo.market.freshmarket.ui.activity.AllCateGoodsActivity;
import com.alrezo.market.freshmarket.ui.activity.AllGiftsGoodsActivity;
import com.alrezo.market.freshmarket.ui.activity.AllNewGoodsActivity;
import com.alrezo.market.freshmarket.ui.activity.GoodsCategoryActivity;
import com.alrezo.market.freshmarket.ui.activity.SearchActivity;
import com.alrezo.market.freshmarket.ui.activity.WareDetailActivity;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.HomeView;
import com.alrezo.market.freshmarket.util.ListUtil;
import com.alrezo.market.freshmarket.util.ListenerManager;
import com.alrezo.market.freshmarket.util.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class HomePresenter extends BasePresenter<HomeView> {

    /**
     * Next page that getScanEatList will request. A refresh resets it to 1, and it only goes up
     * after a page that is still below the total the server reports.
     */
    private int page = 1;

    /**
     * Rows built up by getScanEatList and passed to the view. A refresh replaces it and each
     * load-more adds to it.
     */
    private ArrayList<BaseResultBean.DataListBean> list;
    /**
     * Categories from the last successful getCategory. It is null until that call succeeds, and
     * goCategory and goCate read it.
     */
    private ArrayList<BaseResultBean.DataListBean> categoryList;

    public HomePresenter(HomeView view) {
        super(view);
    }

    //分类
    public void goCategory(int position) {
        // Passes the whole cached category list and the tapped index, so the category screen gets
        // every category and knows which one was chosen.
        Intent intent = new Intent(activity, GoodsCategoryActivity.class);
        intent.putExtra("list", categoryList);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }


    //搜索
    public void goSearch() {
        startActivity(SearchActivity.class);
    }

    //首页更多新品
    public void goAll() {
        startActivity(AllNewGoodsActivity.class);
    }

    //更多赠品
    public void goAllGifts() {
        startActivity(AllGiftsGoodsActivity.class);
    }


    //点击商品分类
    public void goCate(int position) {
        // Opens nothing unless at least ten categories are cached. For example, with 9 cached
        // categories a tap does nothing. After that check, position is used directly as an index
        // into categoryList.
        if (ListUtil.isEmpty(categoryList) || categoryList.size() < 10)
            return;
        Intent intent = new Intent(activity, AllCateGoodsActivity.class);
        intent.putExtra("title", categoryList.get(position).getChvrname());
        intent.putExtra("intrankid", categoryList.get(position).getIntrankid());
        activity.startActivity(intent);
    }

    //进入商品详情
    public void goWareDetail(BaseResultBean.DataListBean pInfo) {
        Intent intent = new Intent(activity, WareDetailActivity.class);
        // Only the product id goes into the intent, under the key intProductID.
        intent.putExtra("intProductID", pInfo.getIntProductID());
        activity.startActivity(intent);
    }


    public void getCityCode(String name) {
        // Looks up the area code for a place name. The chain shows progress through RxProgress and
        // ends when the fragment reaches DESTROY.
        RetrofitUtil.getInstance().getCarApi()
                .getAreaCodeByName(name)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean result) {
                        // Reads only the first record. When its intState equals "1", the code and
                        // name are saved to preferences, then App.initAddress runs, then the lists
                        // reload. Any other state tells the view to show its default content.
                        if (result.getData().get(0).getIntState().equals("1")) {
                            SpUtil.put("Code", result.getData().get(0).getCode());
                            SpUtil.put("Name", result.getData().get(0).getName());
                            App.initAddress();
                            getDataListHasAddress();
                        } else {
                            //隐藏
                            view.get().showDefalut();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });
    }


    //获取商品分类
    public void getCategory() {
        RequestBean requestBean = new RequestBean();
        requestBean.setToken("token");
        // The RequestBean, with its token field set just above, is turned into a JSON string by
        // Gson and sent as a single parameter.
        String params = new Gson().toJson(requestBean, RequestBean.class);
        RetrofitUtil.getInstance().getCarApi()
                .getRankList(params)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean result) {
                        // The view gets the categories first, and then the same list is cached.
                        // Any goCategory or goCate tap before this runs finds no cached list.
                        view.get().setGoodsCategory(result.getData());
                        categoryList = result.getData();
                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });
    }


    //获取首页轮播图
    public void getBanner() {
        // Asks for the banner list with the fixed argument 4 and hands the data straight to the
        // view.
        RetrofitUtil.getInstance().getCarApi()
                .getBannerList(4)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean result) {
                        view.get().initBannerImage(result.getData());
                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });
    }


    //获取列表
    public void getDataListHasAddress() {
        // Starts four separate requests without waiting between them, so their results can come
        // back in any order. The first call is a refresh, so paging starts again at page 1.
        getScanEatList(true);
        getNewGoods();
        getGiftsList();
        getProductList();
    }


    //获取新品报道
    public void getNewGoods() {
        // When no area code is stored, no request is sent and a toast is shown instead.
        if (TextUtils.isEmpty(AppConfig.Code)) {
            toast("无位置信息");
            return;
        }
        RetrofitUtil.getInstance().getCarApi()
                .getNewGoodsList(AppConfig.Code)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean result) {
                        view.get().setNewGoodsList(result.getData());
                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });
    }


    //获取赠品
    public void getGiftsList() {
        // Uses the same area-code check as getNewGoods before sending the request.
        if (TextUtils.isEmpty(AppConfig.Code)) {
            toast("无位置信息");
            return;
        }
        RetrofitUtil.getInstance().getCarApi()
                .getGiftsList(AppConfig.Code)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean result) {
                        view.get().setGiftsList(result.getData());
                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });
    }


    //获取列表
    public void getScanEatList(boolean isRefresh) {
        // A refresh starts again at page 1. A load-more reuses page, which the last successful
        // call has already moved forward.
        if (isRefresh)
            page = 1;

        // Sends the page number as a string, a fixed "0" and the current AppConfig.Code.
        RetrofitUtil.getInstance().getCarApi()
                .getScanEatList(page + "", "0", AppConfig.Code)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean result) {
                        //处理数据
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        // A refresh, or the first response while list is still null, starts a new
                        // list. Otherwise the new rows are added to the existing ones.
                        if (isRefresh || list == null)
                            list = new ArrayList<>();
                        // Null or empty data leaves the list as it is, but the list is still
                        // passed to the view so it can redraw.
                        if (result.getData() != null && result.getData().size() != 0)
                            list.addAll(result.getData());
                        view.get().setListData(list);
                        // Stops paging once page reaches the total. For example, with sumpage 3,
                        // pages 1 and 2 each move page up and keep load-more on, while page 3
                        // turns load-more off and leaves page at 3.
                        if (page >= result.getSumpage()) {
                            view.get().setLoadMoreEnable(false);
                        } else {
                            page++;
                            view.get().setLoadMoreEnable(true);
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // Also stops the refresh or load-more indicator. page is not changed, so a
                        // retry asks for the same page again.
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        toast(message);
                    }
                });
    }


    //获取首页商品列表
    public void getProductList() {
        // Loads the grouped home product lists with the fixed argument "4" and the current area
        // code.
        RetrofitUtil.getInstance().getCarApi()
                .getProductListByIndex("4", AppConfig.Code)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean result) {
                        // Expects datas to hold at least ten groups. Indexes 0 to 9 each go to one
                        // fixed section setter, in the order listed here.
                        view.get().setFrutsList(result.getDatas().get(0));
                        view.get().setVegetablesList(result.getDatas().get(1));
                        view.get().setSnacksList(result.getDatas().get(2));
                        view.get().setSeafoodList(result.getDatas().get(3));
                        view.get().setDrinkList(result.getDatas().get(4));
                        view.get().setClassicList(result.getDatas().get(5));
                        view.get().setLiangList(result.getDatas().get(6));
                        view.get().setTiaoList(result.getDatas().get(7));
                        view.get().setLiveList(result.getDatas().get(8));
                        view.get().setJinList(result.getDatas().get(9));
                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });
    }

    //加入购物车
    public void addShopCar(BaseResultBean.DataListBean bean, String num) {
        // Sends form fields pid, num and token. The token is taken from AppConfig.Token when the
        // call is made.
        HashMap<String, String> map = new HashMap<>();
        map.put("pid", bean.getIntProductID());
        map.put("num", num);
        map.put("token", AppConfig.Token);
        RetrofitUtil.getInstance().getCarApi()
                .getInsertShopingCart(map)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean result) {
                        toast("加入购物车成功");
                        // After a toast, sends the "shopCar" event through ListenerManager to
                        // whoever is listening for it.
                        ListenerManager.getInstance().sendBroadCast("shopCar");
                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });
    }


}
