package com.welriza.viya;

/**
 * The array references are final, but their elements can still be written.
 */
public final class ResourceIds {
    public static final int[] attrIds = {2130968576, 2130969438};
    public static final int[] attrGroupIds = {2130968577};
}
