package com.tortavo.services;

/**
 * A failure of the app's own logic while a feed is fetched.
 */
public class AppException extends RuntimeException {

	/**
	 * Unchecked, so feed code can throw it without declaring it.
	 */
	private static final long serialVersionUID = 1L;
}
