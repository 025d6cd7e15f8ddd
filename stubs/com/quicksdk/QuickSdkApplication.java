package com.quicksdk;

import android.app.Application;

/**
 * Stand-in for QuickSDK's application class (the channel SDK is not served here); adds nothing.
 */
public class QuickSdkApplication extends Application {
}
