/*
 * Hosts a single ZPTCommissionDetailFragment, created with true as its third argument, in
 * R.id.container, taking the commission and order ids from the "id" and "orderId" extras. It hides
 * the soft keyboard when the activity is destroyed.
 */
package com.ui.maker;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.base.DataBindingActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptCommissionDetailEditBinding;
import com.utils.AbStrUtil;

public class ZPTCommissionDetailEditActivity extends DataBindingActivity<ActivityZptCommissionDetailEditBinding> implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_commission_detail_edit;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String commissionId = getIntent().getStringExtra("id");
        String orderId = getIntent().getStringExtra("orderId");
        // finish does not stop this method, so the fragment may still be created with empty ids.
        if (AbStrUtil.isEmpty(commissionId) || AbStrUtil.isEmpty(orderId)) {
            finish();
        }
        // After re-creation the fragment manager restores the existing fragment, so adding only on
        // a fresh start avoids stacking a duplicate.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            ZPTCommissionDetailFragment f = ZPTCommissionDetailFragment.newInstance(commissionId, orderId, true);
            transaction.add(R.id.container, f);
            transaction.commit();
        }
    }

    /**
     * Required by View.OnClickListener; it handles no clicks.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the container's window token to close any keyboard the edit fragment left open.
            imm.hideSoftInputFromWindow(mViewBinding.container.getWindowToken(),
                    0);
        }
    }

}
