/*
 * Collects the fields of a new coupon and submits it to the backend. The flow runs from click
 * handling in onClick, through verify, to addCoupon. The threshold and goods choices are kept in
 * mUseType and mGoodsType, the chosen dates in effectiveTime and expireTime, and the store in
 * mSelectShop. Each of these is read when the request is built. The store list is fetched at
 * startup into the static mShops. A tap on the store selector that arrives before that fetch
 * finishes is deferred through isShopLoaded and isSelectLoad. For the "manager" role, a
 * permission-check request must succeed before addCoupon runs.
 */
package com.ui.coupon;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.App;
import com.AppContext;
import com.app.annotation.aspect.SingleClick;
import com.lanlaza.ApiFactory;
import com.base.DataBindingActivity;
import com.base.event.OkBus;
import com.base.observer.BaseObserver;
import com.base.util.DensityUtil;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptCouponAddBinding;
import com.model.Shop;
import com.model.coupon.Coupon;
import com.model.msg.Message;
import com.utils.AbStrUtil;
import com.utils.DateUtils;
import com.utils.DecimalInputFilter;
import com.utils.DeviceUtil;
import com.view.dialog.listener.OnBtnClickL;
import com.view.dialog.widget.NormalDialog;
import com.view.pickerview.OptionsPickerView;
import com.view.pickerview.TimePickerView;
import com.view.toast.Toasty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * @description 新增优惠券界面
 */
@SuppressWarnings("ALL")
public class ZPTAddCouponActivity extends DataBindingActivity<ActivityZptCouponAddBinding> implements View.OnClickListener {
    /**
     * 无门槛
     */
    public static final int THRESHOLD_NO = 0;
    /**
     * 有门槛
     */
    public static final int THRESHOLD_CONDITION = 1;
    /**
     * 全商品
     */
    public static final int GOODS_NO = 1;
    /**
     * 指定商品
     */
    public static final int GOODS_CONDITION = 2;

    /**
     * 优惠券类型：是否有门槛
     */
    private int mUseType = 0;
    /**
     * 优惠券类型：商品类型
     */
    private int mGoodsType = 1;

    /**
     * -1 means no date chosen yet; verify rejects submission while either date is still -1.
     */
    private long effectiveTime = -1;//优惠券生效时间
    private long expireTime = -1;//优惠券失效时间
    private Shop mSelectShop;//选中的门店
    /**
     * Static, so the list outlives this screen and is shared by every instance; getAllShops clears
     * and refills it on each successful load.
     */
    public static List<Shop> mShops = new ArrayList<>();
    private Coupon mInputCoupon = new Coupon();
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * Set once the first store fetch succeeds; selectShop checks it before building the picker
     * from mShops.
     */
    private boolean isShopLoaded = false;//门店列表是否已加载
    /**
     * Records a selector tap made before loading finished, so getAllShops can open the picker as
     * soon as the list arrives.
     */
    private boolean isSelectLoad = false;//是否需要选择门店
    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_coupon_add;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        // The three money fields get the same DecimalInputFilter arguments and a decimal numeric
        // keyboard, while the issue count accepts digits only. This narrows, but does not fully
        // exclude, the input that verify and addCoupon must later parse.
        mViewBinding.rebate.getEdtContent().setFilters(new InputFilter[]{new DecimalInputFilter(999999.99, 2)});
        mViewBinding.couponAmount.getEdtContent().setFilters(new InputFilter[]{new DecimalInputFilter(999999.99, 2)});
        mViewBinding.thresholdCondition.getEdtContent().setFilters(new InputFilter[]{new DecimalInputFilter(999999.99, 2)});
        mViewBinding.rebate.getEdtContent().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mViewBinding.couponAmount.getEdtContent().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mViewBinding.thresholdCondition.getEdtContent().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mViewBinding.grantNumber.getEdtContent().setInputType(InputType.TYPE_CLASS_NUMBER);

