/*
 * Opens HttpURLConnections with equal connect and read timeouts and reads bodies as UTF-8 text.
 * request and queryServer turn each IOException into an unsuccessful HttpResponse, so callers test
 * isSuccessful instead of catching. uploadFile lets its failures reach the caller. Bitmap
 * downloads go to the image loader.
 */
package com.tortavo.services;

import android.graphics.Bitmap;

import com.tortavo.library.image.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Requests to the app's servers: a GET for feeds, a bitmap download and a file upload.
 */
public class HttpManager {

	/**
	 * 30 seconds, applied by open to both the connect and the read timeout.
	 */
	private static final int TIME_OUT = 30 * 1000;

	public HttpResponse request(String url) {
		try {
			return queryServer(url, TIME_OUT);
		} catch (IOException e) {
			return new HttpResponse(false, null);
		}
	}

	// A failed GET is a response whose success is false; it never gives null.
	public HttpResponse queryServer(String url, int timeoutMs) throws IOException {
		HttpURLConnection connection = null;
		try {
			connection = open(url, timeoutMs);
			int code = connection.getResponseCode();
			// From code 400 up the body comes from the error stream, which may be null. Only 2xx
			// counts as success, so a 404 gives success false with the error page as the body.
			InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
			return new HttpResponse(code >= 200 && code < 300, in == null ? null : read(in));
		} catch (IOException e) {
			return new HttpResponse(false, null);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	// Null when the image cannot be fetched or decoded.
	public Bitmap downloadBitmap(String url) {
		return ImageLoader.getInstance().downloadBitmap(url, 0, 0);
	}

	// Posts the file as multipart form data under "file" and gives the response body.
	public String uploadFile(String url, File file) throws IOException {
		// The current time makes a boundary unlikely to occur inside the file. The same string
		// opens the part and, with trailing dashes, closes the body.
		String boundary = "----" + System.currentTimeMillis();
		HttpURLConnection connection = open(url, TIME_OUT);
		try {
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			OutputStream out = connection.getOutputStream();
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
					+ file.getName() + "\"\r\nContent-Type: text/plain\r\n\r\n").getBytes("UTF-8"));
			InputStream in = new FileInputStream(file);
			try {
				byte[] buffer = new byte[4096];
				int len;
				while ((len = in.read(buffer)) > 0) {
					out.write(buffer, 0, len);
				}
			} finally {
				in.close();
			}
			out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
			out.close();
			// Only the success stream is read, so an error status makes getInputStream throw
			// IOException to the caller.
			return read(connection.getInputStream());
		} finally {
			connection.disconnect();
		}
	}

	private HttpURLConnection open(String url, int timeoutMs) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(timeoutMs);
		connection.setReadTimeout(timeoutMs);
		return connection;
	}

	private String read(InputStream in) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int len;
		while ((len = in.read(buffer)) > 0) {
			body.write(buffer, 0, len);
		}
		in.close();
		// Decodes the whole body at once, so a multibyte character split across two reads stays
		// intact.
		return body.toString("UTF-8");
	}
}
