package app.util;

import java.util.List;

public class StringUtil {
	public static String join(List<String> strings, String delimiter) {

		// Null or empty lists give an empty string rather than failing.
		if (null == strings || strings.size() <= 0) {

			return "";
		}
		String little = "";
		for (int i = 0; i < strings.size(); i++) {
			
			little += strings.get(i) + delimiter;
		}
		
		// Drops only the trailing delimiter, so an empty delimiter returns the plain
		// concatenation.
		return little.substring(0, little.length() - delimiter.length());
	}
	
	/**
	 * The delimiter is a regular expression, not a literal, and trailing empty pieces are dropped.
	 */
	public static String[] split(String src, String delimiter) {
		return src.split(delimiter);
	}
}
