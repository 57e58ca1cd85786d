// Stand-in for Lotame's Crowd Control SDK, an audience service that is not rebuilt here: it keeps
// the behaviours the app collects and sends them nowhere; the audience it reports is empty.
package com.lotame.android;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CrowdControl {
	public enum Protocol {
		HTTP, HTTPS
	}

	private final int clientId;
	private final List<String> collected = new ArrayList<String>();
	private boolean started;

	public CrowdControl(Context context, int clientId) {
		this(context, clientId, Protocol.HTTP);
	}

	public CrowdControl(Context context, int clientId, Protocol protocol) {
		this.clientId = clientId;
	}

	// Collects a behaviour of the given type.
	public synchronized void add(String type, String value) {
		collected.add(type + ":" + value);
	}

	// Starts the session.
	public void startSession() {
		started = true;
	}

	// Whether the session has started.
	public boolean isInitialized() {
		return started;
	}

	// Sends the collected behaviours.
	public synchronized void bcp() {
		collected.clear();
	}

	// The client's audiences, as Lotame's profile JSON.
	public String getAudienceJSON(long timeout, TimeUnit unit) throws IOException {
		return "{\"Profile\":{\"tpid\":\"" + clientId + "\",\"Audiences\":{\"Audience\":[]}}}";
	}
}
