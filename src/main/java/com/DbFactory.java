/*
 * Exposes the stored search keys through the greenDAO session as RxJava Observables. One call
 * returns up to ten entries with the highest ids first, and the other deletes every entry.
 */
package com;

import android.content.Context;

import com.db.SearchKeyDao;
import com.db.base.GreenDaoManager;
import com.model.SearchKey;

import java.util.List;

import rx.Observable;

public class DbFactory {

    public static Observable<List<SearchKey>> queryTopAllSearchKey() {
        return GreenDaoManager.getInstance().getSession().getSearchKeyDao()
                .queryBuilder().orderDesc(SearchKeyDao.Properties.Id).limit(10).rx().list();
    }

    public static Observable<Void> deleteAll(Context context) {
        return GreenDaoManager.getInstance().getSession().getSearchKeyDao().rx().deleteAll();
    }
}
