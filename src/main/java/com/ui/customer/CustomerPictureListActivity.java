/*
 * Shows a read-only vertical list of the pictures passed in the "chooseTagList" extra, copied once
 * into a field in initView and handed to CustomerPictureAdapter.
 */
package com.ui.customer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.adapter.CustomerPictureAdapter;
import com.base.DataBindingActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityCustomerPictureListBinding;
import com.model.customer.Picture;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 客户配图
 */

public class CustomerPictureListActivity extends DataBindingActivity<ActivityCustomerPictureListBinding> {

    private List<Picture> pictures = new ArrayList<>();
    private CustomerPictureAdapter mDataAdapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_picture_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing extra leaves the list empty instead of failing; the adapter is still attached
        // and given the empty list.
        if (getIntent().getSerializableExtra("chooseTagList") != null) {
            List<Picture> pictureArray = (List<Picture>) getIntent().getSerializableExtra("chooseTagList");
            if (pictureArray != null) {
                pictures.addAll(pictureArray);
            }
        }
        mDataAdapter = new CustomerPictureAdapter(this);
        mViewBinding.listRv.setAdapter(mDataAdapter);
        mViewBinding.listRv.setLayoutManager(new LinearLayoutManager(this));
        mDataAdapter.setDataList(pictures);
    }
}
