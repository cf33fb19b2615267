/*
 * Shows the detail of one customer reservation. The factory stores the passed reservation as a
 * parcelable argument; initView reads it back, shows a wait dialog and requests the detail by that
 * reservation's id. The first item of the response replaces the stored reservation and fills the
 * labelled rows, and the wait dialog is dismissed on both success and failure. refreshDetail
 * repeats the same request, and every request is collected in one CompositeSubscription that
 * onDestroy unsubscribes.
 */
package com.ui.reserve;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.App;
import com.lanlaza.ApiFactory;
import com.base.DataBindingFragment;
import com.base.observer.BaseObserver;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentZptReserveDetailBinding;
import com.model.reserve.CustomerReservation;
import com.view.toast.Toasty;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class ZPTReserveDetailFragment extends DataBindingFragment <FragmentZptReserveDetailBinding>{
    /**
     * Holds the pending detail requests so onDestroy can cancel them all with one unsubscribe
     * call.
     */
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    private CustomerReservation mCustomerAppointment;

    public static ZPTReserveDetailFragment newInstance(CustomerReservation customerAppointment) {
        ZPTReserveDetailFragment fragment = new ZPTReserveDetailFragment();
        Bundle args = new Bundle();
        // The key must match the one read back in initView.
        args.putParcelable("CustomerReservation", customerAppointment);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zpt_reserve_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Only the id of this argument is used; it is replaced by the server's copy once the
        // response arrives.
        mCustomerAppointment = getArguments().getParcelable("CustomerReservation");
        showWaitDialog(getContext(), "加载预约详情", false);
        getReserveDetail();
    }

    private void getReserveDetail() {
        mCompositeSubscription.add(ApiFactory.zptReservationDetail(mCustomerAppointment.id).subscribe(new BaseObserver<List<CustomerReservation>>(null) {
            @Override
            public void onSuccess(List<CustomerReservation> customerAppointments) {
                // Only the first element of the response is used, and it replaces the reservation
                // passed in, so later clicks read the fresh data.
                mCustomerAppointment = customerAppointments.get(0);
                mViewBinding.customer.getTvContent().setText(mCustomerAppointment.real_name+" "+mCustomerAppointment.mobile);
                mViewBinding.customer.getIvArrow().setOnClickListener( new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        // The field is read when the click happens, so after refreshDetail the
                        // dialog uses the latest mobile number.
                        showCallPhoneDialog(mCustomerAppointment.mobile);
                    }
                });
                // Concatenating with an empty string turns the value into a String whatever its
                // type, and a null prints as "null".
                mViewBinding.tvGuide.getTvContent().setText(""+mCustomerAppointment.salers);
                mViewBinding.tvShop.getTvContent().setText(""+mCustomerAppointment.title);
                mViewBinding.orderTime.getTvContent().setText(mCustomerAppointment.create_time);
                mViewBinding.selfTime.getTvContent().setText(mCustomerAppointment.protect_time);
                mViewBinding.resource.getTvContent().setText(mCustomerAppointment.come_type);
                mViewBinding.reserveState.getTvContent().setText(mCustomerAppointment.status_name);
                mViewBinding.reserveToShopTime.getTvContent().setText(mCustomerAppointment.arrive_time);
                waitDialog.dismiss();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                super.onFailure(code, errorMsg);
                Toasty.error(App.getAppContext(), errorMsg, Toast.LENGTH_LONG, true).show();
                // The dialog is dismissed on this path too, so a failed request does not leave it
                // open.
                waitDialog.dismiss();
            }
        }));
    }

    /**
     * This repeats the request without showing the wait dialog again.
     */
    public void refreshDetail(){
        getReserveDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops any outstanding response from being delivered to this destroyed
        // fragment.
        mCompositeSubscription.unsubscribe();
    }
}
