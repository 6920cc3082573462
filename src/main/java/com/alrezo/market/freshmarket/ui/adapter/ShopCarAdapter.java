/*
 * Drives a shopping-cart list in which each row shows one cart item with its selection mark,
 * image, name, spec, price and quantity. Selection is kept as cart ids in chooseStringList rather
 * than as positions, so it carries across refersh and deletion. The selected total, the select-all
 * state and the goods count are recomputed from that list and pushed to an OnChildClickListener.
 * Add, subtract and taps on the number do not change quantities themselves; they ask the listener
 * to edit, and the owner reports the result back through setEditResult. A listener must be set
 * before rows are tapped or refersh, setSelectAll, setDeleteResult or setEditResult runs, since
 * each of them calls it.
 */
package com.alrezo.market.freshmarket.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.util.DecimalUtil;
import com.alrezo.market.freshmarket.util.GlideUtil;
import com.alrezo.market.freshmarket.util.ListUtil;

import java.util.ArrayList;

public class ShopCarAdapter extends RecyclerView.Adapter<ShopCarAdapter.ViewHolder> {
    Context context;
    /**
     * refersh replaces this reference with the caller's list object, so setDeleteResult removes
     * rows from that same object.
     */
    ArrayList<BaseResultBean.DataListBean.GoodsListBean> dataList = new ArrayList<>();
    public ShopCarAdapter(Context context) {
        this.context = context;
    }

    /**
     * Holds the cart ids of the selected rows. The row toggle adds an id only when it is absent.
     */
    ArrayList<String> chooseStringList = new ArrayList<>();

    /**
     * Holds the last select-all state set by a row toggle, setSelectAll or setDeleteResult;
     * refersh reports the state to the listener without storing it here.
     */
    boolean isSelectAll = false;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shop_car_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final BaseResultBean.DataListBean.GoodsListBean goodsListBean = dataList.get(position);

