/*
 * Shows the logged-in user's avatar, name, masked phone, dealer, points, sign-in state and mall
 * entry, or a placeholder layout when logged out, and sends each row tap to another screen, dialog
 * or action. MinePresenter sends the sign-in and user-index requests and answers through initUser,
 * initUnLogin, getUserIndexInfoSuccess, signInSuccess, signInFailure and showMsg, including on bus
 * events. The stored user in AppContext is shared state: it is read for profile, share and guide
 * data, and rewritten when an index response reports a changed mall flag.
 */
package com.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.App;
import com.AppContext;
import com.app.annotation.aspect.CheckLogin;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseFragment;
import com.base.util.BindingUtils;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentMineBinding;
import com.model.SharInfo;
import com.model.User;
import com.model.UserIndex;
import com.ui.coupon.CouponActivity;
import com.ui.login.UpdatePwdActivity;
import com.ui.main.H5Activity;
import com.ui.main.MainActivity;
import com.ui.main.WebViewActivity;
import com.ui.shop.MallHomeActivity;
import com.ui.user.AboutUsActivity;
import com.ui.user.DealerInfoActivity;
import com.ui.user.FeedbackActivity;
import com.ui.user.UserInfoActivity;
import com.utils.AbStrUtil;
import com.utils.DataCleanManager;
import com.utils.IntentUtils;
import com.utils.NotificationsUtils;
import com.utils.PreferHelper;
import com.view.dialog.widget.ActionSheetDialog;
import com.view.share.ShareBottomDialog;
import com.view.toast.Toasty;

public class MineFragment extends BaseFragment<MinePresenter, FragmentMineBinding> implements View.OnClickListener, MineContract.View {

    /**
     * Set while an index request started through getUserIndexInfo is pending, so repeated calls
     * don't stack requests; getUserIndexInfoSuccess clears it, and so does showMsg, which the
     * presenter calls on failure.
     */
    private boolean isGetMineInfo = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.ivHead.setOnClickListener(this);
        mViewBinding.tvName.setOnClickListener(this);
        mViewBinding.tvPhone.setOnClickListener(this);
        mViewBinding.ivUpdateUserInfo.setOnClickListener(this);
        mViewBinding.ivUpdateUserInfo.setOnClickListener(this);
        mViewBinding.llLoginPwd.setOnClickListener(this);
        mViewBinding.llDealerInfo.setOnClickListener(this);
        mViewBinding.llRecommendFriends.setOnClickListener(this);
        mViewBinding.llReviewApp.setOnClickListener(this);
        mViewBinding.llCard.setOnClickListener(this);
        mViewBinding.llAboutUs.setOnClickListener(this);
        mViewBinding.llFeedback.setOnClickListener(this);
        mViewBinding.llClearCache.setOnClickListener(this);
        mViewBinding.llSoundSetting.setOnClickListener(this);
        mViewBinding.rlRoomMaster.setOnClickListener(this);
        mViewBinding.rlCarveSpace.setOnClickListener(this);
        mViewBinding.llGuider.setOnClickListener(this);
        mViewBinding.rlShop.setOnClickListener(this);
        // Supplies the centred, 16sp, primary-coloured TextViews that the sign-status switcher
        // shows; the setText and setCurrentText calls below write into these views.
        mViewBinding.tvSignStatus.setFactory(() -> {
            TextView tv = new TextView(getContext());
            tv.setTextSize(16);
            tv.setTextColor(getResources().getColor(R.color.colorPrimary));
            tv.setGravity(Gravity.CENTER);
            return tv;
        });

        // A logged-in user's stored profile is drawn at once and fresh index data is requested;
        // otherwise the placeholder layout is shown and no request is sent.
        if (AppContext.getInstance().isHasLogined()) {
            User user = AppContext.getInstance().getUserInfo();
            initUser(user);
            getUserIndexInfo();
        } else {
            initUnLogin();
        }

