/*
 * Lets the user pick up to a maximum number of gallery images, or take a new photo, and returns
 * the chosen file paths to the caller. onCreate reads the limits and any preselected paths, then
 * queries MediaStore on an IO thread, asking for storage permission first if needed. showImages
 * fills mImages and redraws the grid. Grid taps either toggle a path in mResults or start the
 * camera flow. That flow inserts a MediaStore row, passes its Uri to a camera app, and in
 * onActivityResult either adds the new file and finishes or deletes the unused row.
 */
package com.view.imageselect;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cydador.judanbao.R;
import com.view.toast.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 从相册选图：列出 MediaStore 里不小于最小尺寸的图片（新的在前），可多选，也可拍照。
 * 传入：selector_max_image_number 最多张数，selector_min_image_size 最小字节数，selector_show_camera 是否显示拍照，
 * selector_initial_selected_list 已选的路径。点“完成”或拍照后以 selector_results（路径列表）返回；直接返回不带数据。
 */
public class ImagesSelectorActivity extends AppCompatActivity {
    private static final String EXTRA_MAX_NUMBER = "selector_max_image_number";
    private static final String EXTRA_MIN_SIZE = "selector_min_image_size";
    private static final String EXTRA_SHOW_CAMERA = "selector_show_camera";
    private static final String EXTRA_INITIAL_SELECTED = "selector_initial_selected_list";
    private static final String EXTRA_RESULTS = "selector_results";
    /**
     * Bundle key for the pending camera Uri, so it survives the activity being recreated while the
     * camera app is in front.
     */
    private static final String STATE_CAMERA_URI = "camera_uri";

    /**
     * Request codes that tell apart the storage permission, the camera permission and the camera
     * activity result.
     */
    private static final int REQUEST_STORAGE = 1;
    private static final int REQUEST_CAMERA_PERMISSION = 2;
    private static final int REQUEST_CAMERA = 3;

    /**
     * Always at least 1; it caps both grid taps and the camera flow.
     */
    private int mMaxNumber;
    /**
     * Lower bound in bytes for the MediaStore SIZE filter; 0 lets every image through.
     */
    private long mMinSize;
    private boolean mShowCamera;
    /**
     * Selected paths in the order they were chosen. It is seeded from the initial list, so those
     * paths count toward the limit and show as checked when they appear in the grid.
     */
    private final ArrayList<String> mResults = new ArrayList<>();
    /**
     * Backing list for the grid. The adapter reads it directly, so it is changed only on the main
     * thread and followed by notifyDataSetChanged.
     */
    private final List<String> mImages = new ArrayList<>();
    /** 拍照时照片写入的位置 */
    private Uri mCameraUri;

