/*
 * Builds the home screen: a pull-to-refresh list whose single header holds a search card, a banner
 * carousel, a horizontal category strip, a new-goods strip, a gifts grid and ten numbered category
 * grids. initHeader inflates and wires these, and initViews calls it before the ten section setups
 * and the presenter requests. The presenter pushes data back through the HomeView setters, each
 * handing one list to one adapter. Item taps open ware details, and add-to-cart taps show a
 * quantity dialog for a logged-in user or open the login screen. A Baidu location client finds the
 * city for the two address labels and presenter.getCityCode; most failure paths instead offer a
 * dialog with a fixed default city. Scrolling fades an address bar in over 240 pixels, and the
 * city picker and location settings report back through onActivityResult.
 */
package com.alrezo.market.freshmarket.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.market.freshmarket.AppConfig;
import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.activity.LoginActivity;
import com.alrezo.market.freshmarket.ui.activity.SearchCityActivity;
import com.alrezo.market.freshmarket.ui.adapter.CategoryAdapter;
import com.alrezo.market.freshmarket.ui.adapter.HomeCenterGoodsAdapter;
import com.alrezo.market.freshmarket.ui.adapter.NewGoodsAdapter;
import com.alrezo.market.freshmarket.ui.adapter.base.HomeGoodsAdapter;
import com.alrezo.market.freshmarket.ui.base.BaseFragment;
import com.alrezo.market.freshmarket.ui.listener.OnAddClickListener;
import com.alrezo.market.freshmarket.ui.listener.OnItemClickListener;
import com.alrezo.market.freshmarket.ui.present.HomePresenter;
import com.alrezo.market.freshmarket.ui.view.HomeView;
import com.alrezo.market.freshmarket.ui.widget.WareBuyDialog;
import com.alrezo.market.freshmarket.util.AppUtil;
import com.alrezo.market.freshmarket.util.Contants;
import com.alrezo.market.freshmarket.util.GlideUtil;
import com.alrezo.market.freshmarket.util.ListUtil;
import com.alrezo.market.freshmarket.util.ListenerManager;
import com.alrezo.market.freshmarket.util.LocationInfo;
import com.alrezo.market.freshmarket.util.PermissionHelper;

import java.util.ArrayList;

