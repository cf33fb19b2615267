/*
 * Shows feedback image tiles from a list of strings. The literal entry "add" marks the add tile,
 * and any other entry is loaded as an image. Clicks go to an onItemClickListener set through
 * setOnViewListener, which receives the bound position. If no listener is set, taps do nothing.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.base.util.BindingUtils;
import com.cydador.judanbao.R;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

public class FeedbackAdapter extends ListBaseAdapter<String> {
    public FeedbackAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_feedback;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        ImageView imageView = holder.getView(R.id.iv_img);
        ImageView btDel = holder.getView(R.id.bt_del);

        // Calling equals on the literal "add" means a null entry goes to the image branch instead
        // of throwing.
        if (!"add".equals(getDataList().get(position))) {
            BindingUtils.loadImg(imageView, getDataList().get(position));
            btDel.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(null);
        } else  {
            imageView.setBackgroundResource(R.mipmap.add_btn);
            // GONE takes the delete button out of the layout, unlike INVISIBLE.
            btDel.setVisibility(View.GONE);
            // The add click listener is set only on the add tile and cleared on image rows, so a
            // recycled view that later shows an image does not keep it.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onAddClick(position);
                    }
                }
            });
        }
        // The delete listener is attached in both branches. It can only fire on image tiles,
        // because the add tile's button is GONE.
        btDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onDelClick(position);
                }

            }
        });

    }


    private onItemClickListener mOnItemClickListener;

    public void setOnViewListener(onItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface onItemClickListener {

        void onAddClick(int pos);

        void onDelClick(int pos);
    }


}
