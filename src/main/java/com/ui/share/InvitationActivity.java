/*
 * Hosts the invitation screen, which is a tabbed pager of InvitationFragment pages, plus helpers
 * that write a bitmap to shared storage and request storage permission. initView always adds an
 * invite page (status "0"). It adds a conversion page (status "1") only when the current user's
 * pay_type is "1", and hides the tab header when there is just one page. savePic turns the result
 * code of saveImageToGallery into a toast. The gallery helper names each file from a hash of url
 * plus type, so saving the same image a second time is detected instead of duplicated.
 */
package com.ui.share;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.AppContext;
import com.base.DataBindingActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityInvitationBinding;
import com.utils.MD5Util;
import com.utils.MyUtils;
import com.view.toast.Toasty;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class InvitationActivity extends DataBindingActivity<ActivityInvitationBinding> {
    /**
     * Pages in tab order: index 0 is always the invite page and index 1 is the conversion page
     * when present. The adapter reads this list directly, so it is filled before setAdapter.
     */
    private List<Fragment> mTabContents = new ArrayList<Fragment>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        Fragment  mFragment = InvitationFragment.newInstance("0");
        mTabContents.add(mFragment);
        if ("1".equals(AppContext.getInstance().getUserInfo().getUser_info().pay_type)) {
            Fragment mFragment_two = InvitationFragment.newInstance("1");
            mTabContents.add(mFragment_two);
        }
        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return mTabContents.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mTabContents.get(position);
            }
        };
        mViewBinding.viewpager.setAdapter(mAdapter);
        // Keeps every page in memory while off screen (limit 2 when there are two pages), so a
        // page's one-time lazy load is not lost when it is swiped away.
        mViewBinding.viewpager.setOffscreenPageLimit(mTabContents.size());
        mViewBinding.tabs.setupWithViewPager(mViewBinding.viewpager);
        MyUtils.dynamicSetTabLayoutMode(mViewBinding.tabs);
        // Titles are set after setupWithViewPager because that call rebuilds the tabs from the
        // adapter, which does not override getPageTitle.
        mViewBinding.tabs.getTabAt(0).setText("发展新的千粉");
        if (mTabContents.size() > 1) {
            mViewBinding.tabs.getTabAt(1).setText("进客通转为千粉");
        } else {
            mViewBinding.llHead.setVisibility(View.GONE);
        }
    }








    public void savePic(Bitmap bitmap, String url, String type) {
        try {
            boolean isHasSDCard = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            if (!isHasSDCard) {
                Toasty.error(getApplicationContext(), "手机没有SD卡").show();
            } else {
                // Result codes: 1 means written, 2 means the file already existed, and any other
                // value (0) means an IOException occurred.
                int code = saveImageToGallery(getApplicationContext(), bitmap, url, type);
                if (code == 1) {
                    Toasty.success(getApplicationContext(), "保存成功").show();
                } else if (code == 2) {
                    Toasty.success(getApplicationContext(), "图片已保存,请勿重复操作").show();
                } else {
                    Toasty.error(getApplicationContext(), "保存失败").show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存图片到图库
     **/
    public static int saveImageToGallery(Context context, Bitmap bmp, String url, String type) {
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "judanbao";
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The name depends only on url and type, so the same pair always maps to the same file;
        // that is how a repeat save is recognised and returned as 2.
        String title_url = MD5Util.encrypt(url + type);
        String fileName = title_url + ".jpg";
        File file = new File(appDir, fileName);
        try {
            if (file.exists()) {
                return 2;
            }
            FileOutputStream fos = new FileOutputStream(file);
            // Compresses as JPEG at quality 60 of 100, trading detail for a smaller file.
            bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            Uri uri = Uri.fromFile(file);
            // Asks the media scanner to index the new file so it appears in the gallery.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return 1;
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }


    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * 请求写入文件权限
     */
    public void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        int writePermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Only write permission is checked, but read and write are requested together under
        // request code 1.
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    1
            );
        }
    }
}
