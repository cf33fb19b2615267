/*
 * Binds each CloudBoss to a row showing name, phone, a status-dependent time line, shop, inviter
 * details and a one-character avatar text.
 */
package com.adapter;

import android.content.Context;

import com.cydador.judanbao.R;
import com.model.boss.CloudBoss;
import com.utils.AbStrUtil;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

/**
 * 功能描述:boss适配器
 */

public class CloudBossAdapter extends ListBaseAdapter<CloudBoss> {


    public CloudBossAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_cloud_boss;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        CloudBoss maker = getDataList().get(position);
        setText(holder, R.id.tv_name, maker.real_name);
        setText(holder, R.id.tv_phone, " " + maker.mobile);
        // A status of 已开通 shows expire_time. 待开通 labels create_time as the application time, and
        // any other status labels create_time as the opening time.
        if ("已开通".equals(maker.status_name)) {
            setText(holder, R.id.tv_time, "到期时间:  " + maker.expire_time);
        } else {
            setText(holder, R.id.tv_time, ("待开通".equals(maker.status_name) ? "申请时间:  " : "开通时间:  ") + maker.create_time);
        }
        setText(holder, R.id.tv_shop, "所属门店:  " + maker.line_shop_name);
        setText(holder, R.id.tv_inviter_name, "邀请方:  " + maker.saler_name);
        setText(holder, R.id.tv_inviter_phone, "邀请方手机号:  " + maker.saler_mobile);
        // Takes the first UTF-16 unit of real_name; when real_name is empty, the view is left as
        // it was.
        if (!AbStrUtil.isEmpty(maker.real_name))
            setText(holder, R.id.iv_xing, maker.real_name.substring(0, 1));
    }
}
