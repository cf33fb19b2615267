/*
 * Caches the week, month and quarter date lists used by report time selectors and serves them as
 * RxJava observables. The first request for any period calls one network endpoint that returns all
 * three lists together. Its map step stores each list in a field and appends 年 to every year.
 * Later requests for a cached period reuse the stored list without a network call. A single shared
 * instance from newInstance holds this cache, so every caller sees the same lists.
 */
package com.ui.report;

import com.lanlaza.ApiFactory;
import com.base.entity.HttpResponse;
import com.model.ReportDate;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class ZPTReportsPresenter {
    /**
     * Created on the first newInstance call and then kept in this static field, which lets the
     * cached lists outlive any one screen that asks for them.
     */
    private static ZPTReportsPresenter instance = null;
    /**
     * Each of the three lists stays null until a network result is stored; a null field is what
     * sends the matching getter to the network.
     */
    private List<ReportDate> mWeekDate;
    private List<ReportDate> mMonthDate;
    private List<ReportDate> mQuarterDate;
    private List<ReportDate.DateBean> mAllDateBean = new ArrayList<>();


    private ZPTReportsPresenter() {

    }

    public static ZPTReportsPresenter newInstance() {
        if (instance == null) {
            instance = new ZPTReportsPresenter();
        }
        return instance;
    }


    /**
     * 获取 周 月 季 时间列表
     *
     * @param type 1 周  2月  3季度
     */
    public Observable<HttpResponse<List<ReportDate>>> getTimeList(int type) {
        Observable<HttpResponse<List<ReportDate>>> result;
        switch (type) {
            case 1:
                result = getWeekDate();
                break;
            case 2:
                result = getMonthDate();
                break;
            case 3:
                result = getQuarterDate();
                break;
            // Any value outside 1 to 3, for example 0 or 4, gets the week list, the same as type
            // 1.
            default:
                result = getWeekDate();
                break;
        }
        return result;
    }


    /**
     * 获取 周 月 季 时间列表（网络）
     */

    public Observable<HttpResponse<List<List<ReportDate>>>> getTimeListByNet() {
        // Each subscription makes a fresh request and overwrites all three cached lists with the
        // new objects, so the 年 suffix is added exactly once to each object.
        return ApiFactory.zptWeekAll()
                .map(new Func1<HttpResponse<List<List<ReportDate>>>, HttpResponse<List<List<ReportDate>>>>() {
                    @Override
                    public HttpResponse<List<List<ReportDate>>> call(HttpResponse<List<List<ReportDate>>> listHttpResponse) {
                        // The lists are taken by position: index 0 is week, 1 is month, 2 is
                        // quarter. Any other count leaves the cached fields as they were and
                        // returns the response untouched.
                        if (listHttpResponse.getData().size() == 3) {
                            mWeekDate = listHttpResponse.getData().get(0);
                            mMonthDate = listHttpResponse.getData().get(1);
                            mQuarterDate = listHttpResponse.getData().get(2);
                            for (ReportDate bean : mWeekDate) {
                                bean.setYear(bean.getYear() + "年");
                            }
                            for (ReportDate bean : mMonthDate) {
                                bean.setYear(bean.getYear() + "年");
                            }
                            for (ReportDate bean : mQuarterDate) {
                                bean.setYear(bean.getYear() + "年");
                            }
                        }

                        // The response is passed on unchanged; the per-period getters read their
                        // slice from the fields rather than from this response.
                        return listHttpResponse;
                    }
                });
    }

    public Observable<HttpResponse<List<ReportDate>>> getWeekDate() {

        // With no week list cached, the network path is used. Its inner map has already stored the
        // fields by the time this outer map runs, so reading mWeekDate here yields the freshly
        // fetched list when the response held three lists.
        return mWeekDate == null ?
                getTimeListByNet().map(new Func1<HttpResponse<List<List<ReportDate>>>, HttpResponse<List<ReportDate>>>() {
                    @Override
                    public HttpResponse<List<ReportDate>> call(HttpResponse<List<List<ReportDate>>> listHttpResponse) {
                        // A new wrapper holding only the week slice is built to match the
                        // single-list type that callers expect.
                        HttpResponse<List<ReportDate>> response = new HttpResponse<>();
                        response.setData(mWeekDate);
                        return response;
                    }
                })
                : Observable.create(new Observable.OnSubscribe<HttpResponse<List<ReportDate>>>() {
            @Override
            public void call(Subscriber<? super HttpResponse<List<ReportDate>>> subscriber) {
                HttpResponse<List<ReportDate>> response = new HttpResponse<>();
                response.setData(mWeekDate);
                subscriber.onNext(response);
            }
        });

    }

    public Observable<HttpResponse<List<ReportDate>>> getMonthDate() {
        // Same pattern as the week getter, reading and caching the month list at index 1.
        return mMonthDate == null ?
                getTimeListByNet().map(new Func1<HttpResponse<List<List<ReportDate>>>, HttpResponse<List<ReportDate>>>() {
                    @Override
                    public HttpResponse<List<ReportDate>> call(HttpResponse<List<List<ReportDate>>> listHttpResponse) {
                        HttpResponse<List<ReportDate>> response = new HttpResponse<>();
                        response.setData(mMonthDate);
                        return response;
                    }
                })
                : Observable.create(new Observable.OnSubscribe<HttpResponse<List<ReportDate>>>() {
            @Override
            public void call(Subscriber<? super HttpResponse<List<ReportDate>>> subscriber) {
                HttpResponse<List<ReportDate>> response = new HttpResponse<>();
                response.setData(mMonthDate);
                subscriber.onNext(response);
            }
        });
    }

    public Observable<HttpResponse<List<ReportDate>>> getQuarterDate() {
        // Same pattern again, for the quarter list at index 2.
        return mQuarterDate == null ?
                getTimeListByNet().map(new Func1<HttpResponse<List<List<ReportDate>>>, HttpResponse<List<ReportDate>>>() {
                    @Override
                    public HttpResponse<List<ReportDate>> call(HttpResponse<List<List<ReportDate>>> listHttpResponse) {
                        HttpResponse<List<ReportDate>> response = new HttpResponse<>();
                        response.setData(mQuarterDate);
                        return response;
                    }
                }) :
                Observable.create(new Observable.OnSubscribe<HttpResponse<List<ReportDate>>>() {
                    @Override
                    public void call(Subscriber<? super HttpResponse<List<ReportDate>>> subscriber) {
                        HttpResponse<List<ReportDate>> response = new HttpResponse<>();
                        response.setData(mQuarterDate);
                        subscriber.onNext(response);
                    }
                });
    }


}
