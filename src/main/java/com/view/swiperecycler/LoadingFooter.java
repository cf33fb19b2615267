/*
 * Load-more row view. The ILoadMoreFooter state calls switch the progress bar's visibility and the
 * tip text, and getFootView() hands this same view to the list as the row.
 */
package com.view.swiperecycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.view.swiperecycler.inteface.ILoadMoreFooter;

/**
 * 加载更多的底部视图：平时提示"上拉加载更多"，加载中显示进度条，没有更多时提示已全部加载。
 */
public class LoadingFooter extends RelativeLayout implements ILoadMoreFooter {

    private ProgressBar mProgressBar;
    private TextView mTipTextView;

    public LoadingFooter(Context context) {
        this(context, null);
    }

    public LoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Full width and wrap-content height are set here because the adapter keeps any layout
        // params a view already has.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.lrv_loading_footer, this, true);
        mProgressBar = findViewById(R.id.lrv_footer_progress);
        mTipTextView = findViewById(R.id.lrv_footer_tip);
        // Starts in the idle state with the progress bar hidden.
        onReset();
    }

    @Override
    public void onLoading() {
        mProgressBar.setVisibility(VISIBLE);
        mTipTextView.setText(R.string.lrv_footer_loading);
    }

    @Override
    public void onNoMore() {
        mProgressBar.setVisibility(GONE);
        mTipTextView.setText(R.string.lrv_footer_no_more);
    }

    @Override
    public void onReset() {
        mProgressBar.setVisibility(GONE);
        mTipTextView.setText(R.string.lrv_footer_normal);
    }

    @Override
    public void onComplete() {
        // A finished load goes back to the idle look; only onNoMore() shows the no-more text.
        onReset();
    }

    @Override
    public View getFootView() {
        return this;
    }
}
