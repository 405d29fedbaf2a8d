// Stand-in for the ad SDK's update callback (the SDK is not here): 0 a newer version, 1 none, 2 no network, 3 failed.
package com.telrilin;

public interface UpdateResultCallback {
	void onUpdateResult(int result);
}
