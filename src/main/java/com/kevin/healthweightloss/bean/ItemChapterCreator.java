/*
 * Rebuilds ItemChapter objects from a Parcel for ItemChapter.CREATOR, reading the five strings in
 * the order writeToParcel wrote them. The untyped Creator methods just forward to the typed
 * helpers.
 */
package com.kevin.healthweightloss.bean;

import android.os.Parcel;
import android.os.Parcelable;

class ItemChapterCreator implements Parcelable.Creator {

	public ItemChapter readChapter(Parcel parcel) {
		ItemChapter chapter = new ItemChapter();
		// Direct field access works because this class shares ItemChapter's package.
		chapter.chapterId = parcel.readString();
		chapter.categoryNum = parcel.readString();
		chapter.chapterName = parcel.readString();
		chapter.chapterFile = parcel.readString();
		chapter.favorite = parcel.readString();
		return chapter;
	}

	public ItemChapter[] newChapterArray(int size) {
		return new ItemChapter[size];
	}

	@Override
	public Object createFromParcel(Parcel parcel) {
		return readChapter(parcel);
	}

	@Override
	public Object[] newArray(int size) {
		return newChapterArray(size);
	}

}
