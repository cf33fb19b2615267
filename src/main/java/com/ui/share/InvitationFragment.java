/*
 * One invitation tab that loads its card data once, the first time it is both visible to the user
 * and has its view built. The status argument chooses the mode: "1" shows a conversion card and
 * requests migration data, and any other value shows an invite card and requests invite data. The
 * presenter answers through the contract callbacks, which close the wait dialog and, on success,
 * store the card and show its QR code. The share button passes the stored card's fields to the
 * hosting InvitationActivity.
 */
package com.ui.share;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.App;
import com.base.BaseFragment;
import com.base.util.BindingUtils;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentInvitationBinding;
import com.model.share.InviteCloudBoss;
import com.view.screenlay.OnClickListenerWrapper;
import com.view.share.ShareBottomDialog;
import com.view.toast.Toasty;

public class InvitationFragment extends BaseFragment<InvitationPresenter, FragmentInvitationBinding> implements InvitationContract.View {
    private static String TAG_STATUS = "TAG_STATUS";
    private String mStatus = "0";
    /**
     * isVisible and isOnCreate are the two conditions lazyLoad waits for; isLoad stops it from
     * running again once it has run.
     */
    private boolean isVisible = false;
    private boolean isOnCreate = false;
    private boolean isLoad = false;
    InviteCloudBoss inviteCloudBoss;

    public static InvitationFragment newInstance(String status) {
        InvitationFragment fragment = new InvitationFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TAG_STATUS, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // The pager can call this before the view is built; lazyLoad checks isOnCreate so the
        // binding is not touched too early.
        lazyLoad();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStatus = getArguments().getString(TAG_STATUS);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invitation;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        isOnCreate = true;
        lazyLoad();
    }

    private void lazyLoad() {
        if (!isLoad) {
            if (isVisible && isOnCreate) {
                mStatus = getArguments().getString(TAG_STATUS);

                if ("1".equals(mStatus)) {
                    mViewBinding.tvCardTxt.setText("转换卡");
                } else {
                    mViewBinding.tvCardTxt.setText("邀请卡");
                }

                mViewBinding.tvShare.setOnClickListener(new OnClickListenerWrapper() {
                    @Override
                    protected void onSingleClick(View v) {
                        ShareBottomDialog dialog = new ShareBottomDialog(getContext());
                        dialog.show();
                        dialog.setOnClickShareListener(isfriendGroup -> {
                            // The card arrives asynchronously, so a share tap made before it
                            // loads, or after a failed load, only shows an error toast.
                            if (inviteCloudBoss != null) {
                                InvitationActivity activity = (InvitationActivity) getActivity();
                                if (activity != null) {
                                    activity.share(isfriendGroup, inviteCloudBoss.share_url, inviteCloudBoss.share_title, inviteCloudBoss.share_content,inviteCloudBoss.share_img);
                                }
                            } else {
                                Toasty.error(App.getAppContext(), "分享信息有误，请稍后再试").show();
                            }
                        });

                    }
                });
                doGetShareListInfo();
                // Set after the listener and request are issued, so later visibility changes do
                // not register the listener again or send a second request.
                isLoad = true;
            }

        }

    }


    private void doGetShareListInfo() {
        showWaitDialog(getContext(), "加载中", false);
        if ("1".equals(mStatus)) {  //转换
            mPresenter.getMigrationCloudBoss(getContext());
        } else {  //邀请
            mPresenter.getInviteCloudBoss(getContext());
        }
    }

    @Override
    public void getInviteInfoSuccess(InviteCloudBoss inviteCloudBoss) {
        // Stored even when null, so the share button then reports an error.
        this.inviteCloudBoss = inviteCloudBoss;
        if (inviteCloudBoss != null) {
            mViewBinding.rlContent.setVisibility(View.VISIBLE);
            BindingUtils.loadSquareImgCenterCrop(mViewBinding.ivQRcode, inviteCloudBoss.codeUrl);
        }
        stopWaitDialog();
    }

    @Override
    public void showMsg(String msg) {
        // General failures only dismiss the wait dialog; the message text is not shown.
        stopWaitDialog();
    }

    @Override
    public void showRemindingMsg(String msg) {
        stopWaitDialog();
        // Reminder messages, which the presenter sends for failure code 8000, are shown on the
        // page itself.
        mViewBinding.tvMsg.setVisibility(View.VISIBLE);
        mViewBinding.tvMsg.setText(msg);
    }


}
