/*
 * initView builds the page in code, adding a centred title with a RecyclerView under it, and then
 * calls getProfile, which fetches the profile under a wait dialog. initData turns the first
 * UserInfo into ten label and value pairs and hands them to UserAccountAdapter in display order.
 * The subscription set is owned by this activity and released in onDestroy.
 */
package com.ui.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.adapter.UserAccountAdapter;
import com.base.DataBindingActivity;
import com.base.observer.BaseObserver;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityUserAccountBinding;
import com.lanlaza.ApiFactory;
import com.model.UserInfo;
import com.utils.AbStrUtil;
import com.view.toast.Toasty;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * Dealer's account and usage details, one "label: value" row each. The layout is a bare root, so
 * the title and the list are added here.
 */
public class UserAccountActivity extends DataBindingActivity<ActivityUserAccountBinding> {
    /**
     * Created with the activity rather than taken from a presenter; onDestroy unsubscribes it.
     */
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    private UserAccountAdapter mDataAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_account;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The cast needs the layout's root to be a LinearLayout; any other root throws
        // ClassCastException.
        LinearLayout root = (LinearLayout) mViewBinding.getRoot();
        TextView title = new TextView(this);
        title.setText("账号信息");
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        // Padding is in pixels, 30 above and 30 below; the text size of 18 is in sp.
        title.setPadding(0, 30, 0, 30);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataAdapter = new UserAccountAdapter(this);
        recyclerView.setAdapter(mDataAdapter);
        // A height of 0 with weight 1 makes the list fill the space left under the title.
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // Called after the adapter is set, because initData writes straight into mDataAdapter.
        getProfile();
    }

    private void initData(UserInfo userInfo) {
        List<Pair> rows = new ArrayList<>();
        rows.add(new Pair<>("昵称", text(userInfo.nickname)));
        // The phone number is shown masked.
        rows.add(new Pair<>("手机号", AbStrUtil.isEmpty(userInfo.mobile) ? "" : AbStrUtil.inVisablePhoneShow(userInfo.mobile)));
        rows.add(new Pair<>("账号状态", text(userInfo.product_status)));
        // text maps null to "", so a missing count shows as only the unit 天.
        rows.add(new Pair<>("剩余天数", text(userInfo.remaining_days) + "天"));
        rows.add(new Pair<>("已使用", text(userInfo.use_days) + "天"));
        rows.add(new Pair<>("有效期至", text(userInfo.expire_time)));
        rows.add(new Pair<>("所属大区", text(userInfo.dealer_name)));
        rows.add(new Pair<>("所属厂商", text(userInfo.factory_name)));
        rows.add(new Pair<>("客户经理", text(userInfo.linkman)));
        rows.add(new Pair<>("客户经理电话", text(userInfo.mobile_phone)));
        mDataAdapter.setDataList(rows);
    }

    /**
     * Turns a null field into "" for display.
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }

    //-------api交互-------
    private void getProfile() {
        showWaitDialog(this, "加载中", true);
        mCompositeSubscription.add(ApiFactory.userProfile().subscribe(new BaseObserver<List<UserInfo>>(this) {
            @Override
            public void onSuccess(List<UserInfo> userInfos) {
                // Only the first profile is used; an empty list leaves the list empty.
                if (userInfos != null && userInfos.size() > 0) {
                    initData(userInfos.get(0));
                }
                stopWaitDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                // Here the base handling runs before the toast, the reverse of the order the
                // presenters use in onFailure.
                super.onFailure(code, msg);
                Toasty.error(getApplicationContext(), msg, Toast.LENGTH_SHORT, true).show();
                stopWaitDialog();
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A late profile answer must not touch the views of a destroyed screen.
        mCompositeSubscription.unsubscribe();
    }
}
