package com.google.zxing.j.c;

/**
 * Data bytes of a block paired with its error correction bytes.
 */
final class a {

    private final byte[] a;
    private final byte[] b;

    /**
     * Both arrays are kept as given, not copied, so later changes by the caller show through.
     */
    a(byte[] data, byte[] errorCorrectionBytes) {
        a = data;
        this.b = errorCorrectionBytes;
    }

    public byte[] a() {
        return a;
    }

    public byte[] b() {
        return b;
    }
}
