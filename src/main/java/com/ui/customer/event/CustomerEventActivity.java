/*
 * Screen for creating, viewing, editing and deleting one customer event that has a title, start
 * and end times, two tick values and a remark. The "type" extra picks the mode: "updatePage" and
 * "detailPage" load an existing event by id through the presenter, whose success callback fills
 * the form, and other types build an empty form for a customer passed in the intent. The confirm
 * button reads pageType on every click, so the edit icon can turn detail mode into update mode in
 * place. The two tick fields change through the Bus(101) and Bus(102) handlers, and each
 * successful create, update or delete posts bus event 100 before finishing.
 */
package com.ui.customer.event;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.App;
import com.app.annotation.aspect.SingleClick;
import com.app.annotation.javassist.Bus;
import com.base.BaseActivity;
import com.base.event.OkBus;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityCustomerEventBinding;
import com.model.customer.Customer;
import com.model.customer.CustomerEvent;
import com.utils.AbStrUtil;
import com.utils.DateUtils;
import com.view.dialog.widget.NormalDialog;
import com.view.pickerview.TimePickerView;
import com.view.toast.Toasty;

public class CustomerEventActivity extends BaseActivity<CustomerEventPresenter, ActivityCustomerEventBinding> implements CustomerEventContract.View, View.OnClickListener {
	public Customer customer;
	//闹钟相关
	public String firstMins = "15";
	/**
	 * Second tick, default "5". Like firstMins above it, it is shown through
	 * DateUtils.getFormatMins, sent unchanged to create and update, and replaced by the loaded
	 * event's value or a Bus(102) update.
	 */
	public String scondTick = "5";
	/**
	 * Mode key read by initView and onClick, and switched to "updatePage" by the edit icon. Create
	 * is sent only when it is exactly "createEventPage"; any other value that is not an update
	 * reaches the delete dialog.
	 */
	public String pageType;
	/**
	 * Event id from the intent. Detail loading and delete use it, and update falls back to it
	 * until the event has loaded.
	 */
	public String id;
	/**
	 * Null until getCustomerEventSuccess runs, and it stays null in create mode.
	 */
	public CustomerEvent customerEvent;

