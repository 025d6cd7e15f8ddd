package com.quicksdk;

/** Stand-in for QuickSDK's BaseCallBack (the channel SDK is not served here). */
public interface BaseCallBack {

	void onSuccess(Object... result);

	void onFailed(Object... result);
}
