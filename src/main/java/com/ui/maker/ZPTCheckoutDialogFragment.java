/*
 * Shows a bottom-sheet summary of a settlement. The SettlementTotal given to newInstance is stored
 * in the arguments bundle and read back in onCreateView. Its counts and amounts fill the labels, a
 * service-fee note and a total line with the order count highlighted. The confirm button calls the
 * registered onListener through GotoInputPwdClickListener, and the close icon dismisses the sheet
 * through CloseClickListener; both clicks pass through the single-click advice. setListener must
 * be called before a confirm click for that click to have any effect.
 */
package com.ui.maker;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.model.maker.SettlementTotal;

public class ZPTCheckoutDialogFragment extends BottomSheetDialogFragment {
    public interface onListener {
        void gotoInputPwd();
    }


    private View mRootView;
    private SettlementTotal mSettlementTotal;
    /**
     * Package-private so the click listeners in this package can read it; while it is null,
     * confirm clicks are ignored.
     */
    onListener mListener;

    public void setListener(onListener listener) {
        mListener = listener;
    }

    public static ZPTCheckoutDialogFragment newInstance(SettlementTotal settlementTotal) {
        ZPTCheckoutDialogFragment fragment = new ZPTCheckoutDialogFragment();
        Bundle bundle = new Bundle();
        // Kept in the arguments bundle rather than a field, so a fragment that is recreated can
        // read it again in onCreateView.
        bundle.putParcelable("settlement", settlementTotal);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.dialog_zpt_checkout, container);
        mSettlementTotal = getArguments().getParcelable("settlement");
        // With no settlement the sheet is dismissed, and the bare layout is returned with no
        // labels filled and no click listeners set.
        if(mSettlementTotal==null){
            dismiss();
            return mRootView;
        }
        ((TextView)mRootView.findViewById(R.id.tv_reward_amount)).setText("×"+mSettlementTotal.h_num);
        ((TextView)mRootView.findViewById(R.id.tv_reward_money)).setText("￥"+mSettlementTotal.h_amount);
        ((TextView)mRootView.findViewById(R.id.tv_reserve_amount)).setText("×"+mSettlementTotal.y_num);
        ((TextView)mRootView.findViewById(R.id.tv_reserve_money)).setText("￥"+mSettlementTotal.y_amount);
        ((TextView)mRootView.findViewById(R.id.tv_order_amount)).setText("×"+mSettlementTotal.q_num);
        ((TextView)mRootView.findViewById(R.id.tv_order_money)).setText("￥"+mSettlementTotal.q_amount);

        String serviceTip = "本次结算包括 "+mSettlementTotal.q_amount+"元 " +
                "签单千粉佣金，结算完成的同时您需要支付平台 "+mSettlementTotal.f_amount+"元 " +
                "的签单服务费佣金！\n签单服务费佣金=千粉佣金(签单订单产生) X 费用比例;";

        ((TextView)mRootView.findViewById(R.id.tv_service)).setText(serviceTip);

        String test =  "合计共 ";
        SpannableString span=new SpannableString(test + mSettlementTotal.all_num + "笔订单  待结算佣金: "+mSettlementTotal.all_amount + "元");
        // Colors only the order count. The prefix test has 4 characters, so for all_num "12" the
        // span covers indices 4 to 6.
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#FF26A6FF")), test.length(), mSettlementTotal.all_num.length() + test.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView)mRootView.findViewById(R.id.tv_total)).setText(span);


        mRootView.findViewById(R.id.btn_confirm).setOnClickListener(new GotoInputPwdClickListener(this));
        mRootView.findViewById(R.id.iv_close).setOnClickListener(new CloseClickListener(this));

        return mRootView;
    }
}
