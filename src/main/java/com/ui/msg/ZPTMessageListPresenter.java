package com.ui.msg;

import android.content.Context;

import com.db.MessageDao;
import com.db.base.GreenDaoManager;
import com.model.msg.Message;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class ZPTMessageListPresenter extends ZPTMessageListContract.Presenter {

    @Override
    public void getMessagesByType(String type, String time, String lastId, Context context) {
        // Type "1001" matches 1001 plus 1101 to 1198: (1001-1000)*100+1000 = 1100, and 1100+99 =
        // 1199, both exclusive. Only 4-digit types qualify. Results are the 10 newest rows after
        // the cursor, by id within the same add time.
        List<Message> messages = GreenDaoManager.getInstance().getSession().getMessageDao().queryBuilder()
                .where(new WhereCondition.StringCondition("(Add_time < ? OR (Add_time = ? AND ID < ?))" +
                                " AND (Type = " + type + " OR (Type > " + ((Integer.parseInt(type) - 1000) * 100 + 1000) +
                                " AND Type < " + ((Integer.parseInt(type) - 1000) * 100 + 99 + 1000) + ")) AND length(TYPE) = 4", time, time, lastId)).
                orderDesc(MessageDao.Properties.Add_time, MessageDao.Properties.Id).limit(10).list();
        // A null or empty result goes to getMessageListFail with an empty message.
        if (messages != null && messages.size() > 0)
            mView.showMessageList(messages);
        else
            mView.getMessageListFail("");
    }

}
