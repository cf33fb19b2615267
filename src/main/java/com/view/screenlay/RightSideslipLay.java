/*
 * Side filter panel whose ListView shows ScreenItem filters through RightSideslipLayAdapter. The
 * constructor inflates the layout and wires the OK, reset and background taps to one debounced
 * listener. When asked, it loads a deep copy of the filter list held in AppContext and inserts
 * date and region entries. OK and background taps only call the CloseMenuCallBack. Reset clears
 * every item in place and refreshes the adapter, and getItems returns the same list the adapter
 * was given.
 */
package com.view.screenlay;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.AppContext;
import com.cydador.judanbao.R;
import com.utils.AbStrUtil;
import com.view.screenlay.adapter.RightSideslipLayAdapter;
import com.view.screenlay.model.ScreenItem;
import com.view.screenlay.model.Vals;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 右侧筛选组合控件
 */
public class RightSideslipLay extends RelativeLayout {

	private Context mCtx;
	private ListView selectList;
	private RightSideslipLayAdapter slidLayFrameAdapter;
	private RelativeLayout mRelateLay;
	private Button okBrand, resetBrand;
	private CloseMenuCallBack menuCallBack;
	private List<ScreenItem> items = new ArrayList<>();
	/**
	 * setCloseMenuCallBack must be called before an OK or background tap, since menuCallBack is
	 * used without a null check.
	 */
	private OnClickListenerWrapper mOnClickListener = new OnClickListenerWrapper() {
		@Override
		protected void onSingleClick(View v) {
			switch (v.getId()) {
				case R.id.select_frame_lay: //筛选控制布局
				case R.id.fram_ok_but: //确定按钮
					menuCallBack.setupCloseMean();
					break;
				case R.id.fram_reset_but: //重置按钮

					// Reset relies on the date item holding two Vals and the region item one, as
					// setUpList builds them; every other item drops its selection, shows 全部 and
					// unchecks each entry in list.
					for (int i = 0; i < items.size(); i++) {
						ScreenItem mC = items.get(i);
						if (mC.key.equals("date")) {
							mC.SelectVals.get(0).id = "0";
							mC.SelectVals.get(1).id = "0";
						} else if (mC.key.equals("region_id")) {
							mC.SelectVals.get(0).id = "0";
							mC.showStr = "";
						} else {
							mC.SelectVals = null;
							mC.showStr = "全部";
							for (int j = 0; j < mC.list.size(); j++) {
								mC.list.get(j).isChick = false;
							}
						}
					}
					slidLayFrameAdapter.replaceAll(items);
					break;
				default:
					break;
			}
		}
	};//点击事件

	public RightSideslipLay(Context context, boolean isCacH) {
		super(context);
		this.mCtx = context;
		inflateView(isCacH);
	}

	private void inflateView(boolean isCacH) {
		inflate(getContext(), R.layout.screen_right_sideslip_layout, this);
		//处理4.4全屏状态下状态栏的问题
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
			findViewById(R.id.select_frame_lay).setPadding(0, UiUtils.getStatusBarHeight(getContext().getApplicationContext()), 0, 0);
		}
		//初始化UI
		selectList = (ListView) findViewById(R.id.selsectFrameLV);
		resetBrand = (Button) findViewById(R.id.fram_reset_but);
		mRelateLay = (RelativeLayout) findViewById(R.id.select_frame_lay);
		okBrand = (Button) findViewById(R.id.fram_ok_but);
		resetBrand.setOnClickListener(mOnClickListener);
		okBrand.setOnClickListener(mOnClickListener);
		mRelateLay.setOnClickListener(mOnClickListener);
		setUpList(isCacH);
	}

	private void setUpList(boolean isCacH) {
		//设置弹出下拉列表
		try {
			//直接获取Application中储蓄的对象
			if (isCacH) items = AbStrUtil.deepCopy(AppContext.getInstance().getCommonInfo());
			// Extra entries are added only when there are six or more items; date goes in at index
			// 1, then region at index 3, which counts the inserted date, so [a,b,c,d,e,f] becomes
			// [a,date,b,region,c,d,e,f].
			if (items != null && items.size()>5){
				/*--在筛选动态添加对象数据--*/
				ScreenItem ScreenItem = new ScreenItem();
				ScreenItem.key = "date";
				ScreenItem.name = "";
				ScreenItem.parent_type = 1;
				ScreenItem.select_type = 2;
				ScreenItem.parent_name = "客户加入时间";
				List<Vals> SelectVals = new ArrayList<>();
				Vals mValues = new Vals();
				Vals mValues2 = new Vals();
				mValues.id = "0";
				mValues.name = "";
				SelectVals.add(mValues);
				mValues2.id = "0";
				mValues2.name = "";
				SelectVals.add(mValues2);
				ScreenItem.SelectVals = SelectVals;
				items.add(1, ScreenItem);
				/*居住区域*/
				ScreenItem ScreenItem1 = new ScreenItem();
				ScreenItem1.key = "region_id";
				ScreenItem1.name = "居住区域";
				ScreenItem1.parent_type = 2;
				ScreenItem1.select_type = 1;
				ScreenItem1.parent_name = "客户基本信息";
				ScreenItem1.showStr = "";
				List<Vals> SelectVals1 = new ArrayList<>();
				Vals mValues1 = new Vals();
				mValues1.id = "0";
				mValues1.name = "";
				SelectVals1.add(mValues1);
				ScreenItem1.SelectVals = SelectVals1;
				items.add(3, ScreenItem1);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		if (slidLayFrameAdapter == null) {
			slidLayFrameAdapter = new RightSideslipLayAdapter(mCtx, items);
			selectList.setAdapter(slidLayFrameAdapter); //为ListView绑定适配器
		} else {
			slidLayFrameAdapter.replaceAll(items);
		}
		slidLayFrameAdapter.setAttrCallBack(new RightSideslipLayAdapter.SelechDataCallBack() {
			@Override
			public void setupAttr(List<String> id, String key) {

			}
		});
	}

	/**
	 * Caps the list at eight real entries plus one 查看更多 > entry; 12 inputs give 8 entries and 4
	 * markers, and subList keeps the first 9, while exactly 8 come back in a new list with no
	 * marker and null or empty input gives null.
	 */
	private List<Vals> getValsDatas(List<Vals> mBrandData) {
		List<Vals> mVals = new ArrayList<>();
		if (mBrandData != null && mBrandData.size() > 0) {
			for (int i = 0; i < mBrandData.size(); i++) {
				if (mVals.size() >= 8) {
					Vals more = new Vals();
					more.name = "查看更多 >";
					mVals.add(more);
				} else {
					mVals.add(mBrandData.get(i));
				}
			}
			if (mVals.size() >= 9) {
				mVals = mVals.subList(0, 9);
			}
			return mVals;
		}
		return null;
	}

	public void setCloseMenuCallBack(CloseMenuCallBack callBack) { //设置提交数据的接口回调
		this.menuCallBack = callBack;
	}

	public interface CloseMenuCallBack {
		void setupCloseMean();
	}

	/**
	 * Prepends the given items and refreshes the adapter with the whole list; the adapter exists
	 * from the constructor on.
	 */
	public void addItems(List<ScreenItem> item) {
		items.addAll(0, item);
		slidLayFrameAdapter.replaceAll(items);
	}

	public List<ScreenItem> getItems() {
		return items;
	}

	/**
	 * Replaces the list reference without refreshing the adapter; the next reset or addItems works
	 * on the new list.
	 */
	public void setItems(List<ScreenItem> items) {
		this.items = items;
	}
}
