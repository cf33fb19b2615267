/*
 * Manages customer tags in a list topped by an "add" header row. Opening the screen loads tags
 * through the presenter; tapping a row opens CreateTagActivity in edit mode with that tag, the
 * header opens it in create mode, and the delete button asks for confirmation before calling the
 * presenter. Each request shows a wait dialog that the success callbacks or showMsg close. After a
 * delete succeeds, the tag is also removed from the cached "sign_id" filter options in AppContext
 * before its row leaves the adapter.
 */
package com.ui.customer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.AppContext;
import com.adapter.TagAdapter;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityCustomerTagManageBinding;
import com.model.customer.Tag;
import com.view.dialog.listener.OnBtnClickL;
import com.view.dialog.widget.NormalDialog;
import com.view.screenlay.model.ScreenItem;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 标签管理
 */
public class CustomerTagManageActivity extends BaseActivity<CustomerTagManagePresenter,
        ActivityCustomerTagManageBinding> implements CustomerTagManageContract.View, View.OnClickListener {

    private TagAdapter mDataAdapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_tag_manage;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mDataAdapter = new TagAdapter(this);
        // Starts empty; rows arrive only through getTagSuccess.
        List<Tag> dataList = new ArrayList<>();
        mDataAdapter.setDataList(dataList);
        mDataAdapter.setOnViewListener(new TagAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                startActivity(new Intent(CustomerTagManageActivity.this, CreateTagActivity.class)
                        .putExtra("showPage", "showEditPage")
                        .putExtra("tag", (Parcelable) mDataAdapter.getDataList().get(pos)));
            }

            @Override
            public void onDelClick(int pos) {
                showDeleteDialog(pos);

            }
        });
        // The wrapping adapter adds header support; pull-to-refresh and load-more are switched off
        // because the whole list comes from a single request.
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.lRVRecyclerView.setPullRefreshEnabled(false);
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(false);
        //添加头部
        View header = LayoutInflater.from(this).inflate(R.layout.list_item_tag_head,
                (ViewGroup) findViewById(android.R.id.content), false);
        // tv_add sits in the header, so the R.id.tv_add case in onClick fires from this row.
        header.findViewById(R.id.tv_add).setOnClickListener(this);
        mLRecyclerViewAdapter.addHeaderView(header);
        getTagList();
    }

    /**
     * pos is captured when the dialog opens and used on confirm to read the tag id from the
     * adapter.
     */
    private void showDeleteDialog(final int pos) {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("是否确定删除该标签？")
                .title("提示")
                .titleTextColor(getResources().getColor(R.color.black_33))
                .btnText("确定", "取消")
                .contentTextColor(getResources().getColor(R.color.black_66))
                .btnTextColor(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary))
                .style(1)
                .titleTextSize(18)
                .show();
        dialog.setCanceledOnTouchOutside(false);
        // The first listener serves the first button text ("确定"), so only it starts the delete;
        // the second only closes the dialog.
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                doDelTag(mDataAdapter.getDataList().get(pos).getId(), pos);
            }
            }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        });
    }


    @Override
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add:
                startActivity(new Intent(this, CreateTagActivity.class).putExtra("showPage", "showCreatePage"));
                break;
        }
    }


    @Override
    public void getTagList() {
        showWaitDialog(CustomerTagManageActivity.this, "加载中", true);
        mPresenter.getTagList(CustomerTagManageActivity.this);
    }

    @Override
    public void getTagSuccess(List<Tag> tagList) {
        // Replaces the whole list on each load, so reloads after a bus refresh never duplicate
        // rows.
        mDataAdapter.clear();
        mDataAdapter.addAll(tagList);
        stopWaitDialog();
    }

    private void doDelTag(String tagId, int delPosition){
        showWaitDialog(CustomerTagManageActivity.this, "删除中", true);
        mPresenter.delTag(tagId, delPosition, CustomerTagManageActivity.this);
    }

    @Override
    public void delTagSuccess(int pos) {
        // Has to run before mDataAdapter.remove(pos) below, because it reads the deleted tag's id
        // from the adapter by position.
        List<ScreenItem> commonInfo = AppContext.getInstance().getCommonInfo();
        if (commonInfo != null && commonInfo.size() > 0) {
            for (ScreenItem item : commonInfo) {
                // Only the first entry keyed "sign_id" is edited, and within it only the first
                // option with the same id; the changed list is then stored back through
                // setCommonInfo.
                if ("sign_id".equals(item.key) && item.list != null) {
                    for(int i=0; i<item.list.size(); i++){
                        if(item.list.get(i).id.equals(mDataAdapter.getDataList().get(pos).getId())){
                            item.list.remove(i);
                            break;
                        }
                    }
                    AppContext.setCommonInfo(commonInfo);
                    break;
                }
            }
        }
        mDataAdapter.remove(pos);
        stopWaitDialog();
        Toasty.success(getApplicationContext(), "删除成功").show();
    }

    @Override
    public void showMsg(String msg) {
        Toasty.error(getApplicationContext(), msg).show();
        stopWaitDialog();
    }
}
