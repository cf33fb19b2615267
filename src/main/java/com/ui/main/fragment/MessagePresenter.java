package com.ui.main.fragment;

import com.AppContext;
import com.base.observer.BaseObserver;
import com.db.MessageDao;
import com.db.base.GreenDaoManager;
import com.lanlaza.ApiFactory;
import com.model.msg.Message;
import com.model.msg.UnReadMsg;
import com.utils.AbStrUtil;
import com.utils.IntentUtils;

import java.util.List;

/**
 * Fetches the dealer's messages from the server into the local database (a message already stored
 * keeps its local read state), then counts the unread ones per category (a message is read once its
 * isread is "1").
 */
public class MessagePresenter extends MessageContract.Presenter {

    @Override
    public void getMessageList() {
        mCompositeSubscription.add(ApiFactory.getMeessageList(AppContext.getItemType())
                .subscribe(new BaseObserver<List<Message>>(null) {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        keep(messages);
                        countUnread();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The messages already stored are still counted.
                        countUnread();
                        super.onFailure(code, msg);
                    }
                }));
    }

    /** Stores the messages the database does not hold yet. */
    static void keep(List<Message> messages) {
        MessageDao dao = GreenDaoManager.getInstance().getSession().getMessageDao();
        if (messages != null) {
            for (Message msg : messages) {
                if (!AbStrUtil.isEmpty(msg.getId())
                        && dao.queryBuilder().where(MessageDao.Properties.Id.eq(msg.getId())).unique() == null) {
                    dao.insert(msg);
                }
            }
        }
    }

    private void countUnread() {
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
