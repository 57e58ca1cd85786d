package com.tortavo.services;

/**
 * The outcome of a request: whether it succeeded, and the body the server sent.
 */
public class HttpResponse {

	private final boolean success;
	/**
	 * Null when no stream could be read or the request failed.
	 */
	private final String body;

	public HttpResponse(boolean success, String body) {
		this.success = success;
		this.body = body;
	}

	public boolean isSuccessful() {
		return success;
	}

	public String getBody() {
		return body;
	}
}
