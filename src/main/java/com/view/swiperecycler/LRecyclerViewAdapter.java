/*
 * Wraps an inner RecyclerView adapter and presents one longer list in which fixed rows surround
 * the inner adapter's rows. Every position and view type is worked out from getInnerOffset() and
 * the reserved type ranges. A position is checked in row order: refresh header, added headers,
 * inner range, added footers, and then the load-more row. Change notices from the inner adapter
 * come back through mInnerObserver, shifted by the same offset, while mLoadMoreShown records
 * whether the RecyclerView was last told about a load-more row. Grid and staggered layouts give
 * fixed rows the full width, and holder lifecycle calls for inner rows are passed on to the inner
 * adapter.
 */
package com.view.swiperecycler;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.view.swiperecycler.inteface.ILoadMoreFooter;
import com.view.swiperecycler.inteface.IRefreshHeader;
import com.view.swiperecycler.inteface.OnItemClickListener;
import com.view.swiperecycler.inteface.OnItemLongClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 包装业务适配器，在其前后加上下拉刷新头、自定义头部/底部和加载更多底部。
 * 行的顺序：刷新头（开启下拉刷新时）、addHeaderView 的头部、业务数据、addFooterView 的底部、
 * 加载更多底部（开启加载更多且有数据时）。业务适配器收到的 position 已去掉前面的行。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Reserved view types, far from the small values item adapters use.
    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_LOAD_MORE_FOOTER = Integer.MIN_VALUE + 1;
    // Header i gets type TYPE_HEADER_BASE + i and footer i gets TYPE_FOOTER_BASE + i, so
    // onCreateViewHolder can find the view again from the type alone. The header range holds
    // 100000 values before it reaches the footer base. Inner view types must stay clear of these
    // reserved values, because onCreateViewHolder checks them first.
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE + 10;
    private static final int TYPE_FOOTER_BASE = Integer.MIN_VALUE + 100010;

    // Its positions are 0-based data positions, never wrapper positions; the constructor registers
    // mInnerObserver on it.
    private final RecyclerView.Adapter mInnerAdapter;

    // Each view appears at most once, since duplicates are ignored when added, and its index in
    // the list is what its view type encodes.
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();

    /**
     * Set by LRecyclerView; null while pull refresh or load more is off.
     */
    private IRefreshHeader mRefreshHeader;
    private ILoadMoreFooter mLoadMoreFooter;

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    /**
     * Whether the load-more row was part of the last count reported to the RecyclerView.
     */
    private boolean mLoadMoreShown;

    // Every inner notice is turned into wrapper positions by adding getInnerOffset(). Example:
    // with the refresh header and two added headers the offset is 3, so an inner insert at 0 is
    // reported at 3.
    private final RecyclerView.AdapterDataObserver mInnerObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            mLoadMoreShown = isLoadMoreShown();
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // footerChanged() runs first. If the inner count crossing zero made the load-more row
            // appear or vanish, a range notice alone would leave the RecyclerView's count off by
            // one, so a full refresh is sent instead. Example: with a footer set and no headers,
            // going from 0 to 3 inner rows moves the count from 0 to 4, while an insert of 3 would
            // account for only 3.
            if (!footerChanged()) {
                notifyItemRangeChanged(positionStart + getInnerOffset(), itemCount);
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            if (!footerChanged()) {
                notifyItemRangeChanged(positionStart + getInnerOffset(), itemCount, payload);
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (!footerChanged()) {
                notifyItemRangeInserted(positionStart + getInnerOffset(), itemCount);
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (!footerChanged()) {
                notifyItemRangeRemoved(positionStart + getInnerOffset(), itemCount);
            }
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            if (!footerChanged()) {
                int offset = getInnerOffset();
                // Each moved item is reported as its own move, with item i going from
                // fromPosition+offset+i to toPosition+offset+i.
                for (int i = 0; i < itemCount; i++) {
                    notifyItemMoved(fromPosition + offset + i, toPosition + offset + i);
                }
            }
        }
    };

    // The observer is registered at once, so inner changes made after construction reach the
    // RecyclerView through this wrapper.
    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
        mInnerAdapter.registerAdapterDataObserver(mInnerObserver);
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return mInnerAdapter;
    }

    /**
     * 添加头部视图，显示在数据之前（刷新头之后），按添加顺序排列。
     */
    public void addHeaderView(View view) {
        // Null and an already added view are ignored. Otherwise every row after the headers shifts
        // down by one, which is why refreshAll() redraws the whole list.
        if (view == null || mHeaderViews.contains(view)) {
            return;
        }
        ensureLayoutParams(view);
        mHeaderViews.add(view);
        refreshAll();
    }

    /**
     * 添加底部视图，显示在数据之后（加载更多底部之前）。
     */
    public void addFooterView(View view) {
        if (view == null || mFooterViews.contains(view)) {
            return;
        }
        ensureLayoutParams(view);
        mFooterViews.add(view);
        refreshAll();
    }

    public int getHeaderViewsCount() {
        return mHeaderViews.size();
    }

    public int getFooterViewsCount() {
        return mFooterViews.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    void setRefreshHeader(IRefreshHeader refreshHeader) {
        // Only a different instance triggers a refresh. Passing null removes row 0, and every
        // later position moves up by one.
        if (mRefreshHeader != refreshHeader) {
            mRefreshHeader = refreshHeader;
            refreshAll();
        }
    }

    void setLoadMoreFooter(ILoadMoreFooter loadMoreFooter) {
        if (mLoadMoreFooter != loadMoreFooter) {
            mLoadMoreFooter = loadMoreFooter;
            refreshAll();
        }
    }

    // mLoadMoreShown is updated before notifying, so later footerChanged() calls compare against
    // the count just reported.
    private void refreshAll() {
        mLoadMoreShown = isLoadMoreShown();
        notifyDataSetChanged();
    }

    /**
     * After the inner data changed: if that made the load-more row appear or disappear, the whole
     * list is refreshed (and true returned) instead of the single range.
     */
    private boolean footerChanged() {
        boolean shown = isLoadMoreShown();
        if (shown != mLoadMoreShown) {
            mLoadMoreShown = shown;
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    private boolean isLoadMoreShown() {
        // With no inner rows the load-more row is hidden even while a footer is set, so an empty
        // list shows no loading row.
        return mLoadMoreFooter != null && mInnerAdapter.getItemCount() > 0;
    }

    private int getRefreshHeaderCount() {
        return mRefreshHeader != null ? 1 : 0;
    }

    /**
     * Rows before the first inner item: the refresh header and the added headers.
     */
    private int getInnerOffset() {
        return getRefreshHeaderCount() + mHeaderViews.size();
    }

    public boolean isRefreshHeader(int position) {
        // The refresh header, when set, is always row 0.
        return mRefreshHeader != null && position == 0;
    }

    public boolean isHeader(int position) {
        // Example: with the refresh header and two headers, positions 1 and 2 give indexes 0 and 1
        // and are headers; position 0 gives -1 and is not.
        int index = position - getRefreshHeaderCount();
        return index >= 0 && index < mHeaderViews.size();
    }

    public boolean isFooter(int position) {
        // Example: refresh header, two headers, five items and one footer give offset 3, so
        // position 8 gives index 0 and is the footer.
        int index = position - getInnerOffset() - mInnerAdapter.getItemCount();
        return index >= 0 && index < mFooterViews.size();
    }

    public boolean isLoadMoreFooter(int position) {
        // The load-more row is always the last position, after any added footers.
        return isLoadMoreShown() && position == getItemCount() - 1;
    }

    private boolean isInnerItem(int position) {
        int index = position - getInnerOffset();
        return index >= 0 && index < mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        // Example: refresh header, two headers, five items, one footer and a load-more footer give
        // 1 + 2 + 5 + 1 + 1 = 10 rows.
        return getInnerOffset() + mInnerAdapter.getItemCount() + mFooterViews.size()
                + (isLoadMoreShown() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Any position not matched by the first four checks is the trailing load-more row.
        if (isRefreshHeader(position)) {
            return TYPE_REFRESH_HEADER;
        }
        if (isHeader(position)) {
            return TYPE_HEADER_BASE + position - getRefreshHeaderCount();
        }
        if (isInnerItem(position)) {
            return mInnerAdapter.getItemViewType(position - getInnerOffset());
        }
        if (isFooter(position)) {
            return TYPE_FOOTER_BASE + position - getInnerOffset() - mInnerAdapter.getItemCount();
        }
        return TYPE_LOAD_MORE_FOOTER;
    }

    @Override
    public long getItemId(int position) {
        // Fixed rows report NO_ID. Inner rows keep the inner adapter's ids at their data position.
        if (isInnerItem(position)) {
            return mInnerAdapter.getItemId(position - getInnerOffset());
        }
        return RecyclerView.NO_ID;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_REFRESH_HEADER) {
            // The same header or footer instance becomes the holder's itemView every time, so
            // fixed rows are never inflated.
            return new FixedViewHolder(detach(mRefreshHeader.getHeaderView()));
        }
        if (viewType == TYPE_LOAD_MORE_FOOTER) {
            return new FixedViewHolder(detach(mLoadMoreFooter.getFootView()));
        }
        // The type minus its base is the index into the footer or header list, so type
        // TYPE_FOOTER_BASE + 1 yields mFooterViews.get(1).
        if (viewType >= TYPE_FOOTER_BASE && viewType < TYPE_FOOTER_BASE + mFooterViews.size()) {
            return new FixedViewHolder(detach(mFooterViews.get(viewType - TYPE_FOOTER_BASE)));
        }
        if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + mHeaderViews.size()) {
            return new FixedViewHolder(detach(mHeaderViews.get(viewType - TYPE_HEADER_BASE)));
        }
        // Every other type belongs to the inner adapter, which builds its own holder.
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Fixed rows are never bound here. Inner rows are bound at their data position, and the
        // listeners are set after the inner bind. When a listener is registered, it therefore
        // replaces any click listener the inner adapter put on itemView.
        if (isInnerItem(position)) {
            mInnerAdapter.onBindViewHolder(holder, position - getInnerOffset());
            bindItemListeners(holder);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (isInnerItem(position)) {
            mInnerAdapter.onBindViewHolder(holder, position - getInnerOffset(), payloads);
            bindItemListeners(holder);
        }
    }

    // When no listener is registered nothing is set. A listener left from an earlier bind then
    // does nothing, because it checks the field at click time.
    private void bindItemListeners(final RecyclerView.ViewHolder holder) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not at bind time, so rows inserted or
                    // removed above it since the bind still give the right data position.
                    // NO_POSITION and fixed rows are ignored.
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && isInnerItem(position) && mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position - getInnerOffset());
                    }
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && isInnerItem(position) && mOnItemLongClickListener != null) {
                        mOnItemLongClickListener.onItemLongClick(v, position - getInnerOffset());
                        return true;
                    }
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The span lookup is installed before the inner adapter hears of the RecyclerView.
        setupSpanSize(recyclerView.getLayoutManager());
        mInnerAdapter.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * 网格布局中头部和底部占满一整行；布局管理器在适配器之后设置时由 LRecyclerView 再调用一次。
     */
    void setupSpanSize(RecyclerView.LayoutManager manager) {
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup lookup = gridManager.getSpanSizeLookup();
            // Walks the chain of FullSpanLookup wrappers and stops at one owned by this adapter.
            // If none is found, a new wrapper is built around the lookup where the walk ended, so
            // repeated calls never wrap this adapter twice.
            while (lookup instanceof FullSpanLookup && ((FullSpanLookup) lookup).owner() != this) {
                lookup = ((FullSpanLookup) lookup).mInnerLookup;
            }
            if (!(lookup instanceof FullSpanLookup)) {
                gridManager.setSpanSizeLookup(new FullSpanLookup(gridManager, lookup));
            }
        }
    }

    /**
     * Gives fixed rows the whole width and asks the grid's own lookup for item rows.
     */
    private class FullSpanLookup extends GridLayoutManager.SpanSizeLookup {
        private final GridLayoutManager mGridManager;
        private final GridLayoutManager.SpanSizeLookup mInnerLookup;

        FullSpanLookup(GridLayoutManager gridManager, GridLayoutManager.SpanSizeLookup innerLookup) {
            mGridManager = gridManager;
            mInnerLookup = innerLookup;
        }

        /**
         * Lets setupSpanSize tell its own wrapper apart from one installed by another
         * LRecyclerViewAdapter.
         */
        private LRecyclerViewAdapter owner() {
            return LRecyclerViewAdapter.this;
        }

        @Override
        public int getSpanSize(int position) {
            // Example: with span count 3, headers, footers, the refresh row and the load-more row
            // all take 3 spans. Item rows ask the wrapped lookup at their data position, or take 1
            // span when there is none.
            if (!isInnerItem(position)) {
                return mGridManager.getSpanCount();
            }
            return mInnerLookup == null ? 1 : mInnerLookup.getSpanSize(position - getInnerOffset());
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mInnerAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The inner adapter never created fixed holders, so its lifecycle callbacks receive only
        // inner holders; detach, recycle and failed recycle use the same split.
        if (holder instanceof FixedViewHolder) {
            // 瀑布流中头部和底部占满一整行
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        } else {
            mInnerAdapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (!(holder instanceof FixedViewHolder)) {
            mInnerAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (!(holder instanceof FixedViewHolder)) {
            mInnerAdapter.onViewRecycled(holder);
        }
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        if (holder instanceof FixedViewHolder) {
            return super.onFailedToRecycleView(holder);
        }
        return mInnerAdapter.onFailedToRecycleView(holder);
    }

    private static void ensureLayoutParams(View view) {
        // Params already set by the caller are kept; a view without any gets full width and its
        // content height.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * A fixed view can only sit in one holder at a time; a holder created again for it (after the
     * old one was dropped) takes it over from any parent it is still in.
     */
    private static View detach(View view) {
        ViewParent parent = view.getParent();
        // A RecyclerView parent is left alone; only other containers have the view removed.
        if (parent instanceof ViewGroup && !(parent instanceof RecyclerView)) {
            ((ViewGroup) parent).removeView(view);
        }
        return view;
    }

    /**
     * Holder of the refresh header, added headers/footers and load-more footer.
     */
    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
