package com.tt.util.timewheel;

/** Told the index of the item that the wheel settled on. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
