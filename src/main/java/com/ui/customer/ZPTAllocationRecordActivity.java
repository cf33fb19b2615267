/*
 * Lists allocation records page by page, optionally limited to a date range chosen in a picker.
 * Until a range is picked, mType is "1" and mStart and mEnd are null; picking a range sets mType
 * to "6" and fills both dates. Refresh, load-more and range picks all go through
 * getAlloctionRecord, which manages pageId and passes the results to showOrderListView or the
 * errors to showErrorMsg. All requests share one CompositeSubscription, which is unsubscribed in
 * onDestroy.
 */
package com.ui.customer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.App;
import com.adapter.ZPTAllocationRecordAdapter;
import com.lanlaza.ApiFactory;
import com.base.DataBindingActivity;
import com.base.observer.BaseObserver;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptAllocationRecordBinding;
import com.model.customer.AlloctionRecord;
import com.view.TimeSelectionView;
import com.view.pickerview.view.WheelTime;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.util.Date;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class ZPTAllocationRecordActivity extends DataBindingActivity<ActivityZptAllocationRecordBinding> {

    /**
     * Both dates stay null until a range is picked, and are sent as they stand.
     */
    String mEnd;
    String mStart;
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    /**
     * One-based page for the next request; it is reset by top loads and raised by load-more.
     */
    private long pageId = 1;
    String mType = "1";
    private ZPTAllocationRecordAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;


    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_allocation_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initAdapter();
        mViewBinding.ivDateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeSelectionView view = new TimeSelectionView(new TimeSelectionView.Builder(ZPTAllocationRecordActivity.this,
                        (Date startDate, Date endDate, View v1) -> {
                            if (startDate != null && endDate != null) {
                                mStart = WheelTime.dateFormat3.format(startDate);
                                mEnd = WheelTime.dateFormat3.format(endDate);
                                mType = "6";
                                // The dates are swapped when the start is not before the end, so
                                // begin never comes after end; for example, picking the 10th and
                                // then the 3rd sends the 3rd as begin and the 10th as end.
                                if (startDate.getTime() >= endDate.getTime()) {
                                    String startTmp = mStart;
                                    mStart = mEnd;
                                    mEnd = startTmp;
                                }
                                // A picked range reloads from page 1 at once, and later refreshes
                                // and load-mores reuse it.
                                getAlloctionRecord(true, mStart, mEnd);
                            }
                        }).setType(new boolean[]{true, true, true, false, false, false}));
                view.show();
            }
        });
    }

    private void initAdapter() {
        mDataAdapter = new ZPTAllocationRecordAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> {
            getAlloctionRecord(true, mStart, mEnd);
        });
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> {
            getAlloctionRecord(false, mStart, mEnd);
        });
        mViewBinding.lRVRecyclerView.refresh();

    }

    final void getAlloctionRecord(boolean isTopLoad, String begin, String end) {
        // A top load starts again at page 1; load-more increments first, and pageId is stepped
        // back on failure, so a failed page is requested again on the next scroll.
        if (isTopLoad) {
            pageId = 1;
        } else {
            pageId++;
        }
        // requestedPage records which page this call asked for, so a late failure can tell whether
        // pageId has moved since then.
        final long requestedPage = pageId;
        mCompositeSubscription.add(ApiFactory.zptAssignedlog(String.valueOf(pageId), mType, begin, end)
                .subscribe(new BaseObserver<List<AlloctionRecord>>(mContext) {
                    @Override
                    public void onSuccess(List<AlloctionRecord> customerReservations) {
                        showOrderListView(customerReservations, isTopLoad);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        // The step back happens only if nothing has changed pageId meanwhile; for
                        // example, if load-more asks for page 3 and a top load resets pageId to 1
                        // before the failure arrives, pageId stays 1.
                        if (!isTopLoad && pageId == requestedPage) {
                            pageId--;
                        }
                        showErrorMsg(message);
                    }
                })
        );
    }

    public void showErrorMsg(String msg) {
        // After any failed request, pull-to-refresh stays enabled, so the list can be reloaded.
        mViewBinding.lRVRecyclerView.setPullRefreshEnabled(true);
        mViewBinding.lRVRecyclerView.refreshComplete(10);
        Toasty.error(App.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
    }

    private void showOrderListView(List<AlloctionRecord> records, boolean isTopLoad) {
        // A top load replaces the list and load-more appends to it; the no-data image shows only
        // when the list ends up empty.
        if (isTopLoad) mDataAdapter.clear();
        mDataAdapter.addAll(records);
        mViewBinding.lRVRecyclerView.refreshComplete(10, records.size());
        mViewBinding.ivNoData.setVisibility(mDataAdapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops any pending responses from reaching views that no longer exist.
        mCompositeSubscription.unsubscribe();
    }
}
