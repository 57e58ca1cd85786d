package com.tortavo.library.config;

/**
 * The flag is not final, so code can switch logging on at runtime.
 */
public class LibraryConfig
{
	//Turns on the library's debug logs
	public static boolean LOGGING_ENABLED = false;
}
