/*
 * Shows a list of Picture items as large image cards with a date underneath, sized from the screen
 * width rather than fixed by the layout. onCreateViewHolder inflates the row and sets the item and
 * image sizes once per created holder. onBindItemHolder loads the image URL through BindingUtils
 * and sets the date text. A tap on the image opens ZPTPictureViewPagerActivity with the whole list
 * and the tapped position as extras.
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
import com.view.image.ZPTPictureViewPagerActivity;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

import java.io.Serializable;

public class ZPTCustomerPictureAdapter extends ListBaseAdapter<Picture> {


    public ZPTCustomerPictureAdapter(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_zpt_customer_picture;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        ImageView iv = itemView.findViewById(R.id.pic_item);

        int width = DeviceUtil.getDeviceWidth(mContext);
        // The image width is the screen width minus 15 dp on each side. For example, on a 1080 px
        // screen where 15 dp is 45 px, width is 1080 - 90 = 990.
        width = width - (int) DeviceUtil.dipToPx(mContext, 15) * 2;

        // The height uses integer division: 990 / 4 * 3 is 247 * 3 = 741 px of image, plus 45 dp
        // for the date line. The item itself spans the full screen width, while the image stays
        // inset.
        RecyclerView.LayoutParams viewParams = new RecyclerView.LayoutParams(DeviceUtil.getDeviceWidth(mContext), width / 4 * 3 + (int) DeviceUtil.dipToPx(mContext, 45));
        itemView.setLayoutParams(viewParams);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width / 4 * 3);
        iv.setLayoutParams(params);
        SuperViewHolder holder = new SuperViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        Picture picture = getDataList().get(position);
        BindingUtils.loadImg((ImageView) holder.getView(R.id.pic_item), picture.url);

        holder.getView(R.id.pic_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, ZPTPictureViewPagerActivity.class)
                        .putExtra("chooseTagList", (Serializable) getDataList())
                        .putExtra("chooseTagPosition", position)
                );
            }
        });

        ((TextView) holder.getView(R.id.date_tv)).setText(picture.date);
    }


}
