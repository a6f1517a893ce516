/*
 * Projects a longitude/latitude pair onto planar x/y values with a polynomial fit chosen by
 * latitude band. projectLngLat wraps the longitude into -180..180, clamps the latitude to -74..74
 * and picks a coefficient row by band. projectWithCoefficients then evaluates that row on absolute
 * values and restores the signs. The two static tables are parallel: row i of coefficients belongs
 * to latitudeBands[i], so reordering or resizing one without the other changes every result.
 */
package app.util;

import java.util.HashMap;
import java.util.Map;

public class MapProjection {

    /**
     * Lowest band boundary, used as the last entry of latitudeBands.
     */
    public static Double ZERO = 0d;
    /**
     * Each row holds ten values. Index 0 and 1 give x as a linear function of |lng|. Index 2 to 8
     * are the constant through sixth-power terms of y as a polynomial in t. Index 9 is the divisor
     * that turns |lat| into t.
     */
    public static Double[][] coefficients = {
            {-0.0015702102444d,
                    111320.7020616939d,
                    1.704480524535203E15d,
                    -1.033898737604234E16d,
                    2.611266785660388E16d,
                    -3.51496691766537E16d,
                    2.659570071840392E16d,
                    -1.072501245418824E16d,
                    1.800819912950474E15d,
                    82.5d},
            {0.0008277824516172526d,
                    111320.7020463578d,
                    647795574.6671607,
                    -4082003173.641316d,
                    10774905663.51142d,
                    -15171875531.51559d,
                    12053065338.62167,
                    -5124939663.577472d,
                    913311935.9512032d,
                    67.5d},
            {0.00337398766765d,
                    111320.7020202162d,
                    4481351.045890365d,
                    -23393751.19931662d,
                    79682215.47186455d,
                    -115964993.2797253d,
                    97236711.15602145d,
                    -43661946.33752821d,
                    8477230.501135234d,
                    52.5d},
            {0.00220636496208d,
                    111320.7020209128d,
                    51751.86112841131d,
                    3796837.749470245d,
                    992013.7397791013d,
                    -1221952.21711287d,
                    1340652.697009075d,
                    -620943.6990984312d,
                    144416.9293806241d,
                    37.5d},
            {-0.0003441963504368392d,
                    111320.7020576856d,
                    278.2353980772752d,
                    2485758.690035394d,
                    6070.750963243378d,
                    54821.18345352118d,
                    9540.606633304236d,
                    -2710.55326746645d,
                    1405.483844121726d,
                    22.5d},
            {-0.0003218135878613132d,
                    111320.7020701615d,
                    0.00369383431289d,
                    823725.6402795718d,
                    0.46104986909093d,
                    2351.343141331292d,
                    1.58060784298199d,
                    8.77738589078284d,
                    0.37238884252424d,
                    7.45d}
    };

    /**
     * Band lower bounds in descending order; the scan stops at the first bound the latitude
     * reaches, so the order matters. For example lat 50 fails 75 and 60, passes 45 and takes row
     * 2, while lat 10 falls through to the zero bound and takes row 5.
     */
    public static Double[] latitudeBands = {75d, 60d, 45d, 30d, 15d, ZERO};

    // 坐标转换
    public static Map<String,Double> projectLngLat(Double lng, Double lat) {
        // Wraps by whole 360-degree steps, so 190 becomes -170 and -200 becomes 160.
        lng = normalizeLongitude(lng, -180, 180);
        // Latitude is clamped rather than wrapped, so 80 becomes 74 and -90 becomes -74.
        lat = clampLatitude(lat, -74, 74);
        Double[] coefficient = null; //要使用的转换矩阵
        // 取大于lat值的带区分割变量等级值，以搜索对应的变换矩阵
        for(int i = 0; i < latitudeBands.length; i++) {
            Double change = latitudeBands[i];
            if(lat >= change) {
                coefficient = coefficients[i];
                break;
            }
        }
        // 南纬时按对称的带区查找
        if(coefficient == null) {
            // Negative latitudes skip the first loop; scanning from the high end and comparing with
            // -change picks the same row as the mirrored positive value, e.g. -50 takes row 2.
            for(int i = 0; i < latitudeBands.length; i++) {
                Double change = latitudeBands[i];
                if(lat <= -change) {
                    coefficient = coefficients[i];
                    break;
                }
            }
        }
        return projectWithCoefficients(lng, lat, coefficient);

    }

    public static Map<String,Double> projectWithCoefficients (Double lng, Double lat, Double[] coefficient) {
        // x is computed from |lng| only, and the sign is put back afterwards, so east and west
        // mirror each other.
        Double x = coefficient[0] + coefficient[1] * Math.abs(lng);
        // t scales |lat| by the row's last entry; for example lat 50 with row 2 gives t = 50 /
        // 52.5 ≈ 0.952.
        Double t = Math.abs(lat) / coefficient[9];
        Double y = coefficient[2]
                + coefficient[3] * t
                + coefficient[4] * t * t
                + coefficient[5] * t * t * t
                + coefficient[6] * t * t * t * t
                + coefficient[7] * t * t * t * t * t
                + coefficient[8] * t * t * t * t * t * t;
        // Negative inputs flip the sign of the result, while zero in either coordinate keeps it
        // positive.
        x *= lng < 0 ? -1 : 1;
        y *= lat >= 0 ? 1 : -1;
        // Results come back in a new map under the keys x and y, and callers read them by those
        // exact names.
        HashMap<String,Double> map = new HashMap<>();
        map.put("x", x);
        map.put("y", y);
        return map;
    }

    /**
     * Shifts the value by the span max - min until it lies in range. Both bounds count as inside,
     * so 180 and -180 pass unchanged. A value far outside takes one loop pass per span.
     */
    public static Double normalizeLongitude(Double value, Integer min, Integer max) {
        while (value > max) {
            value = value - (max - min);
        }
        while (value < min) {
            value = value + (max - min);
        }
        return value;
    }

    public static Double clampLatitude(Double value, Integer min, Integer max) {

        // Either bound may be null to leave that side open.
        if (min != null) {
            value = Math.max(value, min);
        }
        if (max != null) {
            value = Math.min(value, max);
        }
        return value;
    }
}
