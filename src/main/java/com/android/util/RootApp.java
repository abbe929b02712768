/*
 * Application subclass that, at process start, stores itself in a static field read through
 * instance() and parses the bundled startup.json asset into a StartupDto, returned by
 * getStartupDto. A read or parse failure stops startup with IllegalStateException.
 */
package com.android.util;

import android.app.Application;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

public class RootApp extends Application {

	private static RootApp instance;

	private StartupDto startupDto;

	public static RootApp instance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// The startup settings ship with the app as the asset startup.json.
		try (InputStream in = getAssets().open("startup.json")) {
			// The \A delimiter matches only at input start, so next() returns the whole asset as
			// one token; an empty asset makes next() throw NoSuchElementException, which
			// propagates unchanged.
			String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
			startupDto = new StartupDto(new JSONObject(json));
		} catch (IOException | JSONException e) {
			throw new IllegalStateException("cannot read startup.json", e);
		}
	}

	public StartupDto getStartupDto() {
		return startupDto;
	}
}
