/*
 * Backs the dealer's order detail list, with a head row at position 0, one row per selected
 * product, and a foot row at the end. The order's amount, deposit, note and products are copied
 * into the adapter's own fields. The head's text watchers and the picker results then overwrite
 * those copies, and the save path reads them back through the getters and mSelectProductMap. Every
 * change goes through refresh, which delays the rebind when the list is busy laying out. In edit
 * mode the head's fields are enabled and the foot's rows open the product and note screens;
 * outside edit mode those clicks are removed.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.util.BindingUtils;
import com.cydador.judanbao.R;
import com.google.gson.Gson;
import com.model.Product;
import com.model.order.Order;
import com.ui.order.OrderNoteActivity;
import com.ui.order.ProductListActivity;
import com.utils.AbStrUtil;
import com.view.swiperecycler.SuperViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Order detail list of the dealer: the order head (customer, state, amount and deposit), one row
 * per product, and a foot with the product and note entries. In edit mode amount and deposit are
 * typed in the head, and the foot opens the product picker and the note screen, whose results
 * come back through refreshProductMap and setNote.
 */
public class OrderProductAdapter extends RecyclerView.Adapter<SuperViewHolder> {
    /**
     * The view types depend only on position: the first row is the head, the last is the foot, and
     * all rows in between are products.
     */
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_PRODUCT = 1;
    private static final int TYPE_FOOT = 2;

    private final Context mContext;
    private final RecyclerView mRecyclerView;
    /**
     * Used only to show fixed head text; edits are kept in the fields below, not written back to
     * the order.
     */
    private Order mOrder;
    private boolean mIsEdit = false;
    /**
     * Each of these three starts from the order and is then overwritten by typing or by setNote.
     */
    private String mAmount;
    private String mDeposit;
    private String mNote;

    /**
     * Selected products keyed by goods_id; read by OrderDetailActivity when saving.
     */
    public Map<String, Product> mSelectProductMap = new LinkedHashMap<>();
    /**
     * Mirrors the values of mSelectProductMap in its iteration order, and is rebuilt by every
     * refreshProductMap call.
     */
    private final List<Product> mProducts = new ArrayList<>();

    public OrderProductAdapter(Order order, Context context, RecyclerView recyclerView) {
        mContext = context;
        mRecyclerView = recyclerView;
        resetOrder(order);
    }

    /**
     * Takes the order's own values again, dropping anything typed or picked since.
     */
    public void resetOrder(Order order) {
        mOrder = order;
        mAmount = order.amount;
        mDeposit = order.deposit;
        mNote = order.content;
        // A LinkedHashMap keeps the order's product order. If two products share a goods_id, the
        // later one replaces the earlier value but keeps the earlier slot.
        Map<String, Product> map = new LinkedHashMap<>();
        if (order.products != null) {
            for (Product product : order.products) {
                map.put(product.goods_id, product);
            }
        }
        refreshProductMap(map);
    }

    /**
     * Rebinding is enough, because bindHead and bindFoot read mIsEdit on every bind.
     */
    public void isEdit(boolean isEdit) {
        mIsEdit = isEdit;
        refresh();
    }

    /**
     * Replaces the product selection (bus event 56 from the product picker).
     */
    public void refreshProductMap(Map<String, Product> selectProductMap) {
        // The given map is kept by reference, not copied, so its later changes reach the save path
        // but not mProducts until the next call. A null map gives an empty selection.
        mSelectProductMap = selectProductMap == null ? new LinkedHashMap<>() : selectProductMap;
        mProducts.clear();
        // Product rows appear in the map's iteration order; for the LinkedHashMap built in
        // resetOrder, that is insertion order.
        mProducts.addAll(mSelectProductMap.values());
        refresh();
    }

    public String getAmount() {
        return mAmount;
    }

    public String getDeposit() {
        return mDeposit;
    }

    public String getNote() {
        return mNote;
    }

    public void setNote(String note) {
        mNote = note;
        refresh();
    }

