package com.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;

import com.AppContext;
import com.adapter.HomeMenuAdapter;
import com.app.annotation.aspect.CheckLogin;
import com.app.annotation.aspect.SingleClick;
import com.app.annotation.javassist.Bus;
import com.base.BaseFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentZptHomeBinding;
import com.model.Statistics;
import com.ui.main.H5Activity;
import com.ui.main.ZPTMainActivity;
import com.utils.AbStrUtil;
import com.view.ChangeRolePopWin;
import com.view.swiperecycler.LRecyclerViewAdapter;

/**
 * Store owner's home tab: today's figures in the head above the menu list built from the user's
 * cloudMenu.index_cloud_menu.
 */
public class ZPTHomeFragment extends BaseFragment<ZPTHomePresenter, FragmentZptHomeBinding> implements ZPTHomeContract.View, View.OnClickListener {

    /**
     * Blocks overlapping requests; cleared in getDataSuccess and showMsg.
     */
    private boolean isLoading = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zpt_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.tvChangeRole.setOnClickListener(this);
        // The switch back to the dealer role is offered to a dealer's manager (role_no "manager",
        // as for the ad of ZPTMainActivity); a store owner has no dealer role.
        mViewBinding.tvChangeRole.setVisibility("manager".equals(AppContext.getInstance().getUserInfo().getUser_info().role_no)
                ? View.VISIBLE : View.GONE);

        HomeMenuAdapter mDataAdapter = new HomeMenuAdapter(getContext());
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(false);
        mViewBinding.lRVRecyclerView.setPullRefreshEnabled(false);
        mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> getData(true));
        mDataAdapter.setDataList(AppContext.getInstance().getUserInfo().cloudMenu.index_cloud_menu);

        getData(true);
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
     * Bus event 260 (home tab selected, login) reloads the figures; isShow shows the wait dialog.
     */
    @Bus(260)
    public void getData(boolean isShow) {
        if (AppContext.getInstance().isHasLogined() && !isLoading) {
            isLoading = true;
            if (isShow) {
                showWaitDialog(getContext(), "加载中", true);
            }
            mPresenter.getZptHomeInfo(isShow ? getContext() : null);
        }
    }

    @Override
    public void getDataSuccess(Statistics statistics) {
        isLoading = false;
        stopWaitDialog();
        mViewBinding.lRVRecyclerView.refreshComplete(10, AppContext.getInstance().getUserInfo().cloudMenu.index_cloud_menu.size());
        mViewBinding.tvToday.setText(statistics.time);
        mViewBinding.tvSigningAmount.setText(statistics.amount);
    }

    @Override
    public void showMsg(String msg) {
        isLoading = false;
        stopWaitDialog();
        mViewBinding.lRVRecyclerView.refreshComplete(10, AppContext.getInstance().getUserInfo().cloudMenu.index_cloud_menu.size());
    }

    @SingleClick
    @CheckLogin
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_changeRole:
                ChangeRolePopWin mWindows = new ChangeRolePopWin(getContext(), "经销商");
                PopupWindowCompat.showAsDropDown(mWindows, mViewBinding.tvChangeRole, 0, 0, Gravity.START);
                mWindows.setClickViewListener(new ChangeRolePopWin.OnClickViewListener() {
                    @Override
                    public void clickView() {
                        // The cast assumes the host activity is ZPTMainActivity.
                        ((ZPTMainActivity) getActivity()).doTokenLogin();
                    }
                });
                break;
            case R.id.iv_ad:
                startActivity(new Intent(getActivity(), H5Activity.class)
                        .putExtra("webview_title", "中国家居品牌日")
                        .putExtra("needLocation", true)
                        .putExtra("url_path", AppContext.getInstance().getUserInfo().cloudMenu.active_url));
                break;
        }
    }
}
