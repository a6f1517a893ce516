// Stand-in for the AMap search SDK's TaxiItem (the stand-in plans no taxi legs).
package com.amap.api.services.route;

/**
 * Empty in this stub; AMap's TaxiItem carries the taxi leg's distance, time and end names.
 */
public class TaxiItem {
}
