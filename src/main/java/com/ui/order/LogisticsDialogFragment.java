/*
 * Shows a dialog where the user enters a shipping company and a tracking number and, once both are
 * filled in, passes them to an OnInputListener and closes. showDialog is the usual entry point: it
 * builds the dialog, attaches the listener and shows it. The close icon dismisses without calling
 * the listener.
 */
package com.ui.order;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cydador.judanbao.R;
import com.utils.AbStrUtil;
import com.view.toast.Toasty;

public class LogisticsDialogFragment extends DialogFragment {
    private View mRootView;
    /**
     * Receives the company name and the number, in that order.
     */
    private OnInputListener mOnInputListener;

    public void setOnInputListener(OnInputListener mOnInputListener) {
        this.mOnInputListener = mOnInputListener;
    }

    public static LogisticsDialogFragment newInstance() {
        LogisticsDialogFragment fragment = new LogisticsDialogFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so it is in place before the dialog window is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Addialog);
    }

    @Nullable
    @Override
    public  View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mRootView=inflater.inflate(R.layout.logistics_dialog,container);
        mRootView.findViewById(R.id.btn_deliver_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name=((EditText) mRootView.findViewById(R.id.edt_name)).getText().toString();
                String no=((EditText) mRootView.findViewById(R.id.edt_no)).getText().toString();
                // Fields are checked company first, then number; on the first empty one an error
                // toast is shown and the dialog stays open for correction.
                if (AbStrUtil.isEmpty(name))
                    Toasty.error(getActivity(),"请输入物流公司名称").show();
                else if (AbStrUtil.isEmpty(no))
                    Toasty.error(getActivity(),"请输入物流单号").show();
                else {
                    // showDialog always sets the listener, but a dialog made with newInstance
                    // alone or recreated by the system has none, so it is checked for null.
                    if (mOnInputListener != null)
                        mOnInputListener.input(name,no);
                    dismiss();
                }
            }
        });
        mRootView.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return mRootView;
    }

    public static void showDialog(FragmentManager fragmentManager, OnInputListener onInputListener) {
        LogisticsDialogFragment dialogFragment=newInstance();
        dialogFragment.setOnInputListener(onInputListener);
        dialogFragment.show(fragmentManager,"LogisticsDialogFragment");
    }

    /**
     * Callback for a completed entry: expressCom is the company text and expressNo the tracking
     * number.
     */
    public interface OnInputListener
    {
        void input(String expressCom,String expressNo);
    }
}
