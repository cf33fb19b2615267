/*
 * Shows pictures in fixed-size tiles, each with a delete button. The tile width and height come
 * from the constructor and are applied to every inflated item view. Binding loads each URL and
 * wires two taps: delete reports the picture's URL to PicListener, and tapping the image opens
 * PictureViewPagerActivity over the full list at that position.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.base.util.BindingUtils;
import com.cydador.judanbao.R;
import com.model.customer.Picture;
import com.view.imageselect.PictureViewPagerActivity;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

import java.io.Serializable;

public class CustomerPictureAddAdapter extends ListBaseAdapter<Picture> {

    /**
     * Callback for removing a picture. It receives the URL rather than a position, so it cannot
     * tell apart entries that share one URL.
     */
    public interface PicListener {
        void deletePic(String imgUrl);
    }

    private PicListener mListener;
    private int mItemHeight;
    private int mItemWidth;

    public CustomerPictureAddAdapter(Context context, PicListener mListener, int itemWidth, int itemHeight) {
        super(context);
        this.mListener = mListener;
        mItemWidth = itemWidth;
        mItemHeight = itemHeight;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_picture;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(getLayoutId(), parent, false);
        // Inflating against the parent gives the view layout params generated by that parent. So
        // they are non-null here and are resized in place rather than replaced.
        itemView.getLayoutParams().height = mItemHeight;
        itemView.getLayoutParams().width = mItemWidth;
        return new SuperViewHolder(itemView);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final Picture pic = getDataList().get(position);
        BindingUtils.loadImg((ImageView) holder.getView(R.id.pic_iv), pic.url);
        holder.getView(R.id.pic_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mListener is called without a null check, so the constructor must be given a
                // listener.
                mListener.deletePic(pic.url);
            }
        });
        holder.getView(R.id.pic_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, PictureViewPagerActivity.class).
                        putExtra("chooseTagList", (Serializable) getDataList()).
                        putExtra("chooseTagPosition", position));
            }
        });
    }
}
