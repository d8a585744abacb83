package com.umeng.update;

/** Stand-in for the update SDK's answer about a new version; the game only hands it on. */
public class UpdateResponse {
}
