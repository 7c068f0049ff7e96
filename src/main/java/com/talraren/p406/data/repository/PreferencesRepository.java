/*
 * Wraps the app's default SharedPreferences in typed getters and setters for tokens, user and
 * device identifiers, tutorial and alert flags, the selected plant and per-plant backup version
 * counters. Every setter uses a fresh editor with apply(), so later getters see the new value at
 * once while the disk write happens in the background. When a key is absent, each getter returns
 * its own fallback (null, an empty string, true, false, 0 or -1), and callers use that fallback to
 * tell an unset value apart. clearAll wipes everything except the device UID.
 */
package com.talraren.p406.data.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferencesRepository {
    private static final String PREF_KEY_EMAIL = "PREF_KEY_EMAIL";
    private static final String PREF_KEY_AUTH_CODE = "PREF_KEY_AUTH_CODE";
    private static final String PREF_KEY_ACCESS_TOKEN = "PREF_KEY_ACCESS_TOKEN";
    private static final String PREF_KEY_TOKEN_EXPIRE = "PREF_KEY_TOKEN_EXPIRE";
    private static final String PREF_KEY_SESSION_STATE = "PREF_KEY_SESSION_STATE";
    private static final String PREF_KEY_REFRESH_TOKEN = "PREF_KEY_REFRESH_TOKEN";
    private static final String PREF_LAST_UPDATE_CHECK = "PREF_LAST_UPDATE_CHECK";
    private static final String PREF_KEY_BUILD_NUMBER = "PREF_KEY_BUILD_NUMBER";
    private static final String PREF_KEY_SHOW_TUTORIAL_QR_CODE =
            "PREF_KEY_SHOW_TUTORIAL_QR_CODE";
    private static final String PREF_KEY_SHOW_TUTORIAL_AMBIENTS =
            "PREF_KEY_SHOW_TUTORIAL_AMBIENTS";
    private static final String PREF_KEY_SHOW_TUTORIAL_DEVICES =
            "PREF_KEY_SHOW_TUTORIAL_DEVICES";
    private static final String PREF_ALREADY_SEEN_SINGLE_ACTUATOR_ALERT =
            "PREF_ALREADY_SEEN_SINGLE_ACTUATOR_ALERT";
    private static final String PREF_DOWNLOAD_BACKUP_AT_LOGIN = "PREF_DOWNLOAD_BACKUP_AT_LOGIN";
    private static final String PREF_KEY_DUID = "PREF_KEY_DUID";
    private static final String PREF_KEY_SEQ_NUMBER = "PREF_KEY_SEQ_NUMBER";
    /**
     * These keys are lowercase, unlike the PREF_KEY_ constants, so they can never collide with
     * them.
     */
    private static final String PREF_APP_NAME = "app_name";
    private static final String PREF_APP_UID = "app_uid";
    private static final String PREF_APP_VERSION = "app_version";
    private static final String PREF_CURRENT_SELECTED_PLANT_UID = "plant_uid";
    /**
     * Used only as a prefix: per-plant keys are formed as prefix, "-", uid, e.g. uid "abc" gives
     * "plant_backup_version-abc".
     */
    private static final String PREF_BACKUP_VERSION = "plant_backup_version";
    private final SharedPreferences prefs;
    private static final String PREF_KEY_USER_ID = "PREF_KEY_USER_ID";

    public PreferencesRepository(Context context) {
        // Goes through the application context, so the same default preferences file is used
        // whichever Context the caller passes.
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public void setSingleActuatorAlertSeen(boolean seen) {
        prefs.edit().putBoolean(PREF_ALREADY_SEEN_SINGLE_ACTUATOR_ALERT, seen).apply();
    }

    public boolean isSingleActuatorAlertSeen() {
        return prefs.getBoolean(PREF_ALREADY_SEEN_SINGLE_ACTUATOR_ALERT, false);
    }

    public String getCurrentSelectedPlantUid() {
        // Returns null, not an empty string, when no plant has been selected or after
        // removeCurrentSelectedPlantUid.
        return prefs.getString(PREF_CURRENT_SELECTED_PLANT_UID, null);
    }

    public void setCurrentSelectedPlantUid(String uid) {
        prefs.edit().putString(PREF_CURRENT_SELECTED_PLANT_UID, uid).apply();
    }

    public void removeCurrentSelectedPlantUid() {
        prefs.edit().remove(PREF_CURRENT_SELECTED_PLANT_UID).apply();
    }

    public long getPlantBackupVersion(String plantUid) {
        // A null plantUid is concatenated as the text "null", so it reads the key
        // "plant_backup_version-null" instead of throwing.
        return getBackupVersion(PREF_BACKUP_VERSION + '-' + plantUid);
    }

    public long incrementPlantBackupVersion(String plantUid) {
        return incrementBackupVersion(PREF_BACKUP_VERSION + '-' + plantUid);
    }
    public void setPlantBackupVersion(String plantUid, long version) {
        setBackupVersion(PREF_BACKUP_VERSION + '-' + plantUid, version);
    }

    public void setAppName(String value) {
        prefs.edit().putString(PREF_APP_NAME, value).apply();
    }

    public String getAppName() {
        return prefs.getString(PREF_APP_NAME, "");
    }

    public void setDownloadBackupAtLogin(boolean downloadBackupAtLogin) {
        prefs.edit().putBoolean(PREF_DOWNLOAD_BACKUP_AT_LOGIN, downloadBackupAtLogin).apply();
    }

    public boolean downloadBackupAtLogin() {
        // Defaults to true, so a fresh install or a cleared store downloads the backup at login
        // unless this was set to false.
        return prefs.getBoolean(PREF_DOWNLOAD_BACKUP_AT_LOGIN, true);
    }

    /**
     * Starts at 1 for a plant with no stored version; a stored 4 becomes 5. The new value is both
     * saved and returned.
     */
    private long incrementBackupVersion(String key) {
        long newVersion = 1;
        if(prefs.contains(key)) {
            newVersion += prefs.getLong(key, 0);
        }

        prefs.edit().putLong(key, newVersion).apply();
        return newVersion;
    }

    private long getBackupVersion(String key) {
        // Returns 0 for a plant that has never been incremented or set, one below the first value
        // incrementBackupVersion produces.
        return prefs.getLong(key, 0);
    }

    private void setBackupVersion(String key, long version) {
        prefs.edit().putLong(key, version).apply();
    }

    /**
     * The caller chooses the fallback returned when no user id has been stored.
     */
    public long getUserId(long orDefaultUserId) {
        return prefs.getLong(PREF_KEY_USER_ID, orDefaultUserId);
    }

    public void setUserId(long userId) {
        prefs.edit().putLong(PREF_KEY_USER_ID, userId).apply();
    }

    public boolean showAmbientsTutorial() {
        // Tutorial flags default to true, so each tutorial shows until its setter stores false;
        // the remove methods bring back that default.
        return prefs.getBoolean(PREF_KEY_SHOW_TUTORIAL_AMBIENTS, true);
    }

    public void removeShowAmbientsTutorial() {
        prefs.edit().remove(PREF_KEY_SHOW_TUTORIAL_AMBIENTS).apply();
    }

    public void setShowAmbientsTutorial(boolean showTutorial) {
        prefs.edit().putBoolean(PREF_KEY_SHOW_TUTORIAL_AMBIENTS, showTutorial).apply();
    }

    public boolean showDevicesTutorial() {
        return prefs.getBoolean(PREF_KEY_SHOW_TUTORIAL_DEVICES, true);
    }

    public void removeShowDevicesTutorial() {
        prefs.edit().remove(PREF_KEY_SHOW_TUTORIAL_DEVICES).apply();
    }

    public void setShowDevicesTutorial(boolean showTutorial) {
        prefs.edit().putBoolean(PREF_KEY_SHOW_TUTORIAL_DEVICES, showTutorial).apply();
    }

    public boolean showQrCodeTutorial() {
        return prefs.getBoolean(PREF_KEY_SHOW_TUTORIAL_QR_CODE, true);
    }

    public void removeShowQrCodeTutorial() {
        prefs.edit().remove(PREF_KEY_SHOW_TUTORIAL_QR_CODE).apply();
    }

    public void setShowQrCodeTutorial(boolean showTutorial) {
        prefs.edit().putBoolean(PREF_KEY_SHOW_TUTORIAL_QR_CODE, showTutorial).apply();
    }

    public void setAccessToken(String value) {
        prefs.edit().putString(PREF_KEY_ACCESS_TOKEN, value).apply();
    }

    public String getAccessToken() {
        // Token, email, auth code and session getters return an empty string, not null, when the
        // key is absent.
        return prefs.getString(PREF_KEY_ACCESS_TOKEN, "");
    }

    public void setDUID(String duid) {
        prefs.edit().putString(PREF_KEY_DUID, duid).apply();
    }

    public String getDUID() {
        // Returns null when no device UID was stored, which clearAll relies on to round-trip an
        // absent value.
        return prefs.getString(PREF_KEY_DUID, null);
    }

    public void setRefreshToken(String value) {
        prefs.edit().putString(PREF_KEY_REFRESH_TOKEN, value).apply();
    }

    public String getRefreshToken() {
        return prefs.getString(PREF_KEY_REFRESH_TOKEN, "");
    }

    public void setTokenExpire(String value) {
        prefs.edit().putString(PREF_KEY_TOKEN_EXPIRE, value).apply();
    }

    public String getEmail() {
        return prefs.getString(PREF_KEY_EMAIL, "");
    }

    public void setEmail(String value) {
        prefs.edit().putString(PREF_KEY_EMAIL, value).apply();
    }

    public Long getLastUpdateCheck() {
        // Returns -1 when no check has been recorded; the result is boxed into a Long.
        return prefs.getLong(PREF_LAST_UPDATE_CHECK, -1L);
    }

    public void setLastUpdateCheck(Long value) {
        // The Long is unboxed for putLong, so passing null throws a NullPointerException.
        prefs.edit().putLong(PREF_LAST_UPDATE_CHECK, value).apply();
    }

    public String getAuthCode() {
        return prefs.getString(PREF_KEY_AUTH_CODE, "");
    }

    public void setAuthCode(String value) {
        prefs.edit().putString(PREF_KEY_AUTH_CODE, value).apply();
    }

    public String getSessionState() {
        return prefs.getString(PREF_KEY_SESSION_STATE, "");
    }

    public void setSessionState(String value) {
        prefs.edit().putString(PREF_KEY_SESSION_STATE, value).apply();
    }

    public String getTokenExpire() {
        return prefs.getString(PREF_KEY_TOKEN_EXPIRE, "");
    }

    public void setSeqNumber(int value) {
        prefs.edit().putInt(PREF_KEY_SEQ_NUMBER, value).apply();
    }

    public int getSeqNumber() {
        return prefs.getInt(PREF_KEY_SEQ_NUMBER, 0);
    }

    public void setLastVersionCode(int value) {
        prefs.edit().putInt(PREF_KEY_BUILD_NUMBER, value).apply();
    }

    public int getLastVersionCode() {
        // Returns -1 when no version code was stored, which no real stored build number would
        // produce.
        return prefs.getInt(PREF_KEY_BUILD_NUMBER, -1);
    }

    private static final String PREF_KEY_FIRST_CONFIG = "PREF_KEY_FIRST_CONFIG";

    public void setFirstConfig(boolean value) {
        prefs.edit().putBoolean(PREF_KEY_FIRST_CONFIG, value).apply();
    }

    public boolean isFirstConfig() {
        return prefs.getBoolean(PREF_KEY_FIRST_CONFIG, false);
    }

    // Clears every preference but keeps the device UID.
    public void clearAll() {
        downloadBackupAtLogin();
        // Read before clearing, because after clear() the value is gone from memory as well as
        // from disk.
        String duid = getDUID();
        // Resets every other key, so tokens, the user id and backup counters return to their
        // getter defaults, and the tutorial and download-at-login flags read true again.
        prefs.edit().clear().apply();
        // If no DUID existed, putString with null removes the key, so the store ends empty rather
        // than holding a placeholder.
        setDUID(duid);
    }
}
