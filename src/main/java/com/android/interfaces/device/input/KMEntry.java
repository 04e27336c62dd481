package com.android.interfaces.device.input;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An entry of the key remap service's maps: a scan code, or a key code with its meta state.
 */
public class KMEntry implements Parcelable {

	private int mCode;
	private int mMetaCode;

	/**
	 * A scan code entry: its meta code is 0.
	 */
	public KMEntry(int code) {
		this(code, 0);
	}

	public KMEntry(int code, int metaCode) {
		mCode = code;
		mMetaCode = metaCode;
	}

	public int getCode() {
		return mCode;
	}

	public int getMetaCode() {
		return mMetaCode;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order must match the read order in createFromParcel: code first, then meta code.
		dest.writeInt(mCode);
		dest.writeInt(mMetaCode);
	}

	public static final Parcelable.Creator<KMEntry> CREATOR = new Parcelable.Creator<KMEntry>() {
		@Override
		public KMEntry createFromParcel(Parcel in) {
			// Java evaluates arguments left to right, so the first int read becomes the code and
			// the second the meta code.
			return new KMEntry(in.readInt(), in.readInt());
		}

		@Override
		public KMEntry[] newArray(int size) {
			return new KMEntry[size];
		}
	};
}
