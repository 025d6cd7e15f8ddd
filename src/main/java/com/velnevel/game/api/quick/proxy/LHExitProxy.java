/*
 * Handles the game's exit request. onExit stores the exit listener, then either lets the SDK run
 * its own exit flow or shows a local confirm dialog. The SDK's result arrives through the
 * ExitNotifier in LHActivityProxy, while the local dialog's two buttons report true or false to
 * the same stored listener.
 */
package com.velnevel.game.api.quick.proxy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.velnevel.game.api.common.LHCallbackListener;
import com.velnevel.game.api.connector.IExit;
import com.velnevel.game.api.connector.IExitCallback;
import com.velnevel.game.api.connector.IExitSdk;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;

public class LHExitProxy implements IExit,IExitSdk {

	@Override
	public void onExit(Activity activity, IExitCallback listener) {
		// Stored first because both paths read the listener back from LHCallbackListener.
		LHCallbackListener.getInstance().setExitListener(listener);
		// When the SDK shows its own exit dialog, the result arrives through the ExitNotifier;
		// otherwise the dialog below reports it.
		if (QuickSDK.getInstance().isShowExitDialog()) {
			Sdk.getInstance().exit(activity);
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("退出游戏");
			builder.setMessage("您确定退出游戏么？");
			builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int whichButton) {
					LHCallbackListener.getInstance().getExitListener().onExit(true);
				}
			});
			builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int whichButton) {
					LHCallbackListener.getInstance().getExitListener().onExit(false);
				}
			});
			builder.show();
		}
	}

	@Override
	public void onExitSdk() {

	}
}
