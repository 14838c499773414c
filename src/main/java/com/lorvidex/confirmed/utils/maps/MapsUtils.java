package com.lorvidex.confirmed.utils.maps;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class MapsUtils
{

	private MapsUtils()
	{
	}

	/**
	 * Checks whether a location lies inside a polygon
	 *
	 * @param userLocation - location to test, may be null
	 * @param polygonPoints - polygon vertices
	 * @param geodesic - true for geodesic edges, false for rhumb lines
	 * @return true if the location is inside the polygon, false otherwise or if the location is null
	 */
	public static boolean containsLocation(Location userLocation, List<LatLng> polygonPoints, boolean geodesic)
	{
		if (userLocation != null)
		{	
			LatLng location = new LatLng(userLocation.getLatitude(), userLocation.getLongitude());
			
	        int size = polygonPoints.size();
	        if (size == 0) {
	            return false;
	        }
	        
	        double lat3 = Math.toRadians(location.latitude);
	        double lng3 = Math.toRadians(location.longitude);
	        LatLng prev = polygonPoints.get(size - 1);
	        double lat1 = Math.toRadians(prev.latitude);
	        double lng1 = Math.toRadians(prev.longitude);
	        
	        int nIntersect = 0;
	        for (LatLng point2 : polygonPoints) {
	            double dLng3 = wrapLongitude(lng3 - lng1);
	            // Special case: point equal to vertex is inside.
	            if (lat3 == lat1 && dLng3 == 0) {
	                return true;
	            }
	            double lat2 = Math.toRadians(point2.latitude);
	            double lng2 = Math.toRadians(point2.longitude);

	            // Offset longitudes by -lng1.
	            if (intersects(lat1, lat2, wrapLongitude(lng2 - lng1), lat3, dLng3, geodesic)) {
	                ++nIntersect;
	            }
	            lat1 = lat2;
	            lng1 = lng2;
	        }
	        return (nIntersect & 1) != 0;
		}
		return false;
	}
	
	private static boolean intersects(
            double lat1, double lat2, double lng2, double lat3, double lng3, boolean geodesic) {
        // Both ends on the same side of lng3.
        if ((lng3 >= 0 && lng3 >= lng2) || (lng3 < 0 && lng3 < lng2)) {
            return false;
        }
        // Point is south of both ends.
        if (lat3 <= -Math.PI / 2) {
            return false;
        }
        // Either end at or beyond a pole.
        if (lat1 <= -Math.PI / 2 || lat2 <= -Math.PI / 2 || lat1 >= Math.PI / 2 || lat2 >= Math.PI / 2) {
            return false;
        }
        // West of both ends.
        if (lng2 <= -Math.PI) {
            return false;
        }
        double linearLat = (lat1 * (lng2 - lng3) + lat2 * lng3) / lng2;
        // Northern hemisphere and point under lat-lng line.
        if (lat1 >= 0 && lat2 >= 0 && lat3 < linearLat) {
            return false;
        }
        // Southern hemisphere and point above lat-lng line.
        if (lat1 <= 0 && lat2 <= 0 && lat3 >= linearLat) {
            return true;
        }
        // North Pole.
        if (lat3 >= Math.PI / 2) {
            return true;
        }
        if (geodesic) {
            double tanLat3 = Math.tan(lat3);
            double tanLat1 = Math.tan(lat1);
            double tanLat2 = Math.tan(lat2);
            return tanLat3 >= (tanLat1 * Math.sin(lng2 - lng3) + tanLat2 * Math.sin(lng3)) / Math.sin(lng2);
        }
        double ratioLat3 = Math.log(Math.tan(lat3/2 + Math.PI/4));
        double ratioLat1 = Math.log(Math.tan(lat1/2 + Math.PI/4));
        double ratioLat2 = Math.log(Math.tan(lat2/2 + Math.PI/4));
        return ratioLat3 >= (ratioLat1 * (lng2 - lng3) + ratioLat2 * lng3) / lng2;
    }
	

	/**
	 * Wraps a longitude difference in radians into [-PI, PI).
	 */
	private static double wrapLongitude(double n) {
		return (n >= -Math.PI && n < Math.PI) ? n : ((((n + Math.PI) % (2 * Math.PI)) + 2 * Math.PI) % (2 * Math.PI)) - Math.PI;
	}
}
