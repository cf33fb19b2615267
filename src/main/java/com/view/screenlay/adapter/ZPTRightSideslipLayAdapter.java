/*
 * Binds each ScreenItem of a filter side panel into a row and picks one of three editors by the
 * item's key: a date range with today, week and month shortcuts plus two date pickers, a province,
 * city and region picker built from an assets JSON file, or a grid of values that collapses to
 * three entries. Each editor stores its choice in the item's SelectVals, where "0" marks an unset
 * date or region. Grid choices come from a child adapter through callbacks, go into the item, and
 * then go out to the listeners set with setAttrCallBack and setMoreCallBack. The region picker and
 * its parsed lists are built on first use and shared by all rows through the pick* fields.
 */
package com.view.screenlay.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.App;
import com.base.observer.CustomWaitDialog;
import com.cydador.judanbao.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.model.address.AddressJsonModel;
import com.utils.AbStrUtil;
import com.utils.DateUtils;
import com.utils.GetJsonDataUtil;
import com.view.pickerview.OptionsPickerView;
import com.view.pickerview.TimePickerView;
import com.view.screenlay.AutoMeasureHeightGridView;
import com.view.screenlay.OnClickListenerWrapper;
import com.view.screenlay.model.ScreenItem;
import com.view.screenlay.model.Vals;
import com.view.toast.Toasty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Row adapter over a list of ScreenItem; the base class supplies context, the data list and the
 * ViewHolder lookup used in getItemView.
 */
public class ZPTRightSideslipLayAdapter extends ZPTSimpleBaseAdapter<ScreenItem> {

    /**
     * Takes the filter items in display order, because the group headers and separators compare
     * each item's parent_name with its neighbours.
     */
    public ZPTRightSideslipLayAdapter(Context context, List<ScreenItem> mDatas) {
        super(context, mDatas);
    }
    /**
     * Province list parsed from province.json; it stays empty until the first region click, and an
     * empty list triggers the load.
     */
    private ArrayList<AddressJsonModel> options1Items = new ArrayList<>();
    /**
     * Parallel to options1Items: entry i holds the city names of province i, in the order of its
     * city list.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Entry [i][c] holds the region names of city c in province i, with a single empty string when
     * that city has no regions.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Picker built once and reused; null means it has not been built yet.
     */
    private OptionsPickerView pvOptions;
    /**
     * Text views of the row whose region area was tapped last; the shared picker's select listener
     * writes into them, so they are reassigned on every click before the picker is shown.
     */
    private TextView pickProvinceTv, pickCityTv, pickRegionTv;
    /**
     * Item that receives the chosen region id, reassigned together with the pick*Tv views.
     */
    private ScreenItem pickAttr;
    /**
     * Loading dialog shown while province.json is parsed; it is set back to null after it is
     * dismissed.
     */
    public CustomWaitDialog waitDialog = null;
    /**
     * Receives the list from the child adapter's show-pop callback; it must be set through
     * setMoreCallBack before that callback fires, because it is called without a null check.
     */
    public SelechMoreCallBack mSelechMoreCallBack;
    @Override
    public int getItemResource() {
        return R.layout.item_zpt_right_sideslip_toplay;
    }

    /**
     * Resets the visibility of every sub-layout on each bind so a recycled row never keeps the
     * editor of its previous item, and then fills the one editor that the item's key selects.
     */
    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        TextView itemFrameTitleTv = holder.getView(R.id.item_frameTv) ;
        TextView itemFrameSelectTv = holder.getView(R.id.item_selectTv) ;
        LinearLayout layoutItem = holder.getView(R.id.item_select_lay);
        final AutoMeasureHeightGridView itemFrameGv = holder.getView(R.id.item_selectGv) ;
        LinearLayout llRegion = holder.getView(R.id.ll_region) ;
        ImageView iv_intentEmpty = holder.getView(R.id.iv_intentEmpty);

        TextView tv_tagTxt = holder.getView(R.id.tv_tagTxt) ;
        convertView.setVisibility(View.VISIBLE);
        itemFrameGv.setVisibility(View.VISIBLE);
        LinearLayout llDate = holder.getView(R.id.ll_date) ;

