package com.lanlatra.yyoga.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanlatra.yyoga.bean.UserBean;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * 介绍：SharePerferences存储用户信息
 */

public class PreUtils {

    /**
     * Keys for plain values stored through the helpers below; all share one preferences file, so
     * each name must stay unique.
     */
    public static final String SP_KEY_TOKEN = "SP_KEY_TOKEN";
    public static final String SP_KEY_LANGAUGE = "SP_KEY_LANGAUGE";

    public static final String SP_FIRST_LOGIN = "SP_FIRST_LOGIN";
    public static final String SP_REGISTER_D = "SP_REGISTER_D";
    public static final String SP_USER = "SP_USER";
    public static final String SP_CITY = "SP_CITY";
    public static final String SP_SFYD = "SP_SFYD";
    public static final String SP_USER_ID = "SP_USER_ID";
    public static final String SP_PHONE = "SP_PHONE";
    public static final String SP_RED = "SP_RED";
    public static final String USER_HEADER_IMAGE="headImgurl";

    public static final String SP_IS_LATIUDE = "SP_IS_LATIUDE";
    public static final String SP_LATIUDE = "SP_LATIUDE";
    public static final String SP_LONGTIUDE = "SP_LONGTIUDE";


    /**
     * Returns null when no token has been stored.
     */
    public static String getToken(Context context) {
        return getString(context, SP_KEY_TOKEN, null);
    }
    public static String getLanguage(Context context) {
        // Falls back to "zh" when no language has been stored.
        return getString(context, SP_KEY_LANGAUGE, "zh");
    }

    /**
     * Every helper reads and writes the default preferences file of the context.
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * [获取boolean型，如果存在，返回该字段值,false;否则，写入该字段万,且设置值为true，返回true]
     *
     * @param key
     * @param context
     * @return
     */
    public static boolean isFirstTime(Context context, String key) {
        // Only the first call for a key returns true. It then stores true, so every later call
        // returns false, even after a restart.
        if (getBoolean(context, key, false)) {
            return false;
        }
        putBoolean(context, key, true);
        return true;
    }

    /**
     * [是否已存储该key]
     *
     * @param context
     * @param key
     * @return
     */
    public static boolean contains(Context context, String key) {
        return getSharedPreferences(context).contains(key);
    }

    /**
     * [获取Int型]
     *
     * @param context
     * @param key
     * @param value
     * @return
     */
    public static int getInt(Context context, String key, int value) {
        return getSharedPreferences(context).getInt(key, value);
    }

    /**
     * [添加Int型]
     *
     * @param context
     * @param key
     * @param value
     * @return
     */
    public static boolean putInt(Context context, String key, int value) {
        // The put helpers use commit(), which writes at once, blocks the calling thread and
        // returns whether the write succeeded.
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    /**
     * [获取long型]
     *
     * @param context
     * @param key
     * @param value
     * @return
     */
    public static long getLong(Context context, String key, long value) {
        return getSharedPreferences(context).getLong(key, value);
    }


    /**
     * [获取long型，不存在时返回null]
     *
     * @param context
     * @param key
     * @param value
     * @return
     */
    public static Long getLong(Context context, String key,Long value) {
        // In this boxed overload the value argument is ignored. It returns null when the key is
        // absent, otherwise the stored long. Passing a primitive long picks the other overload
        // instead.
        if (getSharedPreferences(context).contains(key)){
            return getSharedPreferences(context).getLong(key,0);
        }else{
            return null;
        }

    }

    /**
     * [添加long型]
     *
     * @param context
     * @param key
     * @param value
     * @return
     */
    public static boolean putLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = getSharedPreferences(context)
                .edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    /**
     * [获取booleans型]
     *
     * @param context
     * @param key
     * @param value
     * @return
     */
    public static boolean getBoolean(Context context, String key, boolean value) {
        return getSharedPreferences(context).getBoolean(key, value);
    }

    /**
     * [添加boolean型]
     *
     * @param context
     * @param key
     * @param value
     * @return
     */
    public static boolean putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(key, value);//要存储的数据
        return editor.commit();//返回是否提交成功
    }

