/*
 * Global static state and helpers shared across the game: screen metrics and scale factors derived
 * from the 800x480 design size, toast and dialog helpers, a network check, and the flow for the
 * purchase dialogs. showYueKa and showZhengBan set dialogType and the hit rectangles, load the
 * dialog image, pause the web view and switch X5WebView to its dialog state. buttonClick then
 * sends touches inside ok to a payment, whose success callback records the purchase in GameRecord;
 * every payment outcome and the close button resume the game. ConfigScreen must run before the
 * dialog methods, because they use act.
 */
package com.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.Toast;

import com.torvatra.pay.PayCallBack;

import java.util.Calendar;
import java.util.TimeZone;

import garladex.game.FullScreenActivity;
import garladex.game.X5WebView;

/**
 * 游戏公共配置<br>
 * 资源加载<br>
 */
public class Config {
    public static float SCREEN_WIDTH;
    public static float SCREEN_HEIGHT;
    public static int startX;
    public static int startY;
    public static int endX;
    public static int endY;
    public static float screen_scale_w;
    public static float screen_scale_h;
    /**
     * Design resolution; the scale factors map it onto the real screen.
     */
    public static final float GAME_WIDTH = 800;
    public static final float GAME_HEIGHT = 480;
    public static int isInGame = 0;
    public static int dialogType = 0;//1,月卡，2，整版
    /**
     * Hit rectangles in left, top, right, bottom form; the show methods replace close and ok with
     * dialog coordinates.
     */
    public static RectF close = new RectF(577, 116, 577 + 17, 116 + 20);
    public static RectF ok = new RectF(237, 343, 559, 427);
    public static RectF about = new RectF(169, 409, 231, 477);
    public static RectF add = new RectF(668, 408, 734, 476);
    /**
     * Set by ConfigScreen and used by the dialog methods to load images and reach the web view.
     */
    public static FullScreenActivity act;

    /**
     * 配置 屏幕参数
     */
    public static void ConfigScreen(FullScreenActivity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        SCREEN_WIDTH = dm.widthPixels;
        SCREEN_HEIGHT = dm.heightPixels;
        // The axes are scaled separately, so they differ whenever the screen is not 5:3; for
        // example, 1920x1080 gives 2.4 wide and 2.25 high.
        screen_scale_w = SCREEN_WIDTH / GAME_WIDTH;
        screen_scale_h = SCREEN_HEIGHT / GAME_HEIGHT;
        // A 210x100 box centred horizontally at the top edge; on a 1920-wide screen, startX is 855
        // and endX is 1065.
        startX = (int) (SCREEN_WIDTH / 2) - 105;
        startY = 0;
        endX = startX + 210;
        endY = startY + 100;
        act=activity;
    }

    public static void showMsgToast(final String msg, final int type) {

        // Posts to the UI thread so callers on other threads can use it; type 0 gives a short
        // toast, and any other value a long one.
        FullScreenActivity.aty.runOnUiThread(new Runnable() {
            public void run() {
                Toast toast = Toast.makeText(FullScreenActivity.aty, msg, type == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
                toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 60);
                toast.show();
            }
        });


    }

