/*
 * Classifies the active network as WIFI, a low-speed mobile type or a high-speed mobile type,
 * asking ConnectivityManager for the active NetworkInfo on each call. getConnectionType first
 * checks isConnected, then reads the type and subtype. It returns null when no network is
 * connected or the network is neither wifi nor mobile.
 */
package com.tortavo.library.image;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.tortavo.library.helpers.Enums;

public class ConnectionUtils 
{
	public static Enums.ConnectionType getConnectionType(Context context)
	{				
		Enums.ConnectionType connectionType = null;
		if(isConnected(context))
        {
			// The active network is queried once more; if it went away since the check, the type
			// matches neither branch and the result is null.
			NetworkInfo netInfo = getActiveNetworkInfo(context);
			int type = netInfo == null ? -1 : netInfo.getType();
			int subType = netInfo == null ? -1 : netInfo.getSubtype();	

			if (type == ConnectivityManager.TYPE_WIFI) 
			{ 
				connectionType = Enums.ConnectionType.WIFI;
			}  
			else if (type == ConnectivityManager.TYPE_MOBILE)
			{
				// Only the five subtypes in the first group map to L_SPEED; every other subtype,
				// listed or not, falls to H_SPEED, so an unlisted type counts as fast.
				switch (subType) 
				{
		            case TelephonyManager.NETWORK_TYPE_1xRTT:
		            case TelephonyManager.NETWORK_TYPE_CDMA:
		            case TelephonyManager.NETWORK_TYPE_EDGE:
	                case TelephonyManager.NETWORK_TYPE_IDEN:
		            case TelephonyManager.NETWORK_TYPE_GPRS:
		            	connectionType = Enums.ConnectionType.L_SPEED; 
		                break;  		            
		            case TelephonyManager.NETWORK_TYPE_EVDO_0:
		            case TelephonyManager.NETWORK_TYPE_EVDO_A:
		            case TelephonyManager.NETWORK_TYPE_HSPA:
		            case TelephonyManager.NETWORK_TYPE_EHRPD:
		            case TelephonyManager.NETWORK_TYPE_HSDPA:
		            case TelephonyManager.NETWORK_TYPE_HSPAP:
		            case TelephonyManager.NETWORK_TYPE_HSUPA:
		            case TelephonyManager.NETWORK_TYPE_LTE:
		            case TelephonyManager.NETWORK_TYPE_UMTS:		            
		            case TelephonyManager.NETWORK_TYPE_EVDO_B:
		            	connectionType = Enums.ConnectionType.H_SPEED;
		                break;
		            default:
		            	connectionType = Enums.ConnectionType.H_SPEED;
		            	break;
		        }
			}
		}
		return connectionType;
	}	  
	
	private static boolean isConnected(Context context)
	{
		NetworkInfo netInfo = getActiveNetworkInfo(context);
        // A network that exists but is still connecting, or has dropped, counts as not connected.
        if (netInfo == null || !netInfo.isConnected()) 
        {
            return false;
        }
        return true;
    }	
   
	private static NetworkInfo getActiveNetworkInfo(Context context)
	{
		// The system service is fetched on every call, so each result reflects the network at that
		// moment.
		return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
	}
}