/**
 * 首页
 */

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView,View.OnClickListener {

    /**
     * Outer list that holds the main goods feed; every other home section lives in the header view
     * added to it by initHeader.
     */
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    /**
     * Address bar shown once the list has scrolled more than 10 pixels; the scroll listener sets
     * its alpha from the scrolled distance.
     */
    @BindView(R.id.rl_address)
    RelativeLayout rl_address;

    @BindView(R.id.iv_search)
    ImageView iv_search;
    /**
     * Address label used while the list is near its top; the scroll listener hides it whenever
     * rl_address is shown.
     */
    @BindView(R.id.tv_address_1)
    TextView tvAddress1;
    /**
     * Second address label; every path that sets a city writes the same text to both labels.
     */
    @BindView(R.id.tv_address_2)
    TextView tvAddress2;

    /**
     * Spacer whose height initViews sets to the status bar height.
     */
    @BindView(R.id.rc_frame)
    View rc_frame;

    HomeGoodsAdapter adapter;
    PermissionHelper helper;
    /**
     * Root of the inflated header layout; it stays null until initHeader runs, and every
     * initCenter_* method finds its widgets through it.
     */
    View view;
    TextView tv_new_all;
    TextView tv_all_gifts;
    //分类
    RecyclerView recycler_category, recycler_new_goods;
    /**
     * One three-column grid per home section; each is looked up by an id from recycler_gifts to
     * recycler_gifts_10.
     */
    RecyclerView recycler_gifts, recycler_fruts,
            recycler_vegetables, recycler_snacks,
            recycler_seafood, recycler_drink,
            recycler_classics, recycler_liang,
            recycler_tiao, recycler_live,
            recycler_jinkou;
    /**
     * Section titles; setGoodsCategory fills them only when the category list has exactly ten
     * entries, entry i going to section i + 1.
     */
    TextView text_fruts, text_vegetables,
            text_snacks, text_seafood,
            text_drink, text_classics,
            text_liang, text_tiao,
            text_live, text_jinkou;
    //banner轮播图
    BGABanner banner;
    CategoryAdapter categoryAdapter;
    NewGoodsAdapter newGoodsAdapter;

    /**
     * One adapter per section grid, each filled by its own HomeView setter such as setFrutsList or
     * setJinList.
     */
    HomeCenterGoodsAdapter adapterGifts, adapterFruts, adapterVegetables, adapterSnacks, adapterSeafood, adapterDrink,
            adapterClassic, adapterLiang, adapterTiao, adapterLive, adapterJinkou;


    /**
     * Check-all buttons; each calls presenter.goCate with its section number minus one, from 0 for
     * the first section to 5 for the sixth.
     */
    ImageView
            iv_check_all_fruts, iv_check_all_vegetables, iv_check_all_snacks,
            iv_check_all_seafood, iv_check_all_drink, iv_check_all_classics;
    /**
     * Section icons, loaded from the category list entries at the same positions as the titles.
     */
    ImageView
            iv_image_1, iv_image_2, iv_image_3, iv_image_4,
            iv_image_5, iv_image_6, iv_image_7, iv_image_8,
            iv_image_9, iv_image_10;

    /**
     * Check-all buttons for sections seven to ten, mapped to goCate indexes 6 to 9.
     */
    ImageView
            iv_check_all_liang, iv_check_all_tiao, iv_check_all_live,
            iv_check_all_jinkou;


    /**
     * Keeps the last list handed to setGoodsCategory.
     */
    ArrayList<BaseResultBean.DataListBean> categoryList;

    /**
     * Running sum of the vertical scroll deltas reported by onScrolled, in pixels; scrolling back
     * up subtracts from it.
     */
    private int scroll_height = 0;//滚动的距离


    /**
     * Set anew by each initMyLocation call; it is stopped after the first location result and
     * again in onDestroy.
     */
    private LocationClient mLocationClient = null;
    /**
     * Single listener instance registered with every client that initMyLocation creates.
     */
    private MyLocation location = new MyLocation();

    /**
     * Fills each banner page with an image scaled to fill the page; the page data must be
     * DataListBean objects because of the cast.
     */
    BGABanner.Adapter adapter_banner_adv = new BGABanner.Adapter() {
        @Override
        public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
            BaseResultBean.DataListBean bean = (BaseResultBean.DataListBean) model;
            ImageView imageView = (ImageView) itemView;
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            // The banner height is recomputed and reassigned each time a page is filled, so it
            // always tracks the current screen width.
            ViewGroup.LayoutParams params = banner.getLayoutParams();
            params.height =(int)getAndroiodScreenProperty();
            banner.setLayoutParams(params);

            // Loads the banner image URL from the bean into the page view.
            GlideUtil.showSquarePhoto1(getActivity(), bean.getChvImgUrl(), imageView);
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.layout_home;
    }

    @Override
    protected HomePresenter getPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Location lookup starts before the rest of the screen is set up; its result reaches the
        // address labels later through MyLocation or one of the tip dialogs.
        checkPermission();

        // Makes the top spacer exactly as tall as the status bar.
        rc_frame.getLayoutParams().height = AppUtil.getStatusHeight();

        recyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        // Vertical list with the BallSpinFadeLoader spinner for both pull-to-refresh and
        // load-more.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        adapter = new HomeGoodsAdapter(getActivity());

        recyclerView.setAdapter(adapter);
        // Tapping a feed item hands the bean to the presenter to open its details.
        adapter.setOnItemClickListener(new OnItemClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onItemClick(View view, int position, BaseResultBean.DataListBean o) {
                presenter.goWareDetail(o);
            }
        });

        // Add-to-cart needs a logged-in user; otherwise the login screen is opened for a result
        // under Contants.LoginCode.
        adapter.setAddClickListener(new OnAddClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onAddClick(View v, int position, BaseResultBean.DataListBean bean) {
                if (ListUtil.isLogin()) {
                    showDialog(bean);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, Contants.LoginCode);
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                // dy is the change since the last callback, so the running sum gives the distance
                // from the top, for example dy values of 100 then 50 give 150.
                scroll_height = scroll_height + dy;

                // Past 240 pixels the address bar is fully opaque and the top label is hidden.
                if (scroll_height >= 240) {
                    rl_address.setVisibility(View.VISIBLE);
                    tvAddress1.setVisibility(View.GONE);

                    rl_address.setAlpha(1.0f);
                } else if (scroll_height < 240 && scroll_height > 10) {
                    rl_address.setVisibility(View.VISIBLE);
                    tvAddress1.setVisibility(View.GONE);

                    rl_address.setAlpha(scroll_height / 240.0f);
                } else {
                    rl_address.setVisibility(View.GONE);
                    tvAddress1.setVisibility(View.VISIBLE);
                }

            }
        });


        iv_search.setOnClickListener(this);

        // initHeader has to run first because it assigns the header view that every initCenter_*
        // method searches.
        initHeader();

        // The ten numbered sections follow; section n uses ids ending in _n and opens category
        // index n - 1.
        initCenter_gift();

        initCenter_fruts();

        initCenter_vegetables();

        initCenter_snacks();

        initCenter_seafood();

        initCenter_drink();

        initCenter_classics();

        initCenter_Liang();

        initCenter_tiao();

        initCenter_Live();

        initCenter_jin();



        // Only the category list and the banner are requested here; pull-to-refresh later calls
        // getDataListHasAddress instead and does not repeat these two requests.
        presenter.getCategory();
        presenter.getBanner();

        // Pull-to-refresh and load-more both end in calls to the presenter;
        // refreshorLoadMoreComplete stops the matching spinner.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.getDataListHasAddress();
            }

            @Override
            public void onLoadMore() {
                presenter.getScanEatList(false);
            }
        });


        iv_search.setOnClickListener(this);
        // Tapping either address label opens the city picker through goCity.
        tvAddress1.setOnClickListener(this);
        tvAddress2.setOnClickListener(this);

    }


    /**
     * Sets up the gifts grid, which unlike the numbered sections has no title, icon or check-all
     * button here; its see-all link is tv_all_gifts in initHeader.
     */
    public void initCenter_gift() {
        recycler_gifts = (RecyclerView) view.findViewById(R.id.recycler_gifts);
        recycler_gifts.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapterGifts = new HomeCenterGoodsAdapter(getActivity());
        recycler_gifts.setAdapter(adapterGifts);
        adapterGifts.setOnItemClickListener(new OnItemClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onItemClick(View view, int position, BaseResultBean.DataListBean o) {
                presenter.goWareDetail(o);
            }
        });

        adapterGifts.setAddClickListener(new OnAddClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onAddClick(View v, int position, BaseResultBean.DataListBean bean) {
                if (ListUtil.isLogin()) {
                    showDialog(bean);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, Contants.LoginCode);
                }
            }
        });
    }

    /**
     * Sets up section 1 from the _1 ids; its check-all opens category index 0, the same entry that
     * setGoodsCategory uses for its title and icon.
     */
    public void initCenter_fruts() {
        recycler_fruts = (RecyclerView) view.findViewById(R.id.recycler_gifts_1);
        recycler_fruts.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapterFruts = new HomeCenterGoodsAdapter(getActivity());
        recycler_fruts.setAdapter(adapterFruts);
        text_fruts = (TextView) view.findViewById(R.id.tv_title_1);
        iv_check_all_fruts = (ImageView) view.findViewById(R.id.iv_check_all_1);
        iv_image_1 = (ImageView) view.findViewById(R.id.iv_image_1);
        iv_check_all_fruts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 0 matches mList.get(0) in setGoodsCategory.
                presenter.goCate(0);
            }
        });

        adapterFruts.setOnItemClickListener(new OnItemClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onItemClick(View view, int position, BaseResultBean.DataListBean o) {
                presenter.goWareDetail(o);
            }
        });
        //加入购物车
        adapterFruts.setAddClickListener(new OnAddClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onAddClick(View v, int position, BaseResultBean.DataListBean bean) {
                if (ListUtil.isLogin()) {
                    showDialog(bean);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, Contants.LoginCode);
                }
            }
        });
    }

    /**
     * Sets up section 2 from the _2 ids, with check-all opening category index 1.
     */
    public void initCenter_vegetables() {
        recycler_vegetables = (RecyclerView) view.findViewById(R.id.recycler_gifts_2);
        recycler_vegetables.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapterVegetables = new HomeCenterGoodsAdapter(getActivity());
        recycler_vegetables.setAdapter(adapterVegetables);
        text_vegetables = (TextView) view.findViewById(R.id.tv_title_2);
        iv_image_2 = (ImageView) view.findViewById(R.id.iv_image_2);
        iv_check_all_vegetables = (ImageView) view.findViewById(R.id.iv_check_all_2);
        iv_check_all_vegetables.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 1 matches mList.get(1) in setGoodsCategory.
                presenter.goCate(1);
            }
        });

        adapterVegetables.setOnItemClickListener(new OnItemClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onItemClick(View view, int position, BaseResultBean.DataListBean o) {
                presenter.goWareDetail(o);
            }
        });
        //加入购物车
        adapterVegetables.setAddClickListener(new OnAddClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onAddClick(View v, int position, BaseResultBean.DataListBean bean) {
                if (ListUtil.isLogin()) {
                    showDialog(bean);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, Contants.LoginCode);
                }
            }
        });
    }

    /**
     * Sets up section 3 from the _3 ids, with check-all opening category index 2.
     */
    public void initCenter_snacks() {
        recycler_snacks = (RecyclerView) view.findViewById(R.id.recycler_gifts_3);
        recycler_snacks.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapterSnacks = new HomeCenterGoodsAdapter(getActivity());
        recycler_snacks.setAdapter(adapterSnacks);
        text_snacks = (TextView) view.findViewById(R.id.tv_title_3);
        iv_image_3 = (ImageView) view.findViewById(R.id.iv_image_3);
        iv_check_all_snacks = (ImageView) view.findViewById(R.id.iv_check_all_3);
        iv_check_all_snacks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 2 matches mList.get(2) in setGoodsCategory.
                presenter.goCate(2);
            }
        });

        adapterSnacks.setOnItemClickListener(new OnItemClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onItemClick(View view, int position, BaseResultBean.DataListBean o) {
                presenter.goWareDetail(o);
            }
        });
        //加入购物车
        adapterSnacks.setAddClickListener(new OnAddClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onAddClick(View v, int position, BaseResultBean.DataListBean bean) {
                if (ListUtil.isLogin()) {
                    showDialog(bean);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, Contants.LoginCode);
                }
            }
        });
    }

    /**
     * Sets up section 4 from the _4 ids, with check-all opening category index 3.
     */
    public void initCenter_seafood() {
        recycler_seafood = (RecyclerView) view.findViewById(R.id.recycler_gifts_4);
        recycler_seafood.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapterSeafood = new HomeCenterGoodsAdapter(getActivity());
        recycler_seafood.setAdapter(adapterSeafood);
        text_seafood = (TextView) view.findViewById(R.id.tv_title_4);
        iv_image_4 = (ImageView) view.findViewById(R.id.iv_image_4);
        iv_check_all_seafood = (ImageView) view.findViewById(R.id.iv_check_all_4);
        iv_check_all_seafood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 3 matches mList.get(3) in setGoodsCategory.
                presenter.goCate(3);
            }
        });

        adapterSeafood.setOnItemClickListener(new OnItemClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onItemClick(View view, int position, BaseResultBean.DataListBean o) {
                presenter.goWareDetail(o);
            }
        });
        //加入购物车
        adapterSeafood.setAddClickListener(new OnAddClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onAddClick(View v, int position, BaseResultBean.DataListBean bean) {
                if (ListUtil.isLogin()) {
                    showDialog(bean);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, Contants.LoginCode);
                }
            }
        });
    }

    /**
     * Sets up section 5 from the _5 ids, with check-all opening category index 4.
     */
    public void initCenter_drink() {
        recycler_drink = (RecyclerView) view.findViewById(R.id.recycler_gifts_5);
        recycler_drink.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapterDrink = new HomeCenterGoodsAdapter(getActivity());
        recycler_drink.setAdapter(adapterDrink);
        text_drink = (TextView) view.findViewById(R.id.tv_title_5);
        iv_image_5 = (ImageView) view.findViewById(R.id.iv_image_5);
        iv_check_all_drink = (ImageView) view.findViewById(R.id.iv_check_all_5);
        iv_check_all_drink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 4 matches mList.get(4) in setGoodsCategory.
                presenter.goCate(4);
            }
        });

        adapterDrink.setOnItemClickListener(new OnItemClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onItemClick(View view, int position, BaseResultBean.DataListBean o) {
                presenter.goWareDetail(o);
            }
        });
        //加入购物车
        adapterDrink.setAddClickListener(new OnAddClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onAddClick(View v, int position, BaseResultBean.DataListBean bean) {
                if (ListUtil.isLogin()) {
                    showDialog(bean);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, Contants.LoginCode);
                }
            }
        });
    }

    /**
     * Sets up section 6 from the _6 ids, with check-all opening category index 5.
     */
    public void initCenter_classics() {
        recycler_classics = (RecyclerView) view.findViewById(R.id.recycler_gifts_6);
        recycler_classics.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapterClassic = new HomeCenterGoodsAdapter(getActivity());
        recycler_classics.setAdapter(adapterClassic);
        text_classics = (TextView) view.findViewById(R.id.tv_title_6);
        iv_image_6 = (ImageView) view.findViewById(R.id.iv_image_6);
        iv_check_all_classics = (ImageView) view.findViewById(R.id.iv_check_all_6);
        iv_check_all_classics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 5 matches mList.get(5) in setGoodsCategory.
                presenter.goCate(5);
            }
        });

        adapterClassic.setOnItemClickListener(new OnItemClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onItemClick(View view, int position, BaseResultBean.DataListBean o) {
                presenter.goWareDetail(o);
            }
        });

        adapterClassic.setAddClickListener(new OnAddClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onAddClick(View v, int position, BaseResultBean.DataListBean bean) {
                if (ListUtil.isLogin()) {
                    showDialog(bean);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, Contants.LoginCode);
                }
            }
        });
    }

    /**
     * Sets up section 7 from the _7 ids, with check-all opening category index 6.
     */
    public void initCenter_Liang() {
        recycler_liang = (RecyclerView) view.findViewById(R.id.recycler_gifts_7);
        recycler_liang.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapterLiang = new HomeCenterGoodsAdapter(getActivity());
        recycler_liang.setAdapter(adapterLiang);
        text_liang = (TextView) view.findViewById(R.id.tv_title_7);
        iv_image_7 = (ImageView) view.findViewById(R.id.iv_image_7);
        iv_check_all_liang = (ImageView) view.findViewById(R.id.iv_check_all_7);
        iv_check_all_liang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 6 matches mList.get(6) in setGoodsCategory.
                presenter.goCate(6);
            }
        });

        adapterLiang.setOnItemClickListener(new OnItemClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onItemClick(View view, int position, BaseResultBean.DataListBean o) {
                presenter.goWareDetail(o);
            }
        });

        adapterLiang.setAddClickListener(new OnAddClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onAddClick(View v, int position, BaseResultBean.DataListBean bean) {
                if (ListUtil.isLogin()) {
                    showDialog(bean);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, Contants.LoginCode);
                }
            }
        });
    }

    /**
     * Sets up section 8 from the _8 ids, with check-all opening category index 7.
     */
    public void initCenter_tiao() {
        recycler_tiao = (RecyclerView) view.findViewById(R.id.recycler_gifts_8);
        recycler_tiao.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapterTiao = new HomeCenterGoodsAdapter(getActivity());
        recycler_tiao.setAdapter(adapterTiao);
        text_tiao = (TextView) view.findViewById(R.id.tv_title_8);
        iv_image_8 = (ImageView) view.findViewById(R.id.iv_image_8);
        iv_check_all_tiao = (ImageView) view.findViewById(R.id.iv_check_all_8);
        iv_check_all_tiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 7 matches mList.get(7) in setGoodsCategory.
                presenter.goCate(7);
            }
        });

        adapterTiao.setOnItemClickListener(new OnItemClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onItemClick(View view, int position, BaseResultBean.DataListBean o) {
                presenter.goWareDetail(o);
            }
        });

        adapterTiao.setAddClickListener(new OnAddClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onAddClick(View v, int position, BaseResultBean.DataListBean bean) {
                if (ListUtil.isLogin()) {
                    showDialog(bean);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, Contants.LoginCode);
                }
            }
        });
    }


    /**
     * Sets up section 9 from the _9 ids, with check-all opening category index 8.
     */
    public void initCenter_Live() {
        recycler_live = (RecyclerView) view.findViewById(R.id.recycler_gifts_9);
        recycler_live.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapterLive = new HomeCenterGoodsAdapter(getActivity());
        recycler_live.setAdapter(adapterLive);
        text_live = (TextView) view.findViewById(R.id.tv_title_9);
        iv_image_9 = (ImageView) view.findViewById(R.id.iv_image_9);
        iv_check_all_live = (ImageView) view.findViewById(R.id.iv_check_all_9);
        iv_check_all_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 8 matches mList.get(8) in setGoodsCategory.
                presenter.goCate(8);
            }
        });

        adapterLive.setOnItemClickListener(new OnItemClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onItemClick(View view, int position, BaseResultBean.DataListBean o) {
                presenter.goWareDetail(o);
            }
        });

        adapterLive.setAddClickListener(new OnAddClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onAddClick(View v, int position, BaseResultBean.DataListBean bean) {
                if (ListUtil.isLogin()) {
                    showDialog(bean);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, Contants.LoginCode);
                }
            }
        });
    }

    /**
     * Sets up section 10 from the _10 ids, with check-all opening category index 9, the last entry
     * in a ten-item category list.
     */
    public void initCenter_jin() {
        recycler_jinkou = (RecyclerView) view.findViewById(R.id.recycler_gifts_10);
        recycler_jinkou.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapterJinkou = new HomeCenterGoodsAdapter(getActivity());
        recycler_jinkou.setAdapter(adapterJinkou);
        text_jinkou = (TextView) view.findViewById(R.id.tv_title_10);
        iv_image_10 = (ImageView) view.findViewById(R.id.iv_image_10);
        iv_check_all_jinkou = (ImageView) view.findViewById(R.id.iv_check_all_10);
        iv_check_all_jinkou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 9 matches mList.get(9) in setGoodsCategory.
                presenter.goCate(9);
            }
        });

        adapterJinkou.setOnItemClickListener(new OnItemClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onItemClick(View view, int position, BaseResultBean.DataListBean o) {
                presenter.goWareDetail(o);
            }
        });

        adapterJinkou.setAddClickListener(new OnAddClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onAddClick(View v, int position, BaseResultBean.DataListBean bean) {
                if (ListUtil.isLogin()) {
                    showDialog(bean);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, Contants.LoginCode);
                }
            }
        });
    }

    /**
     * 头部
     */
    public void initHeader() {

        // The header is inflated without a parent and then added to the outer list, so all of its
        // widgets scroll with the feed.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_home_header, null, false);
        recyclerView.addHeaderView(view);

        recycler_category = (RecyclerView) view.findViewById(R.id.recycler_category);
        recycler_new_goods = (RecyclerView) view.findViewById(R.id.recycler_new_goods);
        banner = (BGABanner) view.findViewById(R.id.banner);

        tv_new_all = (TextView) view.findViewById(R.id.tv_new_all);
        tv_new_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.goAll();
            }
        });

        tv_all_gifts = (TextView) view.findViewById(R.id.tv_all_gifts);
        tv_all_gifts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.goAllGifts();
            }
        });


        // The search card and the search icon both go to presenter.goSearch.
        CardView card_view = (CardView) view.findViewById(R.id.card_view);
        card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.goSearch();
            }
        });


        categoryAdapter = new CategoryAdapter(getActivity());
        // The category strip scrolls horizontally; a tap passes the item position to
        // presenter.goCategory rather than calling goCate.
        recycler_category.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        recycler_category.setAdapter(categoryAdapter);

        categoryAdapter.setOnItemClickListener(new OnItemClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onItemClick(View view, int position, BaseResultBean.DataListBean o) {
                presenter.goCategory(position);
            }
        });

        // The banner adapter is attached before any data, so pages are filled as soon as
        // initBannerImage supplies banners.
        banner.setAdapter(adapter_banner_adv);


        // Horizontal strip of new goods; tv_new_all opens the full list through presenter.goAll.
        newGoodsAdapter = new NewGoodsAdapter(getActivity());
        recycler_new_goods.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        recycler_new_goods.setAdapter(newGoodsAdapter);

        newGoodsAdapter.setOnItemClickListener(new OnItemClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onItemClick(View view, int position, BaseResultBean.DataListBean o) {
                presenter.goWareDetail(o);
            }
        });

        newGoodsAdapter.setAddClickListener(new OnAddClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onAddClick(View v, int position, BaseResultBean.DataListBean bean) {
                if (ListUtil.isLogin()) {
                    showDialog(bean);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, Contants.LoginCode);
                }
            }
        });

    }


    public static Fragment newInstance() {

        return new HomeFragment();
    }


    /**
     * Lets the presenter show a short message through the base fragment's toast.
     */
    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    /**
     * Click handler for the search icon and both address labels; any other view id falls through
     * and does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                presenter.goSearch();
                break;
            case R.id.tv_address_1:
                goCity();
                break;
            case R.id.tv_address_2:
                goCity();
                break;
        }
    }


    /**
     * The picker's result is handled in onActivityResult only when it returns
     * Contants.CODE_REFRESH.
     */
    public void goCity() {
        startActivityForResult(new Intent(getActivity(), SearchCityActivity.class), Contants.REQUSET_DEFAULT_CODE);
    }

    @Override
    public void setGoodsCategory(ArrayList<BaseResultBean.DataListBean> mList) {
        // Section titles and icons change only for a list of exactly ten entries; any other size
        // still reaches the category strip below.
        this.categoryList = mList;

        if (!ListUtil.isEmpty(mList)) {
            // For example, a nine-entry list skips this block, so the section titles and icons
            // keep their earlier values.
            if (mList.size() == 10) {

                text_fruts.setText(mList.get(0).getChvSeoTitle());
                text_vegetables.setText(mList.get(1).getChvSeoTitle());
                text_snacks.setText(mList.get(2).getChvSeoTitle());
                text_seafood.setText(mList.get(3).getChvSeoTitle());
                text_drink.setText(mList.get(4).getChvSeoTitle());
                text_classics.setText(mList.get(5).getChvSeoTitle());
                text_liang.setText(mList.get(6).getChvSeoTitle());
                text_tiao.setText(mList.get(7).getChvSeoTitle());
                text_live.setText(mList.get(8).getChvSeoTitle());
                text_jinkou.setText(mList.get(9).getChvSeoTitle());


                //图标
                GlideUtil.showSquarePhoto1(getActivity(), mList.get(0).getChvAppHeadImg(),iv_image_1);
                GlideUtil.showSquarePhoto1(getActivity(), mList.get(1).getChvAppHeadImg(),iv_image_2);
                GlideUtil.showSquarePhoto1(getActivity(), mList.get(2).getChvAppHeadImg(),iv_image_3);
                GlideUtil.showSquarePhoto1(getActivity(), mList.get(3).getChvAppHeadImg(),iv_image_4);
                GlideUtil.showSquarePhoto1(getActivity(), mList.get(4).getChvAppHeadImg(),iv_image_5);
                GlideUtil.showSquarePhoto1(getActivity(), mList.get(5).getChvAppHeadImg(),iv_image_6);
                GlideUtil.showSquarePhoto1(getActivity(), mList.get(6).getChvAppHeadImg(),iv_image_7);
                GlideUtil.showSquarePhoto1(getActivity(), mList.get(7).getChvAppHeadImg(),iv_image_8);
                GlideUtil.showSquarePhoto1(getActivity(), mList.get(8).getChvAppHeadImg(),iv_image_9);
                GlideUtil.showSquarePhoto1(getActivity(), mList.get(9).getChvAppHeadImg(),iv_image_10);


            }
        }

        // The strip is refreshed on every call, whatever the list size.
        categoryAdapter.refresh(mList);
    }

    @Override
    public void initBannerImage(ArrayList<BaseResultBean.DataListBean> banners) {
        // Gives the banner its page models, each later cast to DataListBean by adapter_banner_adv.
        banner.setData(banners, null);
    }

    @Override
    public void setNewGoodsList(ArrayList<BaseResultBean.DataListBean> mList) {
        // Each setter below replaces the contents of exactly one adapter.
        newGoodsAdapter.refersh(mList);
    }

    @Override
    public void setGiftsList(ArrayList<BaseResultBean.DataListBean> mList) {
        adapterGifts.refersh(mList);
    }

    @Override
    public void setFrutsList(ArrayList<BaseResultBean.DataListBean> mList) {
        adapterFruts.refersh(mList);
    }

    @Override
    public void setVegetablesList(ArrayList<BaseResultBean.DataListBean> mList) {
        adapterVegetables.refersh(mList);
    }

    @Override
    public void setSnacksList(ArrayList<BaseResultBean.DataListBean> mList) {
        adapterSnacks.refersh(mList);
    }

    @Override
    public void setSeafoodList(ArrayList<BaseResultBean.DataListBean> mList) {
        adapterSeafood.refersh(mList);
    }

    @Override
    public void setDrinkList(ArrayList<BaseResultBean.DataListBean> mList) {
        adapterDrink.refersh(mList);
    }

    @Override
    public void setClassicList(ArrayList<BaseResultBean.DataListBean> mList) {
        adapterClassic.refersh(mList);
    }


    @Override
    public void setLiangList(ArrayList<BaseResultBean.DataListBean> mList) {
        adapterLiang.refersh(mList);
    }

    @Override
    public void setTiaoList(ArrayList<BaseResultBean.DataListBean> mList) {
        adapterTiao.refersh(mList);
    }

    @Override
    public void setLiveList(ArrayList<BaseResultBean.DataListBean> mList) {
        adapterLive.refersh(mList);
    }

    @Override
    public void setJinList(ArrayList<BaseResultBean.DataListBean> mList) {
        adapterJinkou.refersh(mList);
    }




    @Override
    public void showDefalut() {
        showTipDialog("您所在的地区尚未开通");
    }

    @Override
    public void setListData(ArrayList<BaseResultBean.DataListBean> mList) {
        // Replaces the data of the main feed under the header.
        adapter.refresh(mList);
    }


    @Override
    public void setLoadMoreEnable(boolean visible) {
        // Turns load-more on or off, so the presenter can stop paging once it has no more items.
        recyclerView.setLoadingMoreEnabled(visible);
    }

    @Override
    public void refreshorLoadMoreComplete(boolean isFresh) {
        // true ends the pull-to-refresh spinner, false ends the load-more spinner.
        if (isFresh) {
            recyclerView.refreshComplete();
        } else {
            recyclerView.loadMoreComplete();
        }
    }

    /**
     * Opens the quantity dialog only for goods in stock and sends the chosen quantity to
     * presenter.addShopCar.
     */
    public void showDialog(BaseResultBean.DataListBean bean) {
        // The store count arrives as a string, for example "3" opens the dialog and "0" shows the
        // out-of-stock toast; a value that is not a plain integer makes parseInt throw
        // NumberFormatException.
        if(Integer.parseInt(bean.getIntStoreCount())>0){
            WareBuyDialog wareBuyDialog = new WareBuyDialog(getActivity(),bean);
            wareBuyDialog.show();
            // The listener is attached right after show and receives the chosen quantity as a
            // string.
            wareBuyDialog.setListener(new WareBuyDialog.OnConfirmListener() {
                @Override
                public void onSelectNum(String saveNum) {
                    //加入购物车
                    presenter.addShopCar(bean,saveNum);
                }
            });
        }else{
            toast("库存不足");
        }
    }

    /**
     * Requests coarse and fine location together; the answer comes back through
     * onRequestPermissionsResult, which passes it to this same helper.
     */
    private void checkPermission() {
        if (helper == null) {
            helper = new PermissionHelper(getActivity());
        }
        helper.requestPermissions(new PermissionHelper.PermissionListener() {
            @Override
            public void doAfterGrand(String... permission) {
                // With permission granted, a disabled location service leads to showTipsDialog
                // instead of starting the client.
                if (LocationInfo.isLocationEnabled(getActivity())) {
                    initMyLocation();
                } else {
                    showTipsDialog("位置服务", "请开启位置服务获取定位");
                }
            }

            @Override
            public void doAfterDenied(String... permission) {
                // A denied permission goes straight to the default-city dialog.
                showTipDialog("缺少定位权限");
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);


    }

    private void initMyLocation() {
        // Each call creates a new client and registers the shared listener with it. A client from
        // an earlier call is stopped first, so only one is ever running.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mLocationClient = new LocationClient(getActivity());     //声明LocationClient类
        mLocationClient.registerLocationListener(location);    //注册监听函数

        LocationClientOption option = new LocationClientOption();

        // High-accuracy mode lets the client use GPS as well as network positioning.
        option.setLocationMode(LocationMode.Hight_Accuracy);

        // Coordinates in the result are reported in this coordinate type, which MyLocation reads
        // but does not convert.
        option.setCoorType("bd09ll");

        // A 1000 ms scan interval would repeat results, but MyLocation stops the client on the
        // first non-null one, so each start yields one fix.
        option.setScanSpan(1000);

        option.setOpenGps(true);

        // Address details are requested so that getCity has a value in MyLocation.
        option.setIsNeedAddress(true);

        option.setLocationNotify(true);

        option.setIgnoreKillProcess(false);

        option.SetIgnoreCacheException(false);

        // 5 * 60 * 1000 = 300000 ms, so cached Wi-Fi data up to five minutes old may be used.
        option.setWifiCacheTimeOut(5 * 60 * 1000);

        option.setEnableSimulateGps(false);

        mLocationClient.setLocOption(option);

        // Results arrive in the shared MyLocation listener registered above.
        mLocationClient.start();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // A client still waiting for its first fix stops with the screen.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results are routed to the helper, so doAfterGrand or doAfterDenied in
        // checkPermission run from here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper is also created here if null, so the call works even when checkPermission has
        // not run on this instance.
        if (helper == null) {
            helper = new PermissionHelper(getActivity());
        }
        helper.handleRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The city picker signals a change with CODE_REFRESH: the feed is reloaded, both labels
        // take AppConfig.Name and other listeners are told through an addressChange broadcast.
        if (Contants.REQUSET_DEFAULT_CODE == requestCode && resultCode == Contants.CODE_REFRESH) {
            //地址变更
            presenter.getDataListHasAddress();
            tvAddress1.setText(AppConfig.Name);
            tvAddress2.setText(AppConfig.Name);
            ListenerManager.getInstance().sendBroadCast("addressChange");

        }

        // 3000 is the request code that showTipsDialog uses for the system location settings; on
        // return the service is checked again and locating restarts if it is now on.
        if (requestCode == 3000) {
            if (LocationInfo.isLocationEnabled(getActivity())) {
                initMyLocation();
            } else {
                showTipDialog("位置服务未开启");
            }
        }
    }

    /**
     * Non-cancelable fallback dialog: cancel only closes it, while confirm writes the fixed
     * default city to both labels and asks the presenter for that city's code.
     */
    public void showTipDialog(String title) {
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage("默认为您展示郑州市的数据，是否同意？")
                .setCancelable(false)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvAddress1.setText("郑州市");
                        tvAddress2.setText("郑州市");
                        presenter.getCityCode("郑州市");

                    }
                })
                .show();
    }

    /**
     * Non-cancelable prompt to turn on location: confirm opens the system settings with request
     * code 3000, while cancel chains to the default-city dialog.
     */
    public void showTipsDialog(String title, String msg) {
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showTipDialog("位置服务未开启");
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 3000);
                    }
                }).show();

    }

    /**
     * Receives results from whichever client initMyLocation last created, through the
     * mLocationClient field.
     */
    private class MyLocation extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果

            if (location != null) {
                // Stopping on the first non-null result turns the periodic client into a one-shot
                // lookup; a null result is ignored and the client keeps running.
                mLocationClient.stop();

                String coorType = location.getCoorType();
                //获取定位类型、定位错误返回码
                int errorCode = location.getLocType();

                // Network, offline and GPS fixes count as success; every other location type opens
                // the default-city dialog.
                if (errorCode == BDLocation.TypeNetWorkLocation || errorCode == BDLocation.TypeOffLineLocation || errorCode == BDLocation.TypeGpsLocation) { //161表示网络定位结果 66表示离线定位结果 61表示GPS定位结果

                    //获取纬度信息
                    double latitude = location.getLatitude();
                    //获取经度信息
                    double longitude = location.getLongitude();

                    // The located city goes to both labels and then to the presenter, the same
                    // path the default-city dialog takes.
                    tvAddress1.setText(location.getCity());
                    tvAddress2.setText(location.getCity());

                    //请求接口
                    presenter.getCityCode(location.getCity());


                } else {
                    //定位失败，弹出提示框，提示用户检查网络情况与位置权限
                    showTipDialog("定位失败,请检查网络情况与位置权限");

                }
            }
        }

    }


    /**
     * banner高度：屏幕宽度减去两侧边距后按 2.4 的宽高比计算
     */
    public double getAndroiodScreenProperty() {

        // Reads the full display metrics to get the screen width in pixels.
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        // For example, a 1080 px wide screen where dp2px(24) is 72 gives (1080 - 72) / 2.4 = 420
        // px, which the banner adapter truncates to an int.
        return (dm.widthPixels - AppUtil.dp2px(getActivity(), 24)) / 2.4;
    }


}
