/*
 * Blocking HttpURLConnection helpers that send one request and return the response body as a
 * String, or null if anything fails. Every method catches its own exceptions, so errors show up
 * only as a null return and a log entry. They block on network I/O, so callers must run them off
 * the Android main thread. The two POST-style and the guest variants read the body through
 * getStringFromInputStream, which joins lines without separators. The GET variant keeps the
 * newlines and also checks the status code.
 */
package com.obderex.api;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

public class UtilClass {
    private static final String TAG = "UtilClass";

    /**
     * Writes params as the UTF-8 request body with a JSON content type and returns the response
     * text. A null params, a malformed URL or an HTTP error status makes getInputStream or write
     * throw, which the catch turns into a null return.
     */
    public static String sendAndRetrievData(String mUrl, String requestMethod, String params) throws IOException {
        Log.e("params:- ", params + "");
        Log.e("URL:- ", mUrl + "");
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        String response = null;
        try {
            URL url = new URL(mUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(requestMethod);
            // The connect timeout is 120 s and the read timeout is 60 s; the other methods use 20
            // s or none.
            connection.setConnectTimeout(120000);
            connection.setReadTimeout(60000);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Content-Language", "en-US");
            connection.setUseCaches(false);
            /* Send POST Params */
            BufferedWriter writer;
            // Opening the output stream already connects, so the later connect() call changes
            // nothing.
            writer = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream(), "UTF-8"));
            writer.write(params);
            writer.flush();
            writer.close();
            connection.connect();
            inputStream = new BufferedInputStream(connection.getInputStream());
            response = getStringFromInputStream(inputStream);
            Log.d("Response_string", "response:- " + response);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream and connection are released in finally, so they are freed whether the
            // read succeeded or threw.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return response;
    }

    /**
     * Sends a request with a fixed guest Authorization header and no body, and returns the
     * response text or null. It sets no read timeout, so a stalled server can block the thread
     * indefinitely.
     */
    public static String sendAndRetrievDataAsGuest(String mUrl, String requestMethod) throws IOException {
        Log.d("URL:-", mUrl + "");
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        String response = null;
        try {
            URL url = new URL(mUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(requestMethod);
            connection.setRequestProperty("Authorization", "Clear guest:guest");
            connection.setConnectTimeout(20000);
            // getContent performs the request, so the header fields and response code logged next
            // come from the finished exchange.
            connection.getContent();
            Log.d(" Header Field Code: ", "UtilClass" + connection.getHeaderFields());
            Log.d(" Header Field Code: ", "UtilClass" + connection.getHeaderFields());
            connection.connect();
            Log.d(" response Code: ", "UtilClass" + " response Code: " + connection.getResponseCode());
            inputStream = new BufferedInputStream(connection.getInputStream());
            response = getStringFromInputStream(inputStream);
            Log.d(" response: ", "UtilClass" + response);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // close failures are ignored
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return response;
    }

    /**
     * Always issues a GET, whatever requestMethod is passed. It returns the body only for 200 or
     * 201 and null for any other status or I/O error.
     */
    public static String sendGetAndRetrievData(String mUrl, String requestMethod) throws IOException {
        HttpURLConnection connection = null;
        String retStr;
        retStr = null;
        try {
            URL url = new URL(mUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Content-length", "0");
            connection.setUseCaches(false);
            connection.setAllowUserInteraction(false);
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            connection.connect();
            int responseCode = connection.getResponseCode();
            if ((responseCode == HttpURLConnection.HTTP_OK) || (responseCode == HttpURLConnection.HTTP_CREATED)) {
                BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = br.readLine()) != null) {
                    // Each line gets a trailing newline, so a two-line body "a","b" comes back as
                    // "a\nb\n", unlike the other methods.
                    sb.append(line + "\n");
                }
                br.close();
                retStr = sb.toString();
            } else {
                retStr = null;
            }
        } catch (MalformedURLException ex) {
            Logger.getLogger("UtilClass").log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger("UtilClass").log(Level.SEVERE, null, ex);
        } finally {
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception ex) {
                    Logger.getLogger("UtilClass").log(Level.SEVERE, null, ex);
                }
            }
        }
        return retStr;
    }

    /**
     * Sends a request whose Authorization header is "Clear " + auth + ":" + orgno; auth "u" and
     * orgno "7" give "Clear u:7". Any failure returns null.
     */
    public static String sendAndRetrievData(String mUrl, String requestMethod, String params, String auth, String orgno) throws IOException {
        Log.d("params:- ", params + "");
        Log.d("URL:-", mUrl + "");
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        String response = null;
        try {
            URL url = new URL(mUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(requestMethod);
            connection.setRequestProperty("Authorization", "Clear" + " " + auth + ":" + orgno);
            // getContent triggers the request before the response code is read, and an error
            // status makes getInputStream throw, which yields null.
            connection.getContent();
            Log.d("response Code: ", connection.getResponseCode() + "");
            inputStream = new BufferedInputStream(connection.getInputStream());
            response = getStringFromInputStream(inputStream);
            Log.d("response:-", response);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // close failures are ignored
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return response;
    }

    /**
     * Reads the stream to the end with the platform default charset and appends lines without
     * separators, so "a\nb" becomes "ab". On a read error it returns whatever text was gathered so
     * far, never null.
     */
    private static String getStringFromInputStream(InputStream is) {
        BufferedReader br = null;
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            // The second argument sets a 1000-character read buffer; it does not cap the response
            // length.
            br = new BufferedReader(new InputStreamReader(is), 1000);
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

}
