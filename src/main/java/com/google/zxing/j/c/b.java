/*
 * Holds a width by height grid of byte cells that is filled through setters and read either as a
 * raw row array or as single cells, and toString prints it one row per line.
 */
package com.google.zxing.j.c;

import java.util.Arrays;

/**
 * A 2D matrix of byte cells, stored row by row.
 */
public final class b {

    /**
     * Indexed [y][x], so each inner array is one row.
     */
    private final byte[][] a;
    private final int b;
    private final int c;

    public b(int width, int height) {
        a = new byte[height][width];
        this.b = width;
        this.c = height;
    }

    public void a(byte value) {
        for (byte[] aByte : a) {
            Arrays.fill(aByte, value);
        }
    }

    public byte b(int x, int y) {
        return a[y][x];
    }

    public byte[][] c() {
        return a;
    }

    public int d() {
        return c;
    }

    public int e() {
        return b;
    }

    public void f(int x, int y, int value) {
        // The int is cast to byte, so only its low eight bits are kept.
        a[y][x] = (byte) value;
    }

    public void g(int x, int y, boolean value) {
        a[y][x] = (byte) (value ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(2 * b * c + 2);
        for (int y = 0; y < c; ++y) {
            byte[] bytesY = a[y];
            for (int x = 0; x < b; ++x) {
                switch (bytesY[x]) {
                    case 0: result.append(" 0"); break;
                    case 1: result.append(" 1"); break;
                    // Any value other than 0 or 1, such as -1, prints as two spaces.
                    default: result.append("  ");
                }
            }
            result.append('\n');
        }
        return result.toString();
    }
}
