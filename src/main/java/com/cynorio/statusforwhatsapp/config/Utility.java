/*
 * Lazily created singleton for shared helpers: the Hindi typeface loaded from assets, a network
 * check that can show a toast, and a single progress dialog reference. init must run once with a
 * context (ApplicationClass does this) before getFontHindi returns a typeface. The progress dialog
 * methods share mProgressDialog: each show replaces the stored dialog, and the dismiss and showing
 * checks act only on the latest one. The two logging methods have empty bodies, so calls to them
 * do nothing.
 */
package com.cynorio.statusforwhatsapp.config;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.cynorio.statusforwhatsapp.R;

public class Utility {
	private static Utility mSelf = null;

	// progress dialog
	private ProgressDialog mProgressDialog;
	private Context context = null;

	private Typeface fontHindi = null;

	private Utility() {

	}

	/**
	 * Creates the instance on the first call and returns that same object afterwards, with no
	 * locking.
	 */
	public static Utility getInstance() {
		if (mSelf == null) {
			mSelf = new Utility();
		}
		return mSelf;
	}

	void init(Context ctx) {
		context = ctx;
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		display.getMetrics(dm);
		fontHindi = Typeface.createFromAsset(context.getAssets(),
				"fonts/hindi.ttf");
	}

	public boolean isInternetAvailable(Context context, boolean isShowToast) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		boolean isAvailable = false;
		// Counts as online only when there is an active network that reports both connected and
		// available; no active network gives false.
		if (networkInfo != null && networkInfo.isConnected()
				&& networkInfo.isAvailable()) {
			isAvailable = true;
		}

		if (isAvailable) {
			return true;
		} else {
			// The toast appears only when offline and isShowToast is true.
			if (isShowToast) {
				showToast(context, context.getString(R.string.internet_error));
			}
			return false;
		}

	}

	private void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public Typeface getFontHindi() {
		return fontHindi;
	}

	public final void progressDialogShow(Context context, String message) {
		// Each call builds a fresh dialog and overwrites the stored reference, so
		// progressDialogDismiss acts on the latest one.
		mProgressDialog = new ProgressDialog(context);
		mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mProgressDialog.setMessage(message);
		// Back press cannot close it, so it stays up until progressDialogDismiss is called.
		mProgressDialog.setCancelable(false);
		mProgressDialog.setIndeterminate(true);
		mProgressDialog.show();
	}

	public boolean isProgressDialogShowing() {
		return mProgressDialog != null && mProgressDialog.isShowing();
	}

	public void progressDialogDismiss() {
		// Does nothing when no dialog was ever shown or it is already closed.
		if ((mProgressDialog != null) && (mProgressDialog.isShowing())) {
			mProgressDialog.dismiss();
		}
	}



	public void logI(String tag, String msg) {
	}

	public void showLog(Exception obj) {
	}


}
