/*
 * Exposes the device location to callers through static methods backed by one lazily created
 * LocationService listener. init must run first with an Activity, because the service reaches the
 * location system service and the UI thread through that context. startUpdatingLocation builds the
 * service, which picks the best enabled provider, seeds the last known fix and registers for
 * updates. Each new fix is stored and raises a pending flag that callers poll with isPendingUpdate
 * and clear with setPendingUpdate(false). stopUpdatingLocation unregisters and drops the service,
 * so getters fall back to 0 and false.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

public class LocationHelper {
	
	/**
	 * The context must be an Activity, since LocationService casts it to post work with
	 * runOnUiThread.
	 */
	public static void init(Context context) {
		sContext = context;
	}
	
	/**
	 * A second call while running reuses the existing service and requests updates again; if the
	 * constructor throws, mService stays null and nothing is requested.
	 */
	public static void startUpdatingLocation() {
		if (null == mService) {
            try {
                mService = new LocationService();
            } catch (Exception e) {
                e.printStackTrace();
            }
		}
		
		if (null != mService) {
	        mService.requestUpdate();
		}
	}
	
	public static void stopUpdatingLocation() {
        try {
    		if (null != mService) {
    	        mService.removeRequestUpdate();
    		}
    		
    		// The reference is dropped at once although removal runs later on the UI thread; the
    		// posted Runnable keeps its own reference to the listener, so the right one is still
    		// removed, and the next start builds a fresh service.
    		mService = null;
        } catch (Exception e) {
        	Log.d(TAG, "该服务与设备不兼容");
        }
	}
	
	/**
	 * Returns 0 when updating never started, was stopped, or no fix exists yet, so 0 alone does
	 * not prove a real reading.
	 */
	public static double getLatitude() {
		double latitude = 0;
        try {
		    if (null != mService && null != mService.mLocation) {
		        latitude = mService.mLocation.getLatitude();
		    }
        } catch (Exception e) {
        	Log.d(TAG, "该服务与设备不兼容");
        }
		return latitude;
	}
	
	public static double getLongitude() {
		double longitude = 0;
        try {
		    if (null != mService && null != mService.mLocation) {
		        longitude = mService.mLocation.getLongitude();
		    }
        } catch (Exception e) {
        	Log.d(TAG, "该服务与设备不兼容");
        }
		return longitude;
	}
	
	/**
	 * The flag is set after construction and on every new fix; clearing it after reading lets the
	 * next true mark a newer reading.
	 */
	public static boolean isPendingUpdate() {
		boolean pending = false;
        try {
		    if (null != mService) {
		        pending = mService.mPendingUpdate;
		    }
        } catch (Exception e) {
        	Log.d(TAG, "该服务与设备不兼容");
        }
		return pending;
	}
	
	public static void setPendingUpdate(boolean pending) {
        try {
		    if (null != mService) {
		        mService.mPendingUpdate = pending;
		    }
        } catch (Exception e) {
        	Log.d(TAG, "该服务与设备不兼容");
        }
	}
	
	// 计算两个坐标之间的距离
	public static double calcGPSDistance(double laa, double loa, double lab, double lob) {
		double distance = 0;
        try {
			Location locationA = new Location("point A");
			locationA.setLatitude(laa);
			locationA.setLongitude(loa);
			
			Location locationB = new Location("point B");
			locationB.setLatitude(lab);
			locationB.setLongitude(lob);
			
			// distanceTo yields meters as a float, widened to double; identical points give 0, and
			// 0 is also returned if anything throws.
			distance = locationA.distanceTo(locationB);
        } catch (Exception e) {
        	Log.d(TAG, "该服务与设备不兼容");
        }
		return distance;
	}
	
	/**
	 * Holds the latest fix and the pending flag; LocationHelper reads and writes these private
	 * fields directly.
	 */
	static class LocationService implements LocationListener {
		private static final String TAG = LocationService.class.getName();
		
		// 实例变量
		private Location mLocation = null;
		private boolean mPendingUpdate = false;
		private String mProvider = null;
		
		public void requestUpdate() {
			((Activity)sContext).runOnUiThread(new Runnable() {
				@Override
				public void run() {
			        try {
				        LocationManager locationManager = (LocationManager)sContext.getSystemService(Context.LOCATION_SERVICE);
				        // mProvider is null when the constructor found no enabled provider, so no
				        // updates are registered and only the seeded state remains.
				        if (null == locationManager || null == mProvider) {
				        	Log.d(TAG, "Error, no available location manager.");
				        } else {
					        // Registration runs on the UI thread, so callbacks arrive there; 60000
					        // ms and 100 m are the minimum time and distance between updates.
					        locationManager.requestLocationUpdates(mProvider, 60000, 100, LocationService.this);
				        }
			        } catch (Exception e) {
			        	Log.d(TAG, "该服务与设备不兼容");
			        }
				}
			});
		}
		
		public void removeRequestUpdate() {
			((Activity)sContext).runOnUiThread(new Runnable() {
				@Override
				public void run() {
			        try {
			        	LocationManager locationManager = (LocationManager)sContext.getSystemService(Context.LOCATION_SERVICE);
			        	if (null == locationManager) {
			        		Log.d(TAG, "Error, no available location manager.");
			        	} else {
			        		locationManager.removeUpdates(LocationService.this);
			        	}
			        } catch (Exception e) {
			        	Log.d(TAG, "该服务与设备不兼容");
			        }
				}
			});
		}
		
		@Override
		public void onLocationChanged(Location location) {
	        try {
				// Only the newest fix is kept; older ones are overwritten before anyone reads
				// them.
				mLocation = location;
				mPendingUpdate = true;
	        } catch (Exception e) {
	        	Log.d(TAG, "该服务与设备不兼容");
	        }
		}

		@Override
		public void onProviderDisabled(String provider) {
			
		}

		@Override
		public void onProviderEnabled(String provider) {
			
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
			
		}
		
		// 构造函数
		LocationService() {
			try {
		        LocationManager locationManager = (LocationManager)sContext.getSystemService(Context.LOCATION_SERVICE);
		        Criteria criteria = new Criteria();
		        criteria.setAccuracy(Criteria.ACCURACY_FINE);
		        criteria.setAltitudeRequired(false);
		        criteria.setBearingRequired(false);
		        criteria.setCostAllowed(true);
		        if (null == locationManager) {
		        	Log.d(TAG, "Error, no available location manager.");
		        	// Pending is raised even without a manager, so a poller stops waiting and
		        	// reads zeros.
		        	mPendingUpdate = true;
		        } else {
		        	// 结果未被使用
		        	if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
		        	}
		        	mProvider = locationManager.getBestProvider(criteria, true);
		        	if (null != mProvider) {
		        		mLocation = locationManager.getLastKnownLocation(mProvider);
		        	} else {
			        	Log.d(TAG, "Error, no available location provider.");
		        	}
		        	mPendingUpdate = true;
		        }
	        } catch (Exception e) {
	        	Log.d(TAG, "该服务与设备不兼容");
	        }
		}
	};
	
	private static Context sContext = null;
	private static LocationService mService = null;
	private static final String TAG = LocationHelper.class.getName();
}
