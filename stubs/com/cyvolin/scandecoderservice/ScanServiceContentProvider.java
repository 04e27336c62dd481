/*
 * Stand-in for the content provider of the device's decoder app com.cyvolin.scandecoderservice,
 * which the device supplies and this project does not rebuild. It reports what ScanService does:
 * getType gives "1" while a scan runs, else "0"; getStreamTypes(uri, "1") gives {"0"} while a
 * package is connected and {"1"} when none is. Register it with
 * Robolectric.setupContentProvider(ScanServiceContentProvider.class, AUTHORITY).
 */
package com.cyvolin.scandecoderservice;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public class ScanServiceContentProvider extends ContentProvider {

	public static final String AUTHORITY = "com.cyvolin.scandecoderservice.ScanServiceContentProvider";

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return ScanService.sScanning ? "1" : "0";
	}

	@Override
	public String[] getStreamTypes(Uri uri, String mimeTypeFilter) {
		if (!"1".equals(mimeTypeFilter))
			return null;
		return ScanService.sConnected.isEmpty() ? new String[] {"1"} : new String[] {"0"};
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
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
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
