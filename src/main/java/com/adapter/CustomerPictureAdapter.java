/*
 * Shows a customer's pictures as rows, each with a photo sized to the screen and a date label.
 * onCreateViewHolder computes the row and image sizes for each new holder, and onBindItemHolder
 * loads the URL and date for a position. Tapping a photo opens PictureViewPagerActivity with the
 * whole list and the tapped index, so the viewer can page through all pictures.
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
import com.model.customer.Picture;
import com.utils.DeviceUtil;
import com.view.imageselect.PictureViewPagerActivity;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

import java.io.Serializable;

public class CustomerPictureAdapter extends ListBaseAdapter<Picture> {
    public CustomerPictureAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_customer_picture;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(getLayoutId(), parent, false);
        ImageView iv = (ImageView) itemView.findViewById(R.id.pic_item);
        int deviceWidth = DeviceUtil.getDeviceWidth(mContext);
        // The image width is the screen width less 15dp on each side. For example, with a 1080px
        // screen and dipToPx(15) giving 45, this is 1080 - 90 = 990.
        deviceWidth = deviceWidth - (int) DeviceUtil.dipToPx(mContext,15) * 2;
        // The row is the full screen width and 45dp taller than the image. Integer division runs
        // before the multiply, so 990 / 4 * 3 is 247 * 3 = 741, not 742.5.
        RecyclerView.LayoutParams viewParams = new RecyclerView.LayoutParams(DeviceUtil.getDeviceWidth(mContext), deviceWidth / 4 * 3 +
                                                                                                                      (int) DeviceUtil.dipToPx(mContext, 45));
        itemView.setLayoutParams(viewParams);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(deviceWidth, deviceWidth / 4 * 3);
        iv.setLayoutParams(params);
        return new SuperViewHolder(itemView);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final Picture pic = getDataList().get(position);
        BindingUtils.loadImg((ImageView) holder.getView(R.id.pic_item), pic.url);
        holder.getView(R.id.pic_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast throws ClassCastException unless getDataList() returns a Serializable
                // list. The index sent is the position captured when the row was bound.
                mContext.startActivity(new Intent(mContext, PictureViewPagerActivity.class).
                        putExtra("chooseTagList", (Serializable) getDataList()).
                        putExtra("chooseTagPosition", position));
            }
        });
        ((TextView) holder.getView(R.id.date_tv)).setText(pic.date);
    }
}
