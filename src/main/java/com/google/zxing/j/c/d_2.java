package com.google.zxing.j.c;

/**
 * Scores for the four QR mask penalty rules. Cells equal to 1 count as dark.
 */
final class d_2 {

    /**
     * Apply mask penalty rule 1 to both rows and columns and return the sum.
     */
    static int a(b matrix) {
        return b(matrix, true) + b(matrix, false);
    }

    /**
     * Apply mask penalty rule 1 and return the penalty. Find repetitive cells with the same
     * color (either White or Black) in the same columns and Rows and give penalty
     */

    private static int b(b matrix, boolean isHorizontal) {

        // For rows, the outer loop walks the height and the inner loop walks across the width; for
        // columns this is swapped.
        int outer = isHorizontal ? matrix.d() : matrix.e();
        int inner = isHorizontal ? matrix.e() : matrix.d();

        byte[][] array = matrix.c();

        int numPenalties = 0;

        for (int i = 0; i < outer; i++) {
            // -1 never equals a 0 or 1 cell, so the first cell of each line always starts a new
            // run.
            byte color = (byte) -1;
            int value = 0;

            for (int j = 0; j < inner; j++) {
                byte byteCell = isHorizontal ? array[i][j] : array[j][i];

                // Extend the run while the color repeats; otherwise score the finished run and start a new one
                if (byteCell == color) {
                    value++;
                } else {
                    color = byteCell;
                    // For example, a run of 7 scores 3 + 2 = 5, and a run of 4 scores nothing.
                    if (value >= 5) {
                        // 3 for a run of five, plus 1 for each further cell
                        numPenalties += 3 + (value - 5);
                    }
                    value = 1;
                }
            }
            // A run that reaches the end of the line is never followed by a different cell, so it
            // is scored here.
            if (value >= 5) {
                // 3 for a run of five, plus 1 for each further cell
                numPenalties += 3 + (value - 5);
            }
        }
        return numPenalties;
    }

    /**
     * Apply mask penalty rule 2 and return the penalty. Find 2x2 blocks with the same color and
     * give penalty
     */
    static int c(b matrix) {

        byte[][] array = matrix.c();

        int width = matrix.e();
        int height = matrix.d();

        int penalty = 0;

        // Overlapping blocks each count. A 3x3 square of one color holds four 2x2 blocks, which is
        // 12 points.
        for (int i = 0; i < height - 1; i++) {
            byte[] byteI = array[i];
            for (int j = 0; j < width - 1; j++) {
                // Check if [i][j] has the same color as [i][j+1]
                if (byteI[j] == byteI[j + 1]) {
                    int index = i + 1;
                    // Check if [i][j] also has the same color as [i+1][j] and [i+1][j+1]
                    if ((byteI[j] == array[index][j]) && (byteI[j] == array[index][j + 1])) {
                        penalty++;
                    }
                }
            }
        }
        // 3 points for each 2x2 block of one color
        return 3 * penalty;
    }

    /**
     * Apply mask penalty rule 3 and return the penalty. Find consecutive cells of 00001011101 or
     * 10111010000 and give penalty to them.
     */
    static int d(b matrix) {

        byte[][] array = matrix.c();

        int width = matrix.e();
        int height = matrix.d();

        int penalty = 0;

        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                // g and h clip their ranges to the matrix, so cells beyond an edge count as light.
                // A pattern touching an edge always qualifies, and one with light cells on both
                // sides still counts once.
                byte[] byteI = array[i];
                // 1 0 1 1 1 0 1 in row i, with four light cells before or after
                if (j + 6 < width
                        && byteI[j] == 1
                        && byteI[j + 1] == 0
                        && byteI[j + 2] == 1
                        && byteI[j + 3] == 1
                        && byteI[j + 4] == 1
                        && byteI[j + 5] == 0
                        && byteI[j + 6] == 1
                        && (g(byteI, j - 4, j)
                        || g(byteI, j + 7, j + 11))) {
                    penalty++;
                }
                // 1 0 1 1 1 0 1 in column j, with four light cells before or after
                if (i + 6 < height
                        && array[i][j] == 1
                        && array[i + 1][j] == 0
                        && array[i + 2][j] == 1
                        && array[i + 3][j] == 1
                        && array[i + 4][j] == 1
                        && array[i + 5][j] == 0
                        && array[i + 6][j] == 1
                        && (h(array, j, i - 4, i)
                        || h(array, j, i + 7, i + 11))) {
                    penalty++;
                }
            }
        }
        // 40 points for each occurrence

        return penalty * 40;
    }

    /**
     * @return true if the row has no dark cell between end1 (inclusive) and end2 (exclusive)
     */
    private static boolean g(byte[] byteI, int end1, int end2) {
        // Clamping drops any part of the range outside the row. An empty range returns true.
        int localEnd1 = Math.max(end1, 0);
        int localEnd2 = Math.min(end2, byteI.length);
        for (int i = localEnd1; i < localEnd2; i++) {
            if (byteI[i] == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * @return true if the column has no dark cell between end1 (inclusive) and end2 (exclusive)
     */
    private static boolean h(byte[][] array, int column, int end1, int end2) {
        // Same clamping as g, applied down one column.
        int localEnd1 = Math.max(end1, 0);
        int localEnd2 = Math.min(end2, array.length);
        for (int i = localEnd1; i < localEnd2; i++) {
            if (array[i][column] == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Apply mask penalty rule 4 and return the penalty. Calculate the ratio of dark cells and give
     * penalty if the ratio is far from 50%. It gives 10 penalty for 5% distance.
     */
    static int e(b matrix) {

        byte[][] array = matrix.c();

        int width = matrix.e();
        int height = matrix.d();
        int darkCellNumber = 0;

        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                byte[] byteI = array[i];
                if (byteI[j] == 1) {
                    darkCellNumber++;
                }
            }
        }

        int total = matrix.d() * matrix.e();

        // Integer division truncates, so each full 5% away from half dark adds 10. For example,
        // 150 dark cells of 441: |300 - 441| = 141, 1410 / 441 = 3, giving 30. 200 of 441 gives 0.
        return Math.abs((darkCellNumber << 1) - total) * 10 / total * 10;
    }

    // Whether the given mask pattern inverts the cell at "x" and "y".
    static boolean f(int maskPattern, int x, int y) {
        int result;
        switch (maskPattern) {
            case 0: result = ((y + x) & 0x01); break;
            case 1: result = y & 0x01; break;
            case 2: result = x % 3; break;
            case 3: result = (x + y) % 3; break;
            case 4: result = (((y / 2) + (x / 3)) & 0x01); break;
            // The sum is 0 only when both terms are 0.
            case 5: result = (((x * y) & 0x01) + ((x * y) % 3)); break;
            case 6: result = (((((x * y) & 0x01) + ((x * y) % 3)) & 0x01)); break;
            case 7: result = ((((y + x) & 0x01) + ((x * y) % 3)) & 0x01); break;
            default: throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
        }
        // A cell is inverted where the expression is 0. For example, with mask 0 at (1, 1), (2 &
        // 1) = 0, so the cell is inverted.
        return result == 0;
    }

}
