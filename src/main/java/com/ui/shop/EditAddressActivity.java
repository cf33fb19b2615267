/*
 * Lets the user fill in or change a delivery address: a name, a phone number, a three-level
 * province/city/region choice and a street line, which it then submits through
 * EditAddressPresenter. When an Address arrives in the intent extra, the form is prefilled and
 * that object is edited in place; otherwise a blank Address is created and submitted as new. Every
 * field change re-runs checkBtnEnable, so the confirm button is enabled only while all four fields
 * hold text. On a successful save, the updated Address is posted on OkBus under event id 68 and
 * the screen closes.
 */
package com.ui.shop;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.App;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.base.event.OkBus;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityEditAddressBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.model.address.AddressJsonModel;
import com.model.shop.Address;
import com.utils.AbStrUtil;
import com.utils.GetJsonDataUtil;
import com.view.pickerview.OptionsPickerView;
import com.view.toast.Toasty;

import java.util.ArrayList;
import java.util.List;

public class EditAddressActivity extends BaseActivity<EditAddressPresenter, ActivityEditAddressBinding> implements EditAddressContract.View, View.OnClickListener {

    /**
     * Picker data, built lazily in showRegionOption from province.json. The three lists are
     * parallel: options2Items.get(p) holds the city names of province p, and
     * options3Items.get(p).get(c) holds the region names of city c in that province.
     */
    private ArrayList<AddressJsonModel> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private OptionsPickerView pvOptions;
    /**
     * The address being edited. It is never null after initView, and the picker writes the chosen
     * province, city and region names straight into it.
     */
    private Address address;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // ExchangeConfirmActivity fills this extra when it opens this screen for an existing
        // address.
        address = getIntent().getParcelableExtra("ADDRESS_INFO");
        if (address != null) {
            mViewBinding.etUserName.setText(address.name);
            // Moves the cursor to the end of the prefilled name.
            mViewBinding.etUserName.setSelection(mViewBinding.etUserName.getText().toString().length());
            mViewBinding.pvPhone.setText(AbStrUtil.sectionShow(address.phone));
            // The names are joined with no separator, so province A, city B and region C display
            // as "ABC".
            mViewBinding.tvRegion.setText(String.format("%s%s%s", address.province_name, address.city_name, address.region_name));
            mViewBinding.etAddress.setText(address.address);
            // The text watchers are attached only below, so the setText calls above do not fire
            // them; the button state has to be computed here once for the prefilled form.
            mViewBinding.btConfirm.setEnabled(checkBtnEnable());
        } else {
            address = new Address();
        }
        mViewBinding.etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mViewBinding.btConfirm.setEnabled(checkBtnEnable());
            }
        });
        // The phone view reports changes through its own listener rather than a TextWatcher, but
        // it triggers the same enable check.
        mViewBinding.pvPhone.setTextListener(s -> mViewBinding.btConfirm.setEnabled(checkBtnEnable()));
        mViewBinding.tvRegion.setOnClickListener(this);
        mViewBinding.etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mViewBinding.btConfirm.setEnabled(checkBtnEnable());
            }
        });
        mViewBinding.btConfirm.setOnClickListener(this);
    }

    /**
     * Chooses between edit and create by whether the address carries a non-empty id: an address
     * from the intent with an id is updated, and a blank one is created. Province, city and region
     * come from the address object, which the picker keeps current, while the name, phone and
     * street are read from the views.
     */
    private void doSetAddress() {
        if (address != null && !AbStrUtil.isEmpty(address.id)) {
            showWaitDialog(this, "修改中", false);
            // Spaces are stripped from the phone text before sending, so "138 1234 5678" goes out
            // as "13812345678".
            mPresenter.setEditAddress(this, address.id,
                    mViewBinding.etUserName.getText().toString(),
                    mViewBinding.pvPhone.getText().toString().replace(" ", ""),
                    address.province_name, address.city_name, address.region_name,
                    mViewBinding.etAddress.getText().toString());
        } else {
            showWaitDialog(this, "添加中", false);
            mPresenter.createAddress(this,
                    mViewBinding.etUserName.getText().toString(),
                    mViewBinding.pvPhone.getText().toString().replace(" ", ""),
                    address.province_name, address.city_name, address.region_name,
                    mViewBinding.etAddress.getText().toString());
        }
    }

    /**
     * Copies the submitted view values back into the address so the posted event carries them;
     * province, city and region were already set on it by the picker.
     */
    @Override
    public void setEditAddressSuccess() {
        address.name = mViewBinding.etUserName.getText().toString();
        address.phone = mViewBinding.pvPhone.getText().toString().replace(" ", "");
        address.address = mViewBinding.etAddress.getText().toString();
        // The event is received by ExchangeConfirmActivity.updateAddressSussess, which listens
        // with @Bus(68) and refreshes its address display.
        OkBus.getInstance().onEvent(68, address);
        finish();
    }

    @Override
    public void showMsg(String msg) {
        // This is the failure path from the presenter, so the wait dialog opened in doSetAddress
        // is closed before the error toast appears.
        stopWaitDialog();
        Toasty.error(App.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                doSetAddress();
                break;
            case R.id.tv_region:
                // Hides the keyboard so it does not cover the picker.
                hideSoftInput();
                showRegionOption();
                break;
        }
    }

    /**
     * Parses the JSON and builds the picker when the province list is empty or no picker exists
     * yet; otherwise it just shows the existing picker.
     */
    private void showRegionOption() {
        if (options1Items == null || options1Items.size() == 0 || pvOptions == null) {
            showWaitDialog(this, "加载中", false);
            String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取json文件数据
            options1Items = new Gson().fromJson(JsonData, new TypeToken<List<AddressJsonModel>>() {
            }.getType());
            for (int i = 0; i < options1Items.size(); i++) {//遍历省份
                ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
                ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
                for (int c = 0; c < options1Items.get(i).city.size(); c++) {//遍历该省份的所有城市
                    CityList.add(options1Items.get(i).city.get(c).name);//添加城市
                    ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                    // A city with no regions gets a single empty entry, so every city still has a
                    // third-level list to index. Choosing such a city stores "" as the region
                    // name, and the label then ends with the city name.
                    if (options1Items.get(i).city.get(c).region == null || options1Items.get(i).city.get(c).region.size() == 0) {
                        City_AreaList.add("");
                    } else {
                        for (AddressJsonModel.CityBean.Region regions : options1Items.get(i).city.get(c).region) {
                            City_AreaList.add(regions.name);//添加该城市所有地区数据
                        }
                    }
                    Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                }
                /**
                 * 添加城市数据
                 */
                options2Items.add(CityList);
                /**
                 * 添加地区数据
                 */
                options3Items.add(Province_AreaList);
            }
            stopWaitDialog();
            // The three indexes address the parallel lists. For example, (2, 0, 3) takes province
            // 2, its first city and that city's fourth region, stores their names on the address,
            // then refreshes the label and the button state.
            pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    address.province_name = options1Items.get(options1).getPickerViewText();
                    address.city_name = options2Items.get(options1).get(options2);
                    address.region_name = options3Items.get(options1).get(options2).get(options3);
                    mViewBinding.tvRegion.setText(String.format("%s%s%s", options1Items.get(options1).getPickerViewText(),
                            options2Items.get(options1).get(options2),
                            options3Items.get(options1).get(options2).get(options3)));
                    mViewBinding.btConfirm.setEnabled(checkBtnEnable());
                }
            }).setTitleText("选择区域信息")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(20)
                    .setOutSideCancelable(false)
                    .build();
            //三级选择器
            pvOptions.setPicker(options1Items, options2Items, options3Items);
        }
        pvOptions.show();
    }

    /**
     * True only when the name, phone, region label and street text are all non-empty. The region
     * check reads the label, so a prefilled address counts as chosen even before the picker is
     * opened.
     */
    private boolean checkBtnEnable() {
        return !(AbStrUtil.isEmpty(mViewBinding.etUserName.getText().toString())
                || AbStrUtil.isEmpty(mViewBinding.pvPhone.getText().toString())
                || AbStrUtil.isEmpty(mViewBinding.tvRegion.getText().toString())
                || AbStrUtil.isEmpty(mViewBinding.etAddress.getText().toString()));
    }
}
