/*
 * Holds two fixed integer constants for use by other code.
 */
package app.chuck;

public final class ResourceIds {
    public static final int firstResourceId = 2131230867;
    public static final int secondResourceId = 2131230869;
}
