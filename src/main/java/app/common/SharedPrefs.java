/*
 * Static helpers that read and write single values in one named private SharedPreferences file,
 * which every method opens again on each call. Scalars map straight onto SharedPreferences calls.
 * A list is stored as one JSON string made by Gson and parsed back into an ArrayList of String.
 * Each write goes through its own editor and apply(), so the new value is visible to later reads
 * at once while the disk write happens in the background with no failure reported to the caller.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public abstract class SharedPrefs {
    
    public static ArrayList<String> getStringList(Context context, String key){
        // Every method opens this same file name, so a key written by one helper is read by the
        // matching getter.
        SharedPreferences pref = context.getSharedPreferences("com.lifeco.lifecoapp.sharedpreferences.modeprivate", Context.MODE_PRIVATE);

        Gson gson = new Gson();
        // A null default means a missing key reaches Gson as null.
        String json = pref.getString(key, null);
        // The anonymous TypeToken subclass keeps the ArrayList of String type at runtime, which
        // the erased generic alone cannot provide.
        Type type = new TypeToken<ArrayList<String>>(){}.getType();
        // Gson returns null for a null JSON string, so a missing key yields null, not an empty
        // list.
        return gson.fromJson(json, type);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences pref = context.getSharedPreferences("com.lifeco.lifecoapp.sharedpreferences.modeprivate", Context.MODE_PRIVATE);
        return pref.getBoolean(key, defaultValue);
    }

    public static Float getFloat(Context context, String key, Float defaultValue) {
        SharedPreferences pref = context.getSharedPreferences("com.lifeco.lifecoapp.sharedpreferences.modeprivate", Context.MODE_PRIVATE);
        // The Float default is unboxed, so passing null throws NullPointerException.
        return pref.getFloat(key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        SharedPreferences pref = context.getSharedPreferences("com.lifeco.lifecoapp.sharedpreferences.modeprivate", Context.MODE_PRIVATE);
        return pref.getInt(key, defaultValue);
    }

    /**
     * Returns defaultValue, which may itself be null, when the key is absent.
     */
    public static String getString(Context context, String key, String defaultValue) {
        SharedPreferences pref = context.getSharedPreferences("com.lifeco.lifecoapp.sharedpreferences.modeprivate", Context.MODE_PRIVATE);
        return pref.getString(key, defaultValue);
    }

    /**
     * Accepts any element type, but getStringList parses the stored JSON back as strings only.
     */
    public static <T> void putStringList(Context context, String key, ArrayList<T> value){
        SharedPreferences pref = context.getSharedPreferences("com.lifeco.lifecoapp.sharedpreferences.modeprivate", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        Gson gson = new Gson();
        // A null list serializes to the JSON text null, which getStringList turns back into null.
        String json = gson.toJson(value);
        editor.putString(key, json);
        editor.apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences pref = context.getSharedPreferences("com.lifeco.lifecoapp.sharedpreferences.modeprivate", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void putFloat(Context context, String key, Float value) {
        SharedPreferences pref = context.getSharedPreferences("com.lifeco.lifecoapp.sharedpreferences.modeprivate", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // The Float value is unboxed here, so a null value throws NullPointerException.
        editor.putFloat(key, value);
        editor.apply();
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences pref = context.getSharedPreferences("com.lifeco.lifecoapp.sharedpreferences.modeprivate", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences pref = context.getSharedPreferences("com.lifeco.lifecoapp.sharedpreferences.modeprivate", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.apply();
    }
}
