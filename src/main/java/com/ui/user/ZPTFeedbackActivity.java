/*
 * Collects a feedback form (a category toggle, free text, a contact field and up to four pictures)
 * and hands it to the presenter for upload and submission. The pictures list backs the grid
 * adapter and holds the chosen images plus one add-button placeholder, which stays at the end
 * while fewer than four images are chosen. Images are picked in ImagesSelectorActivity, and
 * onActivityResult rebuilds the list from its results. On success the presenter calls
 * feedback(true), which shows a toast and closes the screen.
 */
package com.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.App;
import com.adapter.FeedbackImageAdapter;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptFeedbackBinding;
import com.model.customer.Picture;
import com.utils.AbStrUtil;
import com.view.imageselect.ImagesSelectorActivity;
import com.view.toast.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZPTFeedbackActivity extends BaseActivity<ZPTFeedbackPresenter, ActivityZptFeedbackBinding> implements ZPTFeedbackContract.View, View.OnClickListener{

    /**
     * Ties the selector launched in selectPic to the result handled in onActivityResult.
     */
    public static final int REQUEST_CODE = 1234;

    /**
     * 反馈的类型(1 功能建议; 2性能问题)
     */
    private int type = 1;
    /**
     * Shared by the grid adapter and the presenter hand-off; holds real pictures and, while there
     * is room, the placeholder.
     */
    private List<Picture> pictures = new ArrayList<>();
    private FeedbackImageAdapter addAdapter;
    /**
     * Rendered as the add button; its url is the drawable resource id as a decimal string, not a
     * file path.
     */
    private Picture mAddPicture;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_feedback;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.tvPerformance.setOnClickListener(this);
        mViewBinding.tvFunction.setOnClickListener(this);
        mViewBinding.btConfirm.setOnClickListener(this);

        initAdapter();
        //投诉建议
        mViewBinding.etAdvice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the characters left out of 200; for example 50 typed characters give
                // "150/200".
                int len = 200 - s.toString().length();
                mViewBinding.tvInputLength.setText(len + "/" + 200);
                // The confirm button is enabled whenever the text is shorter than 200 characters.
                if (len != 0) {
                    mViewBinding.btConfirm.setEnabled(true);
                }
            }
        });
    }

    private void feedback() {
        Map<String, String> parm = new HashMap<>();
        showWaitDialog(ZPTFeedbackActivity.this, "添加中", false);
        // Type 1 sends the first tag label, and any other value sends the second.
        parm.put("tag", type == 1 ? "功能建议" : "性能问题");
        parm.put("content", mViewBinding.etAdvice.getText().toString());
        parm.put("contact", mViewBinding.etContact.getText().toString());
        // The placeholder is taken out so only real pictures reach the presenter's upload stack.
        pictures.remove(mAddPicture);
        mPresenter.setPicList(pictures);
        // The wait dialog shown above stays up until showMsg stops it or the screen finishes on
        // success.
        mPresenter.feedback(parm, this);
    }

    @Override
    public void showMsg(String msg) {
        stopWaitDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                feedback();
                break;
            case R.id.tv_function:
                // Both category buttons are restyled so only the selected one uses the primary
                // colour and background, and type records the choice.
                mViewBinding.tvPerformance.setTextColor(getResources().getColor(R.color.black_66));
                mViewBinding.tvPerformance.setBackgroundResource(R.drawable.corners_blackdd_bg);
                mViewBinding.tvFunction.setTextColor(getResources().getColor(R.color.colorPrimary));
                mViewBinding.tvFunction.setBackgroundResource(R.drawable.corners_primary_bg);
                type = 1;
                break;
            case R.id.tv_performance:
                mViewBinding.tvFunction.setTextColor(getResources().getColor(R.color.black_66));
                mViewBinding.tvFunction.setBackgroundResource(R.drawable.corners_blackdd_bg);
                mViewBinding.tvPerformance.setTextColor(getResources().getColor(R.color.colorPrimary));
                mViewBinding.tvPerformance.setBackgroundResource(R.drawable.corners_primary_bg);
                type = 2;
                break;
        }
    }

    private void initAdapter() {
        addAdapter = new FeedbackImageAdapter(this, new FeedbackImageAdapter.PicListener() {
            @Override
            public void deletePic(String uri) {
                // Matches by url; the loop breaks right after removing, because going on with a
                // for-each over a changed list would throw.
                for (Picture item : pictures) {
                    if (item.url.equals(uri)) {
                        pictures.remove(item);
                        // A missing placeholder means the list held four real pictures, so the
                        // count is the full size after removal and the placeholder is added back;
                        // 4 becomes 3 and the label reads "3/4". Otherwise the placeholder is left
                        // out of the count.
                        if (!pictures.contains(mAddPicture)) {
                            refreshPicNums(pictures.size());
                            pictures.add(mAddPicture);
                        } else {
                            refreshPicNums(pictures.size() - 1);
                        }
                        addAdapter.setDataList(pictures);
                        break;
                    }
                }
            }

            @Override
            public void addPic() {
                selectPic();
            }
        });
        mAddPicture = new Picture();
        // The list starts with only the placeholder, so the grid shows just the add button and the
        // counter reads "0/4".
        mAddPicture.url = String.valueOf(R.drawable.feedback_add);
        pictures.add(mAddPicture);
        addAdapter.setDataList(pictures);
        refreshPicNums(0);
        mViewBinding.lRVRecyclerView.setAdapter(addAdapter);
        // Four columns hold the most entries the list can have, four pictures with no placeholder,
        // in one row.
        mViewBinding.lRVRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
    }

    //选择图片
    private void selectPic() {
        // The list is full only when the placeholder is gone and four real pictures remain.
        if (!pictures.contains(mAddPicture) && pictures.size() == 4) {
            Toasty.error(App.getAppContext(), "最多上传4张").show();
        } else {
            Intent intent = new Intent(ZPTFeedbackActivity.this, ImagesSelectorActivity.class);
            //需要的图片数量
            intent.putExtra("selector_max_image_number", 4);
            //图片的最小大小
            intent.putExtra("selector_min_image_size", 100000);
            intent.putExtra("selector_show_camera", true);
            // The current picks are sent as the initial selection; urls that AbStrUtil.isNumber
            // accepts are left out, and the placeholder's url is a numeric resource id.
            ArrayList<String> results = new ArrayList<>();
            for (Picture picture : pictures) {
                if (!AbStrUtil.isNumber(picture.url)) {
                    results.add(picture.url);
                }
            }
            intent.putStringArrayListExtra("selector_initial_selected_list", results);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                List<String> selects = data.getStringArrayListExtra(
                        "selector_results");
                if (selects != null) {
                    // The list is rebuilt from the returned results rather than appended to, since
                    // the earlier picks were sent in as the initial selection; three results give
                    // three pictures plus the placeholder.
                    pictures.clear();
                    for (String itemPic : selects) {
                        Picture picture = new Picture();
                        picture.url = itemPic;
                        pictures.add(picture);
                    }
                    if (pictures.size() < 4) {
                        pictures.add(mAddPicture);
                    }
                    // Counts the returned paths, so the placeholder is never counted.
                    refreshPicNums(selects.size());
                    addAdapter.setDataList(pictures);
                }
            }
        super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void refreshPicNums(int nums) {
        StringBuilder text = new StringBuilder();
        text.append(nums).append("/").append(4);
        mViewBinding.tvImgNums.setText(text.toString());
    }

    /**
     * Only success is handled here; failures arrive through showMsg instead.
     */
    @Override
    public void feedback(boolean isSuccess) {
        if (isSuccess) {
            Toasty.success(mContext, "反馈成功!").show();
            finish();
        }
    }
}
