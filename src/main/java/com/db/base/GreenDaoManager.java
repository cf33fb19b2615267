/*
 * Opens the greenDAO database once per application context and hands out its single DaoSession.
 * getInstance is the only way in, and it rebuilds the helper, master and session together whenever
 * App.getAppContext() returns a different object.
 */
package com.db.base;

import android.content.Context;

import com.App;
import com.Constants;
import com.db.DaoMaster;
import com.db.DaoSession;

/**
 * Holds the app's greenDAO session on the SQLite database Constants.DBNAME (tables made by
 * DaoMaster.DevOpenHelper). One instance per Application: when the Application object changes
 * (a new process, or a new test run), the database is opened again for it.
 */
public class GreenDaoManager {
    private static GreenDaoManager mInstance;

    private final Context mContext;
    private final DaoMaster.DevOpenHelper mHelper;
    private final DaoMaster mDaoMaster;
    private final DaoSession mDaoSession;

    private GreenDaoManager(Context context) {
        mContext = context;
        mHelper = new DaoMaster.DevOpenHelper(context, Constants.DBNAME, null);
        // getWritableDb opens or creates the database here, so the first getInstance call does
        // disk work on the caller's thread.
        mDaoMaster = new DaoMaster(mHelper.getWritableDb());
        mDaoSession = mDaoMaster.newSession();
    }

    public static synchronized GreenDaoManager getInstance() {
        Context context = App.getAppContext();
        if (mInstance == null || mInstance.mContext != context) {
            if (mInstance != null) {
                // Closing the old helper releases its connection before a second one is opened on
                // the same file.
                mInstance.mHelper.close();
            }
            mInstance = new GreenDaoManager(context);
        }
        return mInstance;
    }

    public DaoSession getSession() {
        return mDaoSession;
    }
}
