/*
 * Home screen view contract. Besides the ListView callbacks for DataListBean items, it has one
 * setter per home section, each taking that section's own product list, so the sections can be
 * filled one by one. Banner items, goods categories and showDefalut come through separate
 * callbacks.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.base.BaseView;
import com.alrezo.market.freshmarket.ui.base.ListView;

import java.util.ArrayList;

public interface HomeView extends BaseView, ListView<BaseResultBean.DataListBean> {


    void setNewGoodsList(ArrayList<BaseResultBean.DataListBean> list);

    void setFrutsList(ArrayList<BaseResultBean.DataListBean> list);

    void setDrinkList(ArrayList<BaseResultBean.DataListBean> list);

    void setVegetablesList(ArrayList<BaseResultBean.DataListBean> list);

    void setTiaoList(ArrayList<BaseResultBean.DataListBean> list);

    void setSeafoodList(ArrayList<BaseResultBean.DataListBean> list);

    void setSnacksList(ArrayList<BaseResultBean.DataListBean> list);

    void setLiveList(ArrayList<BaseResultBean.DataListBean> list);

    void setJinList(ArrayList<BaseResultBean.DataListBean> list);

    void setLiangList(ArrayList<BaseResultBean.DataListBean> list);

    void setClassicList(ArrayList<BaseResultBean.DataListBean> list);

    void setGiftsList(ArrayList<BaseResultBean.DataListBean> list);


    /**
     * Banner entries use the same DataListBean type as the product sections.
     */
    void initBannerImage(ArrayList<BaseResultBean.DataListBean> list);

    void setGoodsCategory(ArrayList<BaseResultBean.DataListBean> list);



    void showDefalut();
}
