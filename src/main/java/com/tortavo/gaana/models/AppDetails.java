package com.tortavo.gaana.models;

import com.quanemex.models.BusinessObject;
import com.google.gson.a.b;

import java.util.ArrayList;

public class AppDetails extends BusinessObject {
	
	private static final long serialVersionUID = 1L;
	@b(a = "appdetails")
	private ArrayList<AppDetail> appDetails;

	@Override
	public ArrayList<AppDetail> getArrlistItem() {
		return appDetails;
	}

	/**
	 * This is an inner, non-static class, so each instance is tied to an enclosing AppDetails.
	 */
	public class AppDetail extends BusinessObject {
		
		private static final long serialVersionUID = 1L;
		
		@b(a = "abbreviation_latest")
		private String abbreviation_latest;

		public String getAbbreviationLatest() {
			return abbreviation_latest;
		}
		
		@b(a = "abbreviation_update")
		private String abbreviation_update;
		
		public String getAbbreviationUpdate() {
			return abbreviation_update;
		}

		@b(a = "appid")
		private int appid;

		public int getAppid() {
			return appid;
		}

		@b(a = "appname")
		private String appname;

		public String getAppname() {
			return appname;
		}
		
		@b(a = "package")
		private String packagename;

		public String getPackagename() {
			return packagename;
		}
		
		@b(a = "platform")
		private String platform;

		public String getPlatform() {
			return platform;
		}
		
		@b(a = "storeurl")
		private String storeurl;

		public String getStoreurl() {
			return storeurl;
		}
		
		@b(a = "versioncode")
		private String versioncode;

		public String getVersioncode() {
			return versioncode;
		}
		
		@b(a = "versionname")
		private String versionname;

		public String getVersionname() {
			return versionname;
		}

	}

}
