/*
 * Keeps game settings in SharedPreferences, using a separate private file for each group: the
 * start flag in startgame, the sound switches and win flag in set, and the two slider volumes in
 * MSlider and HSlider. The public fields are the in-memory copy. Each read method loads them from
 * storage and each write method commits them, so callers set a field before calling its write.
 * clear() empties these files and several others by name.
 */
package com.common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存游戏的相关数据
 */
public class GameRecord {
    private Activity activity;

    public boolean isStartGame; // 是否开始游戏
    public boolean isVitor; // 胜负结果
    public boolean isBackPlayerMusic; // true 背景音乐 活关闭，false
    public boolean isStopMusic; // true 屏蔽 音效，false

    public GameRecord(Activity act) {
        activity = act;
    }


    /**
     * 游戏是否开始
     */
    public void readStartGame() {
        SharedPreferences prefs = activity.getSharedPreferences("startgame",
                Context.MODE_PRIVATE);
        // On first run, or after clear(), the game counts as not started.
        isStartGame = prefs.getBoolean("startgame", false);
    }

    public void writeStartGame() {
        SharedPreferences sp = activity.getSharedPreferences("startgame", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("startgame", isStartGame);
        // commit writes synchronously and blocks until the data is stored, unlike apply.
        editor.commit();
    }

    /**
     * 清理 记录
     */
    public void clear() {
        // Also wipes role, packet, skill_user_num and gut, which no method here reads. The
        // in-memory fields keep their values until the next read.
        activity.getSharedPreferences("startgame", Context.MODE_PRIVATE)
                .edit().clear().commit();
        activity.getSharedPreferences("role", Context.MODE_PRIVATE).edit()
                .clear().commit();
        activity.getSharedPreferences("packet", Context.MODE_PRIVATE).edit()
                .clear().commit();
        activity.getSharedPreferences("skill_user_num", Context.MODE_PRIVATE)
                .edit().clear().commit();

        activity.getSharedPreferences("MSlider", Context.MODE_PRIVATE).edit()
                .clear().commit();
        activity.getSharedPreferences("HSlider", Context.MODE_PRIVATE).edit()
                .clear().commit();
        activity.getSharedPreferences("set", Context.MODE_PRIVATE).edit()
                .clear().commit();
        activity.getSharedPreferences("gut", Context.MODE_PRIVATE).edit()
                .clear().commit();
    }

    /**
     * 声音 和背景
     */
    public void readSoundSet() {
        SharedPreferences prefs = activity.getSharedPreferences("set",
                Context.MODE_PRIVATE);
        // Defaults: background music on, sound effects not muted, no win recorded.
        isBackPlayerMusic = prefs.getBoolean("back", true);
        isStopMusic = prefs.getBoolean("music", false);
        isVitor = prefs.getBoolean("isVitor", false);
    }

    public void writeSoundSet() {
        SharedPreferences sp = activity.getSharedPreferences("set", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("back", isBackPlayerMusic);
        editor.putBoolean("music", isStopMusic);
        editor.putBoolean("isVitor", isVitor);

        editor.commit();
    }

    /**
     * HSlider has only a reader here; its default, like MSlider's, is 0.3.
     */
    public float readGameHSlider() {
        SharedPreferences prefs = activity.getSharedPreferences("HSlider",
                Context.MODE_PRIVATE);
        return prefs.getFloat("HSlider", 0.3f);
    }

    /**
     * The volume is stored as given, with no range check.
     */
    public void writeGameMSlider(float volume) {
        SharedPreferences sp = activity.getSharedPreferences("MSlider", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putFloat("MSlider", volume);
        editor.commit();
    }


    public float readGameMSlider() {
        SharedPreferences prefs = activity.getSharedPreferences("MSlider",
                Context.MODE_PRIVATE);
        return prefs.getFloat("MSlider", 0.3f);
    }


}
