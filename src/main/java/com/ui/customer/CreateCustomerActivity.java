/*
 * Collects a new customer's details on one screen and sends them through the presenter to create
 * the customer. Every picker selection, the optional identifier from the launching intent and, at
 * submit time, the typed fields accumulate in the shared parm map, which doCreateCustomer hands to
 * the presenter. For agents whose agent_type is "1", the flow has two steps: the base-info panel
 * validates the phone and asks the presenter to check for an existing customer, then the
 * intent-info panel is shown and the second confirm creates the customer. Other agents go straight
 * from the check to creation. Presenter results come back through the contract callbacks, which
 * close the wait dialog and move the flow on.
 */
package com.ui.customer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.AppContext;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityCreateCustomerBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.model.address.AddressJsonModel;
import com.model.customer.Customer;
import com.model.customer.Picture;
import com.model.customer.SourceType;
import com.ui.reserve.AddReserveActivity;
import com.utils.AbStrUtil;
import com.utils.GetJsonDataUtil;
import com.view.dialog.widget.NormalDialog;
import com.view.pickerview.OptionsPickerView;
import com.view.screenlay.model.ScreenItem;
import com.view.screenlay.model.Vals;
import com.view.toast.Toasty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as both the contract's View, receiving presenter results, and the single click listener for
 * every tappable row and the confirm button.
 */
