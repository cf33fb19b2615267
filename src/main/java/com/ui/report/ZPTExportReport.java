/*
 * Exports server-side reports and shares the resulting file. Each public export method first shows
 * a confirmation dialog warning that the data is sensitive business information. Only when the
 * user confirms does it request a report through ApiFactory, with the subscription tracked in the
 * shared CompositeSubscription. The first URL in a successful reply goes to download, which runs
 * on its own thread. That thread fetches the file with a one-off Retrofit client, writes it into
 * the app's external files directory and hands the path to the View. The view, context and
 * subscription setters must all be called before any export method.
 */
package com.ui.report;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.App;
import com.api.ApiService;
import com.api.ProgressResponseBody;
import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.base.util.LogUtils;
import com.cydador.judanbao.R;
import com.view.dialog.widget.NormalDialog;
import com.view.toast.Toasty;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.subscriptions.CompositeSubscription;

/**
 * Holds no report state of its own beyond the three collaborators set through setters and the
 * progress counter used while writing files. So one instance can run several exports, but those
 * exports share the same View and the same subscription container.
 */
public class ZPTExportReport {
    /**
     * Log tag for every LogUtils call in this class.
     */
    public static final String TAG = "ZPTExportReport";

    /**
     * Callbacks driven by the export flow. On the successful download path, exportStopWaitDialog
     * and exportShareFile are called directly on the worker thread started by download. The
     * failure paths post exportStopWaitDialog to the main looper instead.
     */
    public interface View {

        /**
         * Receives the absolute path built from getExternalFilesDir(null) plus the file name taken
         * from the download URL. It is only called after writeResponseBodyToDisk returned true.
         */
        void exportShareFile(String filePath);

        /**
         * Called first with the "generating" text when the request starts, then again with the
         * "downloading" text once a URL arrives. No stop call comes between the two.
         */
        void exportShowWaitDialog(String text);

        /**
         * Called on request failure, by cancel, and after a successful write. On a successful
         * write it runs twice in a row: once through cancel and once directly.
         */
        void exportStopWaitDialog();

    }

    /**
     * Used inside every confirm lambda and download callback. It must be set before the user
     * presses confirm, not merely before the export method is called.
     */
    private View mView;
    /**
     * Gates every export method: with a null context nothing is shown and no request is made. It
     * is also used by download to resolve the target directory.
     */
    private Context mContext;
    /**
     * Every export request is added here so its owner can unsubscribe it in bulk. A null value
     * fails only when the user confirms, because add is called inside the confirm lambda.
     */
    private CompositeSubscription mCompositeSubscription;

