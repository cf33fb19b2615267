/*
 * Shows a paged list of prize redemptions for the prize type passed in the launching intent, with
 * keyword search, a right-side filter drawer and an Excel export. Pull-to-refresh, load-more,
 * search and closing the filter drawer all change the shared page, key and filter selections and
 * then call getData. getData builds the request map, and the presenter answers through
 * getDataSuccess on success or showMsg on failure. Filter items come from the presenter at startup
 * and are added to the drawer view. Clicks reach handleClick only through SingleClickAspect's
 * around advice.
 */
package com.ui.union;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.adapter.ZPTCashPrizeAdapter;
import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.db.SearchKeyDao;
import com.db.base.GreenDaoManager;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptCashPrizeListBinding;
import com.model.SearchKey;
import com.model.union.CashPrizeInfo;
import com.ui.report.ZPTExportReport;
import com.utils.AbStrUtil;
import com.utils.MyUtils;
import com.view.screenlay.UiUtils;
import com.view.screenlay.ZPTRightSideslipLay;
import com.view.screenlay.model.ScreenItem;
import com.view.screenlay.model.Vals;
import com.view.search.SearchView;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * function:兑奖列表
 */
public class ZPTCashPrizeListActivity extends BaseActivity<ZPTCashPrizeListPresenter, ActivityZptCashPrizeListBinding>
        implements ZPTCashPrizeListContract.View, View.OnClickListener {
    /**
     * Static join point for onClick, built once in the static block and reused for every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    private String prizeType;//"1":互动，"2":连单，"3":抽奖券，"4":砸金蛋
    private SearchKeyDao searchKeyDao;
    private List<SearchKey> keyList;
    /**
     * Search keyword sent as "key" in every request. It is empty until a search runs and is reset
     * when the search box is opened.
     */
    private String key = "";
    private ZPTCashPrizeAdapter mDataAdapter = null;
    protected LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * 1-based page number. A value of 1 makes getDataSuccess replace the list instead of appending
     * to it.
     */
    private int page = 1;
    private ZPTRightSideslipLay menuHeaderView;//筛选View

    static {
        initJoinPoints();
    }

    /**
     * Describes onClick's signature so that Factory.makeJP can build a join point for each call.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("ZPTCashPrizeListActivity.java", ZPTCashPrizeListActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ui.union.ZPTCashPrizeListActivity", "android.view.View", "v",
                        "", "void"), 263);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_cash_prize_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The "prize_type" extra is required. If it is missing or empty, the activity finishes
        // before any views or listeners are set up.
        prizeType = getIntent().getStringExtra("prize_type");
        if (AbStrUtil.isEmpty(prizeType)) {
            finish();
        } else {
            if ("1".equals(prizeType)) {
                mViewBinding.tvTitle.setText("互动兑奖");
            } else if ("2".equals(prizeType)) {
                mViewBinding.tvTitle.setText("连单兑奖");
            } else if ("3".equals(prizeType)) {
                mViewBinding.tvTitle.setText("抽奖券兑奖");
            } else if ("4".equals(prizeType)) {
                mViewBinding.tvTitle.setText("砸金蛋兑奖");
            }
            searchKeyDao = GreenDaoManager.getInstance().getSession().getSearchKeyDao();
            mViewBinding.ivFilterBtn.setOnClickListener(this);
            mViewBinding.ivSearchBtn.setOnClickListener(this);
            mViewBinding.tvExport.setOnClickListener(this);
            mDataAdapter = new ZPTCashPrizeAdapter(this, prizeType);
            mDataAdapter.setOnViewListener(new ZPTCashPrizeAdapter.onItemClickListener() {

                @Override
                public void onItemClick(String qrcodeId, String interactiveId) {
                    // Opens the write-off records for the tapped row and passes the prize type
                    // along so that screen knows which kind it serves.
                    startActivity(new Intent(ZPTCashPrizeListActivity.this, ZPTWriteOffRecordListActivity.class)
                            .putExtra("qrcodeId", qrcodeId).putExtra("interactiveId", interactiveId)
                            .putExtra("prize_type", prizeType));
                }
            });
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
            mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
            mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // 设置下拉刷新
            mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> {
                // A refresh restarts at page 1 so that getDataSuccess clears the old rows before
                // adding new ones.
                page = 1;
                getData();
            });
            mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
            // 加载更多
            mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> {
                // Load-more moves to the next page. If that request fails, showMsg steps page back
                // so the next attempt asks for the same page again.
                page++;
                getData();
            });
            // Requests the initial refresh of the list.
            mViewBinding.lRVRecyclerView.refresh();
            // initFilterView must run before initSearchView, because initSearchView fetches the
            // filters and getFilterSuccess adds them only to an existing menuHeaderView.
            initFilterView();
            initSearchView();
        }


    }


    /**
     * 筛选菜单
     */
    private void initFilterView() {
        // 安卓4.4全透明
        mViewBinding.drawerLayout.setDrawerLockMode(1, GravityCompat.END);
        if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            mViewBinding.mainRoot.setPadding(0, UiUtils.getStatusBarHeight(getApplicationContext()), 0, 0);
        }
        menuHeaderView = new ZPTRightSideslipLay(this);
        mViewBinding.navView.addView(menuHeaderView);
        // Closing the drawer from inside the filter view goes through closeMenu, which refreshes
        // the list so the new selections are applied.
        menuHeaderView.setCloseMenuCallBack(() -> {
            closeMenu();
        });
    }

    /**
     * 搜索框
     */
    private void initSearchView() {
        mViewBinding.searchView.setOnCleanHistoryClickListener(new SearchView.OnCleanHistoryClickListener() {
            @Override
            public void onClick() {
                searchKeyDao.deleteAll();
                keyList.clear();
                mViewBinding.searchView.setNewHistoryList(keyList);
            }
        });
        mViewBinding.searchView.setHistoryItemClickListener(new SearchView.OnHistoryItemClickListener() {
            @Override
            public void onClick(String content, int position) {
                SearchKey searchKey = new SearchKey();
                searchKey.setId(String.valueOf(System.currentTimeMillis()));
                searchKey.setKey(content);
                // Any stored entries with the same text are deleted before a new one is inserted.
                // Because the new Id is the current time, reusing a term moves it to the front of
                // the history, which is ordered by Id descending.
                List<SearchKey> findKeys = searchKeyDao.queryRaw("where KEY=?", content);
                searchKeyDao.deleteInTx(findKeys);
                searchKeyDao.insert(searchKey);
                mViewBinding.searchView.autoOpenOrClose();
                page = 1;
                key = content;
                getData();
            }
        });
        mViewBinding.searchView.setOnSearchActionListener(searchContent -> {
            // An empty submit only shows a toast. The key and page stay as they were and no
            // request is sent.
            if (AbStrUtil.isEmpty(searchContent)) {
                Toasty.error(getApplicationContext(), "请输入搜索内容", Toast.LENGTH_SHORT, true).show();
            } else {
                List<SearchKey> findKeys = searchKeyDao.queryRaw("where KEY=?", searchContent);
                searchKeyDao.deleteInTx(findKeys);
                SearchKey searchKey = new SearchKey();
                searchKey.setId(String.valueOf(System.currentTimeMillis()));
                searchKey.setKey(searchContent);
                searchKeyDao.insert(searchKey);
                mViewBinding.searchView.autoOpenOrClose();
                page = 1;
                key = searchContent;
                getData();
            }
        });
        mViewBinding.searchView.setOnInputTextChangeListener(new SearchView.OnInputTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the input reloads the history with the 10 entries that have the highest
                // Id, so the dropdown shows the most recent searches.
                if (s.length() == 0) {
                    mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_history_black_24dp);

                    keyList = searchKeyDao.queryBuilder().orderDesc(SearchKeyDao.Properties.Id).limit(10).list();
                    mViewBinding.searchView.setNewHistoryList(keyList);
                }
            }
        });
        // Filter options are fetched once here. If a list request runs before they arrive, its map
        // carries no filter keys.
        doGetFilterData();
    }

    /**
     * 点击处理，由防重复点击切面调用
     */
    static final void handleClick(ZPTCashPrizeListActivity activity, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.iv_filter_btn:
                activity.openMenu();
                break;
            case R.id.iv_search_btn:
                // History is loaded and the keyword cleared only when autoOpenOrClose returns
                // true. The cleared key has no effect until the next getData.
                if (activity.mViewBinding.searchView.autoOpenOrClose()) {
                    activity.keyList = activity.searchKeyDao.queryBuilder().orderDesc(SearchKeyDao.Properties.Id)
                            .limit(10).list();
                    activity.mViewBinding.searchView.setHistoryIcon(R.mipmap.ic_history_black_24dp);
                    activity.mViewBinding.searchView.setNewHistoryList(activity.keyList);
                    activity.key = "";
                }
                break;
            case R.id.tv_export:
                ZPTExportReport report = new ZPTExportReport();
                report.setContext(activity);
                report.setView(new ZPTExportReport.View() {
                    @Override
                    public void exportShowWaitDialog(String msg) {
                        activity.showWaitDialog(activity, msg, false);
                    }

                    @Override
                    public void exportStopWaitDialog() {
                        activity.stopWaitDialog();
                    }

                    @Override
                    public void exportShareFile(String filePath) {
                        MyUtils.shareFile(activity, new File(filePath));
                    }
                });
                // The export uses the presenter's subscription container, so its request is
                // grouped with the list requests.
                report.setCompositeSubscription(activity.mPresenter.getCompositeSubscription());
                String act_id = "";
                // act_id stays "" when the drawer has no items or nothing is selected, and the
                // export is then sent with an empty id list.
                if (activity.menuHeaderView != null && activity.menuHeaderView.getItems() != null) {
                    for (ScreenItem item : activity.menuHeaderView.getItems()) {
                        if (item.SelectVals != null && item.SelectVals.size() > 0) {
                            for (Vals vals : item.SelectVals) {
                                // Selected ids of all items are joined with commas; the trailing
                                // comma is cut once at the end, e.g. ids 3 and 7 give "3,7".
                                act_id += vals.id + ",";
                            }
                        }
                    }
                    if (!AbStrUtil.isEmpty(act_id)) {
                        act_id = act_id.substring(0, act_id.length() - 1);
                    }
                }
                report.exportPrizeExcel(act_id, activity.prizeType);
                break;
        }
    }

    /**
     * The click body runs in handleClick through SingleClickAspect's around advice, which
     * decides whether a repeated click proceeds.
     */
    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            // The join point records this activity as both the caller and the target, plus the
            // clicked view, for the aspect to inspect.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            // The state array order (activity, view, join point) must match the casts in
            // ZPTCashPrizeListActivityClickClosure.run.
            aspect.aroundJoinPoint(new ZPTCashPrizeListActivityClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 获取数据
     */
    public void getData() {
        // Each filter item adds its key with its selected ids joined by commas, for example a
        // single id 5 gives "5". An item with nothing selected sends "0" instead. Because the
        // empty-image call runs once per item, the last item decides which no-data image is shown.
        Map<String, String> parm = new HashMap<>();
        String temp;

        //筛选
        if (menuHeaderView != null && menuHeaderView.getItems() != null) {
            for (ScreenItem item : menuHeaderView.getItems()) {
                if (item.SelectVals != null && item.SelectVals.size() > 0) {
                    temp = "";
                    for (Vals vals : item.SelectVals) {
                        temp += vals.id + ",";
                    }
                    // The size check above ensures temp ends with a comma, so cutting one
                    // character leaves just the ids.
                    parm.put(item.key, temp.substring(0, temp.length() - 1));
                    mViewBinding.ivNoData.setBackgroundResource(R.mipmap.no_data_icon);
                } else {
                    parm.put(item.key, "0");
                    mViewBinding.ivNoData.setBackgroundResource(R.mipmap.no_cash_prize_data_icon);
                }
            }

        }
        // page, checktype and key are put after the filter entries, so they take priority over any
        // filter item whose key has the same name.
        parm.put("page", String.valueOf(page));
        parm.put("checktype", prizeType);
        parm.put("key", key);
        mPresenter.getStoreSignDetailList(parm, this);
    }

    @Override
    public void getDataSuccess(List<CashPrizeInfo> signInfos) {
        // On page 1 the old rows are cleared first, so a refresh or a new search replaces the
        // list. Later pages append.
        if (page == 1) {
            mDataAdapter.clear();
        }
        mDataAdapter.addAll(signInfos);
        mViewBinding.lRVRecyclerView.refreshComplete(10, signInfos.size());
        // Both views depend on the total number of rows loaded so far, not on this page. The
        // no-data image shows and the export button hides only when the list is empty.
        mViewBinding.ivNoData.setVisibility(mDataAdapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
        mViewBinding.tvExport.setVisibility(mDataAdapter.getDataList().size() > 0 ? View.VISIBLE : View.GONE);
    }


    private void doGetFilterData() {
        mPresenter.getFilterInfo(null);
    }

    @Override
    public void getFilterSuccess(List<ScreenItem> filters) {
        // Filters arriving before menuHeaderView exists are dropped.
        if (menuHeaderView != null) {
            menuHeaderView.addItems(filters);
        }
    }

    @Override
    public void showMsg(String message) {
        // Undoes the page++ from load-more, so page 1 is never lowered and a failed page is
        // requested again next time.
        if (page > 1) {
            --page;
        }
        mViewBinding.lRVRecyclerView.refreshComplete(10);
    }

    /**
     * Refreshes the list before closing the drawer so the drawer's current selections are used for
     * the new page 1 request.
     */
    public void closeMenu() {
        mViewBinding.lRVRecyclerView.refresh();
        mViewBinding.drawerLayout.closeDrawer(Gravity.END);
    }

    public void openMenu() {
        mViewBinding.drawerLayout.openDrawer(Gravity.END);
    }

    // 将受检异常原样抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
