/*
 * Artists feed model that serves its own parsed artist list as the base list.
 */
package com.quanemex.models;

import java.util.ArrayList;

public class Artists extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private ArrayList<Artist> artists;

	/**
	 * Returns the artists field rather than the base list, so setArrListBusinessObj does not
	 * change this result.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public ArrayList<BusinessObject> getArrListBusinessObj() {
		return (ArrayList) artists;
	}

	public static class Artist extends BusinessObject {

		private static final long serialVersionUID = 1L;
	}
}
