/*
 * Receives the initialization outcome as an LHResult status code.
 */
package com.velnevel.game.api.connector;

import com.velnevel.game.api.common.LHResult;

public interface IInitCallback {

	void onFinished(LHResult result);
}
