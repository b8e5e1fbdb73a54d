package com.tt.util;

import com.wasl.viya.app.R;

/** Attributes of the time wheel (timewheel.LoopView): the styleable and the index of each attribute in it. */
public final class AttrIds {
    public static final int[] wheelAttrs = R.styleable.LoopView;
    public static final int textSize = R.styleable.LoopView_wheelTextSize;
    public static final int lineSpacing = R.styleable.LoopView_wheelLineSpacing;
    public static final int centerColor = R.styleable.LoopView_wheelCenterColor;
    public static final int outerColor = R.styleable.LoopView_wheelOuterColor;
    public static final int dividerColor = R.styleable.LoopView_wheelDividerColor;
    public static final int visibleCount = R.styleable.LoopView_wheelVisibleCount;
    public static final int cyclic = R.styleable.LoopView_wheelCyclic;
}
