/*
 * Content provider that maps one path under its authority to match code 0 and otherwise answers
 * every call with null or 0. onCreate only logs and returns false. The two nested classes are
 * plain holders: ProcessUserInfo keeps one user-info string, and UserInfo keeps a uid and a
 * session id.
 */
package com.autonavi.mqtt.service;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import unnamed.MqttFileLogger;

public class UserContentProvider extends ContentProvider {
	/**
	 * URIs other than the one path added below match to NO_MATCH; that path matches to 0.
	 */
	public static final UriMatcher uriMatcher = new UriMatcher(
			UriMatcher.NO_MATCH);

	static {
		uriMatcher.addURI("com.autonavi.amapauto.provider.user",
				"ProcessUserInfo", 0);
	}

	@Override
	public boolean onCreate() {
		MqttFileLogger.writeDebugLog("UserContentProvider ", " onCreate ");
		return false;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		// Null for every URI, the matched path included; insert also gives null, and delete and
		// update report 0 rows.
		return null;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return 0;
	}

	/**
	 * Holds one userInfo string behind a getter and setter.
	 */
	public static class ProcessUserInfo {
		public String userInfo;

		public void handle(String action) {

		}

		public String getUserInfo() {
			return userInfo;
		}

		public void setUserInfo(String userInfo) {
			this.userInfo = userInfo;
		}

	}

	/**
	 * The signed-in user as PushService reads it from this provider: uid and session id.
	 */
	public static class UserInfo {
		public String uid;
		/**
		 * Set through setSessionId; there is no getter, so readers use the public field.
		 */
		public String sessionId;

		public String getUid() {
			return uid;
		}

		public void setUid(String uid) {
			this.uid = uid;
		}

		public void setSessionId(String sessionId) {
			this.sessionId = sessionId;
		}
	}
}
