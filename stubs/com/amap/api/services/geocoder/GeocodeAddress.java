// Stand-in for the AMap search SDK's GeocodeAddress (forward geocoding is never asked for, so it carries nothing).
package com.amap.api.services.geocoder;

public class GeocodeAddress {
}
