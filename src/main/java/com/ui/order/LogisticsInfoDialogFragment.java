/*
 * Shows read-only shipping details for one order, built from a LogisticsInfo, and lets the user
 * copy the tracking number and open a tracking web page for it. The info goes in through the
 * fragment arguments in newInstance and is read back in onCreateView, so it survives the dialog
 * being recreated. showDialog is a shortcut for building and showing the dialog.
 */
package com.ui.order;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.App;
import com.base.util.BindingUtils;
import com.cydador.judanbao.R;
import com.model.LogisticsInfo;
import com.view.toast.Toasty;

public class LogisticsInfoDialogFragment extends DialogFragment {
    private View mRootView;
    /**
     * Filled from the arguments when the view is created, and read again by the copy button.
     */
    private LogisticsInfo mLogisticsInfo;

    public static LogisticsInfoDialogFragment newInstance(LogisticsInfo logisticsInfo) {
        LogisticsInfoDialogFragment fragment = new LogisticsInfoDialogFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("info",logisticsInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the dialog is created so the window uses this style.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Addialog);
    }

    @Nullable
    @Override
    public  View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mRootView=inflater.inflate(R.layout.logistics_info_dialog,container);
        // Relies on the arguments set by newInstance; a fragment built another way has none to
        // read.
        mLogisticsInfo=getArguments().getParcelable("info");
        BindingUtils.loadRoundImg((ImageView) mRootView.findViewById(R.id.iv_product_image),mLogisticsInfo.goods_image);
        ((TextView) mRootView.findViewById(R.id.tv_product_name)).setText(mLogisticsInfo.product_name);
        ((TextView) mRootView.findViewById(R.id.tv_order_time)).setText(mLogisticsInfo.order_time);
        ((TextView) mRootView.findViewById(R.id.tv_logistics_time)).setText("发货时间:" + mLogisticsInfo.delivery_time);
        ((TextView) mRootView.findViewById(R.id.tv_logistics_shop)).setText("物流公司:" + mLogisticsInfo.express_com);
        ((TextView) mRootView.findViewById(R.id.tv_logistics_no)).setText("物流单号:" + mLogisticsInfo.express_no);
        mRootView.findViewById(R.id.tv_copy_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is copied before the tracking page opens, so it is on the clipboard
                // there too. The page address is the number appended to a fixed query string and
                // opened with an ACTION_VIEW intent.
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE) ;
                cm.setText(mLogisticsInfo.express_no);
                Toasty.success(App.getAppContext(),"物流单号复制成功",Toast.LENGTH_SHORT,true).show();
                Uri uri =   Uri.parse("https://m.kuaidi100.com/result.jsp?nu="+mLogisticsInfo.express_no);
                Intent intent=new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
                dismiss();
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

    public static void showDialog(FragmentManager fragmentManager,LogisticsInfo info) {
        LogisticsInfoDialogFragment dialogFragment=newInstance(info);
        // Uses the same tag as LogisticsDialogFragment, so a lookup by that tag cannot tell the
        // two dialogs apart.
        dialogFragment.show(fragmentManager,"LogisticsDialogFragment");
    }
}
