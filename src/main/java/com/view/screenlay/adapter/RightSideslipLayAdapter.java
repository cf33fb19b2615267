/*
 * Drives a filter side panel list in which each ScreenItem row is shown in one of three forms,
 * chosen by its key: a date range ("date"), a three-level province, city and area picker
 * ("region_id"), or a grid of options drawn by RightSideslipLayChildAdapter. Row choices are
 * written back into the item's SelectVals and showStr, so each rebind redraws from the item alone.
 * Grid choices are passed on through two callbacks that the host must set before the user picks
 * anything. The area data is parsed from the province.json asset on the first region click, and
 * that data and its picker are kept for the adapter's lifetime.
 */
package com.view.screenlay.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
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

public class RightSideslipLayAdapter extends SimpleBaseAdapter<ScreenItem> {

	/**
	 * Receives the chosen names after a grid selection; it is called without a null check, so
	 * setAttrCallBack must run first.
	 */
	public SelechDataCallBack selechDataCallBack;

	/**
	 * Receives the raw Vals from the child adapter's pop callback; it is called without a null
	 * check, so setMoreCallBack must run first.
	 */
	public SelechMoreCallBack mSelechMoreCallBack;


	/**
	 * Built on the first region click and reused by every later region click, so its select
	 * listener keeps writing to the text views and item captured when it was built.
	 */
	private OptionsPickerView pvOptions;

	/**
	 * Three parallel lists: options2Items.get(i) holds the city names of province i, and
	 * options3Items.get(i).get(c) holds the area names of city c, so that a picker index triple
	 * addresses all three at once.
	 */
	private ArrayList<AddressJsonModel> options1Items = new ArrayList<>();
	private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
	private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

	public RightSideslipLayAdapter(Context context, List<ScreenItem> data) {
		super(context, data);
	}

	@Override
	public int getItemResource() {
		return R.layout.item_right_sideslip_toplay;
	}

