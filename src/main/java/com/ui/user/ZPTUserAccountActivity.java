/*
 * Shows the account details screen. The user passed in the intent decides the role label and which
 * panel shows, while the figures come from a profile request started on open, whose result fills
 * the views through initData. Clicks on the back icon and the shop list row go through
 * SingleClickAspect before handleClick runs. The screen owns its own CompositeSubscription, which
 * is released in onDestroy.
 */
package com.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;
import com.lanlaza.ApiFactory;
import com.base.DataBindingActivity;
import com.base.observer.BaseObserver;
import com.base.util.BindingUtils;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptUserAccountBinding;
import com.model.User;
import com.model.UserInfo;
import com.utils.AbStrUtil;
import com.view.toast.Toasty;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.subscriptions.CompositeSubscription;

public class ZPTUserAccountActivity extends DataBindingActivity<ActivityZptUserAccountBinding>
        implements View.OnClickListener {
    /**
     * Holds the profile request; onDestroy unsubscribes it so a late reply does not touch the
     * views of a finished screen.
     */
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_user_account;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //获取数据
        mUser = getIntent().getParcelableExtra("userInfo");
        // Without the extra the screen closes at once; the return stops the listeners and the
        // profile request from being set up for a closing activity.
        if (mUser == null) {
            finish();
            return;
        }
        mViewBinding.backIv.setOnClickListener(this);
        mViewBinding.rlShopList.setOnClickListener(this);
        getProfile();
    }

    /**
     * Read only for role_no; the values shown come from the fetched UserInfo passed to initData.
     */
    private User mUser;

    //加载用户信息
    private void initData(UserInfo userInfo) {
        BindingUtils.loadRoundHeadImg(mViewBinding.ivHead, userInfo.avatar);
        mViewBinding.tvUserName.setText(userInfo.nickname);
        // 账户类型 和电话（隐私保护）
        String roles = "";
        // role_no "store" gives 经销商, "manager" gives 店长, and any other value leaves the label
        // empty.
        if ("store".equals(mUser.getUser_info().role_no)) {
            roles = "经销商";
        } else if ("manager".equals(mUser.getUser_info().role_no)) {
            roles = "店长";
        }
        mViewBinding.tvRole.setText(roles);
        // The phone goes through AbStrUtil.inVisablePhoneShow before display. The day counts that
        // follow get "天" appended, so remaining_days 30 shows as "30天".
        mViewBinding.tvPhone.setText(AbStrUtil.inVisablePhoneShow(userInfo.mobile));
        //------使用时间详情----
        //是否在使用中
        mViewBinding.ivAccountStatus.setText(userInfo.product_status);
        //剩余天数
        mViewBinding.ivSurplusAll.setText(userInfo.remaining_days + "天");
        //已使用
        mViewBinding.tvUseDay.setText(userInfo.use_days + "天");
        //有效期至
        mViewBinding.tvValidityDay.setText(userInfo.expire_time);
        // Only the panel for the current role is shown, and lineshop_num 3 displays as "3家". For a
        // role other than "store" or "manager", neither branch runs and both panels keep their
        // layout visibility.
        if ("store".equals(mUser.getUser_info().role_no)) {
            mViewBinding.llDealerState.setVisibility(View.VISIBLE);
            mViewBinding.llShopownerState.setVisibility(View.GONE);
            mViewBinding.ivDealerSellerAll.setText(userInfo.dealer_name);
            mViewBinding.ivFactoryAll.setText(userInfo.factory_name);
            mViewBinding.ivShopListAll.setText(userInfo.lineshop_num + "家");
        } else if ("manager".equals(mUser.getUser_info().role_no)) {
            mViewBinding.llDealerState.setVisibility(View.GONE);
            mViewBinding.llShopownerState.setVisibility(View.VISIBLE);
            mViewBinding.ivShopName.setText(userInfo.lineshop_name);
            mViewBinding.ivSellerAll.setText(userInfo.dealer_name);
            mViewBinding.ivDealerAll.setText(userInfo.linkman);
            mViewBinding.ivPhoneAll.setText(userInfo.mobile_phone);
        }

    }

    // Static join point describing onClick, used by the single-click aspect
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("ZPTUserAccountActivity.java", ZPTUserAccountActivity.class);
        // Created once when the class loads and reused for every click's join point.
        onClickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.ui.user.ZPTUserAccountActivity", "android.view.View", "v", "", "void"), 101);
    }

    static final void handleClick(ZPTUserAccountActivity activity, View v, JoinPoint thisJoinPoint) {
        switch (v.getId()) {
            case R.id.back_iv:
                activity.finish();
                break;
            // Opens ZPTLineshopActivity without extras.
            case R.id.rl_shop_list:
                activity.startActivity(new Intent(activity, ZPTLineshopActivity.class));
                break;
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            // The array order this, v, joinPoint must match the indexes
            // ZPTUserAccountActivityClickClosure.run reads.
            ProceedingJoinPoint linkClosureAndJoinPoint = new ZPTUserAccountActivityClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648);
            aspectOf.aroundJoinPoint(linkClosureAndJoinPoint);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    //-------api交互-------
    private void getProfile() {
        showWaitDialog(this, "加载中", true);
        mCompositeSubscription.add(ApiFactory.zptUserProfile().subscribe(new BaseObserver<List<UserInfo>>(this) {
            @Override
            public void onSuccess(List<UserInfo> userInfos) {
                // Only the first profile is used; an empty or null list leaves the views as laid
                // out, but the wait dialog is still closed.
                if (userInfos != null && userInfos.size() > 0) {
                    initData(userInfos.get(0));
                }
                stopWaitDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                // Runs BaseObserver's default handling first, then shows the message and closes
                // the wait dialog opened in getProfile.
                super.onFailure(code, msg);
                Toasty.error(getApplicationContext(), msg, Toast.LENGTH_SHORT, true).show();
                stopWaitDialog();
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCompositeSubscription.unsubscribe();
    }

    // Rethrows any throwable from the aspect without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
