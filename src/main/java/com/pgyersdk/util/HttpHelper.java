/*
 * Posts URL-encoded form parameters to a URL with Apache HttpClient and returns the response body
 * as text. postForm builds a new client on each call with 10-second connect and read timeouts. It
 * reads the body only when the status is 200. Any other status, or any exception, yields an empty
 * string, so callers cannot tell a failure from an empty reply.
 */
package com.pgyersdk.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import javax.net.ssl.HostnameVerifier;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;

import unnamed.SdkHostnameVerifier;

public final class HttpHelper {

    static final HostnameVerifier hostnameVerifier = new SdkHostnameVerifier();

    public static String postForm(String url, List params) {

        // Create a new HttpClient and Post Header
        HttpEntity httpEntity;
        String result = "";
        HttpPost request = new HttpPost(url);
        InputStream is = null;

        try {
            // With null params the POST is sent with no body at all, not an empty form.
            if (params != null) {
                request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
            }

            HttpParams httpParameters = new BasicHttpParams();
            // Both timeouts are in milliseconds, so 10000 means 10 seconds to connect and 10
            // seconds of silence while reading.
            int timeoutConnection = 10000;
            HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
            int timeoutSocket = 10000;
            HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
            DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
            HttpResponse response = httpClient.execute(request);

            int status = response.getStatusLine().getStatusCode();

            if (status == HttpStatus.SC_OK) {
                httpEntity = response.getEntity();
                is = httpEntity.getContent();
                // The body is decoded as UTF-8 whatever charset the response declares.
                BufferedReader reader = new BufferedReader(new InputStreamReader(is, HTTP.UTF_8), 8);
                StringBuilder sb = new StringBuilder();
                String line = null;
                // readLine strips line terminators, and each line gets a "\n" back. So "a\r\nb"
                // becomes "a\nb\n", and a non-empty result always ends with a newline.
                while ((line = reader.readLine()) != null) {
                    sb.append(line + "\n");
                }

                result = sb.toString();
            }

        } catch (Exception e) {
            System.out.println("log_tag:Error in http connection " + e.toString());
        } finally {
            // is is assigned only on a 200 response, so this close runs only on that path.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }
}
