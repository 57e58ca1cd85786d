package com.tortavo.services;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Turns models into JSON text and back. The text carries the object's class, so it reads back
 * without being told the type.
 */
public class BusinessObjectJson {

	private static final Gson gson = new Gson();

	public static String toJson(Object object) {
		JsonObject json = new JsonObject();
		// The class name is saved so fromJson can pick the type; renaming the class makes saved
		// text read back as null.
		json.addProperty("class", object.getClass().getName());
		json.add("object", gson.toJsonTree(object));
		return json.toString();
	}

	// Null or unreadable text gives null.
	public static Object fromJson(String text) {
		try {
			JsonObject json = JsonParser.parseString(text).getAsJsonObject();
			// A missing "class" or "object" key, or an unknown class, also gives null.
			return gson.fromJson(json.get("object"), Class.forName(json.get("class").getAsString()));
		} catch (Exception e) {
			return null;
		}
	}
}