    /**
     * [获取String型]
     *
     * @param context
     * @param key
     * @param value
     * @return
     */
    public static String getString(Context context, String key, String value) {
        return getSharedPreferences(context).getString(key, value);
    }

    /**
     * [添加String型]
     *
     * @param context
     * @param key
     * @param content
     * @return
     */
    public static boolean putString(Context context, String key, String content) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(key, content);
        return editor.commit();
    }

    public static boolean putDouble(Context context, String key, double value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        // Preferences have no double type, so the value is stored as its String form, e.g. 31.23
        // becomes "31.23", and getDouble parses it back.
        editor.putString(key, value+"");
        return editor.commit();
    }



    public static double getDouble(Context context, String key, double value) {
        // A stored string that is not a number makes parseDouble throw NumberFormatException.
        String da = getSharedPreferences(context).getString(key, null);
        if(da != null){
            return Double.parseDouble(da);
        }else {
            return value ;
        }

    }

    /**
     * [移除单个key]
     *
     * @param context
     * @param key
     * @return
     */
    public static boolean remove(Context context, String key) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.remove(key);
        return editor.commit();
    }


    /**
     * 以JSON形式保存到本地
     *
     * @param key
     * @param object
     * @return
     */
    public static boolean putObject(Context context, String key, Object object) {
        Gson gson = new Gson();
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        String string = gson.toJson(object);
        editor.putString(key, string);
        return editor.commit();
    }


    public static Object getObject(Context ctx, String key) {

        // Returns null when the key is absent. The stored JSON is always parsed as a UserBean.
        String text = getString(ctx, key, null);
        if (null != text) {
            //使用Gson简化代码
            Gson gson = new Gson();
            return gson.fromJson(text, new TypeToken<UserBean>() {
            }.getType());
        }
        return null;
    }

    /**
     * Once set, this value is reused for the rest of the process and the preferences are not read
     * again.
     */
    public static UUID uuid;
    public static final String PREFS_DEVICE_ID = "device_id";

    /**
     * 生成唯一ID
     *
     * @param context
     */
    public static void init(Context context) {
        // The class lock makes concurrent first calls create and store only one ID.
        synchronized (PreUtils.class) {
            if (uuid == null) {
                final SharedPreferences prefs = getSharedPreferences(context);
                // A stored ID always wins, so the ID stays the same across launches even when it
                // was random.
                final String id = prefs.getString(PREFS_DEVICE_ID, null);
                if (id != null) {
                    // Use the ids previously computed and stored in the prefs file
                    uuid = UUID.fromString(id);
                } else {
                    final String androidId = Settings.Secure.getString(context.getContentResolver(),
                            android.provider.Settings.Secure.ANDROID_ID);
                    // Use the Android ID unless it's broken, in which case fallback on deviceId,
                    // unless it's not available, then fallback on a random number which we store
                    // to a prefs file
                    try {
                        // Any ANDROID_ID other than this literal becomes a name-based UUID, so the
                        // same ANDROID_ID always gives the same UUID.
                        if (!"9774d56d682e549c".equals(androidId)) {
                            uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                        } else {
                            final String deviceId = ((TelephonyManager) context
                                    .getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                            // A random UUID only stays stable because it is written to the
                            // preferences below.
                            uuid = deviceId != null ? UUID.nameUUIDFromBytes(deviceId
                                    .getBytes("utf8")) : UUID.randomUUID();
                        }
                    } catch (UnsupportedEncodingException e) {
                        // UTF-8 is a required charset on every Java platform, so this is not
                        // expected to run.
                        throw new RuntimeException(e);
                    }
                    // Write the value out to the prefs file
                    prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).commit();
                }
            }
        }
    }

    /**
     * Returns a UUID for the current android device.
     *
     * The UUID is generated by using ANDROID_ID as the base key if appropriate, falling back on
     * TelephonyManager.getDeviceID() if ANDROID_ID is the known broken value, and finally falling back
     * on a random UUID. The result is persisted to SharedPreferences.
     *
     * @return a UUID that may be used to identify the device.
     */
    public static UUID getDeviceUuid(Context context) {
        // This check is not synchronized; init checks again under the lock.
        if (uuid == null) {
            init(context);
        }
        return uuid;
    }
}
