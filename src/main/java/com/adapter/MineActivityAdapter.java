/*
 * Fills a list row for a user's activity entry, choosing labels, data sources and whether to show
 * a prize line by an integer type fixed when the adapter is built. It then loads the product image
 * and wires a scan button to the ActivityListener. Types 10 and 9 take the title and dates from
 * activeInfo and the customer name from full_name. Types 2 and 3 take them from marketingStoreInfo
 * and name. Only type 3 shows a two-colour redemption code and the prize description. The bottom
 * area is hidden once the item is marked checked.
 */
package com.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.util.BindingUtils;
import com.cydador.judanbao.R;
import com.model.MineActivity;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

public class MineActivityAdapter extends ListBaseAdapter<MineActivity> {

    private ActivityListener mOrderListener;
    /**
     * Picks the switch branch in onBindItemHolder. For any value other than 10, 2, 3 or 9 the
     * switch sets no text, so the views keep whatever they held before.
     */
    private int TYPE;

    public interface ActivityListener {
        void scanQrCode(MineActivity item);

        void gotoActivity(MineActivity item);
    }

    public MineActivityAdapter(Context context, ActivityListener l, int type) {
        super(context);
        mOrderListener = l;
        TYPE = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_mine_activity;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Declared final and captured by the scan-button lambda below.
        final MineActivity bean = mDataList.get(position);
        switch (TYPE) {
            case 10://平台活动
                setText(holder, R.id.tv_shop_name, "客户姓名:" + bean.full_name + "  " + bean.mobile);
                ((TextView) holder.getView(R.id.tv_order_type)).setText("平台活动" + "|" + bean.status_text);
                setText(holder, R.id.tv_name, "                          " + bean.activeInfo.title);
                setText(holder, R.id.tv_1, "活动门店:" + bean.shop_name);
                setText(holder, R.id.tv_2, " ");
                setText(holder, R.id.tv_3, "活动时间:" + bean.activeInfo.begin_date_fmt + "至" + bean.activeInfo.end_date_fmt);
                holder.getView(R.id.tv_prize_description).setVisibility(View.GONE);
                break;
            case 2://免费设计
                setText(holder, R.id.tv_shop_name, "客户姓名:" + bean.name + "  " + bean.mobile);
                ((TextView) holder.getView(R.id.tv_order_type)).setText("免费设计" + "|" + bean.status_text);
                setText(holder, R.id.tv_name, "                          " + bean.marketingStoreInfo.title);
                setText(holder, R.id.tv_1, "活动门店:" + bean.shop_name);
                setText(holder, R.id.tv_2, "小区名称:" + bean.community_name);
                setText(holder, R.id.tv_3, "活动时间:" + bean.marketingStoreInfo.begin_date_fmt + "至" + bean.marketingStoreInfo.end_date_fmt);
                holder.getView(R.id.tv_prize_description).setVisibility(View.GONE);
                break;
            case 3://幸运转盘
                setText(holder, R.id.tv_shop_name, "客户姓名:" + bean.name + "  " + bean.mobile);
                ((TextView) holder.getView(R.id.tv_order_type)).setText("幸运转盘" + "|" + bean.status_text);
                setText(holder, R.id.tv_name, "                          " + bean.marketingStoreInfo.title);
                setText(holder, R.id.tv_1, "兑奖方式:" + "到店领取" + "(" + bean.shop_name + ")");
                String tv_code = "兑 奖  码";
                String tv_code_code = bean.unique_code;
                SpannableString spannableString = new SpannableString(tv_code + tv_code_code);
                // The label is 6 characters including its spaces, so it is coloured grey over [0,
                // 6) and the code is coloured in the primary light colour from 6 to the end. A
                // code "A1B2", for example, spans 6 to 10. A null unique_code is concatenated as
                // the text "null" and coloured the same way.
                spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black_99)), 0, tv_code.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimaryLight)), tv_code.length(), (tv_code + tv_code_code).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TextView) holder.getView(R.id.tv_2)).setText(spannableString);
                setText(holder, R.id.tv_3, "兑奖时间:" + bean.marketingStoreInfo.begin_date_fmt + "至" + bean.marketingStoreInfo.end_date_fmt);
                holder.getView(R.id.tv_prize_description).setVisibility(View.VISIBLE);
                setText(holder, R.id.tv_prize_description, "奖品说明:" + bean.prize_desc);
                break;
            case 9://门店活动
                setText(holder, R.id.tv_shop_name, "客户姓名:" + bean.full_name + "  " + bean.mobile);
                ((TextView) holder.getView(R.id.tv_order_type)).setText("门店活动" + "|" + bean.status_text);
                setText(holder, R.id.tv_name, "                          " + bean.activeInfo.title);
                setText(holder, R.id.tv_1, "活动门店:" + bean.shop_name);
                setText(holder, R.id.tv_2, " ");
                setText(holder, R.id.tv_3, "活动时间:" + bean.activeInfo.begin_date_fmt + "至" + bean.activeInfo.end_date_fmt);
                holder.getView(R.id.tv_prize_description).setVisibility(View.GONE);
                break;
        }

        // Runs after the switch for every type, so the image always comes from goods_img.
        BindingUtils.loadImgCenterCrop((ImageView) holder.getView(R.id.iv_product), bean.goods_img);

        // The lambda captures this row's bean, so a click reports the item bound here rather than
        // looking it up again by position.
        holder.getView(R.id.btnScanQrCode).setOnClickListener(v -> mOrderListener.scanQrCode(bean));

        // The bottom area is hidden only when is_check equals "1". Null or any other value shows
        // it, since equals is called on the literal.
        holder.getView(R.id.ll_bottom).setVisibility("1".equals(bean.is_check) ? View.GONE : View.VISIBLE);
    }
}
