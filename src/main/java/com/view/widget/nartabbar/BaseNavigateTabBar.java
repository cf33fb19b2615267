/*
 * Builds a horizontal bar of equal-width tabs, each tied to a Fragment class that is created by
 * name on first selection. Subclasses call addTab in order, which fixes each tab's index, and
 * supply their holder type through newHolder. A click or setCurrentSelectedTab goes through
 * dispatchSelected, either to the listener or straight to showFragment. showFragment hides every
 * other tab's fragment in one transaction and records mCurrentIndex, which updateTabState uses to
 * restyle icons and titles. Fragments are found first in mFragments, then by the tag built from
 * the bar's class name and the tab title.
 */
package com.view.widget.nartabbar;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydador.judanbao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部标签栏：每个标签对应一个 Fragment，点击标签时回调 OnTabSelectedListener，
 * 由页面调用 showFragment 显示该标签的 Fragment（已创建的只隐藏/显示，不重建）。
 * 没有设置监听时点击直接切换。
 * <p>
 * Fragment 放在页面布局里 id 为 navigate_tab_container 的容器中。
 */
public abstract class BaseNavigateTabBar<H extends BaseNavigateTabBar.TabHolder> extends LinearLayout
        implements View.OnClickListener {

    /**
     * The bar's simple class name is appended to this key, so two different bar classes saving
     * into the same Bundle use different keys.
     */
    private static final String KEY_CURRENT_TAB = "navigate_tab_bar_current_";

    /**
     * 显示未读数的标签
     */
    private static final String TAG_MESSAGE = "消息";

    /**
     * 一个标签：标题（tag）、位置、对应的 Fragment 和视图
     */
    public static class TabHolder {
        /**
         * The tab title. It also forms part of the fragment tag, so titles must differ within one
         * bar.
         */
        public String tag;
        /**
         * Position in add order, from 0; it is the key into mFragments and the value stored in
         * mCurrentIndex.
         */
        public int tabIndex;
        /**
         * Fully qualified class name, passed to Fragment.instantiate.
         */
        public String fragmentClass;
        public int normalIcon;
        public int selectedIcon;
        public ImageView tabIcon;
        public TextView tabTitle;
        public TextView tabBadge;
    }

    public interface OnTabSelectedListener<H> {
        void onTabSelected(H holder);
    }

    private final List<H> mHolders = new ArrayList<>();
    // 本实例创建的 Fragment，提交的事务还没执行时 findFragmentByTag 找不到它们
    private final SparseArray<Fragment> mFragments = new SparseArray<>();
    private OnTabSelectedListener<H> mTabSelectListener;
    /**
     * -1 until the first showFragment; setTabSelectListener uses this to decide whether a default
     * tab must still be chosen.
     */
    private int mCurrentIndex = -1;
    private int mTextColor;
    private int mSelectedTextColor;

    public BaseNavigateTabBar(Context context) {
        this(context, null);
    }

    public BaseNavigateTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mTextColor = ContextCompat.getColor(context, R.color.navigate_tab_text_normal);
        mSelectedTextColor = ContextCompat.getColor(context, R.color.navigate_tab_text_selected);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * 子类创建自己的 ViewHolder
     */
    protected abstract H newHolder();

    /**
     * 添加一个标签
     *
     * @param fragmentClass Fragment 的完整类名，第一次选中时创建
     * @param title         标题，也是 ViewHolder.tag
     */
    protected void addTab(String fragmentClass, int normalIcon, int selectedIcon, String title) {
        // Each tab is a vertical item holding an icon frame, with the badge overlaid, above the
        // title. The holder itself is stored as the item's tag for onClick.
        Context context = getContext();
        H holder = newHolder();
        holder.tag = title;
        // Reading the size before adding makes indices 0, 1, 2, … in call order, matching the
        // item's position among the bar's children.
        holder.tabIndex = mHolders.size();
        holder.fragmentClass = fragmentClass;
        holder.normalIcon = normalIcon;
        holder.selectedIcon = selectedIcon;

        LinearLayout item = new LinearLayout(context);
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER);
        item.setPadding(0, dp(4), 0, dp(4));

        FrameLayout iconFrame = new FrameLayout(context);
        holder.tabIcon = new ImageView(context);
        holder.tabIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        holder.tabIcon.setImageResource(normalIcon);
        FrameLayout.LayoutParams iconLp = new FrameLayout.LayoutParams(dp(24), dp(24));
        iconLp.setMargins(dp(10), dp(2), dp(10), 0);
        iconFrame.addView(holder.tabIcon, iconLp);

        // 未读数角标，在图标右上角
        holder.tabBadge = new TextView(context);
        holder.tabBadge.setTextColor(Color.WHITE);
        holder.tabBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        holder.tabBadge.setGravity(Gravity.CENTER);
        holder.tabBadge.setMinWidth(dp(16));
        holder.tabBadge.setPadding(dp(4), 0, dp(4), 0);
        GradientDrawable badgeBg = new GradientDrawable();
        badgeBg.setColor(ContextCompat.getColor(context, R.color.navigate_tab_badge));
        badgeBg.setCornerRadius(dp(8));
        holder.tabBadge.setBackground(badgeBg);
        // Starts hidden; setUnreadMsgShow is the only code here that shows it.
        holder.tabBadge.setVisibility(GONE);
        iconFrame.addView(holder.tabBadge, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.END));
        item.addView(iconFrame, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        holder.tabTitle = new TextView(context);
        holder.tabTitle.setText(title);
        holder.tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        holder.tabTitle.setTextColor(mTextColor);
        LayoutParams titleLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLp.topMargin = dp(2);
        item.addView(holder.tabTitle, titleLp);

        item.setTag(holder);
        item.setOnClickListener(this);
        // A width of 0 with weight 1 splits the bar's width equally among all tabs.
        addView(item, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mHolders.add(holder);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View v) {
        Object tag = v.getTag();
        // Views without a TabHolder tag are ignored. The cast to H holds because every tagged item
        // is created in addTab from newHolder.
        if (tag instanceof TabHolder) {
            dispatchSelected((H) tag);
        }
    }

    /**
     * 设置标签选中的回调；还没有选中的标签时立即选中一个（重建后是上次显示的那个，否则第一个）
     */
    public void setTabSelectListener(OnTabSelectedListener<H> listener) {
        this.mTabSelectListener = listener;
        // A listener replaced after a tab is already selected causes no extra selection.
        if (mCurrentIndex < 0) {
            selectDefaultTab();
        }
    }

    /**
     * 选中第 index 个标签，和点击一样回调监听
     */
    public void setCurrentSelectedTab(int index) {
        // Out-of-range indices are ignored silently.
        if (index >= 0 && index < mHolders.size()) {
            dispatchSelected(mHolders.get(index));
        }
    }

    /**
     * When a listener is set, nothing is shown until the listener itself calls showFragment, so a
     * listener that does not call it leaves both the fragment and the tab styling unchanged.
     */
    private void dispatchSelected(H holder) {
        if (mTabSelectListener != null) {
            mTabSelectListener.onTabSelected(holder);
        } else {
            showFragment(holder);
        }
    }

    /**
     * 显示该标签的 Fragment，隐藏其他标签的，并把该标签显示为选中
     */
    public void showFragment(H holder) {
        // Without a FragmentActivity in the context chain, nothing changes: no transaction is
        // made, and neither mCurrentIndex nor the styling is updated.
        if (holder == null) return;
        FragmentManager fm = getFragmentManager();
        if (fm == null) return;
        FragmentTransaction ft = fm.beginTransaction();
        // Only fragments that are currently visible are hidden, so repeated selections add no
        // redundant hide operations.
        for (H h : mHolders) {
            if (h == holder) continue;
            Fragment other = findFragment(fm, h);
            if (other != null && !other.isHidden()) {
                ft.hide(other);
            }
        }
        Fragment fragment = findFragment(fm, holder);
        if (fragment == null) {
            // The fragment is created lazily, on the tab's first selection, and cached in
            // mFragments. Because the transaction runs later, findFragmentByTag would not yet see
            // it, and a quick second selection would otherwise add a duplicate.
            fragment = Fragment.instantiate(getContext(), holder.fragmentClass);
            ft.add(R.id.navigate_tab_container, fragment, fragmentTag(holder));
            mFragments.put(holder.tabIndex, fragment);
        } else if (fragment.isHidden()) {
            ft.show(fragment);
        }
        // Unlike commit, this does not throw after the activity's state has been saved; the change
        // may then be lost on recreation.
        ft.commitAllowingStateLoss();
        // The selection and styling change immediately, even though the transaction itself runs
        // later.
        mCurrentIndex = holder.tabIndex;
        updateTabState();
    }

    /**
     * 把当前标签的位置存到页面的状态里。页面重建时 FragmentManager 会恢复各标签的 Fragment
     * 及其隐藏状态，标签栏据此找回当时显示的标签。
     */
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putInt(KEY_CURRENT_TAB + getClass().getSimpleName(), mCurrentIndex);
        }
    }

    /**
     * 在“消息”标签上显示未读数，0 或负数时隐藏，超过 99 显示 99+
     */
    public void setUnreadMsgShow(long unread) {
        // Examples: 5 shows "5", 150 shows "99+", and 0 or a negative value hides the badge. Bars
        // with no tab carrying the message title are left unchanged.
        for (H h : mHolders) {
            if (TAG_MESSAGE.equals(h.tag)) {
                if (unread > 0) {
                    h.tabBadge.setText(unread > 99 ? "99+" : String.valueOf(unread));
                    h.tabBadge.setVisibility(VISIBLE);
                } else {
                    h.tabBadge.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Tabs are scanned in index order for a fragment the FragmentManager already holds unhidden,
     * as after activity recreation; the first match wins. With no match, or no FragmentManager,
     * tab 0 is chosen.
     */
    private void selectDefaultTab() {
        if (mHolders.isEmpty()) return;
        int index = 0;
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            for (H h : mHolders) {
                Fragment f = fm.findFragmentByTag(fragmentTag(h));
                if (f != null && !f.isHidden()) {
                    index = h.tabIndex;
                    break;
                }
            }
        }
        dispatchSelected(mHolders.get(index));
    }

    private void updateTabState() {
        for (H h : mHolders) {
            boolean selected = h.tabIndex == mCurrentIndex;
            h.tabIcon.setImageResource(selected ? h.selectedIcon : h.normalIcon);
            h.tabTitle.setTextColor(selected ? mSelectedTextColor : mTextColor);
        }
    }

    /**
     * The local cache comes first, because fragments added by a pending transaction are not yet
     * findable by tag; restored fragments are only findable by tag.
     */
    private Fragment findFragment(FragmentManager fm, H holder) {
        Fragment f = mFragments.get(holder.tabIndex);
        if (f == null) {
            f = fm.findFragmentByTag(fragmentTag(holder));
        }
        return f;
    }

    private String fragmentTag(H holder) {
        // For example, a NavigateTabBar tab titled "Home" would be tagged "NavigateTabBar:Home";
        // renaming a title or the bar class means fragments restored under the old tag are no
        // longer found.
        return getClass().getSimpleName() + ":" + holder.tag;
    }

    private FragmentManager getFragmentManager() {
        Context context = getContext();
        // Walks the chain of wrapped base contexts until it reaches a FragmentActivity, returning
        // null if the chain ends first.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return ((FragmentActivity) context).getSupportFragmentManager();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private int dp(float value) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which
        // truncates to 28.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