    private TextView mTvConfirm;
    private TextView mTvEmpty;
    private ImageAdapter mAdapter;
    private Subscription mSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images_selector);
        Intent intent = getIntent();
        // A missing extra gives 9, and zero or a negative value becomes 1; for example, 0 gives 1.
        mMaxNumber = Math.max(1, intent.getIntExtra(EXTRA_MAX_NUMBER, 9));
        mMinSize = intent.getIntExtra(EXTRA_MIN_SIZE, 0);
        mShowCamera = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true);
        ArrayList<String> initial = intent.getStringArrayListExtra(EXTRA_INITIAL_SELECTED);
        if (initial != null) {
            mResults.addAll(initial);
        }
        // Without this, a photo taken after the activity was recreated could not be matched to its
        // pre-created MediaStore row.
        if (savedInstanceState != null) {
            mCameraUri = savedInstanceState.getParcelable(STATE_CAMERA_URI);
        }

        mTvConfirm = (TextView) findViewById(R.id.tv_selector_confirm);
        mTvEmpty = (TextView) findViewById(R.id.tv_selector_empty);
        GridView gridView = (GridView) findViewById(R.id.gv_selector_images);
        mAdapter = new ImageAdapter();
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When the camera cell is shown it takes position 0 and image i sits at position i
                // + 1; for example, tapping position 3 toggles mImages[2].
                if (mShowCamera && position == 0) {
                    openCamera();
                } else {
                    toggle(mImages.get(mShowCamera ? position - 1 : position));
                }
            }
        });
        findViewById(R.id.iv_selector_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without calling setResult, so the caller gets RESULT_CANCELED and no
                // data.
                finish();
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnResults();
            }
        });
        // Shows the starting count, for example 完成(2/9) when two paths were preselected.
        refreshConfirm();

        // The request also asks for write permission, but the result handler decides only from the
        // first entry, which is the read permission.
        if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            loadImages();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_CAMERA_URI, mCameraUri);
    }

    @Override
    protected void onDestroy() {
        // Stops a query that is still running, so showImages is never delivered to a destroyed
        // activity.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked: READ_EXTERNAL_STORAGE for the storage request, CAMERA
        // for the camera request.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == REQUEST_STORAGE) {
            if (granted) {
                loadImages();
            } else {
                Toasty.error(this, "没有读取相册的权限").show();
                // With an empty list the grid still shows the camera cell if it is enabled;
                // otherwise the empty text appears.
                showImages(new ArrayList<String>());
            }
        } else if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (granted) {
                openCamera();
            } else {
                Toasty.error(this, "没有使用相机的权限").show();
            }
        }
    }

    /**
     * 在后台查询相册
     */
    private void loadImages() {
        // queryImages runs on the io scheduler and its result arrives on the main thread. Any
        // error ends as an empty grid. The subscription is kept so onDestroy can cancel it.
        mSubscription = Observable.fromCallable(this::queryImages)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showImages, throwable -> showImages(new ArrayList<String>()));
    }

    /**
     * Returns the paths of images whose SIZE is at least mMinSize, newest first by DATE_ADDED.
     * Rows with a null DATA path are skipped, and a null cursor gives an empty list. The cursor is
     * closed in finally, even when getColumnIndexOrThrow throws.
     */
    private List<String> queryImages() {
        List<String> images = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE};
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Images.Media.SIZE + " >= ?", new String[]{String.valueOf(mMinSize)},
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return images;
        }
        try {
            int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataIndex);
                if (path != null) {
                    images.add(path);
                }
            }
        } finally {
            cursor.close();
        }
        return images;
    }

    private void showImages(List<String> images) {
        mImages.clear();
        mImages.addAll(images);
        // The empty text shows only when there are no images and no camera cell, because the
        // camera cell alone still gives the user something to tap.
        mTvEmpty.setVisibility(mImages.isEmpty() && !mShowCamera ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * An already selected path is removed; otherwise it is added unless the limit is reached. For
     * example, with max 9 and 9 selected, tapping an unselected image shows the toast and changes
     * nothing, while tapping a selected one drops the count to 8.
     */
    private void toggle(String path) {
        if (mResults.contains(path)) {
            mResults.remove(path);
        } else if (mResults.size() >= mMaxNumber) {
            Toasty.error(this, "最多只能选择" + mMaxNumber + "张图片").show();
            return;
        } else {
            mResults.add(path);
        }
        refreshConfirm();
        // The whole grid is redrawn so every check icon follows mResults.
        mAdapter.notifyDataSetChanged();
    }

    private void refreshConfirm() {
        mTvConfirm.setText("完成(" + mResults.size() + "/" + mMaxNumber + ")");
    }

    /**
     * 拍照：照片写进相册（MediaStore 新建的一条），拍完加入已选并返回
     */
    private void openCamera() {
        // The limit is checked before the permission, so a full selection never opens the camera
        // or prompts for it.
        if (mResults.size() >= mMaxNumber) {
            Toasty.error(this, "最多只能选择" + mMaxNumber + "张图片").show();
            return;
        }
        // Asks for the permission and returns; a successful grant calls openCamera again from
        // onRequestPermissionsResult.
        if (!hasPermission(Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A null result means no installed app handles ACTION_IMAGE_CAPTURE.
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toasty.error(this, "没有可用的相机").show();
            return;
        }
        // Pre-creates a MediaStore row, named from the current milliseconds, for the camera to
        // write into. Both an exception and a null Uri end at the toast below.
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            mCameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            mCameraUri = null;
        }
        if (mCameraUri == null) {
            Toasty.error(this, "无法保存照片").show();
            return;
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
        // Lets the camera app write to the Uri, which belongs to this app's MediaStore insert.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes and results that arrive when no camera row is pending.
        if (requestCode != REQUEST_CAMERA || mCameraUri == null) {
            return;
        }
        Uri uri = mCameraUri;
        // Cleared before use, so a second result cannot act on the same row again.
        mCameraUri = null;
        String path = resultCode == RESULT_OK ? pathOf(uri) : null;
        // The photo counts only when the result is RESULT_OK, the row resolves to a path, and the
        // file is not empty. The whole selection is then returned at once.
        if (path != null && new File(path).length() > 0) {
            mResults.add(path);
            returnResults();
        } else {
            // 没拍成，删掉预先建好的那条
            getContentResolver().delete(uri, null, null);
        }
    }

    /**
     * Reads the DATA column of the single row behind the Uri; returns null when the cursor is null
     * or empty.
     */
    private String pathOf(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    private void returnResults() {
        Intent data = new Intent();
        // The list is passed as a new ArrayList, so the result does not share mResults.
        data.putStringArrayListExtra(EXTRA_RESULTS, new ArrayList<>(mResults));
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Maps grid positions onto mImages, with an optional camera cell at position 0. getItem
     * returns null for that cell, and getView uses the null to draw the camera icon.
     */
    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mImages.size() + (mShowCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return mShowCamera ? (position == 0 ? null : mImages.get(position - 1)) : mImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_images_selector, parent, false);
            }
            // 正方形格子
            int size = ((GridView) parent).getColumnWidth();
            if (size > 0 && (convertView.getLayoutParams() == null || convertView.getLayoutParams().height != size)) {
                convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            }
            ImageView ivImage = (ImageView) convertView.findViewById(R.id.iv_selector_image);
            ImageView ivCheck = (ImageView) convertView.findViewById(R.id.iv_selector_check);
            String path = (String) getItem(position);
            if (path == null) {
                // Cancels any Glide load still bound to a recycled view, so it cannot replace the
                // camera icon later.
                Glide.clear(ivImage);
                ivImage.setScaleType(ImageView.ScaleType.CENTER);
                ivImage.setImageResource(R.mipmap.views_selector_camera);
                ivImage.setContentDescription("拍照");
                ivCheck.setVisibility(View.GONE);
            } else {
                ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ivImage.setContentDescription(path);
                Glide.with(ImagesSelectorActivity.this).load(new File(path)).centerCrop().into(ivImage);
                ivCheck.setVisibility(View.VISIBLE);
                // The check state is read from mResults on every bind, so recycled cells never
                // keep a stale mark.
                ivCheck.setImageResource(mResults.contains(path) ? R.mipmap.views_selector_checked
                        : R.mipmap.views_selector_unchecked);
            }
            return convertView;
        }
    }
}
