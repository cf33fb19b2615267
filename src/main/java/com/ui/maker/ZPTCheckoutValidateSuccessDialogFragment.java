/*
 * A bottom sheet that only shows a success title with the settled amount, which is passed through
 * newInstance's arguments and read back when the view is created.
 */
package com.ui.maker;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydador.judanbao.R;

public class ZPTCheckoutValidateSuccessDialogFragment extends BottomSheetDialogFragment {

    private View mRootView;


    public static ZPTCheckoutValidateSuccessDialogFragment newInstance(String amount) {
        ZPTCheckoutValidateSuccessDialogFragment f = new ZPTCheckoutValidateSuccessDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("amount", amount);
        f.setArguments(bundle);
        return f;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.dialog_zpt_check_validate_success, container);
        // Arguments exist only when the fragment was made by newInstance. A null amount is printed
        // as "null" in the title.
        String amount = getArguments().getString("amount");
        ((TextView) mRootView.findViewById(R.id.tv_title)).setText("您已经成功结算" + amount + "元佣金");
        return mRootView;
    }
}
