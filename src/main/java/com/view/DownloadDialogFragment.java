/*
 * A blocking dialog that downloads a file from `url` and saves it as `apkName` in the activity's
 * external files directory. `onCreateView` starts a worker thread. That thread runs the request
 * through a Retrofit service built for the single call, and then copies the body to disk. As the
 * copy runs, it pushes percentages to the progress bar on the main thread. On success it stores
 * `serviceAppVersionName` in preferences and posts event 16 on `OkBus`; on any failure it shows a
 * toast, and in every case it dismisses itself. The setters must be called before the dialog is
 * shown, as `showDialog` does.
 */
package com.view;

import android.app.ActivityManager;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.App;
import com.api.ApiService;
import com.api.ProgressResponseBody;
import com.base.event.OkBus;
import com.base.util.LogUtils;
import com.cydador.judanbao.R;
import com.service.DownLoadAppService;
import com.utils.PreferHelper;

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

public class DownloadDialogFragment extends DialogFragment{
    /**
     * Tag for every log line of this dialog, including those from the static `showDialog`.
     */
    private static String TAG = "UpdataAppThread";
    private ProgressBar mProgressBar;
    private RelativeLayout mRootView;
    private TextView mTips;
    /**
     * File name created under `getExternalFilesDir(null)`; it is read on the worker thread, so it
     * must be set before `show`.
     */
    private String apkName;

    /**
     * Stored under the "SERVICEAPPVERSIONNAME" key only after the file has been written
     * completely.
     */
    private String serviceAppVersionName;

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    private String url;
    public void setUrl(String url) {
        this.url = url;
    }
    public void setServiceAppVersionName(String serviceAppVersionName) {
        this.serviceAppVersionName = serviceAppVersionName;
    }
    /**
     * The framework recreates fragments through a public no-argument constructor, so one must
     * exist.
     */
    public DownloadDialogFragment() {

    }

