/*
 * A dialog for picking a value from 1 to 5 on a scroll picker, which hands the value to a
 * caller-supplied Listener when OK is pressed. showDialog builds it with shop and saler ids in the
 * arguments, sets the listener and shows it. The picker's selection callback keeps mNice current,
 * and OK reports that number before dismissing.
 */
package com.ui.msg;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cydador.judanbao.R;
import com.utils.DeviceUtil;
import com.view.ZPTScrollPickerView;
import com.view.ZPTStringScrollPicker;

import java.util.Arrays;
import java.util.List;

public class ZPTChatSettingDialogFragment extends DialogFragment {
    private RelativeLayout mRootView;
    private ZPTStringScrollPicker mZPTStringScrollPicker;
    /**
     * Holds 3 until the picker reports a selection. OK sends whatever value is held at that
     * moment.
     */
    private int mNice = 3;
    private String mShopId;
    private String mSalerId;
    private Listener mListener;

    public void setmListener(Listener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ChatsettingDialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog window exists only once the dialog is showing, so it is sized here: four
        // fifths of the device width and 240 dp tall. For example, the width is 864 px on a 1080
        // px wide screen.
        getDialog().getWindow().setLayout(
                DeviceUtil.getDeviceWidth(getActivity()) * 4 / 5,
                (int) DeviceUtil.dipToPx(getActivity(), 240));
    }

    public interface Listener {

        void onSettingListener(int nice);
    }

    public static ZPTChatSettingDialogFragment newInstance(String shopId, String salerId) {
        ZPTChatSettingDialogFragment fragment = new ZPTChatSettingDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("shopId", shopId);
        bundle.putString("salerId", salerId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mRootView = (RelativeLayout) inflater.inflate(R.layout.dialog_zpt_chat_setting, container);
        mZPTStringScrollPicker = (ZPTStringScrollPicker) mRootView.findViewById(R.id.nice_picker);
        mShopId = getArguments().getString("shopId");
        mSalerId = getArguments().getString("salerId");
        // The picker shows the strings "1" to "5". onSelected parses the chosen string back to an
        // int, so position 0 gives 1 and position 4 gives 5.
        final List<CharSequence> newList = Arrays.asList(new CharSequence[]{"1", "2", "3", "4", "5"});
        mZPTStringScrollPicker.setData(newList);
        mZPTStringScrollPicker.setOnSelectedListener(new ZPTScrollPickerView.OnSelectedListener() {
            @Override
            public void onSelected(ZPTScrollPickerView scrollPickerView, int position) {
                mNice = Integer.valueOf(newList.get(position).toString());
            }
        });
        mRootView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mRootView.findViewById(R.id.ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener lives only in a field, not in the arguments bundle. An instance
                // that has no listener set through setmListener just closes on OK.
                if (mListener != null) {
                    mListener.onSettingListener(mNice);
                }
                dismiss();
            }
        });
        return mRootView;
    }

    public static void showDialog(FragmentManager fragmentManager, String shopId, String salerId, Listener listener) {
        ZPTChatSettingDialogFragment productDialogFragment = ZPTChatSettingDialogFragment.newInstance(shopId, salerId);
        // The listener is set before show, so it is in place before the OK button can be tapped.
        productDialogFragment.setmListener(listener);
        productDialogFragment.show(fragmentManager, "ZPTChatSettingDialogFragment");
    }
}