	@Override
	public View getItemView(final int position, View convertView, final ViewHolder holder) {

		TextView itemFrameTitleTv = (TextView) holder.getView(R.id.item_frameTv);

		TextView itemFrameSelectTv = (TextView) holder.getView(R.id.item_selectTv);

		LinearLayout layoutItem = (LinearLayout) holder.getView(R.id.item_select_lay);

		AutoMeasureHeightGridView itemFrameGv = (AutoMeasureHeightGridView) holder.getView(R.id.item_selectGv);

		LinearLayout llRegion = (LinearLayout) holder.getView(R.id.ll_region);

		ImageView iv_intentEmpty = (ImageView) holder.getView(R.id.iv_intentEmpty);

		TextView tv_tagTxt = (TextView) holder.getView(R.id.tv_tagTxt);

		LinearLayout llDate = (LinearLayout) holder.getView(R.id.ll_date);


		// Final so the listeners made below can reach it; they are set again on every bind, so a
		// recycled view always acts on its current item.
		final ScreenItem mAttr = getData().get(position);

		itemFrameTitleTv.setText(mAttr.name);

		itemFrameSelectTv.setText(mAttr.showStr);

		// The group header shows on the first row, and on any row whose parent_name differs from
		// the row before it.
		if (position == 0) {
			tv_tagTxt.setVisibility(View.VISIBLE);
			tv_tagTxt.setText(mAttr.parent_name);
		} else if (position == getData().size()) {
			if (mAttr.parent_name.equals(getData().get(position - 1).parent_name)) {
				tv_tagTxt.setVisibility(View.GONE);
			} else {
				tv_tagTxt.setVisibility(View.VISIBLE);
				tv_tagTxt.setText(mAttr.parent_name);
			}
		} else {
			if (mAttr.parent_name.equals(getData().get(position - 1).parent_name)) {
				tv_tagTxt.setVisibility(View.GONE);
			} else {
				tv_tagTxt.setVisibility(View.VISIBLE);
				tv_tagTxt.setText(mAttr.parent_name);
			}
		}


		// The divider image shows only when the next row starts a new parent_name group; the last
		// row never shows it.
		if (position + 1 < getData().size()) {
			if (mAttr.parent_name.equals(getData().get(position + 1).parent_name)) {
				iv_intentEmpty.setVisibility(View.GONE);
			} else {
				iv_intentEmpty.setVisibility(View.VISIBLE);
			}
		} else {
			iv_intentEmpty.setVisibility(View.GONE);
		}


		// Reset because a recycled view may have been hidden by the null-list case further down.
		convertView.setVisibility(View.VISIBLE);
		if (mAttr.key.equals("date")) {
			layoutItem.setVisibility(View.GONE);
			itemFrameGv.setVisibility(View.GONE);
			llDate.setVisibility(View.VISIBLE);
			llRegion.setVisibility(View.GONE);

			TextView tvStartTime = (TextView) holder.getView(R.id.tv_startTime);
			TextView tvEndTime = (TextView) holder.getView(R.id.tv_endTime);
			TextView tvToday = (TextView) holder.getView(R.id.tv_today);
			TextView tvWeek = (TextView) holder.getView(R.id.tv_week);
			TextView tvMonth = (TextView) holder.getView(R.id.tv_month);

			// A date item needs at least two SelectVals: index 0 holds the start and index 1 the
			// end. An id of "0" means unset and is shown blank.
			tvStartTime.setText("0".equals(mAttr.SelectVals.get(0).id) ? "" : mAttr.SelectVals.get(0).id);
			tvEndTime.setText("0".equals(mAttr.SelectVals.get(1).id) ? "" : mAttr.SelectVals.get(1).id);

			tvToday.setOnClickListener(new OnClickListenerWrapper() {
				@Override
				protected void onSingleClick(View v) {
					String date = DateUtils.getStringYYMMDDDate(System.currentTimeMillis());
					mAttr.SelectVals.get(0).id = date;
					mAttr.SelectVals.get(1).id = date;
					tvStartTime.setText(mAttr.SelectVals.get(0).id);
					tvEndTime.setText(mAttr.SelectVals.get(1).id);
				}
			});

			tvWeek.setOnClickListener(new OnClickListenerWrapper() {
				@Override
				protected void onSingleClick(View v) {
					String startDate = DateUtils.getRecentWeekYYMMDDDate(System.currentTimeMillis());
					String endDate = DateUtils.getStringYYMMDDDate(System.currentTimeMillis());
					mAttr.SelectVals.get(0).id = startDate;
					mAttr.SelectVals.get(1).id = endDate;
					tvStartTime.setText(mAttr.SelectVals.get(0).id);
					tvEndTime.setText(mAttr.SelectVals.get(1).id);
				}
			});

			tvMonth.setOnClickListener(new OnClickListenerWrapper() {
				@Override
				protected void onSingleClick(View v) {
					String startDate = DateUtils.getRecentMonthYYMMDDDate(System.currentTimeMillis());
					String endDate = DateUtils.getStringYYMMDDDate(System.currentTimeMillis());
					mAttr.SelectVals.get(0).id = startDate;
					mAttr.SelectVals.get(1).id = endDate;
					tvStartTime.setText(mAttr.SelectVals.get(0).id);
					tvEndTime.setText(mAttr.SelectVals.get(1).id);
				}
			});

			tvStartTime.setOnClickListener(new OnClickListenerWrapper() {
				@Override
				protected void onSingleClick(View v) {
					Calendar calendarEnd = Calendar.getInstance();
					calendarEnd.setTime(new Date());

					Calendar calendarStart = Calendar.getInstance();
					try {
						// The picker's lower bound is 2000-01-01. If parsing fails, calendarStart
						// stays at the current time.
						String startDateStr = "2000-1-1";
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
						Date dateEnd = sdf.parse(startDateStr);
						calendarStart.setTime(dateEnd);
					} catch (Exception e) {
						e.printStackTrace();
					}

					// Shows only year, month and day (the first three setType flags), limited to
					// the range 2000-01-01 up to now and opened at now.
					TimePickerView view = new TimePickerView(new TimePickerView.Builder(context, (date, v1) -> { //选中事件回调

						long tempDate = date.getTime();
						long currentTime = System.currentTimeMillis();
						if (tempDate > currentTime) {
							Toasty.error(App.getAppContext(), "开始日期不能大于今天", Toast.LENGTH_LONG, true).show();
							return;
						}

						// When an end date is set (not "0"), isBigYYMMDDDate is asked with the
						// picked start first and the stored end second. If it returns true, the
						// stored start is left unchanged.
						if (!"0".equals(mAttr.SelectVals.get(1).id) && DateUtils.isBigYYMMDDDate(DateUtils.getStringYYMMDDDate(date.getTime()), mAttr.SelectVals.get(1).id)) {
							Toasty.error(App.getAppContext(), "开始日期不能大于结束日期", Toast.LENGTH_LONG, true).show();
							return;
						}

						mAttr.SelectVals.get(0).id = DateUtils.getStringYYMMDDDate(date.getTime());
						tvStartTime.setText(mAttr.SelectVals.get(0).id);
					}).setType(new boolean[]{true, true, true, false, false, false}).setRangDate(calendarStart, calendarEnd).setDate(calendarEnd));
					view.show();
				}
			});

			tvEndTime.setOnClickListener(new OnClickListenerWrapper() {
				@Override
				protected void onSingleClick(View v) {
					Calendar calendarEnd = Calendar.getInstance();
					calendarEnd.setTime(new Date());

					Calendar calendarStart = Calendar.getInstance();
					try {
						String startDateStr = "2000-1-1";
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
						Date dateEnd = sdf.parse(startDateStr);
						calendarStart.setTime(dateEnd);
					} catch (Exception e) {
						e.printStackTrace();
					}

					TimePickerView view = new TimePickerView(new TimePickerView.Builder(context, (date, v1) -> { //选中事件回调

						long tempDate = date.getTime();
						long currentTime = System.currentTimeMillis();
						if (tempDate > currentTime) {
							Toasty.error(App.getAppContext(), "结束日期不能大于今天", Toast.LENGTH_LONG, true).show();
							return;
						}

						// Mirrors the start picker: the stored start goes first and the picked end
						// second, and the end is kept only if the check is false.
						if (!"0".equals(mAttr.SelectVals.get(0).id) && DateUtils.isBigYYMMDDDate(mAttr.SelectVals.get(0).id, DateUtils.getStringYYMMDDDate(date.getTime()))) {
							Toasty.error(App.getAppContext(), "开始日期不能大于结束日期", Toast.LENGTH_LONG, true).show();
							return;
						}

						mAttr.SelectVals.get(1).id = DateUtils.getStringYYMMDDDate(date.getTime());
						tvEndTime.setText(mAttr.SelectVals.get(1).id);
					}).setType(new boolean[]{true, true, true, false, false, false}).setRangDate(calendarStart, calendarEnd).setDate(calendarEnd));
					view.show();
				}
			});
		} else if (mAttr.key.equals("region_id")) {
			layoutItem.setVisibility(View.VISIBLE);
			itemFrameGv.setVisibility(View.GONE);
			llDate.setVisibility(View.GONE);
			llRegion.setVisibility(View.VISIBLE);

			TextView tvProvince = (TextView) holder.getView(R.id.tv_province);
			TextView tvCity = (TextView) holder.getView(R.id.tv_city);
			TextView tvRegion = (TextView) holder.getView(R.id.tv_region);

			// A region item with no selection gets one Vals with id "0", so later code can always
			// read index 0.
			if (mAttr.SelectVals == null) {
				List<Vals> list = new ArrayList<>();
				Vals vals1 = new Vals();
				vals1.id = "0";
				vals1.name = "";
				list.add(vals1);
				mAttr.SelectVals = list;
			} else if ("0".equals(mAttr.SelectVals.get(0).id)) {
				tvProvince.setText("");
				tvCity.setText("");
				tvRegion.setText("");
			}

			llRegion.setOnClickListener(new OnClickListenerWrapper() {
				@Override
				protected void onSingleClick(View v) {
					// The asset is parsed only when there is no data yet or the picker has not
					// been built; after that, clicks just show the existing picker.
					if (options1Items == null || options1Items.size() == 0 || pvOptions == null) {
						if (waitDialog != null && waitDialog.isShowing()) {
							waitDialog.dismiss();
						}
						waitDialog = new CustomWaitDialog(context, R.style.CustomHttpWaitDialog, "加载中");
						waitDialog.setCanceledOnTouchOutside(false);
						if (!waitDialog.isShowing()) {
							waitDialog.show();
						}
						//解析数据
						String JsonData = new GetJsonDataUtil().getJson(context, "province.json");//获取assets目录下的json文件数据
						// Replaces options1Items with the parsed list. The nested lists below are
						// built from it.
						options1Items = new Gson().fromJson(JsonData, new TypeToken<List<AddressJsonModel>>() {
						}.getType());

						// Example: a province with two cities, where the second city has no areas,
						// adds [cityA, cityB] to options2Items and [[areas of A], [""]] to
						// options3Items.
						for (int i = 0; i < options1Items.size(); i++) {//遍历省份
							ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
							ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

							for (int c = 0; c < options1Items.get(i).city.size(); c++) {//遍历该省份的所有城市
								CityList.add(options1Items.get(i).city.get(c).name);//添加城市
								ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

								//如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
								if (options1Items.get(i).city.get(c).region == null || options1Items.get(i).city.get(c).region.size() == 0) {
									// The single empty entry keeps the third level the same length
									// as the second, so an index into a city with no areas stays
									// in range.
									City_AreaList.add("");
								} else {

									for (AddressJsonModel.CityBean.Region regions : options1Items.get(i).city.get(c).region) {
										City_AreaList.add(regions.name);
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
						// Dismissed and cleared before the picker is built. The parse runs on this
						// same thread inside the click handler.
						if (waitDialog != null && waitDialog.isShowing()) {
							waitDialog.dismiss();
							waitDialog = null;
						}

						//条件选择器
						pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
							@Override
							public void onOptionsSelect(int options1, int options2, int options3, View v) {
								tvProvince.setText(options1Items.get(options1).getPickerViewText());
								tvCity.setText(options2Items.get(options1).get(options2));
								tvRegion.setText(options3Items.get(options1).get(options2).get(options3));

								// Only the area id is stored. If a city has no areas, region is
								// null or empty, and the id is stored as "0" (unset).
								List<AddressJsonModel.CityBean.Region> regionList = options1Items.get(options1).city.get(options2).region;
								mAttr.SelectVals.get(0).id = (regionList == null || regionList.isEmpty()) ? "0" : regionList.get(options3).id;
							}
						})
								.setTitleText("选择居住区域")
								.setDividerColor(Color.BLACK)
								.setTextColorCenter(Color.BLACK) //设置选中项文字颜色
								.setContentTextSize(20)
								.setOutSideCancelable(false)
								.build();

						// The three lists must stay index-aligned. options2Items and options3Items
						// are only ever appended to, once per parsed province.
						pvOptions.setPicker(options1Items, options2Items, options3Items);
					}
					pvOptions.show();
				}
			});
		} else {
			layoutItem.setVisibility(View.VISIBLE);
			itemFrameGv.setVisibility(View.VISIBLE);
			llDate.setVisibility(View.GONE);
			llRegion.setVisibility(View.GONE);

			// An item with a null list hides its whole row.
			if (mAttr.list != null) {
				convertView.setVisibility(View.VISIBLE);
				if (mAttr.isoPen()) {
					itemFrameSelectTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_up_prodcatelist, 0);
					fillLv2CateViews(mAttr, mAttr.list, itemFrameGv);
				} else {
					itemFrameSelectTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_down_prodcatelist, 0);
					// When collapsed, only the first three options are shown. For example, five
					// options show three, and two options show both.
					if (mAttr.list.size() > 3) {
						fillLv2CateViews(mAttr, mAttr.list.subList(0, 3), itemFrameGv);
					} else {
						fillLv2CateViews(mAttr, mAttr.list.subList(0, mAttr.list.size()), itemFrameGv);
					}
				}

				// The header keeps its grid in the tag, and the grid keeps its position (set
				// below), so the shared click listener can find which item to toggle.
				layoutItem.setTag(itemFrameGv);
				layoutItem.setOnClickListener(onClickListener);
			} else {
				convertView.setVisibility(View.GONE);
			}
		}

		// Set in every branch, so the shared header listener can always turn the grid back into a
		// row position.
		itemFrameGv.setTag(position);

		return convertView;
	}

