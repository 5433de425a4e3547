package com.facebook.ads;

/** Stand-in for the Facebook Audience Network ad service: only what this app calls. */
public class AdError {
	private final String message;

	public AdError(String message) {
		this.message = message;
	}

	public String getErrorMessage() {
		return message;
	}
}
