/*
 * Builds a dialog that loads an ad image from one URL and, when the image is tapped, opens a
 * second URL in H5Activity before closing. newInstance or showDialog packs both URLs into the
 * arguments bundle. onCreateView reads them back, starts the Glide load and wires the two click
 * handlers. The Glide callbacks reach the layout through mRootView, since they fire after
 * onCreateView has returned.
 */
package com.ui.main.fragment;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cydador.judanbao.R;
import com.ui.main.H5Activity;

/**
 * Dialog that shows an ad image; tapping the image opens the ad page in H5Activity, and the close
 * button only shows up once the image has loaded or failed to load.
 */
public class AdDialogFragment extends DialogFragment {
    /**
     * Root of the inflated layout, kept so the Glide callbacks can still find the divider and
     * close views after onCreateView returns.
     */
    private View mRootView;

    /*返回一个Fragment对象*/
    public static AdDialogFragment newInstance(String imageUrl, String contentUrl) {
        // The URLs travel in the arguments bundle rather than in fields, so onCreateView reads
        // them from getArguments() under the keys imageUrl and contentUrl, and the framework
        // restores them if the fragment is recreated.
        AdDialogFragment f = new AdDialogFragment();
        Bundle args = new Bundle();
        args.putString("imageUrl", imageUrl);
        args.putString("contentUrl", contentUrl);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is built, for the Addialog theme to apply.
        setStyle(STYLE_NORMAL, R.style.Addialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.ad_dialog, container);
        final ImageView iv=mRootView.findViewById(R.id.ivAd);

        // A SimpleTarget is used instead of the ImageView, so each callback sets the drawable
        // itself and reveals the close controls at the same moment; on failure the error
        // placeholder arrives as errorDrawable.
        Glide.with(getActivity()).load(getArguments().getString("imageUrl"))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.user_pic_placeholder)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {

                        // The divider and close button are revealed only from the success
                        // or failure callback. Until then the dialog offers no close control.
                        mRootView.findViewById(R.id.line).setVisibility(View.VISIBLE);
                        mRootView.findViewById(R.id.ivClose).setVisibility(View.VISIBLE);
                        iv.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        mRootView.findViewById(R.id.line).setVisibility(View.VISIBLE);
                        mRootView.findViewById(R.id.ivClose).setVisibility(View.VISIBLE);
                        iv.setImageDrawable(errorDrawable);
                    }
                });
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the image opens contentUrl in H5Activity with needLocation set, then
                // dismisses the dialog so it is gone when the user returns.
                startActivity(new Intent(getActivity(),
                        H5Activity.class)
                        .putExtra("webview_title", "中国家居品牌日")
                        .putExtra("needLocation",true)
                        .putExtra("url_path",getArguments().getString("contentUrl")));
                dismiss();
            }
        });
        mRootView.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return mRootView;
    }

    public static void showDialog(FragmentManager fragmentManager, String imageUrl, String contentUrl) {
        AdDialogFragment dialogFragment = AdDialogFragment.newInstance(imageUrl, contentUrl);
        // Each call creates a fresh instance and adds it under this tag, so calling again adds
        // another dialog with the same tag.
        dialogFragment.show(fragmentManager, "AdDialogFragment");
    }
}
