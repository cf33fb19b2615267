/*
 * Lets the user pick who the customer lives with from the shared "live_with" option list, with
 * entries passed in the launching intent shown as pre-selected. The options are rebuilt from
 * AppContext common info on every resume, and pre-selection matches options by id. On confirm, the
 * chosen options replace the contents of the passed-in list, which is posted through OkBus under
 * event 105 before the screen closes.
 */
package com.ui.customer;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.AppContext;
import com.base.DataBindingActivity;
import com.base.event.OkBus;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityChooseLiveWithBinding;
import com.view.screenlay.model.ScreenItem;
import com.view.screenlay.model.Vals;
import com.view.toast.Toasty;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 选择同住人员
 */
public class ChooseLiveWithActivity extends DataBindingActivity<ActivityChooseLiveWithBinding> implements View.OnClickListener {

    /**
     * Options shown by the label view. The label view reports selections as positions in this
     * list, so it must keep the same order as the labels set on it.
     */
    private List<Vals> items = new ArrayList<>();
    public List<Vals> selectTags;
    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_live_with;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Selections handed in by the caller; confirmTag writes the new choices back into this
        // same list object.
        selectTags = (List<Vals>) getIntent().getSerializableExtra("chooseLiveWithList");
        mViewBinding.btConfirm.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        initData();
        super.onResume();
    }

    private void initData() {
        //同住人员不为固定 直接取最新同住人员
        List<ScreenItem> commonInfos = AppContext.getInstance().getCommonInfo();
        // Cleared first so each resume replaces the options instead of appending them again.
        items.clear();
        if (commonInfos != null && commonInfos.size() > 0) {
            for (ScreenItem val : commonInfos) {
                if ("live_with".equals(val.key)) {
                    items.addAll(val.list);
                    break;
                }
            }
        }
        mViewBinding.lvLabers.setLabels(items);
        //初始化值
        if (selectTags != null && (items != null & selectTags.size() > 0)){
            List<Integer> selectsIndex = new ArrayList<>();
            // The outer loop runs over the passed selections, so the indices follow their order:
            // option ids [a, b, c] with selections [c, a] give [2, 0].
            for (int j = 0; j < selectTags.size(); j++) {
                for (int i = 0; i < items.size(); i++) {

                    if (items.get(i).id != null && items.get(i).id.equals(selectTags.get(j).id)) {
                        selectsIndex.add(i);
                    }
                }
            }
            mViewBinding.lvLabers.setSelects(selectsIndex);

        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm: {
                confirmTag();
                break;
            }

        }
    }
    private void confirmTag() {
        // At least one label must be chosen; otherwise an error toast is shown and the screen
        // stays open.
        if (mViewBinding.lvLabers.getSelectLabels().size() > 0) {
            selectTags.clear();
            for (int i = 0; i < mViewBinding.lvLabers.getSelectLabels().size(); i++) {
                selectTags.add(items.get(mViewBinding.lvLabers.getSelectLabels().get(i)));
            }

            OkBus.getInstance().onEvent(105,selectTags);

            finish();

        } else {
            Toasty.error(getApplicationContext(), "至少选择一个同住人员", Toast.LENGTH_SHORT, true).show();
        }


    }

}
