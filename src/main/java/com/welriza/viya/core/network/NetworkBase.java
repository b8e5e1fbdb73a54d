/*
 * Empty abstract class; it declares no fields or methods to inherit.
 */
package com.welriza.viya.core.network;

public abstract class NetworkBase {

}
