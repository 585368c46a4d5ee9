/*
 * Holds the rate settings as static fields, where -1 means a feature is off, and openUrl fills
 * them from the rate.xml asset through the SAX handler. It then draws a number and may open des in
 * a viewer.
 */
package com.common;

import android.content.Intent;
import android.net.Uri;

import javax.xml.parsers.SAXParserFactory;

/**
 * 读取 assets/rate.xml 的配置
 */
public class XMLLoad {
    // -1 为关闭
    public static int trate = -1;
    public static int yrate = -1;
    public static int creatRate = -1;
    public static int openRate = -1;
    public static String des;
    public static String imgUrl;
    public static String desName;

    /**
     * 读取配置，并按 openRate 打开 des
     */
    public static void openUrl() {
        try {
            XMLContentHandler handler = new XMLContentHandler("rate.xml");
            // A parse failure is only printed, so the fields keep their previous values.
            SAXParserFactory.newInstance().newSAXParser().parse(Config.act.getAssets().open(handler.readXMLName), handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (openRate == -1) return;
        int r = Tools.getRan(0, 100);
        // With openRate 4, only draws of 1, 2 or 3 open des, and a draw of 0 never does.
        if (r > 0 && r < openRate) {
            Config.act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(des)));
        }
    }
}
