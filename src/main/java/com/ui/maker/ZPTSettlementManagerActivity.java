/*
 * Builds the screen in code on a bare LinearLayout root: a title, then a container with a
 * generated id that takes the remaining height and holds the settlement list fragment. The
 * container id is saved with the instance state so a recreated activity gives the restored
 * fragment a container with the same id.
 */
package com.ui.maker;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.DataBindingActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptSettlementManagerBinding;

/**
 * 营业管理：hosts the settlement list. The layout is a bare root, so the title and the fragment's
 * container are added here.
 */
public class ZPTSettlementManagerActivity extends DataBindingActivity<ActivityZptSettlementManagerBinding> {

    private static final String KEY_CONTAINER_ID = "container_id";

    /**
     * Id of the fragment container; 0 means none chosen yet.
     */
    private int mContainerId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_settlement_manager;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        LinearLayout root = (LinearLayout) mViewBinding.getRoot();
        TextView title = new TextView(this);
        title.setText("营业管理");
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 30, 0, 30);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout container = new FrameLayout(this);
        // A restored id is reused because the FragmentManager reattaches the saved fragment to the
        // view with that id; a newly generated id would leave it without a container.
        mContainerId = savedInstanceState == null ? 0 : savedInstanceState.getInt(KEY_CONTAINER_ID, 0);
        if (mContainerId == 0) {
            mContainerId = View.generateViewId();
        }
        container.setId(mContainerId);
        // Height 0 with weight 1 lets the container fill what the title leaves.
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // A recreated activity gets its fragment back from the FragmentManager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), ZPTSettlementListFragment.newInstance())
                    .commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTAINER_ID, mContainerId);
    }
}
