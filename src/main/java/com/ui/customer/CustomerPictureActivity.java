package com.ui.customer;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.App;
import com.adapter.CustomerPictureAddAdapter;
import com.app.annotation.aspect.SingleClick;
import com.base.DataBindingActivity;
import com.base.event.OkBus;
import com.base.util.DensityUtil;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityCustomerPictureBinding;
import com.model.customer.Picture;
import com.utils.DeviceUtil;
import com.view.imageselect.ImagesSelectorActivity;
import com.view.toast.Toasty;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @Description: 客户配图
 */
public class CustomerPictureActivity extends DataBindingActivity<ActivityCustomerPictureBinding> implements View.OnClickListener {

    public static final int REQUEST_CODE = 1234;
    private CustomerPictureAddAdapter addAdapter;
    /**
     * Single list behind the grid; after every change the adapter is given this same list again.
     */
    private List<Picture> pictures = new ArrayList<>();
    /**
     * Local paths passed to the selector as its initial selection; cleared and rebuilt on each
     * selectPic call.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    private int mItemWidth, mItemHeight, mItemSpace;
    private String mType;
    /**
     * Turns true after any delete or any selector result, and refreshAddBtn enables the confirm
     * button only while it is true.
     */
    private boolean isChange;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_picture;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        isChange = false;
        if (getIntent().getSerializableExtra("chooseTagList") != null) {
            List<Picture> pictureArray = (List<Picture>) getIntent().getSerializableExtra("chooseTagList");
            if (pictureArray != null) {
                pictures.addAll(pictureArray);
            }
        }
        mType = getIntent().getStringExtra("type");
        mItemSpace = DensityUtil.sp2px(15);
        // Two columns share the screen width minus three gaps; e.g. a 1080px screen with a 45px
        // gap gives (1080-135)/2 = 472px per item, and the 3:4 height below gives 472/4.0*3 =
        // 354px.
        mItemWidth = (DeviceUtil.getDeviceWidth(this) - mItemSpace * 3) / 2;
        mItemHeight = (int) ((mItemWidth ) / 4.0 *3);
        mViewBinding.addPicIv.setOnClickListener(this);
        mViewBinding.confirmBtn.setOnClickListener(this);
        addAdapter = new CustomerPictureAddAdapter(this, new CustomerPictureAddAdapter.PicListener() {
            @Override
            public void deletePic(String uri) {
                // Removes only the first picture whose url matches; the break right after remove
                // keeps the for-each loop from going on over a list it has just changed.
                for (Picture item : pictures ){
                    if(item.url.equals(uri)){
                        pictures.remove(item);
                        addAdapter.setDataList(pictures);
                        isChange = true;
                        refreshAddBtn();
                        break;
                    }
                }
            }
        }, mItemWidth, mItemHeight);
        addAdapter.setDataList(pictures);
        mViewBinding.rvContainer.setAdapter(addAdapter);
        mViewBinding.rvContainer.setLayoutManager(new GridLayoutManager(this, 2));
        mViewBinding.rvContainer.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each item gets one gap above it and one to its right, so the grid's left edge
                // has no gap from the decoration.
                outRect.set(0, mItemSpace, mItemSpace, 0);
            }
        });
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_pic_iv:
                selectPic();
                break;
            case R.id.confirm_btn:
                finish();
                // Only types "0" and "1" post an event, under codes 51 and 52; any other type just
                // closes the screen.
                if(mType.equals("0")){
                    OkBus.getInstance().onEvent(51, pictures);
                } else  if(mType.equals("1")){
                    OkBus.getInstance().onEvent(52, pictures);
                }
                break;
        }
    }


    private void selectPic() {
        // Remote and local pictures count together against the limit of four.
        if (pictures.size() == 4) {
            Toasty.error(App.getAppContext(), "最多上传4张").show();
            return;
        }
        mResults.clear();
        // Only local paths are preselected, so the selector can show and replace them while remote
        // pictures stay as they are.
        for (Picture item : pictures){
            if(!item.url.contains("http://") && !item.url.contains("https://") ){
                mResults.add(item.url);
            }
        }
        Intent intent = new Intent(this, ImagesSelectorActivity.class);
        // Remote pictures use up slots the selector cannot change: with 3 pictures of which 1 is
        // local, the selector may hold 4-(3-1) = 2.
        int mMaxCount = 4 - (pictures.size() - mResults.size());
        intent.putExtra("selector_max_image_number", mMaxCount);
        intent.putExtra("selector_min_image_size", 100000);
        intent.putExtra("selector_show_camera", true);
        intent.putStringArrayListExtra("selector_initial_selected_list", mResults);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                List<String> selects = data.getStringArrayListExtra("selector_results");
                // Any returned Intent counts as a change, even when the result list is absent and
                // nothing below runs.
                isChange = true;
                if (selects != null) {
                    // The result lists the whole local selection, so every local picture is
                    // dropped first and the selected ones are appended after the remote ones,
                    // which keep their order at the front.
                    Iterator<Picture> iterator = pictures.iterator();
                    while (iterator.hasNext()) {
                        Picture item = iterator.next();
                        if(!item.url.contains("http://") && !item.url.contains("https://") ){
                            iterator.remove();
                        }
                    }
                    for (String itemPic : selects) {
                        Picture picture = new Picture();
                        picture.url = itemPic;
                        pictures.add(picture);
                    }
                    addAdapter.setDataList(pictures);
                    refreshAddBtn();
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void refreshAddBtn(){
        if(isChange){
            mViewBinding.confirmBtn.setEnabled(true);
        } else {
            mViewBinding.confirmBtn.setEnabled(false);
        }
    }
}
