/*
 * Side filter panel with the same OK, reset and background handling as RightSideslipLay, plus an
 * extra path for the saler_id filter. Items arrive through addItems, which prepends them and runs
 * setUpBrandList. That pass gives each saler_id entry a sort letter and sort token from its
 * pinyin, keeps the full list in ValsData and cuts the visible list to eight entries plus a more
 * entry. The adapter's more callback opens a PopupWindow holding a ZPTRightSideslipChildLay over
 * ValsData. Its meanCallBack writes the chosen entries back into the saler_id item, refreshes the
 * adapter and closes the popup.
 */
package com.view.screenlay;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.cydador.judanbao.R;
import com.model.contact.SortToken;
import com.utils.CharacterParser;
import com.utils.PinyinComparator;
import com.view.screenlay.adapter.ZPTRightSideslipLayAdapter;
import com.view.screenlay.model.ScreenItem;
import com.view.screenlay.model.Vals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 右侧筛选组合控件
 */
public class ZPTRightSideslipLay extends RelativeLayout{

	private Context mCtx;
	private ListView selectList;
	private ZPTRightSideslipLayAdapter slidLayFrameAdapter;
	private RelativeLayout mRelateLay;
	private Button okBrand,resetBrand;
	private CloseMenuCallBack menuCallBack;
	private List<ScreenItem> items = new ArrayList<>();
	/*存放数据*/
	private CharacterParser characterParser;
	private PinyinComparator pinyinComparator;
	private List<Vals> mAllContactsList;
	private PopupWindow mMenuPop;
	/**
	 * Full saler_id entry list from the last setUpBrandList pass, handed to the popup, while
	 * item.list holds only the shortened list.
	 */
	private List<Vals> ValsData;
	/**
	 * Child layout of the latest popup, built by initPopuptWindow and given meanCallBack right
	 * after each more tap.
	 */
	public ZPTRightSideslipChildLay mDownMenu;

	private ZPTRightSideslipChildLay.onMeanCallBack meanCallBack = new ZPTRightSideslipChildLay.onMeanCallBack() {
		@Override
		public void isDisMess(boolean isDis,List<Vals> mBrandData,String mSelectMark) {
			if (mBrandData != null){
				if (items.size() > 0) {
					for (ScreenItem mC : items) {
						if (mC.key.equals("saler_id")) {
							mC.list = getValsDatas(mBrandData);
							mC.showStr = mSelectMark;
							if (mC.SelectVals == null) mC.SelectVals = new ArrayList<>();
							mC.SelectVals.clear();
							for (Vals val : mBrandData) {
								if (val.isChick) mC.SelectVals.add(val);
							}
						}
					}
				}
				slidLayFrameAdapter.replaceAll(items);
			}
			dismissMenuPop();
		}
	};

