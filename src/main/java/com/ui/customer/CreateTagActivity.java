/*
 * Screen for creating a new tag, or, when the "showPage" extra is "showEditPage", for renaming an
 * existing tag and managing its customers. A header row holds the name field and the customer
 * count, and the list below shows customers through TagCustomerAdapter wrapped in
 * LRecyclerViewAdapter. User actions call private do* methods, which open a wait dialog and hand
 * the work to CreateTagPresenter. The presenter answers through the CreateTagContract.View
 * callbacks, which close the dialog and update the list, userNum and the shared filter data in
 * AppContext. In create mode, customers are only collected locally and sent together with the new
 * tag; in edit mode, each addition or removal goes to the server at once.
 */
package com.ui.customer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.AppContext;
import com.adapter.TagCustomerAdapter;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityCreateTagBinding;
import com.model.customer.Customer;
import com.model.customer.Tag;
import com.utils.AbStrUtil;
import com.view.dialog.listener.OnBtnClickL;
import com.view.dialog.widget.NormalDialog;
import com.view.screenlay.model.ScreenItem;
import com.view.screenlay.model.Vals;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.swiperecycler.inteface.OnLoadMoreListener;
import com.view.toast.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 新增/修改标签页面
 */
public class CreateTagActivity extends BaseActivity<CreateTagPresenter, ActivityCreateTagBinding> implements CreateTagContract.View, View.OnClickListener {
    /**
     * 是否是编辑页面
     */
    public String showPage;
    /**
     * Comes from the "tag" intent extra, or is a blank Tag when none is passed, so the field
     * itself is not null after initView.
     */
    public Tag tag;//标签数据实体

    /**
     * Header label that shows userNum through the customer_nums format string; every change to the
     * count rewrites it.
     */
    private TextView tvNum;
    private EditText etTagName;
    /**
     * 客户列表
     */
    private TagCustomerAdapter mDataAdapter = null;
    /**
     * Starts at 1; load-more raises it before the request and getTagCustomerListFail lowers it
     * again, and doGetTagDetail sends whatever value it holds.
     */
    private int page = 1; //页码
    /**
     * Seeded from tag.getNum() in edit mode and then adjusted by +size on adds and -1 on removals
     * rather than recounted; in create mode each selection resets it to the adapter's item count.
     */
    private int userNum = 0;//获取当前的客户个数

