/*
 * Binds each salesperson of an instant-chat setting into a row with a service switch and a
 * chat-weight field, and reports user actions through ActionListener. The shared ImSettingModel,
 * set with setZptImSettingModel, decides whether rows are in average-distribution mode, so it must
 * be set before the first bind. Tapping the switch sends the user id, the current weight and the
 * switch's opened state to add2service. Tapping the weight field either opens
 * ZPTChatSettingDialogFragment, whose chosen number goes to nice, or shows a notice explaining why
 * weighting is unavailable. Neither click handler writes back to the bean or the model.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import ch.ielse.view.SwitchView;

import com.cydador.judanbao.R;
import com.model.ImSettingModel;
import com.ui.msg.ZPTChatSettingDialogFragment;
import com.utils.AbStrUtil;
import com.view.dialog.listener.OnBtnClickL;
import com.view.dialog.widget.NormalDialog;
import com.view.swiperecycler.ListBaseAdapter;
import com.view.swiperecycler.SuperViewHolder;

/**
 * <p>描述：集单宝--即时联系</p>
 */
public class ZPTChatPeopleAdapter extends ListBaseAdapter<ImSettingModel.SalersBean> {
    /**
     * Optional; each callback checks it for null, so clicks have no effect until setListener is
     * called.
     */
    private ActionListener mListener;
    ImSettingModel mImSettingModel;

    public ZPTChatPeopleAdapter(Context context) {
        super(context);
    }

    public void setZptImSettingModel(ImSettingModel ZptImSettingModel) {
        mImSettingModel = ZptImSettingModel;
    }

    public ImSettingModel getZptImSettingModel() {
        return mImSettingModel;
    }

    public void setListener(ActionListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_zpt_chat_people;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Captured as final so both click handlers use the bean bound to this row.
        final ImSettingModel.SalersBean salersBean = getDataList().get(position);
        setText(holder, R.id.name, salersBean.getNickname());
        final SwitchView switchView = (SwitchView) holder.getView(R.id.SwitchView);
        switchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // isOpened is read at click time, so the value sent is the switch state when
                    // the click reaches this handler, not salersBean.isOpen().
                    mListener.add2service(salersBean.getUser_id(),salersBean.getWeight_num(),switchView.isOpened());
                }
            }
        });

        // The switch is reset from the bean on every bind, so a recycled row never keeps another
        // seller's switch position.
        if (salersBean.isOpen()) {
            switchView.setOpened(true);
        } else {
            switchView.setOpened(false);
        }


        // Dereferenced without a null check, so binding fails if setZptImSettingModel was never
        // called. In average mode the weight field shows "平均分配" with no arrow, and the tag uses
        // the lighter colour.
        if (mImSettingModel.isAverage()) {
            ((TextView) holder.getView(R.id.nice_tag)).setTextColor(mContext.getResources().getColor(R.color.black_66));
            ((TextView) holder.getView(R.id.nice_tv)).setText("平均分配");
            ((TextView) holder.getView(R.id.nice_tv)).setCompoundDrawables(null, null, null, null);
        } else {
            ((TextView) holder.getView(R.id.nice_tag)).setTextColor(mContext.getResources().getColor(R.color.black_33));
            if (salersBean.isOpen()) {
                //打开
                Drawable dra = mContext.getResources().getDrawable(R.mipmap.next_page_icon);
                // setCompoundDrawables draws only a drawable with bounds set, so the bounds are
                // taken from the drawable's minimum size; without this the arrow would not appear.
                dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                ((TextView) holder.getView(R.id.nice_tv)).setCompoundDrawables(null, null, dra, null);

                // An open seller with no weight shows an empty field next to the arrow.
                if (AbStrUtil.isEmpty(salersBean.getWeight_num())) {
                    ((TextView) holder.getView(R.id.nice_tv)).setText("");
                } else {
                    ((TextView) holder.getView(R.id.nice_tv)).setText(salersBean.getWeight_num());
                }
            } else {
                //关闭
                ((TextView) holder.getView(R.id.nice_tv)).setCompoundDrawables(null, null, null, null);

                // A closed seller with no weight shows a single space rather than an empty string.
                if (AbStrUtil.isEmpty(salersBean.getWeight_num())) {
                    ((TextView) holder.getView(R.id.nice_tv)).setText(" ");
                } else {
                    ((TextView) holder.getView(R.id.nice_tv)).setText(salersBean.getWeight_num());
                }

            }
        }


        holder.getView(R.id.nice_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Weight editing is allowed only when average distribution is off and this
                // seller's switch is open; the cast requires the adapter's context to be an
                // Activity.
                if (!mImSettingModel.isAverage() && salersBean.isOpen()) {
                    //平均分配关闭,该人接入客服打开
                    ZPTChatSettingDialogFragment.showDialog(
                            ((Activity) mContext).getFragmentManager(),
                            salersBean.getLine_shop_id(),
                            salersBean.getUser_id(),
                            new ZPTChatSettingDialogFragment.Listener() {
                                @Override
                                public void onSettingListener(int number) {
                                    if (mListener != null) {
                                        mListener.nice(salersBean.getUser_id(), number);
                                    }
                                }
                            });


                } else {
                    // Reaching here means average mode is on or the seller is closed, so one of
                    // the two tips is always chosen, with average mode taking precedence when both
                    // hold.
                    String tip = "";
                    if (mImSettingModel.isAverage()) {
                        tip = "平均分配关闭时，才能进行聊天权重设置";
                    } else if (!salersBean.isOpen()) {
                        tip = "该导购接入客服时，才能进行聊天权重设置";
                    }


                    final NormalDialog dialog = new NormalDialog(mContext);
                    dialog.content(tip)
                            .title("提示")
                            .titleTextColor(mContext.getResources().getColor(R.color.black_33))
                            .btnText("取消", "确定")
                            .contentTextColor(mContext.getResources().getColor(R.color.black_66))
                            .btnTextColor(mContext.getResources().getColor(R.color.colorPrimary), mContext.getResources().getColor(R.color.colorPrimary))

                            .style(1)
                            .titleTextSize(18)
                            .show();
                    // Both cancel and confirm only dismiss the notice; no setting is changed.
                    dialog.setOnBtnClickL(
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                }
                            },
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                }
                            });
                }
            }
        });


    }


    /**
     * add2service reports a switch change together with the seller's current weight string; nice
     * reports the integer weight picked in the settings dialog.
     */
    public interface ActionListener {
        void add2service(String id, String number, boolean isOpen);

        void nice(String id, int number);
    }
}
