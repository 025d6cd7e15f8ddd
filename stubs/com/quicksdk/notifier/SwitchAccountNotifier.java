package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

/** Stand-in for QuickSDK's SwitchAccountNotifier (the channel SDK is not served here): the channel's answer. */
public interface SwitchAccountNotifier {

	void onSuccess(UserInfo userInfo);

	void onFailed(String message, String trace);

	void onCancel();
}
