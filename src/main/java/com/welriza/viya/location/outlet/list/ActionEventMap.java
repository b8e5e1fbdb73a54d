/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.welriza.viya.location.outlet.list;

public final class ActionEventMap {
}
