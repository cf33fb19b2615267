/*
 * Shows one message received through the "message" intent extra, relabeling a fixed set of
 * label/value rows in initView according to the message type. For customer-assignment types, the
 * detail button either opens the customer screen directly or asks MessageDetailPresenter for the
 * pool customer while a wait dialog is shown. The presenter answers through the View callbacks
 * below, and each of them closes that dialog. The phone icon opens a call dialog for the message's
 * mobile number.
 */
package com.ui.msg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityMessageDetailBinding;
import com.model.customer.Customer;
import com.model.msg.Message;
import com.ui.customer.CustomerDetailActivity;
import com.ui.customer.pool.CustomerPoolDetailActivity;
import com.utils.AbStrUtil;
import com.utils.DateUtils;
import com.view.dialog.listener.OnBtnClickL;
import com.view.dialog.widget.NormalDialog;
import com.view.toast.Toasty;

/**
 * Acts as the View of MessageDetailContract; mPresenter, mViewBinding, mContext and the wait and
 * call dialogs come from BaseActivity.
 */
public class MessageDetailActivity extends BaseActivity<MessageDetailPresenter, ActivityMessageDetailBinding> implements MessageDetailContract.View, View.OnClickListener {

    /**
     * Set once in initView and read again by the button listener and onClick, so it must be
     * non-null once initView has returned normally.
     */
    public Message msg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        msg = getIntent().getParcelableExtra("message");
        // finish() does not stop this method, so the return is what keeps the type checks below
        // from dereferencing null.
        if (msg == null) {
            finish();
            return;
        }
        //根据不同的消息类型显示页面
        if (AbStrUtil.isNumber(msg.getAdd_time())) {
            // add_time is treated as seconds and scaled to milliseconds, e.g. "60" becomes 60000;
            // the numeric check keeps parseLong from throwing, and when it fails the row keeps its
            // layout text.
            mViewBinding.tvCreateTime.setText(DateUtils.getStringDate(Long.parseLong(msg.getAdd_time()) * 1000));
        }
        mViewBinding.tvMobile.setText(msg.getMobile());
        // Attached before the type switch, so every type gets it; only the removal branch hides
        // the icon.
        mViewBinding.ivMobile.setOnClickListener(this);
        // Each branch reuses the same rows with new labels; a type matching no branch keeps the
        // layout's labels, with only the time and mobile values set above.
        if ("101".equals(msg.getType()) || "108".equals(msg.getType()) || "109".equals(msg.getType())) {//客户分配
            if ("101".equals(msg.getType())) {
                mViewBinding.btCustomerDetail.setText("跟进客户");
            }
            mViewBinding.tvSourceType.setText("分配来源");
            mViewBinding.tvCreateTimeTxt.setText("分配时间");
            mViewBinding.tvRealName.setText(msg.getReal_name());
            // Type 101 opens the customer screen at once with a Customer built from message
            // fields; 108 and 109 fetch the pool customer first, and that screen opens from
            // getCustomerPoolDetailSuccess.
            mViewBinding.btCustomerDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("101".equals(msg.getType())) {
                        Customer customer = new Customer();
                        customer.id = msg.getCustomer_id();
                        customer.mobile = msg.getMobile();
                        customer.real_name = msg.getReal_name();
                        startActivity(new Intent(MessageDetailActivity.this, CustomerDetailActivity.class).putExtra("customer", customer).putExtra("pos", 0));
                    } else {
                        // The dialog stays up until one of the presenter callbacks stops it.
                        showWaitDialog(MessageDetailActivity.this, "加载中", true);
                        mPresenter.getCustomerPoolDetail(msg.getCustomer_id(), MessageDetailActivity.this);
                    }
                }
            });
            mViewBinding.tvSourceType.setText(msg.getSource_type());
        } else if ("102".equals(msg.getType())) {//客户移除
            mViewBinding.ivMobile.setVisibility(View.GONE);
            mViewBinding.tvSourceType.setText("移除原因");
            mViewBinding.tvCreateTimeTxt.setText("移除时间");
            mViewBinding.btCustomerDetail.setVisibility(View.GONE);
            mViewBinding.tvRealName.setText(msg.getReal_name());
            mViewBinding.tvSourceType.setText(msg.getSource_type());
        } else if ("107".equals(msg.getType())) {//优惠券领取
            mViewBinding.tvSourceType.setText("领取来源");
            mViewBinding.tvCreateTimeTxt.setText("领取时间");
            mViewBinding.tvRealNameTxt.setText("优惠券");
            mViewBinding.tvRealName.setText(msg.getReal_name());
            mViewBinding.btCustomerDetail.setVisibility(View.GONE);
            mViewBinding.tvSourceType.setText(msg.getSource_type());
        } else if ("304".equals(msg.getType()) || "305".equals(msg.getType())) {//申请、开通
            mViewBinding.tvSourceTypeTxt.setText("申请状态");
            mViewBinding.tvSourceType.setText(msg.getSource_type());
            mViewBinding.btCustomerDetail.setVisibility(View.GONE);
            mViewBinding.tvRealNameTxt.setText("申请人姓名");
            mViewBinding.tvRealName.setText(msg.getReal_name());
            if ("304".equals(msg.getType())) {
                mViewBinding.tvHeadTitle.setText("千粉申请");
                mViewBinding.tvCreateTimeTxt.setText("申请时间");
            } else {
                mViewBinding.tvHeadTitle.setText("千粉账号开通");
                mViewBinding.tvCreateTimeTxt.setText("开通时间");
            }
            // Replaces the converted add_time shown earlier with the raw create_time string.
            mViewBinding.tvCreateTime.setText(msg.getCreate_time());
        } else if ("306".equals(msg.getType()) || "307".equals(msg.getType())) {//续费提醒
            mViewBinding.btCustomerDetail.setVisibility(View.GONE);
            // In these reminder types the fields don't match their names: create_time fills the
            // 剩余天数 row, real_name the 账户名称 row and source_type the 账户状态 row.
            mViewBinding.tvSourceTypeTxt.setText("剩余天数");
            mViewBinding.tvSourceType.setText(msg.getCreate_time());
            mViewBinding.tvCreateTimeTxt.setText("账户名称");
            mViewBinding.tvCreateTime.setText(msg.getReal_name());
            mViewBinding.tvRealNameTxt.setText("账户状态");
            mViewBinding.tvRealName.setText(msg.getSource_type());
            mViewBinding.tvMobileTxt.setText("手机号码");
            mViewBinding.tvMobile.setText(msg.getMobile());
            if ("306".equals(msg.getType())) {
                mViewBinding.tvHeadTitle.setText("账户即将到期提醒");
            } else {
                mViewBinding.tvHeadTitle.setText("账号续费提醒");
            }
        } else if ("308".equals(msg.getType())) {//到期提醒
            mViewBinding.btCustomerDetail.setVisibility(View.GONE);
            mViewBinding.tvSourceTypeTxt.setText("到期时间");
            // customer_id supplies the 到期时间 value here, and create_time the 剩余天数 value.
            mViewBinding.tvSourceType.setText(msg.getCustomer_id());
            mViewBinding.tvCreateTimeTxt.setText("账户名称");
            mViewBinding.tvCreateTime.setText(msg.getReal_name());
            mViewBinding.tvRealNameTxt.setText("剩余天数");
            mViewBinding.tvRealName.setText(msg.getCreate_time());
            mViewBinding.tvHeadTitle.setText("账户已到期提醒");
        } else if ("310".equals(msg.getType())) {//千粉账号清退提醒

            mViewBinding.btCustomerDetail.setVisibility(View.GONE);
            mViewBinding.tvSourceTypeTxt.setText("账号状态");
            // source_type, real_name and create_time fill the status, name and 清退时间 rows
            // respectively.
            mViewBinding.tvSourceType.setText(msg.getSource_type());
            mViewBinding.tvCreateTimeTxt.setText("千粉姓名");
            mViewBinding.tvCreateTime.setText(msg.getReal_name());
            mViewBinding.tvRealNameTxt.setText("清退时间");
            mViewBinding.tvRealName.setText(msg.getCreate_time());
            mViewBinding.tvHeadTitle.setText("千粉账号清退");
        }
    }

    @Override
    public void readMessagesSuccess() {
        stopWaitDialog();
    }

    @Override
    public void getCustomerPoolDetailSuccess(Customer data) {
        stopWaitDialog();
        // Opens the pool detail screen for the customer the presenter took from the response.
        startActivity(new Intent(this, CustomerPoolDetailActivity.class).putExtra("customer", data));
    }

    /**
     * 客户已被删除
     */
    @Override
    public void customerHasBeenDel(String msg) {
        // The msg parameter shadows the field: it holds the failure text from the server, shown in
        // a one-button dialog whose button only dismisses it.
        stopWaitDialog();
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content(msg).title("提示").btnNum(1).titleTextColor(
                getResources().getColor(R.color.black_33)).btnText("确定").contentTextColor(
                getResources().getColor(R.color.black_66)).btnTextColor(
                getResources().getColor(R.color.colorPrimary)).style(1).titleTextSize(18f).show();
        // Only the button closes the dialog; touches outside it are ignored.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        });
    }


    @Override
    public void showMsg(String msg) {
        // Also the presenter's general failure path, so any wait dialog is closed before the error
        // toast.
        stopWaitDialog();
        Toasty.error(getApplicationContext(), msg, Toast.LENGTH_SHORT, true).show();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // The listener is attached only after the null check in initView, so msg is set whenever
        // this runs.
        switch (v.getId()) {
            case R.id.iv_mobile:
                showCallPhoneDialog(msg.getMobile());
                break;
        }
    }
}
