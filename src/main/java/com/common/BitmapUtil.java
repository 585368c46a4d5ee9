/*
 * Static holder for bitmaps decoded from the app's assets. loadGamingUI fills two of the fields.
 * loadJiHuo replaces the third, recycling the previous image first. Decode errors are shown as a
 * toast through Config instead of being thrown.
 */
package com.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * 静态的资源 管理
 */
public final class BitmapUtil {
    public static Bitmap logoBitmap;
    public static Bitmap xrkzd;
    public static Bitmap jihuo;

    public static void loadMenuUI() {
    }

    /**
     * 加载 游戏中的 UI 资源
     */
    public static void loadGamingUI(Context context) {
        try {
            logoBitmap = decodeAsset(context, "logo0.png");
            xrkzd = decodeAsset(context, "xrkzd.png");
        } catch (Exception e) {
            // If the first decode throws, the second is skipped and the fields keep what they held
            // before.
            Config.showMsgToast(e.getMessage(), 0);
        }
    }

    public static void loadJiHuo(Context context, String pngName) {
        try {
            // Recycling frees the old pixels; any caller still holding the old reference must not
            // draw it afterwards.
            if (jihuo != null) {
                jihuo.recycle();
                jihuo = null;
            }
            jihuo = decodeAsset(context, pngName);
        } catch (Exception e) {
            Config.showMsgToast(e.getMessage(), 0);
        }
    }

    // 解码 assets 中的图片，并关闭其输入流
    private static Bitmap decodeAsset(Context context, String name) throws IOException {
        // try-with-resources closes the stream even if decoding throws; decodeStream returns null
        // instead of throwing on undecodable data.
        try (InputStream in = context.getAssets().open(name)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    public static void delet(GL10 gl) {
    }

}
