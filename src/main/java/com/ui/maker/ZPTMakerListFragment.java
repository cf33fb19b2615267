/*
 * Shows a paged, filterable list of Maker records for one status, and builds that list lazily the
 * first time the fragment is both created and visible. A user action on a row either opens another
 * screen or calls the presenter, which reports back through the view methods here. Successful
 * account checks and clears are re-posted on OkBus under numbered events, and the @Bus handlers
 * with those numbers reload the list from page 1. The search text and shop filter are kept in
 * fields and sent with every list request, and showListView either replaces or appends rows
 * depending on whether the load started at the top.
 */
package com.ui.maker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.App;
import com.adapter.ZPTMakerAdapter;
import com.app.annotation.javassist.Bus;
import com.base.BaseFragment;
import com.base.event.OkBus;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentZptMakerListBinding;
import com.model.maker.Maker;
import com.ui.customer.ZPTMineCustomerListActivity;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.util.List;

public class ZPTMakerListFragment extends BaseFragment<ZPTMakerListPresenter, FragmentZptMakerListBinding> implements ZPTMakerListContract.View, View.OnClickListener {
    /**
     * Argument key under which newInstance stores the status and lazyLoad reads it back.
     */
    private static String TAG_STATUS = "TAG_STATUS";
    private ZPTMakerAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Status filter read from the arguments in lazyLoad; it stays null before then and is passed
     * unchanged to every list request.
     */
    private Integer mStatus = null;
    /**
     * Both filters start null; pull-to-refresh clears only mSearch, so a shop filter chosen
     * through filterMaker survives a refresh.
     */
    private String mSearch = null,mShopId=null;
    /**
     * isVisible and isOnCreate are the two conditions lazyLoad waits for, and isLoad keeps the
     * setup from running more than once.
     */
    private boolean isVisible = false, isOnCreate = false, isLoad = false;

    public static ZPTMakerListFragment newInstance(int status) {
        ZPTMakerListFragment f = new ZPTMakerListFragment();
        Bundle args = new Bundle();
        args.putInt(TAG_STATUS, status);
        f.setArguments(args);
        return f;
    }