	private OnClickListenerWrapper mOnClickListener = new OnClickListenerWrapper() {
		@Override
		protected void onSingleClick(View v) {
			switch (v.getId()) {
				case R.id.select_frame_lay: //筛选控制布局
				case R.id.fram_ok_but: //确定按钮
					menuCallBack.setupCloseMean();
					break;
				case R.id.fram_reset_but: //重置按钮

					// Reset assumes "date" items hold two Vals and "region_id" items one; other
					// items with a null list have no values to clear.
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
							for (int j = 0; mC.list != null && j < mC.list.size(); j++) {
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

	/**
	 * items is still empty here, so the adapter starts with no rows until addItems is called.
	 */
	public ZPTRightSideslipLay(Context context) {
		super(context);
		this.mCtx = context;
		inflateView();
	}

	private void inflateView() {
		inflate(getContext(), R.layout.screen_zpt_right_sideslip_layout, this);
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
		setUpList();
	}

	/**
	 * 处理绑定和数据
	 */
	private void setUpList() {
		if (slidLayFrameAdapter == null) {
			slidLayFrameAdapter = new ZPTRightSideslipLayAdapter(mCtx, setUpBrandList(items));
			selectList.setAdapter(slidLayFrameAdapter); //为ListView绑定适配器
		} else {
			slidLayFrameAdapter.replaceAll(items);
		}
		//设置处理数据
		slidLayFrameAdapter.setAttrCallBack(new ZPTRightSideslipLayAdapter.SelechDataCallBack() {
			@Override
			public void setupAttr(List<String> attrStr,String attrKey) {
			}
		});
		//实现监听查看更多操作
		slidLayFrameAdapter.setMoreCallBack(new ZPTRightSideslipLayAdapter.SelechMoreCallBack() {
			@Override
			public void setupMore(List<Vals> vals) {
				// A more tap while the popup is open closes it instead, and the callback is then
				// set again on the existing child.
				getPopupWindow(vals);
				mDownMenu.setOnMeanCallBack(meanCallBack);
			}
		});
	}

	/**
	 * <p>描述</>:设置品牌数据
	 */
	private List<ScreenItem> setUpBrandList(List<ScreenItem> mAttrList) {
		if (mAttrList != null && mAttrList.size() > 0) {
			for(ScreenItem item : mAttrList){
				if ("saler_id".equals(item.key)) {
					// ValsData takes the list before it is shortened at the end of this block, so
					// the popup can offer every entry.
					ValsData = item.list;
					characterParser = CharacterParser.getInstance();
					mAllContactsList = new ArrayList<>();
					pinyinComparator = new PinyinComparator();
					Collections.sort(mAllContactsList, pinyinComparator);
					for (Vals mC : item.list) {
						mC.sortLetters = getSortLetter(mC.name);
						// Below Android 5.0 the name is split around Chinese runs; from 5.0 on,
						// parseSortKeyLollipop turns each piece into pinyin.
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
							mC.sortToken = parseSortKey(mC.name);
						} else {
							mC.sortToken = parseSortKeyLollipop(mC.name);
						}
					}
					item.list = getValsDatas(item.list);
				}
			}
		}
		return mAttrList;
	}

	/**
	 * <p>描述</>:弹出对策下来列表
	 */
	protected void initPopuptWindow(List<Vals> selected) {
		// A new child is built on each open from the full ValsData and the entries passed in.
		mDownMenu = new ZPTRightSideslipChildLay(getContext(), ValsData, selected);
		if (mMenuPop == null){
			mMenuPop = new PopupWindow(mDownMenu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
		mMenuPop.setBackgroundDrawable(new BitmapDrawable());
		mMenuPop.setAnimationStyle(R.style.popupWindowAnimRight);
		mMenuPop.setFocusable(true);
		// The popup fills the parent and shows at the top, 100 px to the right and lowered by the
		// status bar height.
		mMenuPop.showAtLocation(ZPTRightSideslipLay.this, Gravity.TOP, 100, UiUtils.getStatusBarHeight(mCtx));
		// Any dismissal goes through dismissMenuPop, so mMenuPop is cleared and the next more tap
		// builds a new popup.
		mMenuPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				dismissMenuPop();
			}
		});
	}

	/**
	 * 处理关闭弹出问题
	 */
	private void dismissMenuPop(){
		if (mMenuPop != null){
			mMenuPop.dismiss();
			mMenuPop = null;
		}
	}

	/**
	 * Toggles the popup: an open one is closed, otherwise one opens for the given entries.
	 */
	private void getPopupWindow(List<Vals> selected) {
		if (mMenuPop != null) {
			dismissMenuPop();
		} else {
			initPopuptWindow(selected);
		}
	}

	/**
	 * Up to eight entries, then one 查看更多 > entry if more remain; 10 inputs give 8 plus one marker,
	 * and null or empty input gives null.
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

	public List<ScreenItem> getItems() {
		return items;
	}

	/**
	 * Prepends the items and reruns setUpBrandList over the whole list; the adapter must already
	 * exist, as it does after construction.
	 */
	public void addItems(List<ScreenItem> item) {
		items.addAll(0, item);
		slidLayFrameAdapter.replaceAll(setUpBrandList(items));
	}

	//==============================================================================================获取拼音

	private String getSortLetter(String zh) {
		// A null name, or one whose pinyin does not start with a letter A to Z, sorts under #.
		String sortString = "#";
		if (zh != null) {
			//汉字转换成拼音
			String pinyin = characterParser.getSelling(zh);
			// An empty pinyin string keeps the "#" fallback, as substring(0, 1) needs at least one character.
			String sortSti = pinyin.length() > 0 ? pinyin.substring(0, 1).toUpperCase(Locale.CHINESE) : "#";
			// 正则表达式，判断首字母是否是英文字母
			if (sortSti.matches("[A-Z]")) {
				sortString = sortSti.toUpperCase(Locale.CHINESE);
			}
		}
		return sortString;
	}

	/**
	 * Matches a run of one or more CJK ideographs from U+4E00 to U+9FA5.
	 */
	String chReg = "[\\u4E00-\\u9FA5]+";

	public SortToken parseSortKey(String sortKey) {
		SortToken token = new SortToken();
		if (sortKey != null && sortKey.length() > 0) {
			// Spaces are dropped before splitting on Chinese runs, so ab中cd yields ab and cd,
			// adding ac to simpleSpell and abcd to wholeSpell.
			String[] enStrs = sortKey.replace(" ", "").split(chReg);
			for (String enStr : enStrs) {
				if (enStr.length() > 0) {
					token.simpleSpell += enStr.charAt(0);
					token.wholeSpell += enStr;
				}
			}
		}
		return token;
	}

	public SortToken parseSortKeyLollipop(String sortKey) {
		SortToken token = new SortToken();
		if (sortKey != null && sortKey.length() > 0) {
			boolean isChinese = sortKey.matches(chReg);
			// A name made only of Chinese characters splits into single characters; any other name
			// splits before each capital and at whitespace, so JohnSmith gives John and Smith, and
			// empty pieces are skipped.
			String[] enStrs = sortKey.split(isChinese ? "" : "(?=[A-Z])|\\s");
			for (String enStr : enStrs) {
				if (enStr.length() > 0) {
					token.simpleSpell += getSortLetter(String.valueOf(enStr.charAt(0)));
					token.wholeSpell += characterParser.getSelling(enStr);
				}
			}
		}
		return token;
	}
}
