/*
 * Displays one customer reservation that arrives as a Parcelable argument and is then reloaded
 * from the server by its id. initView reads the argument, wires the follow-up button and issues
 * the first request. getReserveDetail replaces the held reservation with the server's first result
 * and fills the bound views. refreshDetail repeats that request and also posts the result on
 * OkBus. All request subscriptions share one CompositeSubscription, which onDestroy unsubscribes.
 */
package com.ui.reserve;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.App;
import com.Constants;
import com.app.annotation.aspect.SingleClick;
import com.lanlaza.ApiFactory;
import com.base.DataBindingFragment;
import com.base.event.OkBus;
import com.base.observer.BaseObserver;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentReserveDetailBinding;
import com.model.reserve.CustomerReservation;
import com.utils.AbStrUtil;
import com.view.toast.Toasty;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class ReserveDetailFragment extends DataBindingFragment<FragmentReserveDetailBinding> implements View.OnClickListener{
    /**
     * Starts as the argument copy and is overwritten by each successful load, so the click
     * handlers read the latest server values.
     */
    private CustomerReservation mCustomerAppointment;
    /**
     * Collects every request subscription so that onDestroy can cancel them together.
     */
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * The argument key must match the one read in initView; a null reservation makes initView
     * finish the host activity.
     */
    public static ReserveDetailFragment newInstance(CustomerReservation customerAppointment){
        ReserveDetailFragment reserveDetailFragment=new ReserveDetailFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("CustomerReservation",customerAppointment);
        reserveDetailFragment.setArguments(bundle);
        return reserveDetailFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reserve_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mCustomerAppointment=getArguments().getParcelable("CustomerReservation");
        // Without a reservation there is no id to request, so the host activity is closed and
        // nothing else is set up.
        if(mCustomerAppointment==null){
            getActivity().finish();
            return;
        }
        setOnClick();
        showWaitDialog(getContext(), "加载预约详情", false);
        getReserveDetail(false);
    }

    private void setOnClick() {
        mViewBinding.btnAddFollow.setOnClickListener(this);
    }

    /**
     * The arrow listener exists only after a successful load, because it is attached in onSuccess;
     * the follow button is wired earlier, in initView.
     */
    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_follow:
                // The next follow count is the stored count plus one: for example, follow_number 2
                // passes 3. The reservation id and follow type 1 go along as extras.
                startActivity(new Intent(getActivity(), AddFollowRecordActivity.class)
                        .putExtra("RESERVE_DETAIL_TAG_FOLLOW_TIMES", mCustomerAppointment.follow_number + 1)
                        .putExtra("RESERVE_DETAIL_TAG_RESERVE_ID",mCustomerAppointment.id)
                .putExtra("RESERVE_TYPE_FOLLOW", 1
                          ));
                break;
            case R.id.iv_arrow:
                // Uses the mobile number of the most recently loaded reservation.
                showCallPhoneDialog(mCustomerAppointment.mobile);
                break;
        }
    }

    /**
     * isNotify is false for the first load and true only when called through refreshDetail, where
     * it posts the OkBus event after the views are updated.
     */
    private void getReserveDetail(boolean isNotify) {
        mCompositeSubscription.add(ApiFactory.reservationDetail(mCustomerAppointment.id)
                .subscribe(new BaseObserver<List<CustomerReservation>>(null) {
                    @Override
                    public void onSuccess(List<CustomerReservation> customerReservations) {
                        // An empty result leaves the previous reservation and views unchanged; it
                        // only reports an error and closes the dialog.
                        if(customerReservations.size()==0){
                            Toasty.error(App.getAppContext(), "无预约信息", Toast.LENGTH_LONG, true).show();
                            waitDialog.dismiss();
                        }else {
                            // Only the first element is used; any further elements are ignored.
                            mCustomerAppointment=customerReservations.get(0);

                            mViewBinding.customer.getTvContent().setText(mCustomerAppointment.real_name+" "+mCustomerAppointment.mobile);
                            mViewBinding.customer.getIvArrow().setOnClickListener(ReserveDetailFragment.this);
                            mViewBinding.orderTime.getTvContent().setText(mCustomerAppointment.create_time);
                            mViewBinding.selfTime.getTvContent().setText(mCustomerAppointment.protect_time);

                            mViewBinding.resource.getTvContent().setText(mCustomerAppointment.come_type);
                            mViewBinding.reserveState.getTvContent().setText(mCustomerAppointment.status_name);
                            mViewBinding.reserveToShopTime.getTvContent().setText(mCustomerAppointment.arrive_time);
                            // Blank salesperson, shop and store names fall back to a fixed
                            // placeholder text instead of leaving the field empty.
                            mViewBinding.reserveSale.getTvContent().setText(AbStrUtil.isEmpty(mCustomerAppointment.saler_name) ? "未知" : mCustomerAppointment.saler_name);
                            mViewBinding.reserveShop.getTvContent().setText(AbStrUtil.isEmpty(mCustomerAppointment.lineshop_name) ? "未知" : mCustomerAppointment.lineshop_name);
                            mViewBinding.tvStoreName.setText(String.format("跟进经销商      %s", AbStrUtil.isEmpty(mCustomerAppointment.store_name) ? "未知" : mCustomerAppointment.store_name));
                            // Statuses 4, 5 and 6 hide the button whoever owns the reservation;
                            // any other status shows it only when isMy() returns true.
                            if (mCustomerAppointment.status==5||mCustomerAppointment.status==6||mCustomerAppointment.status==4){
                                mViewBinding.btnAddFollow.setVisibility(View.GONE);
                            }else {
                                if(mCustomerAppointment.isMy()) {
                                    mViewBinding.btnAddFollow.setVisibility(View.VISIBLE);
                                }else {
                                    mViewBinding.btnAddFollow.setVisibility(View.GONE);
                                }
                            }
                            // The host is told about the reloaded reservation only when it is a
                            // ReserveDetailActivity; other hosts are not notified.
                            if(getActivity() instanceof  ReserveDetailActivity){
                                ((ReserveDetailActivity) getActivity()).refreshFollowReserve(mCustomerAppointment);
                            }
                        waitDialog.dismiss();
                        // Event 36 carries the same first reservation that was just displayed.
                        if(isNotify){
                            OkBus.getInstance().onEvent(36,customerReservations.get(0));}
                        }
                    }


                    @Override
                    public void onFailure( int errCode,String msg) {
                        // After the base handling, the message is shown as an error toast and the
                        // dialog is closed.
                        super.onFailure(errCode,msg);
                        Toasty.error(App.getAppContext(), msg, Toast.LENGTH_LONG, true).show();
                        waitDialog.dismiss();
                        // A deleted reservation closes the host activity, since there is nothing
                        // left to show.
                        if(errCode==Constants.RESERVE_HAS_BEEN_DELETED){
                            getActivity().finish();
                        }
                    }
                }));
    }

    /**
     * Reloads by the current id and, unlike the first load, posts the result on OkBus.
     */
    public void refreshDetail() {
        getReserveDetail(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops pending responses from reaching callbacks that touch the views and
        // activity of a destroyed fragment.
        mCompositeSubscription.unsubscribe();
    }
}