    public ZPTMakerListFragment() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
        // The visibility hint can arrive before or after initView, so both paths call lazyLoad and
        // the flags decide which call actually does the setup.
        lazyLoad();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        this.isOnCreate = true;
        lazyLoad();
    }

    // Sets up the list only once, after the view exists and the fragment is visible.
    private void lazyLoad() {
        if (!isLoad && isVisible && isOnCreate) {
            mStatus = getArguments().getInt(TAG_STATUS);
            mDataAdapter = new ZPTMakerAdapter(getContext(), new ZPTMakerAdapter.OnBtnListener() {
                @Override
                public void gotoCommission(Maker maker) {
                    startActivity(new Intent(getContext(), ZPTBrokerageManagerActivity.class).putExtra("makerId", maker.id));
                }

                @Override
                public void gotoCustomer(Maker maker) {
                    startActivity(new Intent(getContext(), ZPTMineCustomerListActivity.class).putExtra("maker_id", maker.id));
                }

                @Override
                public void clearMaker(Maker maker) {
                    showWaitDialog(getContext(), "清退中...", true);
                    mPresenter.clearSaleUser(maker.id);
                }

                @Override
                public void openAccount(Maker maker) {
                    showWaitDialog(getContext(), "开户中...", true);
                    mPresenter.checkZptSaleUser(maker.id, Maker.STATUS_AUDITED);
                }

                @Override
                public void renewMaker(Maker maker) {
                    startActivity(new Intent(getContext(), ZPTLebiBuyActivity.class).putExtra("id", maker.id));
                }

                @Override
                public void openOrColse(Maker maker, int pos) {
                    // Toggle rule: a set_money of "1" sends "0", and any other value, including
                    // null, sends "1"; pos is carried through so that openOrCloseSuccess can
                    // update that same row.
                    showWaitDialog(getContext(), "1".equals(maker.set_money) ? "关闭中..." : "开启中", true);
                    mPresenter.openOrClose( maker.id,"1".equals(maker.set_money) ? "0" : "1",pos);
                }
            });
            this.mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
            mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
            mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // Pull-to-refresh drops the search keyword and reloads from page 1.
            mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> {
                mSearch = null;
                getRewardList(mStatus, true);
            });
            mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
            mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> {
                getRewardList(mStatus, false);
            });
            // The adapter, layout manager and both listeners are all in place before this first
            // refresh is requested.
            mViewBinding.lRVRecyclerView.refresh();
            isLoad = true;
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void showErrorMsg(String msg) {
        stopWaitDialog();
        // After a failed load, pull-to-refresh stays enabled so the user can pull to reload.
        mViewBinding.lRVRecyclerView.setPullRefreshEnabled(true);
        // The 10 matches the page size that the presenter requests.
        mViewBinding.lRVRecyclerView.refreshComplete(10);
        Toasty.error(App.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void showMsg(String msg) {
        stopWaitDialog();
        // Unlike showErrorMsg, this leaves the list's refresh state alone, because it is used for
        // a failed toggle rather than a failed load.
        Toasty.error(App.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void showListView(List<Maker> makers, boolean isTopLoad) {
        // A top load replaces the rows and a load-more appends them. The empty-state image is
        // shown only when the adapter holds no rows afterwards, for example when page 1 comes back
        // empty.
        if (isTopLoad) {
            mDataAdapter.clear();
        }
        mDataAdapter.addAll(makers);
        mViewBinding.lRVRecyclerView.refreshComplete(10, makers.size());
        mViewBinding.ivNoData.setVisibility(mDataAdapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zpt_maker_list;
    }

    /**
     * isTop re-enables load-more before the presenter is asked, so a fresh page-1 load can page
     * again; the current search and shop filters always go with the request.
     */
    public void getRewardList(Integer status, boolean isTop) {
        if (isTop) {
            mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        }
        mPresenter.getMakerList(isTop, status, mSearch,mShopId);
    }

    @Override
    public void checkZptSaleUserSuccess(String id, int status) {
        stopWaitDialog();
        // Re-posts the id on OkBus under the same number that checkSuccess is annotated with, so
        // the reload happens in that handler rather than here.
        OkBus.getInstance().onEvent(16389, id);
    }

    @Override
    public void clearSaleUserSuccess(String id) {
        stopWaitDialog();
        // Same pattern as above, using the number that clearSuccess is annotated with.
        OkBus.getInstance().onEvent(16390, id);
    }

    @Override
    public void checkZptSaleUserFail(String message, String id, int status) {
        Toasty.error(App.getAppContext(), message, Toast.LENGTH_SHORT, true).show();
        stopWaitDialog();
    }

    @Override
    public void clearSaleUserFail(String message, String id) {
        Toasty.error(App.getAppContext(), message, Toast.LENGTH_SHORT, true).show();
        stopWaitDialog();
    }

    @Bus(16389)
    public void checkSuccess(String id) {
        // Before lazyLoad has built the adapter there is no list to reload, so the event is
        // ignored.
        if (mDataAdapter != null) {
            getRewardList(mStatus, true);
        }
    }

    @Bus(16390)
    public void clearSuccess(String id) {
        if (mDataAdapter != null) {
            getRewardList(mStatus, true);
        }
    }

    @Bus(16498)
    public void openAccoutSuccess(String id) {
        if (mDataAdapter != null) {
            getRewardList(mStatus, true);
        }
    }

    @Bus(16497)
    public void commissionCheckoutSuccess(String id) {
        if (mDataAdapter != null) {
            // Fetches only this maker's detail instead of reloading the whole list;
            // setSaleUserDetail then patches the matching row.
            mPresenter.getSaleUser(id);
        }
    }

    @Override
    public void setSaleUserDetail(Maker maker) {
        // Copies the five display flags onto every row whose id matches and redraws the list; a
        // maker that is not in the current rows changes nothing.
        for (Maker item : mDataAdapter.getDataList()) {
            if (item.id.equals(maker.id)) {
                item.buy_button = maker.buy_button;
                item.show_commission = maker.show_commission;
                item.show_del = maker.show_del;
                item.show_res = maker.show_res;
                item.show_sale = maker.show_sale;
                mDataAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void openOrCloseSuccess(String value, int pos) {
        stopWaitDialog();
        // Skips the update when pos is past the current rows, for example when a refresh has
        // shrunk the list to 3 rows while a toggle for pos 5 was still in flight.
        if (mDataAdapter != null&&mDataAdapter.getDataList().size()>pos) {
            mDataAdapter.getDataList().get(pos).set_money = value;
            mDataAdapter.notifyItemChanged(pos);
        }
    }

    public void searchReward(String key) {
        // A new search text restarts the list at page 1, and filterMaker below does the same for a
        // new shop filter.
        mSearch = key;
        getRewardList(mStatus, true);
    }

    public void filterMaker(String shopID) {
        mShopId = shopID;
        getRewardList(mStatus, true);
    }
}
