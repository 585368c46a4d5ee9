package com.garladex.jpps;

public final class R {
    public static final class array {
        public static final int index_titles = 0x7f010000;
    }
    public static final class attr {
        public static final int adSize=0x7f020000;
        public static final int adSizes=0x7f020001;
        public static final int adUnitId=0x7f020002;
    }
    public static final class color {
        public static final int lt_transparent_background=0x7f030000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int color_progressbar=0x7f050000;
        public static final int filechooser=0x7f050001;
        public static final int fullscreen=0x7f050002;
        public static final int function=0x7f050003;
        public static final int ic_launcher=0x7f050004;
        public static final int icon=0x7f050005;
        public static final int icon_jpps=0x7f050006;
        public static final int search=0x7f050007;
        public static final int tbsvideo=0x7f050008;
        public static final int tbsweb=0x7f050009;
        public static final int theme_adrbar_btn_refresh_normal0=0x7f05000a;
        public static final int theme_menu_btn_quit_fg_normal0=0x7f05000b;
        public static final int theme_toolbar_btn_back_fg_normal0=0x7f05000c;
        public static final int theme_toolbar_btn_cleardata_normal0=0x7f05000d;
        public static final int theme_toolbar_btn_forward_fg_normal0=0x7f05000e;
        public static final int theme_toolbar_btn_home_fg_normal2=0x7f05000f;
        public static final int theme_toolbar_btn_menu_fg_normal=0x7f050010;
        public static final int theme_toolbar_btn_menu_fg_pressed=0x7f050011;
        public static final int theme_toolbar_btn_openfile_normal0=0x7f050012;
        public static final int theme_toolbar_btn_testprocesses_fg_normal0=0x7f050013;
        public static final int theme_toolbar_btn_testwebviews_fg_normal0=0x7f050014;
    }
    public static final class id {
        public static final int Item_bt=0x7f060000;
        public static final int Item_text=0x7f060001;
        public static final int adView=0x7f060002;
        public static final int btnBack1=0x7f060003;
        public static final int btnExit1=0x7f060004;
        public static final int btnForward1=0x7f060005;
        public static final int btnGo1=0x7f060006;
        public static final int btnHome1=0x7f060007;
        public static final int btnMore=0x7f060008;
        public static final int editUrl1=0x7f060009;
        public static final int first_Text=0x7f06000a;
        public static final int frame_web_video=0x7f06000b;
        public static final int full_sys_web_webview=0x7f06000c;
        public static final int full_web_webview=0x7f06000d;
        public static final int item_grid=0x7f06000e;
        public static final int logView1=0x7f06000f;
        public static final int main_layout=0x7f060010;
        public static final int navigation1=0x7f060011;
        public static final int progressBar1=0x7f060012;
        public static final int text=0x7f060013;
        public static final int tip=0x7f060014;
        public static final int toolbar1=0x7f060015;
        public static final int webView1=0x7f060016;
        public static final int web_filechooser=0x7f060017;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f070000;
    }
    public static final class layout {
        public static final int activity_main=0x7f080000;
        public static final int activity_main_advanced=0x7f080001;
        public static final int filechooser_layout=0x7f080002;
        public static final int fullscreen_sys_web=0x7f080003;
        public static final int fullscreen_web=0x7f080004;
        public static final int function_block=0x7f080005;
    }
    public static final class string {
        public static final int action_settings=0x7f090000;
        public static final int app_name=0x7f090001;
        public static final int common_google_play_services_unknown_issue=0x7f090002;
        public static final int hello_world=0x7f090003;
        public static final int s1=0x7f090004;
        public static final int s2=0x7f090005;
        public static final int s3=0x7f090006;
        public static final int s4=0x7f090007;
        public static final int s5=0x7f090008;
        public static final int s6=0x7f090009;
        public static final int s7=0x7f09000a;
        public static final int tag=0x7f09000b;
        public static final int tip=0x7f09000c;
        public static final int title_activity_mini_qb=0x7f09000d;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a0000;
        public static final int AppTheme=0x7f0a0001;
        public static final int Theme_IAPTheme=0x7f0a0002;
        public static final int lttransparent=0x7f0a0003;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = {
            0x7f020000, 0x7f020001, 0x7f020002
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
    };
}
