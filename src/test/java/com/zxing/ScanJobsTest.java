/*
 * Drives the scan screen under Robolectric: each test draws a QR code into a PNG in the app cache
 * and hands its file Uri back as the gallery result of the scan screen's photo button. It then
 * checks which screen the decoded text opens. The app's own codes are the Base64 of texts such as
 * order:… or reservation:…, built by code(). Any other text lands on the tip screen shown as it
 * is, and a picture with no code only raises a toast. In the first test the same order code is
 * scanned twice, so the second scan meets the refusal left by the first confirmation.
 */
package com.zxing;

import static com.ui.customer.StoreCustomerJobsTest.waitFor;
import static com.ui.order.OrderJobsTest.answer;
import static com.ui.order.OrderJobsTest.customerOrders;
import static com.ui.order.OrderJobsTest.pause;
import static com.ui.order.OrderJobsTest.row;
import static com.ui.order.OrderJobsTest.tick;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.cydador.judanbao.AppTestCase;
import com.cydador.judanbao.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.model.reserve.CustomerReservation;
import com.ui.order.CustomerOrderManagerActivity;
import com.ui.order.ScanOrderDetailActivity;
import com.ui.reserve.ReserveDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Scanning a picture from the gallery (the camera is a device): the QR code in it is decoded with zxing and checked
 * by the stand-in (seed.json "Orders" qrcodes).
 */
public class ScanJobsTest extends AppTestCase {

    /** A picture holding a QR code with this text (null: a blank picture). */
    private static Uri picture(String text) throws Exception {
        // The canvas is the same 300x300 as the encoded matrix, so each matrix cell maps to
        // exactly one pixel and no scaling is needed.
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFFFFFF);
        if (text != null) {
            // QRCodeWriter scales the code to fill the requested size and keeps a white quiet zone
            // around it, which the decoder needs in order to find the code.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) if (matrix.get(x, y)) bitmap.setPixel(x, y, 0xFF000000);
        }
        // nanoTime in the name keeps apart the several pictures one test writes.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality argument, so the decoder reads the exact
            // black and white pixels written above.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Wraps a plain text as the app's own codes are: Base64 of its UTF-8 bytes; the second test
     * shows that text which is not in this form is shown unchanged.
     */
    private static String code(String plain) {
        return Base64.getEncoder().encodeToString(plain.getBytes(StandardCharsets.UTF_8));
    }

    /** Picks the picture in the gallery the scan screen opens; the screen the scan leads to. */
    private static Intent scan(ScanActivity scan, Uri picture) {
        tick();
        click(scan, R.id.tv_photo);
        ShadowActivity shadow = shadowOf(scan);
        // startActivityForResult records the gallery start both as a request for a result and as a
        // started activity, so both lists are read here: the action check uses one, and
        // receiveResult needs the request's intent to route the picture back to this screen.
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, shadow.getNextStartedActivity().getAction());
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picture));
        // The screen the decoded code leads to is the next activity this scan screen starts.
        return nextStarted(scan);
    }

    /** The camera and the pictures may be used. */
    private static Intent grant(Intent intent) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        return intent;
    }

    private static ScanActivity scanScreen() {
        return launch(ScanActivity.class, grant(new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class)
                .putExtra(ScanActivity.SCAN_TYPE, ScanActivity.SCAN_TYPE_USER)));
    }

    @Test
    public void scanningACustomersOrderCodeVerifiesItsPickup() throws Exception {
        CustomerOrderManagerActivity orders = customerOrders();
        View screen = orders.getWindow().getDecorView();
        tick();
        press(row(screen, R.id.lRV_recyclerView, "客户姓名: 陈女士  13933330001").findViewById(R.id.btnCancelQrCode));
        Intent scanning = nextStarted(orders);
        // The order list opens the scan screen in user mode, the same mode scanScreen() sets.
        assertEquals(ScanActivity.SCAN_TYPE_USER, scanning.getIntExtra(ScanActivity.SCAN_TYPE, 0));
        // Launched from the list's own intent, with the permissions added, so the scan runs in the
        // flow the list started.
        ScanActivity scan = launch(ScanActivity.class, grant(scanning));

        Intent order = scan(scan, picture(code("order:SO20261201")));
        assertEquals(ScanOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        ScanOrderDetailActivity detail = launch(ScanOrderDetailActivity.class, order);
        waitFor(detail, "￥1180.00");   // the price paid for each of the goods
        pause();
        click(detail, R.id.btn_confirm);
        // Answers the confirmation dialog raised by the confirm button with its yes choice.
        answer("是");
        assertEquals("核销成功！", waitForToast());
        // Polls the same row of the order list, still open from the start of the test, until its
        // state shows the completed text.
        waitUntil(() -> "已完成".equals(text(row(screen, R.id.lRV_recyclerView, "客户姓名: 陈女士  13933330001"), R.id.tv_state)));

        // The same code again: the server refuses it, and its message is shown.
        Intent tip = scan(scanScreen(), picture(code("order:SO20261201")));
        assertEquals(ScanTipActivity.class.getName(), tip.getComponent().getClassName());
        assertEquals("该二维码已核销", text(launch(ScanTipActivity.class, tip).getWindow().getDecorView(), R.id.tv_error_result));
    }

    @Test
    public void aReservationCodeOpensTheReservationOtherPicturesAreRefused() throws Exception {
        loginWithCode("13800000001");
        Intent reservation = scan(scanScreen(), picture(code("reservation:6001")));
        assertEquals(ReserveDetailActivity.class.getName(), reservation.getComponent().getClassName());
        // The reservation reaches the detail screen as a Parcelable extra under this key; its id
        // is the number after reservation: in the code.
        assertEquals("6001", ((CustomerReservation) reservation.getParcelableExtra("RESERVE_DETAIL_CUSTOMERAPPOINTMENT_TAG")).id);
        waitFor(launch(ReserveDetailActivity.class, reservation), "王建国 13900000001");

        // A code of another kind (not the app's Base64 text) is shown as it is.
        Intent other = scan(scanScreen(), picture("http://example.com/not-ours"));
        assertEquals(ScanTipActivity.class.getName(), other.getComponent().getClassName());
        assertEquals("http://example.com/not-ours", text(launch(ScanTipActivity.class, other).getWindow().getDecorView(), R.id.tv_scan_result));

        // This step clicks and answers the gallery by hand instead of calling scan(), because a
        // blank picture starts no screen and only shows a toast.
        ScanActivity scan = scanScreen();
        tick();
        click(scan, R.id.tv_photo);
        shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(picture(null)));
        assertEquals("请选择正确的二维码图片。", waitForToast());
    }
}
