package com.talraren.p406.cloud;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;
import com.talraren.stubs.cloud.CloudServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** What other people and devices do on the cloud stand-in meanwhile, and reads of its state, over its HTTP interface. */
public final class Cloud {
    private static final String APP = "other-app", BACK = "http://127.0.0.1/signed-in";

    private Cloud() {}

    /** Someone else signs in on the cloud's page with another app (a new user the first time); returns their access token. */
    public static String signIn(CloudServer cloud, String email) throws Exception {
        String query = "?response_type=code&client_id=" + APP + "&redirect_uri=" + URLEncoder.encode(BACK, StandardCharsets.UTF_8);
        HttpURLConnection page = open("POST", cloud.authUrl() + query, null, "email=" + email + "&password=secret");
        assertEquals(302, page.getResponseCode());
        String location = page.getHeaderField("Location");
        String code = location.substring(location.indexOf("code=") + 5);
        HttpURLConnection token = open("POST", cloud.tokenUrl(), null,
                "grant_type=authorization_code&client_id=" + APP + "&redirect_uri=" + URLEncoder.encode(BACK, StandardCharsets.UTF_8) + "&code=" + code);
        return JsonParser.parseString(body(token)).getAsJsonObject().get("access_token").getAsString();
    }

    /** A call on the cloud with this token; returns the answer's body (the call must succeed). */
    public static String call(CloudServer cloud, String method, String path, String token, String body) throws Exception {
        return body(open(method, cloud.baseUrl() + path, token, body));
    }

    private static HttpURLConnection open(String method, String url, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url.replace(" ", "%20")).openConnection();
        c.setInstanceFollowRedirects(false);
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return c;
    }

    private static String body(HttpURLConnection c) throws Exception {
        int code = c.getResponseCode();
        if (code / 100 != 2) throw new AssertionError(c.getRequestMethod() + " " + c.getURL() + " answered " + code);
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
