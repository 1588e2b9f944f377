package t6;

import d6.b_2;
import d6.g_2;

import java.util.List;
import java.util.Map;

import u6.e_2;

import z5.c_2;
import z5.f_2;
import z5.i_2;
import z5.k_2;
import z5.m_2;
import z5.n_2;
import z5.o_2;

/**
 * 	This implementation can detect and decode QR Codes in an image.
 */
public class a_2 implements k_2 {

	/**
	 * Shared empty array returned as result points when the pure path finds no corner points.
	 */
	private static final o_2[] b = new o_2[0];

	private final e_2 a = new e_2();

	/**
	 * Locates and decodes a QR code in an image.
	 */
	@Override
	public final m_2 a(c_2 image, Map<z5.e_2,?> hints)
			throws f_2, i_2 {

		d6.e_2 decoderResult;
		o_2[] points;
		// Only the key's presence counts, so a PURE_BARCODE hint of any value skips the detector
		// and samples the bits directly.
		if (hints != null && hints.containsKey(z5.e_2.PURE_BARCODE)) {
			b_2 bits = b(image.a());
			decoderResult = a.b(bits, hints);
			points = b;
		} else {
			g_2 detectorResult = new v6.c_2(image.a()).e(hints);
			decoderResult = a.b(detectorResult.a(), hints);
			points = detectorResult.b();
		}
		if (decoderResult.c() instanceof u6.i_2) {
			((u6.i_2) decoderResult.c()).a(points);
		}
		m_2 result = new m_2(decoderResult.g(), decoderResult.d(), points, z5.a_2.QR_CODE);
		List<byte[]> byteSegments = decoderResult.a();
		if (byteSegments != null) {
			result.h(n_2.BYTE_SEGMENTS, byteSegments);
		}
		String ecLevel = decoderResult.b();
		if (ecLevel != null) {
			result.h(n_2.ERROR_CORRECTION_LEVEL, ecLevel);
		}
		if (decoderResult.h()) {
			result.h(n_2.STRUCTURED_APPEND_SEQUENCE,
					decoderResult.f());
			result.h(n_2.STRUCTURED_APPEND_PARITY,
					decoderResult.e());
		}
		return result;
	}

	@Override
	public void reset() {
		// do nothing
	}

	/**
	 * This method detects a code in a "pure" image -- that is, pure monochrome image
	 * which contains only an unrotated, unskewed, image of a code, with some white border
	 * around it.
	 */
	private static b_2 b(b_2 image)
			throws i_2 {

		int[] leftTopBlack = image.j();
		int[] rightBottomBlack = image.e();
		if (leftTopBlack == null || rightBottomBlack == null) {
			throw i_2.a();
		}

		float moduleSize = c(leftTopBlack, image);

		int top = leftTopBlack[1];
		int bottom = rightBottomBlack[1];
		int left = leftTopBlack[0];
		int right = rightBottomBlack[0];
		// An empty or inverted bounding box cannot hold a code.
		if (left >= right || top >= bottom) {
			throw i_2.a();
		}
		if (bottom - top != right - left) {
			// Assume it's a square, so use height as the width
			right = left + (bottom - top);
			if (right >= image.k()) {
				// Abort if that would not make sense -- off image
				throw i_2.a();
			}
		}

		// Module count is rounded from the inclusive pixel span; a box from 0 to 209 with module
		// size 10 gives round(210 / 10) = 21.
		int matrixWidth = Math.round((right - left + 1) / moduleSize);
		int matrixHeight = Math.round((bottom - top + 1) / moduleSize);
		if (matrixWidth <= 0 || matrixHeight <= 0) {
			throw i_2.a();
		}
		if (matrixHeight != matrixWidth) {
			// Only possibly decode square regions
			throw i_2.a();
		}

		// Push in the "border" by half the module width so that we start
		// sampling in the middle of the module.
		int nudge = (int) (moduleSize / 2.0f);
		top += nudge;
		left += nudge;

		// But careful that this does not sample off the edge
		int nudgedTooFarRight = left + (int) ((matrixWidth - 1) * moduleSize) - right;
		// The last sample point may not pass the right edge; it can be pulled back by at most the
		// nudge, or the image is rejected.
		if (nudgedTooFarRight > 0) {
			if (nudgedTooFarRight > nudge) {
				// Neither way fits; abort
				throw i_2.a();
			}
			left -= nudgedTooFarRight;
		}
		int nudgedTooFarDown = top + (int) ((matrixHeight - 1) * moduleSize) - bottom;
		if (nudgedTooFarDown > 0) {
			if (nudgedTooFarDown > nudge) {
				// Neither way fits; abort
				throw i_2.a();
			}
			top -= nudgedTooFarDown;
		}

		// Now just read off the bits
		b_2 bits = new b_2(matrixWidth, matrixHeight);
		for (int y = 0; y < matrixHeight; y++) {
			int iOffset = top + (int) (y * moduleSize);
			for (int x = 0; x < matrixWidth; x++) {
				if (image.d(left + (int) (x * moduleSize), iOffset)) {
					bits.n(x, y);
				}
			}
		}
		return bits;
	}

	private static float c(int[] leftTopBlack, b_2 image)
			throws i_2 {
		int height = image.g();
		int width = image.k();
		int x = leftTopBlack[0];
		int y = leftTopBlack[1];
		boolean inBlack = true;
		int transitions = 0;
		// Walks diagonally from the top-left black pixel across the finder pattern; the fifth
		// colour change falls just past its 7 modules of black-white-black-white-black.
		while (x < width && y < height) {
			if (inBlack != image.d(x, y)) {
				if (++transitions == 5) {
					break;
				}
				inBlack = !inBlack;
			}
			x++;
			y++;
		}
		// Reaching the image edge before five changes means no whole finder pattern was crossed.
		if (x == width || y == height) {
			throw i_2.a();
		}
		// Diagonal span divided by the 7 modules of the finder pattern; 70 pixels crossed gives a
		// module size of 10.0.
		return (x - leftTopBlack[0]) / 7.0f;
	}

}
