/*
 * Shows the details of one group booking identified by the "groupsId" intent extra. initView shows
 * a wait dialog and asks GroupBookingDetailPresenter for the booking. getGroupBookingSuccess or
 * showMsg then closes the dialog. A successful result fills the product, price, bundled goods,
 * dealer and member sections, which this code makes visible. The two buttons open the customer
 * list or the order list for the same group, and each click passes through SingleClickAspect
 * before handleClick runs.
 */
package com.ui.groupbooking;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.App;
import com.adapter.AssociatedGoodAdapter;
import com.adapter.DealerLogoAdapter;
import com.adapter.GroupBookingNamesAdapter;
import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.base.util.BindingUtils;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityGroupBookingDetailBinding;
import com.model.groupbooking.GroupBooking;
import com.utils.AbStrUtil;
import com.view.toast.Toasty;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GroupBookingDetailActivity
        extends BaseActivity<GroupBookingDetailPresenter, ActivityGroupBookingDetailBinding>
        implements GroupBookingDetailContract.View, View.OnClickListener {

    // Join point describing onClick, used by SingleClickAspect
    private static JoinPoint.StaticPart onClickJoinPoint;
    /**
     * Read once in initView and passed on unchanged as the "groupsId" extra to both follow-up
     * screens.
     */
    private String groupId;

    static {
        initJoinPoints();
    }

    /**
     * Builds the static description of onClick once per class load; onClick reuses it for every
     * join point it creates.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("GroupBookingDetailActivity.java", GroupBookingDetailActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ui.groupbooking.GroupBookingDetailActivity",
                        "android.view.View", "v", "", "void"), 161);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_booking_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        groupId = getIntent().getStringExtra("groupsId");
        if (AbStrUtil.isEmpty(groupId)) {
            finish();
        } else {
            // The dialog stays up until the presenter answers through getGroupBookingSuccess or
            // showMsg, both of which stop it.
            showWaitDialog(this, "加载中", false);
            mPresenter.getGroupBookingOrder(this, groupId);
            // Listeners are attached only when a group id exists; the buttons themselves become
            // visible only once a member list arrives.
            mViewBinding.btnCustomer.setOnClickListener(this);
            mViewBinding.btnOrderList.setOnClickListener(this);
        }
    }

    @Override
    public void refundSuccess() {

    }

    @Override
    public void getGroupBookingSuccess(GroupBooking groupBookingOrder) {
        // The dialog is stopped first, so it closes even when the booking is null and nothing else
        // is shown.
        stopWaitDialog();
        if (groupBookingOrder != null) {
            mViewBinding.llProduct.setVisibility(View.VISIBLE);
            mViewBinding.ivSetMeal.setVisibility("2".equals(groupBookingOrder.goods_type) ? View.VISIBLE : View.GONE);
            // group_status_name selects icon_collage for "1", icon_collage_scuuess for "2" or
            // icon_collage_failure for "3"; any other value leaves the background unchanged.
            if ("1".equals(groupBookingOrder.group_status_name)) {
                mViewBinding.ivGroupStatus.setBackgroundResource(R.mipmap.icon_collage);
            } else if ("2".equals(groupBookingOrder.group_status_name)) {
                mViewBinding.ivGroupStatus.setBackgroundResource(R.mipmap.icon_collage_scuuess);
            } else if ("3".equals(groupBookingOrder.group_status_name)) {
                mViewBinding.ivGroupStatus.setBackgroundResource(R.mipmap.icon_collage_failure);
            }

            BindingUtils.loadImgCenterCrop(mViewBinding.ivImgUrl, groupBookingOrder.goods_image);
            mViewBinding.tvGoodsDesc.setText(groupBookingOrder.goods_desc);
            mViewBinding.tvGroupNum.setText(String.format("%s人团", groupBookingOrder.group_nums));
            mViewBinding.tvOldPrice.setText(String.format("¥%s", groupBookingOrder.origin_price));
            mViewBinding.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The price part of "¥" + group_price is swapped for font markup holding a KEY
            // placeholder, and KEY is then replaced by the price. For group_price "99", "¥99"
            // becomes "¥<font color= '#333333'><big><big>99</big><big></font>", so the figure is
            // rendered in #333333 and enlarged while the currency sign is not.
            mViewBinding.tvPrice.setText(Html.fromHtml(("¥" + groupBookingOrder.group_price).replace(groupBookingOrder.group_price, "<font color= '#333333'><big><big>KEY</big><big></font>").replace("KEY", groupBookingOrder.group_price)));
            mViewBinding.tvUtil.setText(String.format("/%s", groupBookingOrder.unit));
            mViewBinding.tvJoinNum.setText(String.format("%s位小伙伴参与了本次拼团活动", groupBookingOrder.join_nums));

            // Goods type "2" also unhides the set-meal icon above and fills the bundled-goods list
            // and a five-column grid of dealer logos.
            if ("2".equals(groupBookingOrder.goods_type)) {
                mViewBinding.tvCollocationProduct.setVisibility(View.VISIBLE);
                mViewBinding.rlCollocation.setVisibility(View.VISIBLE);
                AssociatedGoodAdapter associatedGoodAdapter = new AssociatedGoodAdapter(this);
                associatedGoodAdapter.setDataList(groupBookingOrder.goods_list);
                mViewBinding.lRVCollocation.setAdapter(associatedGoodAdapter);
                mViewBinding.lRVCollocation.setLayoutManager(new LinearLayoutManager(this));
                mViewBinding.llDealerTxt.setVisibility(View.VISIBLE);
                mViewBinding.rlDealer.setVisibility(View.VISIBLE);
                DealerLogoAdapter dealerLogoAdapter = new DealerLogoAdapter(this);
                dealerLogoAdapter.setDataList(groupBookingOrder.dealer_list);
                mViewBinding.lRVDealer.setAdapter(dealerLogoAdapter);
                mViewBinding.lRVDealer.setLayoutManager(new GridLayoutManager(this, 5));
            }

            mViewBinding.llMemberTxt.setVisibility(View.VISIBLE);
            mViewBinding.lRVRecyclerView.setVisibility(View.VISIBLE);
            mViewBinding.tvJoinNum.setVisibility(View.VISIBLE);

            int nums = 0;
            // A non-numeric group_nums leaves nums at 0 instead of letting parseInt throw.
            if (AbStrUtil.isNumber(groupBookingOrder.group_nums)) {
                nums = Integer.parseInt(groupBookingOrder.group_nums);
            }
            GroupBookingNamesAdapter adapter = new GroupBookingNamesAdapter(this, nums);
            if (groupBookingOrder.relation_list != null) {
                // At most 15 members are shown, which is three full rows in the five-column grid;
                // further entries in relation_list are not displayed here.
                if (groupBookingOrder.relation_list.size() > 15) {
                    adapter.setDataList(groupBookingOrder.relation_list.subList(0, 15));
                } else {
                    adapter.setDataList(groupBookingOrder.relation_list);
                }

                mViewBinding.lRVRecyclerView.setAdapter(adapter);
                mViewBinding.lRVRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
                // The buttons appear only when relation_list is present, so a booking without it
                // shows no way to the customer or order lists.
                mViewBinding.btnCustomer.setVisibility(View.VISIBLE);
                mViewBinding.btnOrderList.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void showMsg(String msg) {
        stopWaitDialog();
        Toasty.error(App.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
    }

    // Actual click handling, invoked by the aspect through GroupBookingDetailActivityClickClosure
    static final void handleClick(GroupBookingDetailActivity activity, View v, JoinPoint point) {
        // Both buttons forward the same "groupsId" extra, which GroupBookingCustomerActivity
        // requires because it finishes when the extra is empty; any other view id is ignored.
        switch (v.getId()) {
            case R.id.btn_orderList:
                activity.startActivity(new Intent(activity, GroupBookingOrderActivity.class).putExtra("groupsId", activity.groupId));
                break;
            case R.id.btn_customer:
                activity.startActivity(new Intent(activity, GroupBookingCustomerActivity.class).putExtra("groupsId", activity.groupId));
                break;

            default:
                break;
        }
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // Wraps the click in a join point and hands it to SingleClickAspect, which decides whether
        // handleClick runs.
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new GroupBookingDetailActivityClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow never returns normally; writing throw lets Java's flow analysis accept the
            // catch block without a return, while the original throwable, checked or not,
            // propagates unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
