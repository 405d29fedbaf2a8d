// Stand-in for the ad SDK's record store (the SDK is not here): one JSON text a package, kept in the app's preferences.
package com.telrilin;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class OfferRecordStore {
	private final SharedPreferences prefs;

	OfferRecordStore(Context context) {
		prefs = context.getSharedPreferences("OfferRecords", Context.MODE_PRIVATE);
	}

	public void save(OfferRecord record) {
		try {
			JSONObject json = new JSONObject().put("installTime", record.installTime.getTime())
					.put("updateTime", record.updateTime.getTime()).put("state", record.state)
					.put("memo", record.memo).put("apkType", record.apkType);
			prefs.edit().putString(record.packageName, json.toString()).commit();
		} catch (JSONException e) {
			OfferLog.info(getClass(), "record not saved: " + e);
		}
	}

	public void remove(String packageName) {
		prefs.edit().remove(packageName).commit();
	}
}
