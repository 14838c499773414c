package com.lorvidex.confirmed.utils;

import com.lorvidex.confirmed.data.models.GeofenceLocationModel;

import java.util.List;

import static java.lang.Math.PI;
import static java.lang.Math.log;
import static java.lang.Math.tan;
import static java.lang.Math.toRadians;

public class GeofenceUtils {

    /**
     * Latitudes and longitudes are in degrees. The polygon is closed implicitly, and null or empty
     * input gives false.
     */
    public static boolean isPointInPolygon(List<GeofenceLocationModel> coordinates, GeofenceLocationModel point) {
        int length = coordinates != null ? coordinates.size() : 0;
        if(length == 0 || point == null) {
            return false;
        }

        double y = toRadians(point.getLatitude());
        double x = toRadians(point.getLongitude());

        // Starts from the last vertex, so the closing edge from last to first is tested first, and
        // yi/xi visit every vertex once.
        int j = length - 1;
        GeofenceLocationModel pi = coordinates.get(j);
        double yi = toRadians(pi.getLatitude());
        double xi = toRadians(pi.getLongitude());

        boolean rayCrossing = false;
        for(GeofenceLocationModel pj: coordinates) {
            // Check if point is a vertex
            if(y == yi && wrap(x - xi, -PI, PI) == 0) {
                // A point exactly on a vertex counts as inside; wrapping makes longitudes 180 and
                // -180 equal.
                rayCrossing = true;
                break;
            }

            double yj = toRadians(pj.getLatitude());
            double xj = toRadians(pj.getLongitude());

            // Each crossing flips the result, so an odd count means inside.
            rayCrossing = rayCrossing ^ rayCrossesSegment(y, x, yi, xi, yj, xj);

            yi = yj;
            xi = xj;
        }

        return rayCrossing;
    }

    private static boolean rayCrossesSegment(double y, double x, double yi, double xi, double yj, double xj) {
        // Longitudes are taken relative to the segment start and wrapped into [-π, π), so edges
        // across the 180th meridian work.
        xj = wrap(xj - xi, -PI, PI);
        x = wrap(x - xi, -PI, PI);
        // The ray meets the segment only when x lies strictly between 0 and xj. This also rules
        // out xj == 0 for the divisions below.
        if (((x >= 0.0 && x >= xj) || (x < 0.0 && x < xj)))
            return false;
        if (y <= -Math.PI/2) {
            return false;
        }
        // Segments touching a pole are skipped, which keeps mercatorY finite below.
        if ((yj <= -Math.PI/2) || (yi <= -Math.PI/2) || (yj >= Math.PI/2) || (yi >= Math.PI/2)) {
            return false;
        }
        if (xj <= -Math.PI) {
            // points on a great circle
            return false;
        }
        // Compute intersection of pgLat/Lng ray with sideLat/Lng segment
        double a = (xj - x) * yi + x * yj;
        // Latitude of the segment at x by linear interpolation; for example, yi=0, yj=0.2, xj=0.4,
        // x=0.2 give a=0.04 and b=0.1.
        double b = a / xj;
        if ((yi >= 0.0 && yj >= 0.0 && y < b)) {
            // the point is below the segment for segments in the north
            // hemisphere
            return false;
        }
        if ((yi <= 0.0 && yj <= 0.0 && y >= b)) {
            // when both_ys are in the south hemisphere the point is above the
            // segment
            return true;
        }
        // Handled before mercatorY, which is infinite at the pole.
        if (y >= Math.PI/2) {
            return true;
        }
        // Edges are straight lines in Mercator projection (rhumb lines), so the final comparison
        // is done there.
        return mercatorY(y) >= mercatorInterpolate(yi, yj, xj, x);
    }

    private static double mercatorY(double lat) {
        return log(tan(PI/4 + 0.5 * lat));
    }

    private static double mercatorInterpolate(double yi, double yj, double xj, double x) {
        return (mercatorY(yi) * (xj - x) + mercatorY(yj) * x) / xj;
    }


    /**
     * For y > 0 the result lies in [0, y); for example, floorMod(-1, 3) = 2 where % alone gives
     * -1.
     */
    private static double floorMod(double x, double y) {
        // modulo with floor semantics
        return ((x%y) + y) % y;
    }

    //  Wraps the given value into the intervall [min, max) using modulo
    //  arithmetics
    private static double wrap(double x, double min, double max) {
        // For example, wrap(4, -π, π) = 4 - 2π ≈ -2.28.
        return (x >= min && x < max) ? x : (floorMod(x - min, max - min) + min);
    }
}
