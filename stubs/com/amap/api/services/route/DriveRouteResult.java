// Stand-in for the AMap search SDK's DriveRouteResult (driving routes come from AMapNavi here, never from RouteSearch).
package com.amap.api.services.route;

/**
 * Empty in this stub; AMap's DriveRouteResult carries the driving paths and the start and end
 * points.
 */
public class DriveRouteResult {
}
