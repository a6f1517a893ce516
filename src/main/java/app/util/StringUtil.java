/*
 * Joins strings with a delimiter and splits them back; RouteHistoryStore uses the pair as its
 * storage format.
 */
package app.util;

import java.util.List;

public class StringUtil {
	public static String join(List<String> strings, String delimiter) {

		if (null == strings || strings.size() <= 0) {

			return "";
		}
		String joined = "";
		for (int i = 0; i < strings.size(); i++) {
			
			joined += strings.get(i) + delimiter;
		}
		
		// Strips the one trailing delimiter the loop adds: [a, b] with <#> builds a<#>b<#> and
		// returns a<#>b.
		return joined.substring(0, joined.length() - delimiter.length());
	}
	
	public static String[] split(String src, String delimiter) {
		// String.split takes a regular expression and drops trailing empty strings.
		return src.split(delimiter);
	}
}
