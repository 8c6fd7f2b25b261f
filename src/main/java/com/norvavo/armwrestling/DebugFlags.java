/*
 * Holds a single compile-time boolean constant, fixed at false.
 */
package com.norvavo.armwrestling;

public final class DebugFlags {

    public static final boolean debugEnabled = false;
}
