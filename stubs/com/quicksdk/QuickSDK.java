package com.quicksdk;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

/**
 * Stand-in for the QuickSDK channel SDK, which is not served here. It keeps the notifiers it is
 * given; a login, logout, switch or payment result comes only from whoever calls them (a test
 * playing the channel's screen). Whether the channel shows its own exit dialog is a plain setting.
 */
public class QuickSDK {

	private static final QuickSDK instance = new QuickSDK();

	private boolean landScape;
	private boolean showExitDialog;
	private InitNotifier initNotifier;
	private LoginNotifier loginNotifier;
	private LogoutNotifier logoutNotifier;
	private SwitchAccountNotifier switchAccountNotifier;
	private PayNotifier payNotifier;
	private ExitNotifier exitNotifier;

	public static QuickSDK getInstance() {
		return instance;
	}

	public QuickSDK setIsLandScape(boolean landScape) {
		this.landScape = landScape;
		return this;
	}

	public boolean isLandScape() {
		return landScape;
	}

	public boolean isShowExitDialog() {
		return showExitDialog;
	}

	public void setShowExitDialog(boolean showExitDialog) {
		this.showExitDialog = showExitDialog;
	}

	public QuickSDK setInitNotifier(InitNotifier notifier) {
		initNotifier = notifier;
		return this;
	}

	public InitNotifier getInitNotifier() {
		return initNotifier;
	}

	public QuickSDK setLoginNotifier(LoginNotifier notifier) {
		loginNotifier = notifier;
		return this;
	}

	public LoginNotifier getLoginNotifier() {
		return loginNotifier;
	}

	public QuickSDK setLogoutNotifier(LogoutNotifier notifier) {
		logoutNotifier = notifier;
		return this;
	}

	public LogoutNotifier getLogoutNotifier() {
		return logoutNotifier;
	}

	public QuickSDK setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
		switchAccountNotifier = notifier;
		return this;
	}

	public SwitchAccountNotifier getSwitchAccountNotifier() {
		return switchAccountNotifier;
	}

	public QuickSDK setPayNotifier(PayNotifier notifier) {
		payNotifier = notifier;
		return this;
	}

	public PayNotifier getPayNotifier() {
		return payNotifier;
	}

	public QuickSDK setExitNotifier(ExitNotifier notifier) {
		exitNotifier = notifier;
		return this;
	}

	public ExitNotifier getExitNotifier() {
		return exitNotifier;
	}
}
