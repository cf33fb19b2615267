/*
 * Drives the home screen: a menu list under a header of four statistic counters, plus an optional
 * ad banner, a role switch and a scan button. initView builds the header and list from the
 * logged-in user's info and asks HomePresenter for data. The presenter answers with getDataSuccess
 * or showMsg, and both end the wait dialog and the refresh state. The isLoading flag, set in
 * getData and cleared in both callbacks, keeps one request in flight at a time. Clicks run through
 * onClick into onClickBody.
 */
package com.ui.main.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.AppContext;
import com.adapter.HomeMenuAdapter;
import com.aop.Woven;
import com.app.annotation.aspect.CheckLogin;
import com.app.annotation.aspect.SingleClick;
import com.app.annotation.javassist.Bus;
import com.base.BaseFragment;
import com.base.util.BindingUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentHomeBinding;
import com.model.Statistics;
import com.ui.main.H5Activity;
import com.ui.main.MainActivity;
import com.utils.AbStrUtil;
import com.utils.PreferHelper;
import com.view.ChangeRolePopWin;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.zxing.ScanActivity;

public class HomeFragment extends BaseFragment<HomePresenter, FragmentHomeBinding> implements HomeContract.View, View.OnClickListener {
    /**
     * Header counters found in initView; getDataSuccess writes to them, so it relies on initView
     * having run first.
     */
    private TextView tvOrderNum, tvCustomer, tvStoreActivity, tvSigning;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.tvChangeRole.setOnClickListener(this);
        // The role switch is shown only when the user's domain is exactly manager.
        mViewBinding.tvChangeRole.setVisibility("manager".equals(AppContext.getInstance().getUserInfo().domain
        ) ? View.VISIBLE : View.GONE);
        mViewBinding.ivScan.setOnClickListener(this);

