/*
 * Shows and edits one shop's chat settings, where the shop comes from the SHOP_ID and SHOP_NAME
 * intent extras. The settings are a switch for average assignment plus, for each saler, an open
 * flag and a weight. initView fills the header and list, then getSalers fetches the settings and
 * wires the switch and the adapter's callbacks. Each change goes to the server through
 * setZptImSetting or setAverageImSetting, and local data changes only after the server reports
 * success. Every request is added to one CompositeSubscription, which onDestroy unsubscribes.
 */
package com.ui.msg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.App;
import com.adapter.ZPTChatPeopleAdapter;
import com.lanlaza.ApiFactory;
import com.base.DataBindingActivity;
import com.base.observer.BaseObserver;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptChatPeopleBinding;
import com.model.ImSettingModel;
import com.view.toast.Toasty;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class ZPTChatPeopleActivity extends DataBindingActivity<ActivityZptChatPeopleBinding> {
    private ZPTChatPeopleAdapter mChatPeopleAdapter;
    public static final String SHOP_ID = "SHOP_ID";
    public static final String SHOP_NAME = "SHOP_NAME";
    private String mShopId;
    private String mShopName;

    /**
     * Holding every request here lets onDestroy cancel them all together, so no response callback
     * runs against a destroyed activity's views.
     */
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription(); // 管理observable

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_chat_people;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mShopId = getIntent().getStringExtra(SHOP_ID);
        mShopName = getIntent().getStringExtra(SHOP_NAME);
        mViewBinding.tvShopName.setText(mShopName);
        mChatPeopleAdapter = new ZPTChatPeopleAdapter(this);
        mViewBinding.rv.setAdapter(mChatPeopleAdapter);
        mViewBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        getSalers();
    }

    private void getSalers() {
        showWaitDialog(this, "加载中", true);
        mCompositeSubscription.add(ApiFactory.getZptImSetting(mShopId)
                .subscribe(new BaseObserver<List<ImSettingModel>>(this) {

                    @Override
                    public void onSuccess(List<ImSettingModel> o) {
                        // Only the first settings model is used. On a null or empty response the
                        // switch and list get no data or listeners, but the wait dialog is still
                        // closed.
                        if (o != null && o.size() > 0) {
                            mViewBinding.averageSwitchView.setOpened(o.get(0).isAverage());
                            mViewBinding.averageSwitchView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Sends the switch's state as read at click time. The
                                    // adapter's model follows only in setAverageImSetting's
                                    // success callback.
                                    setAverageImSetting(mViewBinding.averageSwitchView.isOpened());
                                }
                            });
                            mChatPeopleAdapter.setDataList(o.get(0).getSalers_list());
                            mChatPeopleAdapter.setZptImSettingModel(o.get(0));
                            mChatPeopleAdapter.setListener(new ZPTChatPeopleAdapter.ActionListener() {
                                @Override
                                public void add2service(String salerId, String nice, boolean isAdd) {
                                    // add2service passes the adapter's nice string as the weight,
                                    // so switching a saler on or off also resends that value. nice
                                    // always sends open as true.
                                    setZptImSetting(salerId, nice, isAdd);
                                }

                                @Override
                                public void nice(String salerId, int nice) {
                                    setZptImSetting(salerId, String.valueOf(nice), true);
                                }
                            });
                        }
                        stopWaitDialog();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        Toasty.error(getApplicationContext(), message, Toast.LENGTH_SHORT, true).show();
                        stopWaitDialog();
                    }
                })
        );
    }

    /**
     * weight is sent as given, and open is encoded as "1" or "0". On success, every saler whose
     * user_id equals salerId gets the same values and the list redraws; on failure only a toast
     * shows. For example, nice("12", 4) sends weight "4" with open "1", then sets that saler's
     * Im_open to "1" and Weight_num to "4".
     */
    private void setZptImSetting(final String salerId, final String weight, final boolean open) {
        mCompositeSubscription.add(ApiFactory.setZptImSetting(mShopId, weight, salerId, open ? "1" : "0")
                .subscribe(new BaseObserver<Object>(this) {

                    @Override
                    public void onSuccess(Object o) {
                        for (ImSettingModel.SalersBean bean : mChatPeopleAdapter.getDataList()){
                            if(bean.getUser_id().equals(salerId)){
                                bean.setIm_open(open?"1":"0");
                                bean.setWeight_num(String.valueOf(weight));
                            }
                        }
                        mChatPeopleAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        Toasty.error(App.getAppContext(), message).show();
                    }
                })
        );
    }

    /**
     * On success the new flag is stored as "1" or "0" in the settings model the adapter holds, and
     * the list redraws. On failure the model is left unchanged and a toast shows.
     */
    private void setAverageImSetting(final boolean isOpen) {
        mCompositeSubscription.add(ApiFactory.setZptImAverage(mShopId, isOpen?"1":"0")
                .subscribe(new BaseObserver<Object>(this) {

                    @Override
                    public void onSuccess(Object o) {
                        mChatPeopleAdapter.getZptImSettingModel().setIm_average(isOpen?"1":"0");
                        mChatPeopleAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        Toasty.error(App.getAppContext(), message).show();
                    }
                })
        );
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, pending responses are dropped. An RxJava CompositeSubscription that has been
        // unsubscribed also cancels anything added to it later.
        mCompositeSubscription.unsubscribe();
    }
}