	@Override
	public int getLayoutId() {
		return R.layout.activity_customer_event;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		pageType = getIntent().getStringExtra("type");
		id = getIntent().getStringExtra("id");
		// Without a type no mode can be chosen, so the screen closes before any view is wired up.
		if (AbStrUtil.isEmpty(pageType)) {
			finish();
			return;
		}
		if ("updatePage".equals(pageType)) {
			setEditView();
			getCustomerEvent(id);
		} else if ("detailPage".equals(pageType)) {
			setDetailView();
			getCustomerEvent(id);
		} else {
			// Every type other than update and detail needs a customer. Create mode also reads
			// customer.id, so reaching the create branch in onClick means this check already
			// passed.
			customer = getIntent().getParcelableExtra("customer");
			if (customer == null) {
				finish();
				return;
			}
			((ActivityCustomerEventBinding) mViewBinding).tvUserName.setText(customer.real_name);
			((ActivityCustomerEventBinding) mViewBinding).tvPhone.setText(customer.mobile);
			((ActivityCustomerEventBinding) mViewBinding).tvStartTime.setOnClickListener(this);
			((ActivityCustomerEventBinding) mViewBinding).tvEndTime.setOnClickListener(this);
			((ActivityCustomerEventBinding) mViewBinding).tvWarn.setOnClickListener(this);
			((ActivityCustomerEventBinding) mViewBinding).tvSecondWarn.setOnClickListener(this);
			((ActivityCustomerEventBinding) mViewBinding).tvWarn.setText(DateUtils.getFormatMins(firstMins));
			((ActivityCustomerEventBinding) mViewBinding).tvSecondWarn.setText(DateUtils.getFormatMins(scondTick));
		}
		((ActivityCustomerEventBinding) mViewBinding).btConfirm.setOnClickListener(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls see the new extras. This method
		// itself does not rerun initView, so pageType and id keep their earlier values.
		setIntent(intent);
	}

	/**
	 * Makes the form editable again after setDetailView locked it. It is called from initView
	 * before the load finishes, when the title is still empty and the cursor goes to 0, and again
	 * from the edit icon, when the cursor goes to the end of the loaded title.
	 */
	private void setEditView() {
		((ActivityCustomerEventBinding) mViewBinding).tvTitle.setText("编辑客户事件");
		((ActivityCustomerEventBinding) mViewBinding).btConfirm.setText("确定");
		((ActivityCustomerEventBinding) mViewBinding).btConfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
		((ActivityCustomerEventBinding) mViewBinding).tvStartTime.setOnClickListener(this);
		((ActivityCustomerEventBinding) mViewBinding).ivStartTimeNext.setVisibility(View.VISIBLE);
		((ActivityCustomerEventBinding) mViewBinding).tvEndTime.setOnClickListener(this);
		((ActivityCustomerEventBinding) mViewBinding).ivEndTimeNext.setVisibility(View.VISIBLE);
		((ActivityCustomerEventBinding) mViewBinding).tvWarn.setOnClickListener(this);
		((ActivityCustomerEventBinding) mViewBinding).ivWarnNext.setVisibility(View.VISIBLE);
		((ActivityCustomerEventBinding) mViewBinding).tvSecondWarn.setOnClickListener(this);
		((ActivityCustomerEventBinding) mViewBinding).ivSecondWarnNext.setVisibility(View.VISIBLE);
		((ActivityCustomerEventBinding) mViewBinding).etWarnTitle.setFocusable(true);
		((ActivityCustomerEventBinding) mViewBinding).etWarnTitle.setEnabled(true);
		((ActivityCustomerEventBinding) mViewBinding).etWarnTitle.setFocusableInTouchMode(true);
		((ActivityCustomerEventBinding) mViewBinding).etWarnTitle.setSelection(((ActivityCustomerEventBinding) mViewBinding).etWarnTitle.getText().toString().length());
		((ActivityCustomerEventBinding) mViewBinding).etRemark.setFocusable(true);
		((ActivityCustomerEventBinding) mViewBinding).etRemark.setEnabled(true);
		((ActivityCustomerEventBinding) mViewBinding).etRemark.setFocusableInTouchMode(true);
	}

	/**
	 * Read-only mode. Setting the click listeners to null stops the time and tick pickers from
	 * opening, and the confirm button becomes the delete action.
	 */
	private void setDetailView() {
		((ActivityCustomerEventBinding) mViewBinding).tvTitle.setText("客户事件详情");
		((ActivityCustomerEventBinding) mViewBinding).btConfirm.setText("删除该客户事件");
		((ActivityCustomerEventBinding) mViewBinding).btConfirm.setBackgroundColor(getResources().getColor(R.color.red500));
		((ActivityCustomerEventBinding) mViewBinding).ivEditBtn.setOnClickListener(this);
		((ActivityCustomerEventBinding) mViewBinding).tvStartTime.setOnClickListener(null);
		((ActivityCustomerEventBinding) mViewBinding).ivStartTimeNext.setVisibility(View.GONE);
		((ActivityCustomerEventBinding) mViewBinding).tvEndTime.setOnClickListener(null);
		((ActivityCustomerEventBinding) mViewBinding).ivEndTimeNext.setVisibility(View.GONE);
		((ActivityCustomerEventBinding) mViewBinding).tvWarn.setOnClickListener(null);
		((ActivityCustomerEventBinding) mViewBinding).ivWarnNext.setVisibility(View.GONE);
		((ActivityCustomerEventBinding) mViewBinding).tvSecondWarn.setOnClickListener(null);
		((ActivityCustomerEventBinding) mViewBinding).ivSecondWarnNext.setVisibility(View.GONE);
		((ActivityCustomerEventBinding) mViewBinding).ivEditBtn.setVisibility(View.VISIBLE);
		((ActivityCustomerEventBinding) mViewBinding).etWarnTitle.setFocusable(false);
		((ActivityCustomerEventBinding) mViewBinding).etWarnTitle.setEnabled(false);
		((ActivityCustomerEventBinding) mViewBinding).etWarnTitle.setFocusableInTouchMode(false);
		((ActivityCustomerEventBinding) mViewBinding).etRemark.setFocusable(false);
		((ActivityCustomerEventBinding) mViewBinding).etRemark.setEnabled(false);
		((ActivityCustomerEventBinding) mViewBinding).etRemark.setFocusableInTouchMode(false);
	}

	/**
	 * The first button closes the dialog and then sends the delete, and the second only closes it.
	 * Tapping outside does not close the dialog, so a delete needs an explicit choice.
	 */
	private void showDeleteDialog() {
		final NormalDialog dialog = new NormalDialog(mContext);
		dialog.content("确定删除该提醒？")
				.title("提示")
				.titleTextColor(getResources().getColor(R.color.black_33))
				.btnText("确定", "取消")
				.contentTextColor(getResources().getColor(R.color.black_66))
				.btnTextColor(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary))
				.style(1)
				.titleTextSize(18)
				.show();
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnBtnClickL(() -> {
			dialog.dismiss();
			doDelCustomerEvent();
		}, dialog::dismiss);
	}

