package com.cilugame.h1;

import android.util.Log;

/**
 * Stand-in for the Unity bridge (Unity is not rebuilt): logs what it would send to the game.
 */
public class UnityCallbackWrapper {

	public static final String TAG = "UnityStub";

	public static void SendToUnity(String key, int status, String json) {
		Log.i(TAG, key + " " + status + " " + json);
	}
}
