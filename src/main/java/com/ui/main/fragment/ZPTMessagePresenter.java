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
 * Fetches the store owner's messages from the server into the local database (a message already
 * stored keeps its local read state), then counts the unread ones (four-digit types) per category.
 */
public class ZPTMessagePresenter extends MessageContract.Presenter {

    @Override
    public void getMessageList() {
        mCompositeSubscription.add(ApiFactory.getZptMeessageList(AppContext.getItemType())
                .subscribe(new BaseObserver<List<Message>>(null) {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        MessagePresenter.keep(messages);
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

    private void countUnread() {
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
