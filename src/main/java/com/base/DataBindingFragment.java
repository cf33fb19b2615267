/*
 * Base fragment that inflates its layout once, binds it with data binding, and then runs its hooks
 * in a fixed order: transition setup, presenter setup, then the subclass's initView. It registers
 * itself on OkBus in onCreate and unregisters in onDestroy, so its @Bus methods get events for the
 * whole fragment lifetime. It also offers a wait dialog that replaces any earlier one, and a
 * confirm dialog that dials a number, asking for CALL_PHONE first on Android M and newer.
 */
package com.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.Constants;
import com.base.event.OkBus;
import com.base.observer.CustomWaitDialog;
import com.cydador.judanbao.R;
import com.view.dialog.widget.NormalDialog;

public abstract class DataBindingFragment<B extends ViewDataBinding> extends Fragment {
    public CustomWaitDialog waitDialog = null;

    protected View rootView;

    public B mViewBinding;

    /**
     * 布局文件id
     */
    public abstract int getLayoutId();

    /**
     * 初始化view
     * @param savedInstanceState
     */
    public abstract void initView(Bundle savedInstanceState);

    public Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment's @Bus methods receive events from here until onDestroy.
        OkBus.getInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in rootView and reused when onCreateView runs again, such as
        // on returning from the back stack, so the layout is inflated only once per fragment
        // instance.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }

        mViewBinding = DataBindingUtil.bind(rootView);

        // 初始化转换动画
        initTransitionView();

        // mContext is set before initPresenter and initView so that both can use it.
        // showCallPhoneDialog also builds its dialog with mContext, so it needs onCreateView to
        // have run first.
        mContext=getContext();

        initPresenter();

        initView(savedInstanceState);
        return rootView;
    }

    protected void initPresenter() {
    }

    public void showWaitDialog(Context context, String message, boolean canceledOnTouchOutside) {
        // Any wait dialog still showing is dismissed before a new one is created, so the
        // waitDialog field always points at the latest dialog and no earlier one is left on
        // screen.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        waitDialog = new CustomWaitDialog(context, R.style.CustomHttpWaitDialog, message);
        waitDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        if (!waitDialog.isShowing()) {
            waitDialog.show();
        }
    }
    public void showCallPhoneDialog(String phone) {
        NormalDialog dialog = new NormalDialog(mContext);
        dialog.isTitleShow(false)
                .bgColor(getResources().getColor(R.color.colorWhite))
                .cornerRadius(5)
                .content("拨打：" + phone)
                .contentGravity(Gravity.CENTER)
                .contentTextColor(getResources().getColor(R.color.colorPrimary))
                .dividerColor(getResources().getColor(R.color.theme_black_7f))
                .btnTextSize(15.5f, 15.5f)
                .btnTextColor(getResources().getColor(R.color.black), getResources().getColor(R.color.colorPrimary))
                .btnPressColor(getResources().getColor(R.color.alpha60_white))
                .btnText("取消", "拨打")
                .widthScale(0.85f)
                .show();
        // The first callback, cancel, only closes the dialog. The second one starts the permission
        // check and dial, then closes the dialog.
        dialog.setOnBtnClickL(
                () -> {
                    dialog.dismiss();

                },
                () -> {
                    requestPermission(phone);
                    dialog.dismiss();
                });
    }

    /**
     * On API 23 and newer this dials only if CALL_PHONE is already granted. Otherwise it just asks
     * the activity for the permission with Constants.REQUEST_CODE_ASK_CALL_PHONE and returns
     * without dialing. Older versions grant the permission at install time, so they dial directly.
     */
    private void requestPermission(String phone) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasCallPhonePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE);
            if (hasCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, Constants.REQUEST_CODE_ASK_CALL_PHONE);
            } else {
                callPhone(phone);
            }
        } else {
            callPhone(phone);
        }
    }

    private void callPhone(String phone) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        // ACTION_CALL with a tel: URI places the call at once, without the dialer asking the user
        // to confirm, which is why CALL_PHONE is checked before this runs.
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }
    /**
     * 初始化转换动画
     */
    protected void initTransitionView(){}


    public void stopWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps a wait dialog shown for this view from staying on screen after the
        // view is destroyed.
        stopWaitDialog();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // This matches the register call in onCreate, so the bus no longer holds this fragment
        // once it is destroyed.
        OkBus.getInstance().unRegister(this);
        super.onDestroy();
    }


}
