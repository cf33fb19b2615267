/*
 * Shows one commission's detail as a list: the first row summarises the commission and its order,
 * and the rows after it are the order's products. refreshCommission fills mDataList with the
 * CommissionDetail followed by each OrderProductBean, and at the same time sums the product count
 * and the money total that the summary row shows. getItemViewType picks a holder by the item's
 * class, and onBindViewHolder fills that holder. In edit mode the summary row swaps its settled
 * text for an input box whose content getSettle returns. onClick passes through SingleClickAspect
 * before handleClick runs.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;
import com.base.DataBindingActivity;
import com.base.util.BindingUtils;
import com.base.util.DensityUtil;
import com.cydador.judanbao.R;
import com.model.maker.Commission;
import com.model.maker.CommissionDetail;
import com.utils.AbStrUtil;
import com.utils.ArithUtil;
import com.utils.DecimalInputFilter;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ZPTCommissionOrderProductAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Built once in the static initializer, so every onClick call gives the aspect the same static
     * description of that method.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    private List<Object> mDataList;
    private Context mContext;

    /**
     * These are view type codes. An item that is neither a CommissionDetail nor an
     * OrderProductBean gets type 0, which matches neither code.
     */
    private int COMMISSION_INFO_TYPE = 1;
    private int ORDER_PRODUCT_TYPE = 2;

    /**
     * Set only in the constructor. It decides whether the summary row shows an editable settle box
     * or plain text.
     */
    private boolean isEdit;
    private RecyclerView mRecyclerView;

    /**
     * These running totals grow with each refreshCommission call and are shown in the summary
     * row's product title line.
     */
    private Double mTotalMoney = 0.0;
    private int productNum = 0;
    /**
     * getSettle returns this value until an edit box has been bound.
     */
    private String mSettle = "0";
    private EditText mSettleEdit;   // the settle amount box of the commission row (edit mode)

    static {
        initJoinPoints();
    }

    // Static join point describing onClick for the SingleClickAspect advice.
    private static void initJoinPoints() {
        // Factory and makeSJP come from the AspectJ runtime. The signature strings describe this
        // class's public void onClick(View v).
        Factory factory = new Factory("ZPTCommissionOrderProductAdapter.java", ZPTCommissionOrderProductAdapter.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.adapter.ZPTCommissionOrderProductAdapter",
                        "android.view.View", "v", "", "void"), 117);
    }

    public ZPTCommissionOrderProductAdapter(Context context, boolean isEdit) {
        this.mContext = context;
        // The adapter starts empty; rows appear only after refreshCommission adds them.
        mDataList = new ArrayList<>();
        this.isEdit = isEdit;
    }

    /**
     * This view is stored only for the delayed scrollBy in the settle box's focus handler, so it
     * must be set before that box can gain focus.
     */
    public void setRecyclerView(RecyclerView mRecyclerView) {
        this.mRecyclerView = mRecyclerView;
    }

    /**
     * Appends the detail and then its products in that order, so on an empty list position 0 is
     * the summary row. For example, products with number 2 at saler_price "10.5" and number 1 at
     * "3" add 3 to productNum and 2×10.5 + 1×3 = 24.0 to mTotalMoney. Double.valueOf throws
     * NumberFormatException if saler_price does not parse.
     */
    public void refreshCommission(CommissionDetail commissionDetail) {
        mCommissionDetail = commissionDetail;
        mDataList.add(commissionDetail);

        if (commissionDetail.orderProduct != null) {
            for (int j = 0; j < commissionDetail.orderProduct.size(); j++) {
                mDataList.add(commissionDetail.orderProduct.get(j));
                productNum += commissionDetail.orderProduct.get(j).number;
                mTotalMoney = mTotalMoney + ArithUtil.mul(commissionDetail.orderProduct.get(j).number, Double.valueOf(commissionDetail.orderProduct.get(j).saler_price));
            }
        }


        if (isEdit) {
            // Clearing the stored amount makes the settle box start empty when the summary row
            // binds, and it skips the cursor placement there.
            mCommissionDetail.commission.commission_settle_accounts = "";//可以编辑那么结算信息则为空
        }

    }

    /**
     * Holds the last detail passed to refreshCommission. The summary row reads all of its fields
     * from here, not from mDataList.
     */
    CommissionDetail mCommissionDetail;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null and is returned for any viewType other than the two codes.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == COMMISSION_INFO_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_zpt_commision_detail_info, parent, false);
            viewHolder = new OrderInfoHolder(view);
            return viewHolder;
        }

        if (viewType == ORDER_PRODUCT_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_zpt_order_product, parent, false);
            viewHolder = new OrderProductHolder(view);
            return viewHolder;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        // Two separate instanceof checks are made; if the item matches neither, type stays 0.
        if (mDataList.get(position) instanceof CommissionDetail) {
            type = COMMISSION_INFO_TYPE;
        }
        if (mDataList.get(position) instanceof CommissionDetail.OrderProductBean) {
            type = ORDER_PRODUCT_TYPE;
        }
        return type;
    }

    /**
     * This is the body the aspect runs when it lets a click through; it only reads the view id.
     */
    static final void handleClick(ZPTCommissionOrderProductAdapter adapter, View v, JoinPoint point) {
        v.getId();
    }

    // Routes the click through SingleClickAspect.
    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] os = {this, v, point};
            // The aspect decides whether the closure runs, so a rejected click never reaches
            // handleClick.
            aspect.aroundJoinPoint(new ZPTCommissionOrderProductAdapterClickClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow is declared to return RuntimeException, so this statement ends the method
            // without a throws clause. rethrow itself always throws.
            throw rethrow(thrown);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The summary row is filled from mCommissionDetail, whatever item is at position.
        if (holder instanceof OrderInfoHolder) {
            ((OrderInfoHolder) holder).tv_maker_name.setText(mCommissionDetail.commission.sale_name);
            ((OrderInfoHolder) holder).tv_maker_phone.setText(mCommissionDetail.commission.sale_mobile);
            ((OrderInfoHolder) holder).iv_maker_phone.setOnClickListener(new View.OnClickListener() {
                // mContext must be a DataBindingActivity, or this cast fails with
                // ClassCastException when the icon is tapped.
                @Override
                public void onClick(View v) {
                    ((DataBindingActivity) mContext).showCallPhoneDialog(mCommissionDetail.commission.sale_mobile);
                }
            });
            ((OrderInfoHolder) holder).tv_settled.setText(mCommissionDetail.commission.commission_settle_accounts);
            ((OrderInfoHolder) holder).tv_commission_pre.setText(mCommissionDetail.commission.commission_pre);
            ((OrderInfoHolder) holder).tv_commission_pay_title.setText(AbStrUtil.isEmpty(mCommissionDetail.commission.commission_pay_title) ? "佣金比例" : mCommissionDetail.commission.commission_pay_title);
            // The three checks are independent. An unknown status sets no text, so the view keeps
            // whatever it showed before.
            if (mCommissionDetail.commission.commission_status == Commission.TYPE_UNSETTLED) {
                ((OrderInfoHolder) holder).tv_commission_status.setText("未结算");
            }
            if (mCommissionDetail.commission.commission_status == Commission.TYPE_PARTIAL_SETTLED) {
                ((OrderInfoHolder) holder).tv_commission_status.setText("部分结算");
            }
            if (mCommissionDetail.commission.commission_status == Commission.TYPE_SETTLED) {
                ((OrderInfoHolder) holder).tv_commission_status.setText("已结算");
            }
            ((OrderInfoHolder) holder).tv_commission_total_money.setText("￥" + mCommissionDetail.commission.commission_amount);
            ((OrderInfoHolder) holder).tv_customer.setText(mCommissionDetail.order.customer_name + "  " + mCommissionDetail.order.customer_mobile);
            ((OrderInfoHolder) holder).iv_customer_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((DataBindingActivity) mContext).showCallPhoneDialog(mCommissionDetail.order.customer_mobile);
                }
            });
            ((OrderInfoHolder) holder).tv_order_money.setText("￥" + mCommissionDetail.order.amount);
            ((OrderInfoHolder) holder).tv_deposit.setText("￥" + mCommissionDetail.order.deposit);
            ((OrderInfoHolder) holder).tv_order_note.setText(mCommissionDetail.order.content);
            ((OrderInfoHolder) holder).tv_order_status.setText(mCommissionDetail.order.order_status);
            ((OrderInfoHolder) holder).tv_coupon.setText(mCommissionDetail.order.coupon_name);


            // Builds the product title line and colours two parts of it. With productNum 12, the
            // count span covers indices 1 to 3. The money span covers the trailing ￥ plus endText,
            // measured from the end of fullText, so its position works for any length
            // ArithUtil.format returns.
            String color = "#FFfe3950";
            String title = "共";
            String startText = "," + "总计";
            String moneyText = "￥";
            // The total is rounded to 2 places with ArithUtil before formatting.
            String endText = ArithUtil.format(ArithUtil.round(mTotalMoney, 2));
            String fullText = title + String.valueOf(productNum) + "件" + startText + moneyText + endText;
            SpannableString textViewString = new SpannableString(fullText);

            textViewString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), title.length(), title.length() + String.valueOf(productNum).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textViewString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), fullText.length() - moneyText.length() - endText.length(), fullText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) ((OrderInfoHolder) holder).tv_corder_product_titleoupon.findViewById(R.id.tv_content)).setText(textViewString);

            // In edit mode the text view is hidden and the input box is shown. In view mode the
            // else branch reverses both, so a recycled holder matches the current mode.
            if (isEdit) {
                ((OrderInfoHolder) holder).tv_settled.setVisibility(View.GONE);
                ((OrderInfoHolder) holder).edt_settled.setVisibility(View.VISIBLE);
                // Kept so getSettle can read what the user types. If more than one summary row is
                // bound, the last one bound wins.
                mSettleEdit = ((OrderInfoHolder) holder).edt_settled;
                ((OrderInfoHolder) holder).edt_settled.setText(mCommissionDetail.commission.commission_settle_accounts);
                ((OrderInfoHolder) holder).edt_settled.setFilters(new InputFilter[]{new DecimalInputFilter(99999.99, 2)});
                // Places the cursor after any preset amount. After refreshCommission in edit mode
                // the text is empty, so this step is skipped.
                if (!AbStrUtil.isEmpty(mCommissionDetail.commission.commission_settle_accounts)) {
                    ((OrderInfoHolder) holder).edt_settled.setSelection(mCommissionDetail.commission.commission_settle_accounts.length());
                }

                ((OrderInfoHolder) holder).edt_settled.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Only when focus is gained: after 300 ms, a Handler on the current thread
                        // scrolls the list by 250 dp converted to pixels with a negative dy, which
                        // moves the content toward its start.
                        if (hasFocus) {
                            (new Handler()).postDelayed(new Runnable() {
                                public void run() {
                                    mRecyclerView.scrollBy(0, (int) (-DensityUtil.dip2px(250)));
                                }
                            }, 300);
                        }
                    }
                });


            } else {
                ((OrderInfoHolder) holder).tv_settled.setVisibility(View.VISIBLE);
                ((OrderInfoHolder) holder).edt_settled.setVisibility(View.GONE);
            }
        } else if (holder instanceof OrderProductHolder) {
            // Products follow the detail in mDataList, so the item at this position can be cast
            // directly. goods_price is shown struck through, and saler_price is shown plainly.
            CommissionDetail.OrderProductBean orderProduct = (CommissionDetail.OrderProductBean) mDataList.get(position);
            ((OrderProductHolder) holder).mNameTv.setText(orderProduct.product_name);
            ((OrderProductHolder) holder).mSkuTv.setText(orderProduct.product_serial + " | " + orderProduct.length + "×" + orderProduct.width);
            ((OrderProductHolder) holder).mPriceTv.setText("￥" + orderProduct.saler_price);
            ((OrderProductHolder) holder).mOrgPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
            ((OrderProductHolder) holder).mOrgPriceTv.setText("￥" + orderProduct.goods_price);
            ((OrderProductHolder) holder).mOrderAmountTv.setText(orderProduct.number + "件");
            BindingUtils.loadRoundImg(((OrderProductHolder) holder).mProductIv, orderProduct.image);
        }

    }


    @Override
    public int getItemCount() {
        // The count is the summary row plus every product that refreshCommission added.
        return mDataList.size();
    }

    /**
     * Looks up each summary-row view once. The layout list_zpt_commision_detail_info must contain
     * all of these ids.
     */
    public static class OrderInfoHolder extends RecyclerView.ViewHolder {
        TextView tv_maker_name;
        TextView tv_maker_phone;
        TextView tv_settled;
        EditText edt_settled;
        TextView tv_commission_pre;
        TextView tv_commission_pay_title;
        TextView tv_commission_status;
        TextView tv_commission_total_money;
        TextView tv_customer;
        TextView tv_order_money;
        TextView tv_deposit;
        TextView tv_order_note;
        TextView tv_order_status;
        TextView tv_coupon;
        /**
         * Holds the order_product_title layout. Its child tv_content receives the count-and-total
         * line.
         */
        LinearLayout tv_corder_product_titleoupon;
        ImageView iv_maker_phone;
        ImageView iv_customer_phone;

        public OrderInfoHolder(View itemView) {
            super(itemView);
            tv_maker_name = (TextView) itemView.findViewById(R.id.tv_maker_name);
            tv_maker_phone = (TextView) itemView.findViewById(R.id.tv_maker_phone);
            tv_settled = (TextView) itemView.findViewById(R.id.tv_settled);
            edt_settled = (EditText) itemView.findViewById(R.id.edt_settled);
            tv_commission_pre = (TextView) itemView.findViewById(R.id.tv_commission_pre);
            tv_commission_pay_title = (TextView) itemView.findViewById(R.id.tv_commission_pay_title);
            tv_commission_status = (TextView) itemView.findViewById(R.id.tv_commission_status);
            tv_commission_total_money = (TextView) itemView.findViewById(R.id.tv_commission_total_money);
            tv_customer = (TextView) itemView.findViewById(R.id.tv_customer);
            tv_order_money = (TextView) itemView.findViewById(R.id.tv_order_money);
            tv_deposit = (TextView) itemView.findViewById(R.id.tv_deposit);
            tv_order_note = (TextView) itemView.findViewById(R.id.tv_order_note);
            tv_order_status = (TextView) itemView.findViewById(R.id.tv_order_status);
            tv_coupon = (TextView) itemView.findViewById(R.id.tv_coupon);
            tv_corder_product_titleoupon = (LinearLayout) itemView.findViewById(R.id.order_product_title);
            iv_maker_phone = (ImageView) itemView.findViewById(R.id.iv_maker_phone);
            iv_customer_phone = (ImageView) itemView.findViewById(R.id.iv_customer_phone);


        }
    }

    /**
     * Holds the product-row views from list_item_zpt_order_product, looked up once per holder.
     */
    public static class OrderProductHolder extends RecyclerView.ViewHolder {
        ImageView mProductIv;
        TextView mOrgPriceTv;
        TextView mNameTv;
        TextView mOrderAmountTv;
        TextView mSkuTv;
        TextView mPriceTv;

        public OrderProductHolder(View itemView) {
            super(itemView);
            mProductIv = (ImageView) itemView.findViewById(R.id.iv_product);
            mOrgPriceTv = (TextView) itemView.findViewById(R.id.tv_org_price);
            mNameTv = (TextView) itemView.findViewById(R.id.tv_name);
            mOrderAmountTv = (TextView) itemView.findViewById(R.id.tv_order_amount);
            mSkuTv = (TextView) itemView.findViewById(R.id.tv_sku);
            mPriceTv = (TextView) itemView.findViewById(R.id.tv_price);
        }
    }

    /**
     * The amount typed in the edit box; "0" while no commission row is bound in edit mode.
     */
    public String getSettle() {
        // Reads the box's current text on each call, so it reflects typing even though no text
        // watcher copies the value anywhere.
        return mSettleEdit != null ? mSettleEdit.getText().toString() : mSettle;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast means the compiler does not check this throw. T is inferred at the
        // call site, so a checked throwable leaves onClick unchanged and unwrapped.
        throw (T) thrown;
    }
}
