/*
 * Declares an empty final class with no fields or methods.
 */
package com.ixnovan.guessmyword.constants;

public final class EmptyHolder {
}
