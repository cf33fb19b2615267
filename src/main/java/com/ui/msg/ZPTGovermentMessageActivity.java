/*
 * Shows the detail screen for one account-related message passed in the launching intent, filling
 * a shared label/value layout according to the message type code. The base activity inflates the
 * layout named by getLayoutId and then calls initView, which reads the message into the msg field
 * and picks one branch per type code. Types 1301 to 1304 style the warning banner and then call
 * setData to fill every row. Types 1305 to 1310 hide the banner and fill, relabel or hide each row
 * themselves. The msg field is shared by initView, setData and the phone icon's click handler.
 */
package com.ui.msg;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.base.DataBindingActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptGovermentMessageBinding;
import com.model.msg.Message;
import com.view.screenlay.OnClickListenerWrapper;

/**
 * The generic argument is the binding generated for the layout returned below, so mViewBinding
 * exposes that layout's views by id.
 */
public class ZPTGovermentMessageActivity extends DataBindingActivity<ActivityZptGovermentMessageBinding>{

    /**
     * Set once in initView and read later by setData and the phone click handler, so it must be
     * assigned before either runs.
     */
    public Message msg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_goverment_message;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Expects a Parcelable Message under the extra key "message"; a missing extra yields null.
        msg = getIntent().getParcelableExtra("message");
        // With no message there is nothing to show, so the screen closes; the branches below are
        // skipped, but the click listener at the end is still attached.
        if(msg == null){
            finish();
        } else if("1301".equals(msg.getType())){
            mViewBinding.tvHeadTitle.setText("账户开通提醒");
            mViewBinding.tvWarn.setText(getString(R.string.open_success));
            mViewBinding.tvWarn.setTextColor(getResources().getColor(R.color.green_txt));
            mViewBinding.tvWarn.setBackgroundColor(getResources().getColor(R.color.green_bg));
            mViewBinding.tvAccountState.setTextColor(getResources().getColor(R.color.colorPrimary));
            Drawable drawable= getResources().getDrawable(R.mipmap.ic_open_success);
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // minimum size; without this the icon would have empty bounds and not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mViewBinding.tvWarn.setCompoundDrawables(drawable,null,null,null);
            // Only types 1301 to 1304 reach setData, so only they get the role and store-name rows
            // filled.
            setData();
        } else if("1302".equals(msg.getType())){
            mViewBinding.tvHeadTitle.setText("账户即将到期");
            mViewBinding.tvWarn.setText(getString(R.string.soon_to_expire));
            mViewBinding.tvWarn.setTextColor(getResources().getColor(R.color.yellow_txt));
            mViewBinding.tvWarn.setBackgroundColor(getResources().getColor(R.color.yellow_bg));
            mViewBinding.tvAccountState.setTextColor(getResources().getColor(R.color.yellow_txt));
            Drawable drawable= getResources().getDrawable(R.mipmap.ic_soon_expire);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mViewBinding.tvWarn.setCompoundDrawables(drawable,null,null,null);
            setData();
        } else if("1303".equals(msg.getType())){
            mViewBinding.tvHeadTitle.setText("账户已到期");
            mViewBinding.tvWarn.setText(getString(R.string.has_expire));
            mViewBinding.tvWarn.setTextColor(getResources().getColor(R.color.red_txt));
            mViewBinding.tvWarn.setBackgroundColor(getResources().getColor(R.color.red_bg));
            mViewBinding.tvAccountState.setTextColor(getResources().getColor(R.color.red_txt));

            Drawable drawable= getResources().getDrawable(R.mipmap.ic_has_expire);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mViewBinding.tvWarn.setCompoundDrawables(drawable,null,null,null);
            setData();
        } else if("1304".equals(msg.getType())){
            mViewBinding.tvHeadTitle.setText("续费成功");
            mViewBinding.tvWarn.setText(getString(R.string.renew_success));
            mViewBinding.tvWarn.setTextColor(getResources().getColor(R.color.blue_txt));
            mViewBinding.tvWarn.setBackgroundColor(getResources().getColor(R.color.blue_bg));
            mViewBinding.tvAccountState.setTextColor(getResources().getColor(R.color.colorPrimary));
            Drawable drawable= getResources().getDrawable(R.mipmap.ic_renew);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mViewBinding.tvWarn.setCompoundDrawables(drawable,null,null,null);
            setData();
        } else if("1305".equals(msg.getType()) || "1306".equals(msg.getType())){
            //千粉申请和千粉账号开通
            mViewBinding.tvWarn.setVisibility(View.GONE);

            // Types 1305 and 1306 share this branch and differ only in the header title and the
            // label of the first row.
            if("1305".equals(msg.getType())){
                mViewBinding.tvHeadTitle.setText("千粉申请");
                mViewBinding.tvAccountNumTxt.setText("申请时间");
            }else{
                mViewBinding.tvHeadTitle.setText("千粉账号开通");
                mViewBinding.tvAccountNumTxt.setText("开通时间");
            }

            // The first row, labeled as a time here, shows the message's creation time instead of
            // the mobile number that setData would put there.
            mViewBinding.tvAccountNum.setText(msg.getCreate_time());

            mViewBinding.tvAccountNameTxt.setText("申请人姓名");
            mViewBinding.tvAccountName.setText(msg.getReal_name());

            // The mobile row and its divider are shown explicitly in every branch from 1305 to
            // 1310; for 1301 to 1304 they keep the layout's default visibility.
            mViewBinding.llMobile.setVisibility(View.VISIBLE);
            mViewBinding.ivMobileLine.setVisibility(View.VISIBLE);
            mViewBinding.tvMobile.setText(msg.getMobile());

            // The status text is read straight from the public status field, as setData also does,
            // rather than through a getter.
            mViewBinding.tvAccountState.setText(msg.status);
            mViewBinding.tvAccountStateTxt.setText("申请状态");

            // Each row is hidden together with the divider view that follows it, so no stray line
            // is left where the row was.
            mViewBinding.llAccountRole.setVisibility(View.GONE);
            mViewBinding.ivAccountRoleLine.setVisibility(View.GONE);

            mViewBinding.llStoreName.setVisibility(View.GONE);
            mViewBinding.ivStoreNameLine.setVisibility(View.GONE);

            // Only the days-remaining row itself is hidden here, with no divider hidden alongside
            // it as the other rows have.
            mViewBinding.llDaysRemaining.setVisibility(View.GONE);
        }else if("1307".equals(msg.getType())){
            // Types 1307 to 1310 repeat this pattern: hide the banner, set a header title, then
            // relabel or hide individual rows.
            mViewBinding.tvWarn.setVisibility(View.GONE);

            mViewBinding.tvHeadTitle.setText("账户即将到期提醒");

            // The whole first row is removed for this type, so the creation time appears only in
            // the days-remaining row below.
            mViewBinding.llAccountNum.setVisibility(View.GONE);

            mViewBinding.tvAccountNameTxt.setText("账户名称");
            mViewBinding.tvAccountName.setText(msg.getReal_name());

            mViewBinding.llMobile.setVisibility(View.VISIBLE);
            mViewBinding.ivMobileLine.setVisibility(View.VISIBLE);
            mViewBinding.tvMobile.setText(msg.getMobile());

            mViewBinding.tvAccountState.setText(msg.status);
            mViewBinding.tvAccountStateTxt.setText("账户状态");

            mViewBinding.llAccountRole.setVisibility(View.GONE);
            mViewBinding.ivAccountRoleLine.setVisibility(View.GONE);

            mViewBinding.llStoreName.setVisibility(View.GONE);
            mViewBinding.ivStoreNameLine.setVisibility(View.GONE);

            mViewBinding.tvDaysRemainingTxt.setText("剩余天数");
            // The row labeled as remaining days is filled from the creation time, the same getter
            // setData uses for that row.
            mViewBinding.tvDaysRemaining.setText(msg.getCreate_time());
        }else if("1308".equals(msg.getType())){
            mViewBinding.tvWarn.setVisibility(View.GONE);

            mViewBinding.tvHeadTitle.setText("账户已到期提醒");

            mViewBinding.tvAccountNumTxt.setText("到期时间");
            // The first row, given a time label, is filled with the customer id rather than the
            // creation time.
            mViewBinding.tvAccountNum.setText(msg.getCustomer_id());

            mViewBinding.tvAccountNameTxt.setText("账户名称");
            mViewBinding.tvAccountName.setText(msg.getReal_name());

            mViewBinding.llMobile.setVisibility(View.VISIBLE);
            mViewBinding.ivMobileLine.setVisibility(View.VISIBLE);
            mViewBinding.tvMobile.setText(msg.getMobile());

            // For this type the status row and its divider are hidden, so no status text is shown
            // at all.
            mViewBinding.llAccountState.setVisibility(View.GONE);
            mViewBinding.ivAccountStateLine.setVisibility(View.GONE);

            mViewBinding.llAccountRole.setVisibility(View.GONE);
            mViewBinding.ivAccountRoleLine.setVisibility(View.GONE);

            mViewBinding.llStoreName.setVisibility(View.GONE);
            mViewBinding.ivStoreNameLine.setVisibility(View.GONE);

            mViewBinding.tvDaysRemainingTxt.setText("剩余天数");
            mViewBinding.tvDaysRemaining.setText(msg.getCreate_time());
        }else if("1309".equals(msg.getType())){
            mViewBinding.tvWarn.setVisibility(View.GONE);

            mViewBinding.tvHeadTitle.setText("千粉账户账号已续费提醒");

            mViewBinding.llAccountNum.setVisibility(View.GONE);

            mViewBinding.tvAccountNameTxt.setText("账户名称");
            mViewBinding.tvAccountName.setText(msg.getReal_name());

            // Types 1309 and 1310 fill the status row from the source type instead of the status
            // field used by 1305 to 1307.
            mViewBinding.tvAccountState.setText(msg.getSource_type());
            mViewBinding.tvAccountStateTxt.setText("账户状态");

            mViewBinding.llMobile.setVisibility(View.VISIBLE);
            mViewBinding.ivMobileLine.setVisibility(View.VISIBLE);
            mViewBinding.tvMobile.setText(msg.getMobile());

            mViewBinding.llAccountRole.setVisibility(View.GONE);
            mViewBinding.ivAccountRoleLine.setVisibility(View.GONE);

            mViewBinding.llStoreName.setVisibility(View.GONE);
            mViewBinding.ivStoreNameLine.setVisibility(View.GONE);

            mViewBinding.tvDaysRemainingTxt.setText("剩余天数");
            mViewBinding.tvDaysRemaining.setText(msg.getCreate_time());
        }else if("1310".equals(msg.getType())){
            mViewBinding.tvHeadTitle.setText("千粉账号清退");

            mViewBinding.tvWarn.setVisibility(View.GONE);

            mViewBinding.llAccountNum.setVisibility(View.GONE);

            mViewBinding.tvAccountNameTxt.setText("千粉姓名");
            mViewBinding.tvAccountName.setText(msg.getReal_name());

            mViewBinding.llMobile.setVisibility(View.VISIBLE);
            mViewBinding.ivMobileLine.setVisibility(View.VISIBLE);
            mViewBinding.tvMobile.setText(msg.getMobile());

            mViewBinding.tvAccountState.setText(msg.getSource_type());
            mViewBinding.tvAccountStateTxt.setText("账户状态");

            mViewBinding.llAccountRole.setVisibility(View.GONE);
            mViewBinding.ivAccountRoleLine.setVisibility(View.GONE);

            mViewBinding.llStoreName.setVisibility(View.GONE);
            mViewBinding.ivStoreNameLine.setVisibility(View.GONE);

            // Same days-remaining row as the earlier branches, relabeled and again holding the
            // creation time.
            mViewBinding.tvDaysRemainingTxt.setText("清退时间");
            mViewBinding.tvDaysRemaining.setText(msg.getCreate_time());
        }

        // Attached for every message type, including types that do not match any branch.
        mViewBinding.ivMobile.setOnClickListener(new OnClickListenerWrapper() {
            @Override
            protected void onSingleClick(View v) {
                // msg is read when the icon is clicked, so the number passed is whatever the field
                // holds at that moment.
                showCallPhoneDialog(msg.getMobile());
            }
        });
    }

    /**
     * Fills all six value rows from msg without touching labels or visibility, relying on the
     * caller to have styled the banner first.
     */
    public void setData(){
        // The first value row holds the mobile number here, whereas the branches for types 1305,
        // 1306 and 1308 put a time or customer id in it.
        mViewBinding.tvAccountNum.setText(msg.getMobile());
        mViewBinding.tvAccountName.setText(msg.getReal_name());
        mViewBinding.tvAccountRole.setText(msg.getSaler());
        mViewBinding.tvStoreName.setText(msg.line_shop);
        mViewBinding.tvAccountState.setText(msg.status);
        mViewBinding.tvDaysRemaining.setText(msg.getCreate_time());
    }
}
