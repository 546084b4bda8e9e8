/*
 * Checks UtMath, UtMotion and UtString against fixed inputs, comparing each result with a
 * hand-worked value.
 */
package com.norlalia.talkin2;

import static org.junit.Assert.*;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

import jp.telvifen.util.UtMath;
import jp.telvifen.util.UtMotion;
import jp.telvifen.util.UtString;

/** What the comments of the engine utilities promise. */
public class UtilTest {
	/**
	 * Tolerance for results that pass through π or floating rounding.
	 */
	private static final double E = 1e-6;

	@Test
	public void angleDiffWrapsIntoPlusMinusPi() {
		// 3 - (-3) = 6 lies outside [-π, π], so the result is 6 - 2π; the π and -π cases use delta
		// 0, so both ends come back exactly rather than being folded into one another.
		assertEquals(6.0 - 2 * Math.PI, UtMath.getAngleDiff(3.0, -3.0), E);
		assertEquals(2 * Math.PI - 6.0, UtMath.getAngleDiff(-3.0, 3.0), E);
		assertEquals(Math.PI, UtMath.getAngleDiff(Math.PI, 0), 0);
		assertEquals(-Math.PI, UtMath.getAngleDiff(0, Math.PI), 0);
		assertEquals(0.5, UtMath.getAngleDiff(20 * Math.PI + 0.5, 0), E);
		assertEquals(-0.5, UtMath.getAngleDiff(0, 20 * Math.PI + 0.5), E);
		assertTrue(Double.isNaN(UtMath.getAngleDiff(Double.NaN, 1)));
		// Signed: swapping the two vectors flips the sign, and vectors on either side of the
		// negative x axis give 2·atan(0.1) rather than an angle near 2π.
		assertEquals(Math.PI / 2, UtMath.getAngleNotAbs(new float[] {0, 1}, new float[] {1, 0}), E);
		assertEquals(-Math.PI / 2, UtMath.getAngleNotAbs(new float[] {1, 0}, new float[] {0, 1}), E);
		assertEquals(2 * Math.atan(0.1), UtMath.getAngleNotAbs(new float[] {-1, -0.1f}, new float[] {-1, 0.1f}), E);
	}

	@Test
	public void easingSineClampsAndPassesMidpoint() {
		// 0.25 → (1 - cos(π/4)) / 2 ≈ 0.1464466; inputs below 0 and above 1 are clamped to 0 and
		// 1.
		float[][] cases = {{-1, 0}, {0, 0}, {0.25f, 0.1464466f}, {0.5f, 0.5f}, {1, 1}, {2, 1}};
		for (float[] c : cases) assertEquals(c[1], UtMotion.getEasingSine(c[0]), 1e-6f);
	}

	@Test
	public void stringStartsWithAndStrToDoubleKeepTheirRules() {
		byte[] abcd = bytes("abcd");
		assertTrue(UtString.startsWith(abcd, 0, "abc"));
		assertTrue(UtString.startsWith(abcd, 1, "bc"));
		assertTrue(UtString.startsWith(abcd, 0, ""));
		assertTrue(UtString.startsWith(abcd, 0, "abcd"));
		assertTrue(UtString.startsWith(abcd, 2, "cd"));
		assertFalse(UtString.startsWith(abcd, 2, "cde"));
		assertFalse(UtString.startsWith(abcd, 0, "abx"));
		assertFalse(UtString.startsWith(new byte[] {(byte) 0x80, 'a'}, 0, "\u0080"));
		// {text, start, len (-1: whole), value, end}
		Object[][] cases = {{"-12.5x", 0, -1, -12.5, 5}, {"42", 0, -1, 42.0, 2}, {"x7.25;", 1, -1, 7.25, 5},
				{"123", 0, 2, 12.0, 2}, {"1.", 0, -1, 1.0, 2}, {".5", 0, -1, 0.5, 2}, {"1e5", 0, -1, 1.0, 1},
				{"abc", 0, -1, 0.0, 0}, {"+5", 0, -1, 0.0, 0}, {"-", 0, -1, -0.0, 1}, {"0.125", 0, -1, 0.125, 5}};
		for (Object[] c : cases) {
			byte[] ba = bytes((String) c[0]);
			int[] pe = {-1};
			// -1 means the whole array is passed as the length; "123" with length 2 stops at 12.
			int len = (Integer) c[2] < 0 ? ba.length : (Integer) c[2];
			double v = UtString.strToDouble(ba, len, (Integer) c[1], pe);
			assertEquals((String) c[0], (Double) c[3], v, 1e-12);
			// assertEquals with a delta counts -0.0 as equal to 0.0, so the sign bit is compared
			// separately; the "-" case must give negative zero.
			assertEquals((String) c[0], Double.doubleToLongBits((Double) c[3]) < 0, Double.doubleToLongBits(v) < 0);
			// pe[0] is where parsing stopped: "1e5" stops at 1 with no exponent, and "+5" and
			// "abc" consume nothing and give 0.
			assertEquals((String) c[0], c[4], pe[0]);
		}
	}

	private static byte[] bytes(String s) {
		return s.getBytes(StandardCharsets.ISO_8859_1);
	}
}
