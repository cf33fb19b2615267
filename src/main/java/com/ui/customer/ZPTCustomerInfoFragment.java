/*
 * Shows one customer's fields. initView takes the "customer" argument, and initData fills the name
 * and phone. It then either renders the record at once or, when sex is empty, opens a wait dialog
 * and asks the presenter for the full record. That request returns through freshDetailInfo or
 * showMsg, and both close the dialog. Tapping the phone or salesperson row opens a call dialog,
 * and the picture row opens the picture list. Which intention fields appear depends on agent_type
 * "1".
 */
package com.ui.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.AppContext;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseFragment;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentZptCustomerInfoBinding;
import com.model.customer.Customer;
import com.model.customer.Tag;
import com.utils.AbStrUtil;

import java.io.Serializable;

public class ZPTCustomerInfoFragment extends BaseFragment<ZPTCustomerInfoPresenter, FragmentZptCustomerInfoBinding> implements ZPTCustomerInfoContract.View, View.OnClickListener {
    /**
     * freshDetailInfo replaces this with the fetched record, so later clicks and reloads use that
     * copy.
     */
    public Customer customer;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zpt_customer_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            customer = getArguments().getParcelable("customer");
        }
        initData();
    }

    private void initData() {
        if (customer != null) {
            mViewBinding.tvUserName.setText(customer.real_name);
            mViewBinding.tvPhone.setText(customer.mobile);
            mViewBinding.tvPhone.setOnClickListener(this);
            mViewBinding.tvSaler.setOnClickListener(this);
            // An empty sex field is the one case that triggers a fetch. Otherwise the passed
            // record is rendered directly.
            if (AbStrUtil.isEmpty(customer.sex)) {
                doGetCustomerInfo();
            } else {
                freshDetailInfo(customer);
            }
        }
    }


    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_phone:
                // A missing customer or an empty number makes the tap do nothing.
                if (customer != null && !AbStrUtil.isEmpty(customer.mobile)) {
                    showCallPhoneDialog(customer.mobile);
                }
                break;
            case R.id.tv_saler:
                if (customer != null && !AbStrUtil.isEmpty(customer.sale_mobile)) {
                    showCallPhoneDialog(customer.sale_mobile);
                }
                break;
            case R.id.tv_pictures:
                // This listener is registered only in freshDetailInfo when pictures exist. The
                // list goes under "chooseTagList", the key ZPTCustomerPictureListActivity reads.
                startActivity(new Intent(getActivity(), ZPTCustomerPictureListActivity.class).putExtra("chooseTagList", (Serializable) customer.getPictureList()));
                break;

        }
    }

    @Override
    public void showMsg(String message) {
        // Only closes the wait dialog. The message text is not shown here.
        this.stopWaitDialog();
    }

    @Override
    public void freshDetailInfo(Customer data) {
        this.customer = data;
        // Joins the titles with commas and cuts the trailing comma, so tags A and B give "A,B,"
        // and then "A,B". The size check keeps substring from getting an end index of -1. An empty
        // list leaves the earlier text unchanged.
        if (customer.sign != null && customer.sign.size() > 0) {
            StringBuilder temp = new StringBuilder();
            for (Tag tag : customer.sign) {
                temp.append(tag.getTitle()).append(",");
            }
            mViewBinding.tag.getTvContent().setText(temp.substring(0, temp.length() - 1));
        }
        if (customer.live_with != null && customer.live_with.size() > 0) {
            StringBuilder liveWithTemp = new StringBuilder();
            for (Tag tag : customer.live_with) {
                liveWithTemp.append(tag.getTitle()).append(",");
            }
            mViewBinding.liveWith.getTvContent().setText(liveWithTemp.substring(0, liveWithTemp.length() - 1));
        }
        mViewBinding.tvUserName.setText(data.real_name);
        mViewBinding.tvSex.setText(data.sex);
        mViewBinding.tvAge.setText(data.age);
        mViewBinding.tvOccupation.setText(data.professional);
        mViewBinding.tvRegion.setText(data.provinces_address);
        mViewBinding.etCompoundName.setText(data.community);
        mViewBinding.tvAddress.setText(data.address);
        // With pictures, the row shows the count, for example "3张", and becomes clickable. Without
        // them the row loses its compound drawables and gets no listener.
        if (data.pictures != null && data.pictures.size() > 0) {
            mViewBinding.tvPictures.setOnClickListener(this);
            mViewBinding.tvPictures.setText(data.getPictureList().size() + "张");
        } else {
            mViewBinding.tvPictures.setCompoundDrawables(null, null, null, null);
        }
        mViewBinding.tvPhone.setText(data.mobile);
        mViewBinding.tvSource.setText(data.source_type);
        mViewBinding.tvSaler.setText(data.saler);
        mViewBinding.tvShop.setText(data.shop);
        mViewBinding.tvCreateTime.setText(data.create_time);
        mViewBinding.tvProtect.setText(data.protect);
        // Only agent type "1" fills the intention section. All other types hide its title and
        // every row.
        if ("1".equals(AppContext.getInstance().getUserInfo().agent_type)) {
            mViewBinding.customerIntent.getTvContent().setText(data.intention);
            mViewBinding.area.getTvContent().setText(data.area);
            mViewBinding.budget.getTvContent().setText(data.budget);
            mViewBinding.houseType.getTvContent().setText(data.room_type);
            mViewBinding.type.getTvContent().setText(data.house_type);
            mViewBinding.decorationType.getTvContent().setText(data.decorate_type);
            mViewBinding.decorationDegree.getTvContent().setText(data.decorate_deep);
            mViewBinding.preferenceStyle.getTvContent().setText(data.like_type);
            mViewBinding.preferredTone.getTvContent().setText(data.like_color);
        } else {
            mViewBinding.tvIntentionTxt.setVisibility(View.GONE);
            mViewBinding.customerIntent.setVisibility(View.GONE);
            mViewBinding.area.setVisibility(View.GONE);
            mViewBinding.budget.setVisibility(View.GONE);
            mViewBinding.houseType.setVisibility(View.GONE);
            mViewBinding.type.setVisibility(View.GONE);
            mViewBinding.decorationType.setVisibility(View.GONE);
            mViewBinding.decorationDegree.setVisibility(View.GONE);
            mViewBinding.preferenceStyle.setVisibility(View.GONE);
            mViewBinding.preferredTone.setVisibility(View.GONE);
        }
        // Also runs when initData calls this directly with no dialog open.
        this.stopWaitDialog();
    }

    @Override
    public void doGetCustomerInfo() {
        this.showWaitDialog(getContext(), "加载中", true);
        // Uses the id of the current customer. initData guarantees one, but the presenter's bus
        // handler can also reach this method.
        mPresenter.getZptCustomerInfo(customer.id, getContext());
    }
}
