/*
 * Shows an image captcha dialog: the image comes from a fixed URL, the user types the code into an
 * InputCodeLayout, and the finished code goes to an optional listener. onCreateView inflates the
 * layout, caches the views and loads the first captcha. setUiBeforShow then wires the close
 * button, a tap on the image to reload it, and input completion.
 */
package com.view.dialog.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.anim.zoomenter.ZoomInEnter;
import com.base.util.BindingUtils;
import com.cydador.judanbao.R;
import com.view.InputCodeLayout;
import com.view.dialog.widget.internal.BaseAlertDialog;

public class ImgCaptchaDialog extends BaseAlertDialog<ImgCaptchaDialog> {
    private ImageView iv_finish, iv_captcha;
    private InputCodeLayout icl_inputCodeLayout;
    private OnCheckImgCaptchaListener mOnCheckImgCaptchaListener;

    public ImgCaptchaDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        showAnim(new ZoomInEnter());
        dismissAnim(null);
        View view = View.inflate(mContext, R.layout.dialog_img_captcha, null);
        iv_finish = (ImageView) view.findViewById(R.id.iv_finish);
        iv_captcha = (ImageView) view.findViewById(R.id.iv_captcha);
        icl_inputCodeLayout = (InputCodeLayout) view.findViewById(R.id.icl_inputCodeLayout);
        // Loading needs iv_captcha and icl_inputCodeLayout already found, so it must follow the
        // findViewById calls.
        loadCaptcha();
        return view;
    }

    @Override
    public void setUiBeforShow() {
        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        iv_captcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCaptcha();
            }
        });
        icl_inputCodeLayout.setOnInputCompleteListener(new InputCodeLayout.OnInputCompleteCallback() {
            @Override
            public void onInputCompleteListener(String contents) {
                // The dialog stays open here, so checking the code and dismissing are left to the
                // listener.
                if (mOnCheckImgCaptchaListener != null) mOnCheckImgCaptchaListener.checkImgCaptcha(contents);
            }
        });
    }

    public void setOnCheckImgCaptchaListener(OnCheckImgCaptchaListener mOnCheckImgCaptchaListener) {
        this.mOnCheckImgCaptchaListener = mOnCheckImgCaptchaListener;
    }

    public interface OnCheckImgCaptchaListener {
        void checkImgCaptcha(String input);
    }

    /**
     * Public, so it can also be called from outside to refresh. It reloads the image and clears
     * any typed code, so entry restarts for the new image. Both fields come from onCreateView,
     * which must have run first.
     */
    public void loadCaptcha(){
        BindingUtils.loadImgAndHeadNoCatch(iv_captcha, "https://apis.app-host.example/judanbao/judanbao/Common/captcha");
        icl_inputCodeLayout.clear();
    }
}
