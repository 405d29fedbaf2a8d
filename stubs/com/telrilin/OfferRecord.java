// Stand-in for the ad SDK's record of an installed offer (the SDK is not here).
package com.telrilin;

import java.sql.Date;

public class OfferRecord {
	public String packageName;
	public Date installTime;
	public Date updateTime;
	public int state;
	public String memo;
	public int apkType;
}