    /**
     * doCreateTag uses nextInt(9), which yields indexes 0 to 8 and so covers exactly these nine
     * entries; adding a color also means changing that bound.
     */
    String[] cols = {"#39C0FF", "#FF9662", "#40D7A4", "#FFC068", "#9CE191", "#FB8B7D", "#91ABFF", "#B191FC", "#6EC6F6"};//随机标签颜色集合

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_tag;
    }

    /**
     * Reads the intent extras and wires up the list, load-more and header. In edit mode it then
     * fills the header from the tag and loads page 1 of its customers; in create mode it turns
     * load-more off, because a new tag has no server-side list to page through.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        showPage = getIntent().getStringExtra("showPage");
        tag = getIntent().getParcelableExtra("tag");
        if (tag == null) {
            tag = new Tag();
        }
        ((ActivityCreateTagBinding) mViewBinding).btConfirm.setOnClickListener(this);
        mDataAdapter = new TagCustomerAdapter(this);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        ((ActivityCreateTagBinding) mViewBinding).lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);

        // A removal is confirmed and sent to the server only in edit mode; in create mode the row
        // is dropped locally at once by reusing delCustomerSuccess.
        mDataAdapter.setOnViewListener(new TagCustomerAdapter.onItemClickListener() {
            @Override
            public void onDelClick(int pos) {
                if ("showEditPage".equals(showPage)) {
                    showDeleteDialog(pos);
                } else {
                    delCustomerSuccess(pos);
                }
            }
        });

        ((ActivityCreateTagBinding) mViewBinding).lRVRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((ActivityCreateTagBinding) mViewBinding).lRVRecyclerView.setPullRefreshEnabled(false);
        ((ActivityCreateTagBinding) mViewBinding).lRVRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request and stepped back if it fails, so the
                // next scroll asks for the same page again.
                page++;
                // Only a tag with an id has a server list to page through; these follow-up pages
                // load without the wait dialog.
                if (tag != null && !AbStrUtil.isEmpty(tag.getId())) {
                    doGetTagDetail(tag.getId(), false);
                }
            }
        });

        // The header is inflated against the content view to get layout params but is not
        // attached; addHeaderView below makes it the list's first row.
        View header = LayoutInflater.from(this).inflate(R.layout.list_item_tag_customer_head, (ViewGroup) findViewById(android.R.id.content), false);
        tvNum = header.findViewById(R.id.tv_num);
        etTagName = header.findViewById(R.id.et_tagName);
        etTagName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Confirm is enabled only while the name is not empty by AbStrUtil.isEmpty; the
                // setText in edit mode below also fires this, so a preloaded name enables the
                // button.
                if (!AbStrUtil.isEmpty(etTagName.getText().toString())) {
                    ((ActivityCreateTagBinding) mViewBinding).btConfirm.setEnabled(true);
                } else {
                    ((ActivityCreateTagBinding) mViewBinding).btConfirm.setEnabled(false);
                }
            }
        });
        header.findViewById(R.id.tv_add).setOnClickListener(this);
        mLRecyclerViewAdapter.addHeaderView(header);

        if (tag != null && "showEditPage".equals(showPage)) {
            // The count is taken from tag.getNum() only when it is a number; otherwise userNum
            // stays 0 and the header shows 0.
            if (!AbStrUtil.isEmpty(tag.getNum()) && AbStrUtil.isNumber(tag.getNum())) {
                userNum = Integer.parseInt(tag.getNum());
            }
            tvNum.setText(String.format(getResources().getString(R.string.customer_nums), String.valueOf(userNum)));
            etTagName.setText(tag.getTitle());
            // A default tag (is_default "1") cannot be renamed: the field is locked and confirm is
            // hidden, but its customers are still loaded below.
            if ("1".equals(tag.getIs_default())) {
                etTagName.setFocusable(false);
                etTagName.setEnabled(false);
                ((ActivityCreateTagBinding) mViewBinding).btConfirm.setVisibility(View.GONE);
            } else {
                // Puts the cursor after the preloaded name, for example at 4 for a four-character
                // title.
                etTagName.setSelection(etTagName.getText().toString().length());
            }
            ((ActivityCreateTagBinding) mViewBinding).tvTitle.setText("设置标签");
            // Loads page 1 with the wait dialog; the result arrives in getTagCustomerListSuccess
            // or getTagCustomerListFail.
            doGetTagDetail(tag.getId(), true);
        } else {
            ((ActivityCreateTagBinding) mViewBinding).lRVRecyclerView.setLoadMoreEnabled(false);
        }
    }

    /**
     * 展示客户从标签剔除的删除操作弹窗
     *
     * @param pos 该客户位置
     */
    private void showDeleteDialog(int pos) {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("是否确定将该客户从标签移除？")
                .title("提示")
                .titleTextColor(getResources().getColor(R.color.black_33))
                .btnText("确定", "取消")
                .contentTextColor(getResources().getColor(R.color.black_66))
                .btnTextColor(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary))
                .style(1).titleTextSize(18).show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // pos was captured when the dialog opened. The id is read from the adapter
                        // at confirm time, and the same pos is passed on so that
                        // delCustomerSuccess removes that row.
                        dialog.dismiss();
                        //删除标签内的某个客户
                        doDelTagCustomer(mDataAdapter.getDataList().get(pos).id, pos);
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                if ("showEditPage".equals(showPage)) {
                    // In edit mode only the trimmed name is sent, because customer changes in this
                    // mode were already sent one at a time.
                    doEditTag(tag.getId(), etTagName.getText().toString().trim());
                } else {
                    doCreateTag();
                }
                break;
            case R.id.tv_add:
                // Create mode passes the current local list to the chooser; edit mode passes null
                // and the tag id as signId. The chosen customers come back through the presenter's
                // bus handler into selectCustomerListSuccess.
                startActivity(new Intent(this, ChooseCustomerActivity.class)
                        .putParcelableArrayListExtra("chooseCustomerList", "showEditPage".equals(showPage) ? null : (ArrayList<? extends Parcelable>) mDataAdapter.getDataList())
                        .putExtra("fromPage", "createTagPage")
                        .putExtra("signId", "showEditPage".equals(showPage) ? tag.getId() : "")
                );
                break;
        }
    }

    /**
     * 获取标签客户
     */
    private void doGetTagDetail(String id, boolean showProgress) {
        // Does not change page itself, so initView relies on its starting value of 1 and load-more
        // sets the next page before calling.
        if (showProgress)
            showWaitDialog(this, "加载中", true);
        mPresenter.getTagCustomerList(id, String.valueOf(page), this);
    }

    /**
     * 获取标签客户列表成功
     *
     * @param userList 标签客户列表
     */
    @Override
    public void getTagCustomerListSuccess(List<Customer> userList) {
        stopWaitDialog();
        // Appends, so each page adds to the rows already shown; refreshComplete receives 10 as the
        // page size and the number of rows that came back.
        mDataAdapter.addAll(userList);
        ((ActivityCreateTagBinding) mViewBinding).lRVRecyclerView.refreshComplete(10, userList.size());
    }

    @Override
    public void getTagCustomerListFail(String msg) {
        // Undoes the load-more increment without going below 1, so a failed first load leaves page
        // at 1.
        if (page > 1) {
            page--;
        }
        ((ActivityCreateTagBinding) mViewBinding).lRVRecyclerView.refreshComplete(10);
        showMsg(msg);
    }

    /**
     * 选择客户后刷新列表的回调
     */
    @Override
    public void selectCustomerListSuccess(List<Customer> userList) {
        // Edit mode joins the chosen ids, for example 5 and 8 give "5,8," and substring trims this
        // to "5,8", and sends them; the list and count change only after the server confirms. A
        // null or empty selection does nothing. Create mode replaces the local list with the whole
        // selection.
        if ("showEditPage".equals(showPage)) {
            if (userList != null && userList.size() > 0) {
                StringBuilder ids = new StringBuilder();
                for (Customer customer : userList) {
                    ids.append(customer.id).append(",");
                }
                //向标签中添加所选客户
                doAddTagCustomers(ids.substring(0, ids.length() - 1), userList);
            }
        } else {
            mDataAdapter.clear();
            mDataAdapter.addAll(userList);
            userNum = mDataAdapter.getItemCount();
            tvNum.setText(String.format(getResources().getString(R.string.customer_nums), String.valueOf(userNum)));
        }
    }

    /**
     * 新增标签
     */
    private void doCreateTag() {
        // Each new tag gets one of the nine colors at random.
        String col = cols[new Random().nextInt(9)];
        StringBuilder ids = new StringBuilder();
        // With no customers, ids stays empty; otherwise the trailing comma is trimmed the same way
        // as in selectCustomerListSuccess.
        if (mDataAdapter.getDataList() != null && mDataAdapter.getDataList().size() > 0) {
            for (Customer customer : mDataAdapter.getDataList()) {
                ids.append(customer.id).append(",");
            }
            ids = new StringBuilder(ids.substring(0, ids.length() - 1));
        }

        showWaitDialog(this, "新增中", true);
        mPresenter.createTag(etTagName.getText().toString(), col, ids.toString(), this);
    }

    /**
     * 新增标签成功
     *
     * @param id 标签id
     */
    @Override
    public void createTagSuccess(String id) {
        // Adds the new tag to the cached filter entry keyed "sign_id", using the server's id and
        // the name still in the field, and stores the list back so screens that read AppContext
        // see it. If there is no such entry, the cache is left as it was.
        Toasty.success(getApplicationContext(), "创建标签成功", Toast.LENGTH_SHORT, true).show();
        //同步更新筛选条件中的标签列表
        List<ScreenItem> items = AppContext.getInstance().getCommonInfo();
        if (null != items && items.size() > 0) {
            for (ScreenItem screenItem : items) {
                if ("sign_id".equals(screenItem.key)) {
                    Vals vals = new Vals();
                    vals.id = id;
                    vals.name = etTagName.getText().toString();
                    screenItem.list.add(vals);
                    AppContext.setCommonInfo(items);
                    break;
                }
            }
        }
        finish();
    }

    /**
     * 修改标签请求
     *
     * @param id    标签id
     * @param title 标签名称
     */
    private void doEditTag(String id, String title) {
        showWaitDialog(this, "修改中", true);
        mPresenter.editTag(id, title, this);
    }

    /**
     * 修改标签成功回调
     */
    @Override
    public void editTagSuccess() {
        //同步更新筛选条件中的标签名称
        List<ScreenItem> items = AppContext.getInstance().getCommonInfo();
        // Finds the tag by id in the cached "sign_id" entry and renames it; the cache is written
        // back once the entry is found, even if no item matched.
        if (null != items && items.size() > 0) {
            for (ScreenItem screenItem : items) {
                if ("sign_id".equals(screenItem.key) && screenItem.list != null) {
                    for (int i = 0; i < screenItem.list.size(); i++) {
                        if (screenItem.list.get(i).id.equals(tag.getId())) {
                            screenItem.list.get(i).name = etTagName.getText().toString();
                            break;
                        }
                    }
                    AppContext.setCommonInfo(items);
                    break;
                }
            }
        }
        stopWaitDialog();
        Toasty.success(getApplicationContext(), "修改标签成功", Toast.LENGTH_SHORT, true).show();

        finish();
    }


    /**
     * 向标签中添加客户
     *
     * @param ids 客户id
     */
    private void doAddTagCustomers(String ids, List<Customer> userList) {
        showWaitDialog(this, "添加中", true);
        // userList goes through the presenter and comes back unchanged in addTagCustomersSuccess,
        // so the rows can be shown without another fetch.
        mPresenter.addTagCustomers(tag.getId(), ids, userList, this);
    }

    @Override
    public void addTagCustomersSuccess(List<Customer> userList) {
        stopWaitDialog();
        // The count grows by the number added, for example 12 plus 3 chosen gives 15; addAllTop
        // puts the new customers above the rows already loaded.
        userNum += userList.size();
        tvNum.setText(String.format(getResources().getString(R.string.customer_nums), String.valueOf(userNum)));
        mDataAdapter.addAllTop(userList);
        ((ActivityCreateTagBinding) mViewBinding).lRVRecyclerView.refreshComplete(10, userList.size());
    }

    /**
     * 删除标签内的某个客户
     *
     * @param customerId 客户id
     * @param pos        该客户位置
     */
    private void doDelTagCustomer(String customerId, int pos) {
        showWaitDialog(this, "删除中", true);
        // pos goes through the presenter unchanged so that the success callback removes this same
        // row.
        mPresenter.delCustomer(tag.getId(), customerId, pos, this);
    }

    /**
     * 删除客户标签内的的成功回调
     *
     * @param pos 该客户位置
     */
    @Override
    public void delCustomerSuccess(int pos) {
        stopWaitDialog();
        // Also called directly in create mode, where no request is made; userNum drops by one in
        // both modes.
        mDataAdapter.remove(pos);
        userNum--;
        tvNum.setText(String.format(getResources().getString(R.string.customer_nums), String.valueOf(userNum)));
    }

    /**
     * 显示错误信息
     *
     * @param msg 提示语
     */
    @Override
    public void showMsg(String msg) {
        // Presenter failures end here, so this also closes any wait dialog left open by the do*
        // methods.
        stopWaitDialog();
        Toasty.error(getApplicationContext(), msg, Toast.LENGTH_SHORT, true).show();
    }
}
