package androidx.databinding.library.baseAdapters;

/** BR of the data binding adapters library (the compiler generates it in the app); only _all is read. */
public class BR {
    public static final int _all = 0;
}
