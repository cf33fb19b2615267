/*
 * Shows the detail of one commission record: the screen reads an id from the launching intent,
 * asks the presenter to load it, and fills a list header with two HTML-formatted text blocks above
 * a product list. initView must run first, because it creates the adapter and looks up the header
 * views that getCommissionDetailSuccess later writes into. The record's commission_type picks one
 * of two layouts: types "1" and "2" show lead or appointment rows, while any other type shows
 * signing, payment and product totals. Both showMsg and the success callback close the wait dialog
 * opened in initView.
 */
package com.ui.maker;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adapter.ZPTBrokerageOrderProductAdapter;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptBrokerageDetailBinding;
import com.model.maker.Commission;
import com.utils.AbStrUtil;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

public class ZPTBrokerageDetailActivity extends BaseActivity<ZPTBrokerageDetailPresenter, ActivityZptBrokerageDetailBinding> implements ZPTBrokerageDetailContract.View {

    /**
     * Holds the product rows; it is created in initView and filled in getCommissionDetailSuccess,
     * so it stays null if the activity finishes early for a missing id.
     */
    private ZPTBrokerageOrderProductAdapter mDataAdapter = null;
    /**
     * Header views are looked up once in initView; the success callback only sets their text and
     * visibility.
     */
    private TextView tvCommission;
    private TextView tvCustomer;
    private TextView tvCustomerTxt;
    private RelativeLayout rlProductInfo;
    private LinearLayout llCommissionInfo;
    private TextView tvNum;
    private TextView tvTotal;
    /**
     * Id taken from the intent extra "id" and passed unchanged to the presenter.
     */
    private String commissionId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_brokerage_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        commissionId = getIntent().getStringExtra("id");
        // An empty or missing id ends the screen before any adapter, header or request is set up.
        if (AbStrUtil.isEmpty(commissionId)) {
            finish();
            return;
        }
        mDataAdapter = new ZPTBrokerageOrderProductAdapter(this);
        // Wraps the product adapter so that a header view can sit above the rows.
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);

        mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Refresh and load-more are off because the detail is loaded once and the products arrive
        // in a single list.
        mViewBinding.lRVRecyclerView.setPullRefreshEnabled(false);
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(false);

        // Passing the content view as parent with attachToRoot false gives the header layout
        // params from that parent without attaching it; the wrapping adapter attaches it as a
        // header instead.
        View headerView = LayoutInflater.from(this).inflate(R.layout.list_item_commission_detail_head, (ViewGroup) findViewById(android.R.id.content), false);
        tvCommission = headerView.findViewById(R.id.tv_commission);
        tvCustomer = headerView.findViewById(R.id.tv_customer);
        tvNum = headerView.findViewById(R.id.tv_num);
        tvTotal = headerView.findViewById(R.id.tv_total);
        tvCustomerTxt = headerView.findViewById(R.id.tv_customer_txt);
        rlProductInfo = headerView.findViewById(R.id.rl_productInfo);
        llCommissionInfo = headerView.findViewById(R.id.ll_commission_info);
        mLRecyclerViewAdapter.addHeaderView(headerView);

        // The dialog is not cancelable, so it stays until stopWaitDialog runs from either the
        // success path or the error path.
        showWaitDialog(this,"加载中",false);
        mPresenter.getCommissionDetail(commissionId,this);
    }
    @Override
    public void getCommissionDetailSuccess(Commission data) {
        stopWaitDialog();
        // A null record closes the dialog but leaves the header as inflated, with nothing filled
        // in.
        if (data != null) {
            llCommissionInfo.setVisibility(View.VISIBLE);
            // Types "1" and "2" share this layout; "1" selects the lead labels and time field, and
            // "2" the appointment ones.
            if ("1".equals(data.commission_type) || "2".equals(data.commission_type)) {
                StringBuilder commission = new StringBuilder();
                commission.append("千粉姓名&#160;&#160;&#160;&#160;&#160;&#160;");
                // An empty field is replaced by grey placeholder font markup rather than left
                // blank, and the same rule is used on every row that checks for emptiness.
                commission.append(AbStrUtil.isEmpty(data.distribute_name) ? "<font color= '#999999'>未填写</font>" : data.distribute_name);
                // Labels are padded with &#160; because Html.fromHtml collapses ordinary spaces;
                // with a CJK character counted as about four spaces, a four-character label plus
                // ten spaces reaches the same width as a five-character label plus six.
                commission.append("<br/>手机号码").append("&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;");
                commission.append(AbStrUtil.isEmpty(data.distribute_mobile) ? "<font color= '#999999'>未填写</font>" : data.distribute_mobile);
                commission.append("<br/>佣金类型").append("&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;");
                commission.append(AbStrUtil.isEmpty(data.commission_type_name) ? "<font color= '#999999'>未填写</font>" : data.commission_type_name);
                commission.append("<br/>佣金金额").append("&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;");
                commission.append(AbStrUtil.isEmpty(data.commission_amount) ? "<font color= '#999999'>未填写</font>" : data.commission_amount);
                commission.append("<br/>佣金状态").append("&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;");
                commission.append(AbStrUtil.isEmpty(data.commission_status) ? "<font color= '#999999'>未填写</font>" : data.commission_status);
                tvCommission.setText(Html.fromHtml(commission.toString()));

                // The section heading follows the same type split as the rows below it.
                tvCustomerTxt.setText("1".equals(data.commission_type) ? "获客信息" :"预约信息");
                StringBuilder customer = new StringBuilder();
                customer.append("客户姓名&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;");
                customer.append(AbStrUtil.isEmpty(data.customer_name) ? "<font color= '#999999'>未填写</font>" : data.customer_name);
                customer.append("<br/>手机号码").append("&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;");
                customer.append(AbStrUtil.isEmpty(data.customer_mobile) ? "<font color= '#999999'>未填写</font>" : data.customer_mobile);
                customer.append("<br/>").append("1".equals(data.commission_type) ? "获客时间" :"预约到店");
                customer.append("&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;");
                // Type "1" shows create_time and any other type in this branch shows arrive_time.
                customer.append("1".equals(data.commission_type) ? data.create_time : data.arrive_time);
                customer.append("<br/>").append("1".equals(data.commission_type) ? "归属导购" : "预约单编号");
                // Padding drops to six spaces for the five-character appointment-number label, so
                // its value lines up with the four-character rows.
                customer.append("1".equals(data.commission_type) ? "&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;" : "&#160;&#160;&#160;&#160;&#160;&#160;");
                customer.append("1".equals(data.commission_type) ? data.saler_name : data.reservation_no);
                customer.append("<br/>").append("1".equals(data.commission_type) ? "归属门店" : "跟进门店");
                customer.append("&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;");
                customer.append(AbStrUtil.isEmpty(data.shop_name) ? "<font color= '#999999'>未填写</font>" : data.shop_name);
                customer.append("<br/>").append("1".equals(data.commission_type) ? "归属经销商" : "跟进经销商");
                customer.append("&#160;&#160;&#160;&#160;&#160;&#160;");
                customer.append(AbStrUtil.isEmpty(data.store_name) ? "<font color= '#999999'>未填写</font>" : data.store_name);
                customer.append("<br/>客户来源").append("&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;");
                customer.append(AbStrUtil.isEmpty(data.source) ? "<font color= '#999999'>未填写</font>" : data.source);
                tvCustomer.setText(Html.fromHtml(customer.toString()));
            } else {
                // Only this branch shows the product count and the price total; the product list
                // further down is filled for either branch.
                rlProductInfo.setVisibility(View.VISIBLE);
                tvNum.setText(data.product_total);
                // saler_price_sum is shown as-is after a yuan sign, e.g. "1200" becomes ￥1200.
                tvTotal.setText(String.format("￥%s",data.saler_price_sum));
                tvCustomerTxt.setText("签单信息");

                StringBuilder commission = new StringBuilder();
                commission.append("千粉姓名&#160;&#160;&#160;&#160;&#160;&#160;");
                commission.append(AbStrUtil.isEmpty(data.distribute_name) ? "<font color= '#999999'>未填写</font>" : data.distribute_name);
                commission.append("<br/>手机号码").append("&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;");
                commission.append(AbStrUtil.isEmpty(data.distribute_mobile) ? "<font color= '#999999'>未填写</font>" : data.distribute_mobile);
                commission.append("<br/>佣金类型").append("&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;");
                commission.append(AbStrUtil.isEmpty(data.commission_type_name) ? "<font color= '#999999'>未填写</font>" : data.commission_type_name);
                commission.append("<br/>付款方式").append("&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;");
                commission.append(AbStrUtil.isEmpty(data.pay_type) ? "<font color= '#999999'>未填写</font>" : data.pay_type);
                // pay_type_id "0" selects the full-payment label, "1" the deposit label, and any
                // other value, including null, the balance label.
                commission.append("<br/>").append("0".equals(data.pay_type_id) ? "全款金额" : "1".equals(data.pay_type_id) ? "已付订金" : "已付尾款");
                commission.append("&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;");
                commission.append(AbStrUtil.isEmpty(data.pay_amount) ? "<font color= '#999999'>未填写</font>" : data.pay_amount);
                // A commission_pre that contains a percent sign, such as "5%", is a rate and gets
                // the rate label; otherwise it is labelled by payment kind, as in the row above.
                commission.append("<br/>").append(!AbStrUtil.isEmpty(data.commission_pre) && data.commission_pre.contains("%") ? "佣金比例" : "0".equals(data.pay_type_id) ? "全款佣金" : "1".equals(data.pay_type_id) ? "订金佣金" : "尾款佣金");
                commission.append("&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;");
                commission.append(AbStrUtil.isEmpty(data.commission_pre) ? "<font color= '#999999'>未填写</font>" : data.commission_pre);
                commission.append("<br/>佣金金额").append("&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;");
                commission.append(AbStrUtil.isEmpty(data.commission_amount) ? "<font color= '#999999'>未填写</font>" : data.commission_amount);
                commission.append("<br/>佣金状态").append("&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;");
                commission.append(AbStrUtil.isEmpty(data.commission_status) ? "<font color= '#999999'>未填写</font>" : data.commission_status);
                tvCommission.setText(Html.fromHtml(commission.toString()));

                StringBuilder customer = new StringBuilder();
                customer.append("客户姓名&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;");
                customer.append(AbStrUtil.isEmpty(data.customer_name) ? "<font color= '#999999'>未填写</font>" : data.customer_name);
                customer.append("<br/>手机号码").append("&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;");
                customer.append(AbStrUtil.isEmpty(data.customer_mobile) ? "<font color= '#999999'>未填写</font>" : data.customer_mobile);
                customer.append("<br/>签单经销商").append("&#160;&#160;&#160;&#160;&#160;&#160;");
                customer.append(AbStrUtil.isEmpty(data.store_name) ? "<font color= '#999999'>未填写</font>" : data.store_name);
                customer.append("<br/>签单门店").append("&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;");
                customer.append(AbStrUtil.isEmpty(data.shop_name) ? "<font color= '#999999'>未填写</font>" : data.shop_name);
                customer.append("<br/>签单时间").append("&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;");
                customer.append(AbStrUtil.isEmpty(data.create_time) ? "<font color= '#999999'>未填写</font>" : data.create_time);
                customer.append("<br/>客户来源").append("&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;");
                customer.append(AbStrUtil.isEmpty(data.source) ? "<font color= '#999999'>未填写</font>" : data.source);
                customer.append("<br/>签单金额").append("&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;");
                // A non-empty amount gets a yuan suffix, e.g. "3000" shows as 3000元; no other row
                // adds a unit.
                customer.append(AbStrUtil.isEmpty(data.amount) ? "<font color= '#999999'>未填写</font>" : data.amount + "元");
                customer.append("<br/>优惠券").append("&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;");
                customer.append(AbStrUtil.isEmpty(data.coupon_amount) ? "<font color= '#999999'>未填写</font>" : data.coupon_amount);
                // The two-character label gets eighteen spaces, which keeps the same total width
                // as the four-character rows with ten.
                customer.append("<br/>备注").append("&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;");
                customer.append(AbStrUtil.isEmpty(data.content) ? "<font color= '#999999'>未填写</font>" : data.content);
                tvCustomer.setText(Html.fromHtml(customer.toString()));
            }
            // Products are added only when the list is non-empty, so an empty list leaves just the
            // header visible.
            if(data.products!=null&&data.products.size()>0){
               mDataAdapter.addAll(data.products);
            }
        }
    }


    @Override
    public void showMsg(String msg) {
        // Besides showing the error toast, this closes the wait dialog, because the presenter
        // routes both server failures and empty results here.
        Toasty.error(this,msg).show();
        stopWaitDialog();
    }

}
