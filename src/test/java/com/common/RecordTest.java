/*
 * Checks three things against a Robolectric activity. The game record's fields survive a write and
 * a read through a second instance. The common record keeps slider defaults and resets on clear.
 * The XML handler copies rate attributes into XMLLoad's static fields.
 */
package com.common;

import static org.junit.Assert.*;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.SAXParserFactory;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {

	private final Activity activity = Robolectric.setupActivity(Activity.class);

	@Test
	public void gameRecordReadsBackAndClearsTheStartOnly() {
		garladex.game.GameRecord record = new garladex.game.GameRecord(activity);
		record.isTB = true;
		record.writeIsTB();
		record.ju = "button_3";
		record.year = 2026;
		record.month = 12;
		record.day = 18;
		record.writeTime();
		record.writeStartGame(true);
		garladex.game.GameRecord read = new garladex.game.GameRecord(activity);
		// The position has not been written yet, so reading it gives the default "button_9".
		read.readJuNum();
		assertEquals("button_9", read.ju);
		record.writeJuNum();
		read.readJuNum();
		read.readIsTB();
		read.readTime();
		read.readStartGame();
		assertEquals("button_3", read.ju);
		assertTrue(read.isTB);
		// Year, month and day are packed into one number so that a single assert checks all three.
		assertEquals(2026 * 10000 + 12 * 100 + 18, read.year * 10000 + read.month * 100 + read.day);
		assertTrue(read.isStartGame);
		// Clear resets only the start flag; the isTB flag written earlier is still read back as
		// true.
		record.clear();
		read.readStartGame();
		read.readIsTB();
		assertFalse(read.isStartGame);
		assertTrue(read.isTB);
	}

	@Test
	public void commonRecordSlidersAndClear() {
		GameRecord record = new GameRecord(activity);
		// An unwritten slider reads as 0.3.
		assertEquals(0.3f, record.readGameMSlider(), 0);
		assertEquals(0.3f, record.readGameHSlider(), 0);
		record.writeGameMSlider(0.8f);
		assertEquals(0.8f, record.readGameMSlider(), 0);
		record.isStartGame = true;
		record.writeStartGame();
		record.clear();
		record.readStartGame();
		assertFalse(record.isStartGame);
		// Clear also drops the stored slider, so it reads 0.3 again.
		assertEquals(0.3f, record.readGameMSlider(), 0);
	}

	private static void parse(String xml) throws Exception {
		SAXParserFactory.newInstance().newSAXParser().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")), new XMLContentHandler("test"));
	}

	@Test
	public void rateElementFillsXMLLoad() throws Exception {
		parse("<rate tnum=\"1\" ynum=\"2\" des=\"d\" creatRate=\"3\" imgUrl=\"i\" openRate=\"4\" desName=\"n\"/>");
		assertArrayEquals(new int[] {1, 2, 3, 4}, new int[] {XMLLoad.trate, XMLLoad.yrate, XMLLoad.creatRate, XMLLoad.openRate});
		assertArrayEquals(new String[] {"d", "i", "n"}, new String[] {XMLLoad.des, XMLLoad.imgUrl, XMLLoad.desName});
		// The attribute "x" is not a number. trate, which comes before it, becomes 5, while yrate
		// keeps 2 and des keeps "d" from the first parse.
		parse("<rate tnum=\"5\" ynum=\"x\" des=\"e\" creatRate=\"6\" imgUrl=\"j\" openRate=\"7\" desName=\"m\"/>");
		assertEquals(5, XMLLoad.trate);
		assertEquals(2, XMLLoad.yrate);
		assertEquals("d", XMLLoad.des);
		// An element other than rate leaves the fields as they were.
		parse("<other tnum=\"8\"/>");
		assertEquals(5, XMLLoad.trate);
	}
}
