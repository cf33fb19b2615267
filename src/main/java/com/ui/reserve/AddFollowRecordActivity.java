/*
 * Adds or edits one follow-up record of a reservation. initView reads the mode, reservation id,
 * follow-up number and, when editing, the existing record from the Intent, then fills the form.
 * The status picker, the arrival-time picker and the bus handler followSituation write into the
 * shared fields mStatus, mReserveDate and mFollowSituation. Clicks pass through SingleClickAspect
 * into handleClick, whose confirm branch sends those fields to the presenter's addFollow or
 * updateFollow. The presenter answers through addFollowSuccess, editFollowSuccess or showErrorMsg,
 * which close the wait dialog and, on success, post a bus event and finish.
 */
package com.ui.reserve;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.App;
import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;
import com.app.annotation.javassist.Bus;
import com.base.BaseActivity;
import com.base.event.OkBus;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityReserveAddFollowBinding;
import com.model.reserve.CustomerReservation;
import com.model.reserve.CustomerReservationFollow;
import com.utils.AbStrUtil;
import com.utils.DateUtils;
import com.view.pickerview.OptionsPickerView;
import com.view.pickerview.TimePickerView;
import com.view.toast.Toasty;

import java.util.ArrayList;
import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @Description: 新增/编辑预约跟进记录
 */
public class AddFollowRecordActivity extends BaseActivity<AddFollowRecordPresenter, ActivityReserveAddFollowBinding> implements AddFollowRecordContract.View, View.OnClickListener {

    /**
     * 新增跟进信息
     */
    public static final int TYPE_ADD = 1;
    /**
     * Mode set by AddReserveActivity after creating a reservation; it shows llAddReserveFollow
     * instead of btnConfirm and, on success, posts the reservation on event 36.
     */
    public static final int TYPE_ADD_1 = 2;
    /**
     * 修改跟进信息
     */
    public static final int TYPE_UPDATE = 3;
    /**
     * Mode that starts with status 1 preselected and, like TYPE_ADD_1, reports success by posting
     * a CustomerReservation on event 36.
     */
    public static final int TYPE_ADD_TO_SHOP = 4;
    /**
     * onClick 的切点
     */
    private static JoinPoint.StaticPart sOnClickPart;
    /**
     * 操作类型：新增/修改
     */
    private int mOptType = TYPE_ADD;
    /**
     * 跟进记录
     */
    private CustomerReservationFollow mCustomerReservationFollow;

    /**
     * 跟进情况
     */
    private String mFollowSituation;
    /**
     * 跟进状态
     */
    private int mStatus = 3;
    /**
     * 预约到店时间
     */
    private Long mReserveDate;

    /**
     * 预约订单ID
     */
    private String mReserveId;
    /**
     * 跟进的第几次
     */
    private int mTimes = 0;

    static {
        // Runs once at class load, so sOnClickPart exists before any onClick builds a join point
        // from it.
        initJoinPoints();
    }

