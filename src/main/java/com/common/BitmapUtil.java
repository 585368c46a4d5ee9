package com.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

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
            InputStream in = context.getAssets().open("logo0.png");
            logoBitmap = BitmapFactory.decodeStream(in);
            in.close();
            in = context.getAssets().open("xrkzd.png");
            xrkzd = BitmapFactory.decodeStream(in);
            in.close();
        } catch (Exception e) {
            Config.showMsgToast(e.getMessage(), 0);
        }
    }

    public static void loadJiHuo(Context context, String pngName) {
        try {
            if (jihuo != null) {
                jihuo.recycle();
                jihuo = null;
            }
            InputStream in = context.getAssets().open(pngName);
            jihuo = BitmapFactory.decodeStream(in);
            in.close();
        } catch (Exception e) {
            Config.showMsgToast(e.getMessage(), 0);
        }
    }

    public static void delet(GL10 gl) {
    }

}
