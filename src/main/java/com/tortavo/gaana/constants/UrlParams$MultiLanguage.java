/*
 * Implementers inherit one shared language holder, which is implicitly static and final.
 */
package com.tortavo.gaana.constants;

public interface UrlParams$MultiLanguage {
    UrlParams$MultiLanguage$Language language = new UrlParams$MultiLanguage$Language();
}
