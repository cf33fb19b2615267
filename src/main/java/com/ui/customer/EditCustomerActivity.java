/*
 * Lets a user edit an existing customer record passed in the launching Intent, filling the form
 * either straight from that record or, when its sex field is empty, from a detail fetch through
 * the presenter. Picker dialogs, child screens for tags, live-with members and pictures, and the
 * presenter's callbacks all write into one shared request map, parm, keyed by server field names,
 * alongside the text they display. On confirm, the typed text, the sex choice and the comma-joined
 * tag and live-with ids are added to that map and sent with a slim Customer to the presenter's
 * edit call. The renovation-intent fields are shown and required only when the logged-in user's
 * agent_type is "1".
 */
package com.ui.customer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.AppContext;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityEditCustomerBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.model.address.AddressJsonModel;
import com.model.customer.Customer;
import com.model.customer.Picture;
import com.model.customer.SourceType;
import com.model.customer.Tag;
import com.utils.AbStrUtil;
import com.utils.GetJsonDataUtil;
import com.view.pickerview.OptionsPickerView;
import com.view.screenlay.model.ScreenItem;
import com.view.screenlay.model.Vals;
import com.view.toast.Toasty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditCustomerActivity extends BaseActivity<EditCustomerPresenter, ActivityEditCustomerBinding> implements EditCustomerContract.View, View.OnClickListener {
    /**
     * The record being edited. It starts as the Intent's parcel and is replaced by whatever
     * freshDetailInfo receives; its id, is_share, type and source drive later choices.
     */
    public Customer customer;
    /**
     * Currently chosen tags as id/name pairs. They are seeded from the record and replaced by
     * freshTagInfo, and on save they become the comma-joined sign ids.
     */
    private List<Vals> tagList = new ArrayList<>();
    /**
     * Plays the same role as tagList, for the live_with field.
     */
    private List<Vals> liveWithList = new ArrayList<>();
    /**
     * Empty until the result of doGetSourceType arrives in getSourceTypeSuccess. Once it is
     * non-empty, the source picker opens without another request.
     */
    private List<SourceType> sourceTypes = new ArrayList<>();
    private List<Picture> pictures = new ArrayList<>();
    /**
     * Request parameters for the edit call, keyed by server field name. Entries are added as the
     * user picks values and are never removed, so a later pick for a key overwrites the earlier
     * value.
     */
    private Map<String, String> parm = new HashMap<>();

    /**
     * Region picker, built once on first use by showRegionOption and reused afterwards.
     */
    private OptionsPickerView pvOptions;
    /**
     * Three parallel levels for the region picker: provinces, then the city names per province,
     * then the district names per city. Index i in each level belongs to province i.
     */
    private ArrayList<AddressJsonModel> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Common-info entry last matched in showOption; its selection callback reads the key and list
     * from here.
     */
    private ScreenItem item;


    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_customer;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        customer = getIntent().getParcelableExtra("customer");
        // Without a record there is nothing to edit, so the screen closes at once.
        if (customer == null) {
            finish();
        } else {
            // initData runs before the listeners are attached. It may already fill the form and
            // set the confirm button's state.
            initData();
            mViewBinding.cbMan.setOnClickListener(this);
            mViewBinding.cbWoman.setOnClickListener(this);
            mViewBinding.liveWith.setOnClickListener(this);
            mViewBinding.age.setOnClickListener(this);
            mViewBinding.region.setOnClickListener(this);
            mViewBinding.pictures.setOnClickListener(this);
            // Only agent_type "1" sees and can pick the intent-related fields. For other users
            // these rows stay hidden and get no click listeners, and doEditCustomer skips their
            // required checks.
            if (!"1".equals(AppContext.getInstance().getUserInfo().agent_type)) {
                mViewBinding.tvIntentionTxt.setVisibility(View.GONE);
                mViewBinding.customerIntent.setVisibility(View.GONE);
                mViewBinding.area.setVisibility(View.GONE);
                mViewBinding.budget.setVisibility(View.GONE);
                mViewBinding.houseType.setVisibility(View.GONE);
                mViewBinding.type.setVisibility(View.GONE);
                mViewBinding.decorationType.setVisibility(View.GONE);
                mViewBinding.decorationDegree.setVisibility(View.GONE);
                mViewBinding.preferenceStyle.setVisibility(View.GONE);
                mViewBinding.preferredTone.setVisibility(View.GONE);
            } else {
                mViewBinding.customerIntent.setOnClickListener(this);
                mViewBinding.area.setOnClickListener(this);
                mViewBinding.budget.setOnClickListener(this);
                mViewBinding.houseType.setOnClickListener(this);
                mViewBinding.type.setOnClickListener(this);
                mViewBinding.decorationType.setOnClickListener(this);
                mViewBinding.decorationDegree.setOnClickListener(this);
                mViewBinding.preferenceStyle.setOnClickListener(this);
                mViewBinding.preferredTone.setOnClickListener(this);
            }

            mViewBinding.btConfirm.setOnClickListener(this);
            // Each change to the name re-runs checkBtnEnable, because a blank name is one of the
            // conditions that disable confirm.
            mViewBinding.customerName.getEdtContent().addTextChangedListener(new TextWatcher() {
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

        }
    }

    /*初始化基本数据*/
    private void initData() {
        if (customer != null) {
            mViewBinding.customerName.getEdtContent().setText(customer.real_name);
            // Places the cursor after the prefilled name.
            mViewBinding.customerName.getEdtContent().setSelection(mViewBinding.customerName.getEdtContent().getText().toString().length());
            mViewBinding.phone.getTvContent().setText(customer.mobile);
            // The id goes into parm first, so every edit request carries it.
            parm.put("id", customer.id);
            // An empty sex field sends the form down the detail-fetch path, and freshDetailInfo
            // fills the form later. Otherwise the passed record fills the form directly.
            if (AbStrUtil.isEmpty(customer.sex)) {
                doGetCustomerInfo();
            } else {
                freshDetailInfo(customer);
            }
        }
    }

    /**
     * Copies the record's sign tags into tagList and shows their titles joined by commas; titles A
     * and B give "A,B". Nothing happens when the record has no tags. Items are appended to
     * whatever tagList already holds.
     */
    private void initTagInfo() {
        if (customer.sign != null && customer.sign.size() > 0) {
            StringBuilder temp = new StringBuilder();
            for (Tag tag : customer.sign) {
                Vals val = new Vals();
                val.id = tag.getId();
                val.name = tag.getTitle();
                temp.append(val.name).append(",");
                tagList.add(val);
            }
            // The list is non-empty here, so there is always one trailing comma to drop.
            temp = new StringBuilder(temp.substring(0, temp.length() - 1));
            mViewBinding.tag.getTvContent().setText(temp.toString());
        }

    }

    /**
     * Works like initTagInfo, but for live_with: it fills liveWithList and the live-with row.
     */
    private void initLiveWithInfo() {
        if (customer.live_with != null && customer.live_with.size() > 0) {
            StringBuilder temp = new StringBuilder();
            for (Tag tag : customer.live_with) {
                Vals val = new Vals();
                val.id = tag.getId();
                val.name = tag.getTitle();
                temp.append(val.name).append(",");
                liveWithList.add(val);
            }
            temp = new StringBuilder(temp.substring(0, temp.length() - 1));
            mViewBinding.liveWith.getTvContent().setText(temp.toString());
        }
    }

    /*基本信息必填，联动选择必->按钮亮*/
    private boolean checkBtnEnable() {
        // Confirm needs a non-blank name and one of the two sex boxes checked. It also needs
        // non-empty tag text unless is_share is "1", in which case the tag row is hidden and not
        // required. Example: name filled, man checked, is_share "0" and no tags gives false.
        return !AbStrUtil.isEmpty(mViewBinding.customerName.getEdtContent().getText().toString()) && (mViewBinding.cbMan.isChecked() || mViewBinding.cbWoman.isChecked())
                && ("1".equals(customer.is_share) || !AbStrUtil.isEmpty(mViewBinding.tag.getTvContent().getText().toString()));
    }

    /**
     * Routes each clickable row to its picker or child screen, and the picker cases mostly hide
     * the soft keyboard first. The tag, live-with and picture screens receive the current lists as
     * Serializable extras. The view methods freshTagInfo, freshLiveWithInfo and freshPicturesInfo
     * update those same lists.
     */
    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.region:
                hideSoftInput();
                showRegionOption();
                break;
            case R.id.customerIntent://客户意向
                hideSoftInput();
                showOption("intention", "选择客户装修意向");
                break;
            case R.id.age:
                hideSoftInput();
                showOption("age", "选择年龄");
                break;
            case R.id.cb_man:
                // Both boxes are set explicitly so exactly one stays checked, and then the confirm
                // state is rechecked.
                mViewBinding.cbMan.setChecked(true);
                mViewBinding.cbWoman.setChecked(false);
                mViewBinding.btConfirm.setEnabled(checkBtnEnable());
                break;
            case R.id.cb_woman:
                mViewBinding.cbMan.setChecked(false);
                mViewBinding.cbWoman.setChecked(true);
                mViewBinding.btConfirm.setEnabled(checkBtnEnable());
                break;
            case R.id.liveWith:
                startActivity(new Intent(this, ChooseLiveWithActivity.class)
                        .putExtra("chooseLiveWithList", (Serializable) liveWithList));
                break;
            case R.id.area:
                hideSoftInput();
                showOption("area", "选择装修面积");
                break;
            case R.id.budget://装修预算
                hideSoftInput();
                showOption("budget", "选择装修预算");
                break;
            case R.id.houseType:
                showOption("room_type", "选择客户房屋类型");
                break;
            case R.id.type://房型
                hideSoftInput();
                showOption("house_type", "选择客户房型");
                break;
            case R.id.decorationType:
                hideSoftInput();
                showOption("decorate_type", "选择客户装修类型");
                break;
            case R.id.decorationDegree:
                hideSoftInput();
                showOption("decorate_deep", "选择客户装修程度");
                break;
            case R.id.preferenceStyle:
                hideSoftInput();
                showOption("like_type", "选择客户装修风格");
                break;
            case R.id.preferredTone:
                hideSoftInput();
                showOption("like_color", "选择客户喜好色调");
                break;
            case R.id.source:
                // Source types are loaded once, and later clicks reuse the cached list. This row
                // only has a listener when the record's type is "1".
                if (sourceTypes != null && sourceTypes.size() > 0) {
                    showSourceTypeOption("source", "选择客户来源");
                } else {
                    doGetSourceType();
                }
                break;
            case R.id.tag:
                startActivity(new Intent(this, ChooseTagActivity.class).putExtra("chooseTagList", (Serializable) tagList));
                break;
            case R.id.pictures:
                startActivity(new Intent(this, CustomerPictureActivity.class).putExtra("chooseTagList", (Serializable) pictures).putExtra("type", "1"));
                break;
            case R.id.bt_confirm:
                hideSoftInput();
                doEditCustomer();
                break;
        }

    }

    private void showRegionOption() {
        // pvOptions is set only after all three lists are built, so a non-null picker means the
        // build has finished.
        if (options1Items == null || options1Items.size() == 0 || pvOptions == null) {
            showWaitDialog(this, "加载中", false);
            //解析数据
            String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据
            options1Items = new Gson().fromJson(JsonData, new TypeToken<List<AddressJsonModel>>() {
            }.getType());

            // For province i, CityList holds its city names and Province_AreaList holds one
            // district list per city, in the same order.
            for (int i = 0; i < options1Items.size(); i++) {
                ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
                ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

                for (int c = 0; c < options1Items.get(i).city.size(); c++) {
                    String CityName = options1Items.get(i).city.get(c).name;
                    CityList.add(CityName);
                    ArrayList<String> City_AreaList = new ArrayList<>();
                    // A city without districts gets a single empty entry so the third column still
                    // has one row. For example, a city whose region is null yields [""] and
                    // selection index 0.
                    if (options1Items.get(i).city.get(c).region == null || options1Items.get(i).city.get(c).region.size() == 0) {
                        City_AreaList.add("");
                    } else {
                        for (AddressJsonModel.CityBean.Region regions : options1Items.get(i).city.get(c).region) {
                            String area = regions.name;
                            City_AreaList.add(area);
                        }
                    }
                    Province_AreaList.add(City_AreaList);
                }
                options2Items.add(CityList);
                options3Items.add(Province_AreaList);
            }
            stopWaitDialog();
            pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx = options1Items.get(options1).getPickerViewText()
                            + options2Items.get(options1).get(options2)
                            + options3Items.get(options1).get(options2).get(options3);

                    // The displayed text is the province, city and district names run together
                    // with no separator.
                    mViewBinding.region.getTvContent().setText(tx);
                    parm.put("province_id", options1Items.get(options1).id);
                    parm.put("city_id", options1Items.get(options1).city.get(options2).id);
                    List<AddressJsonModel.CityBean.Region> regions = options1Items.get(options1).city.get(options2).region;
                    // For the placeholder row of a city without districts, regions is null or
                    // shorter than options3, so region_id is sent as an empty string.
                    parm.put("region_id", regions == null || options3 >= regions.size() ? "" : regions.get(options3).id);
                }
            }).setTitleText("选择居住区域")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .setOutSideCancelable(false)
                    .build();

            pvOptions.setPicker(options1Items, options2Items, options3Items);
        }
        pvOptions.show();
    }

    /*公共选择器*/
    private void showOption(final String key, String titleName) {
        List<ScreenItem> commonInfo = AppContext.getInstance().getCommonInfo();
        for (ScreenItem screenItem : commonInfo) {
            if (screenItem.key.equals(key)) {
                item = screenItem;
            }
        }
        // Names are kept in the same order as item.list, so the picker index maps straight back to
        // an id.
        final ArrayList<String> ageOption = new ArrayList<>();
        if (item != null && item.list != null) {
            for (Vals val : item.list) {
                ageOption.add(val.name);
            }
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new
                OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        if ("age".equals(key)) {
                            mViewBinding.age.getTvContent().setText(ageOption.get(options1));
                        } else if ("region_id".equals(key)) {
                            mViewBinding.region.getTvContent().setText(ageOption.get(options1));
                        } else if ("intention".equals(key)) {
                            mViewBinding.customerIntent.getTvContent().setText(ageOption.get(options1));
                        } else if ("area".equals(key)) {//面积
                            mViewBinding.area.getTvContent().setText(ageOption.get(options1));
                        } else if ("budget".equals(key)) {//预算
                            mViewBinding.budget.getTvContent().setText(ageOption.get(options1));
                        } else if ("room_type".equals(key)) {//房屋类型
                            mViewBinding.houseType.getTvContent().setText(ageOption.get(options1));
                        } else if ("house_type".equals(key)) {//房型
                            mViewBinding.type.getTvContent().setText(ageOption.get(options1));
                        } else if ("decorate_type".equals(key)) {//装修类型
                            mViewBinding.decorationType.getTvContent().setText(ageOption.get(options1));
                        } else if ("decorate_deep".equals(key)) {//装修程度
                            mViewBinding.decorationDegree.getTvContent().setText(ageOption.get(options1));
                        } else if ("like_type".equals(key)) {//喜欢风格like_type
                            mViewBinding.preferenceStyle.getTvContent().setText(ageOption.get(options1));
                        } else if ("like_color".equals(key)) {//like_color
                            mViewBinding.preferredTone.getTvContent().setText(ageOption.get(options1));
                        }
                        // The id is stored under the item's own key, read from the field set by
                        // the lookup above.
                        parm.put(item.key, "" + item.list.get(options1).id);
                    }
                }).setTitleText(titleName)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
        pvOptions.setPicker(ageOption);
        pvOptions.show();
    }

    /*客户来源选择器*/
    private void showSourceTypeOption(final String key, String titleName) {

        final ArrayList<String> options = new ArrayList<>();
        if (sourceTypes != null && sourceTypes.size() > 0) {
            for (SourceType val : sourceTypes) {
                options.add(val.name);
            }
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new
                OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {

                        mViewBinding.source.getTvContent().setText(options.get(options1));
                        parm.put(key, "" + sourceTypes.get(options1).id);
                        mViewBinding.btConfirm.setEnabled(checkBtnEnable());
                    }
                }).setTitleText(titleName)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
        pvOptions.setPicker(options);
        pvOptions.show();
    }

    @Override
    public void freshTagInfo(List<Vals> tags, boolean check) {
        StringBuilder temp = new StringBuilder();
        if (tags != null && tags.size() > 0) {
            tagList.clear();
            tagList.addAll(tags);
        }
        for (Vals tag : tagList) {
            temp.append(tag.name).append(",");
        }
        // The guard keeps substring from running on an empty builder, where length minus one would
        // be -1.
        if (tagList.size() > 0) {
            temp = new StringBuilder(temp.substring(0, temp.length() - 1));
        }
        mViewBinding.tag.getTvContent().setText(temp.toString());
        if (check) {
            mViewBinding.btConfirm.setEnabled(checkBtnEnable());
        }
    }

    @Override
    public void freshPicturesInfo(List<Picture> pictureList) {
        if (pictureList != null && pictureList.size() > 0) {
            pictures.clear();
            pictures.addAll(pictureList);
            mViewBinding.pictures.getTvContent().setText(String.format("%d张", pictures.size()));
        } else if (pictureList != null && pictureList.size() == 0) {
            pictures.clear();
            mViewBinding.pictures.getTvContent().setText("");
        }

    }

    @Override
    public void freshLiveWithInfo(List<Vals> list) {
        StringBuilder temp = new StringBuilder();
        if (list != null && list.size() > 0) {
            liveWithList.clear();
            liveWithList.addAll(list);
        }
        for (Vals tag : liveWithList) {
            temp.append(tag.name).append(",");
        }
        if (liveWithList.size() > 0) {
            temp = new StringBuilder(temp.substring(0, temp.length() - 1));
        }
        mViewBinding.liveWith.getTvContent().setText(temp.toString());

    }

    /**
     * Opens a cancelable wait dialog and asks the presenter for the full record; freshDetailInfo
     * closes the dialog once it has filled the form.
     */
    private void doGetCustomerInfo() {
        showWaitDialog(this, "加载中", true);
        mPresenter.getCustomerInfo(customer.id, this);
    }

    /**
     * Fills the whole form from a full record and seeds parm with the ids the request uses, so a
     * field the user leaves alone is sent back with its current value.
     */
    @Override
    public void freshDetailInfo(Customer customer) {
        this.customer = customer;
        mViewBinding.source.getTvContent().setText(customer.source_type);

        // The source row becomes clickable only when the record's type is "1". Otherwise its
        // compound drawables are removed and it gets no listener.
        if ("1".equals(customer.type)) {
            mViewBinding.source.setOnClickListener(this);
        } else {
            mViewBinding.source.getTvContent().setCompoundDrawables(null, null, null, null);
        }
        parm.put("source", customer.source);
        // Shared customers (is_share "1") have the tag row hidden, and checkBtnEnable then waives
        // the tag requirement.
        if ("1".equals(customer.is_share)) {
            mViewBinding.tvTagInfoTxt.setVisibility(View.GONE);
            mViewBinding.tag.setVisibility(View.GONE);
        } else {
            mViewBinding.tag.setOnClickListener(this);
        }
        // Tags and sex are set before checkBtnEnable runs just below, because both feed into it.
        initTagInfo();
        initLiveWithInfo();
        // The record stores sex as a display label, matched here against the male and female
        // labels. Any other value leaves both boxes unchecked, which keeps confirm disabled.
        mViewBinding.cbMan.setChecked("男".equals(customer.sex));
        mViewBinding.cbWoman.setChecked("女".equals(customer.sex));
        mViewBinding.btConfirm.setEnabled(checkBtnEnable());

        mViewBinding.age.getTvContent().setText(customer.age);
        mViewBinding.professional.getEdtContent().setText(customer.professional);
        // For each common-info key the switch knows, the record's stored display name is mapped
        // back to an id in parm through keyToValue.
        List<ScreenItem> commonInfo = new ArrayList<>();
        commonInfo.addAll(AppContext.getInstance().getCommonInfo());
        if (commonInfo.size() > 0) {
            for (
                    ScreenItem item : commonInfo) {

                switch (item.key) {
                    case "age":
                        keyToValue(customer.age, item.key, item.list);
                        break;
                    case "region_id":
                        keyToValue(customer.region_id, item.key, item.list);
                        break;
                    case "intention":
                        keyToValue(customer.intention, item.key, item.list);
                        break;
                    case "area":
                        keyToValue(customer.area, item.key, item.list);
                        break;
                    case "budget":
                        keyToValue(customer.budget, item.key, item.list);
                        break;
                    case "room_type":
                        keyToValue(customer.room_type, item.key, item.list);
                        break;
                    case "house_type":
                        keyToValue(customer.house_type, item.key, item.list);
                        break;
                    case "decorate_type":
                        keyToValue(customer.decorate_type, item.key, item.list);
                        break;
                    case "decorate_deep":
                        keyToValue(customer.decorate_deep, item.key, item.list);
                        break;
                    case "like_type":
                        keyToValue(customer.like_type, item.key, item.list);
                        break;
                    case "like_color":
                        keyToValue(customer.like_color, item.key, item.list);
                        break;
                    default:
                        break;
                }
            }
        }

        // The distributor row appears only when a distributor mobile is present, and it shows the
        // name and mobile separated by spaces.
        if (AbStrUtil.isEmpty(customer.distribute_mobile)) {

            mViewBinding.tvDistributeTxt.setVisibility(View.GONE);
            mViewBinding.distribute.setVisibility(View.GONE);
        } else {
            mViewBinding.tvDistributeTxt.setVisibility(View.VISIBLE);
            mViewBinding.distribute.setVisibility(View.VISIBLE);
            mViewBinding.distribute.getTvContent().setText(String.format("%s    %s", customer.distribute_name, customer.distribute_mobile));
        }

        mViewBinding.region.getTvContent().setText(customer.provinces_address);
        // Region ids come straight from the record, so saving without reopening the region picker
        // sends them unchanged.
        parm.put("province_id", customer.province_id);
        parm.put("city_id", customer.city_id);
        parm.put("region_id", customer.region_id);
        mViewBinding.community.getEdtContent().setText(customer.community);
        mViewBinding.address.getEdtContent().setText(customer.address);
        // Pictures are replaced only when the record has some; otherwise the current list and
        // label stay as they are.
        if (customer.getPictureList() != null && customer.getPictureList().size() > 0) {

            pictures.clear();
            pictures.addAll(customer.getPictureList());
            mViewBinding.pictures.getTvContent().setText(pictures.size() + "张");
        }


        mViewBinding.customerIntent.getTvContent().setText(customer.intention);

        mViewBinding.area.getTvContent().setText(customer.area);
        mViewBinding.budget.getTvContent().setText(customer.budget);
        mViewBinding.houseType.getTvContent().setText(customer.room_type);
        mViewBinding.type.getTvContent().setText(customer.house_type);
        mViewBinding.decorationType.getTvContent().setText(customer.decorate_type);
        mViewBinding.decorationDegree.getTvContent().setText(customer.decorate_deep);
        mViewBinding.preferenceStyle.getTvContent().setText(customer.like_type);
        mViewBinding.preferredTone.getTvContent().setText(customer.like_color);

        // Closes the wait dialog opened by doGetCustomerInfo.
        stopWaitDialog();

    }

    /**
     * Requests the source types only when the record's source is numeric and at least 1000, for
     * example "1002", and passes "1" to the presenter. A null or non-numeric source shows an error
     * toast instead.
     */
    private void doGetSourceType() {
        showWaitDialog(this, "加载中", true);
        if (customer.source != null && AbStrUtil.isNumber(customer.source)) {
            if (Double.parseDouble(customer.source) >= 1000) {
                mPresenter.getSourceType("1", this);
            }
        } else {
            Toasty.error(getApplicationContext(), "客户信息有误,请重新客户编辑界面", Toast.LENGTH_SHORT, true).show();
        }
    }

    @Override
    public void getSourceTypeSuccess(List<SourceType> types) {
        this.sourceTypes = types;
        stopWaitDialog();
        showSourceTypeOption("source", "选择客户来源");
    }

    /*修改客户*/
    private void doEditCustomer() {
        if ("1".equals(AppContext.getInstance().getUserInfo().agent_type) && AbStrUtil.isEmpty(mViewBinding.customerIntent.getTvContent().getText().toString())) {
            Toasty.error(getApplicationContext(), "请选择客户意向", Toast.LENGTH_SHORT, true).show();
            return;
        }

        if ("1".equals(AppContext.getInstance().getUserInfo().agent_type) && AbStrUtil.isEmpty(mViewBinding.budget.getTvContent().getText().toString())) {
            Toasty.error(getApplicationContext(), "请选择装修预算", Toast.LENGTH_SHORT, true).show();
            return;
        }

        showWaitDialog(this, "修改中", false);
        parm.put("real_name", mViewBinding.customerName.getEdtContent().getText().toString().trim());
        parm.put("professional", mViewBinding.professional.getEdtContent().getText().toString().trim());
        parm.put("community", mViewBinding.community.getEdtContent().getText().toString().trim());
        parm.put("address", mViewBinding.address.getEdtContent().getText().toString().trim());
        // Sex is sent as "1" when the man box is checked and "2" otherwise; checkBtnEnable ensures
        // that one of the two boxes is checked.
        parm.put("sex", mViewBinding.cbMan.isChecked() ? "1" : "2");

        // Ids are joined by commas, so ids 4 and 7 give "4,7". An empty list sends an empty string
        // for live_with, and the sign ids below are built the same way.
        StringBuilder templive = new StringBuilder();
        if (liveWithList.size() > 0) {
            for (Vals val : liveWithList) {
                templive.append(val.id).append(",");
            }
            templive = new StringBuilder(templive.substring(0, templive.length() - 1));
        }
        parm.put("live_with", templive.toString());

        StringBuilder temp = new StringBuilder();
        if (tagList.size() > 0) {
            for (Vals val : tagList) {
                temp.append(val.id).append(",");
            }
            temp = new StringBuilder(temp.substring(0, temp.length() - 1));
        }
        parm.put("sign", temp.toString());

        // This Customer holds only the id, the trimmed name and the chosen tags; it is passed to
        // the presenter next to the request map.
        Customer cust = new Customer();
        cust.id = customer.id;
        cust.real_name = mViewBinding.customerName.getEdtContent().getText().toString().trim();
        if (tagList != null && tagList.size() > 0) {
            List<Tag> taglist = new ArrayList<>();
            for (Vals v : tagList) {
                Tag t = new Tag();
                t.setId(v.id);
                t.setTitle(v.name);
                taglist.add(t);
            }
            cust.sign = taglist;
        }

        mPresenter.editCustomer(parm, cust, this);
    }

    /**
     * Closes the wait dialog, shows a success toast and closes the screen.
     */
    @Override
    public void editCustomerSuccess() {
        stopWaitDialog();
        Toasty.success(getApplicationContext(), "修改成功!", Toast.LENGTH_SHORT, true).show();
        finish();
    }

    /**
     * Shows msg as an error toast and stops any running wait dialog.
     */
    @Override
    public void showMsg(String msg) {
        Toasty.error(getApplicationContext(), msg, Toast.LENGTH_SHORT, true).show();
        stopWaitDialog();
    }


    /**
     * Scans list for an entry whose name equals value and stores that entry's id in parm under
     * key. The last match wins, and no match or a null value leaves parm unchanged. Example: value
     * "B" in [(3,"A"),(5,"B")] puts key=5.
     */
    private void keyToValue(String value, String key, List<Vals> list) {
        for (Vals val : list) {
            if (val.name.equals(value)) {
                parm.put(key, String.valueOf(val.id));
            }
        }
    }
}
