/*
 * Shows one product's detail screen: a two-column grid of related goods whose single header view
 * holds the banner, the price block, a comment section and the detail images, with a tab bar on
 * top and a buy bar below. The presenter reads the launching intent, and results reach the screen
 * through setResult and setSuppostList. setResult stores the item that the buy, cart and share
 * buttons need. Layout listeners measure the section heights, and onScrolled keeps a running
 * scroll total; together these decide which tab is highlighted and how far a tab click scrolls.
 * Buying opens WareBuyDialog after a stock check, and a ListenerManager registration lets a
 * "detail" notice reload the data until onDestroy unregisters it.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.badgeview.BGABadgeTextView;
import cn.bingoogolapple.bgabanner.BGABanner;

import com.gyf.barlibrary.ImmersionBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.alrezo.market.freshmarket.AppConfig;
import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.adapter.BigImageAdapter;
import com.alrezo.market.freshmarket.ui.adapter.GoodsCommentAdapter;
import com.alrezo.market.freshmarket.ui.adapter.WareSupportGoodsAdapter;
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.listener.OnItemClickListener;
import com.alrezo.market.freshmarket.ui.present.WareDetailPresent;
import com.alrezo.market.freshmarket.ui.view.WareDetailView;
import com.alrezo.market.freshmarket.ui.widget.WareBuyDialog;
import com.alrezo.market.freshmarket.util.AppUtil;
import com.alrezo.market.freshmarket.util.Contants;
import com.alrezo.market.freshmarket.util.DecimalUtil;
import com.alrezo.market.freshmarket.util.GlideUtil;
import com.alrezo.market.freshmarket.util.IListener;
import com.alrezo.market.freshmarket.util.ListenerManager;
import com.alrezo.market.freshmarket.util.ShareUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

import java.util.ArrayList;

/**
 * Serves as the presenter's view, as the click handler for the bottom bar and back button, and as
 * a ListenerManager listener.
 */
public class WareDetailActivity extends BaseActivity<WareDetailPresent> implements WareDetailView, View.OnClickListener, IListener {


