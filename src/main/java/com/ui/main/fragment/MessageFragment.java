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
import com.cydador.judanbao.databinding.FragmentMessageBinding;
import com.model.msg.UnReadMsg;
import com.ui.main.MainActivity;
import com.ui.msg.MessageListActivity;

/**
 * Dealer's message tab: one row per message category with its unread count. A row opens the
 * message list on that category's tab.
 */
public class MessageFragment extends BaseFragment<MessagePresenter, FragmentMessageBinding> implements MessageContract.View, View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.tvTitle.setText("消息");
        mViewBinding.tvReserveMessageTxt.setText("客户提醒");
        mViewBinding.tvGovernmentMessageTxt.setText("千寻团队消息");
        mViewBinding.tvDealerMessageTxt.setText("经销商消息");
        // The dealer's message list has no factory tab, so that row is not offered here.
        mViewBinding.llFactoryMessage.setVisibility(View.GONE);
        mViewBinding.rlFactoryMessage.setVisibility(View.GONE);
        mViewBinding.rlReserveMessage.setOnClickListener(this);
        mViewBinding.rlGovernmentMessage.setOnClickListener(this);
        mViewBinding.rlDealerMessage.setOnClickListener(this);
        doGetData();
    }

    /**
     * Bus event 9 (message tab selected, IM logged in) recounts the unread messages.
     */
    @Bus(9)
    @Override
    public void doGetData() {
        if (AppContext.getInstance().isHasLogined()) {
            mPresenter.getMessageList();
        }
    }

    /**
     * Bus event 48 carries the category of a message just read; the counts are taken again.
     */
    @Bus(48)
    @Override
    public void userReadMsg(String data) {
        doGetData();
    }

    @Override
    public void getUnReadNum(UnReadMsg data) {
        setNumber(mViewBinding.tvReserveMsgNumber, data.reserveMsg);
        setNumber(mViewBinding.tvGovernmentMsgNumber, data.governmentMsg);
        setNumber(mViewBinding.tvDealerMsgNumber, data.dealerMsg);
        setNumber(mViewBinding.tvFactoryMsgNumber, data.factoryMsg);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setMsgUnread(data.reserveMsg + data.governmentMsg + data.dealerMsg);
        }
    }

    /**
     * Hides the badge at 0; more than 99 shows "99+".
     */
    private void setNumber(TextView tv, long number) {
        tv.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
        tv.setText(number > 99 ? "99+" : String.valueOf(number));
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // The positions follow the tabs of MessageListActivity.
        switch (v.getId()) {
            case R.id.rl_reserve_message:
                startActivity(new Intent(getActivity(), MessageListActivity.class).putExtra("pos", 0));
                break;
            case R.id.rl_government_message:
                startActivity(new Intent(getActivity(), MessageListActivity.class).putExtra("pos", 1));
                break;
            case R.id.rl_dealer_message:
                startActivity(new Intent(getActivity(), MessageListActivity.class).putExtra("pos", 2));
                break;
        }
    }
}
