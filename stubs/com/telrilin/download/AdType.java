// Stand-in for the ad SDK's ad types (the SDK is not here): the plain type, stored as its value.
package com.telrilin.download;

public enum AdType {
	Normal(0);

	private final int value;

	AdType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
