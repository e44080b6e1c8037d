package com.obderex.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.obderex.model.ModelGeneralSetting;
import com.obderex.model.ModelUser;

/**
 * Keeps the signed-in user and the general settings as JSON in one SharedPreferences file.
 */
public class StorageUtil {

    private static final String PREFS_NAME = "com.obderex.STORAGE";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_GENERAL_SETTING = "general_setting";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public StorageUtil(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public SharedPreferences getSharedPreferences() {
        return preferences;
    }

    /**
     * Returns the stored user, or null when nobody is signed in.
     */
    public ModelUser getUserInfo() {
        String json = preferences.getString(KEY_USER_INFO, null);
        if (json == null || json.isEmpty()) {
            return null;
        }
        return gson.fromJson(json, ModelUser.class);
    }

    /**
     * Stores the user; null clears it (sign-out).
     */
    public void storeUserInfo(ModelUser modelUser) {
        if (modelUser == null) {
            preferences.edit().remove(KEY_USER_INFO).apply();
        } else {
            preferences.edit().putString(KEY_USER_INFO, gson.toJson(modelUser)).apply();
        }
    }

    public void storeGeneralSetting(ModelGeneralSetting generalSetting) {
        preferences.edit().putString(KEY_GENERAL_SETTING, gson.toJson(generalSetting)).apply();
    }
}