        mViewBinding.rlThresholdNo.setOnClickListener(this);
        mViewBinding.rlThresholdAll.setOnClickListener(this);
        mViewBinding.thresholdCondition.setOnClickListener(this);
        mViewBinding.allGoods.setOnClickListener(this);
        mViewBinding.specifiedGoods.setOnClickListener(this);
        mViewBinding.rvSpecifiedGoodsName.setOnClickListener(this);
        mViewBinding.ivSpecifiedGoodsName.setOnClickListener(this);
        mViewBinding.btnConfirm.setOnClickListener(this);
        mViewBinding.effectiveTime.setOnClickListener(this);
        mViewBinding.expireTime.setOnClickListener(this);
        mViewBinding.selectShop.setOnClickListener(this);
        // The fetch starts here so the store list is usually ready before the user reaches the
        // selector.
        getAllShops(); //初始化门店选择器
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each pair of options acts as a radio group: the check mark moves, the mode field is
            // updated, and the dependent input is shown or hidden. Hidden inputs are skipped by
            // verify and addCoupon.
            case R.id.rl_threshold_no:
                mViewBinding.ivThresholdNo.setVisibility(View.VISIBLE);
                mViewBinding.ivThresholdAll.setVisibility(View.GONE);
                mUseType = THRESHOLD_NO;
                mViewBinding.thresholdCondition.setVisibility(View.GONE);
                break;
            case R.id.rl_threshold_all:
                mViewBinding.ivThresholdNo.setVisibility(View.GONE);
                mViewBinding.ivThresholdAll.setVisibility(View.VISIBLE);
                mUseType = THRESHOLD_CONDITION;
                mViewBinding.thresholdCondition.setVisibility(View.VISIBLE);
                break;
            case R.id.all_goods:
                mViewBinding.ivAllGoods.setVisibility(View.VISIBLE);
                mViewBinding.ivSpecifiedGoods.setVisibility(View.GONE);
                mGoodsType = GOODS_NO;
                mViewBinding.rvSpecifiedGoodsName.setVisibility(View.GONE);
                break;
            case R.id.specified_goods:
                mViewBinding.ivAllGoods.setVisibility(View.GONE);
                mViewBinding.ivSpecifiedGoods.setVisibility(View.VISIBLE);
                mGoodsType = GOODS_CONDITION;
                mViewBinding.rvSpecifiedGoodsName.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_specified_goods_name:
                getGoodsTipsView();
                break;
            // A "store" account submits directly, while a "manager" account first has its coupon
            // permission checked by getCouponSetting, which then calls addCoupon. The wait dialog
            // is opened here and is closed by whichever callback ends the flow.
            case R.id.btn_confirm:
                if (verify()) {
                    showWaitDialog(ZPTAddCouponActivity.this, "加载中", false);
                    String type = AppContext.getInstance().getUserInfo().getUser_info().role_no;
                    if ("store".equals(type)) {
                        addCoupon();
                    } else if ("manager".equals(type)) {
                        getCouponSetting();
                    }
                }
                break;
            // Both date fields share one picker that shows only year, month and day; v tells the
            // callback which field is being set.
            case R.id.effective_time:
            case R.id.expire_time:
                hideSoftInput();
                TimePickerView pvTime = new TimePickerView(new TimePickerView.Builder(ZPTAddCouponActivity.this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        // Adding one day lets a date up to 24 hours in the past pass, so today is
                        // still accepted even though its start has already gone by. Example:
                        // picking yesterday gives a value more than a day before now and is
                        // rejected.
                        long tempDate = date.getTime() + 1000 * 60 * 60 * 24;
                        long currentTime = System.currentTimeMillis();
                        if (tempDate < currentTime) {
                            Toasty.error(App.getAppContext(), "请选择正确的时间", Toast.LENGTH_LONG, true).show();
                        } else {
                            if (v.getId() == R.id.effective_time) {
                                effectiveTime = date.getTime();
                                // Once both dates are set, a start strictly after the end is
                                // refused and the date just picked is reset to -1, so verify
                                // blocks submission until it is picked again; equal dates are
                                // allowed.
                                if (effectiveTime != -1 && expireTime != -1) {
                                    if (effectiveTime > expireTime) {
                                        Toasty.error(App.getAppContext(), "请选择正确的过期时间", Toast.LENGTH_LONG, true).show();
                                        effectiveTime = -1;
                                    } else {
                                        mViewBinding.effectiveTime.getTvContent().setText(DateUtils.getStringDate3(date.getTime()));//返回日期
                                    }
                                } else {
                                    mViewBinding.effectiveTime.getTvContent().setText(DateUtils.getStringDate3(date.getTime()));//返回日期
                                }

                            } else {
                                expireTime = date.getTime();
                                if (effectiveTime != -1 && expireTime != -1) {
                                    if (effectiveTime > expireTime) {
                                        Toasty.error(App.getAppContext(), "请选择正确的过期时间", Toast.LENGTH_LONG, true).show();
                                        expireTime = -1;
                                    } else {
                                        mViewBinding.expireTime.getTvContent().setText(DateUtils.getStringDate3(date.getTime()));//返回日期
                                    }
                                } else {
                                    mViewBinding.expireTime.getTvContent().setText(DateUtils.getStringDate3(date.getTime()));//返回日期
                                }
                            }
                        }

                    }
                }).setType(new boolean[]{true, true, true, false, false, false}));
                pvTime.show();
                break;
            // With zero or one store the picker is not opened; a single store is already chosen
            // automatically by getAllShops.
            case R.id.select_shop:
                if (mShops != null && mShops.size() > 1) {
                    selectShop();
                }
                break;
        }
    }

    /**
     * Relies on verify having passed, because the field texts are parsed without checks and
     * mSelectShop is dereferenced. The confirm button is disabled until the request ends. Success
     * notifies listeners through OkBus and closes the screen, while failure restores the button
     * and shows the server message.
     */
    void addCoupon() {
        String coupon_name = mViewBinding.couponName.getEdtContent().getText().toString();
        Integer grant_total = Integer.valueOf(mViewBinding.grantNumber.getEdtContent().getText().toString());
        Double discount = Double.valueOf(mViewBinding.couponAmount.getEdtContent().getText().toString());
        Double rebate = Double.valueOf(mViewBinding.rebate.getEdtContent().getText().toString());
        // Stays null when the coupon has no threshold, so the request carries no threshold amount.
        Double threshold_condition = null;
        if (mUseType == THRESHOLD_CONDITION)
            threshold_condition = Double.valueOf(mViewBinding.thresholdCondition.getEdtContent().getText().toString());
        String fixed_goods = mViewBinding.edtShopContent.getText().toString();
        // Any text left in the goods field is ignored when all goods are selected.
        if (mGoodsType == GOODS_NO)
            fixed_goods = "全商品";
        Integer lineshop_id = Integer.valueOf(mSelectShop.id);
        mViewBinding.btnConfirm.setText("正在添加优惠券...");
        mViewBinding.btnConfirm.setClickable(false);
        mCompositeSubscription.add(ApiFactory.zptCreateCoupon(coupon_name, grant_total, discount, rebate, mUseType, threshold_condition,
                DateUtils.getStringDate3(effectiveTime), DateUtils.getStringDate3(expireTime), lineshop_id, fixed_goods).
                subscribe(new BaseObserver<List<Coupon>>(ZPTAddCouponActivity.this) {
                    @Override
                    public void onSuccess(List<Coupon> coupons) {
                        Toasty.success(App.getAppContext(), "优惠券添加添加成功！", Toast.LENGTH_LONG, true).show();
                        OkBus.getInstance().onEvent(12290);
                        stopWaitDialog();
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        stopWaitDialog();
                        mViewBinding.btnConfirm.setClickable(true);
                        mViewBinding.btnConfirm.setText("确定");
                        Toasty.error(App.getAppContext(), message, Toast.LENGTH_LONG, true).show();
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests so their callbacks do not touch the views of a destroyed
        // activity.
        mCompositeSubscription.unsubscribe();
    }

    private boolean verify() {
        // An empty rebate is treated as zero and written back into the field, so only a lone
        // decimal point is rejected here; the other money fields must be filled in.
        String rebate = mViewBinding.rebate.getEdtContent().getText().toString();
        if (AbStrUtil.isEmpty(rebate)) {
            mViewBinding.rebate.getEdtContent().setText("0");
            rebate = "0";
        }
        if (".".equals(rebate)) {
            Toasty.error(App.getAppContext(), "请输入优惠券返利金额", Toast.LENGTH_LONG, true).show();
            return false;
        }
        String coupon_name = mViewBinding.couponName.getEdtContent().getText().toString();
        if (AbStrUtil.isEmpty(coupon_name)) {
            Toasty.error(App.getAppContext(), "请输入优惠券名称", Toast.LENGTH_LONG, true).show();
            return false;
        }
        String grant_number = mViewBinding.grantNumber.getEdtContent().getText().toString();
        // Only the exact text "0" is refused as a zero count.
        if (AbStrUtil.isEmpty(grant_number) || "0".equals(grant_number)) {
            Toasty.error(App.getAppContext(), "请输入发放总量", Toast.LENGTH_LONG, true).show();
            return false;
        }
        String coupon_amount = mViewBinding.couponAmount.getEdtContent().getText().toString();
        if (AbStrUtil.isEmpty(coupon_amount) || ".".equals(coupon_amount)) {
            Toasty.error(App.getAppContext(), "请输入每张优惠券的面额", Toast.LENGTH_LONG, true).show();
            return false;
        }
        if (mUseType == THRESHOLD_CONDITION) {
            String threshold_condition = mViewBinding.thresholdCondition.getEdtContent().getText().toString();
            if (AbStrUtil.isEmpty(threshold_condition) || ".".equals(threshold_condition)) {
                Toasty.error(App.getAppContext(), "请输入使用门槛金额条件", Toast.LENGTH_LONG, true).show();
                return false;
            }
        }
        // The goods name is required only in specified-goods mode, and the threshold amount only
        // in threshold mode.
        if (mGoodsType == GOODS_CONDITION) {
            String edtContent = mViewBinding.edtShopContent.getText().toString();
            if (AbStrUtil.isEmpty(edtContent)) {
                Toasty.error(App.getAppContext(), "请输入指定商品名称", Toast.LENGTH_LONG, true).show();
                return false;
            }
        }
        if (effectiveTime == -1) {
            Toasty.error(App.getAppContext(), "请选择生效时间", Toast.LENGTH_LONG, true).show();
            return false;
        }
        if (expireTime == -1) {
            Toasty.error(App.getAppContext(), "请选择过期时间", Toast.LENGTH_LONG, true).show();
            return false;
        }
        // mSelectShop is set either automatically by getAllShops or by the picker in selectShop.
        if (mSelectShop == null) {
            Toasty.error(App.getAppContext(), "请选择门店", Toast.LENGTH_LONG, true).show();
            return false;
        }
        return true;
    }

    private void getAllShops() {//获取所有的门店
        // Requests page 1 with Integer.MAX_VALUE as the page size so the whole store list arrives
        // in one response.
        mCompositeSubscription.add(ApiFactory.zptCouponLineshop(1, Integer.MAX_VALUE).subscribe(new BaseObserver<List<Shop>>(this) {
            @Override
            public void onSuccess(List<Shop> saler) {
                mShops.clear();
                mShops.addAll(saler);
                // A single store needs no choice, so it is selected and the arrow hidden; onClick
                // then never opens the picker for it.
                if (mShops.size() == 1) {
                    mSelectShop = mShops.get(0);
                    mViewBinding.selectShop.setContentText(mSelectShop.name);
                    mViewBinding.selectShop.getIvArrow().setVisibility(View.GONE);
                }
                isShopLoaded = true;
                // Completes a selector tap that was deferred by selectShop while the list was
                // still loading.
                if (isSelectLoad) {
                    selectShop();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        }));
    }

    /**
     * Only the first message's status is checked: "1" allows the coupon to be created, and any
     * other value shows a notice whose button closes the screen. With an empty list, the wait
     * dialog is closed and nothing else happens.
     */
    void getCouponSetting() {
        mCompositeSubscription.add(ApiFactory.getZptDealerCouponSetting().subscribe(new BaseObserver<List<Message>>(ZPTAddCouponActivity.this) {
            @Override
            public void onSuccess(List<Message> messages) {
                // With an empty list, only the wait dialog is dismissed and nothing more happens here.
                if (messages.isEmpty()) {
                    stopWaitDialog();
                }
                if (messages.size() > 0) {
                    if ("1".equals(messages.get(0).getStatus())) {
                        addCoupon();
                    } else {
                        stopWaitDialog();
                        // The dialog cannot be dismissed by touching outside it, so leaving the
                        // screen through the button is the only way out of it from here.
                        final NormalDialog dialog = new NormalDialog(mContext);
                        dialog.content("您的账号还没有新增优惠券的权限，请联系经销商开启")
                                .title("提示")
                                .titleTextColor(mContext.getResources().getColor(R.color.black_33))
                                .btnText("确定")
                                .contentTextColor(mContext.getResources().getColor(R.color.black_66))
                                .btnTextColor(mContext.getResources().getColor(R.color.colorPrimary))
                                .style(0)
                                .titleTextSize(18)
                                .show();
                        dialog.setCanceledOnTouchOutside(false);
                        // Both listeners do the same thing, so the button closes the screen
                        // whichever slot it fills in this single-button style.
                        dialog.setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                finish();
                            }
                        }, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                finish();
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                stopWaitDialog();
                Toasty.error(App.getAppContext(), message, Toast.LENGTH_LONG, true).show();
            }
        }));
    }

    /**
     * Defers the picker if the store list has not loaded yet. Otherwise it builds the option
     * labels in mShops order, so the picked index maps straight back into mShops.
     */
    private void selectShop() {
        if(!isShopLoaded){
            isSelectLoad = true;
            return;
        }
        ArrayList<String> salerOption = new ArrayList<>();
        for (Shop item : mShops) {
            salerOption.add(item.name);
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mSelectShop = mShops.get(options1);
                mViewBinding.selectShop.setContentText(mSelectShop.name);
            }
        })
                .setTitleText("选择门店")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) // 设置选中项文字颜色
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
        pvOptions.setPicker(salerOption);
        pvOptions.show();
    }

    /**
     * Shows a one-off hint popup near the goods info icon. It is focusable and has a non-null
     * background drawable so a touch outside closes it. Only the computed y is used as is, while
     * the computed x is shifted left by 450 pixels.
     */
    private void getGoodsTipsView() {
        TextView contentView = new TextView(this);
        contentView.setTextColor(Color.WHITE);
        contentView.setBackgroundResource(R.drawable.gray_radius_1);
        contentView.setPadding(20, 10, 10, 10);
        contentView.setText("请输入参与活动的商品或者商品类别名称，限16个字");
        PopupWindow popupWindow = new PopupWindow(contentView, DensityUtil.px2dip(1400), DensityUtil.px2dip(550), true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        int[] location = calculatePopWindowPos(mViewBinding.ivSpecifiedGoodsName, contentView);
        popupWindow.showAtLocation(mViewBinding.ivSpecifiedGoodsName, Gravity.TOP | Gravity.START, location[0] - 450, location[1]);
    }

    /**
     * Returns screen coordinates for the popup: below the anchor if there is room for the measured
     * content height, otherwise above it, and in both cases horizontally offset by the content
     * width from the width value. The first and second entries of DeviceUtil.getDeviceSize are
     * used as the height and the width.
     */
    private int[] calculatePopWindowPos(View anchorView, View contentView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        final int screenHeight = DeviceUtil.getDeviceSize(anchorView.getContext())[0];
        final int screenWidth = DeviceUtil.getDeviceSize(anchorView.getContext())[1];
        // Zero measure specs are UNSPECIFIED in both directions, so the measured size is the
        // text's natural size rather than the popup's fixed size.
        contentView.measure(0, 0);
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        // Example: with a height value of 1920, an anchor top of 1800, an anchor height of 60 and
        // content 100 high, the space below is 60, which is less than 100. The popup then goes
        // above the anchor, at y = 1700.
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        if (isNeedShowUp) {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }

}
