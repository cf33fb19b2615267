/*
 * Turns a message into a screen launch, and opens the app's store page. gotoMessageDetail first
 * stores the message as read through the greenDAO session and posts an OkBus event. It then uses
 * getMsgType to fold the raw type code into a category and starts the matching activity. That
 * activity receives the message, its URL, or a stub model carrying the message's customer_id.
 * goToMarket picks a store package from the Rom checks and shows a toast when that store cannot be
 * launched.
 */
package com.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.App;
import com.base.event.OkBus;
import com.db.MessageDao;
import com.db.base.GreenDaoManager;
import com.model.customer.Customer;
import com.model.msg.Message;
import com.model.order.Order;
import com.model.reserve.CustomerReservation;
import com.ui.customer.CustomerDetailActivity;
import com.ui.customer.event.CustomerEventActivity;
import com.ui.main.H5Activity;
import com.ui.msg.MessageDetailActivity;
import com.ui.msg.ZPTCloudBossMessageActivity;
import com.ui.msg.ZPTGovermentMessageActivity;
import com.ui.msg.ZPTMessageDetailActivity;
import com.ui.msg.ZPTReminderCommissionActivity;
import com.ui.order.OrderDetailActivity;
import com.ui.reserve.ReserveDetailActivity;
import com.ui.user.UserAccountActivity;

public class IntentUtils {

    /**
     * The message must have a non-null type, since getMsgType calls length() on it. Category "2"
     * and an empty category open nothing, but the read flag is still updated for them.
     */
    public static  void gotoMessageDetail(Context mContext, final Message msg) {
        final String msgType = getMsgType(msg.getType());

        // Type 501 is handled before the read bookkeeping, so opening it neither writes the
        // database nor posts an event.
        if("501".equals(msg.getType())){
            mContext.startActivity(new Intent(mContext,CustomerEventActivity.class).putExtra("type","detailPage").putExtra("id",msg.getCustomer_id()));
            return;
        }

        // The in-memory flag is set first so that any row written below is stored as read. The
        // database copy decides the rest. With no stored row the message is inserted and no event
        // is posted. With a stored "0" it is replaced and an event is posted. With any other
        // stored value nothing is written.
        if(!"1".equals(msg.getIsread())){
            msg.setIsread("1");
            Message tempMsg=GreenDaoManager.getInstance().getSession().getMessageDao().queryBuilder().where(MessageDao.Properties.Id.eq(msg.getId())).unique();
            if(tempMsg==null){
                GreenDaoManager.getInstance().getSession().getMessageDao().insertOrReplace(msg);
            }else if("0".equals(tempMsg.getIsread())){
                GreenDaoManager.getInstance().getSession().getMessageDao().insertOrReplace(msg);
                // Four-character categories post event 295 and all others post 48, each carrying
                // the category string.
                if (!AbStrUtil.isEmpty(msgType)&&msgType.length()==4){
                    OkBus.getInstance().onEvent(295,msgType);
                }else {
                    OkBus.getInstance().onEvent(48,msgType);
                }
            }
        }

        // Routing goes by category first, then by exact type. For example, "1312" folds to "1003"
        // and opens ZPTCloudBossMessageActivity, while "1102" folds to "1001" and opens
        // ZPTReminderCommissionActivity.
        if (!AbStrUtil.isEmpty(msgType)&&msgType.length()==4) {
            if ("1003".equals(msgType)) {
                if ("1003".equals(msg.getType())) {//需要带url
                    mContext.startActivity(new Intent(mContext, H5Activity.class).putExtra("url_path", msg.getUrl()));
                }else if("1311".equals(msg.getType())||"1312".equals(msg.getType())||"1313".equals(msg.getType())||"1314".equals(msg.getType())){
                    mContext.startActivity(new Intent(mContext, ZPTCloudBossMessageActivity.class).putExtra("message",msg));
                }else {
                    mContext.startActivity(new Intent(mContext, ZPTGovermentMessageActivity.class).putExtra("message",msg));
                }
            } else if ("1001".equals(msgType)) {
                if ("1102".equals(msg.getType())||"1103".equals(msg.getType())) {
                    mContext.startActivity(new Intent(mContext, ZPTReminderCommissionActivity.class).putExtra("message",msg));
                } else {
                    mContext.startActivity(new Intent(mContext, ZPTMessageDetailActivity.class).putExtra("message",msg));
                }
            } else if ("1004".equals(msgType)) {
                if("1401".equals(msg.getType())){//需要带url
                    mContext.startActivity(new Intent(mContext, H5Activity.class).putExtra("url_path", msg.getUrl()));
                }
            } else if ("1002".equals(msgType)) {
                if("1201".equals(msg.getType())){//需要带url
                    mContext.startActivity(new Intent(mContext, H5Activity.class).putExtra("url_path", msg.getUrl()));
                }
            }
        } else if("3".equals(msgType)){
            if("3".equals(msg.getType())){//需要带url
                mContext.startActivity(new Intent(mContext, H5Activity.class).putExtra("url_path", msg.getUrl()));
            }else if("304".equals(msg.getType())||"305".equals(msg.getType())||"306".equals(msg.getType())||"307".equals(msg.getType())||"310".equals(msg.getType())||"308".equals(msg.getType())){
                mContext.startActivity(new Intent(mContext,MessageDetailActivity.class).putExtra("message",msg));
            }else {
                mContext.startActivity(new Intent(mContext,UserAccountActivity.class));
            }
        } else if ("1".equals(msgType)) {
            if ("103".equals(msg.getType())||"105".equals(msg.getType())) {
                // The reservation, order and customer objects in this branch are fresh stubs whose
                // only set field is id, copied from customer_id; the detail screens get nothing
                // else from the message.
                CustomerReservation  customerReservation=new CustomerReservation();
                customerReservation.id=msg.getCustomer_id();
                mContext.startActivity(new Intent(mContext, ReserveDetailActivity.class)
                        .putExtra("RESERVE_DETAIL_SHOW_TAG", 1)
                        .putExtra("REQUEST_REFRESH_FOLLOW_TAG", 1)
                        .putExtra("RESERVE_DETAIL_CUSTOMERAPPOINTMENT_TAG",customerReservation));
            } else if ("104".equals(msg.getType())||"110".equals(msg.getType())||"111".equals(msg.getType())) {
                Order order=new Order();
                order.id=msg.getCustomer_id();
                mContext.startActivity(new Intent(mContext, OrderDetailActivity.class).putExtra("orderSelect",order));
            }else if ("106".equals(msg.getType())) {
                Customer customer=new Customer();
                customer.id=msg.getCustomer_id();
                mContext.startActivity(new Intent(mContext, CustomerDetailActivity.class)
                        .putExtra("customer", customer)
                        .putExtra("pos", 0));
            }else{
                mContext.startActivity(new Intent(mContext, MessageDetailActivity.class).putExtra("message",msg));
            }
        }else if("14".equals(msgType)){
            mContext.startActivity(new Intent(mContext, H5Activity.class).putExtra("url_path", msg.getUrl()));
        }
    }


