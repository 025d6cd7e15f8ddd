package com.quicksdk.notifier;

/** Stand-in for QuickSDK's LogoutNotifier (the channel SDK is not served here): the channel's answer. */
public interface LogoutNotifier {

	void onSuccess();

	void onFailed(String message, String trace);
}
