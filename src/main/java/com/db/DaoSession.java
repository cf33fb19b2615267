/*
 * Creates one DAO each for Message and SearchKey, both tied to this session and its database. The
 * constructor copies each DAO's config from the given map, sets its identity scope to the given
 * type, then builds the DAO and registers it under its entity class. clear empties both identity
 * caches, not the stored rows.
 */
package com.db;

import com.model.SearchKey;
import com.model.msg.Message;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig messageDaoConfig;
    private final DaoConfig searchKeyDaoConfig;

    private final MessageDao messageDao;
    private final SearchKeyDao searchKeyDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so this session's identity scope is not shared with other sessions built from the
        // same map; a missing map entry throws NullPointerException here.
        messageDaoConfig = daoConfigMap.get(MessageDao.class).clone();
        messageDaoConfig.initIdentityScope(type);

        searchKeyDaoConfig = daoConfigMap.get(SearchKeyDao.class).clone();
        searchKeyDaoConfig.initIdentityScope(type);

        messageDao = new MessageDao(messageDaoConfig, this);
        searchKeyDao = new SearchKeyDao(searchKeyDaoConfig, this);

        registerDao(Message.class, messageDao);
        registerDao(SearchKey.class, searchKeyDao);
    }
    
    public void clear() {
        messageDaoConfig.clearIdentityScope();
        searchKeyDaoConfig.clearIdentityScope();
    }

    public MessageDao getMessageDao() {
        return messageDao;
    }

    public SearchKeyDao getSearchKeyDao() {
        return searchKeyDao;
    }

}
