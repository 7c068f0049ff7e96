/*
 * Describes a mobile app instance for the cloud: app id, operating system, app name, package,
 * version, language and push token. MainApi.setPushToken sends it as the request body. The
 * operating system and language are enums with their own Gson TypeAdapters, attached through
 * @JsonAdapter. These adapters write each constant as its string value and map read strings back
 * through fromValue. The other fields are plain strings mapped by their @SerializedName keys. Each
 * property has a fluent setter returning this, a getter and a setter, and equals, hashCode and
 * toString cover all seven fields.
 */
package com.talraren.p406.cloud.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

/**
 * Mobile App detail
 */
public class MobileAppDto {

    @SerializedName("auid")
    private String auid = null;

    public MobileAppDto auid(String auid) {
        this.auid = auid;
        return this;
    }

    /**
     * App Id
     *
     * @return auid
     **/
    public String getAuid() {
        return auid;
    }

    public void setAuid(String auid) {
        this.auid = auid;
    }

    /**
     * Operating System type
     */
    @JsonAdapter(OsEnum.Adapter.class)
    public enum OsEnum {
        /**
         * Each constant's value matches its name, and that string, not the ordinal, is what
         * appears in JSON.
         */
        ANDROID("ANDROID"),

        IOS("IOS"),

        WINDOWSPHONE("WINDOWSPHONE");

        /**
         * The JSON text for the constant. getValue and toString both return it.
         */
        private final String value;

        OsEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Scans all constants and matches exactly, case included, so "IOS" returns IOS while "ios"
         * or null returns null instead of throwing.
         */
        public static OsEnum fromValue(String text) {
            for (OsEnum b : OsEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        public static class Adapter extends TypeAdapter<OsEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final OsEnum enumeration) throws IOException {
                // Writes the constant's string value, so IOS becomes the JSON string "IOS".
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public OsEnum read(final JsonReader jsonReader) throws IOException {
                // An unrecognised string in the JSON yields a null os field instead of failing the
                // whole parse.
                String value = String.valueOf(jsonReader.nextString());
                return OsEnum.fromValue(value);
            }
        }
    }

    @SerializedName("os")
    private OsEnum os = null;

    public MobileAppDto os(OsEnum os) {
        this.os = os;
        return this;
    }

    /**
     * Operating System type
     *
     * @return os
     **/
    public OsEnum getOs() {
        return os;
    }

    public void setOs(OsEnum os) {
        this.os = os;
    }

    public MobileAppDto appname(String appname) {
        this.appname = appname;
        return this;
    }

    /**
     * Application Name
     *
     * @return appname
     **/
    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    @SerializedName("appname")
    private String appname = null;

    public MobileAppDto apppack(String apppack) {
        this.apppack = apppack;
        return this;
    }

    /**
     * Application Package
     *
     * @return apppack
     **/
    public String getApppack() {
        return apppack;
    }

    public void setApppack(String apppack) {
        this.apppack = apppack;
    }

    @SerializedName("apppack")
    private String apppack = null;

    public MobileAppDto appversion(String appversion) {
        this.appversion = appversion;
        return this;
    }

    /**
     * Application Version
     *
     * @return appversion
     **/
    public String getAppversion() {
        return appversion;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    @SerializedName("appversion")
    private String appversion = null;

    /**
     * Localization code
     */
    @JsonAdapter(LangcodeEnum.Adapter.class)
    public enum LangcodeEnum {
        /**
         * Only IT and EN exist, so any other code in the JSON, such as "DE", reads back as a null
         * langcode.
         */
        IT("IT"),

        EN("EN");

        private final String value;

        LangcodeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Uses the same exact-match lookup as OsEnum.fromValue: "EN" gives EN, and "en" gives
         * null.
         */
        public static LangcodeEnum fromValue(String text) {
            for (LangcodeEnum b : LangcodeEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        public static class Adapter extends TypeAdapter<LangcodeEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final LangcodeEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public LangcodeEnum read(final JsonReader jsonReader) throws IOException {
                String value = String.valueOf(jsonReader.nextString());
                // Because fromValue returns null for unknown text, a parsed object may hold a null
                // langcode even when the JSON key was present.
                return LangcodeEnum.fromValue(value);
            }
        }
    }

    @SerializedName("langcode")
    private LangcodeEnum langcode = null;

    public MobileAppDto langcode(LangcodeEnum langcode) {
        this.langcode = langcode;
        return this;
    }

    /**
     * Localization code
     *
     * @return langcode
     **/
    public LangcodeEnum getLangcode() {
        return langcode;
    }

    public void setLangcode(LangcodeEnum langcode) {
        this.langcode = langcode;
    }

    public MobileAppDto pushtoken(String pushtoken) {
        this.pushtoken = pushtoken;
        return this;
    }

    /**
     * Push Token
     *
     * @return pushtoken
     **/
    public String getPushtoken() {
        return pushtoken;
    }

    public void setPushtoken(String pushtoken) {
        this.pushtoken = pushtoken;
    }

    @SerializedName("pushtoken")
    private String pushtoken = null;


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MobileAppDto mobileAppDto = (MobileAppDto) o;
        // Enum fields compare by identity inside Objects.equals, so the same constant on both
        // sides matches.
        return Objects.equals(this.auid, mobileAppDto.auid) &&
                Objects.equals(this.os, mobileAppDto.os) &&
                Objects.equals(this.appname, mobileAppDto.appname) &&
                Objects.equals(this.apppack, mobileAppDto.apppack) &&
                Objects.equals(this.appversion, mobileAppDto.appversion) &&
                Objects.equals(this.langcode, mobileAppDto.langcode) &&
                Objects.equals(this.pushtoken, mobileAppDto.pushtoken);
    }

    @Override
    public int hashCode() {
        // Uses the same seven fields as equals so that equal objects produce equal hash codes.
        return Objects.hash(auid, os, appname, apppack, appversion, langcode, pushtoken);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class MobileAppDto {\n");

        sb.append("    auid: ").append(toIndentedString(auid)).append("\n");
        sb.append("    os: ").append(toIndentedString(os)).append("\n");
        sb.append("    appname: ").append(toIndentedString(appname)).append("\n");
        sb.append("    apppack: ").append(toIndentedString(apppack)).append("\n");
        sb.append("    appversion: ").append(toIndentedString(appversion)).append("\n");
        sb.append("    langcode: ").append(toIndentedString(langcode)).append("\n");
        sb.append("    pushtoken: ").append(toIndentedString(pushtoken)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // A null field prints as the text null instead of causing an exception.
        if (o == null) {
            return "null";
        }
        // Indents continuation lines by four spaces, so "a\nb" becomes "a\n    b". The values here
        // are single-line strings and enum constants, so it normally returns them unchanged.
        return o.toString().replace("\n", "\n    ");
    }

}