    public void setView(View view) {
        this.mView = view;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void setCompositeSubscription(CompositeSubscription compositeSubscription) {
        this.mCompositeSubscription = compositeSubscription;
    }

    /**
     * 报表导出
     */
    public void zptExportExcel(String year, String type, String index, String flag) {
        // A null context silently skips the whole export, including the dialog.
        if (mContext != null) {
            NormalDialog dialog = new NormalDialog(mContext);
            // The warning dialog uses cancel/confirm buttons. The button colors are read from the
            // context's resources on each call.
            dialog.content("报表数据为敏感商业信息，请尽量分享给自己或者信任好友！")
                    .title("分享")
                    .titleTextColor(mContext.getResources().getColor(R.color.black_33))
                    .btnText("取消", "确认")
                    .contentTextColor(mContext.getResources().getColor(R.color.black_66))
                    .btnTextColor(mContext.getResources().getColor(R.color.colorPrimary), mContext.getResources().getColor(R.color.colorPrimary))
                    .style(1)
                    .titleTextSize(18f)
                    .show();
            // The two lambdas follow the btnText order: the first, cancel, only dismisses. The
            // second, confirm, dismisses and then starts the request.
            dialog.setOnBtnClickL(
                    () -> dialog.dismiss(),
                    () -> {
                        dialog.dismiss();
                        // The wait dialog is shown before subscribing, so it is already visible if
                        // the reply arrives immediately.
                        mView.exportShowWaitDialog("正在生成...");
                        // The request is built with the four report parameters passed through
                        // unchanged.
                        mCompositeSubscription.add(ApiFactory.zptExportExcel(year, type, index, flag)
                                .subscribe(new BaseObserver<List<String>>(mContext) {
                                    @Override
                                    public void onSuccess(List<String> priceList) {
                                        // Only the first URL is downloaded. A null or empty list
                                        // leads to no download and no further View callback here.
                                        if (priceList != null && priceList.size() > 0) {
                                            mView.exportShowWaitDialog("正在下载...");
                                            download(priceList.get(0));
                                        }
                                    }

                                    @Override
                                    public void onFailure(int code, String msg) {
                                        // The base observer's handling runs first. Then the wait
                                        // dialog is closed and the server message is shown as an
                                        // error toast.
                                        super.onFailure(code, msg);
                                        mView.exportStopWaitDialog();
                                        Toasty.error(mContext, msg).show();
                                    }
                                }));
                    }
            );
        }
    }

    /**
     * 分组报表导出
     *
     * @param start_time 开始时间
     * @param end_time   结束时间
     */
    public void exportGroupExcel(String year, String type, String index, String start_time, String end_time, String
            order) {
        // Same confirm-then-request flow as zptExportExcel. The difference is the group endpoint,
        // which also takes the time range and order.
        if (mContext != null) {
            NormalDialog dialog = new NormalDialog(mContext);
            dialog.content("报表数据为敏感商业信息，请尽量分享给自己或者信任好友！")
                    .title("分享")
                    .titleTextColor(mContext.getResources().getColor(R.color.black_33))
                    .btnText("取消", "确认")
                    .contentTextColor(mContext.getResources().getColor(R.color.black_66))
                    .btnTextColor(mContext.getResources().getColor(R.color.colorPrimary), mContext.getResources().getColor(R.color.colorPrimary))
                    .style(1)
                    .titleTextSize(18f)
                    .show();
            dialog.setOnBtnClickL(
                    () -> dialog.dismiss(),
                    () -> {
                        dialog.dismiss();
                        mView.exportShowWaitDialog("正在生成...");
                        // All six arguments are forwarded in declaration order to the group export
                        // endpoint.
                        mCompositeSubscription.add(ApiFactory.zptGroupExportExcel(year, type, index, start_time, end_time, order)
                                .subscribe(new BaseObserver<List<String>>(mContext) {
                                    @Override
                                    public void onSuccess(List<String> priceList) {
                                        // As in the other exports, only element 0 is used, and an
                                        // empty reply produces no download.
                                        if (priceList != null && priceList.size() > 0) {
                                            mView.exportShowWaitDialog("正在下载...");
                                            download(priceList.get(0));
                                        }
                                    }

                                    @Override
                                    public void onFailure(int code, String msg) {
                                        super.onFailure(code, msg);
                                        mView.exportStopWaitDialog();
                                        Toasty.error(mContext, msg).show();
                                    }
                                }));
                    }
            );
        }
    }

    /**
     * 账单导出
     *
     * @param start_time 开始时间
     * @param end_time   结束时间
     */
    public void exportBillExcel(String start_time, String end_time, Integer type) {
        // Same confirm-then-request flow. The bill endpoint receives the time range and the boxed
        // type as given, which may be null.
        if (mContext != null) {
            NormalDialog dialog = new NormalDialog(mContext);
            dialog.content("报表数据为敏感商业信息，请尽量分享给自己或者信任好友！")
                    .title("分享")
                    .titleTextColor(mContext.getResources().getColor(R.color.black_33))
                    .btnText("取消", "确认")
                    .contentTextColor(mContext.getResources().getColor(R.color.black_66))
                    .btnTextColor(mContext.getResources().getColor(R.color.colorPrimary), mContext.getResources().getColor(R.color.colorPrimary))
                    .style(1)
                    .titleTextSize(18f)
                    .show();
            dialog.setOnBtnClickL(
                    () -> dialog.dismiss(),
                    () -> {
                        dialog.dismiss();
                        mView.exportShowWaitDialog("正在生成...");
                        // The reply is handled exactly like the report exports: the first URL is
                        // downloaded, and a failure toasts the message.
                        mCompositeSubscription.add(ApiFactory.tradeZptExport(start_time, end_time, type)
                                .subscribe(new BaseObserver<List<String>>(mContext) {
                                    @Override
                                    public void onSuccess(List<String> priceList) {
                                        if (priceList != null && priceList.size() > 0) {
                                            mView.exportShowWaitDialog("正在下载...");
                                            download(priceList.get(0));
                                        }
                                    }

                                    @Override
                                    public void onFailure(int code, String msg) {
                                        super.onFailure(code, msg);
                                        mView.exportStopWaitDialog();
                                        Toasty.error(mContext, msg).show();
                                    }
                                }));
                    }
            );
        }
    }

    /**
     * 签到导出
     *
     * @param act_id 活动id
     */
    public void exportSignExcel(String act_id) {
        // Same confirm-then-request flow, keyed only by the activity id.
        if (mContext != null) {
            NormalDialog dialog = new NormalDialog(mContext);
            dialog.content("报表数据为敏感商业信息，请尽量分享给自己或者信任好友！")
                    .title("分享")
                    .titleTextColor(mContext.getResources().getColor(R.color.black_33))
                    .btnText("取消", "确认")
                    .contentTextColor(mContext.getResources().getColor(R.color.black_66))
                    .btnTextColor(mContext.getResources().getColor(R.color.colorPrimary), mContext.getResources().getColor(R.color.colorPrimary))
                    .style(1)
                    .titleTextSize(18f)
                    .show();
            dialog.setOnBtnClickL(
                    () -> dialog.dismiss(),
                    () -> {
                        dialog.dismiss();
                        mView.exportShowWaitDialog("正在生成...");
                        // The sign export request is tracked in the same subscription container as
                        // the other exports.
                        mCompositeSubscription.add(ApiFactory.signZptExport(act_id)
                                .subscribe(new BaseObserver<List<String>>(mContext) {
                                    @Override
                                    public void onSuccess(List<String> priceList) {
                                        if (priceList != null && priceList.size() > 0) {
                                            mView.exportShowWaitDialog("正在下载...");
                                            download(priceList.get(0));
                                        }
                                    }

                                    @Override
                                    public void onFailure(int code, String msg) {
                                        super.onFailure(code, msg);
                                        mView.exportStopWaitDialog();
                                        Toasty.error(mContext, msg).show();
                                    }
                                }));
                    }
            );
        }
    }


    /**
     * 签到人员报表导出
     */
    public void exportSignUserExcel(String act_id, String store_id) {
        // Same confirm-then-request flow for the per-user sign report, filtered by activity and
        // store.
        if (mContext != null) {
            NormalDialog dialog = new NormalDialog(mContext);
            dialog.content("报表数据为敏感商业信息，请尽量分享给自己或者信任好友！")
                    .title("分享")
                    .titleTextColor(mContext.getResources().getColor(R.color.black_33))
                    .btnText("取消", "确认")
                    .contentTextColor(mContext.getResources().getColor(R.color.black_66))
                    .btnTextColor(mContext.getResources().getColor(R.color.colorPrimary), mContext.getResources().getColor(R.color.colorPrimary))
                    .style(1)
                    .titleTextSize(18f)
                    .show();
            dialog.setOnBtnClickL(
                    () -> dialog.dismiss(),
                    () -> {
                        dialog.dismiss();
                        mView.exportShowWaitDialog("正在生成...");
                        // Both ids go to the endpoint unchanged; no local check is made on either.
                        mCompositeSubscription.add(ApiFactory.signZptUserExport(act_id, store_id)
                                .subscribe(new BaseObserver<List<String>>(mContext) {
                                    @Override
                                    public void onSuccess(List<String> priceList) {
                                        if (priceList != null && priceList.size() > 0) {
                                            mView.exportShowWaitDialog("正在下载...");
                                            download(priceList.get(0));
                                        }
                                    }

                                    @Override
                                    public void onFailure(int code, String msg) {
                                        super.onFailure(code, msg);
                                        mView.exportStopWaitDialog();
                                        Toasty.error(mContext, msg).show();
                                    }
                                }));
                    }
            );
        }
    }



    /**
     * 票券报表导出
     *
     * @param act_id  活动id
     * @param priType 票券类型，取值 1~4，决定调用的导出接口
     */
    public void exportPrizeExcel(String act_id, String priType) {
        // Same dialog as the other exports; the request chosen after confirm depends on priType.
        if (mContext != null) {
            NormalDialog dialog = new NormalDialog(mContext);
            dialog.content("报表数据为敏感商业信息，请尽量分享给自己或者信任好友！")
                    .title("分享")
                    .titleTextColor(mContext.getResources().getColor(R.color.black_33))
                    .btnText("取消", "确认")
                    .contentTextColor(mContext.getResources().getColor(R.color.black_66))
                    .btnTextColor(mContext.getResources().getColor(R.color.colorPrimary), mContext.getResources().getColor(R.color.colorPrimary))
                    .style(1)
                    .titleTextSize(18f)
                    .show();
            dialog.setOnBtnClickL(
                    () -> dialog.dismiss(),
                    () -> {
                        dialog.dismiss();
                        mView.exportShowWaitDialog("正在生成...");
                        // "1" through "4" each select a different ticket export endpoint.
                        // Comparing on the literal also tolerates a null priType. Any other value
                        // still dismisses the dialog and shows the wait dialog, but issues no
                        // request.
                        if ("1".equals(priType)) {
                            mCompositeSubscription.add(ApiFactory.getZptInteractiveTicketExport(act_id)
                                    .subscribe(new BaseObserver<List<String>>(mContext) {
                                        @Override
                                        public void onSuccess(List<String> priceList) {
                                            if (priceList != null && priceList.size() > 0) {
                                                mView.exportShowWaitDialog("正在下载...");
                                                download(priceList.get(0));
                                            }
                                        }

                                        @Override
                                        public void onFailure(int code, String msg) {
                                            super.onFailure(code, msg);
                                            mView.exportStopWaitDialog();
                                            Toasty.error(mContext, msg).show();
                                        }
                                    }));
                        } else if ("2".equals(priType)) {
                            // Type "2" uses the single-ticket export. Its reply handling is
                            // identical to the other branches.
                            mCompositeSubscription.add(ApiFactory.getZptSingleTicketExport(act_id)
                                    .subscribe(new BaseObserver<List<String>>(mContext) {
                                        @Override
                                        public void onSuccess(List<String> priceList) {
                                            if (priceList != null && priceList.size() > 0) {
                                                mView.exportShowWaitDialog("正在下载...");
                                                download(priceList.get(0));
                                            }
                                        }

                                        @Override
                                        public void onFailure(int code, String msg) {
                                            super.onFailure(code, msg);
                                            mView.exportStopWaitDialog();
                                            Toasty.error(mContext, msg).show();
                                        }
                                    }));
                        } else if ("3".equals(priType)) {
                            // Type "3" uses the lucky-ticket export.
                            mCompositeSubscription.add(ApiFactory.getZptLuckyTicketExport(act_id)
                                    .subscribe(new BaseObserver<List<String>>(mContext) {
                                        @Override
                                        public void onSuccess(List<String> priceList) {
                                            if (priceList != null && priceList.size() > 0) {
                                                mView.exportShowWaitDialog("正在下载...");
                                                download(priceList.get(0));
                                            }
                                        }

                                        @Override
                                        public void onFailure(int code, String msg) {
                                            super.onFailure(code, msg);
                                            mView.exportStopWaitDialog();
                                            Toasty.error(mContext, msg).show();
                                        }
                                    }));
                        } else if ("4".equals(priType)) {
                            // Type "4" uses the egg-ticket export.
                            mCompositeSubscription.add(ApiFactory.getZptEggTicketExport(act_id)
                                    .subscribe(new BaseObserver<List<String>>(mContext) {
                                        @Override
                                        public void onSuccess(List<String> priceList) {
                                            if (priceList != null && priceList.size() > 0) {
                                                mView.exportShowWaitDialog("正在下载...");
                                                download(priceList.get(0));
                                            }
                                        }

                                        @Override
                                        public void onFailure(int code, String msg) {
                                            super.onFailure(code, msg);
                                            mView.exportStopWaitDialog();
                                            Toasty.error(mContext, msg).show();
                                        }
                                    }));
                        }
                    }
            );
        }
    }

    /**
     * 下载
     */
    private void download(String url) {
        // The download runs on a new plain thread because downloadFileProgress calls execute
        // synchronously. Android forbids network calls on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                LogUtils.d(TAG, "-->同步下载开始");
                try {
                    // The file name is the last segment of the URL split on "/". For example,
                    // ".../files/r.xlsx" gives "r.xlsx". A URL of only slashes, such as "/",
                    // splits to an empty array and keeps "temp". split drops trailing empty
                    // strings, so "a/b/" yields "b".
                    String fileName = "temp";
                    String[] sp = url.split("/");
                    if (sp.length > 0) {
                        fileName = sp[sp.length - 1];
                    }
                    // This path must match the one writeResponseBodyToDisk builds from the same
                    // directory and fileName, because it is the path later handed to
                    // exportShareFile.
                    String filePath = mContext.getExternalFilesDir(null) + File.separator + fileName;
                    File file = new File(filePath);
                    // Removes any earlier file with the same name before the new download.
                    if (file.exists()) {
                        file.delete();
                    }
                    Response<ResponseBody> response = downloadFileProgress(url
                            , new ProgressResponseBody.ProgressListener() {

                                // The last whole percentage reported for this download. It is
                                // updated only when the value changes.
                                private int mPercent = 0;

                                @Override
                                public void onProgress(long bytesRead, long contentLength, boolean done) {
                                    // The percentage is computed in double before truncating. For
                                    // example, 512 of 2048 bytes gives 25.
                                    int percent = (int) ((double) bytesRead / (double) contentLength * 100);
                                    if (percent != mPercent) {
                                        mPercent = percent;
                                    }
                                }
                            });
                    // isSuccessful is true only for HTTP 2xx codes. Other codes fall to the else
                    // branch without reading the body.
                    if (response.isSuccessful()) {
                        LogUtils.d(TAG, "server contacted and has file:" + fileName);
                        // Reading the body here also drives the progress listener, since the body
                        // is the progress-wrapped one created by the interceptor.
                        boolean writtenToDisk = writeResponseBodyToDisk(response.body(), fileName);
                        LogUtils.d(TAG, "file download was a success? " + writtenToDisk);
                        // Closes the wait dialog on this worker thread before the outcome is
                        // reported.
                        cancel();
                        if (writtenToDisk) {
                            mView.exportStopWaitDialog();
                            mView.exportShareFile(filePath);
                        } else {
                            // A Toast needs a thread with a Looper, so the failure message and the
                            // dialog stop are posted to the main thread.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(App.getAppContext(), "下载失败", Toast.LENGTH_LONG).show();
                                    mView.exportStopWaitDialog();
                                }
                            });
                        }
                    } else {
                        LogUtils.d(TAG, "server contact failed");
                        cancel();
                        // a Toast needs a Looper, so show it on the main thread
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(App.getAppContext(), "下载失败", Toast.LENGTH_LONG).show();
                                mView.exportStopWaitDialog();
                            }
                        });
                    }
                } catch (IOException e) {
                    // This catches IOException thrown by execute inside downloadFileProgress, such
                    // as connection or timeout failures. The user sees the same failure toast as
                    // for a bad status.
                    e.printStackTrace();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(App.getAppContext(), "下载失败", Toast.LENGTH_LONG).show();
                            mView.exportStopWaitDialog();
                        }
                    });
                }
                // Logged after every outcome, since each failure path is handled without
                // rethrowing.
                LogUtils.d(TAG, "-->同步下载结束");
            }
        }).start();
    }

    /**
     * 下载文件
     */
    public static Response<ResponseBody> downloadFileProgress(String url
            , final ProgressResponseBody.ProgressListener listener) throws IOException {
        // A fresh Retrofit builder is made per download, separate from ApiFactory's client.
        // Retrofit requires a base URL before it can build.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://api.example/");
        // Connect, read and write timeouts are 10 seconds each. A stall longer than that ends the
        // call with an IOException.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .build();
        // newBuilder keeps the timeouts above and adds a network interceptor. The interceptor
        // swaps each response body for a ProgressResponseBody bound to the given listener.
        OkHttpClient client = okHttpClient.newBuilder().addNetworkInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                okhttp3.Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder()
                        .body(new ProgressResponseBody(originalResponse.body(), listener))
                        .build();
            }
        }).build();

        // A service instance is built per call, so the interceptor's listener applies only to this
        // download.
        ApiService downloadRetrofit = retrofitBuilder.client(client)
                .build().create(ApiService.class);
        // execute blocks the calling thread until headers arrive. The body is read later by the
        // caller.
        return downloadRetrofit.downLoadFile(url).execute();
    }

    /**
     * The highest percentage logged so far by writeResponseBodyToDisk. It is only ever raised, so
     * its value carries over to later downloads on this instance.
     */
    private int progress;

    /**
     * Streams the body to the external files directory under fileName. It returns true after a
     * full copy and flush, and false on any IOException.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, String fileName) {
        try {
            File futureStudioIconFile = new File(mContext.getExternalFilesDir(null) + File.separator + fileName);
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                // The body is copied through a 4096-byte buffer, so memory use stays fixed
                // regardless of file size.
                byte[] fileReader = new byte[4096];
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);
                while (true) {
                    int read = inputStream.read(fileReader);
                    // read returns -1 only at end of stream, which ends the copy.
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                    fileSizeDownloaded += read;
                    // The product 100 * fileSizeDownloaded is computed in long before the cast.
                    // For example, 8192 of 16384 bytes gives 50. A line is logged only when this
                    // exceeds progress.
                    int pro = (int) (100 * fileSizeDownloaded / fileSize);
                    if (pro > progress) {
                        progress = pro;
                        LogUtils.d(TAG, "file download: " + fileSizeDownloaded + " of " + fileSize);
                    }
                }
                // The data is flushed before reporting success, so the file is complete when its
                // path is shared.
                outputStream.flush();
                return true;
            } catch (IOException e) {
                // This covers failures opening the output file as well as read and write errors
                // during the copy.
                return false;
            } finally {
                // The body's stream is closed whether the copy succeeded or not. An IOException
                // from close reaches the outer catch and also returns false.
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Closes the wait dialog and swallows any exception. A null mView therefore only prints a
     * stack trace here.
     */
    public void cancel() {
        try {
            mView.exportStopWaitDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
