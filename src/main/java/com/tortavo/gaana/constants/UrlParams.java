/*
 * An empty class whose instances several other UrlParams$ classes take in their constructors.
 */
package com.tortavo.gaana.constants;

public class UrlParams {
}
