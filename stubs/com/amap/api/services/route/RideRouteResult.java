// Stand-in for the AMap search SDK's RideRouteResult (riding routes are never asked for).
package com.amap.api.services.route;

/**
 * Empty in this stub; AMap's RideRouteResult carries the riding paths and the start and end
 * points.
 */
public class RideRouteResult {
}
