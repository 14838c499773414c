/*
 * Declares custom permission name strings as constants in a nested permission class, laid out like
 * the platform's Manifest.permission.
 */
package com.lorvidex.confirmed;

@SuppressWarnings("ALL")
public final class Manifest
{
	public static final class permission
	{



		public static final String C2D_MESSAGE = "com.gpshopper.adidas.permission.C2D_MESSAGE";



        public static final String RECEIVE_ADM_MESSAGE = "com.gpshopper.adidas.permission.RECEIVE_ADM_MESSAGE";



        public static final String UA_DATA = "com.gpshopper.adidas.permission.UA_DATA";
	}
}
