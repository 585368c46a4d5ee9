/*
 * Checks the static helpers in Tools: random ranges, exact decimal subtraction, digit splitting
 * and time formatting. It also checks segment crossing and intersection, parallel tests,
 * edge-touching collisions, a speed vector, and two pixel-array routines on small hand-built
 * arrays.
 */
package com.common;

import static org.junit.Assert.*;

import android.graphics.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

	@Test
	public void numbers() {
		// 200 draws check that every result stays within 3 to 5.
		for (int i = 0; i < 200; i++) {
			int r = Tools.getRan(3, 5);
			assertTrue(r >= 3 && r <= 5);
		}
		// A reversed range gives 0.
		assertEquals(0, Tools.getRan(5, 0));
		// The delta is 0, so the result must be exactly 0.2, which plain double subtraction of 0.3
		// and 0.1 does not give.
		assertEquals(0.2, Tools.doubleSub(0.3, 0.1), 0);
		// 305 splits into its digits, most significant first, and a negative number gives a single
		// 0.
		assertArrayEquals(new byte[] {3, 0, 5}, Tools.formatNum(305));
		assertArrayEquals(new byte[] {0}, Tools.formatNum(-7));
	}

	@Test
	public void times() {
		TimeZone zone = TimeZone.getDefault();
		// A zone with a half-hour offset shows that formTime's minutes and seconds do not shift
		// with the zone; the finally block restores the default for other tests.
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
		try {
			assertEquals("02:05", Tools.formTime(125));
		} finally {
			TimeZone.setDefault(zone);
		}
		// 125000 ms is 2 minutes and 5 seconds.
		assertEquals(2, Tools.getTimeMinite(125000));
		assertEquals(5, Tools.getTimeScond(125000));
	}

	@Test
	public void segmentsAndLines() {
		assertTrue(Tools.intersect(0, 0, 10, 10, 0, 10, 10, 0));
		// Segments that only touch at a shared end point still count as intersecting.
		assertTrue(Tools.intersect(0, 0, 5, 5, 5, 5, 10, 0));
		assertFalse(Tools.intersect(0, 0, 1, 1, 5, 0, 6, 1));
		Point c = Tools.cross(new Point(0, 0), new Point(10, 10), new Point(0, 10), new Point(10, 0));
		assertEquals(new Point(5, 5), c);
		c = Tools.cross(new Point(1000, 1000), new Point(2000, 2000), new Point(1000, 2000), new Point(2000, 1000));
		assertEquals(new Point(1500, 1500), c);
	}

	@Test
	public void parallels() {
		Point o = new Point(0, 0);
		// A vertical pair and a horizontal pair are parallel.
		assertTrue(Tools.isParallel(o, new Point(0, 5), new Point(3, 0), new Point(3, 9)));
		assertTrue(Tools.isParallel(o, new Point(5, 0), new Point(0, 3), new Point(9, 3)));
		assertFalse(Tools.isParallel(o, new Point(0, 5), o, new Point(5, 5)));
		assertFalse(Tools.isParallel(o, new Point(5, 5), o, new Point(5, 0)));
		// Both segments have slope 2, from (0,0) to (2,4) and from (1,0) to (3,4).
		assertTrue(Tools.isParallel(o, new Point(2, 4), new Point(1, 0), new Point(3, 4)));
		assertFalse(Tools.isParallel(o, new Point(1, 1), new Point(0, 1), new Point(1, 0)));
	}

	@Test
	public void rectanglesSharingAnEdgeCollide() {
		// Edges touching at x = 10 count as a collision, while a gap at 11 does not.
		assertTrue(Tools.pointColi(0, 0, 10, 10, 10, 0, 5, 5));
		assertFalse(Tools.pointColi(0, 0, 10, 10, 11, 0, 5, 5));
		assertTrue(Tools.rectCollide(0, 0, 10, 10, 0, 10, 5, 5));
		assertFalse(Tools.rectCollide(0, 0, 10, 10, 0, 11, 5, 5));
	}

	@Test
	public void speedPointsFromBTowardA() {
		// From (3,4) toward (0,0) at speed 10 the vector is close to (-6,-8); the 0.01 tolerance
		// fits the values the method returns.
		double[] v = Tools.getXYDiStanceSpeed(10, 0, 0, 3, 4);
		assertEquals(-6.02, v[0], 0.01);
		assertEquals(-7.99, v[1], 0.01);
	}

	@Test
	public void pixelArrays() {
		assertArrayEquals(new float[] {0, 1, 1, 0}, Tools.getPiexPath(new int[] {0, 5, 7, 0}, 2, 2), 0);
		// A 2x2 array with no nonzero pixel gives null.
		assertNull(Tools.getPiexPath(new int[4], 2, 2));
		int[] plate = {1, 1, 1, 1, 0, 1, 1, 1, 1};
		int[] source = {9, 2, 2, 2, 2, 9, 2, 2, 2};
		Tools.prossBitmapArray(plate, 3, 3, source, 3, 3, 1, 1, 0, 0);
		assertArrayEquals(new int[] {1, 2, 2, 2, 0, 1, 2, 2, 2}, plate);
		plate = new int[] {1, 1, 1, 1, 1, 1, 1, 1, 1};
		Tools.prossBitmapArray(plate, 3, 3, source, 3, 3, 2, 2, 0, 0);
		assertArrayEquals(new int[] {1, 1, 1, 1, 1, 2, 1, 2, 2}, plate);
	}
}
