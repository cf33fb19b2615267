/*
 * Uploads the user's feedback pictures and then posts the feedback form, with the uploaded picture
 * references joined into its "pictures" field. setPicList fills a stack of pictures, and feedback
 * resets the result lists and starts the upload chain. Each successful upload callback starts the
 * next upload, and an empty stack sends the final feedback request. Both kinds of request are
 * added to mCompositeSubscription and report back through mView.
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

public class FeedbackPresenter extends FeedbackContract.Presenter {
    private Stack<Picture> mAddPicStack = new Stack<>();
    private List<Picture> mPicList = new ArrayList<>();
    private List<String> mPicResults = new ArrayList<>();

    public void setPicList(List<Picture> imgStrs) {
        // A null or empty list leaves the queued pictures from an earlier call in place.
        if (imgStrs != null&&imgStrs.size()!=0) {
            mAddPicStack.clear();

            for (Picture picture : imgStrs) {
              // Pushing in list order means the last picture is popped and uploaded first.
              mAddPicStack.push(picture);
            }
        }
    }

    @Override
    public void feedback(Map<String, String> parm, Context context) {
        // Both lists are cleared first so that a repeated submit does not carry over references
        // from a previous run.
        mPicList.clear();
        mPicResults.clear();
        addPic(parm, context);
    }

    // Uploads the queued pictures one by one, then submits the feedback.
    private void addPic(Map<String, String> parm, Context context) {
        if (mAddPicStack.empty()) {
            feedbackInfo(parm, context);
        } else {
            // The picture leaves the stack before its upload runs, so the stack holds only
            // pictures not yet sent.
            final Picture picture = mAddPicStack.pop();
            File file=   PictureUtil.compressImage(picture.url);
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            mCompositeSubscription.add(ApiFactory.userAddPic(photoRequestBody).
                    subscribe(new BaseObserver<List<PictureResult>>(mContext) {
                        @Override
                        public void onSuccess(List<PictureResult> imgs) {
                            if (imgs != null && imgs.size() > 0) {
                                // Only the first result is kept, stored as "pic,date".
                                mPicResults.add(imgs.get(0).pic + "," + imgs.get(0).date);
                                mPicList.add(picture);
                                // The next upload starts only after this one succeeds, so at most
                                // one upload runs at a time.
                                addPic(parm, context);
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            mView.showMsg(msg);
                            super.onFailure(code, msg);
                        }
                    }));
        }
    }

    public void feedbackInfo(Map<String, String> parm, Context context) {
        // mPicList and mPicResults grow together, so a non-empty mPicList means picTemp is not
        // empty.
        if (mPicList != null && mPicList.size() > 0) {
            StringBuilder picTemp = new StringBuilder();
            for (String entry : mPicResults) {
                picTemp.append(entry).append(";");
            }
            // This drops the trailing separator, so entries "a,1" and "b,2" become "a,1;b,2".
            StringBuilder bidstr=new StringBuilder(picTemp.substring(0, picTemp.length() - 1));
            parm.put("pictures",bidstr.toString());
        }
        mCompositeSubscription.add(ApiFactory.feedback(parm).
                subscribe(new BaseObserver<Object>(context) {
                    @Override
                    public void onSuccess(Object o) {
                        mView.feedback(true);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        mView.feedback(false);
                    }
                }));

    }
}