	public CustomWaitDialog waitDialog = null;
	OnClickListenerWrapper onClickListener = new OnClickListenerWrapper() {
		@Override
		protected void onSingleClick(View v) {
			int id = v.getId();
			// Only header clicks are handled. The row position comes from the grid stored in the
			// header's tag. Flipping isoPen and refreshing redraws that row expanded or collapsed.
			if (id == R.id.item_select_lay) {
				AutoMeasureHeightGridView childLv3GV = (AutoMeasureHeightGridView) v.getTag();
				int pos = (int) childLv3GV.getTag();
				ScreenItem itemdata = data.get(pos);
				itemdata.setIsoPen(!itemdata.isoPen());
				notifyDataSetChanged();
			}
		}
	};

	/**
	 * 填充分类列表数据
	 *
	 * @param mAttr
	 * @param list
	 * @param childLvGV
	 */
	private void fillLv2CateViews(final ScreenItem mAttr, List<Vals> list, final AutoMeasureHeightGridView childLvGV) {

		// The child adapter is given SelectVals directly, so it must not be null.
		if (mAttr.SelectVals == null) {
			mAttr.SelectVals = new ArrayList<>();
		}

		// A new child adapter is made on each bind, so what the grid shows comes from list and
		// mAttr.SelectVals every time.
		final RightSideslipLayChildAdapter mChildAdapter = new RightSideslipLayChildAdapter(context, list,
				mAttr.SelectVals, mAttr.select_type);

		childLvGV.setAdapter(mChildAdapter);

		// Marketing and source options get a single column; every other key uses three.
		if ("marketing_id".equals(mAttr.key) || "source_id".equals(mAttr.key)) {
			childLvGV.setNumColumns(1);
		} else {
			childLvGV.setNumColumns(3);
		}

		mChildAdapter.setSlidLayFrameChildCallBack(new RightSideslipLayChildAdapter.SlidLayFrameChildCallBack() {

			@Override
			public void CallBackSelectData(List<Vals> seachData) {
				// The item is updated before the refresh so the header text shows the new choice.
				// The host callback then gets the chosen names, with the item's name passed as the
				// key argument.
				mAttr.showStr = setupSelectStr(seachData);
				mAttr.SelectVals = seachData;
				notifyDataSetChanged();
				selechDataCallBack.setupAttr(setupSelectDataStr(seachData), mAttr.name);
			}
		});

		mChildAdapter.setShowPopCallBack(new RightSideslipLayChildAdapter.ShowPopCallBack() {
			@Override
			public void setupShowPopCallBack(List<Vals> seachData) {
				// Unlike the selection callback, this one does not refresh the list. It updates
				// the item and hands the raw Vals to the host.
				mAttr.SelectVals = seachData;
				mAttr.showStr = setupSelectStr(seachData);
				mSelechMoreCallBack.setupMore(seachData);
			}
		});
	}

