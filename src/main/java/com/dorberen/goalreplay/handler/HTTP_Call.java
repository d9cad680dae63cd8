package com.dorberen.goalreplay.handler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking HTTP calls made by GoalActivity's extractors off the main thread.
 */
public class HTTP_Call {
    /**
     * GETs url and returns the body, or an empty string when the call fails. The callers pass
     * method 1, GET, which HttpURLConnection uses by default.
     */
    public String makeServiceCall(String url, int method) {
        String response = "";
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder body = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                body.append(line).append('\n');
            }
            reader.close();
            response = body.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }
}
