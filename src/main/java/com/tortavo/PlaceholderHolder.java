/*
 * Final class with no members, state or behaviour.
 */
package com.tortavo;

public final class PlaceholderHolder {
}
