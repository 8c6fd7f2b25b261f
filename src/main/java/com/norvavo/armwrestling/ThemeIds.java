package com.norvavo.armwrestling;

/*
 * Style resource identifiers of the app.
 */
public final class ThemeIds {
    /**
     * Compile-time constants: readers inline them, so changes need recompiling those readers.
     */
    public static final int AppBaseTheme = 2130968576;
    public static final int AppTheme = 2130968577;
}
