/*
 * Shows one customer's details on a lazily loaded screen and lets the user start a reservation or
 * an order for that customer, or call the customer's or distributor's phone. Loading waits until
 * the view is built and the fragment is visible, then reads the customer from the arguments. If
 * the mobile is empty, the fragment asks the presenter to fetch the record by id, and the
 * presenter answers through freshDetailInfo or showMsg, each of which closes the wait dialog.
 * Rendering builds HTML strings with grey placeholders for empty fields. The intention block and
 * the bottom bar are hidden unless the signed-in user's agent_type is "1".
 */
package com.ui.customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.App;
import com.AppContext;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseFragment;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentCustomerInfoBinding;
import com.model.customer.Customer;
import com.model.customer.Tag;
import com.ui.order.AddOrderActivity;
import com.ui.reserve.AddReserveActivity;
import com.utils.AbStrUtil;
import com.view.toast.Toasty;

import java.io.Serializable;

/**
 * A simple {@link Fragment} subclass.
 */
public class CustomerInfoFragment extends BaseFragment<CustomerInfoPresenter, FragmentCustomerInfoBinding> implements CustomerInfoContract.View, View.OnClickListener {

    /**
     * Set from the "customer" argument in lazyLoad and replaced by whatever freshDetailInfo
     * receives; the click handlers pass this current value on to other screens.
     */
    public Customer customer;

    public CustomerInfoFragment() {
        // Required empty public constructor
    }

