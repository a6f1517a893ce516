// Stand-in for the AMap search SDK's RegeocodeAddress.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String formatAddress;
    private final StreetNumber streetNumber;

    RegeocodeAddress(String formatAddress, StreetNumber streetNumber) {
        this.formatAddress = formatAddress;
        this.streetNumber = streetNumber;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    /** null when no known address lies within the query's radius. */
    public StreetNumber getStreetNumber() {
        return streetNumber;
    }
}