    /**
     * No arguments Bundle is used; `url`, `apkName` and the version name arrive through the
     * setters afterwards.
     */
    public static DownloadDialogFragment newInstance() {
        DownloadDialogFragment fragment = new DownloadDialogFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.productDialog);
    }


    @Override
    public void onResume() {
        super.onResume();
        // `getDialog()` is null when the fragment is not hosted as a dialog, so the guard avoids a
        // crash in that case.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
            // Returning true for BACK consumes the key. Together with
            // `setCanceledOnTouchOutside(false)`, this leaves `cancel()` on the worker thread as
            // the only way the dialog closes.
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // `attachToRoot` is false because the dialog attaches the returned view itself.
        mRootView = (RelativeLayout) inflater.inflate(R.layout.dialog_download, container, false);
        mProgressBar = (ProgressBar) mRootView.findViewById(R.id.pb);
        mTips = (TextView) mRootView.findViewById(R.id.tv_tip);
        // The download starts as soon as the view exists. `mProgressBar` and `mTips` are assigned
        // first because `updateProgress` on the worker thread touches them.
        download();
        return mRootView;
    }

    /**
     * The work runs on a new thread because `execute()` blocks, and Android forbids network calls
     * on the main thread. Each outcome dismisses the dialog and, on failure, posts the toast to
     * the main looper, since a Toast needs a looper thread.
     */
    private void download() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                LogUtils.d(TAG, "-->同步下载开始");
                try {
                    Response<ResponseBody> response = downloadFileProgress(url, new ProgressResponseBody.ProgressListener() {

                        private int mPercent = 0;

                        @Override
                        public void onProgress(long currentBytes, long contentLength, boolean done) {
                            int percent = (int) (((double)currentBytes / contentLength) * 100);
                            if(percent != mPercent){
                                mPercent = percent;
                            }

                        }
                    });


                    // `isSuccessful` is true only for HTTP 2xx codes; any other code takes the
                    // failure branch without touching the disk.
                    if (response.isSuccessful()) {
                        LogUtils.d(TAG, "server contacted and has file");

                        boolean writtenToDisk = writeResponseBodyToDisk(response.body());

                        LogUtils.d(TAG, "file download was a success? " + writtenToDisk);

                        // Dismissing before the branch closes the dialog whether or not the write
                        // succeeded.
                        cancel();
                        if (writtenToDisk) {
                            PreferHelper.setSharedParam("SERVICEAPPVERSIONNAME", serviceAppVersionName);
                            // The event is posted only after the version name is saved, so
                            // subscribers see the stored value.
                            OkBus.getInstance().onEvent(16);
                        } else {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(App.getAppContext(), "更新失败", Toast.LENGTH_LONG).show();
                                }
                            });
                        }

                    } else {
                        LogUtils.d(TAG, "server contact failed");
                        cancel();
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(App.getAppContext(), "更新失败", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    cancel();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(App.getAppContext(), "更新失败", Toast.LENGTH_LONG).show();
                        }
                    });
                }

                LogUtils.d(TAG, "-->同步下载结束");
            }
        }).start();
    }

    /**
     * Builds a fresh `OkHttpClient` and Retrofit instance on every call, then runs
     * `downLoadFile(url)` synchronously. It must therefore be called off the main thread.
     */
    public static Response<ResponseBody> downloadFileProgress(String url,
                                                              final ProgressResponseBody.ProgressListener listener) throws IOException {
        final Retrofit.Builder retrofitBuilder = new Retrofit.Builder().addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://api.example/app/");

        // Connect, read and write timeouts are each 10000 ms, i.e. 10 s; the read timeout limits
        // the wait between reads, not the whole transfer.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(10000, TimeUnit.MILLISECONDS).writeTimeout(10000, TimeUnit.MILLISECONDS).build();
        // `newBuilder` keeps the timeouts. A network interceptor sees the response as it comes off
        // the wire, before the body is handed to Retrofit.
        final OkHttpClient client = okHttpClient.newBuilder().addNetworkInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                okhttp3.Response response = chain.proceed(chain.request());
                // Swaps the body for a `ProgressResponseBody` carrying `listener`, so progress is
                // reported as the wrapped body is read.
                return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
            }
        })
                .build();
        ApiService downloadRetrofit = retrofitBuilder.client(client).build().create(ApiService.class);

        return downloadRetrofit.downLoadFile(url).execute();
    }

    /**
     * Returns true only when the whole stream has been copied and flushed. An `IOException` in the
     * copy returns false from the inner catch. Any other exception returns false from the outer
     * catch: a null activity, an `ArithmeticException` when `contentLength` is 0, or an exception
     * thrown while closing.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body) {
        try {
            // `FileOutputStream` overwrites any existing file with this name.
            File futureStudioIconFile = new File(getActivity().getExternalFilesDir(null) + File.separator + apkName);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // The copy runs in 4096-byte chunks, so progress is checked at most once per
                // chunk.
                byte[] fileReader = new byte[4096];

                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;
                    // Multiplying by 100 before dividing, in long arithmetic, keeps the fraction.
                    // For example, 1048576 of 4194304 bytes gives 104857600 / 4194304 = 25.
                    // Dividing first would give 0 until the end.
                    int pro = (int) ((100 * fileSizeDownloaded) / fileSize);
                    // `progress` only rises and starts at 0, so the UI is updated at most once per
                    // whole percent, with the first update at 1%.
                    if (pro > progress) {
                        progress = pro;
                        updateProgress(pro);

                        LogUtils.d(TAG, "file download: " + fileSizeDownloaded + " of " + fileSize);
                    }
                }

                outputStream.flush();

                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (Exception e) {
            return false;
        }
    }
    /**
     * The highest percentage shown so far; it is written on the worker thread and read by the
     * check above.
     */
    private int progress=0;
    /**
     * Called from the worker thread; exceptions from `dismiss`, such as those raised after the
     * activity saved its state, are printed and swallowed so the download thread still finishes.
     */
    public void cancel() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Stores the value, then posts the view update to the main looper, because views may only be
     * changed on the UI thread.
     */
    public void updateProgress(final int progress){
        this.progress = progress;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mProgressBar.setProgress(progress);
                mTips.setText("已下载 " + progress + "%");
            }
        });

    }


    /**
     * Scans the running services and returns without showing anything if `DownLoadAppService` is
     * already running, so the two download paths never run at once. Otherwise it creates the
     * dialog, sets its three fields and shows it.
     */
    public static void showDialog(Context cxt, FragmentManager fragmentManager, String apkName, String url,
                                  String serviceAppVersionName){
        ActivityManager myManager = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = myManager
                .getRunningServices(Integer.MAX_VALUE);
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().toString()
                    .equals(DownLoadAppService.class.getName())) {
                LogUtils.d(TAG, "-->不再启动服务，已经在下载更新了");
                return;
            }
        }
        DownloadDialogFragment downloadDialogFragment = DownloadDialogFragment.newInstance();
        downloadDialogFragment.setApkName(apkName);
        downloadDialogFragment.setUrl(url);
        downloadDialogFragment.setServiceAppVersionName(serviceAppVersionName);
        downloadDialogFragment.show(fragmentManager, "DownloadDialogFragment");

    }
}
