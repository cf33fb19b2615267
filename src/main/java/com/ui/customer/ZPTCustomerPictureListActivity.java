/*
 * Lists the pictures passed in the "chooseTagList" serializable extra in a vertical RecyclerView.
 * A missing extra leaves the list empty.
 */
package com.ui.customer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.adapter.ZPTCustomerPictureAdapter;
import com.base.DataBindingActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptCustomerPictureListBinding;
import com.model.customer.Picture;

import java.util.ArrayList;
import java.util.List;

public class ZPTCustomerPictureListActivity extends DataBindingActivity<ActivityZptCustomerPictureListBinding> {
    private List<Picture> pictures = new ArrayList<>();
    private ZPTCustomerPictureAdapter mDataAdapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_customer_picture_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getIntent().getSerializableExtra("chooseTagList") != null) {
            // An unchecked cast, so the elements must be Picture objects. ZPTCustomerInfoFragment
            // sends customer.getPictureList() under this key.
            List<Picture> pictureArray = (List<Picture>) getIntent().getSerializableExtra("chooseTagList");
            if (pictureArray != null) {
                // Copied into the activity's own list, which is then given to the adapter.
                pictures.addAll(pictureArray);
            }
        }
        mDataAdapter = new ZPTCustomerPictureAdapter(this);
        mViewBinding.listRv.setAdapter(mDataAdapter);
        mViewBinding.listRv.setLayoutManager(new LinearLayoutManager(this));
        mDataAdapter.setDataList(pictures);
    }
}