        // The same mAttr is captured by all listeners below, so a click edits the model object
        // directly, not a copy.
        final ScreenItem mAttr = getData().get(position);
        itemFrameTitleTv.setText(mAttr.name);
        itemFrameSelectTv.setText(mAttr.showStr);

        // Show the group title only when the group changes from the previous item
        if (position == 0){
            tv_tagTxt.setVisibility(View.VISIBLE);
            tv_tagTxt.setText(mAttr.parent_name);
        }else if (position == getData().size()){
            if (mAttr.parent_name.equals(getData().get(position - 1).parent_name)){
                tv_tagTxt.setVisibility(View.GONE);
            }else {
                tv_tagTxt.setVisibility(View.VISIBLE);
                tv_tagTxt.setText(mAttr.parent_name);
            }

        }else {

            if (mAttr.parent_name.equals(getData().get(position - 1).parent_name)){
                tv_tagTxt.setVisibility(View.GONE);
            }else {
                tv_tagTxt.setVisibility(View.VISIBLE);
                tv_tagTxt.setText(mAttr.parent_name);
            }
        }

        // The separator image shows only after the last item of a group, for example when item 3's
        // parent_name differs from item 4's; the final item never gets one.
        if (position + 1 < getData().size()){

            if (mAttr.parent_name.equals(getData().get(position + 1).parent_name)){
                iv_intentEmpty.setVisibility(View.GONE);
            }else {
                iv_intentEmpty.setVisibility(View.VISIBLE);
            }
        }else {
            iv_intentEmpty.setVisibility(View.GONE);
        }

