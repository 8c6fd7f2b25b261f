/*
 * Declares an empty final class with no constants or other members.
 */
package com.norvavo.armwrestling;

public final class AttributeIds {
}
