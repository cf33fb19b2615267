/*
 * Guide screen that shows three paged images and is left through a skip button, or at once if the
 * pages fail to set up. It rebuilds the incoming "message" extra as a Message object and reads
 * optional version info and a login flag. It then routes to login or to one of two main screens,
 * forwarding what it received.
 */
package com.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.base.DataBindingActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityGuideBinding;
import com.model.AppVersionInfo;
import com.model.msg.Message;
import com.ui.login.LoginActivity;
import com.utils.JsonUtil;
import com.utils.MyUtils;

public class GuideActivity extends DataBindingActivity<ActivityGuideBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        // The parsed Message is only checked for null; the raw string extra is what gets
        // forwarded.
        final Message msg = (Message) JsonUtil.jsonToObj(com.model.msg.Message.class, getIntent().getStringExtra("message"));
        final AppVersionInfo appVersionInfo = (AppVersionInfo) getIntent().getSerializableExtra("versionInfo");
        final boolean toLoginPage = getIntent().getBooleanExtra("LOGIN_NAME", false);
        try {
            // If building the pager throws, the user is routed onward immediately rather than
            // being left on a broken screen.
            mViewBinding.contentFrameLayout.setUpViews(R.layout.fragment_guide, new int[]{R.mipmap.guide_1, R.mipmap
                    .guide_2, R.mipmap.guide_3}, R.mipmap.banner_on, R.mipmap.banner_off);
        }catch (Exception e){
            intentToPage(toLoginPage,appVersionInfo,msg);
        }
        // The final locals captured here let the skip button route with the same values that were
        // read at start.
        mViewBinding.tvSkip.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                intentToPage(toLoginPage,appVersionInfo,msg);
            }
        });

    }

    private void intentToPage(boolean toLoginPage, AppVersionInfo appVersionInfo, Message msg) {
        // A false or missing flag leads to a main screen chosen by app variant. A true flag leads
        // to login with "fromFlash" set.
        if (!toLoginPage) {
            if (MyUtils.isJudanbaoApp()) {
                Intent intent = new Intent(GuideActivity.this, MainActivity.class);
                if (msg != null) {
                    intent.putExtra("message", getIntent().getStringExtra("message"));
                }
                if (appVersionInfo != null) {
                    intent.putExtra("versionInfo", appVersionInfo);
                }
                startActivity(intent);
            } else {
                Intent intent = new Intent(GuideActivity.this, ZPTMainActivity.class);
                if (msg != null) {
                    intent.putExtra("message", getIntent().getStringExtra("message"));
                }
                if (appVersionInfo != null) {
                    intent.putExtra("versionInfo", appVersionInfo);
                }
                startActivity(intent);
            }

        } else {
            Intent intent = new Intent(GuideActivity.this, LoginActivity.class).putExtra("fromFlash", true);
            if (appVersionInfo != null) {
                intent.putExtra("versionInfo", appVersionInfo);
            }
            startActivity(intent);
        }
        // Finishing removes the guide from the back stack for every route.
        finish();
    }

}
