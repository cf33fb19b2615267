/*
 * Lists the cards that can be applied to one reservation and returns the ones the user ticks.
 * initView reads reserveId, sets up the adapter and requests page 1; later pages load as the list
 * scrolls. getCardListSuccess or showMsg handles each reply. Tapping a row flips its isCheck and
 * recomputes the count, the total and the button state. The confirm button posts the ticked cards
 * on OkBus and closes the screen.
 */
package com.ui.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import com.adapter.SelectCardAdapter;
import com.base.BaseActivity;
import com.base.event.OkBus;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivitySelectCardListBinding;
import com.model.order.Card;
import com.utils.AbStrUtil;
import com.utils.ArithUtil;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：选择卡券
 */

public class SelectCardListActivity extends BaseActivity<SelectCardListPresenter, ActivitySelectCardListBinding> implements SelectCardListContract.View, View.OnClickListener {

    /**
     * Holds every card loaded so far across pages; its isCheck flags are the only record of the
     * user's choice.
     */
    private SelectCardAdapter mDataAdapter = null;
    /**
     * Current page number, starting at 1.
     */
    private int page = 1;
    private String reserveId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_card_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        reserveId = getIntent().getStringExtra("reserveId");
        // A missing reservation id closes the screen before any request is made.
        if (AbStrUtil.isEmpty(reserveId)) {
            finish();
            return;
        }
        mViewBinding.btConfirm.setOnClickListener(this);
        mDataAdapter = new SelectCardAdapter(this);
        mDataAdapter.setOnViewListener(pos -> {
            // Flips the tapped card's check state, redraws the list, and refreshes the summary
            // line and button.
            mDataAdapter.getDataList().get(pos).isCheck = !mDataAdapter.getDataList().get(pos).isCheck;
            mDataAdapter.notifyDataSetChanged();
            checkButtonClickable();
        });
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);

        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.lRVRecyclerView.setPullRefreshEnabled(false);
        // Paging starts at 1; each load-more bumps page before requesting, and showMsg steps it
        // back if the request fails.
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> {
            page++;
            mPresenter.getCardList(reserveId, String.valueOf(page), this);
        });
        mPresenter.getCardList(reserveId, String.valueOf(page), this);
    }

    //检查确认框是否可点击
    private void checkButtonClickable() {
        // Counts ticked cards and sums their prices. A price that isn't a decimal string still
        // counts toward the number but adds nothing to the total. Example: ticked prices "10" and
        // "5.5" give 2 cards and a total of 15.5.
        int checkNum = 0;
        double total = 0;
        String paidText;
        for (int i = 0; i < mDataAdapter.getDataList().size(); i++) {
            if (mDataAdapter.getDataList().get(i).isCheck) {
                mViewBinding.btConfirm.setEnabled(true);
                if (AbStrUtil.isDecimal(mDataAdapter.getDataList().get(i).price))
                    total += Double.parseDouble(mDataAdapter.getDataList().get(i).price);
                checkNum++;
            }
        }
        // This line sets the button's final state after the loop, enabled only when at least one
        // card is ticked.
        mViewBinding.btConfirm.setEnabled(checkNum > 0);
        if (checkNum > 0) {
            String paidTag = "已选" + checkNum + "张券，共计";
            paidText = paidTag + "￥" + ArithUtil.format(total);
            SpannableString spanPaid = new SpannableString(paidText);
            // The "已选N张券，共计" prefix is coloured grey, and the ￥ amount after it uses the primary
            // colour.
            spanPaid.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black_99)), 0, paidTag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanPaid.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimary)), paidTag.length(), paidText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mViewBinding.tvSelectNum.setText(spanPaid);
        } else {
            mViewBinding.tvSelectNum.setText("未选择卡券");
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                // Collects the ticked cards in list order, posts them as event 8214 on OkBus, then
                // finishes.
                ArrayList<Card> dataList = new ArrayList<>();
                for (int j = 0; j < mDataAdapter.getDataList().size(); j++) {
                    if (mDataAdapter.getDataList().get(j).isCheck) {
                        dataList.add(mDataAdapter.getDataList().get(j));
                    }
                }
                OkBus.getInstance().onEvent(8214, dataList);
                finish();
                break;
        }
    }

    @Override
    public void getCardListSuccess(List<Card> cards) {
        // A first-page reply replaces the list; later pages are appended.
        if (page == 1) {
            mDataAdapter.clear();
        }
        mDataAdapter.addAll(cards);
        mViewBinding.lRVRecyclerView.refreshComplete(10, cards.size());
        // The empty-state image shows only when no cards are held after this reply. The bottom bar
        // is set INVISIBLE rather than GONE, so it keeps its space.
        mViewBinding.ivNoData.setVisibility(mDataAdapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
        mViewBinding.rlBotttom.setVisibility(mDataAdapter.getDataList().size() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showMsg(String msg) {
        Toasty.error(this.getApplicationContext(), msg, Toast.LENGTH_SHORT, true).show();
        // This method also runs when the presenter receives a null list, so the page steps back in
        // that case too; page 1 is never decremented.
        if (page > 1) {
            page--;
        }
        mViewBinding.lRVRecyclerView.refreshComplete(10);
        mViewBinding.rlBotttom.setVisibility(mDataAdapter.getDataList().size() > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
