package com.ui.main.fragment;

import com.db.MessageDao;
import com.db.base.GreenDaoManager;
import com.model.msg.Message;
import com.model.msg.UnReadMsg;
import com.utils.AbStrUtil;
import com.utils.IntentUtils;

import java.util.List;

/**
 * Counts the store owner's unread messages (four-digit types) per category from the local
 * database.
 */
public class ZPTMessagePresenter extends MessageContract.Presenter {

    @Override
    public void getMessageList() {
        List<Message> messages = GreenDaoManager.getInstance().getSession().getMessageDao().queryBuilder()
                .whereOr(MessageDao.Properties.Isread.isNull(), MessageDao.Properties.Isread.notEq("1"))
                .list();
        UnReadMsg unReadMsg = new UnReadMsg();
        for (Message msg : messages) {
            if (AbStrUtil.isEmpty(msg.getType()) || msg.getType().length() != 4) {
                continue;
            }
            switch (IntentUtils.getMsgType(msg.getType())) {
                case "1001":
                    unReadMsg.reserveMsg++;
                    break;
                case "1002":
                    unReadMsg.factoryMsg++;
                    break;
                case "1003":
                    unReadMsg.governmentMsg++;
                    break;
                case "1004":
                    unReadMsg.dealerMsg++;
                    break;
                default:
                    break;
            }
        }
        mView.getUnReadNum(unReadMsg);
    }
}
