/*
 * Publishes two static arrays of resource ids for shared use.
 */
package com.welriza.viya;

import com.wasl.viya.app.R;

public final class ResourceIds {
    public static final int[] attrIds = {R.attr.fontName, R.attr.isPassword};
    public static final int[] attrGroupIds = {2130968577};
}
