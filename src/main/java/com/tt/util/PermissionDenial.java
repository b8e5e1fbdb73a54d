package com.tt.util;

/** How a permission request was refused: once, or with "don't ask again". */
public enum PermissionDenial {
    NORMAL_DENIED,
    PERMANENT_DENIED
}