    /**
     * isVisible holds the last setUserVisibleHint value, isOnCreate becomes true once initView has
     * run, and isLoad records that the one-time load has happened.
     */
    private boolean isVisible = false;
    private boolean isOnCreate = false;
    private boolean isLoad = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // initView and setUserVisibleHint can arrive in either order, so each sets its own flag
        // and tries lazyLoad; the load runs on whichever call completes both conditions.
        isOnCreate = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        lazyLoad();
    }

    private void lazyLoad() {
        // Needs a built view, because mViewBinding is used below, and visibility; isLoad makes
        // every later call return at once.
        if (isLoad || !isVisible || !isOnCreate) {
            return;
        }
        if (getArguments() != null) {
            // When there are no arguments, customer keeps its previous value, and initData then
            // does nothing if that value is null; the listeners are still attached.
            customer = getArguments().getParcelable("customer");
        }
        mViewBinding.tvReserve.setOnClickListener(this);
        mViewBinding.tvOrder.setOnClickListener(this);
        mViewBinding.llUserPhone.setOnClickListener(this);
        mViewBinding.llDistribute.setOnClickListener(this);
        initData();
        // Set only after initData, but a fetch started there still counts as the single load, so
        // later visibility changes never refetch.
        isLoad = true;
    }

    private void initData() {
        if (customer != null) {
            // An empty mobile triggers a server fetch by id; otherwise the passed record is
            // rendered directly with no request.
            if (AbStrUtil.isEmpty(customer.mobile)) {
                doGetCustomerInfo();
            } else {
                freshDetailInfo(customer);
            }

        }

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reserve://添加预约
                // customer goes into the intent as it stands, even when it is null.
                startActivity(new Intent(getActivity(), AddReserveActivity.class).putExtra("customer", customer));
                break;
            case R.id.tv_order://添加订单
                startActivity(new Intent(getActivity(), AddOrderActivity.class).putExtra("customer", customer));
                break;
            case R.id.ll_userPhone:
                // Tapping does nothing unless a customer and a number are both present.
                if (customer != null) {
                    if (!AbStrUtil.isEmpty(customer.mobile)) {
                        showCallPhoneDialog(customer.mobile);
                    }
                }
                break;
            case R.id.ll_distribute:
                if (customer != null) {
                    if (!AbStrUtil.isEmpty(customer.distribute_mobile)) {
                        showCallPhoneDialog(customer.distribute_mobile);
                    }
                }
                break;
            case R.id.ll_pictures:
                // The cast to Serializable requires the list's runtime type to be serializable,
                // otherwise putExtra throws ClassCastException.
                if (customer.getPictureList() != null) {
                    startActivity(new Intent(getActivity(), CustomerPictureListActivity.class).putExtra("chooseTagList", (Serializable) customer.getPictureList()));
                }
            default:
                break;
        }

    }


    /**
     * 接口获取客户信息
     */
    @Override
    public void doGetCustomerInfo() {
        // The dialog opened here is closed by freshDetailInfo or showMsg, whichever the presenter
        // calls back.
        showWaitDialog(getContext(), "加载中", true);
        // Reached only through initData, which has already checked that customer is not null.
        mPresenter.getCustomerInfo(customer.id, getContext());
    }

    /**
     * 根据返回数据刷新页面数据
     */
    @Override
    public void freshDetailInfo(Customer detailCustomer) {
        // Replacing the field makes later clicks use the fetched record rather than the partial
        // argument.
        customer = detailCustomer;
        // Html markup shows required-field stars and grey placeholders; the &#160; runs are
        // fixed-width spacing to align values.
        String name = "客户姓名<font color= '#FF9800'>＊</font>&#160;&#160;&#160;&#160;&#160;&#160;" + (AbStrUtil.isEmpty(customer.real_name) ? "<font color= '#999999'>未填写</font>" : customer.real_name);
        mViewBinding.tvUserName.setText(Html.fromHtml(name));
        mViewBinding.tvPhone.setText(String.format("      %s", customer.mobile));
        String livewith = "";
        // Tags are joined with a trailing comma and the last character is cut off, so titles A and
        // B give "A,B," and then "A,B"; the size check keeps the builder non-empty, so substring
        // never gets a negative end.
        if (customer.live_with!=null&&customer.live_with.size()>0) {
            StringBuilder livewithBuilder = new StringBuilder();
            for(Tag tag : customer.live_with){
                livewithBuilder.append(tag.getTitle()).append(",");
            }
            livewith = livewithBuilder.substring(0,livewithBuilder.length()-1);
        }
        // Each row is a label, fixed spacing, and either the value or a grey placeholder, with
        // rows separated by <br/>; an empty protect shows a different placeholder from the other
        // fields.
        String source = "客户来源&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;" + (AbStrUtil.isEmpty(customer.source_type) ? "<font color= '#999999'>未填写</font>" : customer.source_type) + "<br/>性别"+ "<font color= '#FF9800'>＊</font>" + "&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;" + (AbStrUtil.isEmpty(customer.sex) ? "<font color= '#999999'>未填写</font>" : customer.sex) +
                "<br/>年龄" + "&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;" + (AbStrUtil.isEmpty(customer.age) ? "<font color= '#999999'>未填写</font>" : customer.age) + "<br/>职业" + "&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;" + (AbStrUtil.isEmpty(customer.professional) ? "<font color= '#999999'>未填写</font>" : customer.professional) +
                "<br/>居住区域" + "&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;" + (AbStrUtil.isEmpty(customer.provinces_address) ? "<font color= '#999999'>未填写</font>" : customer.provinces_address) + "<br/>小区名称" + "&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;" + (AbStrUtil.isEmpty(customer.community) ? "<font color= '#999999'>未填写</font>" : customer.community) + "<br/>楼栋房号" +
                "&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;" + (AbStrUtil.isEmpty(customer.address) ? "<font color= '#999999'>未填写</font>" : customer.address) + "<br/>加入时间" + "&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;" + (AbStrUtil.isEmpty(customer.create_time) ? "<font color= '#999999'>未填写</font>" : customer.create_time) + "<br/>保护期至" +
                "&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;" + (AbStrUtil.isEmpty(customer.protect)?"<font color= '#999999'>无保护期</font>":customer.protect) + "<br/>同住人员" + "&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;" + (AbStrUtil.isEmpty(livewith) ? "<font color= '#999999'>未填写</font>" : livewith) +
                "<br/>所属导购" + "&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;" + (AbStrUtil.isEmpty(customer.saler_name) ? "<font color= '#999999'>未填写</font>" : customer.saler_name) + "<br/>所属门店" +
                "&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;" + (AbStrUtil.isEmpty(customer.lineshop_name) ? "<font color= '#999999'>未填写</font>" : customer.lineshop_name)+"<br/>所属经销商"+
                "&#160;&#160;&#160;&#160;&#160;&#160;" + (AbStrUtil.isEmpty(customer.store_name) ? "<font color= '#999999'>未填写</font>" : customer.store_name) + "<br/>同住人员" + "&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;" + (AbStrUtil.isEmpty(livewith) ? "<font color= '#999999'>未填写</font>" : livewith);
        mViewBinding.tvSource.setText(Html.fromHtml(source));
        // With no sign tags, tvTag is not touched and keeps whatever text it already had.
        if (customer.sign != null && customer.sign.size() > 0) {
            StringBuilder signBuilder = new StringBuilder();
            for (Tag tag : customer.sign) {
                signBuilder.append(tag.getTitle()).append(",");
            }
            mViewBinding.tvTag.setText(String.format("       %s", signBuilder.substring(0, signBuilder.length() - 1)));
        }
        // A non-empty picture list shows its count followed by 张, so 3 pictures gives "3张" after
        // the padding; otherwise the text and the drawables are cleared.
        if (customer.getPictureList() != null && customer.getPictureList().size() > 0) {
            mViewBinding.tvPictures.setText(String.format("          %s张", String.valueOf(customer.getPictureList().size())));
            mViewBinding.llPictures.setOnClickListener(this);
        } else {
            mViewBinding.tvPictures.setText("");
            mViewBinding.tvPictures.setOnClickListener(null);
            mViewBinding.tvPictures.setCompoundDrawables(null, null, null, null);
        }

        // The distributor row is visible only when distribute_mobile is set, which is also the
        // only case in which its tap listener opens the call dialog.
        if (AbStrUtil.isEmpty(customer.distribute_mobile)) {
            mViewBinding.tvDistributeTitle.setVisibility(View.GONE);
            mViewBinding.llDistribute.setVisibility(View.GONE);
        } else {
            mViewBinding.tvDistributeTitle.setVisibility(View.VISIBLE);
            mViewBinding.llDistribute.setVisibility(View.VISIBLE);
            mViewBinding.tvDistribute.setText(String.format("                  %s  %s", customer.distribute_name, customer.distribute_mobile));
        }

        // Calling equals on the literal means a null agent_type hides the section instead of
        // throwing.
        if (!"1".equals(AppContext.getInstance().getUserInfo().agent_type)) {
            mViewBinding.llBottom.setVisibility(View.GONE);
            mViewBinding.tvCustomerIntent.setVisibility(View.GONE);
            mViewBinding.tvIntentionTxt.setVisibility(View.GONE);
        } else {
            String intention = "客户意向<font color= '#FF9800'>＊</font>&#160;&#160;&#160;&#160;&#160;&#160;" + (AbStrUtil.isEmpty(customer.intention) ? "<font color= '#999999'>未填写</font>" : customer.intention) + "<br/>装修面积"
                    + "&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;" + (AbStrUtil.isEmpty(customer.area) ? "<font color= '#999999'>未填写</font>" : customer.area) + "<br/>装修预算" + "<font color= '#FF9800'>＊</font>" + "&#160;&#160;&#160;&#160;&#160;&#160;" + (AbStrUtil.isEmpty(customer.budget) ? "<font color= '#999999'>未填写</font>" : customer.budget) +
                    "<br/>房屋类型&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;" + (AbStrUtil.isEmpty(customer.room_type) ? "<font color= '#999999'>未填写</font>" : customer.room_type) +
                    "<br/>房型&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;" + (AbStrUtil.isEmpty(customer.house_type)?"<font color= '#999999'>未填写</font>":customer.house_type) + "<br/>装修类型" +
                    "&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;" + (AbStrUtil.isEmpty(customer.decorate_type) ? "<font color= '#999999'>未填写</font>" : customer.decorate_type) + "<br/>装修程度&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;" + (AbStrUtil.isEmpty(customer.decorate_deep) ? "<font color= '#999999'>未填写</font>" : customer.decorate_deep)
                    + "<br/>装修风格&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;" + (AbStrUtil.isEmpty(customer.like_type) ? "<font color= '#999999'>未填写</font>" : customer.like_type) + "<br/>喜好色调&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;" + (AbStrUtil.isEmpty(customer.like_color) ? "<font color= '#999999'>未填写</font>" : customer.like_color);
            mViewBinding.tvCustomerIntent.setText(Html.fromHtml(intention));
        }
        // Also runs on the direct path from initData, where no dialog was opened.
        stopWaitDialog();
    }


    /**
     * 显示错误信息
     *
     * @param msg
     */
    @Override
    public void showMsg(String msg) {
        // Uses the application context rather than the fragment's, and closes the wait dialog so a
        // failed fetch does not leave it open.
        Toasty.error(App.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
        stopWaitDialog();
    }
}
