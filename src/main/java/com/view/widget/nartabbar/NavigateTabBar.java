/*
 * Fills the base bar with four tabs in a fixed order: home, shop, message and mine. Index 0 is
 * home, and the third tab's title matches the one the base bar shows unread counts on. Fragment
 * classes are given only as names, so a rename fails at runtime when that tab is first selected,
 * not at compile time.
 */
package com.view.widget.nartabbar;

import android.content.Context;
import android.util.AttributeSet;

import com.cydador.judanbao.R;

/**
 * 经销商端主页底部标签栏：首页、店铺、消息、我的
 */
public class NavigateTabBar extends BaseNavigateTabBar<NavigateTabBar.ViewHolder> {

    /**
     * Adds nothing; it only gives this bar its own holder type for the generic base.
     */
    public static class ViewHolder extends BaseNavigateTabBar.TabHolder {
    }

    public NavigateTabBar(Context context) {
        this(context, null);
    }

    public NavigateTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTab("com.ui.main.fragment.HomeFragment", R.mipmap.tab_home_normal, R.mipmap.tab_home_selected, "首页");
        addTab("com.ui.main.fragment.ShopFragment", R.mipmap.tab_shop_normal, R.mipmap.tab_shop_selected, "店铺");
        addTab("com.ui.main.fragment.MessageFragment", R.mipmap.tab_message_normal, R.mipmap.tab_message_selected, "消息");
        addTab("com.ui.main.fragment.MineFragment", R.mipmap.tab_mine_normal, R.mipmap.tab_mine_selected, "我的");
    }

    @Override
    protected ViewHolder newHolder() {
        return new ViewHolder();
    }
}