        HomeMenuAdapter mDataAdapter = new HomeMenuAdapter(getContext());
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
        //设置布局管理器
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both load-more and pull-to-refresh are switched off; the refresh listener still routes
        // any refresh to getData(true).
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(false);
        mViewBinding.lRVRecyclerView.setPullRefreshEnabled(false);
        mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> getData(true));

        // The content view is passed as parent only for layout parameters; false keeps the header
        // detached until addHeaderView adds it.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_zpt_head,
                getActivity().findViewById(android.R.id.content), false);
        BindingUtils.loadCenterImg(header.findViewById(R.id.iv_bg), R.mipmap.bg_jdb_home_head);
        tvOrderNum = header.findViewById(R.id.tv_orderNum);
        tvCustomer = header.findViewById(R.id.tv_customer);
        tvStoreActivity = header.findViewById(R.id.tv_storeActivity);
        tvSigning = header.findViewById(R.id.tv_signing);
        // Unless agent_type is exactly "1", the signing counter and its divider are hidden.
        if (!"1".equals(AppContext.getInstance().getUserInfo().agent_type)) {
            header.findViewById(R.id.iv_subscribe_line).setVisibility(View.GONE);
            header.findViewById(R.id.rl_signing).setVisibility(View.GONE);
        }
        mLRecyclerViewAdapter.addHeaderView(header);
        // Menu entries come from the user's cloud menu index list, and that list's size is passed
        // to refreshComplete later.
        mDataAdapter.setDataList(AppContext.getInstance().getUserInfo().cloudMenu.index_cloud_menu);

        setHomeTitle();
        getData(true);
        // The banner appears only for a non-empty ad_pic1_url; a tap on it opens active_url, which
        // is a different field.
        if (!AbStrUtil.isEmpty(AppContext.getInstance().getUserInfo().cloudMenu.ad_pic1_url)) {
            mViewBinding.ivAd.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(AppContext.getInstance().getUserInfo().cloudMenu.ad_pic1_url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.user_pic_placeholder)
                    .into(mViewBinding.ivAd);
            mViewBinding.ivAd.setOnClickListener(this);
        } else {
            mViewBinding.ivAd.setVisibility(View.GONE);
        }
    }

    /**
     * Guards against overlapping requests: getData does nothing while it is true, and only
     * getDataSuccess or showMsg clear it, so a request that never calls back blocks later loads.
     */
    private boolean isLoading = false;

    @Bus(4)
    public void getData(boolean isShow) {
        // Also skips the request when no user is logged in.
        if (AppContext.getInstance().isHasLogined() && !isLoading) {
            isLoading = true;
            if (isShow) {
                showWaitDialog(getContext(), "加载中", true);
            }
            // With isShow false no wait dialog appears and the presenter receives null in place of
            // a Context.
            mPresenter.getHomeInfo(isShow ? getContext() : null);
        }
    }

    @Bus(5)
    public void setHomeTitle() {
        // Reads the stored factory code, defaulting to an empty string, which gets the generic
        // title.
        String factory = (String) PreferHelper.getSharedParam("FACTORYCODE", "");

        String title = "mengnalisha".equals(factory) ? "示例智慧门店" : "今日数据";

        mViewBinding.tvTitle.setText(title);
    }

    @Override
    public void getDataSuccess(Statistics data) {
        isLoading = false;
        stopWaitDialog();
        // Ends the list's refresh state, passing 10 and the menu count; showMsg does the same.
        mViewBinding.lRVRecyclerView.refreshComplete(10, AppContext.getInstance().getUserInfo().cloudMenu.index_cloud_menu.size());
        // Each counter takes a string field of the first Statistics record: orders from jkm_order,
        // store activity from jkm_active, customers from customer, signing from order.
        tvOrderNum.setText(data.jkm_order);
        tvStoreActivity.setText(data.jkm_active);
        tvCustomer.setText(data.customer);
        tvSigning.setText(data.order);
    }

    @Override
    public void showMsg(String data) {
        // Failure path: it only clears the loading state and the wait dialog, so the header
        // counters keep their previous values and the message text is not shown here.
        isLoading = false;
        stopWaitDialog();
        mViewBinding.lRVRecyclerView.refreshComplete(10, AppContext.getInstance().getUserInfo().cloudMenu.index_cloud_menu.size());
    }

    // 单击事件
    @SingleClick
    @CheckLogin
    @Override
    public void onClick(View v) {
        // Not woven in this build: the click goes through the advice of its annotations here.
        Woven.execute(this, "onClick", new Object[]{v}, () -> onClickBody(v));
    }

    private void onClickBody(View v) {
        switch (v.getId()) {
            case R.id.tv_changeRole:
                // The popup is labelled with the store-manager role. Picking it starts a token
                // login through the host activity, which must be a MainActivity for the cast to
                // hold.
                ChangeRolePopWin mWindows = new ChangeRolePopWin(getContext(), "店长");
                PopupWindowCompat.showAsDropDown(mWindows,
                        mViewBinding.tvChangeRole, 0, 0, Gravity.START);
                mWindows.showAsDropDown(mViewBinding.tvChangeRole);
                mWindows.setClickViewListener(new ChangeRolePopWin.OnClickViewListener() {
                    @Override
                    public void clickView() {
                        MainActivity mainActivity = (MainActivity) getActivity();
                        mainActivity.doTokenLogin(getContext());
                    }
                });
                break;
            case R.id.iv_scan:
                // Scanning starts, in scan mode 2, only when camera permission is granted;
                // otherwise the host MainActivity is asked to request the permission.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(getActivity(), ScanActivity.class).putExtra("SCAN_TYPE", 2));
                } else {
                    ((MainActivity) getActivity()).requestCameraPermission();
                }
                break;
            case R.id.tv_share:
                Intent h5Intent = new Intent(getActivity(), H5Activity.class);
                h5Intent.putExtra("url_path", "https://h5.share-host.example/H5/ShareScheme/shareWin.html");
                startActivity(h5Intent);
                break;
            case R.id.iv_ad:
                startActivity(new Intent(getActivity(),
                        H5Activity.class)
                        .putExtra("webview_title", "中国家居品牌日")
                        .putExtra("needLocation",true)
                        .putExtra("url_path", AppContext.getInstance().getUserInfo().cloudMenu.active_url));
                break;
        }
    }
}
