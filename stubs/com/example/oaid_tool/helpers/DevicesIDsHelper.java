package com.example.oaid_tool.helpers;

import android.content.Context;
import android.provider.Settings;

/**
 * Stand-in for the device's OAID service, which is not rebuilt: answers with the device's
 * ANDROID_ID, or null when it has none.
 */
public class DevicesIDsHelper {

	public interface AppIdsUpdater {
		void OnIdsAvalid(String ids);
	}

	private final AppIdsUpdater updater;

	public DevicesIDsHelper(AppIdsUpdater updater) {
		this.updater = updater;
	}

	public void getOAID(Context context) {
		updater.OnIdsAvalid(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
	}
}