public class CreateCustomerActivity extends BaseActivity<CreateCustomerPresenter, ActivityCreateCustomerBinding>
        implements CreateCustomerContract.View, View.OnClickListener {

    /**
     * 客户标签
     */
    private List<Vals> tagList = new ArrayList<>();
    /**
     * 同住人
     */
    private List<Vals> liveWithList = new ArrayList<>();
    /**
     * 客户来源
     */
    private List<SourceType> sourceTypes = new ArrayList<>();
    /**
     * 照片
     */
    private List<Picture> pictures = new ArrayList<>();
    /**
     * Last common-info entry matched by showOption; its list supplies the id stored when that
     * picker's selection fires.
     */
    private ScreenItem item;
    /**
     * Request parameters built up across the whole screen. Picker ids are put as they are chosen
     * and text fields are added in doCreateCustomer, so later choices overwrite earlier ones under
     * the same key.
     */
    private Map<String, String> parm = new HashMap<>();
    /**
     * Region picker, built once in showRegionOption and reused on later taps.
     */
    private OptionsPickerView pvOptions;
    /**
     * Parallel region lists: index i of each level belongs to province i, and options3Items[i][c]
     * holds the district names of city c.
     */
    private ArrayList<AddressJsonModel> options1Items = new ArrayList<>();//省
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();//城市
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();//区县

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_customer;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The toolbar back arrow returns from the intent panel to the base panel only for
        // agent_type "1". In every other case, including when the base panel is showing, it closes
        // the screen.
        toolbar.setNavigationOnClickListener(v -> {
            if (mViewBinding.llBaseInfo.getVisibility() != View.VISIBLE &&
                    "1".equals(AppContext.getInstance().getUserInfo().agent_type)) {
                if (mViewBinding.llIntentInfo.getVisibility() == View.VISIBLE) {
                    mViewBinding.llBaseInfo.setVisibility(View.VISIBLE);
                    mViewBinding.llIntentInfo.setVisibility(View.GONE);
                    mViewBinding.btConfirm.setEnabled(true);
                    mViewBinding.btConfirm.setText("下一步");
                }
            } else {
                finish();
            }

        });
        mViewBinding.cbMan.setOnClickListener(this);
        mViewBinding.cbWoman.setOnClickListener(this);
        mViewBinding.age.setOnClickListener(this);
        mViewBinding.region.setOnClickListener(this);
        mViewBinding.source.setOnClickListener(this);
        mViewBinding.pictures.setOnClickListener(this);
        mViewBinding.liveWith.setOnClickListener(this);
        mViewBinding.tag.setOnClickListener(this);
        mViewBinding.customerIntent.setOnClickListener(this);
        mViewBinding.area.setOnClickListener(this);
        mViewBinding.budget.setOnClickListener(this);
        mViewBinding.houseType.setOnClickListener(this);
        mViewBinding.type.setOnClickListener(this);
        mViewBinding.decorationType.setOnClickListener(this);
        mViewBinding.decorationDegree.setOnClickListener(this);
        mViewBinding.preferenceStyle.setOnClickListener(this);
        mViewBinding.preferredTone.setOnClickListener(this);
        mViewBinding.btConfirm.setOnClickListener(this);
        // Re-evaluates the confirm button after every edit, so clearing the name immediately
        // disables it again.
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
        mViewBinding.phone.getEdtContent().addTextChangedListener(new TextWatcher() {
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
        // An identifier passed by the caller is sent as im_identifier with the create request; if
        // it is absent or empty, the key is left out.
        String identify = getIntent().getStringExtra("identify");
        if (!AbStrUtil.isEmpty(identify)) {
            parm.put("im_identifier", identify);
        }
    }

    /**
     * The base panel's confirm needs a name, phone, at least one tag text, a source text and one
     * of the two gender boxes. Any blank one disables the button.
     */
    private boolean checkBtnEnable() {
        return !(AbStrUtil.isEmpty(mViewBinding.customerName.getEdtContent().getText().toString()) ||
                AbStrUtil.isEmpty(mViewBinding.phone.getEdtContent().getText().toString()) ||
                AbStrUtil.isEmpty(mViewBinding.tag.getTvContent().getText().toString()) ||
                AbStrUtil.isEmpty(mViewBinding.source.getTvContent().getText().toString()) ||
                (!mViewBinding.cbMan.isChecked() && !mViewBinding.cbWoman.isChecked()));
    }

    /**
     * The intent panel's confirm: always enabled for agents other than "1"; for "1", both
     * intention and budget must have been picked.
     */
    private boolean checkBtnEnable2() {
        return !"1".equals(AppContext.getInstance().getUserInfo().agent_type) ||
                !(AbStrUtil.isEmpty(mViewBinding.customerIntent.getTvContent().getText().toString()) ||
                        AbStrUtil.isEmpty(mViewBinding.budget.getTvContent().getText().toString()));
    }

    /**
     * Dispatches by view id. Most rows open a single-column picker keyed by a common-info key, and
     * confirm drives the two-step flow.
     */
    @Override
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            // The two checkboxes act as a radio pair. Tapping either one forces the other off, so
            // exactly one stays checked after any tap.
            case R.id.cb_man:
                mViewBinding.cbMan.setChecked(true);
                mViewBinding.cbWoman.setChecked(false);
                mViewBinding.btConfirm.setEnabled(checkBtnEnable());
                break;
            case R.id.cb_woman:
                mViewBinding.cbMan.setChecked(false);
                mViewBinding.cbWoman.setChecked(true);
                mViewBinding.btConfirm.setEnabled(checkBtnEnable());
                break;
            case R.id.age:
                hideSoftInput();
                showOption("age", "选择年龄");
                break;
            case R.id.region:
                hideSoftInput();
                showRegionOption();
                break;
            // The current selection is passed to the chooser so it can preselect it; the result
            // returns later through freshLiveWithInfo.
            case R.id.liveWith:
                startActivity(new Intent(this, ChooseLiveWithActivity.class)
                        .putExtra("chooseLiveWithList", (Serializable) liveWithList));
                break;
            case R.id.tag:
                startActivity(new Intent(this, ChooseTagActivity.class)
                        .putExtra("chooseTagList", (Serializable) tagList));
                break;
            // Source types are loaded lazily: the first tap fetches them and getSourceTypeSuccess
            // opens the picker, while later taps reuse the cached list.
            case R.id.source:
                if (sourceTypes == null || sourceTypes.size() <= 0) {
                    doGetSourceType();
                } else {
                    showSourceTypeOption("source", "选择客户来源");
                }
                break;
            case R.id.pictures:
                startActivity(new Intent(this, CustomerPictureActivity.class)
                        .putExtra("chooseTagList", (Serializable) pictures).putExtra("type", "0"));
                break;
            case R.id.customerIntent:
                showOption("intention", "选择客户装修意向");
                break;
            case R.id.area:
                showOption("area", "选择装修面积");
                break;
            case R.id.budget:
                showOption("budget", "选择装修预算");
                break;
            case R.id.houseType:
                showOption("room_type", "选择客户房屋类型");
                break;
            case R.id.type:
                showOption("house_type", "选择客户房型");
                break;
            case R.id.decorationType:
                showOption("decorate_type", "选择客户装修类型");
                break;
            case R.id.decorationDegree:
                showOption("decorate_deep", "选择客户装修程度");
                break;
            case R.id.preferenceStyle:
                showOption("like_type", "选择客户装修风格");
                break;
            case R.id.preferredTone:
                showOption("like_color", "选择客户喜好色调");
                break;
            // On the base panel, the phone is validated before the duplicate check. On the intent
            // panel, confirm submits directly, since the check already passed.
            case R.id.bt_confirm:
                hideSoftInput();
                if (mViewBinding.llBaseInfo.getVisibility() == View.VISIBLE) {
                    // The raw text is validated here, but the spaces are stripped only when the
                    // text is sent to the presenter.
                    if (AbStrUtil.isMobileNo(mViewBinding.phone.getEdtContent().getText().toString())) {
                        doCheckCustomer();
                    } else {
                        Toasty.error(getApplicationContext(), "请输入正确的手机号!", Toast.LENGTH_SHORT, true).show();
                    }
                } else {
                    doCreateCustomer();
                }
                break;
        }
    }

    /**
     * Lazily parses province.json into the three parallel picker levels and builds the picker
     * once. Later calls only show the existing picker.
     */
    private void showRegionOption() {
        if (options1Items == null || options1Items.size() == 0 || pvOptions == null) {
            showWaitDialog(this, "加载中", false);
            String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取json文件数据
            options1Items = new Gson().fromJson(JsonData, new TypeToken<List<AddressJsonModel>>() {
            }.getType());
            // Each city adds one entry at levels two and three, which keeps
            // options2Items[i].size() equal to options3Items[i].size() for the picker's index
            // math.
            for (int i = 0; i < options1Items.size(); i++) {//遍历省份
                ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
                ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

                for (int c = 0; c < options1Items.get(i).city.size(); c++) {//遍历该省份的所有城市
                    CityList.add(options1Items.get(i).city.get(c).name);//添加城市
                    ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                    //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                    if (options1Items.get(i).city.get(c).region == null || options1Items.get(i).city.get(c).region.size() == 0) {
                        // The placeholder gives a city with no districts one selectable blank. For
                        // example, choosing it yields options3 = 0 and shows only the province and
                        // city names.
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
            // The wait dialog is closed before the picker is built; the parsing above runs
            // synchronously on this thread.
            stopWaitDialog();
            //条件选择器
            pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    mViewBinding.region.getTvContent().setText(String.format("%s%s%s",
                            options1Items.get(options1).getPickerViewText(),
                            options2Items.get(options1).get(options2),
                            options3Items.get(options1).get(options2).get(options3)));
                    // Ids are read from the parsed model at the same indices as the displayed
                    // names. For example, (2, 0, 1) stores the id of province 2, its first city
                    // and that city's second district.
                    parm.put("province_id", options1Items.get(options1).id);
                    // For a city without districts, region_id is stored as an empty string rather
                    // than left unset, matching the blank placeholder entry.
                    parm.put("city_id", options1Items.get(options1).city.get(options2).id);
                    //无地区数据的城市只有一个空选项
                    parm.put("region_id", options1Items.get(options1).city.get(options2).region == null
                            || options1Items.get(options1).city.get(options2).region.size() == 0
                            ? "" : options1Items.get(options1).city.get(options2).region.get(options3).id);
                }
            }).setTitleText("选择居住区域")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .setOutSideCancelable(false)
                    .build();

            // Passing all three levels makes the picker cascade, so the city and district columns
            // follow the selected province.
            pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        }
        // Reached on every call, so a picker built earlier is reshown with its last position.
        pvOptions.show();
    }

    /**
     * Builds a one-column picker from the common-info entry whose key matches. The display text
     * goes to the row chosen by key, and the chosen entry's id goes into parm under that same key.
     */
    private void showOption(String key, String titleName) {
        // There is no break, so if several entries share the key, the last one wins.
        for (ScreenItem screenItem : AppContext.getInstance().getCommonInfo()) {
            if (screenItem.key.equals(key)) {
                item = screenItem;
            }
        }
        // Names are added in list order, so picker index n corresponds to item.list.get(n).
        ArrayList<String> ageOption = new ArrayList<>();
        if (item != null) {
            if (item.list != null) {
                for (Vals val : item.list) {
                    ageOption.add(val.name);
                }
            }
        }
        // If there are no options, no picker is shown, so tapping a row whose data has not loaded
        // does nothing.
        if (ageOption.size() == 0) return;
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if ("age".equals(key)) {
                    mViewBinding.age.getTvContent().setText(ageOption.get(options1));
                } else if ("region_id".equals(key)) {
                    mViewBinding.region.getTvContent().setText(ageOption.get(options1));
                } else if ("intention".equals(key)) {
                    mViewBinding.customerIntent.getTvContent().setText(ageOption.get(options1));
                    // Intention and budget gate the intent panel's confirm, so only these two
                    // branches re-check it.
                    mViewBinding.btConfirm.setEnabled(checkBtnEnable2());
                } else if ("area".equals(key)) {
                    mViewBinding.area.getTvContent().setText(ageOption.get(options1));
                } else if ("budget".equals(key)) {
                    mViewBinding.budget.getTvContent().setText(ageOption.get(options1));
                    mViewBinding.btConfirm.setEnabled(checkBtnEnable2());
                } else if ("room_type".equals(key)) {
                    mViewBinding.houseType.getTvContent().setText(ageOption.get(options1));
                } else if ("house_type".equals(key)) {
                    mViewBinding.type.getTvContent().setText(ageOption.get(options1));
                } else if ("decorate_type".equals(key)) {
                    //装修类型
                    mViewBinding.decorationType.getTvContent().setText(ageOption.get(options1));
                } else if ("decorate_deep".equals(key)) {
                    //装修程度
                    mViewBinding.decorationDegree.getTvContent().setText(ageOption.get(options1));
                } else if ("like_type".equals(key)) {
                    //偏好风格
                    mViewBinding.preferenceStyle.getTvContent().setText(ageOption.get(options1));
                } else if ("like_color".equals(key)) {
                    //偏好色调
                    mViewBinding.preferredTone.getTvContent().setText(ageOption.get(options1));
                }
                // Stores the id, not the display name. For example, picking the third budget puts
                // budget to the third entry's id as a string.
                parm.put(item.key, item.list.get(options1).id + "");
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

    /**
     * Shows the source picker from the cached source types. Display names and ids are read at the
     * same index.
     */
    private void showSourceTypeOption(String key, String titleName) {
        ArrayList<String> options = new ArrayList<>();
        if (sourceTypes != null && sourceTypes.size() > 0) {
            for (SourceType sourceType : sourceTypes) {
                options.add(sourceType.name);
            }
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mViewBinding.source.getTvContent().setText(options.get(options1));
                // The selection is stored under the given key, which the caller passes as
                // "source".
                parm.put(key, sourceTypes.get(options1).id + "");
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

    /**
     * Takes the tag chooser's result. A null or empty list is ignored, keeping the previous tags
     * and text.
     */
    @Override
    public void freshTagInfo(List<Vals> tags) {
        if (tags != null && tags.size() > 0) {
            tagList.clear();
            tagList.addAll(tags);
            String temp = "";
            for (Vals tag : tagList) {
                temp += tag.name + ",";
            }
            // Trims the trailing separator. For example, names A and B build "A,B," and become
            // "A,B".
            if (tags.size() > 0) temp = temp.substring(0, temp.length() - 1);
            mViewBinding.tag.getTvContent().setText(AbStrUtil.isEmpty(temp) ? "暂无" : temp);
            mViewBinding.btConfirm.setEnabled(checkBtnEnable());
        }
    }

    /**
     * Any non-null list replaces the stored pictures and shows its size, such as "3张" for three
     * pictures.
     */
    @Override
    public void freshPicturesInfo(List<Picture> pictureList) {
        if (pictureList != null) {
            pictures.clear();
            pictures.addAll(pictureList);
            mViewBinding.pictures.getTvContent().setText(pictures.size() + "张");
        } else if (pictureList != null && pictureList.size() == 0) {
            pictures.clear();
            mViewBinding.pictures.getTvContent().setText("");
        }
    }

    /**
     * Only a non-empty list replaces the stored people, but the row text is always rebuilt from
     * whatever is stored.
     */
    @Override
    public void freshLiveWithInfo(List<Vals> list) {
        String temp = "";
        if (list != null && list.size() > 0) {
            liveWithList.clear();
            liveWithList.addAll(list);
        }
        for (Vals tag : liveWithList) {
            temp += tag.name + ",";
        }
        if (liveWithList.size() > 0) temp = temp.substring(0, temp.length() - 1);
        mViewBinding.liveWith.getTvContent().setText(temp);
    }

    /**
     * Starts the duplicate check. The presenter answers through checkCustomerSuccess,
     * showCustomerExistDialog or showMsg, and each of these closes this dialog.
     */
    private void doCheckCustomer() {
        showWaitDialog(this, "验证中", true);
        // Spaces are stripped so a formatted number such as "138 0000 0000" is sent as digits
        // only.
        mPresenter.checkCustomer(mViewBinding.phone.getEdtContent().getText().toString().replace(" ", ""), this);
    }

    /**
     * Also called when the user chooses to add despite a duplicate. For agent_type "1", it
     * switches to the intent panel; otherwise it creates the customer immediately.
     */
    @Override
    public void checkCustomerSuccess() {
        stopWaitDialog();
        if (!"1".equals(AppContext.getInstance().getUserInfo().agent_type)) {
            doCreateCustomer();
        } else {
            mViewBinding.llBaseInfo.setVisibility(View.GONE);
            mViewBinding.llIntentInfo.setVisibility(View.VISIBLE);
            mViewBinding.btConfirm.setText("确定");
            mViewBinding.btConfirm.setEnabled(checkBtnEnable2());
        }
    }

    /**
     * The result arrives in getSourceTypeSuccess, or in showMsg on failure.
     */
    private void doGetSourceType() {
        showWaitDialog(this, "加载中", true);
        mPresenter.getSourceType("1", this);
    }

    /**
     * The cache is replaced by the presenter's list, and the picker opens right away to finish the
     * tap that requested it.
     */
    @Override
    public void getSourceTypeSuccess(List<SourceType> types) {
        sourceTypes = types;
        stopWaitDialog();
        showSourceTypeOption("source", "选择客户来源");
    }

    /**
     * Adds the typed fields, gender and joined ids on top of the picker ids already in parm, then
     * submits everything in one request.
     */
    private void doCreateCustomer() {
        showWaitDialog(this, "添加中", false);
        parm.put("real_name", mViewBinding.customerName.getEdtContent().getText().toString());
        parm.put("mobile", mViewBinding.phone.getEdtContent().getText().toString().replace(" ", ""));
        parm.put("professional", mViewBinding.professional.getEdtContent().getText().toString());
        parm.put("community", mViewBinding.community.getEdtContent().getText().toString());
        parm.put("address", mViewBinding.address.getEdtContent().getText().toString());
        // The man box maps to "1"; any other state, including the woman box, maps to "2".
        parm.put("sex", mViewBinding.cbMan.isChecked() ? "1" : "2");
        String templive = "";
        if (liveWithList.size() > 0) {
            for (Vals val : liveWithList) {
                templive += val.id + ",";
            }
            // Drops the trailing comma. For example, ids 3 and 7 give "3,7", and an empty list
            // sends "".
            templive = templive.substring(0, templive.length() - 1);
        }
        parm.put("live_with", templive);
        String temp = "";
        if (tagList.size() > 0) {
            for (Vals val : tagList) {
                temp += val.id + ",";
            }
            temp = temp.substring(0, temp.length() - 1);
        }
        // Tag ids are sent under the key sign, joined the same way as live_with.
        parm.put("sign", temp);
        mPresenter.createCustomer(parm, this);
    }

    /**
     * For agent_type "1", offers to open the reservation screen with the new customer; either
     * button closes this screen. Other agents just get a success toast.
     */
    @Override
    public void createCustomerSuccess(Customer customer) {
        if ("1".equals(AppContext.getInstance().getUserInfo().agent_type)) {
            NormalDialog dialog = new NormalDialog(mContext);
            dialog.content("客户跟进及到店情况可通过预约单管理,是否立即创建预约单？")
                    .title("恭喜您,客户添加成功")
                    .titleTextColor(getResources().getColor(R.color.black_33))
                    .btnText("立即创建", "稍后再说")
                    .contentTextColor(getResources().getColor(R.color.black_66))
                    .btnTextColor(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary))
                    .style(1).titleTextSize(18).show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnBtnClickL(() -> {
                dialog.dismiss();
                startActivity(new Intent(this, AddReserveActivity.class)
                        .putExtra("customer", customer));
                finish();
            }, () -> {
                dialog.dismiss();
                finish();
            });
        } else {
            Toasty.success(getApplicationContext(), "添加客户成功", Toast.LENGTH_SHORT, true).show();
            finish();
        }
    }

    /**
     * Shows the presenter's message for an existing customer. "添加" proceeds as if the check had
     * passed, and cancel leaves the user on the base panel.
     */
    @Override
    public void showCustomerExistDialog(String msg) {
        stopWaitDialog();
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content(msg)
                .title("提示")
                .titleTextColor(getResources().getColor(R.color.black_33))
                .btnText("添加", "取消")
                .contentTextColor(getResources().getColor(R.color.black_66))
                .btnTextColor(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary))
                .style(1).titleTextSize(18).show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(() -> {
            dialog.dismiss();
            checkCustomerSuccess();
        }, dialog::dismiss);
    }

    @Override
    public void showMsg(String msg) {
        stopWaitDialog();
        Toasty.error(getApplicationContext(), msg, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * The hardware back key mirrors the toolbar: it closes the screen from the base panel or steps
     * back from the intent panel, without checking agent_type.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (mViewBinding.llBaseInfo.getVisibility() == View.VISIBLE) {
                    finish();
                } else if (mViewBinding.llIntentInfo.getVisibility() == View.VISIBLE) {
                    mViewBinding.llBaseInfo.setVisibility(View.VISIBLE);
                    mViewBinding.llIntentInfo.setVisibility(View.GONE);
                    mViewBinding.btConfirm.setEnabled(true);
                    mViewBinding.btConfirm.setText("下一步");
                }
                // Returning false here means the superclass's back handling is not run after this
                // branch.
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
