/*
 * Shows one pool customer's details and lets the user either convert that customer into one of
 * their own or delete it from the pool. initView takes the customer from the launching intent, or
 * failing that an id, and then either renders at once or asks the presenter to load it; the
 * presenter reports back through the view methods here. The id field keys every request and must
 * be non-empty, or the screen closes before anything is sent. Conversion is first sent with flag
 * "0", and if the presenter reports the customer already exists, a second prompt resends it with
 * flag "1".
 */
package com.ui.customer.pool;

import android.os.Bundle;
import android.view.View;

import com.AppContext;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityCustomerPoolDetailBinding;
import com.model.customer.Customer;
import com.model.customer.Tag;
import com.utils.AbStrUtil;
import com.view.dialog.widget.NormalDialog;
import com.view.screenlay.OnClickListenerWrapper;
import com.view.toast.Toasty;

public class CustomerPoolDetailActivity extends BaseActivity<CustomerPoolDetailPresenter, ActivityCustomerPoolDetailBinding> implements CustomerPoolDetailContract.View, View.OnClickListener{

    /**
     * Customer id used by the load, delete and conversion requests; set once in initView from the
     * intent.
     */
    private String id;
    /**
     * Customer currently rendered; null until the intent supplies one or a load succeeds, and the
     * convert button does nothing while it is null.
     */
    private Customer customer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_pool_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        mViewBinding.tvAllocation.setOnClickListener(this);
        mViewBinding.tvDel.setOnClickListener(this);
        // A passed customer object wins over a passed id; only when it is absent is the id extra
        // read and a network load started.
        customer = getIntent().getParcelableExtra("customer");
        if (customer == null) {//跳转获取人为空，则需要通过id获取详情
            id = getIntent().getStringExtra("id");
            if(AbStrUtil.isEmpty(id)) {
                finish();
                return;
            }
            getCustomerPoolDetail();
        } else {
            id = customer.id;
            // An attached customer without an id is rejected as well, since every later request is
            // keyed by id.
            if(AbStrUtil.isEmpty(id)) {
                finish();
                return;
            }
            // Renders through the same callback the presenter uses, so both entry paths fill the
            // views the same way.
            getCustomerPoolDetailSuccess(customer);
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        //加入自己的客户
        switch (view.getId()) {
            case R.id.tv_allocation:
                if (customer != null)
                    showSwitchMyCustomer(customer.real_name);
                break;
            case R.id.tv_del:
                // Deletion starts at once, with no confirmation dialog.
                doDeleteCustomerPool();
                break;
        }
    }

