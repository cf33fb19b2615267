/*
 * Binds score records, each showing date, description and amount, in one of two modes chosen by
 * scoreType. In mode "1", amounts containing "-" are blue, the rest are red, and nothing is
 * tappable. Any other value colors the amount in the primary color, shows a detail arrow and
 * attaches a ScoreRecordClickListener, which reports the row position to the registered
 * onItemClickListener.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.model.shop.ScoreRecord;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

public class ScoreRecordAdapter extends ListBaseAdapter<ScoreRecord> {
    private String scoreType = "1";

    public ScoreRecordAdapter(Context context, String scoreType) {
        super(context);
        this.scoreType = scoreType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_score_record;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        setText(holder, R.id.tv_date, getDataList().get(position).create_time);
        ImageView iv_gotoDetail = (ImageView) holder.getView(R.id.iv_gotoDetail);
        TextView tv_num = (TextView) holder.getView(R.id.tv_num);
        // Both branches set the color, arrow visibility and click listener, so a reused holder
        // keeps nothing from the other mode.
        if ("1".equals(scoreType)) {
            setText(holder, R.id.tv_desc, getDataList().get(position).code_msg);

            // The sign test calls contains on num, so num must not be null in this mode.
            tv_num.setTextColor(getDataList().get(position).num.contains("-") ? mContext.getResources().getColor(R.color.colorBlue)   : mContext.getResources().getColor(R.color.red500));
            tv_num.setText(getDataList().get(position).num);

            iv_gotoDetail.setVisibility(View.GONE);
            tv_num.setOnClickListener(null);
        } else {
            setText(holder, R.id.tv_desc, getDataList().get(position).code_msg);
            iv_gotoDetail.setVisibility(View.VISIBLE);

            tv_num.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            tv_num.setText(String.format("%s   ", getDataList().get(position).num));

            tv_num.setOnClickListener(new ScoreRecordClickListener(this,position));
        }
    }

    /**
     * Changing the type does not refresh rows; bound rows keep their old mode until they are
     * rebound.
     */
    public void setScoreType(String scoreType) {
        this.scoreType = scoreType;
    }

    /**
     * Read directly by ScoreRecordClickListener.onClickAround; while it is null, taps on amounts
     * do nothing.
     */
    onItemClickListener mOnItemClickListener;
    public void setOnViewListener(onItemClickListener onViewListener) {
        mOnItemClickListener = onViewListener;
    }

    public interface onItemClickListener{
        void onItemClick(int position);
    }
}