        // The room row is hidden whatever the login state.
        mViewBinding.rlRoom.setVisibility(View.GONE);
    }

    @Override
    public void initUser(User user) {
        String factoryCode = (String) PreferHelper.getSharedParam("FACTORYCODE", "");
        // The mall row shows only when jifen_mall_open is exactly "1"; any other value, null
        // included, hides it.
        mViewBinding.rlShop.setVisibility("1".equals(user.getUser_info().jifen_mall_open) ? View.VISIBLE : View.GONE);
        mViewBinding.tvName.setText(AbStrUtil.isEmpty(user.getUser_info().nickname) ? "导购员" : user.getUser_info().nickname);
        // An empty nickname or mobile falls back to a placeholder label; a present mobile is
        // passed through AbStrUtil.inVisablePhoneShow before display.
        mViewBinding.tvPhone.setText(AbStrUtil.isEmpty(user.getUser_info().mobile) ? "未绑定手机号" : AbStrUtil.inVisablePhoneShow(user.getUser_info().mobile));
        BindingUtils.loadRoundHeadImg(mViewBinding.ivHead, user.getUser_info().avatar);
        mViewBinding.tvDealerName.setText(AbStrUtil.isEmpty(user.getDealer_info().dealer_name) ? "" : user.getDealer_info().dealer_name);
        mViewBinding.tvUpdateLoginPwd.setText("修改");
        mViewBinding.ivGuiderLine.setVisibility(!AbStrUtil.isEmpty(user.cloudMenu.guide_url) ? View.VISIBLE : View.GONE);

        // The cache size is recomputed on every call; if that throws, the trace is printed and the
        // label keeps its previous text.
        try {
            String cashSize = DataCleanManager.getTotalCacheSize(getContext().getApplicationContext());
            mViewBinding.tvClearCachePage.setText(cashSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initUnLogin() {
        // Blanks every user-specific label and hides the shop, sign-in and guide rows, but leaves
        // the edit-info icon visible.
        mViewBinding.tvName.setText("登录/注册");
        mViewBinding.tvPhone.setText("登录后可享受更多服务");
        mViewBinding.tvUpdateLoginPwd.setText("");
        mViewBinding.tvDealerName.setText("");
        mViewBinding.tvClearCachePage.setText("");
        mViewBinding.rlShop.setVisibility(View.GONE);
        mViewBinding.rlSignIn.setVisibility(View.GONE);
        mViewBinding.ivUpdateUserInfo.setVisibility(View.VISIBLE);
        mViewBinding.llGuider.setVisibility(View.GONE);
        mViewBinding.ivGuiderLine.setVisibility(View.GONE);
        BindingUtils.loadRoundHeadImg(mViewBinding.ivHead, "");
    }

    @Override
    public void getUserIndexInfo() {
        // Only the first of several back-to-back calls reaches the presenter; later ones are
        // dropped until a success or failure callback resets the flag.
        if (!isGetMineInfo) {
            isGetMineInfo = true;
            mPresenter.getUserIndexInfo(getContext());
        }
    }

    @Override
    public void signInSuccess() {
        // Closes the wait dialog opened in onClick, asks for fresh index data so points and flags
        // update, and toasts the reward caption already on screen, e.g. "签到+5积分" when the last
        // index response had sign_integral "5".
        stopWaitDialog();
        getUserIndexInfo();
        Toasty.success(App.getAppContext(), mViewBinding.tvSignScoreDesc.getText().toString(), Toast.LENGTH_LONG, true).show();
        mViewBinding.tvSignStatus.setText("已签到");
        // With the listener removed, further taps on the row do nothing until an index response
        // reports is_sign as something other than "1".
        mViewBinding.rlSignIn.setOnClickListener(null);
    }

    @Override
    public void getUserIndexInfoSuccess(UserIndex userIndex) {
        // Cleared before the null check, so a later getUserIndexInfo call can send again even if
        // this response carried no data.
        isGetMineInfo = false;
        if (userIndex != null) {
            // sign_button "1" swaps the edit-info icon for the sign-in row, whose caption shows
            // the points that signing in earns.
            if("1".equals(userIndex.sign_button)) {
                mViewBinding.rlSignIn.setVisibility(View.VISIBLE);
                mViewBinding.ivUpdateUserInfo.setVisibility(View.GONE);
                mViewBinding.tvSignScoreDesc.setText(String.format("签到+%s积分", userIndex.sign_integral));
            } else {
                mViewBinding.rlSignIn.setVisibility(View.GONE);
                mViewBinding.ivUpdateUserInfo.setVisibility(View.VISIBLE);
            }

            // Only when the server's mall flag differs from the stored user's is the user updated,
            // saved with setLocalUser and the shop row laid out again; a change in my_integral
            // alone leaves the stored user as it was.
            if(!userIndex.jifen_mall_open.equals(AppContext.getInstance().getUserInfo().getUser_info().jifen_mall_open)){
                User user = AppContext.getInstance().getUserInfo();
                user.getUser_info().jifen_mall_open = userIndex.jifen_mall_open;
                user.getUser_info().my_integral = userIndex.my_integral;
                AppContext.setLocalUser(user);
                setMallShopVisibility(user);
            }

            // is_sign "1" means already signed in today's state: the switcher shows the signed
            // text without its switch animation and the row loses its listener; any other value
            // re-arms the row with this fragment.
            if("1".equals(userIndex.is_sign)){
                mViewBinding.tvSignStatus.setCurrentText("已签到");
                mViewBinding.rlSignIn.setOnClickListener(null);
            }else {
                mViewBinding.tvSignStatus.setCurrentText("签  到");
                mViewBinding.rlSignIn.setOnClickListener(this);
            }
            // Html.fromHtml renders the point count alone in orange after the plain label.
            mViewBinding.tvScore.setText(Html.fromHtml("目前拥有积分：<font color='#FF9800'>" + userIndex.my_integral + "</font>"));
            mViewBinding.llGuider.setVisibility(View.GONE);
        }
    }

    @Override
    public void signInFailure(String msg) {
        stopWaitDialog();
        Toasty.error(App.getAppContext(), msg, Toast.LENGTH_LONG, true).show();
    }

    @Override
    public void showMsg(String msg) {
        // Only resets the pending-request flag; the message text is not shown to the user.
        isGetMineInfo = false;
    }

    /**
     * 签到
     * 个人信息
     * 修改密码
     * 经销商信息
     * 推荐好友
     * 去好评
     * 优惠券
     * 关于我们
     * 意见反馈
     * 清理缓存
     * 设置铃声
     * 空间大师
     * 雕琢空间
     */
    @CheckLogin
    @SingleClick
    @Override
    public void onClick(View v) {
        // Every view wired in initView lands here; rl_sign_in arrives only after
        // getUserIndexInfoSuccess has attached its listener.
        switch (v.getId()) {
            case R.id.rl_sign_in://签到
                // The dialog is not cancelable and is closed by signInSuccess or signInFailure.
                showWaitDialog(getContext(), "签到中", false);
                mPresenter.signIn(getActivity());
                break;
            // Avatar, edit icon, name and phone all open the same user-info screen.
            case R.id.iv_head:
            case R.id.iv_update_userInfo:
            case R.id.tv_name:
            case R.id.tv_phone:
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            case R.id.ll_login_pwd:
                startActivity(new Intent(getActivity(), UpdatePwdActivity.class));
                break;
            case R.id.ll_dealer_info:
                startActivity(new Intent(getActivity(), DealerInfoActivity.class));
                break;
            case R.id.ll_recommend_friends:
                showShareDialog();
                break;
            case R.id.ll_review_app:
                IntentUtils.goToMarket(getContext());
                break;
            case R.id.ll_card:
                startActivity(new Intent(mContext, CouponActivity.class));
                break;
            case R.id.ll_about_us:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.ll_feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.rl_shop:
                startActivity(new Intent(getActivity(), MallHomeActivity.class));
                break;
            case R.id.ll_clear_cache://清除缓存
                showClearCacheDialog();
                break;
            case R.id.ll_sound_setting://设置铃声
                NotificationsUtils.requestNotificationPermission(getActivity());
                break;
            case R.id.rl_room_master:
                // Both intro pages open in the shared web view screen, given a fixed address and
                // title as extras.
                startActivity(new Intent(getActivity(), WebViewActivity.class)
                        .putExtra("url_path", "https://store.vendor.example/Wx/Free/kjdsintro")
                        .putExtra("webview_title", "空间大师"));
                break;
            case R.id.rl_carve_space:
                startActivity(new Intent(getActivity(), WebViewActivity.class)
                        .putExtra("url_path", "https://store.vendor.example/Wx/Free/dzkjintro")
                        .putExtra("webview_title", "雕琢空间"));
                break;
            case R.id.ll_guider:
                // The address comes from the stored user's cloudMenu.guide_url, and needSetCook is
                // passed as true.
                startActivity(new Intent(getActivity(), H5Activity.class)
                        .putExtra("url_path",
                                AppContext.getInstance().getUserInfo().cloudMenu.guide_url)
                        .putExtra("needSetCook", true)
                        .putExtra("webview_title", "新手指引"));
                break;
        }
    }

    /**
     * 推荐好友
     */
    private void showShareDialog() {
        // Share data is read once when the dialog opens, so a later share uses what the stored
        // user held at that moment.
        SharInfo sharInfo = AppContext.getInstance().getUserInfo().getShare_info();
        ShareBottomDialog dialog = new ShareBottomDialog(getContext());
        dialog.show();
        dialog.setOnClickShareListener(new ShareBottomDialog.OnClickShareListener() {
            @Override
            public void onShareClick(boolean isFriendGroup) {
                MainActivity mainActivity = (MainActivity)getActivity();
                // The cast requires the host activity to be MainActivity, which performs the
                // share; isFriendGroup is passed through from the dialog, and the icon address
                // gets a resize query asking for a fixed 100x100 image.
                mainActivity.share(isFriendGroup, sharInfo.url, sharInfo.title, sharInfo.content, sharInfo.icon + "?x-oss-process=image/resize,m_fixed,h_100,w_100");
            }
        });
    }

    private void setMallShopVisibility(User user) {
        // The edit-info icon and the shop row are mutually exclusive: flag "1" shows the shop and
        // hides the icon, any other value does the reverse.
        mViewBinding.ivUpdateUserInfo.setVisibility("1".equals(user.getUser_info().jifen_mall_open) ? View.GONE : View.VISIBLE);
        mViewBinding.rlShop.setVisibility(!"1".equals(user.getUser_info().jifen_mall_open) ? View.GONE : View.VISIBLE);
    }

    /**
     * 清除缓存
     */
    private void showClearCacheDialog() {
        // With a single option, any item click clears the cache.
        final String[] stringItems = {"清除所有缓存"};
        final ActionSheetDialog dialog = new ActionSheetDialog(mContext, stringItems, null);
        dialog.isTitleShow(true).show();
        dialog.title("清除缓存并不会影响使用,但是保留缓存可以让访问更加流畅!");
        dialog.titleTextSize_SP(14F);
        dialog.titleHeight(60F);
        // Clearing runs on the click thread: internal cache and files are deleted, the size label
        // is blanked rather than recomputed, then the wait dialog closes and success is toasted.
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            dialog.dismiss();
            showWaitDialog(getContext(), "清除中", false);
            DataCleanManager.cleanInternalCache(getContext().getApplicationContext());
            DataCleanManager.cleanFiles(getContext().getApplicationContext());
            mViewBinding.tvClearCachePage.setText("");
            stopWaitDialog();
            Toasty.success(App.getAppContext(), "清除成功", Toast.LENGTH_SHORT, true).show();
        });
    }


    @Override
    public void onResume() {
        // Requests index data on every resume straight through the presenter, without the
        // isGetMineInfo guard, and starts the wave animation that onPause stops.
        mPresenter.getUserIndexInfo(getContext());
        mViewBinding.waveView.setAnim(true);
        super.onResume();
    }

    @Override
    public void onPause() {
        mViewBinding.waveView.setAnim(false);
        super.onPause();
    }
}
