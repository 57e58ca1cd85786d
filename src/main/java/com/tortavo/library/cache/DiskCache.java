/*
 * Empty interface that SizedDiskCache implements; it declares no methods.
 */
package com.tortavo.library.cache;

public interface DiskCache 
{
}
