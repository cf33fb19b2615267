/*
 * Redeems a chained-order gift rule for a scanned QR code. initView reads the QrCode and waits for
 * the first layout pass that leaves mRlItemWidth at -1; that pass records rlItem's width and calls
 * initItemView. initItemView lays out one circular item per give_gift_rule entry in three columns,
 * enables those whose transaction is within give_gift_num, and preselects the first enabled one.
 * ItemClickListener changes the selection through the package-visible fields mCurrentRuleBean and
 * mCurrentItemTv. confirm sends the selected rule with type 2 through LDConfirmClickListener, and
 * refreshItem shows the selected rule's numbers in colored text.
 */
package com.ui.union;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlaza.ApiFactory;
import com.base.DataBindingActivity;
import com.base.observer.BaseObserver;
import com.base.util.DensityUtil;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptVerificationLdBinding;
import com.model.QrCode;
import com.view.toast.Toasty;
import com.zxing.ZPTScanTipActivity;

import rx.subscriptions.CompositeSubscription;

/**
 * 连单核销
 */
public class ZPTVerificationLDActivity extends DataBindingActivity<ActivityZptVerificationLdBinding> {
    public static final String TAG_QRCODE = "TAG_QRCODE";
    /**
     * Package-visible because ItemClickListener reads give_gift_rule by index.
     */
    QrCode mQrCode;
    /**
     * The selected rule. It is null until initItemView finds an enabled item, and confirm refuses
     * to send while it is null.
     */
    QrCode.RuleBean mCurrentRuleBean;
    /**
     * The item view drawn in the selected style, which ItemClickListener swaps out on each new
     * selection.
     */
    TextView mCurrentItemTv;
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    /**
     * A value of -1 means the item grid has not been built yet; the layout listener fills it in
     * once.
     */
    private int mRlItemWidth = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_verification_ld;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mQrCode = getIntent().getParcelableExtra(TAG_QRCODE);
        if (mQrCode == null) {
            finish();
            return;
        }
        mViewBinding.rlItem.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Global layout fires on every layout pass, so the width sentinel keeps the items
                // from being added again.
                if (mRlItemWidth == -1) {
                    mRlItemWidth = mViewBinding.rlItem.getWidth();
                    initItemView();
                }
            }
        });
        mViewBinding.btnConfirm.setOnClickListener(new LDConfirmClickListener(this));
    }

    /**
     * 核销
     */
    final void confirm() {
        if (mCurrentRuleBean == null) {
            Toasty.error(this, "请选择连单数").show();
        } else {
            // The rule's transaction count and receive text go out as the count and the gift, with
            // the fixed type "2".
            mCompositeSubscription.add(ApiFactory.checkZptPrize(mCurrentRuleBean.transaction, String.valueOf(2), mCurrentRuleBean.receive, mViewBinding.edtNote.getText().toString(), mQrCode.qrcode_id).subscribe(new BaseObserver<Object>(ZPTVerificationLDActivity.this) {
                @Override
                public void onSuccess(Object o) {
                    startActivity(new Intent(ZPTVerificationLDActivity.this, ZPTScanTipActivity.class).putExtra("TITLE", "连单核销").putExtra("RESULT_CODE", 0).putExtra("RESULT", "核销成功~"));
                    finish();
                }

                @Override
                public void onFailure(int code, String msg) {
                    // The tip screen opens only if no dialog is showing after the base observer's
                    // handling.
                    super.onFailure(code, msg);
                    if (!isShowDialog()) {
                        startActivity(new Intent(ZPTVerificationLDActivity.this, ZPTScanTipActivity.class).putExtra("TITLE", "连单核销").putExtra("RESULT_CODE", code).putExtra("RESULT", msg));
                        finish();
                    }
                }
            }));
        }
    }


    /**
     * 初始化连单
     */
    private void initItemView() {
        // Each item is a third of rlItem's width minus one left gap.
        int margin_left = DensityUtil.dip2px(10);
        // At a density where 10dp is 30px, a width of 1080 gives items 1080/3 - 30 = 330px wide.
        int width = (mRlItemWidth / 3 - margin_left);
        int height = DensityUtil.dip2px(30);
        int margin_top = DensityUtil.dip2px(10);
        // The view ids start here; ItemClickListener subtracts the same base to get the rule index
        // back.
        int idIndex = 253;
        TextView tv = null;
        QrCode.RuleBean ruleBean = null;
        if (mQrCode.give_gift_rule != null && !mQrCode.give_gift_rule.isEmpty()) {
            for (int i = 0; i < mQrCode.give_gift_rule.size(); i++) {
                ruleBean = mQrCode.give_gift_rule.get(i);
                tv = (TextView) View.inflate(this, R.layout.union_item_textview, null);
                tv.setText(String.valueOf(ruleBean.transaction));
                tv.setId(idIndex + i);
                // A rule is selectable only when its transaction count is at most the user's
                // give_gift_num. Other items get the light background and no click listener.
                if (ruleBean.transaction <= mQrCode.give_gift_num) {
                    tv.setBackgroundResource(R.drawable.circle_blackd2_bg);
                    tv.setOnClickListener(new ItemClickListener(this, idIndex));
                    // Only the first enabled rule becomes the initial selection.
                    if (mCurrentRuleBean == null) {
                        mCurrentItemTv = tv;
                        mCurrentRuleBean = mQrCode.give_gift_rule.get(i);
                    }
                } else {
                    tv.setBackgroundResource(R.drawable.circle_blackee_bg);
                }
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                // Position i goes to column i % 3 and row i / 3. In the 330px example with a 90px
                // height and 30px gaps, i = 4 sits at left 360 and top 120.
                params.leftMargin = (i % 3) * (width + margin_left);
                params.topMargin = (i / 3) * (height + margin_top);
                params.rightMargin = margin_left;
                mViewBinding.rlItem.addView(tv, params);
            }
            // Both checks cover the case where no rule is enabled, which leaves the info text and
            // the highlight unchanged.
            if (mCurrentRuleBean != null) {
                refreshItem(mCurrentRuleBean);
            }
            if (mCurrentItemTv != null) {
                mCurrentItemTv.setBackgroundResource(R.drawable.circle_primary_bg);
                mCurrentItemTv.setTextColor(getResources().getColor(R.color.colorWhite));
            }
        }
    }

    /**
     * Builds a three-line summary of the user's chained-order count, the rule's transaction count
     * and its reward. Each label is grey and each value is in the primary color. The span bounds
     * come from the lengths of the growing concatenations. With the 12-character first prefix and
     * give_gift_num 5, the first value span covers characters 12 to 13.
     */
    final void refreshItem(QrCode.RuleBean ruleBean) {
        String prefix = "当前用户可核销连单数: ";
        String prefix2 = "\n本次核销数: ";
        String prefix3 = "\n可兑换礼品: ";
        SpannableString spanText = new SpannableString(prefix + mQrCode.give_gift_num + prefix2 + ruleBean.transaction + prefix3 + ruleBean.receive);
        spanText.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black_99)), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置部分文字颜色
        spanText.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimary)), prefix.length(), (prefix + mQrCode.give_gift_num).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置部分文字颜色
        spanText.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black_99)), (prefix + mQrCode.give_gift_num).length(), (prefix + mQrCode.give_gift_num + prefix2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置部分文字颜色
        spanText.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimary)), (prefix + mQrCode.give_gift_num + prefix2).length(), (prefix + mQrCode.give_gift_num + prefix2 + ruleBean.transaction).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置部分文字颜色
        spanText.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black_99)), (prefix + mQrCode.give_gift_num + prefix2 + ruleBean.transaction).length(), (prefix + mQrCode.give_gift_num + prefix2 + ruleBean.transaction + prefix3).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置部分文字颜色
        spanText.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimary)), (prefix + mQrCode.give_gift_num + prefix2 + ruleBean.transaction + prefix3).length(), (prefix + mQrCode.give_gift_num + prefix2 + ruleBean.transaction + prefix3 + ruleBean.receive).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置部分文字颜色
        mViewBinding.tvItemInfo.setText(spanText);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any check request still pending when the screen is destroyed.
        mCompositeSubscription.unsubscribe();
    }
}
