/*
 * Downloads the cross-promotion app list on a background thread, parses the JSON body with Gson
 * into AppDetails, saves it to the manager's cache file and passes it to the manager's getInfo for
 * matching. A successful fetch also stores the current time as the launch timestamp, which
 * restarts the manager's refetch interval. Any exception falls back to the cached copy, or sends
 * message 1 (no list) when none can be read.
 */
package com.tortavo.managers;

import com.tortavo.gaana.models.AppDetails;
import com.google.gson.Gson;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

class AppDetailsFetchThread extends Thread {

	final CrossPromotionManager manager;

	AppDetailsFetchThread(CrossPromotionManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		HttpGet httpGet = new HttpGet("http://pushnotifications.example/mobileapp/appdetails?platform=android");
		HttpClient httpClient = new DefaultHttpClient();
		try {
			HttpResponse httpResponse = httpClient.execute(httpGet);
			HttpEntity httpEntity = httpResponse.getEntity();
			String responseString = EntityUtils.toString(httpEntity);

			Gson gson = new Gson();
			AppDetails appDetails = gson.fromJson(responseString, AppDetails.class);
			// The cache is written before getInfo posts message 0, because the handler rereads
			// this file when it delivers that message.
			manager.witeObjectToFile(appDetails, true);
			manager.getInfo(appDetails);

			manager.date_firstLaunch = System.currentTimeMillis();
			// Relies on getAppDetails having created manager.editor before it started this thread.
			manager.editor.putLong("CROSS_PROMOTION_FIRST_LAUNCH",
					manager.date_firstLaunch);

			manager.editor.commit();

		} catch (ParseException e) {
			
			AppDetails appDetails = (AppDetails) manager.readObjectFromFile(true);
			if(appDetails != null){
				manager.getInfo(appDetails);
			}else{
				manager.handler.sendEmptyMessage(1);
			}
			
		} catch (IOException io) {

			AppDetails appDetails = (AppDetails) manager.readObjectFromFile(true);
			if(appDetails != null){
				manager.getInfo(appDetails);
			}else{
				manager.handler.sendEmptyMessage(1);
			}
		} catch(Exception e){

			AppDetails appDetails = (AppDetails) manager.readObjectFromFile(true);
			if(appDetails != null){
				manager.getInfo(appDetails);
			}else{
				manager.handler.sendEmptyMessage(1);
			}
			
		} finally {
			// Runs on success and on every failure path, releasing the client's connections.
			httpClient.getConnectionManager().shutdown();
		}

		super.run();
	}

}