        // Date editor; SelectVals must hold at least two entries, index 0 for the start and index
        // 1 for the end, or the get calls throw.
        if (mAttr.key.equals("date")){

            layoutItem.setVisibility(View.GONE);
            itemFrameGv.setVisibility(View.GONE);
            llDate.setVisibility(View.VISIBLE);
            llRegion.setVisibility(View.GONE);
            final TextView tvStartTime = holder.getView(R.id.tv_startTime);
            final TextView tvEndTime = holder.getView(R.id.tv_endTime);
            final CheckBox tvToday = holder.getView(R.id.cb_today);
            final CheckBox tvWeek = holder.getView(R.id.cb_week);
            final CheckBox tvMonth = holder.getView(R.id.cb_month);
            // A stored "0" means no date chosen, so the field is left blank and not shown as "0".
            tvStartTime.setText("0".equals(mAttr.SelectVals.get(0).id)?"":mAttr.SelectVals.get(0).id);
            tvEndTime.setText("0".equals(mAttr.SelectVals.get(1).id)?"":mAttr.SelectVals.get(1).id);
            // Checks a shortcut box only if the stored range matches that shortcut for the current
            // day.
            setSeclecStates(tvToday, tvWeek, tvMonth, mAttr);
            // Today sets start and end to the same formatted date and unchecks the other two
            // shortcuts by hand so that only one stays checked.
            tvToday.setOnClickListener(new OnClickListenerWrapper() {
                @Override
                protected void onSingleClick(View v) {
                    String date = DateUtils.getStringYYMMDDDate(System.currentTimeMillis());
                    tvToday.setChecked(true);
                    tvWeek.setChecked(false);
                    tvMonth.setChecked(false);
                    mAttr.SelectVals.get(0).id = date;
                    mAttr.SelectVals.get(1).id = date;
                    tvStartTime.setText(mAttr.SelectVals.get(0).id);
                    tvEndTime.setText(mAttr.SelectVals.get(1).id);
                }
            });
            // Week sets the start from DateUtils.getRecentWeekYYMMDDDate and the end to today, the
            // same pair setSeclecStates later tests for the week box.
            tvWeek.setOnClickListener(new OnClickListenerWrapper() {
                @Override
                protected void onSingleClick(View v) {
                    tvToday.setChecked(false);
                    tvWeek.setChecked(true);
                    tvMonth.setChecked(false);
                    String startDate = DateUtils.getRecentWeekYYMMDDDate(System.currentTimeMillis());
                    String endDate = DateUtils.getStringYYMMDDDate(System.currentTimeMillis());
                    mAttr.SelectVals.get(0).id = startDate;
                    mAttr.SelectVals.get(1).id = endDate;
                    tvStartTime.setText(mAttr.SelectVals.get(0).id);
                    tvEndTime.setText(mAttr.SelectVals.get(1).id);
                }
            });
            // Month works like week, taking its start from DateUtils.getRecentMonthYYMMDDDate.
            tvMonth.setOnClickListener(new OnClickListenerWrapper() {
                @Override
                protected void onSingleClick(View v) {
                    tvToday.setChecked(false);
                    tvWeek.setChecked(false);
                    tvMonth.setChecked(true);
                    String startDate = DateUtils.getRecentMonthYYMMDDDate(System.currentTimeMillis());
                    String endDate = DateUtils.getStringYYMMDDDate(System.currentTimeMillis());
                    mAttr.SelectVals.get(0).id = startDate;
                    mAttr.SelectVals.get(1).id = endDate;
                    tvStartTime.setText(mAttr.SelectVals.get(0).id);
                    tvEndTime.setText(mAttr.SelectVals.get(1).id);
                }
            });

            // Opens a date picker limited to the span from 2000-1-1 to now and starting on today.
            tvStartTime.setOnClickListener(new OnClickListenerWrapper() {
                @Override
                protected void onSingleClick(View v) {
                    Calendar calendarEnd = Calendar.getInstance();
                    calendarEnd.setTime(new Date());
                    Calendar calendarStart = Calendar.getInstance();
                    // If parsing fails the exception is only printed, and calendarStart keeps the
                    // current time, which shrinks the range to now.
                    try {
                        String str = "2000-1-1";
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date dateEnd = sdf.parse(str);
                        calendarStart.setTime(dateEnd);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    TimePickerView view = new TimePickerView(new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {

                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调

                            long tempDate = date.getTime();
                            long currentTime = System.currentTimeMillis();

                            // A date after now is rejected with a toast and nothing is stored.
                            if (tempDate>currentTime){
                                Toasty.error(App.getAppContext(),"开始日期不能大于今天",Toast.LENGTH_LONG,true).show();
                                return;
                            }else if (!"0".equals(mAttr.SelectVals.get(1).id) && DateUtils.isBigYYMMDDDate(DateUtils.getStringYYMMDDDate(date.getTime()),mAttr.SelectVals.get(1).id)){
                                Toasty.error(App.getAppContext(),"开始日期不能大于结束日期",Toast.LENGTH_LONG,true).show();
                                return;
                            }

                            // Stores the date as the same formatted string the shortcuts use, so
                            // setSeclecStates can match it; for example, a start equal to today
                            // with an end of today checks the today box.
                            mAttr.SelectVals.get(0).id = DateUtils.getStringYYMMDDDate(date.getTime());
                            tvStartTime.setText(mAttr.SelectVals.get(0).id);
                            setSeclecStates(tvToday, tvWeek, tvMonth, mAttr);
                        }
                    })
                            .setType(new boolean[]{true, true, true, false, false, false})
                            .setRangDate(calendarStart, calendarEnd)
                            .setDate(calendarEnd)
                    );
                    view.show();
                }
            });

