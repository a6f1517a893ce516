// Stand-in for the AMap map/navigation SDK's AMapException (checked).
package com.amap.api.maps;

public class AMapException extends Exception {
}
