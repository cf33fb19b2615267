/*
 * Collects a new customer's data, runs a pre-check on the mobile number, loads source types and
 * submits the customer through ApiFactory, passing every result or error message to mView.
 * Pictures arrive through a bus event and are split into local files still to upload (a stack) and
 * server URLs (a list). createCustomer drains the stack one upload at a time, each next upload
 * starting only from the previous success callback, and then sends the form with the URL list. Tag
 * and living-with lists from other bus events are handed straight to the view.
 */
package com.ui.customer;

import android.content.Context;

import com.Constants;
import com.app.annotation.javassist.Bus;
import com.app.annotation.javassist.BusRegister;
import com.app.annotation.javassist.BusUnRegister;
import com.lanlaza.ApiFactory;
import com.base.event.OkBus;
import com.base.observer.BaseObserver;
import com.model.customer.Customer;
import com.model.customer.Picture;
import com.model.customer.PictureResult;
import com.model.customer.SourceType;
import com.utils.PictureUtil;
import com.view.screenlay.model.Vals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CreateCustomerPresenter extends CreateCustomerContract.Presenter {
    /**
     * Local pictures awaiting upload; filled only by freshPicturesInfo, popped by addPic and
     * pushed back when an upload fails.
     */
    private Stack<Picture> mAddPicStack = new Stack<>();
    /**
     * Pictures that already carry server URLs; createCustomerInfo serializes this list into the
     * "pictures" parameter.
     */
    private List<Picture> mPicList = new ArrayList<>();

    @Override
    public void checkCustomer(String mobile, Context context) {
        mCompositeSubscription.add(ApiFactory.checkBeforeAddCustomer(mobile).subscribe(new BaseObserver<Object>(context) {
            @Override
            public void onSuccess(Object user) {
                mView.checkCustomerSuccess();
            }

            @Override
            public void onFailure(int code, String message) {
                // A customer-already-exists code opens a dialog with the server message; any other
                // code only shows the message.
                if (code == Constants.CUSTOMER_OTHER_HAS_EXISTED) {
                    mView.showCustomerExistDialog(message);
                } else {
                    mView.showMsg(message);
                }
                super.onFailure(code, message);
            }
        }));
    }

    @Override
    public void getSourceType(String type, Context context) {
        mCompositeSubscription.add(ApiFactory.getSourceType(type).subscribe(new BaseObserver<List<SourceType>>(context) {
            @Override
            public void onSuccess(List<SourceType> types) {
                // A null or empty list counts as a bad server reply rather than as no source
                // types.
                if (types != null && types.size() > 0) {
                    mView.getSourceTypeSuccess(types);
                } else {
                    mView.showMsg("服务器返回信息异常");
                }

            }

            @Override
            public void onFailure(int code, String message) {
                mView.showMsg(message);
                super.onFailure(code, message);
            }
        }));
    }

    @Override
    public void createCustomer(Map<String, String> parm, Context context) {
        // Pictures uploaded by an earlier attempt stay in the uploaded list; only whatever is
        // still on the stack gets uploaded.
        addPic(parm, context);
    }


    public void createCustomerInfo(Map<String, String> parm, Context context) {
        // With no pictures the "pictures" key is left out of the map entirely.
        if (mPicList != null && mPicList.size() > 0) {
            StringBuilder picTemp = new StringBuilder();
            for (Picture picture : mPicList) {
                picTemp.append(picture.url).append(",").append(picture.date).append(";");
            }
            // Drops the trailing semicolon: pictures (a, d1) and (b, d2) build "a,d1;b,d2;" and
            // are sent as "a,d1;b,d2".
            String picUrls = picTemp.substring(0, picTemp.length() - 1);
            parm.put("pictures", picUrls);
        }
        mCompositeSubscription.add(ApiFactory.createCustomer(parm).subscribe(new BaseObserver<List<Customer>>(context) {
            @Override
            public void onSuccess(List<Customer> customers) {
                if (customers != null && customers.size() > 0) {
                    // Only the first returned customer is used, both in the posted events and in
                    // the view callback.
                    OkBus.getInstance().onEvent(37);
                    OkBus.getInstance().onEvent(38, customers.get(0));
                    OkBus.getInstance().onEvent(4, false);
                    mView.createCustomerSuccess(customers.get(0));
                } else {
                    mView.showMsg("服务器返回信息异常");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                mView.showMsg(message);
                super.onFailure(code, message);
            }
        }));
    }

    // Uploads pending local pictures one at a time, then submits the customer
    private void addPic(Map<String, String> parm, Context context) {
        if (mAddPicStack.empty()) {
            createCustomerInfo(parm, context);
        } else {
            Picture picture = mAddPicStack.pop();
            // The compressed file, not the original path, becomes the multipart upload body.
            File file = PictureUtil.compressImage(picture.url);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            mCompositeSubscription.add(ApiFactory.customerAddPic(requestBody).subscribe(new BaseObserver<List<PictureResult>>(mContext) {
                @Override
                public void onSuccess(List<PictureResult> imgs) {
                    if (imgs != null && imgs.size() > 0) {
                        // The local path is overwritten with the first returned URL before the
                        // picture moves to mPicList, and the recursive call then pops the next
                        // picture or, once the stack is empty, submits the customer.
                        picture.url = imgs.get(0).pic;
                        mPicList.add(picture);
                        addPic(parm, context);
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    mView.showMsg(message);
                    // The picture is pushed back so the next createCustomer call retries it;
                    // pictures already uploaded stay in mPicList with their server URLs.
                    mAddPicStack.push(picture);
                    super.onFailure(code, message);
                }
            }));
        }
    }


    @Override
    @BusRegister
    public void onAttached() {
    }

    @Bus(24)
    public void refreshData(List<Vals> tagList) {
        mView.freshTagInfo(tagList);
    }

    @Bus(105)
    public void freshLiveWith(List<Vals> list) {
        mView.freshLiveWithInfo(list);
    }

    /**
     * Replaces both collections: given [remote R, local A, local B], mPicList becomes [R] and the
     * stack holds A then B, so B uploads first and mPicList ends as [R, B, A].
     */
    @Bus(51)
    public void freshPicturesInfo(List<Picture> pictureList) {
        mView.freshPicturesInfo(pictureList);
        mAddPicStack.clear();
        mPicList.clear();
        for (Picture picture : pictureList) {
            // A picture counts as remote when its URL contains an http or https scheme anywhere,
            // not only at the start.
            if (!picture.url.contains("https://") && !picture.url.contains("http://")) {
                mAddPicStack.push(picture);
            } else {
                mPicList.add(picture);
            }
        }
    }

    @Override
    @BusUnRegister
    public void onDetached() {
        // Paired with the @BusRegister in onAttached.
        super.onDetached();
    }
}
