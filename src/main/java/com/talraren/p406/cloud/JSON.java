package com.talraren.p406.cloud;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/** The app's Gson, shared by Retrofit and the backup workers. */
public class JSON {
    public static final Gson gson = new GsonBuilder().create();

    public Gson getGson() {
        return gson;
    }
}
