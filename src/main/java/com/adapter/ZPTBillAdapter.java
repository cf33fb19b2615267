/*
 * Shows a bill list in a RecyclerView where statistics headers, transaction rows and an optional
 * load-more footer share one list of plain Objects. refreshData replaces the contents and appends
 * the footer when asked. It also records, for each position, the nearest header at or above it,
 * which getStatistics later returns. getItemViewType picks a type from the runtime class of each
 * entry, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. Tapping a
 * transaction row opens the detail screen with that record.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.annotation.aspect.SingleClick;
import com.cydador.judanbao.R;
import com.model.TransactionRecord;
import com.ui.bill.ZPTBillDetailActivity;
import com.utils.AbStrUtil;
import com.utils.DateUtils;
import com.view.pickerview.view.WheelTime;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZPTBillAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; they must
     * stay distinct from each other and from the 0 and -1 that getItemViewType returns for other
     * entries.
     */
    public static int BILL_STATISTICS_TYPE = 1;
    public static int BILL_ITEM_TYPE = 2;
    public static int ADD_MORE_TYPE = 3;

    /**
     * Used to launch the detail screen; the constructor casts the given Context, so it must be an
     * Activity or construction throws ClassCastException.
     */
    Activity mActivity;
    /**
     * Holds headers, transaction rows and at most one AddMoreItem at the end, in display order.
     */
    private List<Object> mDataList;
    /**
     * Maps a list position to the header that governs it; filled by refreshData.
     */
    private Map<Integer, TransactionRecord.TransactionRecordStatistics> mDataMap;

    public ZPTBillAdapter(Context mContext) {
        this.mActivity = (Activity) mContext;
        this.mDataList = new ArrayList<>();
        this.mDataMap = new HashMap<>();
    }

    public void refreshData(List<Object> datas, boolean addMore) {
        mDataList.clear();
        mDataList.addAll(datas);
        if (addMore) {
            mDataList.add(new AddMoreItem());
        }
        // temp carries the last header seen, so later entries inherit it: for [header A, row, row,
        // header B, row] positions 0–2 map to A and 3–4 to B. Entries before the first header map
        // to null, and the footer inherits the last header.
        TransactionRecord.TransactionRecordStatistics temp = null;
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i) instanceof TransactionRecord.TransactionRecordStatistics) {
                temp = (TransactionRecord.TransactionRecordStatistics) mDataList.get(i);
            }
            mDataMap.put(i, temp);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        if (viewType == BILL_STATISTICS_TYPE) {
            View billView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zpt_bill_statistics, parent, false);
            vh = new BillStatisticsHolder(billView);
        } else if (viewType == BILL_ITEM_TYPE) {
            View billView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zpt_bill, parent, false);
            vh = new BillItemHolder(billView);
        } else if (viewType == ADD_MORE_TYPE) {
            View addMoreView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_zpt_refresh_footer, parent, false);
            vh = new AddMoreHolder(addMoreView);
        }
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions yield -1 and entries of other classes yield 0, and
        // onCreateViewHolder inflates neither.
        if (position >= mDataList.size()) {
            return -1;
        }
        if (mDataList.get(position) instanceof TransactionRecord.TransactionRecordStatistics) {
            return BILL_STATISTICS_TYPE;
        } else if (mDataList.get(position) instanceof TransactionRecord) {
            return BILL_ITEM_TYPE;
        } else if (mDataList.get(position) instanceof AddMoreItem) {
            return ADD_MORE_TYPE;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BillItemHolder) {
            final TransactionRecord obj = (TransactionRecord) mDataList.get(position);
            ((BillItemHolder) holder).tv_type_txt.setText(obj.trade_name);
            //设置日期
            Calendar calendar = DateUtils.getStringToCalendar(obj.create_time, WheelTime.dateFormat);
            // create_time is parsed with WheelTime.dateFormat and reformatted with format4; when
            // parsing gives null, the raw string is shown instead.
            if (calendar != null) {
                ((BillItemHolder) holder).tv_date.setText(com.utils.DateUtils.format4.format(calendar.getTime()));
            } else {
                ((BillItemHolder) holder).tv_date.setText(obj.create_time);
            }

            // Each type code sets the icon and the product line's visibility explicitly, because
            // the holder may be recycled from a row of another type. Only code "3" shows the
            // title, and only when it is non-empty.
            if ("1".equals(obj.type)) {
                ((BillItemHolder) holder).iv_type.setBackgroundResource(R.mipmap.record_chongzhi_icon);
                ((BillItemHolder) holder).tv_product.setVisibility(View.GONE);
            } else if ("2".equals(obj.type)) {
                ((BillItemHolder) holder).iv_type.setBackgroundResource(R.mipmap.record_fukuan);
                ((BillItemHolder) holder).tv_product.setVisibility(View.GONE);
            } else if ("3".equals(obj.type)) {
                ((BillItemHolder) holder).iv_type.setBackgroundResource(R.mipmap.record_shoukuan);
                if (!AbStrUtil.isEmpty(obj.title)) {
                    ((BillItemHolder) holder).tv_product.setVisibility(View.VISIBLE);
                    ((BillItemHolder) holder).tv_product.setText(obj.title);
                } else {
                    ((BillItemHolder) holder).tv_product.setVisibility(View.GONE);
                }
            } else if ("4".equals(obj.type)) {
                ((BillItemHolder) holder).iv_type.setBackgroundResource(R.mipmap.record_tixian);
                ((BillItemHolder) holder).tv_product.setVisibility(View.GONE);
            }

            // amount_type "1" puts a plus sign and "2" a minus sign before the fullwidth yen sign
            // and the price, each with its own text color; the price string is shown as received.
            if ("1".equals(obj.amount_type)) {
                ((BillItemHolder) holder).tv_money.setText("+" + "\uffe5" + obj.price);
                ((BillItemHolder) holder).tv_money.setTextColor(Color.parseColor("#FF499B3F"));
            } else if ("2".equals(obj.amount_type)) {
                ((BillItemHolder) holder).tv_money.setText("-" + "\uffe5" + obj.price);
                ((BillItemHolder) holder).tv_money.setTextColor(Color.parseColor("#FFFF680D"));
            }

            ((BillItemHolder) holder).container.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    // obj is captured as final at bind time, so a tap opens the record bound to
                    // this row. It travels under the key TRANSACTION_RECORD_TAG, which the detail
                    // screen must use to read it.
                    mActivity.startActivity(new Intent(mActivity, ZPTBillDetailActivity.class)
                            .putExtra("TRANSACTION_RECORD_TAG", obj));
                }
            });
        } else if (holder instanceof ZPTBillAdapter.BillStatisticsHolder) {
            // Header rows show the header's time and one line with its spend and income totals.
            TransactionRecord.TransactionRecordStatistics obj = (TransactionRecord.TransactionRecordStatistics) mDataList.get(position);
            ((BillStatisticsHolder) holder).tv_date.setText(obj.time);
            ((BillStatisticsHolder) holder).tv_statistics.setText("支出:" + "\uffe5" + obj.spend_totol + "  收入:" + "\uffe5" + obj.income_totol);
        } else if (holder instanceof AddMoreHolder) {

        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Returns the live backing list rather than a copy, so edits made through it reach
     * RecyclerView only after a notify call.
     */
    public List<Object> getDataList() {
        return mDataList;
    }

    /**
     * Returns the header mapped by the last refreshData, or null when none precedes the position
     * or the position was never mapped.
     */
    public TransactionRecord.TransactionRecordStatistics getStatistics(int position) {
        return mDataMap.get(position);
    }

    public static class BillItemHolder extends RecyclerView.ViewHolder {
        RelativeLayout container;
        ImageView iv_type;
        TextView tv_type_txt;
        TextView tv_date;
        TextView tv_money;
        TextView tv_product;

        public BillItemHolder(View view) {
            super(view);
            container = (RelativeLayout) view.findViewById(R.id.container);
            iv_type = (ImageView) view.findViewById(R.id.iv_type);
            tv_type_txt = (TextView) view.findViewById(R.id.tv_type_txt);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            tv_money = (TextView) view.findViewById(R.id.tv_money);
            tv_product = (TextView) view.findViewById(R.id.tv_product);
        }
    }

    public static class BillStatisticsHolder extends RecyclerView.ViewHolder {
        TextView tv_date;
        TextView tv_statistics;

        public BillStatisticsHolder(View view) {
            super(view);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            tv_statistics = (TextView) view.findViewById(R.id.tv_statistics);
        }
    }

    public static class AddMoreHolder extends RecyclerView.ViewHolder {
        public AddMoreHolder(View view) {
            super(view);
        }
    }

    /**
     * Marker object appended by refreshData so getItemViewType can place the footer; it carries no
     * data.
     */
    public static class AddMoreItem {

    }
}
