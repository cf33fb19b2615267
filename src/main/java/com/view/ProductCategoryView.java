/*
 * A two-level category picker. A RecyclerView lists the top-level categories. Picking one rebuilds
 * `mLLCategory`: first a single "全部" button, then, for each child, a title followed by its
 * children in rows of up to three equal-width buttons. Pressing a button highlights it and reports
 * the ids through `OnSelectCategory`. The three id fields keep the selection across rebuilds, so
 * `setCategoryList` and `getCategoryTitleView` can restore it.
 */
package com.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.model.Category;
import com.utils.DeviceUtil;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ProductCategoryView extends RelativeLayout {

    private Context mContext;
    private RecyclerView mRecyclerView;
    private CategoryAdapter mDataAdapter;
    private LinearLayout mLLCategory;
    /**
     * The highlighted button; its style is reset when another button is pressed.
     */
    private TextView mSelectTextView;

    //category Ids
    private String mCategory1Id;
    /**
     * Holds "全部" when the all-entry was chosen; otherwise it holds the parent_id of the chosen
     * button.
     */
    private String mCategory2Id;
    /**
     * The id of the chosen button, used to re-highlight it after the panel is rebuilt.
     */
    private String mCategory3Id;


    public void setOnSelectCategory(OnSelectCategory onSelectCategory) {
        mOnSelectCategory = onSelectCategory;
    }

    /**
     * May be null; clicks still update the highlight and the stored ids.
     */
    private OnSelectCategory mOnSelectCategory;

    /**
     * Adapter for the top-level list. `mCategoryId` is the selected top-level id, and the button
     * click handler reads it directly.
     */
    public class CategoryAdapter extends ListBaseAdapter<Category>
            implements OnClickListener {

        public void setCategoryId(String categoryId) {
            mCategoryId = categoryId;
        }

        public String mCategoryId;

        public CategoryAdapter(Context context) {
            super(context);

        }

        @Override
        public int getLayoutId() {
            return R.layout.item_category_text;
        }


        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            final Category category = mDataList.get(position);
            ((TextView) holder.getView(R.id.tv_name)).setText(category.category_name);
            holder.getView(R.id.ll_root).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCategoryId = category.id;
                    refreshChildCategoryView(category);
                    notifyDataSetChanged();
                }
            });
            if (mCategoryId != null && mCategoryId.equals(category.id)) {
                ((TextView) holder.getView(R.id.tv_name)).setTextColor(getResources().
                        getColor(R.color.colorPrimary));
            } else {
                ((TextView) holder.getView(R.id.tv_name)).setTextColor(getResources().
                        getColor(R.color.black_33));

            }
        }

        @Override
        public void onClick(View v) {

        }
    }


    public ProductCategoryView(Context context) {
        super(context);
        initView(context);
    }

    public ProductCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProductCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates into this view with `attachToRoot` true, then looks up the children. `initListView`
     * needs `mRecyclerView`, so it must run last.
     */
    private void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_category_product, this, true);
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_category);
        mLLCategory = (LinearLayout) findViewById(R.id.ll_category);
        initListView();
    }

    /**
     * Keeps the previous top-level selection if that id is still in `data`; otherwise it falls
     * back to the first item. For example, a saved id of "5" missing from the new list makes
     * `getCategoryById` return null, so item 0 is selected. With null data the list is emptied but
     * the right panel stays as it was.
     */
    public void setCategoryList(List<Category> data) {
        mDataAdapter.clear();
        if (data != null) {
            mDataAdapter.setDataList(data);
            mDataAdapter.notifyDataSetChanged();
            if (data.size() > 0) {
                if (mCategory1Id == null) {
                    mCategory1Id = data.get(0).id;
                }
                mDataAdapter.setCategoryId(mCategory1Id);
                Category category = getCategoryById(mCategory1Id);
                if (category != null) {
                    refreshChildCategoryView(category);
                } else {
                    mCategory1Id = data.get(0).id;
                    mDataAdapter.setCategoryId(mCategory1Id);
                    refreshChildCategoryView(data.get(0));
                }

            }


        }
    }

    /**
     * A linear scan of the adapter data; every category id must be non-null, or `equals` throws.
     */
    private Category getCategoryById(String id) {
        for (Category category : mDataAdapter.getDataList()) {
            if (category.id.equals(id)) {
                return category;
            }
        }
        return null;
    }


    private void initListView() {
        mDataAdapter = new CategoryAdapter(mContext);
        mRecyclerView.setAdapter(mDataAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * Clearing first leaves only the current category's buttons. If `children` is null the panel
     * stays empty. The generated all-entry's `parent_id` is the top-level id, which the highlight
     * check in `getCategoryTitleView` compares against.
     */
    private void refreshChildCategoryView(Category category) {
        mLLCategory.removeAllViews();
        if (category != null && category.children != null) {
            List<Category> categoryList = new ArrayList<>();
            Category categoryAll = new Category();
            categoryAll.id = "ALL";
            categoryAll.parent_id = category.id;
            categoryAll.category_name = "全部";
            categoryList.add(categoryAll);
            LinearLayout linearLayout = getCategoryLlView(categoryList);
            mLLCategory.addView(linearLayout);
            for (int i = 0; i < category.children.size(); i++) {
                setChildGroupView(category.children.get(i));
            }
        }
    }

    /**
     * Splits the children into rows of three. For example, with 7 children `s` is 2, so the loop
     * runs for i = 0, 1, 2 and takes the sublists [0,3), [3,6) and [6,7). With fewer than three,
     * `s` is 0 and a single row is added.
     */
    private void setChildGroupView(Category category) {
        if (category != null) {
            TextView textView = new TextView(mContext);
            textView.setText(category.category_name);
            textView.setTextSize(14);
            textView.setTextColor(mContext.getResources().getColor(R.color.black_99));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = (int) DeviceUtil.dipToPx(mContext, 10);
            textView.setLayoutParams(params);
            mLLCategory.addView(textView);
            if (category.children != null) {
                int s = category.children.size() / 3;
                if (s > 0) {
                    for (int i = 0; i < s + 1; i++) {
                        int endIndex = i * 3 + 3;
                        if (i == s) {
                            endIndex = category.children.size();
                        }
                        LinearLayout linearLayout = getCategoryLlView(
                                category.children.subList(i * 3, endIndex));
                        mLLCategory.addView(linearLayout);
                    }
                } else {
                    LinearLayout linearLayout = getCategoryLlView(category.children);
                    mLLCategory.addView(linearLayout);
                }

            }

        }
    }

    /**
     * The weight sum of 30 and a weight of 10 per button make each button one third wide; a
     * shorter row leaves empty space on the right. The third button loses its right margin so the
     * row ends flush, and editing the returned params works because it is the same object set in
     * `getCategoryTitleView`.
     */
    private LinearLayout getCategoryLlView(final List<Category> categoryList) {
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setWeightSum(30);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = (int) DeviceUtil.dipToPx(mContext, 8);
        linearLayout.setLayoutParams(params);
        for (int i = 0; i < categoryList.size(); i++) {
            TextView textView = getCategoryTitleView(categoryList.get(i));
            if (i == 2) {
                LinearLayout.LayoutParams paramsText = (LinearLayout.LayoutParams) textView.getLayoutParams();
                paramsText.rightMargin = 0;
            }
            linearLayout.addView(textView);
        }
        return linearLayout;
    }

    /**
     * The view is inflated with a null parent, so its XML layout params are discarded and replaced
     * here. On click, the adapter's top-level id is copied and the ids are reported. The all-entry
     * reports (top id, null, null) and stores "全部" in `mCategory2Id`; any other button reports
     * (top id, parent_id, id). The button is then highlighted, and the previous one is restored.
     */
    private TextView getCategoryTitleView(final Category category) {
        final TextView tv = (TextView) LayoutInflater.from(mContext).inflate(
                R.layout.layout_category_textview, null);
        tv.setText(category.category_name);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = (int) DeviceUtil.dipToPx(mContext, 7);
        params.weight = 10;
        tv.setLayoutParams(params);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCategory1Id = mDataAdapter.mCategoryId;
                if ("全部".equals(category.category_name)) {
                    mCategory2Id = "全部";
                    mCategory3Id = null;
                    if (mOnSelectCategory != null) {
                        mOnSelectCategory.onSelectCategory(mCategory1Id, null, null);
                    }
                } else {
                    mCategory2Id = category.parent_id;
                    mCategory3Id = category.id;
                    if (mOnSelectCategory != null) {
                        mOnSelectCategory.onSelectCategory(mCategory1Id, mCategory2Id, mCategory3Id);
                    }
                }
                tv.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv.setBackgroundResource(R.drawable.corners_stroke_primary_bg_3);

                if (mSelectTextView != null && mSelectTextView != v) {
                    mSelectTextView.setTextColor(getResources().getColor(R.color.black_66));
                    mSelectTextView.setBackgroundResource(R.drawable.corners_gray_bg_3);
                }
                mSelectTextView = (TextView) v;
            }
        });
        // Re-highlights the button whose id matches the saved selection when the panel is rebuilt.
        if(mCategory3Id != null && mCategory3Id.equals(category.id)){
            tv.setTextColor(getResources().getColor(R.color.colorPrimary));
            tv.setBackgroundResource(R.drawable.corners_stroke_primary_bg_3);
            mSelectTextView = tv;
        }
        // Highlights the all-entry only when the saved choice was "all" for this same top-level
        // category. Comparing `parent_id` stops it from lighting up under a different top-level
        // category.
        if(category.category_name.equals("全部") && "全部".equals(mCategory2Id)
                && mCategory1Id != null && category.parent_id.equals(mCategory1Id)){
            tv.setTextColor(getResources().getColor(R.color.colorPrimary));
            tv.setBackgroundResource(R.drawable.corners_stroke_primary_bg_3);
            mSelectTextView = tv;
        }
        return tv;
    }


    /**
     * Receives the top-level id, the parent id and the chosen id; the last two are null when the
     * all-entry is chosen.
     */
    public interface OnSelectCategory {
        void onSelectCategory(String category1Id, String category2Id, String category3SId);
    }


}