	@SingleClick
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bt_confirm:
				// The same button saves, creates or deletes, depending on pageType at the moment
				// of the click.
				if ("updatePage".equals(pageType)) {
					if (!checkEnable()) {
						break;
					}
					showWaitDialog(CustomerEventActivity.this, "修改中", true);
					// Uses the loaded event's id, or the intent's id (as delete does) before it arrives.
					mPresenter.updateCustomerEvent(customerEvent != null ? customerEvent.id : id,
							((ActivityCustomerEventBinding) mViewBinding).etWarnTitle.getText().toString(),//事件标题
							((ActivityCustomerEventBinding) mViewBinding).tvStartTime.getText().toString(),//start_time
							((ActivityCustomerEventBinding) mViewBinding).tvEndTime.getText().toString(),//end_time
							firstMins,
							scondTick,//tick
							((ActivityCustomerEventBinding) mViewBinding).etRemark.getText().toString(), CustomerEventActivity.this);
				} else if ("createEventPage".equals(pageType)) {
					if (!checkEnable()) {
						break;
					}
					showWaitDialog(CustomerEventActivity.this, "创建中", true);
					// Name and mobile come from the intent's customer, not from the text views.
					mPresenter.createCustomerEvent(customer.id,
							customer.real_name,
							customer.mobile,
							((ActivityCustomerEventBinding) mViewBinding).etWarnTitle.getText().toString(),//事件标题
							((ActivityCustomerEventBinding) mViewBinding).tvStartTime.getText().toString(),//start_time
							((ActivityCustomerEventBinding) mViewBinding).tvEndTime.getText().toString(),//end_time
							firstMins,
							scondTick,//tick
							((ActivityCustomerEventBinding) mViewBinding).etRemark.getText().toString(), CustomerEventActivity.this);
				} else {
					showDeleteDialog();
				}
				break;
			case R.id.iv_edit_btn:
				// Changing pageType here is what makes the next confirm click send an update
				// instead of showing the delete dialog.
				pageType = "updatePage";
				((ActivityCustomerEventBinding) mViewBinding).ivEditBtn.setVisibility(View.GONE);
				setEditView();
				break;
			case R.id.tv_startTime://选择开始时间
				hideSoftInput();
				TimePickerView providerPv = new TimePickerView(new TimePickerView.Builder(CustomerEventActivity.this, (date, v1) -> {//选中事件回调
					long tempDate = date.getTime();
					// One minute of grace lets the current minute pass when the picker has no
					// seconds column. For example, at 10:00:40 a picked 10:00:00 is 40 s in the
					// past but later than 09:59:40, so it is accepted.
					long currentTime = System.currentTimeMillis() - 60000;
					if (tempDate < currentTime) {
						Toasty.error(App.getAppContext(), "请选择正确的时间", Toast.LENGTH_LONG, true).show();
						return;
					}
					// The check runs only when an end time is already set. It compares the
					// formatted new start against the end text and rejects the pick when
					// isBigYYMMDDHHMMDate returns true for (start, end).
					if (!AbStrUtil.isEmpty(((ActivityCustomerEventBinding) mViewBinding).tvEndTime.getText().toString()) &&
							DateUtils.isBigYYMMDDHHMMDate(DateUtils.getStringDate(date.getTime()), ((ActivityCustomerEventBinding) mViewBinding).tvEndTime.getText().toString())) {
						Toasty.error(App.getAppContext(), "开始时间需要小于结束时间", Toast.LENGTH_LONG, true).show();
						return;
					}
					((ActivityCustomerEventBinding) mViewBinding).tvStartTime.setText(DateUtils.getStringDate(date.getTime()));
				}).setType(new boolean[]{true, true, true, true, true, false}));
				providerPv.show();
				break;
			case R.id.tv_endTime://选择结束时间
				hideSoftInput();
				TimePickerView providerEndPv = new TimePickerView(new TimePickerView.Builder(CustomerEventActivity.this, (date, v1) -> {//选中事件回调
					long tempDate = date.getTime();
					long currentTime = System.currentTimeMillis() - 60000;
					if (tempDate < currentTime) {
						Toasty.error(App.getAppContext(), "请选择正确的结束时间", Toast.LENGTH_LONG, true).show();
						return;
					}
					// Mirrors the start check with the arguments in (existing start, new end)
					// order, so both pickers hold the same start-before-end rule.
					if (!AbStrUtil.isEmpty(((ActivityCustomerEventBinding) mViewBinding).tvStartTime.getText().toString()) &&
							DateUtils.isBigYYMMDDHHMMDate(((ActivityCustomerEventBinding) mViewBinding).tvStartTime.getText().toString(), DateUtils.getStringDate(date.getTime()))
							) {
						Toasty.error(App.getAppContext(), "结束时间需要大于开始时间", Toast.LENGTH_LONG, true).show();
						return;
					}
					((ActivityCustomerEventBinding) mViewBinding).tvEndTime.setText(DateUtils.getStringDate(date.getTime()));
				}).setType(new boolean[]{true, true, true, true, true, false}));
				providerEndPv.show();
				break;
			// Sends the current tick and the other tick. No activity result is read here, so
			// firstMins changes only through updateFirstTick.
			case R.id.tv_warn://设置闹钟
				startActivity(new Intent(CustomerEventActivity.this, ChooseTimeActivity.class)
						.putExtra("title", "提醒")
						.putExtra("tick", firstMins)
						.putExtra("otherTick", scondTick)
				);
				break;
			case R.id.tv_secondWarn://设置闹钟
				startActivity(new Intent(CustomerEventActivity.this, ChooseTimeActivity.class)
						.putExtra("title", "第二次提醒")
						.putExtra("tick", scondTick)
						.putExtra("otherTick", firstMins)
				);
				break;
		}
	}

	/**
	 * Checks title, then start, then end, and stops at the first empty one with its own toast.
	 * Remark and ticks are not checked.
	 */
	private boolean checkEnable() {
		if (AbStrUtil.isEmpty(((ActivityCustomerEventBinding) mViewBinding).etWarnTitle.getText().toString())) {
			Toasty.error(App.getAppContext(), "请输入事件标题", Toast.LENGTH_LONG, true).show();
			return false;
		}
		if (AbStrUtil.isEmpty(((ActivityCustomerEventBinding) mViewBinding).tvStartTime.getText().toString())) {
			Toasty.error(App.getAppContext(), "请选择开始时间", Toast.LENGTH_LONG, true).show();
			return false;
		}
		if (AbStrUtil.isEmpty(((ActivityCustomerEventBinding) mViewBinding).tvEndTime.getText().toString())) {
			Toasty.error(App.getAppContext(), "请选择结束时间", Toast.LENGTH_LONG, true).show();
			return false;
		}
		return true;
	}

	/**
	 * 选择闹钟时间
	 */
	@Bus(101)
	public void updateFirstTick(String firstMins) {
		// Stores the raw value that is later submitted, while the label shows the getFormatMins
		// form.
		this.firstMins = firstMins;
		((ActivityCustomerEventBinding) mViewBinding).tvWarn.setText(DateUtils.getFormatMins(this.firstMins));
	}

	/**
	 * 选择第二次闹钟时间
	 */
	@Bus(102)
	public void updateSecondTick(String secondMins) {
		// Second-tick counterpart of updateFirstTick, raised by Bus(102).
		this.scondTick = secondMins;
		((ActivityCustomerEventBinding) mViewBinding).tvSecondWarn.setText(DateUtils.getFormatMins(this.scondTick));
	}

	//region 网络请求

	public void getCustomerEvent(String id) {
		// The wait dialog stays up until getCustomerEventSuccess or showMsg stops it.
		showWaitDialog(this, "加载中", true);
		mPresenter.getCustomerEventDetail(CustomerEventActivity.this, id);
	}

	@Override
	public void getCustomerEventSuccess(CustomerEvent customerEvent) {
		stopWaitDialog();
		this.customerEvent = customerEvent;
		// Status "0" hides the edit icon, so such an event can only be viewed or deleted from
		// detail mode.
		if ("0".equals(this.customerEvent.status)) {
			((ActivityCustomerEventBinding) mViewBinding).ivEditBtn.setVisibility(View.GONE);
		}
		// Taking the loaded ticks means an update resends them unchanged unless the user picks new
		// ones.
		firstMins = this.customerEvent.first_tick;
		scondTick = this.customerEvent.second_tick;
		((ActivityCustomerEventBinding) mViewBinding).tvUserName.setText(this.customerEvent.customer_name);
		((ActivityCustomerEventBinding) mViewBinding).tvPhone.setText(this.customerEvent.customer_mobile);
		((ActivityCustomerEventBinding) mViewBinding).etWarnTitle.setText(this.customerEvent.title);
		// Times arrive as second counts and are multiplied into milliseconds, so "60" becomes
		// 60000 ms before formatting. Non-numeric values leave the field empty, which checkEnable
		// would then reject.
		if (AbStrUtil.isNumber(this.customerEvent.start_time)) {
			((ActivityCustomerEventBinding) mViewBinding).tvStartTime.setText(DateUtils.getStringDate(Long.parseLong(this.customerEvent.start_time) * 1000));
		}
		if (AbStrUtil.isNumber(this.customerEvent.end_time)) {
			((ActivityCustomerEventBinding) mViewBinding).tvEndTime.setText(DateUtils.getStringDate(Long.parseLong(this.customerEvent.end_time) * 1000));
		}
		// An empty remark shows a hint instead of text, so in update mode the field submits as
		// empty.
		if (AbStrUtil.isEmpty(this.customerEvent.remark)) {
			((ActivityCustomerEventBinding) mViewBinding).etRemark.setHint("未填写");
		} else {
			((ActivityCustomerEventBinding) mViewBinding).etRemark.setText(this.customerEvent.remark);
		}
		((ActivityCustomerEventBinding) mViewBinding).tvWarn.setText(DateUtils.getFormatMins(this.customerEvent.first_tick));
		((ActivityCustomerEventBinding) mViewBinding).tvSecondWarn.setText(DateUtils.getFormatMins(this.customerEvent.second_tick));
	}

	/**
	 * Deletes by the intent id rather than customerEvent.id.
	 */
	private void doDelCustomerEvent() {
		showWaitDialog(this, "删除中", true);
		mPresenter.delCustomerEvent(id, CustomerEventActivity.this);
	}

	@Override
	public void delCustomerEventSuccess() {
		stopWaitDialog();
		Toasty.success(getApplicationContext(), "删除成功").show();
		// Event 100 is the shared signal after create, update and delete.
		OkBus.getInstance().onEvent(100);
		finish();
	}

	@Override
	public void updateCustomerEventSuccess() {
		Toasty.success(getApplicationContext(), "修改成功").show();
		OkBus.getInstance().onEvent(100);
		finish();
	}

	@Override
	public void createCustomerEventSuccess() {
		Toasty.success(getApplicationContext(), "创建成功").show();
		OkBus.getInstance().onEvent(100);
		finish();
	}

	@Override
	public void showMsg(String msg) {
		// The failure path for every request: an error toast, the wait dialog dismissed, and the
		// screen left open so the action can be retried.
		Toasty.error(getApplicationContext(), msg).show();
		stopWaitDialog();
	}
	//endregion
}
