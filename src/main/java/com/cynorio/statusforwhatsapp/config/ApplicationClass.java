/*
 * Application subclass that stores itself as a static instance and initializes the Utility
 * singleton at startup, so the Hindi typeface is loaded before any activity builds views. It also
 * holds a current-activity reference, written by two equivalent setters and read by
 * getCurrentClass.
 */
package com.cynorio.statusforwhatsapp.config;

import android.app.Activity;
import android.app.Application;

public class ApplicationClass extends Application {
	private static final String TAG = "ApplicationClass";
	private static ApplicationClass sInstance;
	private Activity currentClass = null;
	private static Utility utility;
	@Override
	public void onCreate() {
		super.onCreate();
		sInstance = this;
		utility = Utility.getInstance();
		utility.init(this);
	}

	/**
	 * Returns null until onCreate has run.
	 */
	public static synchronized ApplicationClass getInstance() {
		return sInstance;
	}

	public void setCurrentActivity(Activity activityClass) {
		currentClass = activityClass;
	}


	public void setCurrentClass(Activity currentClass){

		this.currentClass=currentClass;
	}

	public Activity getCurrentClass(){
		return currentClass;
	}
}
