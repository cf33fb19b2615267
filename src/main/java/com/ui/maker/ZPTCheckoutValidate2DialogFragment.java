/*
 * Shows a confirmation dialog for paying a settlement's total plus the platform fee. showDialog
 * builds the fragment with newInstance, sets the ValidateListener and shows it. onCreateView reads
 * the SettlementTotal back from the arguments, shows the combined amount and a colored fee notice,
 * and wires the two buttons. Confirm goes through ConfirmClickListener and the single-click
 * advice, which dismisses the dialog and then calls confirm, but only when a listener is set;
 * cancel dismisses directly.
 */
package com.ui.maker;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.model.maker.SettlementTotal;
import com.utils.ArithUtil;

public class ZPTCheckoutValidate2DialogFragment extends DialogFragment {

    public interface ValidateListener{
        void confirm();
    }

    /**
     * Package-private so ConfirmClickListener can read it; while it is null, the confirm button
     * does nothing.
     */
    ValidateListener mListener;
    public void setListener(ValidateListener listener) {
        mListener = listener;
    }

    private View mRootView;
    private SettlementTotal mSettlementTotal;

    public static ZPTCheckoutValidate2DialogFragment newInstance(SettlementTotal settlementTotal) {
        ZPTCheckoutValidate2DialogFragment fragment = new ZPTCheckoutValidate2DialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("settlement", settlementTotal);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created, which is why this call is in
        // onCreate and not in onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.VerificationCodeBottomSheetdialog);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.dialog_checkout_validate2, container);
        mSettlementTotal = getArguments().getParcelable("settlement");
        // A null settlement, or an amount that Double.valueOf cannot parse, throws inside this
        // block and is caught, so the dialog closes before the fee text is built.
        try{
            Double amount = Double.valueOf(mSettlementTotal.all_amount);
            Double fee = Double.valueOf(mSettlementTotal.f_amount);
            ((TextView) mRootView.findViewById(R.id.tvAllAmount)).setText("合计支付: ￥"+ ArithUtil.round(ArithUtil.add(amount,fee),2));
        }catch (Exception e){
            // dismiss does not return, so leave here before the code below uses the same data.
            this.dismiss();
            return mRootView;
        }

        String test = "完成本次结算需另支付平台" +
                mSettlementTotal.f_amount+"元的服务费！";

        SpannableString span = new SpannableString(test);
        // Three spans split the notice: the 12-character fixed prefix and the trailing text are
        // grey, and the fee is in the primary color. For f_amount "3.5", the fee covers indices 12
        // to 15 and the tail covers 15 to 21.
        span.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.black_99)), 0,
                "完成本次结算需另支付平台".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.colorPrimary)),
                "完成本次结算需另支付平台".length(), ("完成本次结算需另支付平台" + mSettlementTotal.f_amount).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.black_99)),
                ("完成本次结算需另支付平台" + mSettlementTotal.f_amount).length(), test.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) mRootView.findViewById(R.id.tvFee)).setText(span);
        mRootView.findViewById(R.id.btnConfirm).setOnClickListener(new ConfirmClickListener(this));
        mRootView.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return mRootView;
    }


    /**
     * Uses the platform fragment manager, which matches the platform DialogFragment this class
     * extends.
     */
    public static void showDialog(Activity act, SettlementTotal settlementTotal, ValidateListener listener) {
        ZPTCheckoutValidate2DialogFragment validateDialog = newInstance(settlementTotal);
        validateDialog.setListener(listener);
        validateDialog.show(act.getFragmentManager(), "ZPTCheckoutValidate2DialogFragment");
    }

}
