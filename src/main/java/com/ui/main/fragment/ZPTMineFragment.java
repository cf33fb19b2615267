/*
 * Builds the account page of the main screen. When logged in it fills the header from the stored
 * user; otherwise it shows a sign-in prompt. It routes each tapped row to its screen or action and
 * shows home data fetched through the presenter. initView wires the clickable views to the single
 * onClick switch, then picks initUser or initUnLogin. Both initView and onResume ask for home
 * data, and the isGetProtectInfo flag keeps one request in flight until getZptHomeInfoSuccess or
 * showMsg clears it. The presenter calls initUser, initUnLogin and getZptHomeInfo again later, so
 * they must tolerate repeated calls after the first layout.
 */
package com.ui.main.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Toast;

import com.AppContext;
import com.app.annotation.aspect.CheckLogin;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseFragment;
import com.base.util.BindingUtils;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentZptMineBinding;
import com.model.SharInfo;
import com.model.User;
import com.model.UserHome;
import com.ui.bill.ZPTBillActivity;
import com.ui.coupon.ZPTCouponHomeActivity;
import com.ui.coupon.ZPTCouponSettingActivity;
import com.ui.login.UpdatePwdActivity;
import com.ui.main.H5Activity;
import com.ui.main.WebViewActivity;
import com.ui.main.ZPTMainActivity;
import com.ui.maker.ZPTSettlementPasswordSettingActivity;
import com.ui.msg.ZPTChatShopActivity;
import com.ui.user.FeedbackActivity;
import com.ui.user.ZPTAboutUsActivity;
import com.ui.user.ZPTDealerInfoActivity;
import com.ui.user.ZPTSetProtectActivity;
import com.ui.user.ZPTUserInfoActivity;
import com.utils.AbStrUtil;
import com.utils.DataCleanManager;
import com.utils.DensityUtils;
import com.utils.IntentUtils;
import com.utils.NotificationsUtils;
import com.utils.PreferHelper;
import com.view.share.ShareBottomDialog;
import com.view.toast.Toasty;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZPTMineFragment extends BaseFragment<ZPTMinePresenter, FragmentZptMineBinding> implements View.OnClickListener, ZPTMineContract.View {
    /**
     * True while a home-info request is pending. getZptHomeInfo sets it, and either the success
     * callback or showMsg clears it, so a failed or empty response does not block later refreshes.
     */
    private boolean isGetProtectInfo = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zpt_mine;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Each listener routes to onClick, which switches on the view id; a view left out of this
        // list never reaches its case there.
        mViewBinding.ivHead.setOnClickListener(this);
        mViewBinding.tvEdit.setOnClickListener(this);
        mViewBinding.llProtect.setOnClickListener(this);
        mViewBinding.tvName.setOnClickListener(this);
        mViewBinding.rlRoomMaster.setOnClickListener(this);
        mViewBinding.rlCarveSpace.setOnClickListener(this);
        mViewBinding.tvPhone.setOnClickListener(this);
        mViewBinding.llLoginPwd.setOnClickListener(this);
        mViewBinding.llDealerInfo.setOnClickListener(this);
        mViewBinding.llRecommendFriends.setOnClickListener(this);
        mViewBinding.llReviewApp.setOnClickListener(this);
        mViewBinding.llCoupon.setOnClickListener(this);
        mViewBinding.llAboutUs.setOnClickListener(this);
        mViewBinding.llClearCache.setOnClickListener(this);
        mViewBinding.llFeedback.setOnClickListener(this);
        mViewBinding.llChatSetting.setOnClickListener(this);
        mViewBinding.llCouponSetting.setOnClickListener(this);
        mViewBinding.llSoundSetting.setOnClickListener(this);
        mViewBinding.llGuider.setOnClickListener(this);

        mViewBinding.llPay.setOnClickListener(this);
        mViewBinding.tvCheckBill.setOnClickListener(this);


        // Home data is requested here only for a logged-in user, though onResume requests it
        // regardless of login state.
        if (AppContext.getInstance().isHasLogined()) {
            initUser(AppContext.getInstance().getUserInfo());
            getZptHomeInfo();
        } else {
            initUnLogin();
        }

        // The room section is hidden on every start, so its two rows cannot be tapped unless
        // something later makes it visible.
        mViewBinding.rlRoom.setVisibility(View.GONE);
    }

    @Override
    public void initUser(User user) {
        String FACTORYCODE = (String) PreferHelper.getSharedParam("FACTORYCODE", "");

        // Empty fields fall back: an empty nickname shows nothing, and an empty mobile shows a
        // not-bound message instead of the masked number.
        mViewBinding.tvName.setText(AbStrUtil.isEmpty(user.getUser_info().nickname) ? "" : user.getUser_info().nickname);
        mViewBinding.tvPhone.setText(AbStrUtil.isEmpty(user.getUser_info().mobile) ? "未绑定手机号" : AbStrUtil.inVisablePhoneShow(user.getUser_info().mobile));
        BindingUtils.loadRoundHeadImg(mViewBinding.ivHead, user.getUser_info().avatar);
        mViewBinding.tvDealerName.setText(AbStrUtil.isEmpty(user.getDealer_info().dealer_name) ? "" : user.getDealer_info().dealer_name);
        mViewBinding.tvUpdateLoginPwd.setText("修改");
        Drawable drawable;
        // Role "store" gets the store badge; every other role, including an unknown or null one,
        // gets the manager badge.
        if ("store".equals(user.getUser_info().role_no)) {
            drawable = getResources().getDrawable(R.mipmap.store_icon);
        } else {
            drawable = getResources().getDrawable(R.mipmap.manager_icon);
        }
        // setCompoundDrawables draws nothing without bounds, so the badge is first sized to its
        // own minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mViewBinding.tvName.setCompoundDrawables(null, null, drawable, null);
        // Measuring the cache size can throw; the exception is only printed and the label keeps
        // its previous text.
        try {
            String cashSize = DataCleanManager.getTotalCacheSize(getContext().getApplicationContext());
            mViewBinding.tvClearCachePage.setText(cashSize);
        } catch (Exception e) {
            e.printStackTrace();
        }


        //店长隐藏
        if ("store".equals(user.getUser_info().role_no)) {
            mViewBinding.llCouponSetting.setVisibility(View.VISIBLE);
            mViewBinding.couponLine.setVisibility(View.VISIBLE);

            mViewBinding.llPay.setVisibility(View.VISIBLE);
            mViewBinding.tvLebi.setVisibility(View.VISIBLE);
            mViewBinding.tvCheckBill.setVisibility(View.VISIBLE);
        } else if ("manager".equals(user.getUser_info().role_no)) {
            mViewBinding.llCouponSetting.setVisibility(View.GONE);
            mViewBinding.couponLine.setVisibility(View.GONE);

            mViewBinding.llPay.setVisibility(View.GONE);
            mViewBinding.tvLebi.setVisibility(View.GONE);
            mViewBinding.tvCheckBill.setVisibility(View.GONE);
        }
    }

    @Override
    public void initUnLogin() {
        // A stored access token equal to this sentinel selects the prompt to bind an account
        // instead of the login/register prompt.
        if ("wechat_not_bind".equals(AppContext.getInstance().getUserInfo().access_token)) {
            mViewBinding.tvName.setText("未绑定账号");
            mViewBinding.tvPhone.setText("绑定账号后可享受更多服务");
            mViewBinding.tvLebi.setText("");
        } else {
            mViewBinding.tvName.setText("登录/注册");
            mViewBinding.tvPhone.setText("登录后可享受更多服务");
            mViewBinding.tvLebi.setText("");
        }
        // The badge, password label, dealer name, cache size and protect label are blanked so a
        // logout leaves no stale text; initUser never re-shows the guide row and divider hidden
        // here.
        mViewBinding.tvName.setCompoundDrawables(null, null, null, null);
        mViewBinding.tvUpdateLoginPwd.setText("");
        mViewBinding.tvDealerName.setText("");
        mViewBinding.tvClearCachePage.setText("");
        mViewBinding.tvProtect.setText("");
        BindingUtils.loadRoundHeadImg(mViewBinding.ivHead, "");
        mViewBinding.llGuider.setVisibility(View.GONE);
        mViewBinding.ivGuiderLine.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes home data each time the page returns to the foreground; the pending flag makes
        // this a no-op while the request from initView is unanswered.
        getZptHomeInfo();
    }

    @Override
    public void refashSuccess() {

    }

    @CheckLogin
    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head:
            case R.id.tv_name:
            case R.id.tv_edit:
            case R.id.tv_phone:
                startActivity(new Intent(getActivity(), ZPTUserInfoActivity.class));
                break;
            case R.id.ll_login_pwd:
                startActivity(new Intent(getActivity(), UpdatePwdActivity.class));
                break;
            case R.id.ll_dealer_info:
                startActivity(new Intent(getActivity(), ZPTDealerInfoActivity.class));
                break;
            case R.id.ll_protect:
                startActivity(new Intent(getActivity(), ZPTSetProtectActivity.class));
                break;
            case R.id.ll_recommend_friends:
                showShareDialog();
                break;
            case R.id.ll_review_app:
                IntentUtils.goToMarket(getContext());
                break;
            case R.id.ll_coupon:
                startActivity(new Intent(getActivity(), ZPTCouponHomeActivity.class));
                break;
            case R.id.ll_about_us:
                startActivity(new Intent(getActivity(), ZPTAboutUsActivity.class));
                break;
            case R.id.ll_clear_cache:
                // The cache label is cleared to this empty string rather than re-measured after
                // cleaning.
                String size = "";
                // The wait dialog is shown and stopped on the same thread around the synchronous
                // cleanup, so it only spans the time the two clean calls block.
                showWaitDialog(getContext(), "清除中", false);

                DataCleanManager.cleanInternalCache(getContext().getApplicationContext());
                DataCleanManager.cleanFiles(getContext().getApplicationContext());
                mViewBinding.tvClearCachePage.setText(size);
                stopWaitDialog();
                Toasty.success(getContext().getApplicationContext(), "清除成功", Toast.LENGTH_SHORT, true).show();
                break;
            case R.id.ll_feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.ll_chat_setting:
                startActivity(new Intent(getActivity(), ZPTChatShopActivity.class));
                break;
            case R.id.ll_coupon_setting:
                startActivity(new Intent(getActivity(), ZPTCouponSettingActivity.class));
                break;
            case R.id.ll_sound_setting:
                NotificationsUtils.requestNotificationPermission(getActivity());
                break;
            case R.id.ll_guider:
                // The guide URL comes from the stored user's cloud menu, and needSetCook is passed
                // as true to the web page activity.
                startActivity(new Intent(getActivity(), H5Activity.class)
                        .putExtra("url_path", AppContext.getInstance().getUserInfo().cloudMenu.guide_url)
                        .putExtra("needSetCook", true)
                        .putExtra("webview_title", "新手指引"));
                break;
            case R.id.tv_check_bill:
                startActivity(new Intent(getActivity(), ZPTBillActivity.class));//跳转账单页
                break;
            case R.id.ll_pay:
                // SETTING_TYPE is 1 when the label holds the set-up text that
                // getZptHomeInfoSuccess writes for is_open_settlement "0", and 2 for any other
                // label text.
                startActivity(new Intent(getActivity(), ZPTSettlementPasswordSettingActivity.class)
                        .putExtra("SETTING_TYPE", "去设置".equals(mViewBinding.tvPay.getText().toString()) ? 1 : 2));
                break;
            case R.id.rl_room_master:
                startActivity(new Intent(getActivity(), WebViewActivity.class)
                        .putExtra("url_path", "https://store.shop.example/Wx/Free/kjdsintro")
                        .putExtra("webview_title", "空间大师"));
                break;
            case R.id.rl_carve_space:
                startActivity(new Intent(getActivity(), WebViewActivity.class)
                        .putExtra("url_path", "https://store.shop.example/Wx/Free/dzkjintro")
                        .putExtra("webview_title", "雕琢空间"));
                break;
        }
    }


    @Override
    public void getZptHomeInfo() {
        // a request is already pending
        if (isGetProtectInfo) {
            return;
        }
        // The flag is raised before the presenter call, so a request made while that call runs is
        // also skipped.
        isGetProtectInfo = true;
        mPresenter.getZptHomeInfo();
    }

    @Override
    public void getZptHomeInfoSuccess(UserHome userHome) {
        isGetProtectInfo = false;
        // protect_time is compared as text: a value of 0 shows the no-protection label, and any
        // other value N shows as N plus the days suffix, e.g. 7 gives "7天".
        mViewBinding.tvProtect.setText("0".equals(String.valueOf(userHome.protect_time.protect_time)) ? "无保护期" : userHome.protect_time.protect_time + "天");

        if ("0".equals(userHome.is_open_settlement)) {//是否开通结算密码，0是未开通
            mViewBinding.tvPay.setText("去设置");
        } else {
            mViewBinding.tvPay.setText("去修改");
        }
        // The balance is split on the decimal point to size its parts. For money "123.45", the
        // 6-character tag covers 0 to 6 at 15sp, "123" covers 6 to 9 at 30sp, and ".45" covers 9
        // to 12 at 20sp. With no point, number[0] is the whole amount and the last span is empty.
        // An empty balance leaves the label unchanged.
        if (!AbStrUtil.isEmpty(userHome.money)) {
            String[] number = userHome.money.split("\\.");
            String tag = "账户余额: ";
            SpannableString spannableString = new SpannableString(tag + userHome.money);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtils.sp2px(getContext(), 15));
            spannableString.setSpan(sizeSpan, 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(DensityUtils.sp2px(getContext(), 30));
            spannableString.setSpan(sizeSpan1, tag.length(), tag.length() + number[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(DensityUtils.sp2px(getContext(), 20));
            spannableString.setSpan(sizeSpan2, tag.length() + number[0].length(), tag.length() + userHome.money.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mViewBinding.tvLebi.setText(spannableString);
        }
    }

    @Override
    public void showMsg(String errorMsg) {
        // Called for both failures and empty responses; clearing the flag lets the next onResume
        // retry. The message itself is not displayed.
        isGetProtectInfo = false;
    }

    private void showShareDialog() {
        // The share info is read once when the dialog opens, and the same object serves whichever
        // share target is tapped.
        final SharInfo sharInfo = AppContext.getInstance().getUserInfo().getShare_info();
        ShareBottomDialog shareBottomDialog = new ShareBottomDialog(getContext());
        shareBottomDialog.show();
        shareBottomDialog.setOnClickShareListener(new ShareBottomDialog.OnClickShareListener() {
            @Override
            public void onShareClick(final boolean isFriendGroup) {
                // The icon download runs on the io scheduler, and the result is delivered on the
                // main thread, where the share call touches the activity.
                Observable.create((Observable.OnSubscribe<byte[]>) (Subscriber<? super byte[]> subscriber) -> loadShareIcon(sharInfo, subscriber))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<byte[]>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(byte[] drawable) {
                                // The fragment may be detached by the time the icon arrives;
                                // getActivity then returns null and the share is dropped. The cast
                                // assumes the host is ZPTMainActivity.
                                ZPTMainActivity mainActivity = (ZPTMainActivity) getActivity();
                                if (mainActivity == null) {
                                    return;
                                }
                                mainActivity.share(isFriendGroup, sharInfo.url, sharInfo.title, sharInfo.content, drawable);
                            }
                        });
            }

            void loadShareIcon(SharInfo sharInfo, Subscriber<? super byte[]> subscriber) {
                // Appends an image-processing query to the icon URL that asks for a fixed 100 by
                // 100 resize before the bytes are fetched.
                String imageShareUrl = sharInfo.icon + "?x-oss-process=image/resize,m_fixed,h_100,w_100";
                byte[] bytes = BindingUtils.getBitmapByte(getContext(), imageShareUrl);
                // Emits exactly one byte array and then completes, so the share call runs once per
                // tap.
                subscriber.onNext(bytes);
                subscriber.onCompleted();
            }
        });
    }
}
