/*
 * getJson and postJson both go through request, which tells them apart by the body alone: null
 * means GET, any other string means POST with that JSON. The URL is first made ASCII, each call
 * opens its own connection with 10-second timeouts, and any status but 200 becomes an IOException.
 */
package com.renvitec.dd2002.net.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Plain blocking HTTP: GET or POST a URL and return the body as text.
 */
public class HttpUtil {

    public static String getJson(String url) throws IOException {
        return request(url, null);
    }

    public static String postJson(String url, String json) throws IOException {
        return request(url, json);
    }

    /**
     * The URL with non-ASCII characters and spaces percent-encoded as UTF-8, as Android's HTTP stack sends them.
     */
    private static String ascii(String url) {
        StringBuilder sb = new StringBuilder();
        for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
            // Masking turns Java's signed byte into 0..255, so UTF-8 bytes above 0x7f compare as
            // large instead of negative.
            int c = b & 0xff;
            // Example: "a b" becomes "a%20b", and é (UTF-8 C3 A9) becomes "%C3%A9". Since '%', '?'
            // and '&' stay as they are, an already encoded URL is not encoded twice.
            sb.append(c > 0x7e || c == ' ' ? String.format("%%%02X", c) : String.valueOf((char) c));
        }
        return sb.toString();
    }

    private static String request(String url, String json) throws IOException {
        // The try/finally makes disconnect run on every path after this, exceptions included.
        HttpURLConnection connection = (HttpURLConnection) new URL(ascii(url)).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Output and method must be set before getOutputStream, which starts the request.
            if (json != null) {
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            // A 404, for example, throws "HTTP 404 for " followed by the caller's url, not the
            // encoded one.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
                // The body is decoded as UTF-8 whatever charset the server declares.
                return body.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
