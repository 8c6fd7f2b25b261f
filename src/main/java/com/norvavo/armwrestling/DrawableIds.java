package com.norvavo.armwrestling;

/**
 * Compile-time int constants get inlined into callers, so changes need recompiling them.
 */
public final class DrawableIds {
	// aapt resource value: 0x7f020000
	public static final int ic_launcher = 0x7f020000;
}
