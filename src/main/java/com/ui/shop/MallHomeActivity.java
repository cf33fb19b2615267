/*
 * The points-mall home screen: a recycler list of hot prizes below a header that shows the user's
 * score and has links to score records, the full list and a help page. MallHomePresenter loads the
 * prizes and the score in one request and delivers them through getProductSuccess and
 * getScoreSuccess. While the list scrolls, the toolbar and status-bar tint fade in over the height
 * of the header. An OkBus event numbered 73 triggers a reload.
 */
package com.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.App;
import com.adapter.MallAdapter;
import com.app.annotation.aspect.SingleClick;
import com.app.annotation.javassist.Bus;
import com.base.BaseActivity;
import com.base.util.SystemBarTintManager;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityMallHomeBinding;
import com.model.shop.Prize;
import com.ui.main.H5Activity;
import com.view.swiperecycler.LRecyclerView;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.util.List;

public class MallHomeActivity extends BaseActivity<MallHomePresenter, ActivityMallHomeBinding>
        implements MallHomeContract.View, View.OnClickListener {
    /**
     * Created in initView; the click handler reads item ids from this adapter's data list.
     */
    private MallAdapter mDataAdapter = null;
    private TextView tvScore;

    /**
     * Recomputed in setScrollListen as the scroll distance over which the title bar fades in.
     */
    private float marginTop = 100;
    Window window;
    SystemBarTintManager tintManager;


    @Override
    public int getLayoutId() {
        return R.layout.activity_mall_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        window = getWindow();
        // This window flag lets the window draw the system bar backgrounds, which the tint manager
        // then colours.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The tint manager must exist before the first scroll event, because
        // setWindowStatusBarColor uses it.
        tintManager = new SystemBarTintManager(this);
        //RecyclerView 滑动监听  动态隐藏标题栏
        setScrollListen();

        mDataAdapter = new MallAdapter(this);
        mDataAdapter.setOnViewListener(new MallAdapter.onExchangeClickListener() {
            @Override
            public void onExchangeClick(int position) {

                // Opens the product detail web page, passing the clicked prize's id as
                // "productId".
                startActivity(new Intent(MallHomeActivity.this, H5Activity.class)
                        .putExtra("url_path", "https://h5.shop.example/H5/integralMall/goodsDetail.html")
                        .putExtra("productId", mDataAdapter.getDataList().get(position).id));
            }
        });
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh and load-more are both off, so the list shows only the single batch the
        // presenter delivers.
        mViewBinding.lRVRecyclerView.setPullRefreshEnabled(false);
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(false);
        //header
        View header = LayoutInflater.from(this).inflate(R.layout.list_item_shop_head,
                (ViewGroup) findViewById(android.R.id.content), false);
        header.findViewById(R.id.tv_income_detail).setOnClickListener(this);
        header.findViewById(R.id.tv_exchange_detail).setOnClickListener(this);
        header.findViewById(R.id.tv_goto_shopList).setOnClickListener(this);
        // Kept as a field so getScoreSuccess can update the header after the data arrives.
        tvScore = header.findViewById(R.id.tv_score);
        mLRecyclerViewAdapter.addHeaderView(header);
        mViewBinding.ivHelpBtn.setOnClickListener(this);

        doGetProduct(MallHomeActivity.this);
    }

    private void setScrollListen() {
        float title_height = getResources().getDimension(R.dimen.title_height);
        float head_height = getResources().getDimension(R.dimen.head_height);
        // The fade range is the header height minus the title bar height, for example 200 minus 50
        // gives 150 px.
        marginTop = head_height - title_height;
        mViewBinding.lRVRecyclerView.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {
            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

                // Within the range, opacity follows the scroll distance; past it,
                // TitleAlphaChange(1, 1) gives a scale of 1, which is fully opaque.
                if (distanceY <= marginTop) {
                    toolbar.setBackgroundColor(ContextCompat.getColor(MallHomeActivity.this, R.color.colorPrimary));
                    TitleAlphaChange(distanceY, marginTop);

                } else if (distanceY > marginTop) {
                    TitleAlphaChange(1, 1);
                }
            }

            @Override
            public void onScrollStateChanged(int state) {

            }

        });
    }
    /**
     * Turns a distance into a 0–255 alpha: with 75 px of a 150 px range, scale is 0.5 and alpha is
     * (int)(0.5 × 255) = 127. The same scale sets the status-bar tint alpha.
     */
    private void TitleAlphaChange(int mRecDis_px, float mHeaderHeight_px) {
        float scale = (float) Math.abs(mRecDis_px) / Math.abs(mHeaderHeight_px);
        int alpha = (int) (scale * 255);
        toolbar.getBackground().setAlpha(alpha);
        setWindowStatusBarColor(ContextCompat.getColor(
                MallHomeActivity.this, R.color.colorPrimary), scale);
    }


    /**
     * The color argument is already resolved by ContextCompat.getColor, despite the name. From
     * KitKat up, both branches enable status and navigation bar tint with this color and the given
     * alpha; on older versions nothing happens. Any exception is only printed.
     */
    public void setWindowStatusBarColor(int colorResId, float scale) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setNavigationBarTintEnabled(true);
                tintManager.setTintColor(colorResId);
                // 设置状态栏透明度
                tintManager.setStatusBarAlpha(scale);

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setNavigationBarTintEnabled(true);
                tintManager.setTintColor(colorResId);
                // 设置状态栏透明度
                tintManager.setStatusBarAlpha(scale);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Handler for OkBus event 73, which ExchangeConfirmPresenter posts after a successful
     * exchange. It reloads through the presenter without showing a wait dialog.
     */
    @Bus(73)
    public void refashMallHome() {
        mPresenter.getProduct(null);
    }

    private void doGetProduct(Context mContext) {
        showWaitDialog(MallHomeActivity.this, "加载中", false);
        mPresenter.getProduct(mContext);
    }


    @SingleClick
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_income_detail:
                // Both record links open ScoreRecordActivity, with "SCORETYPE" "1" for the income
                // link and "0" for the exchange link.
                startActivity(new Intent(MallHomeActivity.this, ScoreRecordActivity.class)
                        .putExtra("SCORETYPE", "1"));
                break;
            case R.id.tv_exchange_detail:
                startActivity(new Intent(MallHomeActivity.this, ScoreRecordActivity.class)
                        .putExtra("SCORETYPE", "0"));
                break;
            case R.id.tv_goto_shopList:
                startActivity(new Intent(MallHomeActivity.this, MallListActivity.class));
                break;
            case R.id.iv_help_btn:
                startActivity(new Intent(MallHomeActivity.this, H5Activity.class)
                        .putExtra("url_path", "https://h5.shop.example/H5/integralMall/help.html"));
                break;

        }
    }

    @Override
    public void getProductSuccess(List<Prize> prizeList) {
        // The adapter is cleared before adding, so a reload replaces the list instead of appending
        // to it.
        mDataAdapter.clear();
        stopWaitDialog();
        mDataAdapter.addAll(prizeList);
    }

    @Override
    public void getScoreSuccess(String mScore) {
        tvScore.setText(mScore);
    }

    @Override
    public void showMsg(String msg) {
        // Closes the dialog first so an error does not leave the loading state on screen.
        stopWaitDialog();
        Toasty.error(App.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
    }


}
