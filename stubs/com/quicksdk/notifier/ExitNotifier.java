package com.quicksdk.notifier;

/** Stand-in for QuickSDK's ExitNotifier (the channel SDK is not served here): the channel's answer. */
public interface ExitNotifier {

	void onSuccess();

	void onFailed(String message, String trace);
}
