package com.quicksdk;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for QuickSDK's Extend (the channel SDK is not served here). The channel type and each
 * supported function with its answer are plain settings.
 */
public class Extend {

	private static final Extend instance = new Extend();

	private int channelType;

	private final Map<Integer, Object> functionAnswers = new HashMap<Integer, Object>();

	public static Extend getInstance() {
		return instance;
	}

	public int getChannelType() {
		return channelType;
	}

	public void setChannelType(int channelType) {
		this.channelType = channelType;
	}

	/** Marks function id as supported, answering with answer; a null answer removes it. */
	public void setFunctionAnswer(int id, Object answer) {
		if (answer == null) {
			functionAnswers.remove(id);
		} else {
			functionAnswers.put(id, answer);
		}
	}

	public boolean isFunctionSupported(int id) {
		return functionAnswers.containsKey(id);
	}

	public void callFunctionWithParamsCallBack(Activity activity, int id, BaseCallBack callBack) {
		if (isFunctionSupported(id)) {
			callBack.onSuccess(functionAnswers.get(id));
		} else {
			callBack.onFailed("function " + id + " not supported");
		}
	}
}
