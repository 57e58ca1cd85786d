/*
 * Gson maps the JSON array under "appdetails" into a list of AppDetail entries. That list is
 * returned through BusinessObject's list accessor, and each entry exposes its JSON values through
 * getters.
 */
package com.tortavo.gaana.models;

import com.quanemex.models.BusinessObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AppDetails extends BusinessObject {
	
	private static final long serialVersionUID = 1L;
	@SerializedName("appdetails")
	private ArrayList<AppDetail> appDetails;

	/**
	 * Returns the list exactly as Gson filled it, so it is null when the response has no
	 * "appdetails" key.
	 */
	@Override
	public ArrayList<AppDetail> getArrlistItem() {
		return appDetails;
	}

	public class AppDetail extends BusinessObject {
		
		private static final long serialVersionUID = 1L;
		
		@SerializedName("abbreviation_latest")
		private String abbreviation_latest;

		public String getAbbreviationLatest() {
			return abbreviation_latest;
		}
		
		@SerializedName("abbreviation_update")
		private String abbreviation_update;
		
		public String getAbbreviationUpdate() {
			return abbreviation_update;
		}

		/**
		 * The only int field, so it reads as 0 when the key is missing. The other fields,
		 * versioncode included, stay null in that case.
		 */
		@SerializedName("appid")
		private int appid;

		public int getAppid() {
			return appid;
		}

		@SerializedName("appname")
		private String appname;

		public String getAppname() {
			return appname;
		}
		
		@SerializedName("package")
		private String packagename;

		public String getPackagename() {
			return packagename;
		}
		
		@SerializedName("platform")
		private String platform;

		public String getPlatform() {
			return platform;
		}
		
		@SerializedName("storeurl")
		private String storeurl;

		public String getStoreurl() {
			return storeurl;
		}
		
		@SerializedName("versioncode")
		private String versioncode;

		public String getVersioncode() {
			return versioncode;
		}
		
		@SerializedName("versionname")
		private String versionname;

		public String getVersionname() {
			return versionname;
		}

	}

}
