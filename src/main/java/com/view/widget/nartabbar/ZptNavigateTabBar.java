/*
 * Fills the base bar with three tabs: home, message and mine, at indices 0, 1 and 2. The message
 * tab's title matches the badge title, so unread counts appear on index 1. Fragment classes are
 * named as strings and resolved by reflection when a tab is first selected.
 */
package com.view.widget.nartabbar;

import android.content.Context;
import android.util.AttributeSet;

import com.cydador.judanbao.R;

/**
 * 店主端（智铺通）主页底部标签栏：首页、消息、我的
 */
public class ZptNavigateTabBar extends BaseNavigateTabBar<ZptNavigateTabBar.ViewHolder> {

    /**
     * An empty subtype that serves only as this bar's generic holder type.
     */
    public static class ViewHolder extends BaseNavigateTabBar.TabHolder {
    }

    public ZptNavigateTabBar(Context context) {
        this(context, null);
    }

    public ZptNavigateTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTab("com.ui.main.fragment.ZPTHomeFragment", R.mipmap.tab_home_normal, R.mipmap.tab_home_selected, "首页");
        addTab("com.ui.main.fragment.ZPTMessageFragment", R.mipmap.tab_message_normal, R.mipmap.tab_message_selected, "消息");
        addTab("com.ui.main.fragment.ZPTMineFragment", R.mipmap.tab_mine_normal, R.mipmap.tab_mine_selected, "我的");
    }

    @Override
    protected ViewHolder newHolder() {
        return new ViewHolder();
    }
}
