/*
 * Fills a grid of menu cells, each with an icon and a title, from a list of HomeMenuItem. A click
 * on a cell opens a screen chosen by the item's string id: either a native activity, or H5Activity
 * given a page address in the "url_path" extra. Ids that start with different hundreds digits
 * often share a target, so 101, 201, 301 and 401 all open the customer order screen. Data comes
 * from the constructor or from setData, and setData redraws the whole grid.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.util.BindingUtils;
import com.cydador.judanbao.R;
import com.model.login.HomeMenuItem;
import com.ui.activities.MineActivitiesActivity;
import com.ui.bill.ZPTBillActivity;
import com.ui.boss.CloudBossStatisticsActivity;
import com.ui.customer.MineCustomerListActivity;
import com.ui.customer.ZPTMineCustomerListActivity;
import com.ui.customer.pool.CustomerPoolActivity;
import com.ui.main.H5Activity;
import com.ui.maker.ZPTMakerHomeActivity;
import com.ui.order.CustomerOrderManagerActivity;
import com.ui.order.OrderActivity;
import com.ui.order.ZPTOrderActivity;
import com.ui.report.ZPTReportsActivity;
import com.ui.reserve.ReserveActivity;
import com.ui.share.InvitationActivity;
import com.ui.union.ZPTUnionActivity;
import com.view.screenlay.OnClickListenerWrapper;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.PictureHolder> {
    /**
     * Null until data is supplied; getItemCount then reports 0, so nothing is bound.
     */
    private List<HomeMenuItem> items;
    private LayoutInflater inflater;
    private Context mContext;

    /**
     * Builds an adapter with no data yet; HomeMenuAdapter uses this one and calls setData later.
     */
    public MenuAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the given list reference as the data.
     */
    public MenuAdapter(Context mContext, List<HomeMenuItem> items) {
        this.mContext = mContext;
        this.items = items;
        inflater = LayoutInflater.from(mContext);
    }


    /**
     * Swaps in the new list reference without copying it, then notifyDataSetChanged rebinds every
     * visible cell.
     */
    public void setData(List<HomeMenuItem> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public PictureHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with the parent for layout params but does not attach, since RecyclerView adds
        // the view itself.
        PictureHolder holder = new PictureHolder(inflater.inflate(R.layout.item_menu, viewGroup, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(PictureHolder holder, final int position) {
        // Declared final so the anonymous click listener captures the item bound at this moment. A
        // recycled cell gets a new listener on each bind, replacing the old one.
        final HomeMenuItem menuItem = items.get(position);
        BindingUtils.loadImg(holder.ivImg, menuItem.icon);
        holder.tvTitle.setText(menuItem.title);


        holder.rlMenu.setOnClickListener(new OnClickListenerWrapper() {
            @Override
            protected void onSingleClick(View view) {
                // Ids that match no case do nothing on click.
                switch (menuItem.id) {
                    // For this group, only the last two digits decide the page; the leading digit
                    // varies.
                    case "101":
                    case "201":
                    case "301":
                    case "401":
                        //顾客订单
                        mContext.startActivity(new Intent(mContext, CustomerOrderManagerActivity.class));
                        break;
                    case "102":
                    case "202":
                    case "302":
                    case "402":
                        //我的活动
                        mContext.startActivity(new Intent(mContext, MineActivitiesActivity.class));
                        break;
                    // 103 and 203 open one customer list, while 303 and 403 open a different one.
                    case "103":
                    case "203":
                        //我的顾客
                        mContext.startActivity(new Intent(mContext, MineCustomerListActivity.class));
                        break;
                    case "303":
                    case "403":
                        //我的顾客
                        mContext.startActivity(new Intent(mContext, ZPTMineCustomerListActivity.class));
                        break;
                    // 104 and 304 are separate cases that open the same reservation screen.
                    case "104":
                        //我的预约
                        mContext.startActivity(new Intent(mContext, ReserveActivity.class));
                        break;

                    case "304":
                        //我的预约
                        mContext.startActivity(new Intent(mContext, ReserveActivity.class));
                        break;
                    // 105 opens the order screen and 305 a different order screen.
                    case "105":
                        //我的订单
                        mContext.startActivity(new Intent(mContext, OrderActivity.class));
                        break;

                    case "305":
                        //在平台订单
                        mContext.startActivity(new Intent(mContext, ZPTOrderActivity.class));
                        break;
                    // H5 pages are reached by putting the page address in the "url_path" extra for
                    // H5Activity.
                    case "106":
                        //我的业绩
                        mContext.startActivity(new Intent(mContext, H5Activity.class)
                                .putExtra("url_path", "https://h5.menu-host.example/H5/DataStatistics/dataStatistics.html"));
                        break;
                    // 107 and 204 share the statistics screen.
                    case "107":
                    case "204":
                        //云大班 (统计)
                        mContext.startActivity(new Intent(mContext, CloudBossStatisticsActivity.class));
                        break;
                    // 306 and 404 open the order-taking workbench.
                    case "306":
                    case "404":
                        //接单工作台
                        mContext.startActivity(new Intent(mContext, ZPTMakerHomeActivity.class));
                        break;
                    // 311 and 411 share the bill screen.
                    case "311":
                    case "411":
                        //账单管理
                        mContext.startActivity(new Intent(mContext, ZPTBillActivity.class));
                        break;
                    case "312":
                        //工会管理
                        mContext.startActivity(new Intent(mContext, ZPTUnionActivity.class));
                        break;
                    case "313":
                        //买单报告
                        mContext.startActivity(new Intent(mContext, ZPTReportsActivity.class));
                        break;
                    // Ids 321 to 328 each load an analysis page through H5Activity. 323 and 325
                    // pass the same address, so both open the same page.
                    case "321":
                        //门店签约统计
                        mContext.startActivity(new Intent(mContext, H5Activity.class)
                                .putExtra("url_path", "https://h5.menu-host.example/H5/DataAnalysis/shopSignStatistics.html"));
                        break;
                    case "322":
                        //客户转化统计
                        mContext.startActivity(new Intent(mContext, H5Activity.class)
                                .putExtra("url_path", "https://h5.menu-host.example/H5/DataAnalysis/customerConversionStatistics.html"));

                        break;
                    case "323":
                        //导购数据统计
                        mContext.startActivity(new Intent(mContext, H5Activity.class)
                                .putExtra("url_path", "https://h5.menu-host.example/H5/DataAnalysis/guideDataStatistics.html"));

                        break;
                    case "324":
                        //线上店铺数据统计
                        mContext.startActivity(new Intent(mContext, H5Activity.class)
                                .putExtra("url_path", "https://h5.menu-host.example/H5/DataAnalysis/lineshopDataStatistics.html"));
                        break;
                    case "325":
                        //导购数据统计
                        mContext.startActivity(new Intent(mContext, H5Activity.class)
                                .putExtra("url_path", "https://h5.menu-host.example/H5/DataAnalysis/guideDataStatistics.html"));
                        break;
                    case "326":
                        //商品统计
                        mContext.startActivity(new Intent(mContext, H5Activity.class)
                                .putExtra("url_path", "https://h5.menu-host.example/H5/DataAnalysis/goodsStatistics.html"));
                        break;
                    case "327":
                        //案例数据统计
                        mContext.startActivity(new Intent(mContext, H5Activity.class)
                                .putExtra("url_path", "https://h5.menu-host.example/H5/DataAnalysis/realcaseDataStatistics.html"));
                        break;
                    case "328":
                        //优惠券数据统计
                        mContext.startActivity(new Intent(mContext, H5Activity.class)
                                .putExtra("url_path", "https://h5.menu-host.example/H5/DataAnalysis/couponStatistics.html"));
                        break;
                    // 109 and 209 open the invitation screen.
                    case "109":
                    case "209":
                        //我的邀约
                        mContext.startActivity(new Intent(mContext, InvitationActivity.class));
                        break;
                    // 110 opens the customer pool screen.
                    case "110":
                        //顾客公海
                        mContext.startActivity(new Intent(mContext, CustomerPoolActivity.class));
                        break;
                }
            }
        });

    }

    /**
     * Null-safe, so the grid is simply empty before any data arrives.
     */
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Looks up the cell's layout, icon and title once per inflated view, so binds reuse those
     * lookups.
     */
    public class PictureHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlMenu;
        ImageView ivImg;
        TextView tvTitle;

        public PictureHolder(View itemView) {
            super(itemView);
            rlMenu = (RelativeLayout) itemView.findViewById(R.id.rl_menu);
            ivImg = (ImageView) itemView.findViewById(R.id.iv_icon);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
