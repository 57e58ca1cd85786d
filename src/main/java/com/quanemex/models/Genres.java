/*
 * A business object type that adds nothing beyond its serial version.
 */
package com.quanemex.models;

public class Genres extends BusinessObject {

	private static final long serialVersionUID = 1L;
}
