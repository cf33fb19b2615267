/*
 * Shows a paged list of rebates fetched through ApiFactory.rebateList and lets the user send a
 * rebate from a row. Setup is lazy: initView and setUserVisibleHint both call lazyLoad, which
 * builds the list only once the view exists and the page is visible. Refresh and load-more both go
 * through getRebateList, which tracks the page number. Sending goes through doSendRebate, which
 * posts event 65 on success; sendSuccess receives that event and updates the list according to
 * mState and mRebateType. Every request subscription is collected in mCompositeSubscription and
 * cancelled together in onDestroy.
 */
package com.ui.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.App;
import com.adapter.RebateAdapter;
import com.app.annotation.javassist.Bus;
import com.lanlaza.ApiFactory;
import com.base.DataBindingFragment;
import com.base.event.OkBus;
import com.base.observer.BaseObserver;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentRebateListBinding;
import com.model.coupon.Rebate;
import com.view.dialog.widget.NormalDialog;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class RebateListFragment extends DataBindingFragment<FragmentRebateListBinding> {

    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * Read from the "state" argument in lazyLoad; -1 when the argument is absent, which
     * getRebateList turns into no audit_status filter.
     */
    private Integer mState = 0;
    /**
     * Type filter sent with each request; null sends no type, and 0 or 1 is set only when mState
     * is 1.
     */
    private Integer mRebateType = null;
    /**
     * Current page, starting at 1; changed only by getRebateList.
     */
    private int page = 1;

    private RebateAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private boolean isVisible = false;// 是否可见
    private boolean isOnCreate = false;
    /**
     * Set at the end of lazyLoad so the one-time setup never runs twice.
     */
    private boolean isLoad = false;

    /**
     * Stores the state in the arguments bundle, where lazyLoad reads it.
     */
    public static RebateListFragment newInstance(final int state) {
        final RebateListFragment rebateListFragment = new RebateListFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        rebateListFragment.setArguments(bundle);
        return rebateListFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rebate_list;
    }

    @Override
    public void initView(final Bundle savedInstanceState) {
        // Set before calling lazyLoad so setup can go ahead now if the page is already visible; if
        // not, setUserVisibleHint runs it later.
        this.isOnCreate = true;
        this.lazyLoad();
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can arrive before initView; lazyLoad returns early until isOnCreate is true.
        isVisible = isVisibleToUser;
        this.lazyLoad();
    }


    // Sets up the list only once, after the view exists and the page is visible
    private void lazyLoad() {
        if (isLoad || !isVisible || !this.isOnCreate) {
            return;
        }
        this.mState = this.getArguments().getInt("state", -1);
        // Only state 1 filters by type, starting at 0; any other state sends a null type.
        if (this.mState == 1) {
            this.mRebateType = 0;
        }else {
            this.mRebateType =null;
        }
        // 初始化列表数据
        this.mDataAdapter = new RebateAdapter(this.getContext());
        // Row clicks on the send action go to doSendRebate.
        this.mDataAdapter.setOnRebateListener(new RebateAdapter.OnRebateListener() {

            @Override
            public void doRebate(final Rebate rebate) {

                RebateListFragment.this.doSendRebate(rebate);
            }
        });
        this.mLRecyclerViewAdapter = new LRecyclerViewAdapter(this.mDataAdapter);
        this.mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        this.mViewBinding.lRVRecyclerView.setAdapter(this.mLRecyclerViewAdapter);
        this.mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        this.mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> getRebateList(true));
        this.mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> getRebateList(false));
        // The first load starts here, through the refresh listener set just above.
        this.mViewBinding.lRVRecyclerView.refresh();


        // The type radio group is shown only for state 1, so the type can change only in that
        // state.
        if (this.mState == 1) {
            this.mViewBinding.rgSendState.setVisibility(View.VISIBLE);
        } else {
            this.mViewBinding.rgSendState.setVisibility(View.GONE);
        }
        this.mViewBinding.rgSendState.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final RadioGroup group, final int checkedId) {
                // Rows of the old type are cleared first, then a fresh wrapper and layout manager
                // are set and refresh reloads page 1 with the new type; an unmatched checkedId
                // keeps the previous type.
                RebateListFragment.this.mDataAdapter.clear();
                if (checkedId == R.id.no_send) {
                    RebateListFragment.this.mRebateType = 0;
                } else if (checkedId == R.id.sent) {
                    RebateListFragment.this.mRebateType = 1;
                }
                RebateListFragment.this.mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
                RebateListFragment.this.mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(RebateListFragment.this.getContext()));
                RebateListFragment.this.mViewBinding.lRVRecyclerView.setAdapter(RebateListFragment.this.mLRecyclerViewAdapter);

                RebateListFragment.this.mViewBinding.lRVRecyclerView.refresh();
            }
        });


        this.isLoad = true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * A refresh resets to page 1 and turns load-more back on. A load-more bumps the page before
     * the request and steps it back if the request fails.
     */
    private void getRebateList(final boolean isTop) {
        if (isTop) {
            this.page = 1;
            this.mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        } else
            this.page++;

        // For example, state 1 with type 0 requests audit_status 1 and type 0, while state -1
        // requests no audit status.
        Integer audit_status = null;
        if (this.mState != -1) {
            audit_status = this.mState;
        }
        this.mCompositeSubscription.add(ApiFactory.rebateList(audit_status, this.mRebateType, this.page)
                .subscribe(new BaseObserver<List<Rebate>>(this.getContext()) {
                    @Override
                    public void onSuccess(final List<Rebate> coupons) {
                        // A refresh replaces the rows, while a load-more appends to them.
                        if (isTop)
                            RebateListFragment.this.mDataAdapter.clear();
                        RebateListFragment.this.mDataAdapter.addAll(coupons);
                        RebateListFragment.this.mViewBinding.lRVRecyclerView.refreshComplete(10, coupons.size());
                        // The no-data image shows only when the adapter holds no rows after this
                        // merge, for example after a refresh that returns an empty list.
                        RebateListFragment.this.mViewBinding.ivNoData.setVisibility(RebateListFragment.this.mDataAdapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onFailure(final int code, final String message) {
                        super.onFailure(code, message);
                        // Undoes the increment so the next load-more asks for the same page again:
                        // if page 3 fails, page goes back to 2 and the next load-more requests 3.
                        if (!isTop)
                            RebateListFragment.this.page--;
                        RebateListFragment.this.mViewBinding.lRVRecyclerView.refreshComplete(10);
                    }
                }));
    }


    /**
     * Sends the rebate by its id. On success it shows a one-button confirmation dialog and
     * broadcasts the updated rebate.
     */
    private void doSendRebate(final Rebate rebate) {

        this.mCompositeSubscription.add(ApiFactory.dorebate(rebate.id)
                .subscribe(new BaseObserver<List<Rebate>>(this.getContext()) {
                    @Override
                    public void onSuccess(final List<Rebate> coupons) {

                        // The message is built from the rebate's contact and amount text and
                        // passed through Html.fromHtml.
                        final String text = "已经给" + rebate.clinkman + "发放" + rebate.rebate_txt + "现金";
                        final NormalDialog dialog = new NormalDialog(RebateListFragment.this.mContext);
                        dialog.content(Html.fromHtml(text)).btnNum(1).title("提示").titleTextColor(RebateListFragment.this.mContext.getResources().getColor(R.color.black_33))
                                .btnText("确定")
                                .contentTextColor(RebateListFragment.this.mContext.getResources().getColor(R.color.black_66))
                                .btnTextColor(RebateListFragment.this.mContext.getResources().getColor(R.color.colorPrimary))
                                .style(1).titleTextSize(18).show();
                        // Touching outside does not close the dialog; its single button dismisses
                        // it.
                        dialog.setCanceledOnTouchOutside(false);

                        dialog.setOnBtnClickL(() -> dialog.dismiss());

                        //修改对象
                        rebate.is_return = 1;
                        // Posts the same Rebate instance, already marked is_return = 1, so
                        // sendSuccess and any other receiver of event 65 can update their lists.
                        OkBus.getInstance().onEvent(65, rebate);
                    }

                    @Override
                    public void onFailure(final int code, final String message) {
                        super.onFailure(code, message);
                        // After the base failure handling, the server message is shown as a long
                        // error toast.
                        Toasty.error(App.getAppContext(), message, Toast.LENGTH_LONG, true).show();
                    }
                }));
    }


    /**
     * Receives event 65. Events that arrive before lazyLoad has built the adapter are ignored.
     * With state 1 and type 0, the sent rebate is removed by id; with type 1, the list is
     * reloaded. With state -1, the row is updated in place; any other state does nothing.
     */
    @Bus(65)
    public void sendSuccess(final Rebate rebate) {
        if (this.mDataAdapter != null) {
            if (this.mState == 1) {
                if (this.mRebateType == 0) {
                    this.mDataAdapter.removeRebate(rebate.id);
                } else if (this.mRebateType == 1) {
                    this.mViewBinding.lRVRecyclerView.refresh();
                }
            } else if (this.mState == -1) {
                this.mDataAdapter.refreshRebate(rebate);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests so their callbacks no longer reach the destroyed view.
        this.mCompositeSubscription.unsubscribe();
    }
}
