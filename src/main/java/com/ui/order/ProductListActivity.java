/*
 * Shows a searchable, category-filtered, paged product list where the user picks products and
 * sends the picks back over the event bus. Pull-refresh, load-more, the search box and the
 * category picker all go through getProduct, which passes the current name and three category
 * filters to the presenter. The presenter answers through showProductList or closeLoad. The
 * selection lives in the adapter's mSelectProductMap, which is seeded from a JSON intent extra and
 * read when confirm is pressed.
 */
package com.ui.order;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.adapter.ProductAdapter;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.base.event.OkBus;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityProductListBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.model.Category;
import com.model.Product;
import com.view.ProductCategoryView;
import com.view.search.KeyboardUtils;
import com.view.swiperecycler.LRecyclerViewAdapter;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class ProductListActivity extends BaseActivity<ProductListPresenter, ActivityProductListBinding> implements ProductListContract.View, View.OnClickListener {
    private ProductAdapter mDataAdapter = null;

    /**
     * Filters for the current query, kept between calls so load-more pages use the same search;
     * all stay null until the category picker or search box sets them.
     */
    private String mCategory1;
    private String mCategory2;
    private String mCategory3;
    private String mGoodsName;

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mDataAdapter = new ProductAdapter(this);
        // Runs when the selection changes and sums each selected product's number, so picks with
        // numbers "2" and "3" label the button "确定 (5)". An empty map leaves the plain label, and
        // a number that is not an integer string makes Integer.valueOf throw.
        mDataAdapter.setOnSelectListener(() -> {
            String text = "确定";
            if (mDataAdapter.mSelectProductMap.size() > 0) {
                int all = 0;

                for (Map.Entry<String, Product> entry : mDataAdapter.mSelectProductMap.entrySet()) {
                    all += Integer.valueOf(entry.getValue().number);
                }
                text = text + " (" + all + ")";
            }
            mViewBinding.btnConfirm.setText(text);
        });
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);

        //请求数据
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        mViewBinding.lRVRecyclerView.setPullRefreshEnabled(true);
        // Pull-down restarts from page one; reaching the end asks for the next page.
        mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> getProduct(true));
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> getProduct(false));
        mViewBinding.lRVRecyclerView.refresh();

        Type type = new TypeToken<Map<String, Product>>() {
        }.getType();
        // Restores an earlier selection passed in as JSON; with no extra, Gson returns null and
        // the adapter keeps its own map.
        Map<String, Product> map = new Gson().fromJson(getIntent().getStringExtra("SELECT_PRODUCT_TAG"), type);
        if (map != null) mDataAdapter.setSelectProductMap(map);

        mViewBinding.tvFilter.setOnClickListener(this);
        mViewBinding.btnConfirm.setOnClickListener(this);
        // Called only to start fetching categories early; the result is ignored and the cache is
        // read again when the picker opens.
        mPresenter.getCategory();

        mViewBinding.tvSearch.clearFocus();
        mViewBinding.tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(v, ProductListActivity.this);
                    // The typed name replaces the name filter and the list reloads from page one,
                    // keeping the three category filters as they were.
                    mGoodsName = mViewBinding.tvSearch.getText().toString();
                    getProduct(true);
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getFragmentManager();
    }

    @Override
    public void closeLoad() {
        // Called when a page request fails, to end the refresh or load-more indicator with zero
        // new items.
        mViewBinding.lRVRecyclerView.refreshComplete(10, 0);
    }

    private void getProduct(boolean isTop) {

        // A new first-page query turns load-more back on before the request goes out.
        if (isTop)
            mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);

        // The serial argument is always null here; isTop tells the presenter whether to reset to
        // page one.
        mPresenter.getProduct(isTop, mGoodsName, null, mCategory1, mCategory2, mCategory3, ProductListActivity.this);
    }

    @Override
    public void showProductList(boolean isTop, List<Product> productList) {
        if (isTop)
            mDataAdapter.clear();

        mDataAdapter.addAll(productList);

        // Reports how many items arrived, so an empty page passes 0.
        mViewBinding.lRVRecyclerView.refreshComplete(10, productList.size());
    }

    private Map<String, Product> getSelectProductMap() {
        return mDataAdapter.mSelectProductMap;
    }

    private ProductCategoryView mProductCategoryView;

    private void addCategoryView() {
        mViewBinding.rlCategory.setVisibility(View.VISIBLE);

        // The filter button toggles: the tag set in getProductCategoryView marks the picker as
        // shown, so a second tap closes it and restores the plain icon and color.
        if (mViewBinding.rlCategory.findViewWithTag("ProductCategoryView") == null) {
            mViewBinding.rlCategory.addView(getProductCategoryView());
            Drawable drawable = getResources().getDrawable(R.drawable.delete_yellow);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mViewBinding.tvFilter.setCompoundDrawables(drawable, null, null, null);
            mViewBinding.tvFilter.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            closeCategory();
        }
    }

    private View getProductCategoryView() {
        if (mProductCategoryView == null) {
            mProductCategoryView = new ProductCategoryView(this);
        }

        mProductCategoryView.setTag("ProductCategoryView");

        // Categories are not loaded yet, so the screen flags the wait and shows a dialog;
        // showCategoryList fills the picker when the presenter's request finishes.
        if (mPresenter.getCategory() != null) {
            mProductCategoryView.setCategoryList(mPresenter.getCategory());
        } else {
            isShowCategory = true;
            showWaitDialog(this, "加载中", true);
        }
        mProductCategoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeCategory();
            }
        });
        // Picking a category replaces all three filters, keeps the search name and reloads from
        // page one before closing the picker.
        mProductCategoryView.setOnSelectCategory(new ProductCategoryView.OnSelectCategory() {
            @Override
            public void onSelectCategory(String category01, String category02, String category03) {
                mCategory1 = category01;
                mCategory2 = category02;
                mCategory3 = category03;

                getProduct(true);
                closeCategory();
            }
        });

        return mProductCategoryView;
    }

    private boolean isShowCategory = false;

    /**
     * Clearing isShowCategory stops a late category response from filling a closed picker.
     */
    private void closeCategory() {
        isShowCategory = false;
        mViewBinding.rlCategory.removeView(mProductCategoryView);
        mViewBinding.rlCategory.setVisibility(View.GONE);

        Drawable drawable = getResources().getDrawable(R.drawable.search_classify);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mViewBinding.tvFilter.setCompoundDrawables(drawable, null, null, null);
        mViewBinding.tvFilter.setTextColor(getResources().getColor(R.color.black_66));
    }

    @Override
    public void showCategoryList(List<Category> category) {
        // A response from the early start-up load only fills the presenter cache; the picker is
        // filled here only if it opened while the load was still running.
        if (isShowCategory) {
            stopWaitDialog();
            mProductCategoryView.setCategoryList(mPresenter.getCategory());
        }
    }

    @Override
    public void stopLoad() {
        stopWaitDialog();
    }


    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_confirm:
                // Posts the adapter's own selection map under event id 56, then closes the screen.
                OkBus.getInstance().onEvent(56, getSelectProductMap());
                finish();
                break;
            case R.id.tv_filter:
                addCategoryView();
                break;
            default:
                break;
        }
    }
}
