/*
 * Bottom sheet that offers share targets and reports the chosen one to an optional listener.
 * onCreateView sets a slide-up show animation, inflates the share layout and caches its rows.
 * setUiBeforShow then attaches the click handlers, so it depends on onCreateView having filled
 * those fields first. Every row closes the dialog after it is tapped.
 */
package com.view.share;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anim.slideenter.SlideBottomEnter;
import com.cydador.judanbao.R;

public class ShareBottomDialog extends BottomBaseDialog<ShareBottomDialog> {
    private LinearLayout mLlWechatFriend;
    private LinearLayout mLlWechatFriendCircle;
    private LinearLayout mLlQq;
    private LinearLayout mLlSina;
    private TextView tv_cancel;
    /**
     * Optional, so each handler checks it for null before calling it.
     */
    private OnClickShareListener mOnClickShareListener;

    public ShareBottomDialog(Context context, View animateView) {
        super(context, animateView);
    }

    public ShareBottomDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        showAnim(new SlideBottomEnter());
        dismissAnim(null);

        View inflate = View.inflate(mContext, R.layout.dialog_share, null);
        mLlWechatFriendCircle = (LinearLayout) inflate.findViewById(R.id.ll_wechat_friend_circle);
        mLlWechatFriend = (LinearLayout) inflate.findViewById(R.id.ll_wechat_friend);
        mLlQq = (LinearLayout) inflate.findViewById(R.id.ll_qq);
        mLlSina = (LinearLayout) inflate.findViewById(R.id.ll_sina);
        tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // The friend-circle row reports true and the friend row reports false, so one boolean
        // tells the two targets apart.
        mLlWechatFriendCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickShareListener != null) {
                    mOnClickShareListener.onShareClick(true);
                }
                dismiss();
            }
        });
        mLlWechatFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickShareListener != null) {
                    mOnClickShareListener.onShareClick(false);
                }
                dismiss();
            }
        });
        mLlQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickShareListener != null) {

                }
                dismiss();
            }
        });
        mLlSina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickShareListener != null) {

                }
                dismiss();
            }
        });
        // Cancel only closes the dialog and never notifies the listener.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnClickShareListener(OnClickShareListener onClickShareListener) {
        this.mOnClickShareListener = onClickShareListener;
    }

    /**
     * The callback's boolean is true only for the friend-circle row.
     */
    public interface OnClickShareListener {
         void onShareClick(boolean isWechatFriendCircle);
    }
}
