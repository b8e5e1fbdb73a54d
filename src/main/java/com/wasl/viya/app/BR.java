package com.wasl.viya.app;

/** Binding variable ids; the data binding compiler normally generates this class. The code reads only _all. */
public class BR {
    public static final int _all = 0;
}
