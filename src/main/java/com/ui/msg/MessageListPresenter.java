package com.ui.msg;

import android.content.Context;

import com.db.MessageDao;
import com.db.base.GreenDaoManager;
import com.model.msg.Message;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * Reads messages from the local database, not the network.
 */
public class MessageListPresenter extends MessageListContract.Presenter{
    @Override
    public void getMessagesByType(String type,String time,String lastId,Context context) {
        // The type values are joined into the SQL as text. For type "3" this matches Type 3 or 301
        // to 398, and length(TYPE) < 4 excludes four-digit types; the "14" tab holds 401 to 498
        // (IntentUtils.getMsgType). Integer.parseInt throws if type is not numeric. Rows come
        // newest first, by id within the same add time, and start after the last row shown.
        int group = "14".equals(type) ? 4 : Integer.parseInt(type);
        List<Message> msgList= GreenDaoManager.getInstance().getSession().
                getMessageDao().queryBuilder().where(new WhereCondition.StringCondition("(Add_time < " + time + " OR (Add_time = " + time + " AND ID < ?))"
                +" AND (Type = "+type+" OR (Type > "+group*100+" AND Type < "+(group*100+99)+"))"
                +"   AND length(TYPE) < 4", lastId)).orderDesc(MessageDao.Properties.Add_time, MessageDao.Properties.Id).limit(10).list();
        if(msgList!=null&&msgList.size()>0){
            mView.showMessageList(msgList);
        }else{
            mView.getMessageListFail("");

        }
    }
}