    /***
     * 按消息类型编号归类，其他长度的编号原样返回
     */
    public static String getMsgType(String type){
        // Starts empty, so any code that matches no range returns "". The bounds are exclusive, so
        // 100, 200, 300 and 400 give "", as do all two-digit codes and 500 to 999.
        String mType="";
        if(type.length()>1&&type.length()<4){
            // A two- to four-character type that is not numeric makes Integer.parseInt throw
            // NumberFormatException, which is not caught here.
            if(Integer.parseInt(type)>100&&Integer.parseInt(type)<200){
                mType="1";
            }else if(Integer.parseInt(type)>200&&Integer.parseInt(type)<300){
                mType="2";
            }else if(Integer.parseInt(type)>300&&Integer.parseInt(type)<400){
                mType="3";
            }else if(Integer.parseInt(type)>400&&Integer.parseInt(type)<500){
                // Codes 401 to 499 map to "14" rather than "4".
                mType="14";
            }
        }else if(type.length()==4){
            // Each four-digit category covers its own base code plus the hundred range above it.
            // For example, 1001 and 1101 to 1199 give "1001", while 1100 and 1005 match nothing
            // and return "".
            if(Integer.parseInt(type)==1001||(Integer.parseInt(type)>1100&&Integer.parseInt(type)<1200)){
                mType="1001";
            }else if(Integer.parseInt(type)==1002||(Integer.parseInt(type)>1200&&Integer.parseInt(type)<1300)){
                mType="1002";
            }else if(Integer.parseInt(type)==1003||(Integer.parseInt(type)>1300&&Integer.parseInt(type)<1400)){
                mType="1003";
            }else if(Integer.parseInt(type)==1004||(Integer.parseInt(type)>1400&&Integer.parseInt(type)<1500)){
                mType="1004";
            }
        }else{
            // One-character codes and codes of five or more characters skip parsing, so "3" comes
            // back as "3".
            mType=type;
        }
        return mType;
    }

    /**
     * Opens this app's details page in a store chosen by the Rom checks, tested in the order
     * shown, with a default store package for every other device.
     */
    public static void goToMarket(Context context) {
        if (Rom.isEmui()) {
            try {
                Uri uri = Uri.parse("market://details?id=com.example.salesapp");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Pinning the package means that if this store is absent, startActivity throws
                // ActivityNotFoundException. The catch turns that into a toast instead of trying
                // another store.
                intent.setPackage("com.huawei.appmarket");
                // FLAG_ACTIVITY_NEW_TASK lets the launch work when the given context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                // The toast uses the application context, so it does not depend on the caller's
                // context.
                Toast.makeText(App.getAppContext(), "您的手机没有安装华为应用市场", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else if (Rom.isMiui()) {
            try {
                Uri uri = Uri.parse("market://details?id=com.example.salesapp");
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.setPackage("com.xiaomi.market");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(App.getAppContext(), "您的手机没有安装小米应用市场", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else if (Rom.isOppo()) {
            try {
                Uri uri = Uri.parse("market://details?id=com.example.salesapp");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setPackage("com.oppo.market");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(App.getAppContext(), "您的手机没有安装OPPO应用市场", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else if (Rom.isVivo()) {
            try {
                Uri uri = Uri.parse("market://details?id=com.example.salesapp");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setPackage("com.bbk.appstore");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(App.getAppContext(), "您的手机没有安装VIVO应用市场", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            try {
                Uri uri = Uri.parse("market://details?id=com.example.salesapp");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setPackage("com.tencent.android.qqdownloader");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(App.getAppContext(), "您的手机没有安装腾讯应用宝", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }
}
