package com.google.zxing.j.b;

/**
 * The four QR code error correction levels with their format bit values.
 */
public enum a {

    L(0x01),

    M(0x00),

    Q(0x03),

    H(0x02);

    private final int e;

    a(int bits) {
        this.e = bits;
    }

    /**
     * Returns the two format bits. These do not follow declaration order: L is 0x01 while M is
     * 0x00, so ordinal() is no substitute.
     */
    public int d() {
        return e;
    }

}
