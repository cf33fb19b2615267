/*
 * Bottom sheet for settling a Commission. onCreateView inflates the layout, limits the amount
 * field with a decimal filter and fills the labels from the commission. Status 0 leaves the amount
 * editable and keeps the "settle all" shortcut. Any other status shows the already-settled sum,
 * locks the field and pre-fills the amount still owed. Confirm passes a settled flag and the field
 * text to the listener, then closes the dialog.
 */
package com.view.share;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.anim.slideenter.SlideBottomEnter;
import com.cydador.judanbao.R;
import com.model.maker.Commission;
import com.utils.AbStrUtil;
import com.utils.DecimalInputFilter;
import com.view.screenlay.OnClickListenerWrapper;

public class ZPTSettlementBottomDialog extends BottomBaseDialog<ZPTSettlementBottomDialog> {
    private TextView tvConfirmSettlement;
    private TextView tvSigningCommission;
    private TextView tvAllSettlement;
    private TextView tvAlreadySettled;
    private ImageView ivDialogFinish;
    private EditText edtSettlementAmount;
    private OnClickConfirmListener mOnClickShareListener;
    /**
     * Only the two-argument constructor sets this. With the other constructors it stays null, so
     * no labels are filled and confirm never notifies.
     */
    private Commission commission;

    public ZPTSettlementBottomDialog(Context context, View animateView) {
        super(context, animateView);
    }

    public ZPTSettlementBottomDialog(Context context, Commission commission) {
        super(context);
        this.commission = commission;
    }

    public ZPTSettlementBottomDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        showAnim(new SlideBottomEnter());
        dismissAnim(null);

        View inflate = View.inflate(mContext, R.layout.dialog_zpt_settlement, null);
        tvConfirmSettlement = (TextView) inflate.findViewById(R.id.tv_confirm_settlement);
        ivDialogFinish = (ImageView) inflate.findViewById(R.id.tv_dialog_finish);
        edtSettlementAmount = (EditText) inflate.findViewById(R.id.edt_settlement_amount);
        // setFilters replaces any filters from the layout with this single filter.
        edtSettlementAmount.setFilters(new InputFilter[]{
                new DecimalInputFilter(999999.99, 2)
        });
        tvAllSettlement = (TextView) inflate.findViewById(R.id.tv_all_settlement);
        tvSigningCommission = (TextView) inflate.findViewById(R.id.tv_signing_commission);
        tvAlreadySettled = (TextView) inflate.findViewById(R.id.tv_already_settled);
        if (commission != null) {
            tvSigningCommission.setText(commission.commission_amount);

            // Status 0 means nothing is settled yet, so the settled line is hidden.
            if (commission.status == 0) {
                tvAlreadySettled.setVisibility(View.GONE);
            } else {
                tvAllSettlement.setVisibility(View.GONE);
                tvAlreadySettled.setText("已结算：￥" + commission.commission_settle_accounts);
                edtSettlementAmount.setFocusable(false);
                edtSettlementAmount.setEnabled(false);
                // When the owed amount is empty, the locked field keeps whatever the layout gave
                // it.
                if (!AbStrUtil.isEmpty(commission.commission_needed_pay)) {
                    edtSettlementAmount.setText(commission.commission_needed_pay);
                }
            }
        }
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        tvConfirmSettlement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickShareListener != null && commission != null) {
                    // The flag is true only for status 1. A status of 2 takes the locked layout
                    // above but still reports false.
                    mOnClickShareListener.onConfirmClick(commission.status == 1, edtSettlementAmount.getText().toString());
                }
                // Closes the dialog even when nothing was reported.
                dismiss();
            }
        });
        ivDialogFinish.setOnClickListener(new OnClickListenerWrapper() {
            @Override
            protected void onSingleClick(View v) {
                dismiss();
            }
        });
        tvAllSettlement.setOnClickListener(new OnClickListenerWrapper() {
            @Override
            protected void onSingleClick(View v) {
                if (commission != null) {
                    edtSettlementAmount.setText(commission.commission_amount);
                    // Moves the cursor to the end of the full amount so further typing appends to
                    // it.
                    edtSettlementAmount.setSelection(edtSettlementAmount.getText().toString().length());
                }
            }
        });
    }

    public void setOnClickShareListener(OnClickConfirmListener onClickShareListener) {
        this.mOnClickShareListener = onClickShareListener;
    }

    /**
     * amount is the raw field text, which may be empty.
     */
    public interface OnClickConfirmListener {
        void onConfirmClick(boolean isSettlement, String amount);
    }
}