	/**
	 * Joins the chosen names with commas: [A, B, C] gives "A,B,C" and [A] gives "A". A null list,
	 * or a joined text that AbStrUtil.isEmpty judges empty, gives "全部" instead.
	 */
	private String setupSelectStr(List<Vals> data) {
		StringBuilder builder = new StringBuilder();

		String s;

		if (data != null) {
			for (int i = 0; i < data.size(); i++) {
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

			s = new String(builder);
			if (AbStrUtil.isEmpty(s)) {
				s = "全部";
			}
		} else {
			s = "全部";
		}


		return s;
	}

	/**
	 * Lists the chosen names in their input order. An empty input gives an empty list, but a null
	 * input gives null.
	 */
	private List<String> setupSelectDataStr(List<Vals> data) {
		List<String> mSelectData = new ArrayList<>();
		if (data != null) {
			for (int i = 0; i < data.size(); i++) {
				mSelectData.add(data.get(i).name);
			}
		} else {
			mSelectData = null;
		}


		return mSelectData;
	}


	public void setAttrCallBack(SelechDataCallBack cB) {
		this.selechDataCallBack = cB;
	}


	public void setMoreCallBack(SelechMoreCallBack cB) {
		this.mSelechMoreCallBack = cB;
	}


	/**
	 * Implemented by the host to learn which names were chosen in a grid row.
	 */
	public interface SelechDataCallBack {

		void setupAttr(List<String> selectData, String key);

	}

	/**
	 * Implemented by the host to receive the raw Vals from a child adapter's pop callback.
	 */
	public interface SelechMoreCallBack {

		void setupMore(List<Vals> selectData);
	}

}
