/*
 * Collects an after-sale request for one order line through ApplySaleAfterPresent. initViews gives
 * the presenter the launching intent and asks for the types and reasons. The presenter fills the
 * pickers through setCount, setListType and setReasonType. Adding a photo requests storage read
 * permission, opens the gallery under request 200, resolves the picked image to a file path in
 * onActivityResult and hands it to presenter.upLoadImage. The returned url enters the grid through
 * setImageUrl, and submit sends the raw spinner positions, the trimmed note and a copy of the
 * image paths.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.adapter.ImageRecyclerAdapter;
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.present.ApplySaleAfterPresent;
import com.alrezo.market.freshmarket.ui.view.ApplySaleAfterView;
import com.alrezo.market.freshmarket.util.PermissionHelper;

import java.util.ArrayList;

/**
 * 申请售后 for one order line: count, type and reason pickers (position 0 is the placeholder), a
 * note and up to three photos from the gallery, each uploaded as soon as it is picked.
 */
public class ApplySaleAfterActivity extends BaseActivity<ApplySaleAfterPresent> implements ApplySaleAfterView, View.OnClickListener {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.sp_count)
    Spinner spCount;
    @BindView(R.id.sp_type)
    Spinner spType;
    @BindView(R.id.sp_reason)
    Spinner spReason;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Built with 3, matching the grid's three columns.
     */
    ImageRecyclerAdapter imageAdapter;
    /**
     * A new helper is created on every add click; onRequestPermissionsResult forwards results to
     * the most recent one.
     */
    PermissionHelper helper;

    @Override
    protected ApplySaleAfterPresent getPresenter() {
        return new ApplySaleAfterPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_sale_after;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        initToolbar(toolBar, "申请售后");
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new ImageRecyclerAdapter(this, 3);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setImageItemClick(new ImageRecyclerAdapter.onImageItemClick() {
            // Tapping or long-pressing an image already in the grid does nothing; only the add
            // cell reacts.
            @Override
            public void onItemCLick(int index, String path) {

            }

            @Override
            public void onItemLongClick(int index, String path) {

            }

            @Override
            public void onAddClick() {
                pickImage();
            }
        });
        tvSubmit.setOnClickListener(this);
        presenter.getIntent(getIntent());
        presenter.getListType();
        presenter.getListReason();
    }

    private void pickImage() {
        helper = new PermissionHelper(this);
        helper.requestPermissions(new PermissionHelper.PermissionListener() {
            @Override
            public void doAfterGrand(String... permission) {
                // Request code 200 is the one onActivityResult checks for the picked image.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 200);
            }

            @Override
            public void doAfterDenied(String... permission) {

            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // All three positions are raw, so 0 in any of them means that picker was left on
                // its hint.
                presenter.commit(spCount.getSelectedItemPosition(), spType.getSelectedItemPosition(),
                        spReason.getSelectedItemPosition(), etNote.getText().toString().trim(),
                        new ArrayList<>(imageAdapter.getPaths()));
                break;
        }
    }

    /**
     * Shared by all three pickers: standard Android spinner layouts for the closed and dropdown
     * states.
     */
    private void setItems(Spinner spinner, ArrayList<String> items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * Puts the hint at position 0 and the server names after it, so a selected position p above 0
     * maps to list item p - 1; picking the second name gives position 2 and item 1.
     */
    private ArrayList<String> names(String hint, ArrayList<BaseResultBean.DataListBean> list) {
        ArrayList<String> items = new ArrayList<>();
        items.add(hint);
        for (BaseResultBean.DataListBean bean : list) {
            items.add(bean.getname());
        }
        return items;
    }

    @Override
    public void setReasonType(ArrayList<BaseResultBean.DataListBean> list) {
        setItems(spReason, names("请选择处理原因", list));
    }

    @Override
    public void setListType(ArrayList<BaseResultBean.DataListBean> list) {
        setItems(spType, names("请选择售后类型", list));
    }

    @Override
    public void setImageUrl(String url) {
        imageAdapter.addImg(url);
    }

    /**
     * Receives the line's count and the goods name; the count picker offers 1 to that count.
     */
    @Override
    public void setCount(String limite, String goodsName) {
        tvGoodsName.setText(goodsName);
        ArrayList<String> items = new ArrayList<>();
        items.add("请选择售后数量");
        // With limite "3" the items are hint, 1, 2, 3, so the selected position equals the chosen
        // quantity. limite must parse as an integer, and a value of 0 or less leaves only the
        // hint.
        for (int i = 1; i <= Integer.parseInt(limite); i++) {
            items.add(i + "");
        }
        setItems(spCount, items);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            // Starts from the Uri's own path, which is kept as is for Uris without the content
            // scheme.
            String path = uri.getPath();
            if ("content".equals(uri.getScheme())) {
                // For content Uris the file path is read from the MediaStore DATA column; if the
                // cursor is null or empty, the Uri path is kept.
                Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        path = cursor.getString(0);
                    }
                    cursor.close();
                }
            }
            // Each picked image is uploaded at once; it shows in the grid only when the presenter
            // calls setImageUrl with the result.
            presenter.upLoadImage(path);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the outcome to the helper that made the request in pickImage, after the base class
        // has seen it.
        helper.handleRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }
}