    /**
     * Fills the detail-image list inside the header with the item's content images.
     */
    BigImageAdapter bigImageAdapter;
    GoodsCommentAdapter commentAdapter;
    /**
     * Main adapter of the outer grid, which lists related goods below the header.
     */
    WareSupportGoodsAdapter adapter;
    /**
     * Comment-section views, looked up inside the inflated header by initComment.
     */
    TextView tv_comment,tv_check_all,tv_new_comment,tv_all_comment,tv_pic_comment,tv_append_comment;
    /**
     * The cart badge button is looked up by id instead of being bound, then routed to onClick.
     */
    BGABadgeTextView tvCar;

    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_add_car)
    TextView tvAddCar;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    /**
     * The one header view added to the grid; initComment and initDetail search inside it, so
     * initHeader must run before them.
     */
    View view;

    /**
     * Spacer that initTab sizes to the status bar height.
     */
    @BindView(R.id.rc_frame)
    View rc_frame;
    @BindView(R.id.tv_ware)
    TextView tvWare;
    @BindView(R.id.tv_support)
    TextView tvSupport;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_detail)
    TextView tvDetail;


    @BindView(R.id.view_line_1)
    View viewLine1;
    @BindView(R.id.view_line_2)
    View viewLine2;
    @BindView(R.id.view_line_3)
    View viewLine3;
    @BindView(R.id.view_line_4)
    View viewLine4;


    /**
     * Header views, which stay null until initHeader has inflated the header.
     */
    BGABanner banner;
    RecyclerView recycler_detailImage,recycler_comment;
    TextView tv_goods_name, tv_goods_label, tv_goods_price, tv_goods_unit, tv_orgin_price, tv_spec, tv_sale_num, tv_total_num;
    TextView tv_trans_money,tv_mind;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tool_bar)
    LinearLayout tool_bar;
    LinearLayout ll_header,ll_detail,ll_comment;

    @Override
    protected WareDetailPresent getPresenter() {
        return new WareDetailPresent(this);
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        // The intent goes to the presenter first, before any view is wired.
        presenter.getIntent(getIntent());
        // Paired with the unregister in onDestroy; while registered, notifyAllActivity can reload
        // this screen.
        ListenerManager.getInstance().registerListtener(this);
        iv_back.setOnClickListener(this);
        initTab();
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        // Two columns for the related goods below the header.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new WareSupportGoodsAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // dy is added to scroll_height, which initTab seeds with the toolbar plus status
                // bar height; every test below compares this total with the measured section
                // heights.
                scroll_height =scroll_height+dy;

                // Clears every tab and underline so that exactly one pair is set below.
                tvWare.setSelected(false);
                tvSupport.setSelected(false);
                tvComment.setSelected(false);
                tvDetail.setSelected(false);
                viewLine1.setVisibility(View.INVISIBLE);
                viewLine2.setVisibility(View.INVISIBLE);
                viewLine3.setVisibility(View.INVISIBLE);
                viewLine4.setVisibility(View.INVISIBLE);
                 // Example with header 800, comment 400 and detail 1200 px: a total of 600 selects
                 // ware, 1000 comment, 1500 detail, and 2500 support.
                 if (scroll_height >= 0 && scroll_height <= header_height) {
                     tvWare.setSelected(true);
                     viewLine1.setVisibility(View.VISIBLE);
                } else if (scroll_height < header_height + comment_height) {
                     tvComment.setSelected(true);
                     viewLine2.setVisibility(View.VISIBLE);
                } else if (scroll_height < header_height + comment_height + detail_height) {
                     tvDetail.setSelected(true);
                     viewLine3.setVisibility(View.VISIBLE);
                } else {
                     tvSupport.setSelected(true);
                     viewLine4.setVisibility(View.VISIBLE);
                }

                // Below 160 dp of total scroll, the status bar and toolbar stay transparent with
                // white labels. Past that they switch to the opaque color with dark labels, and
                // the selected tab stays yellow.
                if(scroll_height< AppUtil.dp2px(WareDetailActivity.this,160)){
                    ImmersionBar.with(WareDetailActivity.this)
                            .statusBarColor(R.color.colorWTranssparent)
                            .statusBarDarkFont(true, 0.2f)
                            .init();
                    tool_bar.setBackgroundResource(R.color.colorWTranssparent);
                    tvWare.setTextColor(getResources().getColor(R.color.text_yellow));
                    tvSupport.setTextColor(getResources().getColor(R.color.white));
                    tvComment.setTextColor(getResources().getColor(R.color.white));
                    tvDetail.setTextColor(getResources().getColor(R.color.white));
                }else{
                    ImmersionBar.with(WareDetailActivity.this)
                            .statusBarColor(R.color.text_ededed)
                            .statusBarDarkFont(true, 0.2f)
                            .init();
                    tool_bar.setBackgroundResource(R.color.text_ededed);
                    tool_bar.setAlpha(1);
                    // Only one tab is selected at this point, so exactly one of these four blocks
                    // runs.
                    if(tvWare.isSelected()){
                        tvWare.setTextColor(getResources().getColor(R.color.text_yellow));
                        tvSupport.setTextColor(getResources().getColor(R.color.black_3));
                        tvDetail.setTextColor(getResources().getColor(R.color.black_3));
                        tvComment.setTextColor(getResources().getColor(R.color.black_3));
                    }
                    if(tvSupport.isSelected()){
                        tvSupport.setTextColor(getResources().getColor(R.color.text_yellow));
                        tvWare.setTextColor(getResources().getColor(R.color.black_3));
                        tvDetail.setTextColor(getResources().getColor(R.color.black_3));
                        tvComment.setTextColor(getResources().getColor(R.color.black_3));
                    }
                    if(tvDetail.isSelected()){
                        tvDetail.setTextColor(getResources().getColor(R.color.text_yellow));
                        tvSupport.setTextColor(getResources().getColor(R.color.black_3));
                        tvWare.setTextColor(getResources().getColor(R.color.black_3));
                        tvComment.setTextColor(getResources().getColor(R.color.black_3));
                    }
                    if(tvComment.isSelected()){
                        tvComment.setTextColor(getResources().getColor(R.color.text_yellow));
                        tvSupport.setTextColor(getResources().getColor(R.color.black_3));
                        tvDetail.setTextColor(getResources().getColor(R.color.black_3));
                        tvWare.setTextColor(getResources().getColor(R.color.black_3));
                    }
                }
            }
        });

        // Tapping a related item asks the presenter to open its detail.
        adapter.setOnItemClickListener(new OnItemClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onItemClick(View v, int position, BaseResultBean.DataListBean dataListBean) {
                presenter.goWareDetail(dataListBean);
            }
        });

        // The buy button on a related item opens the buy dialog for that item, not for the current
        // product, with isAdd false.
        adapter.setBuyClickListener(new WareSupportGoodsAdapter.OnBuyClickListener() {
            @Override
            public void onBuy(BaseResultBean.DataListBean bean) {
                showDialog(bean,false);
            }
        });
        // The header is built before the click wiring below, because tv_goods_name only exists
        // once initHeader has run.
        initHeader();
        initComment();
        initDetail();
        tvAddCar.setOnClickListener(this);
        tvBuy.setOnClickListener(this);
        tvCar = (BGABadgeTextView) findViewById(R.id.tv_car);
        tvCar.setOnClickListener(this);

        tvHome.setOnClickListener(this);
        tv_goods_name.setOnClickListener(this);
        tvMessage.setOnClickListener(this);
    }

    /**
     * 设置头部布局
     */
    BaseResultBean.DataListBean bean;
    public void initHeader() {

        // Inflated without a parent so that it can be handed to addHeaderView.
        view = LayoutInflater.from(this).inflate(R.layout.ware_header_layout, null,false);
        recyclerView.addHeaderView(view);
        ll_header= (LinearLayout) view.findViewById(R.id.ll_header);
        // This listener stays attached, so header_height follows every relayout of the header
        // section.
        ll_header.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                header_height = v.getHeight();
            }
        });
        ((TextView) view.findViewById(R.id.tv_check_all)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check-all link inside the header opens the presenter's buy bill screen.
                presenter.goBuyBill();
            }
        });
       banner = (BGABanner) view.findViewById(R.id.banner);
       tv_goods_name = (TextView) view.findViewById(R.id.tv_goods_name);
       tv_goods_label = (TextView) view.findViewById(R.id.tv_goods_label);
       tv_spec = (TextView) view.findViewById(R.id.tv_spec);
       tv_goods_price = (TextView) view.findViewById(R.id.tv_goods_price);
       tv_goods_unit = (TextView) view.findViewById(R.id.tv_goods_unit);
       tv_orgin_price = (TextView) view.findViewById(R.id.tv_orgin_price);
       tv_trans_money = (TextView) view.findViewById(R.id.tv_trans_money);
       tv_total_num = (TextView) view.findViewById(R.id.tv_total_num);
       tv_sale_num = (TextView) view.findViewById(R.id.tv_sale_num);
       tv_mind =  (TextView) view.findViewById(R.id.tv_mind);
    }

    /**
     * 评论
     */
    public void initComment() {
        // This listener removes itself on its first call, so comment_height keeps the first
        // measured height and later size changes are not seen.
        ll_comment= (LinearLayout) view.findViewById(R.id.ll_comment);
        ll_comment.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                v.removeOnLayoutChangeListener(this);
                comment_height = v.getHeight();
            }
        });
        recycler_comment = (RecyclerView) view.findViewById(R.id.recycler_view_1);
        recycler_comment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        commentAdapter = new GoodsCommentAdapter(this);
        recycler_comment.setAdapter(commentAdapter);
        tv_check_all = (TextView) view.findViewById(R.id.tv_check_all_1);
        tv_comment = (TextView) view.findViewById(R.id.tv_comment);

        tv_all_comment = (TextView) view.findViewById(R.id.tv_all_comment);
        tv_new_comment = (TextView) view.findViewById(R.id.tv_new_comment);
        tv_pic_comment = (TextView) view.findViewById(R.id.tv_pic_comment);
        tv_append_comment = (TextView) view.findViewById(R.id.tv_append_comment);
        tv_check_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * 初始化商品详情
     */
    public void initDetail() {
        ll_detail = (LinearLayout) view.findViewById(R.id.ll_detail);
        // Found through the header view rather than the activity, so it resolves to the header's
        // own list even though the outer grid is bound to the same id.
        recycler_detailImage = (RecyclerView) view.findViewById(R.id.recycler_view);
        recycler_detailImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        bigImageAdapter = new BigImageAdapter(this);
        recycler_detailImage.setAdapter(bigImageAdapter);
        // Unlike the comment listener, this one stays attached, so detail_height is updated on
        // each relayout of the detail section.
        ll_detail.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                detail_height=v.getHeight();
            }
        });
    }

    /**
     * Section heights in pixels. They are zero until the first layout, so a tab click before then
     * scrolls with zero offsets.
     */
    int header_height, comment_height, detail_height;

    /**
     * Running vertical scroll total, compared against the section heights above.
     */
    private int scroll_height;
    int tab_height;

    /**
     * 初始化顶部Tab
     */
    public void initTab() {
        // Makes the spacer exactly as tall as the status bar.
        rc_frame.getLayoutParams().height= AppUtil.getStatusHeight();
        tvWare.setOnClickListener(listener);
        tvComment.setOnClickListener(listener);
        tvDetail.setOnClickListener(listener);
        tvSupport.setOnClickListener(listener);

        // Measured once. Seeding scroll_height with the toolbar plus status bar height offsets
        // every later comparison by the height of the bars.
        tool_bar.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                v.removeOnLayoutChangeListener(this);
                tab_height = v.getHeight();
                scroll_height = tab_height+AppUtil.getStatusHeight();
            }
        });
    }

    @Override
    public void setResult(BaseResultBean.DataListBean bean) {
        // Stored for the buy, cart and share buttons, which do nothing while it is null.
        this.bean = bean;
        tv_goods_name.setText(bean.getChvKeywords());
        tv_goods_label.setText(bean.getChvDescription());
        tv_spec.setText("规格："+bean.getChvSpec());

        // Both prices are formatted by DecimalUtil.double2 and prefixed with Contants.RMB.
        tv_goods_price.setText(Contants.RMB + DecimalUtil.double2(bean.getmonSalePrice()));
        tv_goods_unit.setText("/" +bean.getChvUnit());
        tv_orgin_price.setText(Contants.RMB + DecimalUtil.double2(bean.getmonMarketPrice()));
        //中间划线
        tv_orgin_price.getPaint().setFlags(tv_orgin_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_sale_num.setText("销量：" + bean.getIntSaleCount());
        tv_total_num.setText("库存：" + bean.getIntStoreCount());
        // The adapter is set before setData; fillBannerItem casts each entry of getImgs to String.
        banner.setAdapter(adapter_banner_adv);
        banner.setData(bean.getImgs(), null);
        bigImageAdapter.setList(bean.getChvContent());
    }

    @Override
    public void setSuppostList(ArrayList<BaseResultBean.DataListBean> list) {
        // Replaces the related goods shown in the grid.
        adapter.refresh(list);
    }

    //点击监听
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_comment:
                    // The extra 10 px clears the header test, which uses <=. With a header of 800
                    // and a total of 300, the scroll is 510 and the total becomes 810, which
                    // selects comment; without the extra pixels, 800 would still select ware.
                    recyclerView.scrollBy(0, header_height-scroll_height+10);
                    break;
                case R.id.tv_detail:
                    // Lands exactly on header plus comment. onScrolled tests the comment range
                    // with <, so this total falls into detail.
                    recyclerView.scrollBy(0, header_height+comment_height-scroll_height);
                    break;
                case R.id.tv_support:
                    // Lands on the end of the detail section, which is past every < test, so
                    // support is selected.
                    recyclerView.scrollBy(0, header_height + comment_height + detail_height-scroll_height);
                    break;
                case R.id.tv_ware:
                    // Scrolls back by the whole running total, and does nothing when the total is
                    // zero or less.
                    if(scroll_height>0) {
                        recyclerView.scrollBy(0, -scroll_height);
                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_add_car:
                // Cart and buy both need the loaded item. Cart opens the dialog with isAdd true,
                // buy with false.
                if(bean==null)return;
                showDialog(bean,true);
                break;
            case R.id.tv_buy:
                if(bean==null)return;
                showDialog(bean,false);
                break;
            case R.id.tv_home:
                // Home and the cart badge both leave through presenter.goMain, each with a
                // different index argument.
                presenter.goMain(0);
                break;
            case R.id.tv_car:
                presenter.goMain(2);
                break;
            case R.id.tv_goods_name:
                if(bean==null)return;
                // Shares a product page address ending in the item's getChvMd5 value, together
                // with its keywords, description and main image.
                ShareUtil.getInstance().share(this,umShareListener,
                        "http://www.freshshop.example/Community/Detail.aspx?pid=" + bean.getChvMd5(),bean.getChvKeywords(),bean.getChvDescription(),bean.getChvMainImageUrl());
                break;
            case R.id.tv_message://消息
                // The customer service chat needs a non-empty AppConfig.RyToken; without one, a
                // login toast shows and no chat opens.
                if (TextUtils.isEmpty(AppConfig.RyToken)) {
                    toast("请登录");
                    return;
                }
                // Builds the service info with a fixed nickname, then opens the RongIM customer
                // service chat.
                CSCustomServiceInfo info = new CSCustomServiceInfo.Builder()
                        .nickName("融云")
                        .build();

                RongIM.getInstance().startCustomerServiceChat(this,"YOUR_CUSTOMER_SERVICE_ID","在线客服",info);
                break;
        }
    }

    /**
     * 购买
     */
    public void showDialog(BaseResultBean.DataListBean dataListBean,boolean isAdd) {
        // Store count arrives as a string and is parsed here. An empty count, or a count of zero or
        // less, stops with a toast before any dialog appears.
        if (TextUtils.isEmpty(dataListBean.getIntStoreCount()) || Integer.parseInt(dataListBean.getIntStoreCount()) <= 0) {
            toast("库存不足");
            return;
        }
        // The dialog is shown before its listener is set; the chosen quantity arrives as a string
        // in onSelectNum.
        WareBuyDialog dialog=new WareBuyDialog(this,dataListBean);
        dialog.show();
        dialog.setListener(new WareBuyDialog.OnConfirmListener() {
            @Override
            public void onSelectNum(String num) {
                // isAdd picks the path: the cart path gives the presenter only the quantity, while
                // buying passes the item, its sale price, its product id and the quantity.
                if (isAdd) {
                    presenter.addShopCar(num);
                } else {
                    presenter.goBuy(dataListBean, dataListBean.getmonSalePrice(), dataListBean.getIntProductID(), num);
                }
            }
        });
    }


    @Override
    public void ToastMessage(String message) {
        // Lets the presenter show its messages through the base toast.
        toast(message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ware_detail_layout;
    }

    /**
     * Each banner entry is a String image address, which GlideUtil loads into the item view as a
     * square photo.
     */
    BGABanner.Adapter adapter_banner_adv = new BGABanner.Adapter() {
        @Override
        public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
            String data = (String) model;
            GlideUtil.showSquarePhoto(WareDetailActivity.this, data, (ImageView) itemView);
        }
    };

    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the registration made in initViews, so no more reload notices reach this activity.
        ListenerManager.getInstance().unRegisterListener(this);
    }

    @Override
    public void notifyAllActivity(String type) {
        // Only the "detail" notice reloads; it asks the presenter to fetch the item detail and the
        // related goods again.
        if (type.equals("detail")) {
            presenter.detail();
            presenter.getSuppostGoods();
        }
    }
}
