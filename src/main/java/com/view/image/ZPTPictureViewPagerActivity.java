package com.view.image;

import com.view.imageselect.PictureViewPagerActivity;

/**
 * 店长端的大图浏览，与 PictureViewPagerActivity 相同（chooseTagList、chooseTagPosition）
 */
public class ZPTPictureViewPagerActivity extends PictureViewPagerActivity {
}
