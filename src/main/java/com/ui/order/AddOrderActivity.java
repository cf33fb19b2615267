/*
 * Lets a user build and submit a new sign order: the customer, an optional reservation, products,
 * cards, payment method, amount, deposit and note are gathered into shared fields, then sent
 * through the presenter. Selections come in through the @Bus-annotated methods, which overwrite
 * mCustomer, reserveId, cardList, mSelectProductMap and mNote. Submitting runs in a fixed order:
 * verifyAdd, then the presenter's checkIsDistribute, then checkIsDistribute here. A customer with
 * no id first goes through the presenter's checkCustomer. Last comes the confirmation dialog in
 * addOrder, whose confirm button calls the presenter's addOrder. The presenter reports back
 * through the view callbacks at the bottom of the class, which stop the wait dialog and update the
 * card row or finish the screen.
 */
package com.ui.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.Constants;
import com.app.annotation.aspect.SingleClick;
import com.app.annotation.javassist.Bus;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityOrderAddBinding;
import com.google.gson.Gson;
import com.model.Product;
import com.model.customer.Customer;
import com.model.order.Card;
import com.model.order.Order;
import com.model.reserve.CustomerReservation;
import com.ui.customer.ChooseOrderCustomerActivity;
import com.ui.reserve.ChooseReserveActivity;
import com.utils.AbStrUtil;
import com.utils.ArithUtil;
import com.view.dialog.listener.OnBtnClickL;
import com.view.dialog.widget.NormalDialog;
import com.view.pickerview.OptionsPickerView;
import com.view.toast.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddOrderActivity extends BaseActivity<AddOrderPresenter, ActivityOrderAddBinding> implements AddOrderContract.View, View.OnClickListener {
    /**
     * Current customer; never null once initView has run. An empty id marks a new customer, for
     * whom the reservation row is disabled and checkCustomer runs before the order is added.
     */
    public Customer mCustomer;
    /**
     * Selected products keyed by product key; replaced as a whole by selectProductMap, sent as
     * JSON to the product list and joined into the product string in addOrder.
     */
    public Map<String, Product> mSelectProductMap = new HashMap<>();

    /**
     * Cards chosen for the current reservation; cleared whenever the customer or reservation
     * changes, and split by type into cash and card coupon ids on submit.
     */
    public List<Card> cardList = new ArrayList<>();

    /**
     * Id of the chosen reservation sent with the order; selectCustomer resets it to "" unless
     * fromReserve is set.
     */
    private String reserveId;
    private String mNote = "";
    /**
     * Set to "1" or "0" in checkIsDistribute before addOrder can run; still null before the first
     * confirm.
     */
    private String is_gave_coin;
    /**
     * True only while initView pre-fills from a reservation extra, so that its selectCustomer call
     * keeps the reservation number; initView sets it back to false afterwards when reserveId is
     * non-empty.
     */
    private boolean fromReserve = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_add;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The extra may be absent; an empty Customer replaces it so later code can read its fields
        // without null checks.
        mCustomer = getIntent().getParcelableExtra("customer");
        if (mCustomer == null) {
            mCustomer = new Customer();
        }
        mViewBinding.orderAmount.getEdtContent().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mViewBinding.deposit.getEdtContent().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mViewBinding.phone.getEdtContent().setTextColor(getResources().getColor(R.color.black_66));
        // Both money fields get a listener that turns focus back on and opens the soft keyboard on
        // click.
        mViewBinding.orderAmount.getEdtContent().setOnClickListener(getInputListener());
        mViewBinding.deposit.getEdtContent().setOnClickListener(getInputListener());
        // Shared by the amount and deposit fields: returning "" rejects the insertion and null
        // accepts it unchanged.
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String lastInputContent = dest.toString();
                //排除小数点后两位以后
                if (lastInputContent.contains(".")) {
                    int index = lastInputContent.indexOf(".");
                    // Only the edit position is checked: with "12.34" and the cursor at the end,
                    // dend 5 minus index 2 gives 3 > 2, so the input is rejected, while an edit
                    // inside the integer part (dend 1) still passes.
                    if (dend - index > 2) {
                        return "";
                    }
                }
                //排除金额超过999999.99
                String text = lastInputContent.substring(0, dstart) + source.toString()
                        + lastInputContent.substring(dstart, lastInputContent.length());
                if (!AbStrUtil.isEmpty(text)) {
                    try {
                        Double money = Double.valueOf(text);
                        if (money > 999999.99) {
                            return "";
                        }
                    } catch (Exception e) {
                    }
                }
                return null;
            }
        };
        mViewBinding.orderAmount.getEdtContent().setFilters(new InputFilter[]{inputFilter});
        mViewBinding.deposit.getEdtContent().setFilters(new InputFilter[]{inputFilter});
        mViewBinding.btnConfirm.setOnClickListener(this);
        mViewBinding.orderProduct.setOnClickListener(this);
        mViewBinding.paymentMethod.setOnClickListener(this);
        mViewBinding.note.setOnClickListener(this);
        mViewBinding.tvChooseCustomer.setOnClickListener(this);
        // A reservation extra pre-fills the customer, using reservation_id as the customer id, and
        // shows the reservation number in the reservation row.
        CustomerReservation reserve = getIntent().getParcelableExtra("ADDORDER_RESERVE_TAG");
        if (reserve != null) {
            if (mCustomer == null) {
                mCustomer = new Customer();
            }
            mCustomer.id = reserve.reservation_id;
            mCustomer.real_name = reserve.real_name;
            mCustomer.mobile = reserve.mobile;
            reserveId = reserve.id;
            fromReserve = true;
            mViewBinding.reserve.getTvContent().setText(reserve.reservation_no);
            mViewBinding.etUserName.setText(mCustomer.real_name);
            mViewBinding.phone.getEdtContent().setText(mCustomer.mobile);
        }
        // Attaches the watchers that keep the deposit below the signed amount.
        setMoneyInputVerify();
        // Empty id means a new customer, so the reservation row loses its arrow and click
        // handling.
        if (mCustomer == null || AbStrUtil.isEmpty(mCustomer.id)) {
            mViewBinding.reserve.getTvContent().setHint("新客户暂无预约单");
            mViewBinding.reserve.getIvArrow().setVisibility(View.GONE);
            mViewBinding.reserve.setOnClickListener(null);
        } else {
            mViewBinding.reserve.setOnClickListener(this);
            // Fills and locks name and phone. Because fromReserve may still be true here, the
            // reservation number set above survives.
            selectCustomer(mCustomer);
            if (!AbStrUtil.isEmpty(reserveId)) {
                fromReserve = false;
                showWaitDialog(AddOrderActivity.this, "加载中", false);
                // Loads the cards for the reservation number shown in the row; the wait dialog is
                // closed by getCardListSuccess or getCardListFail.
                mPresenter.getCardList(mViewBinding.reserve.getTvContent().getText().toString(), AddOrderActivity.this);
            }

        }
    }

    /**
     * Applies a chosen customer: name and phone are filled and locked so they match the customer
     * record. The reservation is reset unless fromReserve is set. The distributor row shows only
     * when distribute_mobile is non-empty. The card row is hidden and cardList cleared because
     * cards belong to a reservation, then the presenter's checkQrcode runs with the customer id.
     */
    @Bus(32)
    public void selectCustomer(Customer mCustomer) {
        this.mCustomer = mCustomer;
        mViewBinding.phone.getEdtContent().setText(mCustomer.mobile);
        mViewBinding.phone.getEdtContent().setFocusable(false);
        mViewBinding.phone.getEdtContent().setEnabled(false);
        mViewBinding.etUserName.setText(mCustomer.real_name);
        mViewBinding.etUserName.setFocusable(false);
        mViewBinding.etUserName.setEnabled(false);
        if (!fromReserve) {
            reserveId = "";
            mViewBinding.reserve.getTvContent().setText("");
            mViewBinding.reserve.getTvContent().setHint("选择预约单");
            mViewBinding.reserve.getIvArrow().setVisibility(View.VISIBLE);
        }
        mViewBinding.reserve.setOnClickListener(this);
        if (!AbStrUtil.isEmpty(mCustomer.distribute_mobile)) {
            mViewBinding.distribute.setVisibility(View.VISIBLE);
            mViewBinding.distribute.getTvContent().setText(String.format("%s    %s", mCustomer.distribute_name, mCustomer.distribute_mobile));
        } else {
            mViewBinding.distribute.setVisibility(View.GONE);
        }
        mViewBinding.card.setVisibility(View.GONE);
        cardList.clear();
        mPresenter.checkQrcode(mCustomer.id, this);
    }

    /**
     * Applies a chosen reservation by overwriting the customer's id, name, mobile, saler and shop
     * fields from it and clearing cards via selectCard(null). It then shows a wait dialog and asks
     * for the card list by reservation number; the card row becomes visible only if that request
     * succeeds.
     */
    @Bus(33)
    public void selectReserve(CustomerReservation reserve) {
        if (mCustomer == null) {
            mCustomer = new Customer();
        }
        mCustomer.id = reserve.reservation_id;
        mCustomer.real_name = reserve.real_name;
        mCustomer.mobile = reserve.mobile;
        mCustomer.saler_name = reserve.saler_name;
        mCustomer.lineshop_name = reserve.lineshop_name;
        reserveId = reserve.id;
        selectCard(null);
        mViewBinding.reserve.getTvContent().setText(reserve.reservation_no);
        mViewBinding.reserve.getTvContent().setHint("选择预约单");
        mViewBinding.reserve.getIvArrow().setVisibility(View.VISIBLE);
        showWaitDialog(AddOrderActivity.this, "加载中", false);
        mPresenter.getCardList(reserve.reservation_no, AddOrderActivity.this);
    }

    /**
     * Shows the presenter's message in a dialog where both buttons only dismiss it; nothing else
     * follows from either choice.
     */
    @Override
    public void showCheckQrcodeDialog(String msg) {
        NormalDialog dialog = new NormalDialog(mContext);
        dialog.content(msg)
                .title("提示")
                .titleTextColor(getResources().getColor(R.color.black_33))
                .btnText("确定", "取消")
                .contentTextColor(getResources().getColor(R.color.black_66))
                .btnTextColor(getResources().getColor(R.color.colorPrimary),getResources().getColor(R.color.colorPrimary))
                .style(1)
                .titleTextSize(18).show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(() -> {
            dialog.dismiss();
        }, () -> {
            dialog.dismiss();
        });
    }

    /**
     * Replaces cardList with a copy of the given list and shows the total of all prices as a
     * negative amount. Prices 50 and 20.5 sum to 70.5, shown through ArithUtil.format as "-…元";
     * prices that fail isDecimal are skipped. A null or empty list clears both the cards and the
     * text.
     */
    @Bus(8214)
    public void selectCard(List<Card> cardList) {
        if (cardList != null && cardList.size() > 0) {
            this.cardList.clear();
            this.cardList.addAll(cardList);
            double reduceAllCard = 0.00;
            for (Card card : this.cardList) {
                if (AbStrUtil.isDecimal(card.price)) {
                    reduceAllCard += Double.parseDouble(card.price);
                }
            }
            mViewBinding.card.getTvContent().setText(String.format("-%s元", ArithUtil.format(reduceAllCard)));

        } else {
            this.cardList.clear();
            mViewBinding.card.getTvContent().setText("");
        }

    }

    /**
     * Keeps the given map itself, not a copy, and shows the summed quantities. Entries with number
     * "2" and "3" give "已选择5件商品". A number that is not an integer makes Integer.valueOf throw, and
     * an empty map clears the text.
     */
    @Bus(56)
    public void selectProductMap(Map<String, Product> conFirmProductMap) {
        this.mSelectProductMap = conFirmProductMap;
        String text = "";
        if (mSelectProductMap.size() > 0) {
            int number = 0;
            for (Map.Entry<String, Product> entry : mSelectProductMap.entrySet()) {
                number += Integer.valueOf(entry.getValue().number);
            }
            text = "已选择" + number + "件商品";
        }
        mViewBinding.orderProduct.setContentText(text);
    }

    /**
     * Adds two watchers: the deposit watcher trims an invalid deposit, and the amount watcher
     * clears the deposit when the amount drops below it.
     */
    private void setMoneyInputVerify() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String amountString = mViewBinding.orderAmount.getEdtContent().getText().toString();
                String despoitString = mViewBinding.deposit.getEdtContent().getText().toString();
                // A two-character deposit starting with 0, such as "05", becomes "0", while "0."
                // is kept so decimals can be typed. setText fires this watcher again, but "0" is
                // one character, so it stops there.
                if (!AbStrUtil.isEmpty(despoitString) && despoitString.length() == 2 && "0".equals(despoitString.substring(0, 1)) && !"0.".equals(despoitString)) {
                    mViewBinding.deposit.getEdtContent().setText("0");
                    mViewBinding.deposit.getEdtContent().setSelection(mViewBinding.deposit.getEdtContent().getText().length());
                }
                // With amount "100" and deposit typed up to "100", the values are equal, so the
                // last character is deleted, leaving "10". That delete fires the watcher again,
                // and it keeps trimming until the deposit is below the amount.
                if (!AbStrUtil.isEmpty(amountString) && !AbStrUtil.isEmpty(despoitString) && !".".equals(despoitString) && !".".equals(amountString)) {
                    try {
                        if (Double.valueOf(amountString) < Double.valueOf(despoitString)) {
                            Toasty.error(AddOrderActivity.this, "订金不能大于签单金额！", Toast.LENGTH_LONG, true).show();
                            s.delete(s.length() - 1, s.length());
                        } else if (Double.valueOf(amountString).equals(Double.valueOf(despoitString))) {
                            Toasty.error(AddOrderActivity.this, "订金不能等于签单金额！", Toast.LENGTH_LONG, true).show();
                            s.delete(s.length() - 1, s.length());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        };
        mViewBinding.deposit.getEdtContent().addTextChangedListener(textWatcher);
        // Unlike the deposit watcher, this one clears the whole deposit, and only when the amount
        // is strictly less; equal values are left for verifyAdd to reject.
        mViewBinding.orderAmount.getEdtContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String amountString = mViewBinding.orderAmount.getEdtContent().getText().toString();
                String despoitString = mViewBinding.deposit.getEdtContent().getText().toString();
                if (!AbStrUtil.isEmpty(amountString) && !AbStrUtil.isEmpty(despoitString) && !".".equals(despoitString) && !".".equals(amountString) && Double.valueOf(amountString) < Double.valueOf(despoitString)) {
                    mViewBinding.deposit.getEdtContent().setText("");
                }
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure, each showing one toast: name, phone,
     * phone format, amount, deposit, number formats, non-zero amount, deposit strictly below
     * amount, and at least one product. The deposit checks apply only while the deposit row is
     * visible, which showPaymentMethod controls.
     */
    private boolean verifyAdd() {
        String amountString = mViewBinding.orderAmount.getEdtContent().getText().toString();
        String despoitString = mViewBinding.deposit.getEdtContent().getText().toString();
        boolean result;
        if (AbStrUtil.isEmpty(mViewBinding.etUserName.getText().toString())) {
            Toasty.error(this, "请输入客户姓名", Toast.LENGTH_LONG, true).show();
            result = false;
        } else if (AbStrUtil.isEmpty(mViewBinding.phone.getEdtContent().getText().toString())) {
            Toasty.error(this, "请输入客户手机", Toast.LENGTH_LONG, true).show();
            result = false;
        } else if (!AbStrUtil.isMobileNo(mViewBinding.phone.getEdtContent().getText().toString())) {
            Toasty.error(this, "请输入正确的手机号", Toast.LENGTH_LONG, true).show();
            result = false;
        } else if (AbStrUtil.isEmpty(amountString)) {
            Toasty.error(this, "请输入签单金额", Toast.LENGTH_LONG, true).show();
            mViewBinding.orderAmount.getEdtContent().requestFocus();
            result = false;
        } else if (mViewBinding.deposit.getVisibility() == View.VISIBLE && AbStrUtil.isEmpty(despoitString)) {
            Toasty.error(this, "请输入订金", Toast.LENGTH_LONG, true).show();
            mViewBinding.orderAmount.getEdtContent().requestFocus();
            result = false;

        } else if (!AbStrUtil.isDoubleOrFloat(amountString)) {
            Toasty.error(this, "请输入正确的签单金额", Toast.LENGTH_LONG, true).show();
            result = false;
        } else if (mViewBinding.deposit.getVisibility() == View.VISIBLE && !AbStrUtil.isDoubleOrFloat(despoitString)) {
            Toasty.error(this, "请输入正确的订金", Toast.LENGTH_LONG, true).show();
            result = false;
        } else if (ArithUtil.compareTo(Double.valueOf(amountString), 0.00) == 0) {
            Toasty.error(this, "签单金额不能为0", Toast.LENGTH_LONG, true).show();
            result = false;
        } else if (mViewBinding.deposit.getVisibility() == View.VISIBLE && Double.valueOf(amountString) <= Double.valueOf(despoitString)) {
            Toasty.error(this, "订金不能大于签单金额！", Toast.LENGTH_LONG, true).show();
            result = false;
        } else if (mSelectProductMap.size() == 0) {
            Toasty.error(this, "请选择签单商品！", Toast.LENGTH_LONG, true).show();
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 点击输入框时弹出软键盘
     */
    private View.OnClickListener getInputListener() {
        // Each call builds a new listener, and it re-enables touch focus before asking the input
        // method manager to show the keyboard.
        return (v) -> {
            v.setFocusableInTouchMode(true);
            v.setFocusable(true);
            ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(v, 0);
        };
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Only a valid form reaches the presenter, which checks the typed phone and
                // answers through checkIsDistribute.
                if (verifyAdd()) {
                    mPresenter.checkIsDistribute(mViewBinding.phone.getEdtContent().getText().toString(), AddOrderActivity.this);
                }
                break;
            case R.id.reserve:
                selectReserve();
                break;
            case R.id.order_product:
                // The current selection goes to the product list as JSON so it can start from what
                // is already chosen.
                startActivity(new Intent(this, ProductListActivity.class).putExtra("SELECT_PRODUCT_TAG", new Gson().toJson(mSelectProductMap)));
                break;
            case R.id.paymentMethod:
                hideSoftInput();
                showPaymentMethod();
                break;
            case R.id.card:
                // Existing cards are cleared before the card list opens, which receives the
                // reservation number and the current amount; the new choice arrives through
                // selectCard.
                selectCard(null);
                startActivity(new Intent(this, SelectCardListActivity.class).putExtra("reserveId", mViewBinding.reserve.getTvContent().getText().toString()).putExtra("reserveAmount", mViewBinding.orderAmount.getEdtContent().getText().toString()));
                break;
            case R.id.note:
                startActivity(new Intent(this, OrderNoteActivity.class).putExtra("ORDER_NOTE_CONTENT", mNote));
                break;
            case R.id.tv_chooseCustomer:
                selectCustomer();
                break;
            default:
                break;
        }
    }

    @Override
    public void checkIsDistribute(int isDistributeMobile, String qrcodeMsg) {
        if (isDistributeMobile == 0) {
            is_gave_coin = "1";
            if (mCustomer == null || AbStrUtil.isEmpty(mCustomer.id)) {
                showWaitDialog(AddOrderActivity.this, "验证中", true);
                mPresenter.checkCustomer(mViewBinding.phone.getEdtContent().getText().toString(), AddOrderActivity.this);
            } else {
                addOrder(mCustomer.id, "1");
            }
        } else {
            is_gave_coin = "0";
            OrderQrzDialog.showDialog(getSupportFragmentManager(), qrcodeMsg, new OrderQrzDialog.OnInputListener() {
                @Override
                public void order() {
                    if (mCustomer == null || AbStrUtil.isEmpty(mCustomer.id)) {
                        showWaitDialog(AddOrderActivity.this, "验证中", true);
                        mPresenter.checkCustomer(mViewBinding.phone.getEdtContent().getText().toString(), AddOrderActivity.this);
                    } else {
                        addOrder(mCustomer.id, "1");
                    }
                }
            });
        }
    }

    /**
     * Index 0 (deposit first) shows the deposit row. Index 1 (full payment) hides it and empties
     * it, so verifyAdd skips the deposit checks and the watchers see an empty deposit. A new
     * picker is built on every call.
     */
    private void showPaymentMethod() {
        final ArrayList<String> options = new ArrayList<>();
        options.add("先付订金,后付尾款");
        options.add("一次性付清全款");
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options11, int options2, int options3, View v) {
                mViewBinding.paymentMethod.getTvContent().setText(options.get(options11));
                if (options11 == 0) {
                    mViewBinding.deposit.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.deposit.setVisibility(View.GONE);
                    mViewBinding.deposit.getEdtContent().setText("");
                }
            }
        })
                .setTitleText("选择付款方式")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
        pvOptions.setPicker(options);
        pvOptions.show();
    }

    private void selectReserve() {
        if (mCustomer == null) {
            Toasty.error(this, "请选择客户", Toast.LENGTH_LONG, true).show();
        } else {
            // Passes the customer id so the reservation list can be limited to that customer.
            startActivity(new Intent(this, ChooseReserveActivity.class).putExtra(Constants.RESERVE_CUSTOMER_TAG, mCustomer.id));
        }
    }

    private void selectCustomer() {
        startActivity(new Intent(this, ChooseOrderCustomerActivity.class));
    }

    /**
     * Always closes the wait dialog first; errors use a long toast with icon and successes a short
     * one without.
     */
    @Override
    public void showMsg(boolean isError, String msg) {
        stopWaitDialog();
        if (isError) {
            Toasty.error(this, msg, Toast.LENGTH_LONG, true).show();
        } else {
            Toasty.success(this, msg, Toast.LENGTH_SHORT, false).show();
        }
    }

    /**
     * Continues the new-customer path: the order is sent with an empty customer id and is_disturbe
     * "0".
     */
    @Override
    public void checkCustomerSuccess() {
        stopWaitDialog();
        addOrder("", "0");
    }

    /**
     * Builds a confirmation message whose amount part is highlighted. For full payment with amount
     * "500", text1 ends in "签单金额为" and text2 is "500", so the span runs from text1.length() for 3
     * characters. Any other payment text, including none chosen, shows the deposit instead. The
     * first button only dismisses; the second builds and sends the request.
     */
    private void addOrder(String customerId, String is_disturbe) {
        String amountStrT = mViewBinding.orderAmount.getEdtContent().getText().toString();
        String depositStrT = mViewBinding.deposit.getEdtContent().getText().toString();
        String text1 = "付款方式为:" + mViewBinding.paymentMethod.getTvContent().getText().toString() + "\n";
        String text2;
        if ("一次性付清全款".equals(mViewBinding.paymentMethod.getTvContent().getText().toString())) {
            text1 += "签单金额为";
            text2 = amountStrT;
        } else {
            text1 += "订金金额为";
            text2 = depositStrT;
        }
        String text3 = "元,提交后将不得进行修改，是否确认提交！！！";
        SpannableString content = new SpannableString(text1 + text2 + text3);
        content.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFA726")), text1.length(), text1.length() + text2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        NormalDialog dialog = new NormalDialog(mContext);
        dialog.content(content)
                .title("提示")
                .titleTextColor(getResources().getColor(R.color.black_33))
                .btnText("取消", "确定")
                .contentTextColor(getResources().getColor(R.color.black_66))
                .btnTextColor(getResources().getColor(R.color.black_33),mContext.getResources().getColor(R.color.colorPrimary))
                .style(1)
                .titleTextSize(18).show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                  }
                              }, new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                      showWaitDialog(AddOrderActivity.this, "添加中", true);
                                      String amountStr = mViewBinding.orderAmount.getEdtContent().getText().toString();
                                      String depositStr = mViewBinding.deposit.getEdtContent().getText().toString();
                                      // Empty fields become 0.00; verifyAdd has already ensured
                                      // the values parse.
                                      Double amount = AbStrUtil.isEmpty(amountStr) ? 0.00 : Double.valueOf(amountStr);
                                      Double deposit = AbStrUtil.isEmpty(depositStr) ? 0.00 : Double.valueOf(depositStr);
                                      String product = "";
                                      // Each product becomes key:number:price:saler_price, joined
                                      // with ";" and the trailing ";" trimmed. Products a (2, 10,
                                      // 8) and b (1, 5, 4) give "a:2:10:8;b:1:5:4", in the
                                      // HashMap's iteration order.
                                      for (Map.Entry<String, Product> entry : mSelectProductMap.entrySet()) {
                                          product += entry.getKey() + ":" + entry.getValue().number + ":" + entry.getValue().price + ":" + entry.getValue().saler_price + ";";
                                      }
                                      if (product.length() > 1) {
                                          product = product.substring(0, product.length() - 1);
                                      }
                                      // payType defaults to "1" (deposit first); full payment
                                      // sends "2" with deposit forced to 0 whatever the field
                                      // holds.
                                      String payType = "1";
                                      //1,先付款订金付款方式,2,一次性付款方式
                                      if ("一次性付清全款".equals(mViewBinding.paymentMethod.getTvContent().getText().toString())) {
                                          payType = "2";
                                          deposit = 0.00;
                                      }
                                      String cash_coupon_id = "";
                                      String card_coupon_id = "";
                                      // Cards of type "1" go to cash_coupon_id and all others to
                                      // card_coupon_id, comma-joined with the trailing comma
                                      // trimmed. Cards 7 (type 1), 9 (type 2) and 11 (type 1) give
                                      // "7,11" and "9".
                                      if (cardList != null && cardList.size() > 0) {
                                          for (Card card : cardList) {
                                              if ("1".equals(card.type)) {
                                                  cash_coupon_id = String.format("%s%s,", cash_coupon_id, card.id);
                                              } else {
                                                  card_coupon_id = String.format("%s%s,", card_coupon_id, card.id);
                                              }
                                          }
                                          if (!AbStrUtil.isEmpty(cash_coupon_id) && cash_coupon_id.length() > 0) {
                                              cash_coupon_id = cash_coupon_id.substring(0, cash_coupon_id.length() - 1);
                                          }
                                          if (!AbStrUtil.isEmpty(card_coupon_id) && card_coupon_id.length() > 0) {
                                              card_coupon_id = card_coupon_id.substring(0, card_coupon_id.length() - 1);
                                          }
                                      }
                                      // Name and phone are read at confirm time; is_gave_coin
                                      // comes from the last checkIsDistribute and reserveId from
                                      // the last selection.
                                      mPresenter.addOrder(customerId, reserveId, amount, deposit, product, mNote, mViewBinding.etUserName.getText().toString(), mViewBinding.phone.getEdtContent().getText().toString(),
                                              payType, is_disturbe, cash_coupon_id, card_coupon_id, is_gave_coin, AddOrderActivity.this);
                                  }
                              }
        );
    }

    /**
     * Stores the note so it is shown in the note row, reopened in the note editor and sent with
     * the order.
     */
    @Bus(66)
    public void orderNote(String note) {
        mNote = note;
        mViewBinding.note.getTvContent().setText(mNote);
    }

    /**
     * A server message is shown in a one-button dialog that finishes the screen on tap; without
     * one, a success toast shows and the screen finishes at once.
     */
    @Override
    public void successAdd(Order order) {
        stopWaitDialog();
        if (!AbStrUtil.isEmpty(order.msg)) {
            NormalDialog dialog = new NormalDialog(mContext);
            dialog.content(order.msg)
                    .title("提示")
                    .titleTextColor(getResources().getColor(R.color.black_33))
                    .btnText("我知道了")
                    .btnNum(1)
                    .contentTextColor(getResources().getColor(R.color.black_66))
                    .btnTextColor(mContext.getResources().getColor(R.color.blue_txt))
                    .style(1)
                    .titleTextSize(18).show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();
                    finish();
                }
            });
        } else {
            showMsg(false, "签单添加成功");
            finish();
        }
    }

    /**
     * The card row becomes visible and clickable only after a successful card-list load.
     */
    @Override
    public void getCardListSuccess() {
        stopWaitDialog();
        mViewBinding.card.setVisibility(View.VISIBLE);
        mViewBinding.card.setOnClickListener(this);
    }

    /**
     * A failed card-list load hides the card row and leaves it without a click handler.
     */
    @Override
    public void getCardListFail() {
        stopWaitDialog();
        mViewBinding.card.setVisibility(View.GONE);
    }

    /**
     * The confirm button opens customer selection with the typed phone as SEARCH_KEY, so an
     * existing customer can be picked instead; cancel only dismisses.
     */
    @Override
    public void existed() {
        stopWaitDialog();
        NormalDialog dialog = new NormalDialog(mContext);
        dialog.content(getString(R.string.customer_existed))
                .title("客户已存在")
                .titleTextColor(getResources().getColor(R.color.black_33))
                .btnText("取消", "确定")
                .contentTextColor(getResources().getColor(R.color.black_66))
                .btnTextColor(getResources().getColor(R.color.colorPrimary),mContext.getResources().getColor(R.color.colorPrimary))
                .style(1)
                .titleTextSize(18).show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(() -> {
            dialog.dismiss();
        }, () -> {
            dialog.dismiss();
            startActivity(new Intent(mContext, ChooseOrderCustomerActivity.class).putExtra("SEARCH_KEY", mViewBinding.phone.getEdtContent().getText().toString()));
        });
    }

    /**
     * The first button ("添加") continues with the new-customer order through checkCustomerSuccess
     * and the second only dismisses, the reverse of the button order in existed.
     */
    @Override
    public void showCustomerExistDialog(String content) {
        stopWaitDialog();
        NormalDialog dialog = new NormalDialog(mContext);
        dialog.content(content)
                .title("提示")
                .titleTextColor(getResources().getColor(R.color.black_33))
                .btnText("添加", "取消")
                .contentTextColor(getResources().getColor(R.color.black_66))
                .btnTextColor(getResources().getColor(R.color.colorPrimary),getResources().getColor(R.color.colorPrimary))
                .style(1)
                .titleTextSize(18).show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(() -> {
            dialog.dismiss();
            checkCustomerSuccess();
        }, () -> {
            dialog.dismiss();
        });
    }

}
