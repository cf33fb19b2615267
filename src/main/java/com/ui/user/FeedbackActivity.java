/*
 * Collects a feedback category, text, contact and up to four images, then sends them through the
 * presenter. The pictures list is shared by the grid adapter, the picker launcher and the result
 * handler. It holds the chosen images plus, while fewer than four are chosen, the placeholder
 * mAddPicture, whose url is a drawable id. Submitting removes the placeholder, hands the list to
 * the presenter and requests the send. The reply arrives in feedback(boolean), which closes the
 * wait dialog and finishes the screen on success.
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
import com.cydador.judanbao.databinding.ActivityFeedbackBinding;
import com.model.customer.Picture;
import com.utils.AbStrUtil;
import com.view.imageselect.ImagesSelectorActivity;
import com.view.toast.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter, ActivityFeedbackBinding> implements FeedbackContract.View,View.OnClickListener{

    /**
     * Chosen images in order, with the add placeholder last when there is room; the adapter
     * renders this same list.
     */
    private List<Picture> pictures = new ArrayList<>();
    private int type = 1; // 1 功能建议，2 性能问题
    private FeedbackImageAdapter addAdapter;
    /**
     * Request code for the image picker, matched in onActivityResult.
     */
    public static final int REQUEST_CODE = 1234;
    /**
     * Add tile whose url is a numeric resource id, which is how selectPic tells it apart from real
     * image paths.
     */
    private Picture mAddPicture;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        mViewBinding.tvPerformance.setOnClickListener(this);
        mViewBinding.tvFunction.setOnClickListener(this);
        mViewBinding.btConfirm.setOnClickListener(this);
        initAdapter();

        mViewBinding.etAdvice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Remaining characters: 150 typed gives 50 and shows 50/200.
                int textNums = 200 - s.toString().length();
                mViewBinding.tvInputLength.setText(textNums+"/200");
                // The button is enabled whenever characters remain; nothing here disables it, so
                // at exactly 200 characters it keeps its current state.
                if (textNums != 0){
                    mViewBinding.btConfirm.setEnabled(true);
                }
            }
        });
    }


    private void feedback(){

        Map<String,String> parm = new HashMap<>();
        // The dialog is closed by showMsg or feedback(boolean).
        showWaitDialog(this,"添加中",false);
        parm.put("tag", type == 1 ? "功能建议" : "性能问题");
        parm.put("content", mViewBinding.etAdvice.getText().toString());
        parm.put("contact", mViewBinding.etContact.getText().toString());
        // The placeholder is not an image, so it is taken out before the list goes to the
        // presenter.
        pictures.remove(mAddPicture);
        mPresenter.setPicList(pictures);
        mPresenter.feedback(parm,this);
    }

    @Override
    public void showMsg(String msg) {
        // Only closes the wait dialog; the message is not displayed.
        stopWaitDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_confirm:
                feedback();
                break;
            case R.id.tv_function:
                mViewBinding.tvPerformance.setTextColor(getResources().getColor(R.color.black_66));
                mViewBinding.tvPerformance.setBackgroundResource(R.drawable.corners_blackdd_bg);

                mViewBinding.tvFunction.setTextColor(getResources().getColor(R.color.colorPrimary));
                mViewBinding.tvFunction.setBackgroundResource(R.drawable.corners_primary_bg);
                // type picks the tag text sent in feedback(): 1 for 功能建议, 2 for 性能问题.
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

    private  void initAdapter(){

        addAdapter = new FeedbackImageAdapter(this, new FeedbackImageAdapter.PicListener() {
            @Override
            public void deletePic(String uri) {
                // The loop breaks right after the removal, so iteration does not continue over the
                // changed list.
                for (Picture item:pictures){
                    if (item.url.equals(uri)){
                        pictures.remove(item);
                        // If the placeholder was missing, the list had four images, so the count
                        // is the new size and the add tile comes back; otherwise the placeholder
                        // is excluded: 3 images plus the tile, delete one, size 3, shows 2/4.
                        if (!pictures.contains(mAddPicture)){
                            refreshPicNums(pictures.size());
                            pictures.add(mAddPicture);
                        }else {
                            refreshPicNums(pictures.size()-1);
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
        // The placeholder starts as the only entry, so the grid first shows just the add tile and
        // 0/4.
        mAddPicture = new Picture();
        mAddPicture.url = String.valueOf(R.drawable.feedback_add);
        pictures.add(mAddPicture);
        addAdapter.setDataList(pictures);

        refreshPicNums(0);

        mViewBinding.lRVRecyclerView.setAdapter(addAdapter);
        // Four columns match the four-image limit, so the list fills one row.
        mViewBinding.lRVRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
    }

    private void selectPic() {
        // Opens the picker when the add tile is present or the list size is not 4; four real
        // images with no tile show the limit toast.
        if (pictures.contains(mAddPicture) || pictures.size() != 4){

            Intent intent = new Intent(this, ImagesSelectorActivity.class);

            // max number of images to be selected
            intent.putExtra("selector_max_image_number", 4);

            // min size of image which will be shown
            intent.putExtra("selector_min_image_size", 100000);

            // show camera or not
            intent.putExtra("selector_show_camera", true);

            ArrayList<String> results = new ArrayList<>();

            for (Picture picture : pictures) {
                // Skips the placeholder, whose url is numeric, so only real paths are preselected
                // in the picker.
                if (!AbStrUtil.isNumber(picture.url)){
                    results.add(picture.url);  //添加图片路径
                }
            }

            // pass current selected images as the initial value
            intent.putStringArrayListExtra("selector_initial_selected_list", results);

            // start the selector
            startActivityForResult(intent, REQUEST_CODE);
        }else {
            Toasty.error(App.getAppContext(),"最多上传4张").show();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){

        // get selected images from selector
        if(requestCode == REQUEST_CODE){
            // With no data or no results, the current list is left as it was.
            if(data != null){
                List<String> select = data.getStringArrayListExtra("selector_results");

                if (select != null){
                    // The picker returns the full selection, so the list is rebuilt rather than
                    // merged.
                    pictures.clear();
                    for (String itemPic  : select){
                        Picture picture = new Picture();
                        picture.url = itemPic;
                        pictures.add(picture);
                    }

                    // The add tile returns only while under four: 4 selected gives 4 tiles and
                    // 4/4, 2 selected gives 3 tiles and 2/4.
                    if (pictures.size() < 4) {
                        pictures.add(mAddPicture);
                    }
                    refreshPicNums(select.size());
                    addAdapter.setDataList(pictures);
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void refreshPicNums(int nums){

        // Shows the count out of four, e.g. 2/4.
        String text = nums+"/4";
        mViewBinding.tvImgNums.setText(text);
    }

    @Override
    public void feedback(boolean isSuccess) {

        // On failure the wait dialog is closed and the user stays on the form.
        stopWaitDialog();
        if (isSuccess){
            Toasty.success(App.getAppContext(),"反馈成功!").show();
            finish();
        }
    }
}
