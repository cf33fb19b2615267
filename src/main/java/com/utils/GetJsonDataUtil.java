/*
 * Loads an asset file line by line into one string and closes the reader whatever happens.
 */
package com.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads a JSON file of the app's assets (e.g. province.json, the region list) as text.
 */
public class GetJsonDataUtil {

    /**
     * The whole file as UTF-8 text; "" when it cannot be read.
     */
    public String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader reader = null;
        try {
            // UTF-8 is set explicitly instead of being left to the platform default.
            reader = new BufferedReader(new InputStreamReader(assetManager.open(fileName), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // Every line, the last one included, gets '\n'. So "\r\n" endings become "\n", and
                // the result ends with a newline whenever the file has any line.
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            // On a failure the text read so far is returned; this is "" when the file cannot be
            // opened.
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return sb.toString();
    }
}