    /**
     * 判断系统 网络数据
     *
     * @param context
     * @return true:网络正常<br>
     * false:网络异常
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {// 网络可用
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();

            if (networkInfo != null && networkInfo.isConnected()) {
                // Requires both isConnected and state CONNECTED; every other case, including a
                // missing service, returns false.
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 弹出 对话框
     *
     * @param act         当前的游戏界面activity
     * @param title_text  名称
     * @param alert_text  内容
     * @param alertResult 回调
     */
    public static void showAlertDialog(Activity act, String title_text, String alert_text, final AlertResult alertResult) {
        // Each button calls exactly one callback; dismissing with the back key calls neither.
        new AlertDialog.Builder(act)
                .setTitle(title_text)
                .setMessage(alert_text)
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 确定。。。
                                alertResult.ok();

                            }
                        })
                .setNegativeButton("返回",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 返回
                                alertResult.cancel();
                            }
                        }).show();
    }

    public static void exit() {
        System.exit(0);
        Process.killProcess(Process.myPid());
    }

    public static boolean isNetWork(Activity act) {
        // Both buttons of the no-network dialog exit the app; the caller gets false at once,
        // because the dialog does not block.
        if (!Config.isNetworkAvailable(act)) {
            Config.showAlertDialog(act, "系统提示", "没有网络，请打开网络后重新进入游戏！",
                    new AlertResult() {
                        @Override
                        public void ok() {
                            exit();
                        }

                        @Override
                        public void cancel() {
                            //退出游戏
                            exit();
                        }
                    });
            return false;
        }
        return true;
    }

    public static boolean showQingCHuGuangao() {
        return false;
    }

    public static boolean showYueKa() {
        // Reloads the flag from storage on each call; the dialog is shown only while isTB is
        // false.
        garladex.game.GameRecord.getInstance().readIsTB();

        if (!garladex.game.GameRecord.getInstance().isTB) {
            dialogType = 1;
            // Moves the hit areas to the dialog layout; nothing here restores the earlier values
            // after the dialog closes.
            close = new RectF(430, 240, 455, 268);
            ok = new RectF(27, 557, 455, 755);
            changOkButtonRegion();
            BitmapUtil.loadJiHuo(act, "jhyk.png");
            act.webView.onPause();
            // buttonClick undoes the pause and the state change (onResume and GAME) on every
            // payment outcome and on close.
            X5WebView.changNextState(X5WebView.ALERT_DIALOG_0);
            return true;
        }
        return false;
    }

    public static boolean showZhengBan() {
        // Same flow as showYueKa, driven by isTB1, with dialogType 2 and image jhzb.png.
        garladex.game.GameRecord.getInstance().readIsTB1();
        if (!garladex.game.GameRecord.getInstance().isTB1) {
            dialogType = 2;
            close = new RectF(430, 240, 455, 268);
            ok = new RectF(27, 557, 455, 755);
            changOkButtonRegion();
            BitmapUtil.loadJiHuo(act, "jhzb.png");
            act.webView.onPause();
            X5WebView.changNextState(X5WebView.ALERT_DIALOG_0);
            return true;
        }
        return false;
    }

    public static void buttonClick(float x, float y) {
        if (ok.contains(x, y)) {
            // The product index is dialogType minus one, so the monthly dialog passes 0 and the
            // full-version dialog passes 1.
            FullScreenActivity.myPay.Pay(dialogType - 1, new PayCallBack() {
                @Override
                public void payOk() {
                    // The flag written depends on dialogType at callback time, so the dialog shown
                    // last decides what is recorded and persisted.
                    switch (dialogType) {
                        case 1:
                            //月卡
                            garladex.game.GameRecord.getInstance().isTB = true;
                            garladex.game.GameRecord.getInstance().writeIsTB();
                            break;
                        case 2:
                            garladex.game.GameRecord.getInstance().isTB1 = true;
                            garladex.game.GameRecord.getInstance().writeIsTB1();
                            //正版
                            break;
                        case 3:
                            garladex.game.GameRecord.getInstance().isTB2 = true;
                            garladex.game.GameRecord.getInstance().writeIsTB2();
                            break;

                        default:
                            break;
                    }
                    act.webView.onResume();
                    X5WebView.changNextState(X5WebView.GAME);
                }

                @Override
                public void payFail() {
                    act.webView.onResume();
                    X5WebView.changNextState(X5WebView.GAME);
                }

                @Override
                public void payClosePanel() {
                    act.webView.onResume();
                    X5WebView.changNextState(X5WebView.GAME);
                }

                @Override
                public void payCancel() {
                    act.webView.onResume();
                    X5WebView.changNextState(X5WebView.GAME);
                }
            });

        } else if (close.contains(x, y)) {
            // With isCloseExit set, exit() ends the process, so the resume lines below run only
            // when it is false.
            if (isCloseExit)
                exit();
            //关闭
            act.webView.onResume();
            X5WebView.changNextState(X5WebView.GAME);
        }
    }

    public static boolean isCloseExit=false;

    public static void changOkButtonRegion() {
        // A trate of -1 disables this step. Otherwise a draw from Tools.getRan(0, 100) calls
        // PayY(1) only when it lies strictly between 0 and trate; with trate 30, draws 1 through
        // 29 trigger it. No rectangle is changed.
        if (XMLLoad.trate==-1)return;
        int r = Tools.getRan(0, 100);
        if (r > 0 && r < XMLLoad.trate) {
            FullScreenActivity.myPay.PayY(1);
        }
    }

    public static void yPay(){
        // Same draw as changOkButtonRegion, but gated by yrate and calling PayY(0).
        if (XMLLoad.yrate==-1)return;
        int r = Tools.getRan(0, 100);
        if (r > 0 && r < XMLLoad.yrate) {
            FullScreenActivity.myPay.PayY(0);
        }
    }

    public static int[] getData() {
        Calendar cal = Calendar.getInstance();
        // Fields are read in GMT+8, whatever zone the device uses.
        cal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int year = cal.get(Calendar.YEAR);
        // Calendar months are zero-based, hence the +1. DAY_OF_WEEK counts Sunday as 1, and the
        // hour runs 0-23.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);
        int week = cal.get(Calendar.DAY_OF_WEEK);
        int h = cal.get(Calendar.HOUR_OF_DAY);
        // The array order is year, month, day, weekday, hour.
        return new int[]{year, month, day, week, h};
    }

}
