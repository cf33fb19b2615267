/*
 * Shows a full-screen, swipeable gallery of the Picture items passed in the intent, starting at a
 * requested page. onCreate reads the list and start index, attaches PicturePagerAdapter, and keeps
 * the current/total indicator in step with page changes. Each page is a plain ImageView loaded by
 * Glide that closes the activity when tapped.
 */
package com.view.imageselect;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cydador.judanbao.R;
import com.model.customer.Picture;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 大图浏览：左右滑动查看 chooseTagList（图片列表，url 为网址或本地路径），从 chooseTagPosition 开始，
 * 底部显示“当前/总数”，点图片关闭。
 */
public class PictureViewPagerActivity extends AppCompatActivity {

    /**
     * Stays empty if the extra is missing or is not a List, so the pager then shows no pages.
     */
    private List<Picture> mPictures = new ArrayList<>();
    private TextView mTvIndicator;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_view_pager);
        Object list = getIntent().getSerializableExtra("chooseTagList");
        if (list instanceof List) {
            mPictures = (List<Picture>) list;
        }
        int position = getIntent().getIntExtra("chooseTagPosition", 0);
        // An out-of-range start index, including any index when the list is empty, falls back to
        // 0.
        if (position < 0 || position >= mPictures.size()) {
            position = 0;
        }

        mTvIndicator = (TextView) findViewById(R.id.tv_picture_indicator);
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_picture);
        viewPager.setAdapter(new PicturePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshIndicator(position);
            }
        });
        // Jumps without animation.
        viewPager.setCurrentItem(position, false);
        // Set directly so the indicator is right even when the start page is already current and
        // no page-change callback fires.
        refreshIndicator(position);
    }

    private void refreshIndicator(int position) {
        // position is 0-based: position 2 of 5 pictures shows 3/5. An empty list shows nothing.
        mTvIndicator.setText(mPictures.isEmpty() ? "" : (position + 1) + "/" + mPictures.size());
    }

    private class PicturePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mPictures.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(PictureViewPagerActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            String url = mPictures.get(position).url;
            imageView.setContentDescription(url);
            if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
                Glide.with(PictureViewPagerActivity.this).load(new File(url)).into(imageView);
            } else {
                Glide.with(PictureViewPagerActivity.this).load(url).into(imageView);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The view is both the page and its key; isViewFromObject compares by identity, and
            // destroyItem removes this same view.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
