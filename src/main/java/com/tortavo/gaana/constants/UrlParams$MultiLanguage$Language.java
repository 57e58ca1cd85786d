/*
 * Values for the language key: all, english or hindi.
 */
package com.tortavo.gaana.constants;

public class UrlParams$MultiLanguage$Language {
    public static final String ALL = "all";
    public static final String ENGLISH = "english";
    public static final String HINDI = "hindi";
}
