/*
 * Shows feedback pictures where a Picture with a numeric url is loaded as an integer id through
 * BindingUtils.loadImg instead of as a URL. Binding shows the delete button only for non-numeric
 * entries and routes taps by the same test. Those images open PictureViewPagerActivity over the
 * whole list, while a numeric tile calls PicListener.addPic.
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
import com.utils.AbStrUtil;
import com.view.imageselect.PictureViewPagerActivity;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

import java.io.Serializable;

public class FeedbackImageAdapter extends ListBaseAdapter<Picture> {

    /**
     * Receives deletions by URL and requests to add a picture. The adapter calls it without a null
     * check, so it must be supplied.
     */
    public interface PicListener {
        void deletePic(String imgUrl);

        void addPic();
    }

    private PicListener mListener;

    public FeedbackImageAdapter(Context context, PicListener mListener) {
        super(context);
        this.mListener = mListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_feedback_picture;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(getLayoutId(), parent, false);
        return new SuperViewHolder(itemView);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final Picture pic = getDataList().get(position);
        // AbStrUtil.isNumber decides the branch. Integer.valueOf below throws
        // NumberFormatException if it accepts a url that does not fit in an int.
        if (!AbStrUtil.isNumber(pic.url)) {
            BindingUtils.loadImg((ImageView) holder.getView(R.id.pic_iv), pic.url);
            holder.getView(R.id.pic_delete).setVisibility(View.VISIBLE);
        } else {
            BindingUtils.loadImg((ImageView) holder.getView(R.id.pic_iv), Integer.valueOf(pic.url));
            // INVISIBLE hides the delete button but keeps its space in the layout.
            holder.getView(R.id.pic_delete).setVisibility(View.INVISIBLE);
        }
        holder.getView(R.id.pic_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.deletePic(pic.url);
            }
        });
        holder.getView(R.id.pic_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check runs again at click time, against the same pic captured at bind time.
                if (!AbStrUtil.isNumber(pic.url)) {
                    mContext.startActivity(new Intent(mContext, PictureViewPagerActivity.class).
                            putExtra("chooseTagList", (Serializable) getDataList()).
                            putExtra("chooseTagPosition", position));
                } else {
                    mListener.addPic();
                }
            }
        });
    }

}
