package com.google.zxing.j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;

import org.junit.Test;

import java.util.Collections;

/** The QR writer scales the code to the asked size with whole-number cells and keeps the quiet zone clear. */
public class QrWriterTest {

    @Test
    public void scalesTheCodeIntoTheAskedSizeWithAQuietZone() throws Exception {
        // "VIYA-123" at level L is a 21-cell code; with the default 4-cell margin it needs 29 cells: 200 / 29 = 6 px a cell.
        BitMatrix matrix = new a().encode("VIYA-123", BarcodeFormat.QR_CODE, 200, 200);
        assertEquals(200, matrix.getWidth());
        int padding = (200 - 21 * 6) / 2;
        assertFalse(matrix.get(padding - 1, padding - 1));
        assertTrue(matrix.get(padding, padding));
        assertTrue(matrix.get(padding + 21 * 6 - 1, padding));
        assertFalse(matrix.get(padding + 21 * 6, padding));
    }

    @Test
    public void aZeroSizeGivesTheSmallestMatrixForTheMargin() throws Exception {
        BitMatrix matrix = new a().encode("VIYA-123", BarcodeFormat.QR_CODE, 0, 0, Collections.singletonMap(EncodeHintType.MARGIN, 1));
        assertEquals(21 + 2, matrix.getWidth());
    }

    @Test(expected = IllegalArgumentException.class)
    public void onlyQrCodes() throws Exception {
        new a().encode("VIYA-123", BarcodeFormat.CODE_128, 100, 100);
    }
}