        // The mark is restored from the id list on every bind, because a recycled holder keeps the
        // selected state of the row it showed before.
        if (chooseStringList.contains(goodsListBean.getIntShoppingCartID())) {
            holder.ivChoose.setSelected(true);
        } else {
            holder.ivChoose.setSelected(false);
        }
        // State "0" marks the item as off-shelf. The title is escaped with htmlEncode so its own
        // characters cannot be read as markup, and a red suffix follows it.
        if(goodsListBean.getIntState().equals("0")){
            String html = "<font color='#333333' size='15'>"+TextUtils.htmlEncode(goodsListBean.getChvTitle())+"</font><font color='#F14A45' size='15'>(下架)</font>";

            holder.tvGoodsName.setText(Html.fromHtml(html));
        }else{
            holder.tvGoodsName.setText(goodsListBean.getChvTitle());
        }
        GlideUtil.showSquarePhoto(context,goodsListBean.getChvMainImageUrl(),holder.ivImage);
        holder.tvGoodsType.setText("已选："+goodsListBean.getChvSpec());
        holder.tvGoodsPrice.setText(DecimalUtil.double2(goodsListBean.getMonSalePrice()));
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current quantity is read back from the number view, so that view must hold a
                // plain integer. The tap only asks the listener for num+1; the shown number
                // changes once setEditResult runs. Example: with 3 shown and a store count of 5,
                // edit receives "4"; with 5 shown, a toast appears instead.
                int num = Integer.parseInt(holder.tvGoodsNum.getText().toString().trim());
                if(num>=Integer.parseInt(goodsListBean.getIntStoreCount())){
                    Toast.makeText(context, "已经达到库存上限啦", Toast.LENGTH_SHORT).show();
                }else {
                    listener.edit(goodsListBean.getIntShoppingCartID(), goodsListBean.getIntProductID(), num + 1 + "", position);
                }
            }
        });
        holder.ivSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = Integer.parseInt(holder.tvGoodsNum.getText().toString().trim());
                // Quantities stop at 1. From 2 the listener is asked for "1"; from 1 only a toast
                // appears.
                if(num<=1){
                    Toast.makeText(context, "已经减至最低啦", Toast.LENGTH_SHORT).show();
                }else{
                    listener.edit(goodsListBean.getIntShoppingCartID(), goodsListBean.getIntProductID(), num - 1 + "", position);
                }
            }
        });
        holder.tvGoodsNum.setText(goodsListBean.getIntNum());
        holder.tvGoodsNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike add and subtract, this checks no bounds and passes the raw shown text to
                // editText.
                listener.editText(goodsListBean.getIntShoppingCartID(),goodsListBean.getIntProductID(),holder.tvGoodsNum.getText().toString().trim(),position);
            }
        });
        holder.ivChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles this row's cart id, then compares counts to decide select-all. Example:
                // with 3 rows and 3 ids chosen it reports true, and unchoosing one reports false.
                // The total is recomputed after either case.
                String id = goodsListBean.getIntShoppingCartID();
                if (!chooseStringList.contains(id)) {
                    chooseStringList.add(id);
                    holder.ivChoose.setSelected(true);
                } else {
                    chooseStringList.remove(id);
                    holder.ivChoose.setSelected(false);
                }
                if (chooseStringList.size() == dataList.size()) {
                    isSelectAll = true;
                    listener.setSelectAll(true);
                } else {
                    isSelectAll = false;
                    listener.setSelectAll(false);
                }
                listener.setTotalMoney(getMoney());
            }
        });
    }

    /**
     * Clears the selection first. When turning select-all on, it adds every row's id in list
     * order. A null list leaves nothing selected and sends no total; otherwise the total is pushed
     * and all rows rebind to show the new marks.
     */
    public void setSelectAll(boolean selectAll) {
        isSelectAll = selectAll;
        chooseStringList.clear();
        if (dataList == null){
            return;
        }
        if (isSelectAll) {
            for (int i = 0; i < dataList.size(); i++) {
                chooseStringList.add(dataList.get(i).getIntShoppingCartID());
            }
        }
        listener.setTotalMoney(getMoney());
        notifyDataSetChanged();
    }

    /**
     * Returns the field itself, so any change the caller makes alters the adapter's selection.
     */
    public ArrayList<String> getChooseArr() {
        return chooseStringList;
    }

    /**
     * Builds the chosen items in selection order, matching each id to the first row with that cart
     * id. Ids that no row carries are skipped.
     */
    public ArrayList<BaseResultBean.DataListBean.GoodsListBean> getChooseGoods() {
        ArrayList<BaseResultBean.DataListBean.GoodsListBean> goodslist = new ArrayList<>();
        for (int i = 0; i < chooseStringList.size(); i++) {
            for (int j = 0; j < dataList.size(); j++) {
                if (dataList.get(j).getIntShoppingCartID().equals(chooseStringList.get(i))) {
                    goodslist.add(dataList.get(j));
                    break;
                }
            }
        }
        return goodslist;
    }

    /**
     * Sums quantity times sale price over the chosen items using DecimalUtil's string arithmetic,
     * starting from "0". Example: quantities 2 and 1 at prices 3.5 and 4 give 0 + 7 + 4 = 11, as
     * DecimalUtil renders it. With nothing selected, "0" is returned.
     */
    public String getMoney() {
        ArrayList<BaseResultBean.DataListBean.GoodsListBean> chooseGoods = getChooseGoods();
        String money = "0";
        for (int i = 0; i < chooseGoods.size(); i++) {
            money = DecimalUtil.add(money, DecimalUtil.multiply(chooseGoods.get(i).getIntNum(), chooseGoods.get(i).getMonSalePrice()));
        }
        return money;
    }

    /**
     * 删除返回
     */
    public void setDeleteResult() {
        // For each selected id, removes the first row that carries it. The selection and
        // select-all state are then reset, and the listener is told the new row count and goods
        // count.
        for (int i = 0; i < chooseStringList.size(); i++) {
            for (int j = 0; j < dataList.size(); j++) {
                if (dataList.get(j).getIntShoppingCartID().equals(chooseStringList.get(i))) {
                    dataList.remove(j);
                    break;
                }
            }
        }
        chooseStringList.clear();
        listener.setTotalMoney("0.00");
        isSelectAll = false;
        listener.setSelectAll(false);
        notifyDataSetChanged();
        listener.listSize(dataList.size());
        listener.setGoodsNum(getGoodsNum());
    }

    /**
     * Adds up the quantity of every row, selected or not, so each quantity must parse as an
     * integer. Example: rows holding 2 and 3 give 5.
     */
    public int getGoodsNum() {
        int goodsNum = 0;
        for (int j = 0; j < dataList.size(); j++) {
            goodsNum += Integer.parseInt(dataList.get(j).getIntNum());
        }
        return goodsNum;
    }

    /**
     * 编辑数量返回
     */
    public void setEditResult(String num, int position) {
        // The total is pushed only when the edited row is selected, since unselected rows do not
        // count toward it. The goods count is pushed in either case.
        dataList.get(position).setIntNum(num);
        if (chooseStringList.contains(dataList.get(position).getIntShoppingCartID())) {
            listener.setTotalMoney(getMoney());
        }
        notifyDataSetChanged();
        listener.setGoodsNum(getGoodsNum());
    }


    /**
     * Takes the given list as its own, then drops every selected id that no row carries any more.
     * The i-- keeps the index on the element shifted into the removed slot. Example: with
     * selection [a, b, c] and rows a and c, b is dropped, leaving two of two selected, so
     * select-all is reported true.
     */
    public void refersh(ArrayList<BaseResultBean.DataListBean.GoodsListBean> dataList) {
        this.dataList = dataList;
        if (!ListUtil.isEmpty(dataList)) {
            for (int i = 0; i < chooseStringList.size(); i++) {
                boolean isSame = false;
                for (int j = 0; j < dataList.size(); j++) {
                    if (dataList.get(j).getIntShoppingCartID().equals(chooseStringList.get(i))) {
                        isSame = true;
                        break;
                    }
                }
                if (!isSame) {
                    chooseStringList.remove(i);
                    i--;
                }
            }
            if (dataList.size() == chooseStringList.size()) {
                listener.setSelectAll(true);
            } else {
                listener.setSelectAll(false);
            }
            listener.setTotalMoney(getMoney());
        } else {
            // With no rows, select-all goes off, no id stays selected and the total goes to 0.00.
            chooseStringList.clear();
            listener.setSelectAll(false);
            listener.setTotalMoney("0.00");
        }
        notifyDataSetChanged();
    }

    OnChildClickListener listener;

    public void setChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks into the owner. edit and editText carry a cart id, a product id, the requested
     * quantity as text and the row position. The others report the selected total, the select-all
     * state, the summed quantity and the row count.
     */
    public interface OnChildClickListener {
        void edit(String shopcarId, String goodsId, String num, int position);
        void editText(String shopcarId, String goodsId, String num, int position);

        void setTotalMoney(String money);

        void setSelectAll(boolean isSelect);

        void setGoodsNum(int num);

        void listSize(int listSize);
    }


    @Override
    public int getItemCount() {
        // Counts as zero rows whenever ListUtil.isEmpty reports the list empty.
        return ListUtil.isEmpty(dataList) ? 0 : dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_choose)
        ImageView ivChoose;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_type)
        TextView tvGoodsType;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.iv_sub)
        ImageView ivSub;
        @BindView(R.id.tv_goods_num)
        TextView tvGoodsNum;
        @BindView(R.id.iv_add)
        ImageView ivAdd;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the row view through ButterKnife, so they can be
            // used in onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }

}
