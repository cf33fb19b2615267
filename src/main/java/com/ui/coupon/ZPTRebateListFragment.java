/*
 * Shows a paged rebate list, filtered by audit state, in a pull-to-refresh list. initView reads
 * the state, wires refresh and load-more to getRebateList, and starts the first refresh.
 * getRebateList moves the page and requests it from ApiFactory; its success handler clears or
 * appends rows and toggles the no-data image. refreshAdapter responds to @Bus(12289) by patching
 * one row in the all tab and reloading the filtered tabs the change affects. Every request joins
 * one CompositeSubscription, which is unsubscribed in onDestroy.
 */
package com.ui.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Pair;
import android.view.View;

import com.adapter.ZPTRebateAdapter;
import com.app.annotation.javassist.Bus;
import com.lanlaza.ApiFactory;
import com.base.DataBindingFragment;
import com.base.observer.BaseObserver;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentZptRebateListBinding;
import com.model.coupon.Rebate;
import com.view.swiperecycler.LRecyclerViewAdapter;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * 返利列表
 */

public class ZPTRebateListFragment extends DataBindingFragment<FragmentZptRebateListBinding> {
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * The initial 0 is always replaced in initView by the "state" argument, whose default there is
     * -1.
     */
    private Integer mState = 0;
    /**
     * Page number starting at 1, reset on refresh and stepped by one for each load-more.
     */
    private int page = 1;
    private ZPTRebateAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    public static ZPTRebateListFragment newInstance(int state) {
        ZPTRebateListFragment fragment = new ZPTRebateListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zpt_rebate_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mState = getArguments().getInt("state", -1);

        mDataAdapter = new ZPTRebateAdapter(getContext());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> getRebateList(true));
        mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> getRebateList(false));

        mViewBinding.lRVRecyclerView.refresh();
    }

    /**
     * Unlike the coupon list, a failed load shows no message.
     */
    private void getRebateList(final boolean isTop) {
        if (isTop) {
            page = 1;
            mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        } else {
            page++;
        }

        // State -1 sends null in place of an audit state. Any other state is sent as it is, so
        // state 2 sends 2.
        Integer audit_status = null;
        if (mState != -1) {
            audit_status = mState;
        }

        // No page size is passed here, while refreshComplete below assumes ten rows per page.
        mCompositeSubscription.add(ApiFactory.zptRebateList(audit_status, page)
                .subscribe(new BaseObserver<List<Rebate>>(getContext()) {
                    @Override
                    public void onSuccess(List<Rebate> coupons) {
                        if (isTop) {
                            mDataAdapter.clear();
                        }
                        mDataAdapter.addAll(coupons);
                        mViewBinding.lRVRecyclerView.refreshComplete(10,coupons.size());
                        mViewBinding.ivNoData.setVisibility(mDataAdapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        // A failed refresh keeps page at 1. A failed load-more steps back, so with
                        // page 3 failing, page returns to 2 and the next load-more retries page 3.
                        if (!isTop) {
                            page--;
                        }
                        mViewBinding.lRVRecyclerView.refreshComplete(10);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCompositeSubscription.unsubscribe();
    }

    /**
     * mState属性
     * -1 → 全部，0 → 待审核 1 → 审核通过，2 → 审核未通过
     */
    @Bus(12289)
    public void refreshAdapter(Pair<String, Boolean> pair) {
        if (mDataAdapter != null) {
            if (mState == -1) {
                // Only the id and new status are set on this Rebate; matching and updating the row
                // is left to the adapter's refresh.
                Rebate rebate = new Rebate();
                rebate.id = pair.first;
                if (pair.second) {
                    rebate.audit_status = 1;
                } else {
                    rebate.audit_status = 2;
                }
                mDataAdapter.refresh(rebate);
            } else if (mState == 0) {
                getRebateList(true);
            } else if (pair.second && mState == 1) {
                getRebateList(true);
            } else if (!pair.second && mState == 2) {
                getRebateList(true);
            }
        }
    }
}
