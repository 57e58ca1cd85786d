/*
 * Holds a login's auth token, a login status flag and a nested user data object carrying the user
 * id, all read through getters only.
 */
package com.quanemex.models;

import java.io.Serializable;

public class User extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private String token;
	private UserData user_data;

	protected boolean loginStatus;

	public boolean getLoginStatus() {
		return loginStatus;
	}

	public String getAuthToken() {
		return token;
	}

	public UserData getUserData() {
		return user_data;
	}

	public static class UserData implements Serializable {

		private static final long serialVersionUID = 1L;

		private String user_id;

		public String getUserId() {
			return user_id;
		}
	}
}
