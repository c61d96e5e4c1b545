package com.dorvitra.indianrailenquiry.utilities;

import android.content.Context;
import android.util.Patterns;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Small helpers the screens share: form checks, text clean-up and a plain HTTP GET.
 */
public class CommonMethods {

    Context context;

    public CommonMethods(Context context) {
        this.context = context;
    }

    public boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * The sign-in service takes passwords of six characters or more.
     */
    public boolean isPasswordValid(String password) {
        return password != null && password.length() >= 6;
    }

    /**
     * Keeps only the digits: "12 mins late" gives "12".
     */
    public String removeCharFromString(String text) {
        return text.replaceAll("[^0-9]", "");
    }

    /**
     * Drops the digits: "AVAILABLE-0042" gives "AVAILABLE-".
     */
    public String removeNumFromString(String text) {
        return text.replaceAll("[0-9]", "");
    }

    /**
     * Returns the body of a GET on the given address.
     */
    public String getInputStreamReader(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder body = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                body.append(line).append('\n');
            }
            reader.close();
            return body.toString();
        } finally {
            connection.disconnect();
        }
    }
}
