package com.ui.main.fragment;

import com.db.MessageDao;
import com.db.base.GreenDaoManager;
import com.model.msg.Message;
import com.model.msg.UnReadMsg;
import com.utils.AbStrUtil;
import com.utils.IntentUtils;

import java.util.List;

/**
 * Counts the dealer's unread messages per category from the local database (the pushed messages
 * are stored there; a message is read once its isread is "1").
 */
public class MessagePresenter extends MessageContract.Presenter {

    @Override
    public void getMessageList() {
        List<Message> messages = GreenDaoManager.getInstance().getSession().getMessageDao().queryBuilder()
                .whereOr(MessageDao.Properties.Isread.isNull(), MessageDao.Properties.Isread.notEq("1"))
                .list();
        UnReadMsg unReadMsg = new UnReadMsg();
        for (Message msg : messages) {
            // Four-digit types belong to the store owner's screens.
            if (AbStrUtil.isEmpty(msg.getType()) || msg.getType().length() >= 4) {
                continue;
            }
            switch (IntentUtils.getMsgType(msg.getType())) {
                case "1":
                    unReadMsg.reserveMsg++;
                    break;
                case "2":
                    unReadMsg.factoryMsg++;
                    break;
                case "3":
                    unReadMsg.governmentMsg++;
                    break;
                case "14":
                    unReadMsg.dealerMsg++;
                    break;
                default:
                    break;
            }
        }
        mView.getUnReadNum(unReadMsg);
    }
}
