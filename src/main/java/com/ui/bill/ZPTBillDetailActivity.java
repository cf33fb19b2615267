/*
 * Shows one transaction record passed in the intent. The record type chooses the icon and the sign
 * of the amount. Label and value rows are each padded with spaces to a common label width, so
 * values line up, and empty optional rows are hidden.
 */
package com.ui.bill;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.base.DataBindingActivity;
import com.base.util.DensityUtil;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptBillDetailBinding;
import com.model.TransactionRecord;
import com.utils.AbStrUtil;

public class ZPTBillDetailActivity extends DataBindingActivity<ActivityZptBillDetailBinding> {
    /**
     * Callers must put a parcelable TransactionRecord under this key, because initView reads it
     * without a null check.
     */
    public static final String TRANSACTION_RECORD_TAG = "TRANSACTION_RECORD_TAG";//流水信息
    /**
     * Target label width in pixels, matching the pixel units of TextPaint.measureText.
     */
    private final static int mTagStringWidth = 310;//显示类型名称的view的宽度

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_bill_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TransactionRecord record = getIntent().getParcelableExtra(TRANSACTION_RECORD_TAG);
        // type is parsed with Integer.valueOf, so a value that is not numeric throws, and any type
        // outside 1 to 4 leaves both the amount and the icon unset.
        if(Integer.valueOf(record.type) == 1) {//充值
            setMoney(mViewBinding.tvPayAmount,"+  ",record.amount);
            mViewBinding.ivPayType.setBackgroundResource(R.mipmap.icon_chong);
        } else if(Integer.valueOf(record.type) == 2) {//付款
            mViewBinding.ivPayType.setBackgroundResource(R.mipmap.icon_fu);
            // Stripping minus signs leaves the "-  " prefix as the only sign, e.g. "-12.50" is
            // shown as "-  12.50".
            setMoney(mViewBinding.tvPayAmount,"-  ",record.amount.replace("-",""));//去掉负号
        } else  if(Integer.valueOf(record.type) == 3) {//收款
            mViewBinding.ivPayType.setBackgroundResource(R.mipmap.icon_shou);
            setMoney(mViewBinding.tvPayAmount,"+  ",record.amount);
        } else  if(Integer.valueOf(record.type) == 4) {//提现
            mViewBinding.ivPayType.setBackgroundResource(R.mipmap.icon_xian);
            setMoney(mViewBinding.tvPayAmount,"-  ",record.amount.replace("-",""));//去掉负号
        }
        mViewBinding.tvShop.setText(record.pay_name + "--" + record.pay_account);//支付账户--账号
        mViewBinding.tv1.setText("支付成功");
        mViewBinding.tv2.setText(record.title);
        mViewBinding.tv3.setVisibility(View.GONE);
        setOrder(mViewBinding.tv4,"支付方式",record.pay_type);
        setOrder(mViewBinding.tv5,"创建时间",record.create_time);
        // Order rows are shown only when their value is non-empty.
        if(!AbStrUtil.isEmpty(record.bizOrderNo)) {
            setOrder(mViewBinding.tv6,"交易流水号",record.bizOrderNo);
        } else {
            mViewBinding.tv6.setVisibility(View.GONE);
        }
        if(!AbStrUtil.isEmpty(record.order_no)) {
            setOrder(mViewBinding.tv7,"订单号",record.order_no);
        } else {
            mViewBinding.tv7.setVisibility(View.GONE);
        }
        mViewBinding.tv8.setVisibility(View.GONE);
    }

    /**
     * 获取 设置宽度后TextView的文字内容
     */
    private String getTvStringWidth(TextView tv) {
        // The count of spaces is floored by integer division, e.g. width 310, text 130 and space
        // 10 give 18 spaces, and a text wider than 310 gets none.
        TextPaint paint = tv.getPaint();
        int targetStringWidth = (int) paint.measureText(tv.getText().toString());//内容的宽度
        int spaceWidth = (int) paint.measureText(" ");//空格的宽度
        int spaceNumber = (mTagStringWidth - targetStringWidth) / spaceWidth;//看需要多少个空格
        StringBuilder str = new StringBuilder(tv.getText().toString());
        for(int i = 0; i < spaceNumber;i++) {
            str.append(" ");
        }
        return str.toString();
    }

    /**
     * 信息设置
     */
    private void setOrder(TextView tv, String firstString,String secondString) {
        // The label must be set first, because the padding is measured from the TextView's current
        // text and paint.
        tv.setText(firstString);//设置名称
        String type = getTvStringWidth(tv);
        SpannableString sp2 = new SpannableString(type + secondString);
        // The padded label is drawn in black_99 and the value in black_33, split at the padded
        // length.
        sp2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black_99)), 0, type.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
        sp2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black_33)), type.length(), (type + secondString).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
        tv.setText(sp2);
    }

    private void setMoney(TextView tv, String firstString,String secondString) {
        // Single-argument AbsoluteSizeSpan takes pixels, so the sp sizes are converted first: 28sp
        // for the sign prefix and 30sp for the amount.
        int textSize3 = DensityUtil.sp2px(28);
        int textSize4 = DensityUtil.sp2px(30);
        SpannableString sp2 = new SpannableString(firstString + secondString);
        sp2.setSpan(new AbsoluteSizeSpan(textSize3), 0, firstString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置大小
        sp2.setSpan(new AbsoluteSizeSpan(textSize4), firstString.length(), (firstString + secondString).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置大小字体
        tv.setText(sp2);
    }

}
