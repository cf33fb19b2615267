/*
 * Shows one pool customer's details, fetched by the "id" intent extra, and lets the user open an
 * allocation screen for that customer or delete them. initView reads the id, wires the two buttons
 * and starts the fetch. The presenter answers through getZptCustomerPoolDetailSuccess, delSuccess
 * or showMsg. The fetched Customer is kept in the customer field, which the allocation and
 * phone-call clicks read. Until it arrives, allocation does nothing. Each request opens a wait
 * dialog: the detail callback and showMsg close it, and delSuccess finishes the screen.
 */
package com.ui.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.AppContext;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptCustomerPoolDetailBinding;
import com.model.customer.Customer;
import com.model.customer.CustomerPool;
import com.model.customer.Tag;
import com.utils.AbStrUtil;
import com.view.screenlay.OnClickListenerWrapper;
import com.view.toast.Toasty;

public class ZPTCustomerPoolDetailActivity extends BaseActivity<ZPTCustomerPoolDetailPresenter, ActivityZptCustomerPoolDetailBinding> implements ZPTCustomerPoolDetailContract.View, View.OnClickListener {
    /**
     * Customer id from the launching intent; the same value is sent for both the detail fetch and
     * the delete.
     */
    private String id;
    /**
     * Null until the detail request succeeds; the click handlers check it before use.
     */
    private Customer customer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_customer_pool_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        ((ActivityZptCustomerPoolDetailBinding) mViewBinding).tvAllocation.setOnClickListener(this);
        ((ActivityZptCustomerPoolDetailBinding) mViewBinding).tvDel.setOnClickListener(this);
        // A missing or empty id closes the screen, since there is no customer to load.
        if (AbStrUtil.isEmpty(id)) {
            finish();
        }
        getZptCustomerPoolDetail();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_allocation:
                // Allocation is ignored until details have loaded, because the CustomerPool extra
                // is built from the fetched customer.
                if (customer != null) {
                    CustomerPool customerPool = new CustomerPool();
                    // The allocation screen receives only the id and real_name, packed into a
                    // CustomerPool under the "customer" extra.
                    customerPool.id = customer.id;
                    customerPool.name = customer.real_name;
                    startActivity(new Intent(this, ZPTPoolSalerAllocationActivity.class)
                            .putExtra("customer", customerPool));
                }
                break;
            // Delete uses the intent id, so it works even if the detail fetch has not returned.
            case R.id.tv_del:
                doDeleteCustomerPool();
                break;
        }
    }

    /**
     * The wait dialog stays open until getZptCustomerPoolDetailSuccess or showMsg calls
     * stopWaitDialog.
     */
    private void getZptCustomerPoolDetail() {
        showWaitDialog(this, "加载中", true);
        mPresenter.getZptCustomerPoolDetail(id, this);
    }

    private void doDeleteCustomerPool() {
        showWaitDialog(this, "删除中", true);
        mPresenter.delZptCustomerPool(id,this);
    }

    @Override
    public void getZptCustomerPoolDetailSuccess(Customer cust) {
        customer = cust;
        // Tag titles are joined with commas and the trailing comma is cut off. For example, titles
        // "A" and "B" give "A,B," and then "A,B". The size check keeps the cut from running on an
        // empty builder; with no tags, tvTag keeps its layout text.
        if (customer.sign != null && customer.sign.size() > 0) {
            StringBuilder temp = new StringBuilder();
            for (Tag tag : customer.sign) {
                temp.append(tag.getTitle()).append(",");
            }
            ((ActivityZptCustomerPoolDetailBinding) mViewBinding).tvTag.setText(temp.substring(0, temp.length() - 1));
        }

        ((ActivityZptCustomerPoolDetailBinding) mViewBinding).tvUserName.setText(customer.real_name);
        ((ActivityZptCustomerPoolDetailBinding) mViewBinding).tvPhone.setText(customer.mobile);
        ((ActivityZptCustomerPoolDetailBinding) mViewBinding).tvPhone.setOnClickListener(new OnClickListenerWrapper() {
            @Override
            protected void onSingleClick(View v) {
                // Re-checks the field and the number when tapped, so an empty mobile opens no call
                // dialog.
                if (customer != null && !AbStrUtil.isEmpty(customer.mobile)) {
                    showCallPhoneDialog(customer.mobile);
                }
            }
        });

        ((ActivityZptCustomerPoolDetailBinding) mViewBinding).tvSex.setText(customer.sex);
        ((ActivityZptCustomerPoolDetailBinding) mViewBinding).tvAge.setText(customer.age);
        ((ActivityZptCustomerPoolDetailBinding) mViewBinding).tvOccupation.setText(customer.professional);
        ((ActivityZptCustomerPoolDetailBinding) mViewBinding).tvRegion.setText(customer.region_id);
        ((ActivityZptCustomerPoolDetailBinding) mViewBinding).etCompoundName.setText(customer.community);
        ((ActivityZptCustomerPoolDetailBinding) mViewBinding).tvSourceType.setText(customer.source_type);
        ((ActivityZptCustomerPoolDetailBinding) mViewBinding).tvSaler.setText(customer.saler);
        ((ActivityZptCustomerPoolDetailBinding) mViewBinding).tvShop.setText(customer.shop);
        ((ActivityZptCustomerPoolDetailBinding) mViewBinding).tvCreateTime.setText(customer.create_time);
        ((ActivityZptCustomerPoolDetailBinding) mViewBinding).tvProtect.setText(customer.protect);

        // Only when the logged-in user's agent_type is "1" are the intention fields filled.
        // Otherwise the whole intention section, including its label tvIntentionTxt, is hidden.
        if ("1".equals(AppContext.getInstance().getUserInfo().agent_type)) {
            ((ActivityZptCustomerPoolDetailBinding) mViewBinding).tvCustomerIntent.setText(customer.intention);
            ((ActivityZptCustomerPoolDetailBinding) mViewBinding).tvArea.setText(customer.area);
            ((ActivityZptCustomerPoolDetailBinding) mViewBinding).tvBudget.setText(customer.budget);
            ((ActivityZptCustomerPoolDetailBinding) mViewBinding).tvHouseType.setText(customer.room_type);
            ((ActivityZptCustomerPoolDetailBinding) mViewBinding).tvType.setText(customer.house_type);
            ((ActivityZptCustomerPoolDetailBinding) mViewBinding).tvDecorationType.setText(customer.decorate_type);
            ((ActivityZptCustomerPoolDetailBinding) mViewBinding).tvDecorationDegree.setText(customer.decorate_deep);
            ((ActivityZptCustomerPoolDetailBinding) mViewBinding).tvPreferenceStyle.setText(customer.like_type);
            ((ActivityZptCustomerPoolDetailBinding) mViewBinding).tvPreferredTone.setText(customer.like_color);
        } else {
            ((ActivityZptCustomerPoolDetailBinding) mViewBinding).tvIntentionTxt.setVisibility(View.GONE);
            ((ActivityZptCustomerPoolDetailBinding) mViewBinding).tvCustomerIntent.setVisibility(View.GONE);
            ((ActivityZptCustomerPoolDetailBinding) mViewBinding).tvArea.setVisibility(View.GONE);
            ((ActivityZptCustomerPoolDetailBinding) mViewBinding).tvBudget.setVisibility(View.GONE);
            ((ActivityZptCustomerPoolDetailBinding) mViewBinding).tvHouseType.setVisibility(View.GONE);
            ((ActivityZptCustomerPoolDetailBinding) mViewBinding).tvType.setVisibility(View.GONE);
            ((ActivityZptCustomerPoolDetailBinding) mViewBinding).tvDecorationType.setVisibility(View.GONE);
            ((ActivityZptCustomerPoolDetailBinding) mViewBinding).tvDecorationDegree.setVisibility(View.GONE);
            ((ActivityZptCustomerPoolDetailBinding) mViewBinding).tvPreferenceStyle.setVisibility(View.GONE);
            ((ActivityZptCustomerPoolDetailBinding) mViewBinding).tvPreferredTone.setVisibility(View.GONE);
        }
        // Closed only after every field is set, so the dialog covers the whole bind.
        stopWaitDialog();
    }

    @Override
    public void delSuccess() {
        Toasty.success(getApplicationContext(), "删除成功").show();
        // Closes the detail screen after a delete; the pool list learns of it through the bus
        // event the presenter posts first.
        finish();
    }

    @Override
    public void showMsg(String msg) {
        // Used for both request failures and an empty detail response, and closes whichever wait
        // dialog is open.
        Toasty.error(getApplicationContext(),msg).show();
        stopWaitDialog();
    }
}
