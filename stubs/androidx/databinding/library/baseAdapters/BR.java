// Stand-in for androidx.databinding (runtime not served): the library's BR ids (only _all is used).
package androidx.databinding.library.baseAdapters;

/**
 * BR ids of the adapters library. 0 means "every property changed".
 */
public class BR {
    public static final int _all = 0;
}
