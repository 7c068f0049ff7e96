package com.talraren.p406.test;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.talraren.p406.ble.gatt.model.WifiConfDoc;

import java.lang.reflect.Type;

/**
 * JSON serializer che prepara i campi ssid e password del wifiDoc per l'invio al device.
 */
public class WifiConfDocSerializer implements JsonSerializer<WifiConfDoc> {

    /**
     * Emits only ssid and password, under these fixed keys. No other WifiConfDoc field reaches the
     * JSON.
     */
    @Override
    public JsonElement serialize(WifiConfDoc src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jObj = new JsonObject();

        // A null value becomes JsonNull here.
        jObj.add("ssid", context.serialize(src.getSsid()));
        jObj.add("password", context.serialize(src.getPassword()));

        return jObj;
    }
}
