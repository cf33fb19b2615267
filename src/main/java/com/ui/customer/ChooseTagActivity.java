/*
 * Lets the user pick customer tags from the "sign_id" entry of the app's common info, with the
 * tags passed in as chooseTagList preselected. The labels are rebuilt on every onResume, so tags
 * added in the screens this one opens appear on return. Confirming needs at least one selection.
 * It refills selectTags with the chosen items, posts them as OkBus event 24 and finishes.
 * Confirming is done with the button, or with Back once the manage screen has been opened.
 */
package com.ui.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.AppContext;
import com.base.DataBindingActivity;
import com.base.event.OkBus;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityChooseTagBinding;
import com.view.screenlay.model.ScreenItem;
import com.view.screenlay.model.Vals;
import com.view.toast.Toasty;

import java.util.ArrayList;
import java.util.List;

public class ChooseTagActivity extends DataBindingActivity<ActivityChooseTagBinding> implements View.OnClickListener{
    /**
     * The caller's list; confirmTag clears and refills this same list object.
     */
    public List<Vals> selectTags;
    /**
     * Cleared once the manage screen is opened. From then on Back confirms the selection instead
     * of just closing.
     */
    private boolean showBack = true;
    private List<Vals> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_tag;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        selectTags = (List<Vals>) getIntent().getSerializableExtra("chooseTagList");
        mViewBinding.btConfirm.setOnClickListener(this);
        mViewBinding.ivRightBtn.setOnClickListener(this);
        // A label click opens CreateTagActivity on its create page.
        mViewBinding.lvLabers.setOnLabelClickListener((label, labelText, position) -> startActivity(new Intent(ChooseTagActivity.this,CreateTagActivity.class)
                .putExtra("showPage","showCreatePage")));
    }

    @Override
    protected void onResume() {
        // Loaded here rather than in initView, so tags changed in CreateTagActivity or
        // CustomerTagManageActivity show up when the user comes back.
        initData();
        super.onResume();
    }

    private void initData() {
        List<ScreenItem> commonInfo = AppContext.getInstance().getCommonInfo();
        items.clear();
        if (commonInfo != null && commonInfo.size() > 0) {
            for (ScreenItem screenItem : commonInfo) {
                if ("sign_id".equals(screenItem.key)) {
                    items.addAll(screenItem.list);
                    Vals val = new Vals();
                    // A " + " entry with id "-1" is appended after the sign_id tags. It sits in
                    // items like any other label.
                    val.name = "  +  ";
                    val.id = "-1";
                    items.add(val);
                    break;
                }
            }

        }
        mViewBinding.lvLabers.setLabels(items);
        if (selectTags != null && items != null & selectTags.size() > 0) {
            List<Integer> ints = new ArrayList<>();
            for (int i = 0; i < selectTags.size(); i++) {
                for (int j = 0; j < items.size(); j++) {
                    // Preselection matches by id: each passed tag whose id equals an item's id
                    // adds that item's index, so a match with items[2] selects index 2. Items with
                    // a null id never match.
                    if (items.get(j).id != null && items.get(j).id.equals(selectTags.get(i).id)) {
                        ints.add(j);
                    }
                }
            }
            mViewBinding.lvLabers.setSelects(ints);
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                //确定
                confirmTag();
                break;
            case R.id.iv_right_btn:
                showBack=false;
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                startActivity(new Intent(ChooseTagActivity.this, CustomerTagManageActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //点返回自动选中标签
        if (keyCode==KeyEvent.KEYCODE_BACK){
            if (showBack){
                finish();
            }else {
                confirmTag();
            }
            // For Back, super.onKeyDown is never reached, so the screen only closes through
            // finish() in either branch.
            return false;
        }
        return super.onKeyDown(keyCode,event);
    }

    private void confirmTag() {
        if (mViewBinding.lvLabers.getSelectLabels().size() > 0) {
            selectTags.clear();
            for (int i = 0; i < mViewBinding.lvLabers.getSelectLabels().size(); i++) {
                 // The selected labels are indices into items, so items must still be in the order
                 // it had when setLabels received it.
                 selectTags.add(items.get((Integer) mViewBinding.lvLabers.getSelectLabels().get(i)));
            }
            OkBus.getInstance().onEvent(24, selectTags);
            finish();
        } else {
            Toasty.error(getApplicationContext(), "至少选择一个标签", Toast.LENGTH_SHORT, true).show();
        }
    }
}
