/*
 * Loads a customer and its source options for editing, and saves the edits after uploading any new
 * local pictures. Picture lists arrive over the bus in freshPicturesInfo, which splits them into
 * remote ones kept in mPicList and local ones pushed onto mAddPicStack. editCustomer starts a
 * chain in which addPic uploads one stacked picture at a time, each success calling addPic again.
 * Once the stack is empty, editCustomerInfo sends the update with all pictures joined into one
 * field. Server replies go to mView, and a successful save is also posted through OkBus.
 */
package com.ui.customer;

import android.content.Context;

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

/**
 * 功能：编辑客户
 */
public class EditCustomerPresenter extends EditCustomerContract.Presenter {

    /**
     * Local pictures still to upload; addPic pops them one at a time, and a picture whose upload
     * fails is pushed back so a later save tries it again.
     */
    private Stack<Picture> mAddPicStack = new Stack<>();
    /**
     * Pictures with server URLs that go into the saved "pictures" field; filled from the loaded
     * customer, from bus updates and from each finished upload.
     */
    private List<Picture> mPicList = new ArrayList<>();

    //获取客户信息
    @Override
    public void getCustomerInfo(String customer_id, final Context mContext) {
        mCompositeSubscription.add(ApiFactory.getCustomerInfo(customer_id).subscribe(new BaseObserver<List<Customer>>(mContext) {
            @Override
            public void onSuccess(List<Customer> customerList) {
                // Only the first customer of the reply is used; a null or empty reply shows an
                // error message instead.
                if (customerList != null && customerList.size() > 0) {
                    mView.freshDetailInfo(customerList.get(0));

                    // A null picture list leaves the current mPicList in place.
                    if (customerList.get(0).getPictureList() != null) {
                        mPicList = customerList.get(0).getPictureList();
                    }
                } else {
                    mView.showMsg("服务器返回信息异常");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mView.showMsg(msg);
                super.onFailure(code, msg);
            }
        }));
    }

    //获取客户来源值
    @Override
    public void getSourceType(final String id, final Context mContext) {
        mCompositeSubscription.add(ApiFactory.getSourceType(id).subscribe(new BaseObserver<List<SourceType>>(mContext) {
            @Override
            public void onSuccess(List<SourceType> sourceTypeList) {
                // An empty list is treated like a bad reply, so the view only ever receives a
                // non-empty list.
                if (sourceTypeList != null && sourceTypeList.size() > 0) {
                    mView.getSourceTypeSuccess(sourceTypeList);
                } else {
                    mView.showMsg("服务器返回信息异常");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mView.showMsg(msg);
                super.onFailure(code, msg);
            }
        }));
    }

    //编辑客户-启动
    @Override
    public void editCustomer(final Map<String, String> parm, final Customer customer, final Context context) {
        // Uploads run first so their server URLs are in mPicList before the update request is
        // built.
        addPic(parm, customer, context);
    }

    public void editCustomerInfo(final Map<String, String> parm, final Customer customer, final Context context) {
        //拼接图片信息：url,date;url,date
        if (mPicList != null && mPicList.size() > 0) {
            StringBuilder pic_temp = new StringBuilder();
            for (Picture item : mPicList) {
                pic_temp.append(item.url).append(",").append(item.date).append(";");
            }

            // Drops the trailing semicolon: pictures (a.jpg, d1) and (b.jpg, d2) give
            // "a.jpg,d1;b.jpg,d2;" and then "a.jpg,d1;b.jpg,d2".
            parm.put("pictures", new StringBuilder(pic_temp.substring(0, pic_temp.length() - 1)).toString());

        }

        mCompositeSubscription.add(ApiFactory.updateCustomer(parm).subscribe(new BaseObserver<Object>(context) {
            @Override
            public void onSuccess(Object o) {
                mView.editCustomerSuccess();
                // Posted only after the update succeeds; events 99 and 4195 carry the edited
                // customer object.
                OkBus.getInstance().onEvent(17);
                OkBus.getInstance().onEvent(99, customer);
                OkBus.getInstance().onEvent(4195, customer);
            }

            @Override
            public void onFailure(int code, String msg) {
                mView.showMsg(msg);
                super.onFailure(code, msg);
            }
        }));
    }

    //编辑客户-新增图片
    private void addPic(final Map<String, String> parm, final Customer customer, final Context context) {
        // Ends the recursion: once every local picture has been uploaded, the update request is
        // sent.
        if (mAddPicStack.empty()) {//已编辑结束
            editCustomerInfo(parm, customer, context);
        } else {
            // The stack is last-in first-out, so the last local picture pushed is uploaded first;
            // each uploaded picture is appended to mPicList after the remote ones.
            final Picture picture = mAddPicStack.pop();
            // The compressed file, not the file at the original path, is sent as the multipart
            // body.
            File file = PictureUtil.compressImage(picture.url);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

            mCompositeSubscription.add(ApiFactory.customerAddPic(requestBody).subscribe(new BaseObserver<List<PictureResult>>(mContext) {
                @Override
                public void onSuccess(List<PictureResult> pics) {
                    if (pics != null && pics.size() > 0) {
                        // Replaces the local path with the address returned by the server, so the
                        // picture is joined as a remote one in editCustomerInfo.
                        picture.url = pics.get(0).pic;
                        mPicList.add(picture);

                        // The next upload starts only after this one succeeds, so uploads run
                        // strictly one after another.
                        addPic(parm, customer, context);
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    mView.showMsg(msg);
                    // Pushed back so it is not lost; the remaining pictures are not attempted and
                    // the update is not sent.
                    mAddPicStack.push(picture);
                    super.onFailure(code, msg);
                }
            }));
        }
    }

    @Override
    @BusRegister
    public void onAttached() {
        //需要重写一下叫onAttached()方法，里面不需要添加任何代码，这里的代码是在父类获取presenter的时候被注解修改的。
    }

    //接收 标签 信息
    @Bus(24)
    public void refreshData(List<Vals> vList) {
        mView.freshTagInfo(vList, true);
    }

    //接收 常住人口 信息
    @Bus(105)
    public void freshLiveWith(List<Vals> vList) {
        mView.freshLiveWithInfo(vList);
    }

    //接收 照片信息 信息
    @Bus(52)
    public void freshPicturesInfo(List<Picture> list) {
        mView.freshPicturesInfo(list);

        // Both lists are rebuilt from scratch, so each event must carry the full current picture
        // set, not just the changes.
        mAddPicStack.clear();
        mPicList.clear();
        for (Picture item : list) {
            if (item.url.contains("https://") || item.url.contains("http://")) {
                mPicList.add(item);
            } else {
                mAddPicStack.push(item);
            }
        }
    }

    @Override
    @BusUnRegister
    public void onDetached() {
        super.onDetached();
    }
}
