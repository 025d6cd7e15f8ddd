package com.quicksdk.notifier;

/** Stand-in for QuickSDK's InitNotifier (the channel SDK is not served here): the channel's answer. */
public interface InitNotifier {

	void onSuccess();

	void onFailed(String message, String trace);
}
