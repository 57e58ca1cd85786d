package com.tortavo.library.helpers;

/**
 * Only a holder: the enum is referenced as Enums.ConnectionType.
 */
public class Enums
{
	//Connection speeds the image loader tells apart
	public enum ConnectionType
	{
		H_SPEED, WIFI, L_SPEED
	}
}
