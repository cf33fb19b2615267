package com.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.AppContext;
import com.app.annotation.aspect.SingleClick;
import com.app.annotation.javassist.Bus;
import com.base.BaseFragment;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentZptMessageBinding;
import com.model.msg.UnReadMsg;
import com.ui.main.ZPTMainActivity;
import com.ui.msg.ZPTMessageListActivity;

/**
 * Store owner's message tab: one row per message category (1001 to 1004) with its unread count.
 */
public class ZPTMessageFragment extends BaseFragment<ZPTMessagePresenter, FragmentZptMessageBinding> implements MessageContract.View, View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zpt_message;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.tvTitle.setText("消息");
        mViewBinding.tvReserveMessageTxt.setText("客户提醒");
        mViewBinding.tvFactoryMessageTxt.setText("工厂消息");
        mViewBinding.tvGovernmentMessageTxt.setText("千寻团队消息");
        mViewBinding.tvDealerMessageTxt.setText("经销商消息");
        mViewBinding.rlReserveMessage.setOnClickListener(this);
        mViewBinding.rlFactoryMessage.setOnClickListener(this);
        mViewBinding.rlGovernmentMessage.setOnClickListener(this);
        mViewBinding.rlDealerMessage.setOnClickListener(this);
        doGetData();
    }

    /**
     * Bus event 264 (message tab selected, login) recounts the unread messages.
     */
    @Bus(264)
    @Override
    public void doGetData() {
        if (AppContext.getInstance().isHasLogined()) {
            mPresenter.getMessageList();
        }
    }

    /**
     * Bus event 295 carries the category of a message just read.
     */
    @Bus(295)
    @Override
    public void userReadMsg(String data) {
        doGetData();
    }

    @Override
    public void getUnReadNum(UnReadMsg data) {
        setNumber(mViewBinding.tvReserveMsgNumber, data.reserveMsg);
        setNumber(mViewBinding.tvFactoryMsgNumber, data.factoryMsg);
        setNumber(mViewBinding.tvGovernmentMsgNumber, data.governmentMsg);
        setNumber(mViewBinding.tvDealerMsgNumber, data.dealerMsg);
        if (getActivity() instanceof ZPTMainActivity) {
            ((ZPTMainActivity) getActivity()).setMsgUnread(data.reserveMsg + data.factoryMsg + data.governmentMsg + data.dealerMsg);
        }
    }

    private void setNumber(TextView tv, long number) {
        tv.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
        tv.setText(number > 99 ? "99+" : String.valueOf(number));
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        String msgType = null;
        switch (v.getId()) {
            case R.id.rl_reserve_message:
                msgType = "1001";
                break;
            case R.id.rl_factory_message:
                msgType = "1002";
                break;
            case R.id.rl_government_message:
                msgType = "1003";
                break;
            case R.id.rl_dealer_message:
                msgType = "1004";
                break;
        }
        if (msgType != null) {
            startActivity(new Intent(getActivity(), ZPTMessageListActivity.class).putExtra("msgType", msgType));
        }
    }
}