    /**
     * Results may arrive while the list lays out; the rebind then waits for the next frame.
     */
    private void refresh() {
        // Calling notifyDataSetChanged while the RecyclerView is computing layout is rejected, so
        // in that case it is posted for the next frame.
        if (mRecyclerView != null && mRecyclerView.isComputingLayout()) {
            mRecyclerView.post(this::notifyDataSetChanged);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // The 2 counts the head and the foot. For example, 3 products give 5 rows: the head at 0,
        // products at 1 to 3 and the foot at 4. With no products there are still 2 rows.
        return mProducts.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        }
        // With no products the count is 2, so position 1 is the foot and no product row is ever
        // asked for.
        return position == getItemCount() - 1 ? TYPE_FOOT : TYPE_PRODUCT;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_HEAD) {
            SuperViewHolder holder = new SuperViewHolder(inflater.inflate(R.layout.list_item_order_detail_head, parent, false));
            // The watchers are added once per holder; they keep the typed values for saving.
            ((EditText) holder.getView(R.id.et_amount)).addTextChangedListener(new SimpleWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    mAmount = s.toString();
                }
            });
            ((EditText) holder.getView(R.id.et_deposit)).addTextChangedListener(new SimpleWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    mDeposit = s.toString();
                }
            });
            return holder;
        } else if (viewType == TYPE_FOOT) {
            return new SuperViewHolder(inflater.inflate(R.layout.list_item_order_detail_foot, parent, false));
        }
        return new SuperViewHolder(inflater.inflate(R.layout.list_item_order_product, parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_HEAD:
                bindHead(holder);
                break;
            case TYPE_FOOT:
                bindFoot(holder);
                break;
            default:
                // The head takes position 0, so product rows are shifted by one; position 1 reads
                // mProducts index 0.
                bindProduct(holder, mProducts.get(position - 1));
                break;
        }
    }

    private void bindHead(SuperViewHolder holder) {
        ((TextView) holder.getView(R.id.tv_name)).setText(mOrder.getUserName());
        ((TextView) holder.getView(R.id.tv_phone)).setText(mOrder.mobile);
        String state;
        // Paid deposit, paid in full and cancelled get fixed labels. The deposit label uses the
        // order's own deposit rather than the edited mDeposit.
        if (mOrder.getStatus() == Order.STATUS_DEPOSIT_PAID) {
            state = "已付订金" + mOrder.deposit + "元";
        } else if (mOrder.getStatus() == Order.STATUS_PAID) {
            state = "全款付清";
        } else if (mOrder.getStatus() == Order.STATUS_CANCEL) {
            state = "已取消";
        } else {
            // Any other status shows the server's status_vm text, or nothing when that is empty.
            state = AbStrUtil.isEmpty(mOrder.status_vm) ? "" : mOrder.status_vm;
        }
        ((TextView) holder.getView(R.id.tv_state)).setText(state);
        ((TextView) holder.getView(R.id.tv_order_no)).setText("签单编号: " + mOrder.order_no);
        ((TextView) holder.getView(R.id.tv_reserveId)).setText("预约编号: " + mOrder.reservation_no);
        ((TextView) holder.getView(R.id.tv_orderTime)).setText("下单时间: " + mOrder.create_time_vm);
        ((TextView) holder.getView(R.id.tv_salerName)).setText("跟进导购: " + (AbStrUtil.isEmpty(mOrder.saler_name) ? "未知" : mOrder.saler_name));
        ((TextView) holder.getView(R.id.tv_rest_money)).setText("剩余款项: " + (AbStrUtil.isEmpty(mOrder.rest_money) ? "0" : mOrder.rest_money) + "元");
        EditText etAmount = holder.getView(R.id.et_amount);
        EditText etDeposit = holder.getView(R.id.et_deposit);
        // Only differing text is set again, so a rebind while typing keeps the cursor.
        if (!etAmount.getText().toString().equals(mAmount == null ? "" : mAmount)) {
            etAmount.setText(mAmount);
        }
        if (!etDeposit.getText().toString().equals(mDeposit == null ? "" : mDeposit)) {
            etDeposit.setText(mDeposit);
        }
        // The values stay visible outside edit mode; only typing is blocked.
        etAmount.setEnabled(mIsEdit);
        etDeposit.setEnabled(mIsEdit);
    }

    private void bindProduct(SuperViewHolder holder, Product product) {
        ((TextView) holder.getView(R.id.tv_name)).setText(product.getName());
        ((TextView) holder.getView(R.id.tv_sku)).setText(product.getSerial());
        ((TextView) holder.getView(R.id.tv_price)).setText("￥" + (AbStrUtil.isEmpty(product.saler_price) ? product.price : product.saler_price));
        ((TextView) holder.getView(R.id.tv_order_amount)).setText("x " + product.getNumber());
        BindingUtils.loadRoundImg((ImageView) holder.getView(R.id.iv_product), product.image);
    }

    private void bindFoot(SuperViewHolder holder) {
        // Sums every product's quantity, skipping empty ones. For example, numbers "2", "" and "3"
        // give 5. A non-empty number must parse as an int, because Integer.valueOf throws
        // otherwise.
        int number = 0;
        for (Product product : mProducts) {
            if (!AbStrUtil.isEmpty(product.getNumber())) {
                number += Integer.valueOf(product.getNumber());
            }
        }
        ((TextView) holder.getView(R.id.tv_product_num)).setText("共" + number + "件");
        ((TextView) holder.getView(R.id.tv_note)).setText(AbStrUtil.isEmpty(mNote) ? (mIsEdit ? "添加备注" : "无") : mNote);
        holder.getView(R.id.iv_product_arrow).setVisibility(mIsEdit ? View.VISIBLE : View.GONE);
        holder.getView(R.id.iv_note_arrow).setVisibility(mIsEdit ? View.VISIBLE : View.GONE);
        // The pickers are offered only while editing.
        holder.getView(R.id.rl_product).setOnClickListener(!mIsEdit ? null : v ->
                mContext.startActivity(new Intent(mContext, ProductListActivity.class)
                        .putExtra("SELECT_PRODUCT_TAG", new Gson().toJson(mSelectProductMap))));
        // The current note, possibly null, pre-fills the note screen; the edited text returns
        // through setNote.
        holder.getView(R.id.rl_note).setOnClickListener(!mIsEdit ? null : v ->
                mContext.startActivity(new Intent(mContext, OrderNoteActivity.class)
                        .putExtra("ORDER_NOTE_CONTENT", mNote)));
    }

    /**
     * Leaves only afterTextChanged abstract, which is the one callback the head's watchers need.
     */
    private abstract static class SimpleWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