    /**
     * Describes onClick once (modifiers, declaring type, parameter type and name, return type);
     * Factory.makeJP combines this with the live activity and view on each click.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("AddFollowRecordActivity.java", AddFollowRecordActivity.class);
        sOnClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ui.reserve.AddFollowRecordActivity", "android.view.View",
                        "v", "", "void"), 199);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reserve_add_follow;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The follow-up number extra is the gate: without it (-1) the mode stays TYPE_ADD and
        // mReserveId stays null, because no other extra is read.
        if (-1 != getIntent().getIntExtra("RESERVE_DETAIL_TAG_FOLLOW_TIMES", -1)) {
            try {
                mTimes = getIntent().getIntExtra("RESERVE_DETAIL_TAG_FOLLOW_TIMES", -1);
                // The try keeps a failing numeral conversion from aborting initView; mTimes is
                // already set by then.
                mViewBinding.tvFollowTimes.setText("第" + AbStrUtil.getZnNumber(mTimes) + "次跟进");
            } catch (Exception e) {
                e.printStackTrace();
            }
            mOptType = getIntent().getIntExtra("RESERVE_TYPE_FOLLOW", TYPE_ADD);
            mReserveId = getIntent().getStringExtra("RESERVE_DETAIL_TAG_RESERVE_ID");
            if (mOptType == TYPE_UPDATE) {
                mCustomerReservationFollow = getIntent().getParcelableExtra("RESERVE_TAG_RESERVE_FOLLOW");
                // finish() only schedules closing, so initView keeps running; the null check
                // before the edit fields are filled keeps it from using the missing record.
                if (mCustomerReservationFollow == null) {
                    finish();
                }
            }
        }
        mViewBinding.tvReserveToShop.getTvContent().setHint("选择预约时间(选填)");
        mViewBinding.tvFollowTips.getTvContent().setHint("请填写跟进情况");
        mViewBinding.tvFollowTips.setOnClickListener(this);
        mViewBinding.tvFollowState.setOnClickListener(this);
        mViewBinding.tvReserveToShop.setOnClickListener(this);
        mViewBinding.btnConfirm.setOnClickListener(this);
        mViewBinding.btnSkip.setOnClickListener(this);
        mViewBinding.btnConfirmAdd.setOnClickListener(this);
        if (TYPE_ADD_1 == mOptType) {
            mViewBinding.llAddReserveFollow.setVisibility(View.VISIBLE);
            mViewBinding.btnConfirm.setVisibility(View.GONE);
        } else {
            mViewBinding.llAddReserveFollow.setVisibility(View.GONE);
            mViewBinding.btnConfirm.setVisibility(View.VISIBLE);
        }
        // Presets status 1, the picker's second row, so confirming without opening the picker
        // still sends that status.
        if (TYPE_ADD_TO_SHOP == mOptType) {
            mStatus = 1;
            mViewBinding.tvFollowState.setContentText("已预约");
        }
        if (mOptType == TYPE_UPDATE) {
            mViewBinding.tvTitle.setText("编辑跟进记录");
            if (mCustomerReservationFollow != null) {
                if (!AbStrUtil.isEmpty(mCustomerReservationFollow.arrive_time)) {
                    // The stored time is parsed only when non-empty, so an unchanged edit resends
                    // it; otherwise mReserveDate stays null and the field stays blank.
                    mReserveDate = DateUtils.getStringToLong(mCustomerReservationFollow.arrive_time);
                    mViewBinding.tvReserveToShop.getTvContent().setText(mCustomerReservationFollow.arrive_time);
                }

                mStatus = mCustomerReservationFollow.status;
                mViewBinding.tvFollowState.setContentText(mCustomerReservationFollow.status_name);
                mFollowSituation = mCustomerReservationFollow.content;
                mViewBinding.tvFollowTips.setContentText(mCustomerReservationFollow.content);
            }
        }
    }

    /**
     * Picker rows map to status codes: row 0 to 3, row 1 to 1, row 2 to 2, row 3 to 6. The
     * preselection below reverses this, so a record with status 6 opens on row 3, and picking row
     * 1 then sets mStatus to 1. An unknown status gets no preselection.
     */
    private void showFollowStatusOption() {
        final ArrayList<String> option1Items = new ArrayList<>();
        option1Items.add("考虑中");
        option1Items.add("已预约");
        option1Items.add("已到店");
        option1Items.add("已拒绝");

        final OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (options1 == 0) {
                    mStatus = 3;
                    mViewBinding.tvFollowState.setContentText("考虑中");
                } else if (options1 == 1) {
                    mStatus = 1;
                    mViewBinding.tvFollowState.setContentText("已预约");
                } else if (options1 == 2) {
                    mStatus = 2;
                    mViewBinding.tvFollowState.setContentText("已到店");
                } else if (options1 == 3) {
                    mStatus = 6;
                    mViewBinding.tvFollowState.setContentText("已拒绝");
                }
            }
        }).setTitleText("跟进状态").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).setOutSideCancelable(false).build();

        pvOptions.setPicker(option1Items);
        if (mStatus == 3) {
            pvOptions.setSelectOptions(0);
        } else if (mStatus == 1) {
            pvOptions.setSelectOptions(1);
        } else if (mStatus == 2) {
            pvOptions.setSelectOptions(2);
        } else if (mStatus == 6) {
            pvOptions.setSelectOptions(3);
        }
        pvOptions.show();
    }

    /**
     * Receives the follow-up text posted on bus event 34, keeps it for submission and shows it.
     */
    @Bus(34)
    public void followSituation(String text) {
        mFollowSituation = text;
        mViewBinding.tvFollowTips.getTvContent().setText(mFollowSituation);
    }

    /**
     * Does the real click handling once SingleClickAspect lets a click through; being static, it
     * reads every field through activity. point is not used.
     */
    static final void handleClick(final AddFollowRecordActivity activity, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.tv_follow_tips:
                // The current text is handed to the editor so editing continues from it.
                activity.startActivity(new Intent(activity, FollowSituationActivity.class).putExtra("ORDER_NOTE_CONTENT", activity.mFollowSituation));
                break;
            case R.id.btn_skip:
                activity.finish();
                break;
            case R.id.tv_follow_state:
                //选择跟进状态
                activity.showFollowStatusOption();
                break;
            case R.id.tv_reserve_to_shop:
                //预约到店时间
                TimePickerView pickerViewDepart = new TimePickerView(new TimePickerView.Builder(activity, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Rejects times more than one minute in the past. At 10:00:30 a pick of
                        // 10:00:00 passes because it is not below 09:59:30, while 09:59:00 is
                        // refused and mReserveDate keeps its earlier value.
                        long  temp= date.getTime();
                        long currentTime =System.currentTimeMillis()-60000;
                        if(temp < currentTime){
                            Toasty.error(activity,"请选择正确的时间",Toast.LENGTH_LONG, true).show();
                            return;
                        }
                        // Kept in whole seconds; addFollowSuccess multiplies by 1000 again before
                        // formatting.
                        activity.mReserveDate =  (date.getTime() / 1000L);
                        activity.mViewBinding.tvReserveToShop.getTvContent().setText(DateUtils.getStringDate(date.getTime()));
                    }
                }).setType(new boolean[]{true, true, true, true, true, false}));
                pickerViewDepart.show();
                break;
            case R.id.btn_confirm_add:
            // Both confirm buttons share this branch. TYPE_ADD, TYPE_ADD_1 and TYPE_ADD_TO_SHOP
            // create a record and TYPE_UPDATE edits one; mReserveDate may be null because the
            // arrival time is optional.
            case R.id.btn_confirm:
                //确定新增跟进记录
                if (activity.mOptType == TYPE_ADD || activity.mOptType == TYPE_ADD_1 ||activity.mOptType == TYPE_ADD_TO_SHOP) {
                    activity.showWaitDialog(activity, "新增中", true);
                    activity.mPresenter.addFollow(activity.mReserveId, activity.mStatus, activity.mReserveDate, activity.mFollowSituation);
                }
                //确定修改跟进记录
                if (activity.mOptType == TYPE_UPDATE) {
                    activity.showWaitDialog(activity, "修改中", true);
                    activity.mPresenter.updateFollow(activity.mReserveId, activity.mStatus, activity.mReserveDate, activity.mFollowSituation);
                }
                break;
            default:
                break;
        }
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // 点击经由 SingleClickAspect 过滤重复点击
        try {
            // The activity serves as both this and target, with the clicked view as the argument,
            // so the aspect sees the whole call before deciding to proceed.
            JoinPoint point = Factory.makeJP(sOnClickPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            // The closure carries this, the view and the join point in that order; AddFollowRecordActivityClickClosure.run
            // casts them back in the same order.
            aspect.aroundJoinPoint(new AddFollowRecordActivityClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Lets any Throwable from the aspect leave onClick unchanged, though onClick declares
            // no checked exceptions.
            throw rethrow(throwable);
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        // Shared failure path for add and update; it closes the wait dialog opened in handleClick.
        Toasty.error(App.getAppContext(), msg, Toast.LENGTH_LONG, true).show();
        stopWaitDialog();
    }

    @Override
    public void addFollowSuccess() {
        Toasty.success(App.getAppContext(), "新增跟进信息成功", Toast.LENGTH_SHORT, true).show();
        stopWaitDialog();
        // For TYPE_ADD_TO_SHOP and TYPE_ADD_1, listeners on event 36 get a CustomerReservation
        // rebuilt from the submitted values. TYPE_ADD only posts event 35, with no data.
        if (mOptType == TYPE_ADD_TO_SHOP|| mOptType == TYPE_ADD_1) {
            CustomerReservation item = new CustomerReservation();
            item.id = mReserveId;
            if (mReserveDate != null) {
                // mReserveDate holds seconds, so times 1000 gives the milliseconds getStringDate
                // formats; with no time chosen, the placeholder text is sent instead.
                item.arrive_time = DateUtils.getStringDate(mReserveDate * 1000L);
            } else {
                item.arrive_time = "暂无";
            }
            item.status = mStatus;
            item.follow_number = mTimes;
            item.is_del = -1;
            OkBus.getInstance().onEvent(36, item);
        } else {
            OkBus.getInstance().onEvent(35);
        }
        finish();
    }

    @Override
    public void editFollowSuccess() {
        Toasty.success(App.getAppContext(), "编辑跟进信息成功", Toast.LENGTH_SHORT, true).show();
        stopWaitDialog();
        OkBus.getInstance().onEvent(35);
        finish();
    }

    /**
     * T is inferred as RuntimeException at the call site, so the language accepts rethrowing any
     * Throwable without declaring or wrapping it. The method always throws and never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
