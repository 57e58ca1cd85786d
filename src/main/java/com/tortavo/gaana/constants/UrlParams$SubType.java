package com.tortavo.gaana.constants;

/**
 * Outer holder that the nested subtype classes point back to.
 */
public class UrlParams$SubType {
    final UrlParams urlParams;

    public UrlParams$SubType(UrlParams urlParams) {
        this.urlParams = urlParams;
    }
}
