package com.velnevel.game.api.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class SDKTools {

	/** The SDK property file in the app's assets. */
	private static final String SDK_PROPERTY_FILE = "sdk.properties";

	/**
	 * The value of key in the SDK property file; null when the key or the file is absent.
	 */
	public static String GetSdkProperty(Context context, String key) {
		Properties properties = new Properties();
		try (InputStream in = context.getAssets().open(SDK_PROPERTY_FILE)) {
			properties.load(new InputStreamReader(in, "UTF-8"));
		} catch (IOException e) {
			return null;
		}
		return properties.getProperty(key);
	}
}
