/*
 * Loads a purchase offer for the id passed in the intent, lets the user pick one of its specs, and
 * submits the purchase. initView asks the presenter for data. showView stores the model and
 * preselects the first spec. The picker and the confirm button both act on those two fields, so
 * nothing can be bought before showView has run with at least one spec. Clicks pass through an
 * AspectJ around advice before reaching handleClick, and a successful purchase posts a bus event
 * carrying the same id and closes the screen.
 */
package com.ui.maker;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.base.event.OkBus;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptLebibuyBinding;
import com.model.maker.LebiBuyModel;
import com.view.pickerview.OptionsPickerView;
import com.view.toast.Toasty;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ZPTLebiBuyActivity extends BaseActivity<ZPTLebibuyPresenter, ActivityZptLebibuyBinding> implements ZPTLebiBuyContract.View, View.OnClickListener {
    /**
     * Static part describing onClick's execution; it is built once in the static initializer and
     * reused for every click's join point.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    private LebiBuyModel mLebiBuyModel;
    /**
     * Spec shown on screen and sent on confirm; it stays null when the model has no specs.
     */
    private LebiBuyModel.SpecsBean mSelectBean;
    private String mUserId;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ZPTLebiBuyActivity.java", ZPTLebiBuyActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ui.maker.ZPTLebiBuyActivity", "android.view.View", "v", "",
                "void"), 76);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_lebibuy;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mUserId = getIntent().getStringExtra("id");
        mViewBinding.rlSelectSetMeal.setOnClickListener(this);
        mViewBinding.btnConfirm.setOnClickListener(this);
        // The dialog stays up until showView or showErrorMsg stops it.
        showWaitDialog(this,"加载中",false);
        mPresenter.getInfo(mUserId);
    }





    @Override
    public void showErrorMsg(String message) {
        stopWaitDialog();
        Toasty.error(this, message).show();
    }


    @Override
    public void showView(LebiBuyModel count) {
        stopWaitDialog();
        mLebiBuyModel = count;
        mViewBinding.productTv.setText(count.name);
        mViewBinding.balanceTv.setText(count.money);
        // With a null or empty spec list no spec is selected, the spec fields keep their layout
        // text and the confirm button does nothing.
        if (count.specs!=null&&count.specs.size()>0){
            mSelectBean =  count.specs.get(0);
            refreshType(count.specs.get(0));
        }
    }

    private void refreshType(LebiBuyModel.SpecsBean bean) {
        mViewBinding.setMealTv.setText(bean.spec_name);
        mViewBinding.expireTv.setText(bean.expire_date);
        mViewBinding.shouldPayTv.setText(bean.number);
    }

    // Click body invoked through the SingleClick aspect closure
    static final void handleClick(ZPTLebiBuyActivity activity, View v, JoinPoint point) {
        // Confirm is ignored until both the model and a spec are set.
        switch (v.getId()) {
            case R.id.rl_select_setMeal:
                activity.selectSetMeal();
                break;
            case R.id.btn_confirm:
                if (activity.mLebiBuyModel!=null&&activity.mSelectBean!=null){
                    activity.showWaitDialog(activity,"购买中",false);
                    activity.mPresenter.buyAccount(activity.mLebiBuyModel,activity.mSelectBean);
                }
                break;
            default:
                break;
        }
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            // The join point records this activity as both this and target, and the clicked view
            // as its only argument.
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Holds the activity, the view and the join point, the three values handleClick takes.
            Object[] os = {this, v, point};
            aspect.aroundJoinPoint(new ZPTLebiBuyActivityClickClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the advice leaves unchanged, including checked ones that onClick
            // cannot declare.
            throw rethrow(thrown);
        }
    }

    private void selectSetMeal() {
        ArrayList<String> salerOption = new ArrayList<>();
        // Options are built in the order of specs, so each picker index equals the index of its
        // spec, which the listener relies on.
        if (mLebiBuyModel!=null&&mLebiBuyModel.specs!=null&&mLebiBuyModel.specs.size()>0){
            for (LebiBuyModel.SpecsBean item : mLebiBuyModel.specs) {
                salerOption.add(item.spec_name);
            }
            OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 is the first column index; for example, picking the second name
                    // selects specs.get(1).
                    mSelectBean = mLebiBuyModel.specs.get(options1);
                    refreshType(mLebiBuyModel.specs.get(options1));
                }
            }).setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .setOutSideCancelable(false)
                    .build();
            pvOptions.setPicker(salerOption);
            pvOptions.show();
        }

    }

    @Override
    public void buySuccess() {
        stopWaitDialog();
        Toasty.success(this, "购买成功!").show();
        // Posts event 16498 with the user id to OkBus subscribers before the screen closes.
        OkBus.getInstance().onEvent(16498, mUserId);
        finish();
    }

    /**
     * The unchecked cast to T lets the compiler treat the throw as unchecked. The RuntimeException
     * return type exists only so callers can write throw rethrow(...), since the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
