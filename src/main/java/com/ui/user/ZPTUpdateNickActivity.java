/*
 * Lets the user edit their nickname. The field is prefilled from the stored user, and the clear
 * icon and the confirm button follow the text. Confirming sends the new name through
 * ZPTUpdateNickPresenter while a wait dialog shows. Clicks go through onClick, which wraps
 * handleClick in ZPTUpdateNickActivityClickClosure and hands it to SingleClickAspect, so the click
 * logic runs only when that advice proceeds. On success the stored user is updated, events 293 and
 * 294 are posted with it, and the screen closes.
 */
package com.ui.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.AppContext;
import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.base.event.OkBus;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptUpdateNickBinding;
import com.model.User;
import com.utils.AbStrUtil;
import com.view.toast.Toasty;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ZPTUpdateNickActivity extends BaseActivity<ZPTUpdateNickPresenter, ActivityZptUpdateNickBinding>
        implements ZPTUpdateNickContract.View, View.OnClickListener {
    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_update_nick;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.btConfirm.setOnClickListener(this);
        mViewBinding.ivNickDel.setOnClickListener(this);
        // The text is set before the watcher is attached, so the prefilled nickname does not run
        // afterTextChanged; the cursor is then moved to the end of it.
        mViewBinding.etNick.setText(AppContext.getInstance().getUserInfo().getUser_info().nickname);
        mViewBinding.etNick.setSelection(mViewBinding.etNick.getText().length());
        mViewBinding.etNick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mViewBinding.ivNickDel.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                mViewBinding.btConfirm.setEnabled(checkConfirmBtEnable());
            }
        });
        mViewBinding.etNick.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The clear icon shows only while the field has focus and holds text; losing focus
                // hides it even when text remains.
                if (hasFocus && !AbStrUtil.isEmpty(mViewBinding.etNick.getText().toString())) {
                    mViewBinding.ivNickDel.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.ivNickDel.setVisibility(View.GONE);
                }
            }
        });
    }

    // Static join point describing onClick, used by the single-click aspect
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("ZPTUpdateNickActivity.java", ZPTUpdateNickActivity.class);
        // Built once during class initialization, so every onClick reuses the same static join
        // point for onClick(View).
        onClickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.ui.user.ZPTUpdateNickActivity", "android.view.View", "v", "", "void"), 75);
    }

    static final void handleClick(ZPTUpdateNickActivity activity, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.iv_nick_del:
                //清空
                activity.mViewBinding.etNick.setText("");
                break;
            case R.id.bt_confirm:
                // Counts raw characters: "a" (length 1) shows the nickRules error, while "ab"
                // (length 2) goes on to the request.
                if (activity.mViewBinding.etNick.getText().length() < 2) {
                    Toasty.error(activity.getApplicationContext(), activity.getResources().getString(R.string.nickRules), Toast.LENGTH_SHORT, true).show();
                } else {
                    activity.doUpdateNick();
                }
                break;
        }

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            // The array order this, v, joinPoint must match the indexes
            // ZPTUpdateNickActivityClickClosure.run reads back.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            ProceedingJoinPoint linkClosureAndJoinPoint = new ZPTUpdateNickActivityClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648);
            aspectOf.aroundJoinPoint(linkClosureAndJoinPoint);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private void doUpdateNick() {
        showWaitDialog(this, "修改中", true);
        mPresenter.updateNick(mViewBinding.etNick.getText().toString(), this);
    }

    @Override
    public void updateNickSuccess() {
        stopWaitDialog();
        Toasty.success(getApplicationContext(), "修改成功!", Toast.LENGTH_SHORT, true).show();
        User user = AppContext.getInstance().getUserInfo();
        // The local copy keeps the trimmed text. It is saved before the events are posted, so
        // subscribers see the new name; event 293 is the one ZPTUserInfoPresenter handles with
        // doRefreshUserInfo.
        user.getUser_info().nickname = mViewBinding.etNick.getText().toString().trim();
        AppContext.setLocalUser(user);
        OkBus.getInstance().onEvent(293, user);
        OkBus.getInstance().onEvent(294, user);
        finish();
    }

    @Override
    public void showMsg(String msg) {
        // Also dismisses the wait dialog opened by doUpdateNick, so a failed request leaves the
        // screen usable.
        Toasty.error(getApplicationContext(), msg, Toast.LENGTH_SHORT, true).show();
        stopWaitDialog();
    }

    /**
     * 检查按钮是否可以点击
     */
    private boolean checkConfirmBtEnable() {
        // Governs only the button's enabled state; the two-character minimum is checked separately
        // on click.
        if (!AbStrUtil.isEmpty(mViewBinding.etNick.getText().toString())) {
            return true;
        } else {
            return false;
        }
    }

    // Rethrows any throwable from the aspect without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
