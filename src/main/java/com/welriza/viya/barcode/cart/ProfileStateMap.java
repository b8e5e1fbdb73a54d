/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.welriza.viya.barcode.cart;

public final class ProfileStateMap {
}
