/*
 * Holds only the UrlParams$SubType passed in and defines no values of its own.
 */
package com.tortavo.gaana.constants;

public class UrlParams$SubType$AUTOCOMPLETE {
    final UrlParams$SubType subType;

    public UrlParams$SubType$AUTOCOMPLETE(UrlParams$SubType subType) {
        this.subType = subType;
    }
}
