/*
 * Shows a paged, pull-to-refresh list of maker accounts and lets the user pick one after
 * confirming in a dialog. The first page loads as soon as the view is built, and later pages load
 * on scroll. Each page is handed back by the presenter through showListView. Confirming a choice
 * calls openAccount with the intent's "id" extra and the chosen account's id. On success the
 * screen posts an OkBus event carrying the chosen id, then closes; on failure it shows the message
 * and stays open.
 */
package com.ui.maker;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import com.App;
import com.adapter.ZPTMakerAccountAdapter;
import com.base.BaseActivity;
import com.base.event.OkBus;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptSelectAccountBinding;
import com.model.maker.MakerAccount;
import com.view.dialog.widget.NormalDialog;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.util.List;

public class ZPTSelectAccountActivity extends BaseActivity<ZPTSelectAccountPresenter, ActivityZptSelectAccountBinding> implements ZPTSelectAccountContract.View {

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private ZPTMakerAccountAdapter mDataAdapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_select_account;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Read once and captured by the select listener, so every confirmation in this activity
        // opens against the same id; it is null if the extra is absent.
        String id = getIntent().getStringExtra("id");
        mDataAdapter = new ZPTMakerAccountAdapter(this, new ZPTMakerAccountAdapter.OnSelectListener() {
            @Override
            public void selectAccount(MakerAccount shop) {
                NormalDialog dialog = new NormalDialog(mContext);
                dialog.content("选择后该账号的剩余 时间将迁移至待开通账号。")//
                    .title("提示")//
                    .titleTextColor(mContext.getResources().getColor(R.color.black_66))//
                    .btnText("取消", "确定")//
                    .btnTextColor(mContext.getResources().getColor(R.color.colorPrimary), mContext.getResources().getColor(R.color.colorPrimary))//
                    .style(1)//
                    .titleTextSize(18)//
                    .show();
                // The first callback only dismisses. The second shows the wait dialog before
                // sending the request, and that dialog stays up until openAccountSuccess or
                // openAccountFail calls stopWaitDialog.
                dialog.setOnBtnClickL(
                    () -> dialog.dismiss(),
                    () -> {
                        showWaitDialog(ZPTSelectAccountActivity.this, "清退中...", true);
                        dialog.dismiss();
                        mPresenter.openAccount(id, shop.id);
                    }
                );
            }
        });
        // The wrapper only displays; the items live in mDataAdapter, which showListView clears and
        // appends to.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.lRVRecyclerView.setOnRefreshListener(()-> mPresenter.getList(true));
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        mViewBinding.lRVRecyclerView.setOnLoadMoreListener(()-> mPresenter.getList(false));
        // Triggers the refresh listener, so getList(true) loads page 1 here without any user
        // gesture.
        mViewBinding.lRVRecyclerView.refresh();
    }

    @Override
    public void showErrorMsg(String message) {
        // After any list error, pull-to-refresh stays enabled so the user can load the list again.
        mViewBinding.lRVRecyclerView.setPullRefreshEnabled(true);
        mViewBinding.lRVRecyclerView.refreshComplete(10);
        Toasty.error(App.getAppContext(), message, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void showListView(int count, List<MakerAccount> list, boolean isTopLoad) {
        // The count comes from the first group of each response, so each page, including load-more
        // pages, rewrites the tip; a count of 3 reads as 3 in the text.
        String tip = "您剩余的可使用账号数为"+count+" 个。如需使用已有账号，请从列表中选择。";
        mViewBinding.tvTip.setText(tip);
        // A top load replaces the items, while a load-more appends to what is already shown.
        if (isTopLoad) {
            mDataAdapter.clear();
        }
        mDataAdapter.addAll(list);
        // Ends the loading indicator, passing a page size of 10 and the number of items that just
        // arrived.
        mViewBinding.lRVRecyclerView.refreshComplete(10, list.size());
        // Checks the whole adapter, not this page, so an empty load-more page keeps the list
        // visible; only an empty adapter, such as after an empty top load, shows the no-data
        // image.
        mViewBinding.ivNoData.setVisibility(mDataAdapter.getDataList().size() > 0 ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    @Override
    public void openAccountSuccess(String id) {
        stopWaitDialog();
        // The id here is the chosen account's id, which the presenter passes back as id2.
        OkBus.getInstance().onEvent(16498, id);
        Toasty.success(App.getAppContext(), "操作成功", Toast.LENGTH_SHORT, true).show();
        finish();
    }

    @Override
    public void openAccountFail(String msg) {
        stopWaitDialog();
        Toasty.error(App.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
    }
}
