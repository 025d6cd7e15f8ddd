/*
 * Application class that inherits all of its behaviour from QuickSdkApplication unchanged.
 */
package com.velnevel.game.api.quick.proxy;

import com.quicksdk.QuickSdkApplication;

public class LHApplication extends QuickSdkApplication{
}
