/*
 * Holds one chapter row (id, category number, name, asset file name and favorite flag) and
 * flattens it into a Parcel, so a list of chapters can travel in an Intent to WebViewActivity.
 * writeToParcel writes the five strings in a fixed order. ItemChapterCreator reads them back in
 * that same order, so the two must change together.
 */
package com.kevin.healthweightloss.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemChapter implements Parcelable {

	/**
	 * The package-private fields below are set directly by ItemChapterCreator when unparcelling.
	 */
	public static final Parcelable.Creator CREATOR = new ItemChapterCreator();
	String chapterId;
	String categoryNum;
	String chapterName;
	String chapterFile;
	/**
	 * The readers treat "1" as favorite and any other value as not favorite.
	 */
	String favorite;

	public String getId() {
		return chapterId;
	}

	public void setId(String id) {
		this.chapterId = id;
	}

	public void setCategoryNum(String categoryNum) {
		this.categoryNum = categoryNum;
	}

	public String getChapterName() {
		return chapterName;
	}

	public void setChapterName(String chaptername) {
		this.chapterName = chaptername;
	}

	public String getChapterFile() {
		return chapterFile;
	}

	public void setChapterFile(String chapterfile) {
		this.chapterFile = chapterfile;
	}

	public String getFavorite() {
		return favorite;
	}

	public void setFavorite(String favorite) {
		this.favorite = favorite;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// The write order must match the reads in ItemChapterCreator.readChapter; a mismatch
		// silently shifts values into the wrong fields.
		parcel.writeString(chapterId);
		parcel.writeString(categoryNum);
		parcel.writeString(chapterName);
		parcel.writeString(chapterFile);
		parcel.writeString(favorite);
	}

}
