/*
 * Uploads feedback pictures one at a time, then posts the form. setPicList fills a stack, feedback
 * clears the result lists and starts addPic, which pops a picture, compresses and uploads it, and
 * calls itself again on success. When the stack is empty it hands off to feedbackInfo, which joins
 * the upload results into the map and sends it. A failure reports its message to the view and ends
 * the chain.
 */
package com.ui.user;

import android.content.Context;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.customer.Picture;
import com.model.customer.PictureResult;
import com.utils.PictureUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ZPTFeedbackPresenter extends ZPTFeedbackContract.Presenter {

    /**
     * Holds the pictures still to upload; they pop in reverse of the order given to setPicList.
     */
    private Stack<Picture> mAddPicStack = new Stack<>();
    private List<Picture> mPicList = new ArrayList<>();
    private List<PictureResult> mPicResults = new ArrayList<>();

    public void setPicList(List<Picture> pictures) {
        // A null or empty list returns early and leaves the stack unchanged.
        if (pictures == null || pictures.size() == 0) {
            return;
        }
        mAddPicStack.clear();
        for (Picture picture : pictures) {
            mAddPicStack.push(picture);
        }

    }

    @Override
    public void feedback(Map<String, String> parm, Context context) {
        // Clears the results of any earlier submission so a new attempt starts empty.
        mPicList.clear();
        mPicResults.clear();
        addPic(parm, context);
    }

    //添加图片
    private void addPic(Map<String, String> parm, Context context) {
        if (mAddPicStack.empty()) {
            feedbackInfo(parm, context);
            return;
        }
        final Picture picture = mAddPicStack.pop();
        // Each picture is compressed before it is wrapped as a multipart body.
        File imageOk = PictureUtil.compressImage(picture.url);
        RequestBody bodyfile = RequestBody.create(MediaType.parse("multipart/form-data"), imageOk);
        mCompositeSubscription.add(ApiFactory.userAddPic(bodyfile)
                .subscribe(new BaseObserver<List<PictureResult>>(mContext) {
                    @Override
                    public void onSuccess(List<PictureResult> imgs) {
                        if (imgs != null && imgs.size() > 0) {
                            // Keeps only the first result of each upload, paired with its picture
                            // in mPicList, before the next pop.
                            mPicResults.add(imgs.get(0));
                            mPicList.add(picture);
                            addPic(parm, context);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        mView.showMsg(message);
                        super.onFailure(code, message);
                    }
                }));
    }

    public void feedbackInfo(Map<String, String> parm, Context context) {
        // mPicList and mPicResults grow together, so this size check also guards the trim of the
        // last character below.
        if (mPicList != null && mPicList.size() > 0) {
            StringBuilder picTemp = new StringBuilder();
            for (PictureResult result : mPicResults) {
                picTemp.append(result.pic).append(",").append(result.date).append(";");
            }
            // Drops the trailing semicolon; two results give "p1,d1;p2,d2", built from pic,date
            // pairs.
            picTemp = new StringBuilder(picTemp.substring(0, picTemp.length() - 1));
            parm.put("pictures", picTemp.toString());
        }
        mCompositeSubscription.add(ApiFactory.feedback(parm)
                .subscribe(new BaseObserver<Object>(context) {
                    @Override
                    public void onSuccess(Object o) {
                        mView.feedback(true);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        mView.showMsg(message);
                        super.onFailure(code, message);
                    }
                }));
    }
}
