/*
 * Process-wide holder of game settings and flags, mirrored into SharedPreferences.
 * getInstance(Activity) creates the single instance under a class lock and rebinds it to the
 * latest activity, and every read and write uses that activity's context. Each readX loads fields
 * from its own preferences file, with a default, and each writeX saves them with a synchronous
 * commit. Nothing loads automatically, so each field keeps its Java default until its read runs.
 */
package garladex.game;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public final class GameRecord {

	/**
	 * Set by getInstance(Activity) and never cleared, so it outlives the activity that created it.
	 */
	private static GameRecord gameRecord = null;

	public Activity activity;

	public boolean isBackPlayerMusic;
	public boolean isPlayerSound;

	public boolean isStartGame = false;
	public int cj;
	public boolean vip;

	public boolean isVitor = false;

	public boolean isShouChong = false;
	public boolean isMeiRi = false;

	public boolean isTB = false;
	public boolean isTB1 = false;
	public boolean isTB2 = false;
	public boolean isTB3 = false;

	public String ju;

	public int tian;

	public int year;
	public int month;
	public int day;

	/**
	 * Takes no lock and returns null until getInstance(Activity) has run, so callers must handle
	 * null.
	 */
	public static GameRecord getInstance() {
		if (gameRecord != null) {
			return gameRecord;
		}

		return null;
	}

	/**
	 * The activity is reassigned on every call, so after the activity is recreated the record uses
	 * the new instance rather than the destroyed one.
	 */
	public static GameRecord getInstance(Activity activity) {
		synchronized (GameRecord.class) {
			if (gameRecord == null) {
				gameRecord = new GameRecord(activity);
			}
			gameRecord.activity = activity;
		}

		return gameRecord;
	}

	/**
	 * Because the constructor is public, building a record directly gives a separate object that
	 * getInstance never returns, though it shares the same preference files.
	 */
	public GameRecord(Activity activity) {
		this.activity = activity;
	}

	public void readStartGame() {
		SharedPreferences pref = activity.getSharedPreferences("startgame", Context.MODE_PRIVATE);
		isStartGame = pref.getBoolean("startgame", false);
	}

	/**
	 * The field changes before the commit, so the in-memory value updates even if the write fails.
	 * commit blocks the caller until the data is written.
	 */
	public void writeStartGame(boolean startGame) {
		isStartGame = startGame;
		SharedPreferences pref = activity.getSharedPreferences("startgame", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("startgame", isStartGame);
		editor.commit();
	}

	/**
	 * Removes every key in the "startgame" file and leaves isStartGame unchanged in memory.
	 */
	public void clear() {
		SharedPreferences pref = activity.getSharedPreferences("startgame", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit().clear();
		editor.commit();
	}

	/**
	 * On a fresh install both sound flags read as true and isVitor as false. Key "back" holds
	 * isBackPlayerMusic and key "music" holds isPlayerSound.
	 */
	public void readSoundSet() {
		SharedPreferences pref = activity.getSharedPreferences("set", Context.MODE_PRIVATE);
		isBackPlayerMusic = pref.getBoolean("back", true);
		isPlayerSound = pref.getBoolean("music", true);
		isVitor = pref.getBoolean("isVitor", false);

	}

	public void writeSoundSet() {
		SharedPreferences pref = activity.getSharedPreferences("set", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("back", isBackPlayerMusic);
		editor.putBoolean("music", isPlayerSound);
		editor.putBoolean("isVitor", isVitor);
		editor.commit();
	}

	/**
	 * Each TB flag has its own file named after its key, so each can be saved alone. All four
	 * default to false.
	 */
	public void writeIsTB() {
		SharedPreferences pref = activity.getSharedPreferences("TB", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("TB", isTB);
		editor.commit();
	}

	public void readIsTB() {
		SharedPreferences pref = activity.getSharedPreferences("TB", Context.MODE_PRIVATE);
		isTB = pref.getBoolean("TB", false);
	}

	public void writeIsTB1() {
		SharedPreferences pref = activity.getSharedPreferences("TB1", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("TB1", isTB1);
		editor.commit();
	}

	public void readIsTB1() {
		SharedPreferences pref = activity.getSharedPreferences("TB1", Context.MODE_PRIVATE);
		isTB1 = pref.getBoolean("TB1", false);
	}

	public void writeIsTB2() {
		SharedPreferences pref = activity.getSharedPreferences("TB2", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("TB2", isTB2);
		editor.commit();
	}

	public void readIsTB2() {
		SharedPreferences pref = activity.getSharedPreferences("TB2", Context.MODE_PRIVATE);
		isTB2 = pref.getBoolean("TB2", false);
	}

	public void writeIsTB3() {
		SharedPreferences pref = activity.getSharedPreferences("TB3", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("TB3", isTB3);
		editor.commit();
	}

	public void readIsTB3() {
		SharedPreferences pref = activity.getSharedPreferences("TB3", Context.MODE_PRIVATE);
		isTB3 = pref.getBoolean("TB3", false);
	}

	public void writeJuNum() {
		SharedPreferences pref = activity.getSharedPreferences("ju", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("ju", ju);
		editor.commit();
	}

	/**
	 * Reads as "button_9" when no ju value has been saved.
	 */
	public void readJuNum() {
		SharedPreferences pref = activity.getSharedPreferences("ju", Context.MODE_PRIVATE);
		ju = pref.getString("ju", "button_9");
	}

	public void writeCj() {
		SharedPreferences pref = activity.getSharedPreferences("cjll", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("cj", cj);
		editor.commit();
	}

	/**
	 * Stored in the file "cjll" under key "cj", and reads as 0 when nothing has been saved.
	 */
	public void readCj() {
		SharedPreferences pref = activity.getSharedPreferences("cjll", Context.MODE_PRIVATE);
		cj = pref.getInt("cj", 0);
	}

	public void writeVip() {
		SharedPreferences pref = activity.getSharedPreferences("vips", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("vip", vip);
		editor.commit();
	}

	public void readVip() {
		SharedPreferences pref = activity.getSharedPreferences("vips", Context.MODE_PRIVATE);
		vip = pref.getBoolean("vip", false);
	}

	public void writeShouChong() {
		SharedPreferences pref = activity.getSharedPreferences("shouchong", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("isShouChong", isShouChong);
		editor.commit();
	}

	/**
	 * The default here is the field's current value, so when nothing is saved isShouChong keeps
	 * what it already held, false on a new record; readMeiRi works the same way.
	 */
	public void readShouChong() {
		SharedPreferences pref = activity.getSharedPreferences("shouchong", Context.MODE_PRIVATE);
		isShouChong = pref.getBoolean("isShouChong", isShouChong);
	}

	public void writeMeiRi() {
		SharedPreferences pref = activity.getSharedPreferences("meiri", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("meiri", isMeiRi);
		editor.commit();
	}

	public void readMeiRi() {
		SharedPreferences pref = activity.getSharedPreferences("meiri", Context.MODE_PRIVATE);
		isMeiRi = pref.getBoolean("meiri", isMeiRi);
	}

	/**
	 * All three parts default to 0, so a date that was never written reads back as 0/0/0.
	 */
	public void readTime() {
		SharedPreferences prefs = activity.getSharedPreferences("timse", Context.MODE_PRIVATE);
		year = prefs.getInt("year", 0);
		month = prefs.getInt("month", 0);
		day = prefs.getInt("day", 0);
	}

	public void writeTime() {
		SharedPreferences pref = activity.getSharedPreferences("timse", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("year", year);
		editor.putInt("month", month);
		editor.putInt("day", day);
		editor.commit();
	}

	public void readTian() {
		SharedPreferences pref = activity.getSharedPreferences("tian1", Context.MODE_PRIVATE);
		tian = pref.getInt("tian", 0);
	}

	public void writeTian() {
		SharedPreferences pref = activity.getSharedPreferences("tian1", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("tian", tian);
		editor.commit();
	}

	/**
	 * Clears the "level" file, which no other method here reads or writes.
	 */
	public void clearLevel() {
		SharedPreferences pref = activity.getSharedPreferences("level", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.clear().commit();
	}

}
