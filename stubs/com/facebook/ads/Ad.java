package com.facebook.ads;

/** Stand-in for the Facebook Audience Network ad service: only what this app calls. */
public interface Ad {
}
