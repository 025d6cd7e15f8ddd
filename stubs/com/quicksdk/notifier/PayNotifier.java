package com.quicksdk.notifier;

/** Stand-in for QuickSDK's PayNotifier (the channel SDK is not served here): the channel's answer. */
public interface PayNotifier {

	void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);

	void onFailed(String cpOrderID, String message, String trace);

	void onCancel(String cpOrderID);
}
