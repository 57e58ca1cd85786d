package com.tortavo.gaana.constants;

/**
 * Implementers inherit one shared order holder, which is implicitly static and final.
 */
public interface UrlParams$Orderable {
    UrlParams$Orderable$Order order = new UrlParams$Orderable$Order();
}
