/*
 * Holds two fixed integer constants for use by other code.
 */
package app.chuck;

public final class ColorIds {
    public static final int firstColorId = 2131623937;
    public static final int secondColorId = 2131623938;
}
