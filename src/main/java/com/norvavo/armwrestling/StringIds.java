package com.norvavo.armwrestling;

/**
 * Compile-time int constants get inlined into callers, so changes need recompiling them.
 */
public final class StringIds {
	// aapt resource value: 0x7f030000
	public static final int app_name = 0x7f030000;
}
