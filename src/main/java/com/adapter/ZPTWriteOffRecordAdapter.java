/*
 * Shows write-off records as a vertical timeline. Each row gets a flow marker and a divider from
 * its position in the list. The texts depend on the prize type fixed at construction. Type "1"
 * shows a fixed one-line description only. Types "2", "3" and "4" show a count from the record,
 * the gift and a remark. The record time is set for every row.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.model.union.RecordInfo;
import com.ui.reserve.ZPTFlowProcessView;
import com.utils.AbStrUtil;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

public class ZPTWriteOffRecordAdapter extends ListBaseAdapter<RecordInfo> {

    /**
     * Compared against "1" to "4" on every bind; any other value leaves description, gift and
     * remark unset.
     */
    private String prizrType;

    public ZPTWriteOffRecordAdapter(Context context, String type) {
        super(context);
        prizrType = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_zpt_write_off_record;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        RecordInfo recordInfo = mDataList.get(position);
        setProcessView(holder, position);
        // The last row hides its divider so the timeline ends without a trailing line; other rows
        // re-show it after recycling.
        if (position == mDataList.size()-1){
            holder.getView(R.id.line).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.line).setVisibility(View.VISIBLE);
        }

        // Type "1" also hides the divider on every row, overriding the position rule above.
        if ("1".equals(prizrType)){
            ((TextView)holder.getView(R.id.tv_desc)).setText("互动一次");
            holder.getView(R.id.tv_gift).setVisibility(View.GONE);
            holder.getView(R.id.tv_remark).setVisibility(View.GONE);
            holder.getView(R.id.line).setVisibility(View.GONE);
        }else if ("2".equals(prizrType)){
            ((TextView)holder.getView(R.id.tv_desc)).setText(String.format("核销连单%s笔",recordInfo.single_num));
            ((TextView)holder.getView(R.id.tv_gift)).setText(String.format("获得礼品:  %s",recordInfo.gift_name));
            ((TextView)holder.getView(R.id.tv_remark)).setText(String.format("备注信息:  %s", AbStrUtil.isEmpty(recordInfo.remark) ? "未填写" : recordInfo.remark));
        }else if("3".equals(prizrType)){
            ((TextView)holder.getView(R.id.tv_desc)).setText(String.format("抽奖%s次",recordInfo.lucky_draw_num));
            ((TextView)holder.getView(R.id.tv_gift)).setText(String.format("获得礼品:  %s",recordInfo.gift_name));
            ((TextView)holder.getView(R.id.tv_remark)).setText(String.format("备注信息:  %s", AbStrUtil.isEmpty(recordInfo.remark) ? "未填写" : recordInfo.remark));
        }else if("4".equals(prizrType)){
            ((TextView)holder.getView(R.id.tv_desc)).setText(String.format("砸金蛋%s个",recordInfo.egg_num));
            ((TextView)holder.getView(R.id.tv_gift)).setText(String.format("获得礼品:  %s",recordInfo.gift_name));
            ((TextView)holder.getView(R.id.tv_remark)).setText(String.format("备注信息:  %s", AbStrUtil.isEmpty(recordInfo.remark) ? "未填写" : recordInfo.remark));
        }
        ((TextView)holder.getView(R.id.tv_time)).setText(recordInfo.record_time);

    }


    /**
     * Chooses the marker by position: with three rows they get TOP, MIDDLE and TAIL. A single row
     * is at position 0, so it takes TOP, and the size check below keeps it TOP.
     */
    private void setProcessView(SuperViewHolder holder, int position) {
        ZPTFlowProcessView view = ((ZPTFlowProcessView) holder.getView(R.id.iv_left));
        if (position == 0) {
            view.setType(ZPTFlowProcessView.Type.TOP);
        } else if (position == mDataList.size() - 1) {
            view.setType(ZPTFlowProcessView.Type.TAIL);
        } else {
            view.setType(ZPTFlowProcessView.Type.MIDDLE);
        }
        if (mDataList.size() == 1){
            view.setType(ZPTFlowProcessView.Type.TOP);
        }
    }

}