    /**
     * Asks before converting; the second button only dismisses, and tapping outside is disabled so
     * the user must pick one of the two buttons.
     */
    private void showSwitchMyCustomer(String customerName) {
        final NormalDialog dialog = new NormalDialog(mContext);

        dialog.content("\u786e\u5b9a\u5c06\u5ba2\u6237" + customerName + "\u8f6c\u4e3a\u6b63\u5f0f\u5ba2\u6237\u5e76\u8f6c\u81f3\u6211\u7684\u5ba2\u6237\u5217\u8868\uff1f")
                .title("\u63d0\u793a")

                .titleTextColor(getResources().getColor(R.color.black_33))
                .btnText("\u786e\u5b9a", "\u53d6\u6d88")
                .contentTextColor(getResources().getColor(R.color.black_66))
                .btnTextColor(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary))
                .style(1)
                .titleTextSize(18)
                .show();

        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(
                () -> {
                    dialog.dismiss();
                    // The wait dialog stays up until turnSuccess, customerExit or showMsg closes
                    // it; flag "0" marks the first attempt, before any duplicate has been
                    // reported.
                    showWaitDialog(CustomerPoolDetailActivity.this, "\u8f6c\u6362\u4e2d", false);
                    //将客户转换为正式客户
                    mPresenter.turnToFormalCustomer(id, "0", CustomerPoolDetailActivity.this);
                },
                dialog::dismiss);
    }

    /**
     * Loads the customer by id; the result arrives in getCustomerPoolDetailSuccess,
     * customerHasBeenDel or showMsg, and each of them stops the wait dialog.
     */
    private void getCustomerPoolDetail() {
        showWaitDialog(this, "\u52a0\u8f7d\u4e2d", true);
        mPresenter.getCustomerPoolDetail(id, this);
    }

    /**
     * Fills every field from the customer, reveals the bottom bar and base-info block, then closes
     * the wait dialog; it also stores the customer so later clicks act on it.
     */
    @Override
    public void getCustomerPoolDetailSuccess(Customer customer) {
        mViewBinding.llBottom.setVisibility(View.VISIBLE);
        mViewBinding.llBaseInfo.setVisibility(View.VISIBLE);

        this.customer = customer;
        // Tags are joined with commas and the trailing comma is dropped: titles "A" and "B" build
        // "A,B," and substring(0, 3) leaves "A,B". With no tags the tag view is left as it was.
        if (customer.sign != null && customer.sign.size() > 0) {
            StringBuilder temp = new StringBuilder();
            for (Tag tag : customer.sign) {
                temp.append(tag.getTitle()).append(",");
            }
            mViewBinding.tvTags.setContentText(temp.substring(0, temp.length() - 1));
        }

        mViewBinding.tvUserName.setContentText(customer.real_name);
        mViewBinding.tvPhone.setText(customer.mobile);
        // Reads the field rather than the parameter, so a tap after a reload uses the latest
        // customer's number; an empty number does nothing.
        mViewBinding.tvPhone.setOnClickListener(new OnClickListenerWrapper() {
            @Override
            protected void onSingleClick(View view) {
                if (CustomerPoolDetailActivity.this.customer != null)
                    if (!AbStrUtil.isEmpty(CustomerPoolDetailActivity.this.customer.mobile)) {
                        showCallPhoneDialog(CustomerPoolDetailActivity.this.customer.mobile);
                    }
            }
        });

        mViewBinding.tvSex.setContentText(customer.sex);
        mViewBinding.tvAge.setContentText(customer.age);
        mViewBinding.tvOccupation.setContentText(customer.professional);
        mViewBinding.tvRegion.setContentText(customer.region_id);
        mViewBinding.etCompoundName.setContentText(customer.community);
        mViewBinding.tvSourceType.setContentText(customer.source_type);
        mViewBinding.tvShop.setContentText(customer.shop);
        mViewBinding.tvCreateTime.setContentText(customer.create_time);
        mViewBinding.tvProtect.setContentText(customer.protect);

        //agent_type 不为 1 时只能看到基础信息部分
        if ("1".equals(AppContext.getInstance().getUserInfo().agent_type)) {
            mViewBinding.tvCustomerIntent.setContentText(customer.intention);
            mViewBinding.tvArea.setContentText(customer.area);

            mViewBinding.tvBudget.setContentText(customer.budget);
            mViewBinding.tvHouseType.setContentText(customer.room_type);
            mViewBinding.tvType.setContentText(customer.house_type);
            mViewBinding.tvDecorationType.setContentText(customer.decorate_type);
            mViewBinding.tvDecorationDegree.setContentText(customer.decorate_deep);
            mViewBinding.tvPreferenceStyle.setContentText(customer.like_type);
            mViewBinding.tvPreferredTone.setContentText(customer.like_color);
        } else {
            // The tvIntentionTxt label is hidden together with its fields, so no empty heading
            // remains.
            mViewBinding.tvIntentionTxt.setVisibility(View.GONE);
            mViewBinding.tvCustomerIntent.setVisibility(View.GONE);
            mViewBinding.tvArea.setVisibility(View.GONE);

            mViewBinding.tvBudget.setVisibility(View.GONE);
            mViewBinding.tvHouseType.setVisibility(View.GONE);
            mViewBinding.tvType.setVisibility(View.GONE);
            mViewBinding.tvDecorationType.setVisibility(View.GONE);
            mViewBinding.tvDecorationDegree.setVisibility(View.GONE);
            mViewBinding.tvPreferenceStyle.setVisibility(View.GONE);
            mViewBinding.tvPreferredTone.setVisibility(View.GONE);
        }

        stopWaitDialog();
    }

    /**
     * Deletes by id; delSuccess closes the screen, and failures come back through showMsg.
     */
    private void doDeleteCustomerPool() {
        showWaitDialog(this, "\u5220\u9664\u4e2d", true);
        mPresenter.delCustomerPool(id, this);
    }

    /**
     * Runs after a successful delete: confirms with a toast and closes the screen.
     */
    @Override
    public void delSuccess() {
        Toasty.success(getApplicationContext(), "\u5220\u9664\u6210\u529f").show();
        finish();
    }

    /**
     * Runs after a successful conversion: closes the wait dialog, confirms with a toast and
     * finishes the screen.
     */
    @Override
    public void turnSuccess() {
        stopWaitDialog();
        Toasty.success(getApplicationContext(), "\u8f6c\u6362\u6210\u529f").show();
        finish();
    }

    /**
     * Single-button notice showing the server's message; dismissing it leaves the screen open with
     * whatever was already rendered.
     */
    @Override
    public void customerHasBeenDel(String msg) {//返回错误码5584，客户已被删除
        stopWaitDialog();

        final NormalDialog dialog = new NormalDialog(mContext);

        dialog.content(msg)
                .title("\u63d0\u793a")
                .btnNum(1)
                .titleTextColor(getResources().getColor(R.color.black_33))
                .btnText("\u786e\u5b9a")
                .contentTextColor(getResources().getColor(R.color.black_66))
                .btnTextColor(getResources().getColor(R.color.colorPrimary))
                .style(1)
                .titleTextSize(18)
                .show();

        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(dialog::dismiss);
    }

    /**
     * Second confirmation after a duplicate report; confirming repeats the conversion with flag
     * "1", and cancelling only dismisses.
     */
    @Override
    public void customerExit() {
        stopWaitDialog();

        final NormalDialog dialog = new NormalDialog(mContext);

        dialog.content("\u8be5\u5bfc\u8d2d\u5ba2\u6237\u5217\u8868\u4e2d\u5df2\u5b58\u5728\u8be5\u5ba2\u6237\uff0c\u662f\u5426\u7ee7\u7eed\u5206\u914d\uff1f")
                .title("\u63d0\u793a")

                .titleTextColor(getResources().getColor(R.color.black_33))
                .btnText("\u786e\u5b9a", "\u53d6\u6d88")
                .contentTextColor(getResources().getColor(R.color.black_66))
                .btnTextColor(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary))
                .style(1)
                .titleTextSize(18)
                .show();

        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(
                () -> {
                    dialog.dismiss();
                    showWaitDialog(CustomerPoolDetailActivity.this, "\u8f6c\u6362\u4e2d", false);
                    //返回错误码(5583) 该导购客户列表中已存在该客户，是否继续分配？
                    mPresenter.turnToFormalCustomer(id, "1", CustomerPoolDetailActivity.this);
                },
                dialog::dismiss);
    }

    /**
     * Shared error path for all three requests: shows the message as an error toast and closes any
     * wait dialog.
     */
    @Override
    public void showMsg(String msg) {
        Toasty.error(getApplicationContext(), msg).show();
        stopWaitDialog();
    }
}
