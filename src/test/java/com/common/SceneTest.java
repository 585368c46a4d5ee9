/*
 * Tests Scene's layer list and Layer's drawing using Probe layers that record each call in a
 * shared log. The tests cover dispatch order, removal, tag lookup, depth changes, the alpha fades
 * and the stop flag. The last test counts scale calls on a recording Canvas to check mirroring.
 */
package com.common;

import static org.junit.Assert.*;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SceneTest {

	private final List<String> log = new ArrayList<>();

	/**
	 * Records every update, draw and press with its tag, and takes sets whether a press is
	 * consumed.
	 */
	private class Probe extends Layer {
		boolean takes;

		Probe(String tag) {
			setTag(tag);
		}

		@Override
		public void updateAnimation() {
			log.add("update " + getTag());
		}

		@Override
		public void drawAnimation(Canvas canvas, Paint paint) {
			log.add("draw " + getTag());
		}

		@Override
		public boolean pointerPressed(float x, float y) {
			log.add("press " + getTag());
			return takes;
		}
	}

	private Scene scene(Animation... layers) {
		Scene scene = new Scene();
		for (Animation layer : layers) {
			scene.addLayer(layer);
		}
		return scene;
	}

	private void assertLayers(Scene scene, Animation... layers) {
		assertEquals(layers.length, scene.getSize());
		for (int i = 0; i < layers.length; i++) {
			assertSame(layers[i], scene.getLayer(i));
		}
	}

	@Test
	public void layersDrawAndTakePressesInTheOrderAdded() {
		Probe a = new Probe("a"), b = new Probe("b"), c = new Probe("c");
		b.takes = true;
		Scene scene = scene(a, b, c);
		scene.draw(new Canvas(), new Paint());
		assertFalse(scene.pointerPressed(1, 1));
		// Presses go through the layers in the order they were added and stop at b, the first
		// layer that takes the press, so c never logs a press.
		assertEquals(List.of("draw a", "draw b", "draw c", "press a", "press b"), log);
	}

	@Test
	public void deletingShiftsTheRestDown() {
		Probe a = new Probe("a"), b = new Probe("t"), c = new Probe("t"), d = new Probe("d");
		Scene scene = scene(a, b, c, d);
		// Both layers tagged "t" go, and d moves down to index 1.
		scene.deletTagAll("t");
		assertLayers(scene, a, d);
		scene.deletLayer(0);
		assertLayers(scene, d);
		scene = scene(a, b, c);
		scene.deletLayer(b);
		assertLayers(scene, a, c);
	}

	@Test
	public void tagsAndDepths() {
		Probe a = new Probe("t"), b = new Probe("t"), c = new Probe("c");
		Scene scene = scene(a, b, c);
		// When two layers share a tag, the one added last is returned.
		assertSame(b, scene.getTagObject("t"));
		scene.setAnimationZ(c, 0);
		// c and the layer at index 0 swap places, so a ends up where c was.
		assertLayers(scene, c, b, a);
		assertEquals(-1, scene.getAnimationZ(new Probe("x")));
		scene.clear();
		assertEquals(0, scene.getSize());
	}

	@Test
	public void alphaFadesInAndOutBySteps() {
		Scene scene = new Scene();
		scene.setAlpha(0);
		scene.startAlphaInto();
		// A fade-in adds 20 per update, so 12 updates take alpha from 0 to 240.
		for (int i = 1; i <= 12; i++) {
			scene.update();
			assertEquals(i * 20, scene.getAlpha());
		}
		// The thirteenth update would reach 260, so alpha clamps to 255 and the fade-in ends.
		scene.update();
		assertEquals(255, scene.getAlpha());
		assertFalse(scene.alphaInto);
		scene.startAlphaOut();
		scene.update();
		assertEquals(235, scene.getAlpha());
		// From 235, eleven more steps of 20 reach 15, and the twelfth clamps to 0 and ends the
		// fade-out.
		for (int i = 0; i < 12; i++) {
			scene.update();
		}
		assertEquals(0, scene.getAlpha());
		assertFalse(scene.alphaOut);
	}

	@Test
	public void aStoppedSceneNeitherUpdatesNorDispatches() {
		Probe a = new Probe("a");
		Scene scene = scene(a);
		// While stopped, update and pointerPressed reach no layer, so the log stays empty.
		scene.setStop(true);
		scene.update();
		scene.pointerPressed(1, 1);
		assertTrue(log.isEmpty());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void alphaClampsAndLeftMirrors() {
		// Records each scale call so the test can count them.
		Canvas canvas = new Canvas() {
			@Override
			public void scale(float sx, float sy) {
				log.add("scale " + sx + " " + sy);
			}
		};
		Config.screen_scale_w = Config.screen_scale_h = 2;
		Layer layer = new Layer();
		layer.setAlpha(300);
		assertEquals(255, layer.getAlpha());
		layer.setAlpha(-5);
		assertEquals(0, layer.getAlpha());
		layer.setDirect(Layer.DIRECT_LEFT);
		assertEquals(-1f, layer.getScaleX(), 0);
		// Facing left sets scaleX to -1, so the draw calls scale(-1, 1) once.
		layer.draw(canvas, new Paint());
		layer.setDirect(Layer.DIRECT_RIGHT);
		assertEquals(1f, layer.getScaleX(), 0);
		assertFalse(layer.getHasScale());
		// Facing right restores scaleX to 1 with no scale flag, so this draw makes no scale call.
		layer.draw(canvas, new Paint());
		assertEquals(List.of("scale -1.0 1.0"), log);
	}
}
