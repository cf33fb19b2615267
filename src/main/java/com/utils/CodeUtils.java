/*
 * Generates a four-character code with a shared Random and draws it into a new 240 by 90 bitmap,
 * then adds random lines over it. The code lives in the singleton's mCode and is replaced on every
 * createBitmap call. As a result getCode always matches the newest picture, and input typed from
 * an older picture will not match it. Only getInstance is synchronized.
 */
package com.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Draws the picture code of the register screen: four random letters and digits on a light
 * background, slanted and crossed by noise lines. getCode() returns the code of the last picture.
 */
public class CodeUtils {

    /** Letters and digits that cannot be mistaken for each other (no 0/O, 1/I/l). */
    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();

    private static final int CODE_LENGTH = 4;
    private static final int LINE_NUMBER = 4;
    private static final int WIDTH = 240;
    private static final int HEIGHT = 90;
    private static final int FONT_SIZE = 60;
    /**
     * Characters are drawn at x = 20, 70, 120 and 170, STEP apart, so four 60-pixel glyphs fit in
     * the 240-pixel width.
     */
    private static final int PADDING_LEFT = 20;
    /**
     * The text baseline, shifted by up to 5 pixels either way per character, so glyphs stay
     * between 59 and 69 within the 90-pixel height.
     */
    private static final int PADDING_TOP = 64;
    private static final int STEP = 50;

    private static CodeUtils sInstance;

    private final Random mRandom = new Random();
    private String mCode = "";

    public static synchronized CodeUtils getInstance() {
        if (sInstance == null) {
            sInstance = new CodeUtils();
        }
        return sInstance;
    }

    /**
     * A new code and its picture; the code is kept for getCode().
     */
    public Bitmap createBitmap() {
        // The code is replaced before drawing, so getCode returns the new code as soon as this
        // line has run.
        mCode = createCode();
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(FONT_SIZE);
        for (int i = 0; i < mCode.length(); i++) {
            paint.setColor(randomColor());
            paint.setFakeBoldText(mRandom.nextBoolean());
            // nextInt(11) - 5 gives -5 to 5, so each character is slanted by -0.5 to 0.5.
            paint.setTextSkewX((mRandom.nextInt(11) - 5) / 10f);
            int top = PADDING_TOP + mRandom.nextInt(11) - 5;
            canvas.drawText(String.valueOf(mCode.charAt(i)), PADDING_LEFT + i * STEP, top, paint);
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < LINE_NUMBER; i++) {
            paint.setColor(randomColor());
            // Each line joins two random points inside the bitmap and is drawn after the text, so
            // it crosses the characters.
            canvas.drawLine(mRandom.nextInt(WIDTH), mRandom.nextInt(HEIGHT),
                    mRandom.nextInt(WIDTH), mRandom.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    /**
     * The code shown in the last picture ("" before the first one).
     */
    public String getCode() {
        return mCode;
    }

    private String createCode() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            sb.append(CHARS[mRandom.nextInt(CHARS.length)]);
        }
        return sb.toString();
    }

    /** A darker colour, so it reads on the light background. */
    private int randomColor() {
        // Each channel stays below 160, well under the background's 238, so text and lines keep
        // their contrast.
        return Color.rgb(mRandom.nextInt(160), mRandom.nextInt(160), mRandom.nextInt(160));
    }
}