            // Mirror of the start picker for index 1, with the arguments of the order check
            // swapped so the stored start is compared against the new end.
            tvEndTime.setOnClickListener(new OnClickListenerWrapper() {
                @Override
                protected void onSingleClick(View v) {
                    Calendar calendarEnd = Calendar.getInstance();
                    calendarEnd.setTime(new Date());
                    Calendar calendarStart = Calendar.getInstance();
                    try {
                        String str = "2000-1-1";
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date dateEnd = sdf.parse(str);
                        calendarStart.setTime(dateEnd);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    TimePickerView view = new TimePickerView(new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {

                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            long tempDate = date.getTime();
                            long currentTime = System.currentTimeMillis();

                            if (tempDate>currentTime){

                                Toasty.error(App.getAppContext(),"结束日期不能大于今天",Toast.LENGTH_LONG,true).show();
                                return;
                            }else if (!"0".equals(mAttr.SelectVals.get(0).id) && DateUtils.isBigYYMMDDDate(mAttr.SelectVals.get(0).id,DateUtils.getStringYYMMDDDate(date.getTime()))){
                                Toasty.error(App.getAppContext(),"开始日期不能大于结束日期",Toast.LENGTH_LONG,true).show();
                                return;
                            }
                            mAttr.SelectVals.get(1).id = DateUtils.getStringYYMMDDDate(date.getTime());
                            tvEndTime.setText(mAttr.SelectVals.get(1).id);
                            setSeclecStates(tvToday, tvWeek, tvMonth, mAttr);
                        }
                    })
                            .setType(new boolean[]{true, true, true, false, false, false})
                            .setRangDate(calendarStart, calendarEnd)
                            .setDate(calendarEnd));
                    view.show();
                }
            });
        }else if (mAttr.key.equals("region_id")){
            layoutItem.setVisibility(View.VISIBLE);
            itemFrameGv.setVisibility(View.GONE);
            llDate.setVisibility(View.GONE);
            llRegion.setVisibility(View.VISIBLE);
            final TextView tvProvince = holder.getView(R.id.tv_province);
            final TextView tvCity = holder.getView(R.id.tv_city);
            final TextView tvRegion = holder.getView(R.id.tv_region);
            // Clears the three labels only when no region is stored; when a region is set, the
            // labels keep whatever text they already have.
            if("0".equals(mAttr.SelectVals.get(0).id)){
                tvProvince.setText("");
                tvCity.setText("");
                tvRegion.setText("");
            }

            llRegion.setOnClickListener(new OnClickListenerWrapper() {
                @Override
                protected void onSingleClick(View v) {
                    // Records which row is being edited, because the picker's listener is created
                    // once and reads these fields, not the row it was built for.
                    pickProvinceTv = tvProvince;
                    pickCityTv = tvCity;
                    pickRegionTv = tvRegion;
                    pickAttr = mAttr;
                    // The lists are loaded and the picker built only when either is missing; later
                    // clicks reuse the cached picker with its wheel positions.
                    if (options1Items == null ||options1Items.size()==0 || pvOptions==null){
                        if (waitDialog !=null && waitDialog.isShowing()){
                            waitDialog.dismiss();
                        }
                        waitDialog = new CustomWaitDialog(context,R.style.CustomHttpWaitDialog,"加载中");
                        waitDialog.setCanceledOnTouchOutside(false);
                        if (!waitDialog.isShowing()){
                            waitDialog.show();
                        }
                        // The file is read and parsed on the click's thread, between showing and
                        // dismissing the wait dialog.
                        String JsonData = new GetJsonDataUtil().getJson(context, "province.json");//获取assets目录下的json文件数据
                        options1Items = new Gson().fromJson(JsonData, new TypeToken<List<AddressJsonModel>>(){}.getType());
                        // Flattens the nested model into the three parallel lists the three-level
                        // picker needs; for a province with cities A and B, options2Items gets [A,
                        // B] and options3Items gets [[A's regions], [B's regions]].
                        for (int i = 0; i < options1Items.size(); i++) {

                            ArrayList<String> CityList = new ArrayList<>();

                            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();

                            for (int c = 0; c < options1Items.get(i).city.size(); c++) {
                                String CityName = options1Items.get(i).city.get(c).name;
                                CityList.add(CityName);

                                ArrayList<String> City_AreaList = new ArrayList<>();

                                // A city with a null or empty region list gets one empty entry so
                                // the third wheel still has an item to select.
                                if (options1Items.get(i).city.get(c).region == null || options1Items.get(i).city.get(c).region.size() == 0) {
                                    City_AreaList.add("");
                                } else {
                                    for (AddressJsonModel.CityBean.Region regions : options1Items.get(i).city.get(c).region) {

                                        City_AreaList.add( regions.name);
                                    }
                                }
                                Province_AreaList.add(City_AreaList);
                            }
                            options2Items.add(CityList);
                            options3Items.add(Province_AreaList);
                        }
                        if (waitDialog !=null && waitDialog.isShowing()){
                            waitDialog.dismiss();
                            waitDialog = null;
                        }
                        //条件选择器
                        pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // The three indexes select into the parallel lists built above, so
                                // their order must match province.json.
                                pickProvinceTv.setText(options1Items.get(options1).getPickerViewText());
                                pickCityTv.setText(options2Items.get(options1).get(options2));
                                pickRegionTv.setText(options3Items.get(options1).get(options2).get(options3));
                                List<AddressJsonModel.CityBean.Region> regionList = options1Items.get(options1).city.get(options2).region;
                                // Stores "0" when the chosen city has no regions (the empty
                                // placeholder was picked); otherwise it stores the id of the
                                // region at the third index.
                                pickAttr.SelectVals.get(0).id = (regionList == null || regionList.size() == 0) ? "0" : regionList.get(options3).id;

                            }
                        })
                                .setTitleText("选择居住区域")
                                .setDividerColor(Color.BLACK)
                                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                                .setContentTextSize(20)
                                .setOutSideCancelable(false)
                                .build();
                        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
                    }
                    pvOptions.show();
                }
            });

        }else {
            // Grid editor for every other key; the row is hidden entirely when the item has no
            // value list.
            layoutItem.setVisibility(View.VISIBLE);
            itemFrameGv.setVisibility(View.VISIBLE);
            llDate.setVisibility(View.GONE);
            llRegion.setVisibility(View.GONE);
            if (mAttr.list != null) {
                convertView.setVisibility(View.VISIBLE);
                // An open item shows all values; a closed one shows at most the first three, for
                // example three of five, or both of two.
                if (mAttr.isoPen()) {
                    itemFrameSelectTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_up_prodcatelist, 0);
                    fillLv2CateViews(mAttr,(mAttr.list), itemFrameGv);
                } else {
                    itemFrameSelectTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_down_prodcatelist, 0);
                    if (mAttr.list.size() > 3) {
                        fillLv2CateViews(mAttr, (mAttr.list).subList(0, 3), itemFrameGv);
                    } else {
                        fillLv2CateViews(mAttr, (mAttr.list).subList(0, (mAttr.list).size()), itemFrameGv);
                    }
                }
                // The header carries the grid, and the grid carries the position (set at the end
                // of this method), which is how the shared onClickListener finds the item to
                // toggle.
                layoutItem.setTag(itemFrameGv);
                layoutItem.setOnClickListener(onClickListener);
            } else {
                convertView.setVisibility(View.GONE);
            }
        }

        // Set on every row, including date and region rows, whose headers have no toggle listener.
        itemFrameGv.setTag(position);
        return convertView;
    }

    /**
     * Derives the three checkbox states from the stored range rather than from which button was
     * pressed; each box is checked only when the end is today and the start equals that shortcut's
     * start, so a range matching no shortcut clears all three.
     */
    final void setSeclecStates(CheckBox tvToday,CheckBox tvWeek,CheckBox tvMonth,ScreenItem mAttr){
        String today = DateUtils.getStringYYMMDDDate(System.currentTimeMillis());
        String recentWeek = DateUtils.getRecentWeekYYMMDDDate(System.currentTimeMillis());
        String recentMonth = DateUtils.getRecentMonthYYMMDDDate(System.currentTimeMillis());
        if (today.equals(mAttr.SelectVals.get(0).id)&&today.equals(mAttr.SelectVals.get(1).id)){
            tvToday.setChecked(true);
        }else {
            tvToday.setChecked(false);
        }
        if (recentWeek.equals(mAttr.SelectVals.get(0).id)&&today.equals(mAttr.SelectVals.get(1).id)){
            tvWeek.setChecked(true);
        }else {
            tvWeek.setChecked(false);
        }
        if (recentMonth.equals(mAttr.SelectVals.get(0).id)&&today.equals(mAttr.SelectVals.get(1).id)){
            tvMonth.setChecked(true);
        }else {
            tvMonth.setChecked(false);
        }
    }


    /**
     * One listener shared by every grid header: it follows the header's tag to the grid and the
     * grid's tag to the position, then flips that item's open state and rebinds.
     */
    OnClickListenerWrapper onClickListener = new OnClickListenerWrapper() {
        @Override
        protected void onSingleClick(View v) {
            if (v.getId() == R.id.item_select_lay && v.getTag() != null) {
                AutoMeasureHeightGridView childLv3GV = (AutoMeasureHeightGridView) v.getTag();
                int pos = (Integer) childLv3GV.getTag();
                ScreenItem itemdata = data.get(pos);
                itemdata.setIsoPen(!itemdata.isoPen());
                notifyDataSetChanged();
            }
        }
    };



    /**
     * Builds a new child adapter on every bind, passing the item's current selection so the chosen
     * values show as chosen.
     */
    private void fillLv2CateViews(final ScreenItem mAttr,List<Vals> list, AutoMeasureHeightGridView childLvGV) {
        // A null selection is replaced with an empty list so the child adapter always gets a list
        // to work with.
        if (mAttr.SelectVals == null) {
            mAttr.SelectVals = new ArrayList<Vals>();
        }

        final ZPTRightSideslipLayChildAdapter mChildAdapter = new ZPTRightSideslipLayChildAdapter(context,list,mAttr.SelectVals,mAttr.select_type);
        childLvGV.setAdapter(mChildAdapter);
        // Four keys use one column; every other key uses three.
        if ("line_shop_id".equals(mAttr.key)  || "source".equals(mAttr.key) ||
                "source_id".equals(mAttr.key) || "marketing_id".equals(mAttr.key)){
            childLvGV.setNumColumns(1);
        }else {
            childLvGV.setNumColumns(3);
        }
        // On a normal selection the item's summary text and selection are replaced, the list is
        // rebound, and the names go to selechDataCallBack, which must already be set through
        // setAttrCallBack.
        mChildAdapter.setSlidLayFrameChildCallBack(new ZPTRightSideslipLayChildAdapter.SlidLayFrameChildCallBack() {
            @Override
            public void CallBackSelectData(List<Vals> seachData) {
                mAttr.showStr = setupSelectStr(seachData);
                mAttr.SelectVals = seachData;
                notifyDataSetChanged();
                selechDataCallBack.setupAttr(setupSelectDataStr(seachData),mAttr.name);
            }
        });
        // The show-pop path updates the item the same way but does not rebind; it hands the raw
        // selection to mSelechMoreCallBack.
        mChildAdapter.setShowPopCallBack(new ZPTRightSideslipLayChildAdapter.ShowPopCallBack() {
            @Override
            public void setupShowPopCallBack(List<Vals> seachData) {
                mAttr.SelectVals = seachData;
                mAttr.showStr = setupSelectStr(seachData);
                mSelechMoreCallBack.setupMore(seachData);
            }
        });

    }

    /**
     * Joins the selected names with commas and no trailing comma, for example [A, B, C] gives
     * "A,B,C"; a null list, an empty list, or names that join to an empty string all give "全部".
     */
    private String   setupSelectStr(List<Vals> data) {
        String sndStr = "全部" ;
        StringBuilder builder = new StringBuilder();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                // With one element the single name is appended; this gives the same result as the
                // last-element branch.
                if (data.size() == 1) {
                    builder.append(data.get(i).name);
                } else {
                    if (i == data.size() - 1) {
                        builder.append(data.get(i).name);
                    } else {
                        builder.append(data.get(i).name + ",");
                    }
                }
            }
            sndStr = new String(builder);
            if (AbStrUtil.isEmpty(sndStr)) {
                sndStr = "全部";
            }
        }
        return sndStr;
    }

    /**
     * Returns only the names, in selection order; a null input gives null rather than an empty
     * list.
     */
    private List<String>   setupSelectDataStr(List<Vals> data) {
        List<String>  mSelectData = new ArrayList<>();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                mSelectData.add(data.get(i).name);
            }
        }else mSelectData = null;
        return mSelectData;
    }


    /**
     * Receives each grid selection as a list of names together with the item's name; it is called
     * without a null check.
     */
    public SelechDataCallBack selechDataCallBack;

    public void setAttrCallBack(SelechDataCallBack m) {
        this.selechDataCallBack = m;
    }

    /**
     * Listener for grid selections, called after the adapter has already updated the item and
     * rebound.
     */
    public interface SelechDataCallBack {
        void setupAttr(List<String>  mAttr,String keyName);
    }

    public void setMoreCallBack(SelechMoreCallBack m) {
        this.mSelechMoreCallBack= m;
    }

    /**
     * Listener for the child adapter's show-pop path, called with the selection list the item now
     * holds.
     */
    public interface SelechMoreCallBack {
        void setupMore(List<Vals>  mAttr);
    }
}
