/*
 * Shows a dialog with a QR code and two ways out: a button that dismisses it and then calls the
 * caller's order callback, and a close icon that only dismisses. The code string travels in the
 * fragment arguments. A web address is loaded as an image with Glide, and any other text is
 * encoded locally with ZXing into a bitmap.
 */
package com.ui.order;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cydador.judanbao.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.utils.AbStrUtil;

/**
 * Shown when the customer's phone belongs to a distributor: the QR code the server sent, and a
 * button that goes on with the order (coins are then not given).
 */
public class OrderQrzDialog extends DialogFragment {
    /**
     * Width and height in pixels asked of the QR encoder.
     */
    private static final int QR_SIZE = 400;
    private OnInputListener mOnInputListener;

    /**
     * Only the code string goes into the arguments; the listener has to be set by showDialog.
     */
    public static OrderQrzDialog newInstance(String qrcode) {
        OrderQrzDialog fragment = new OrderQrzDialog();
        Bundle args = new Bundle();
        args.putString("qrcode", qrcode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The listener is held in a field, so a dialog the system recreates has none.
     */
    public static void showDialog(FragmentManager fragmentManager, String qrcode, OnInputListener onInputListener) {
        OrderQrzDialog dialog = newInstance(qrcode);
        dialog.mOnInputListener = onInputListener;
        dialog.show(fragmentManager, "OrderQrzDialog");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Addialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.order_qrz_dialog, container, false);
        // Missing arguments or an empty string leave the image view as the layout defines it.
        String qrcode = getArguments() == null ? null : getArguments().getString("qrcode");
        ImageView ivQrcode = rootView.findViewById(R.id.iv_qrcode);
        if (!AbStrUtil.isEmpty(qrcode)) {
            // The server sends either the picture's address or the text to encode.
            if (qrcode.startsWith("http://") || qrcode.startsWith("https://")) {
                Glide.with(this).load(qrcode).into(ivQrcode);
            } else {
                // A string that cannot be encoded gives a null bitmap, which clears the image.
                ivQrcode.setImageBitmap(createQrBitmap(qrcode));
            }
        }
        // The dialog is dismissed before the callback runs; without a listener the button only
        // closes it.
        rootView.findViewById(R.id.btn_order).setOnClickListener(v -> {
            dismiss();
            if (mOnInputListener != null) {
                mOnInputListener.order();
            }
        });
        rootView.findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());
        return rootView;
    }

    /**
     * Draws the text as a black-on-white QR code; null when it cannot be encoded.
     */
    private static Bitmap createQrBitmap(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // Row-major order: with a width of 400, the module at x 5, y 2 lands at index 2 * 400
            // + 5 = 805.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // ARGB_8888 holds the opaque Color.BLACK and Color.WHITE values as given.
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Callback for the order button.
     */
    public interface OnInputListener {
        /**
         * 继续签单
         */
        void order();
    }
}
