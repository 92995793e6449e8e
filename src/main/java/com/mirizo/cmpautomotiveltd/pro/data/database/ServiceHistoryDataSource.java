/*
 * Stores service history records in the "service_history" table of service_history.db, one row per
 * request, tied to a vehicle by customerVehicleId. Call open() before any insert, query, update or
 * delete, because database is only set there, and call close() afterwards. Rows are read back into
 * ServiceHistory objects by column position, so the column order in onCreate and the reads in
 * getServiceHistories must stay in step.
 */
package com.mirizo.cmpautomotiveltd.pro.data.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mirizo.cmpautomotiveltd.pro.logic.models.ServiceHistory;

import java.util.ArrayList;

/**
 * The service history of the stored vehicles. It may be made before its activity has a context,
 * so the database is only reached in open().
 */
public class ServiceHistoryDataSource {
	private final Context context;
	private SQLiteOpenHelper helper;
	private SQLiteDatabase database;

	public ServiceHistoryDataSource(Context context) {
		this.context = context;
	}

	public void open() {
		// onCreate runs only when service_history.db doesn't exist yet, so editing this statement
		// alone won't change a table already on a device.
		helper = new SQLiteOpenHelper(context, "service_history.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE service_history (_id INTEGER PRIMARY KEY AUTOINCREMENT, customerVehicleId INTEGER, "
						+ "comments TEXT, completed TEXT, serviceType TEXT, requestedDateTime TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		database = helper.getWritableDatabase();
	}

	public void close() {
		helper.close();
	}

	public long insertServiceHistory(ServiceHistory serviceHistory) {
		ContentValues values = new ContentValues();
		values.put("customerVehicleId", serviceHistory.getCustomerVehicleId());
		values.put("comments", serviceHistory.getComments());
		values.put("completed", serviceHistory.getCompleted());
		values.put("serviceType", serviceHistory.getServiceType());
		values.put("requestedDateTime", serviceHistory.getRequestedDateTime());
		// insert returns the new _id, or -1 on failure. The value is stored back on the object so
		// that setCompleted and deleteServiceHistory can find the row later.
		serviceHistory.setId(database.insert("service_history", null, values));
		return serviceHistory.getId();
	}

	public ArrayList<ServiceHistory> getServiceHistories(long customerVehicleId) {
		ArrayList<ServiceHistory> serviceHistories = new ArrayList<ServiceHistory>();
		// With all columns selected, indexes 0 to 5 follow the CREATE TABLE order. Rows come
		// oldest first by _id, and an unknown vehicle id gives an empty list.
		Cursor cursor = database.query("service_history", null, "customerVehicleId = ?",
				new String[] { String.valueOf(customerVehicleId) }, null, null, "_id");
		while (cursor.moveToNext()) {
			ServiceHistory serviceHistory = new ServiceHistory();
			serviceHistory.setId(cursor.getLong(0));
			serviceHistory.setCustomerVehicleId(cursor.getLong(1));
			serviceHistory.setComments(cursor.getString(2));
			serviceHistory.setCompleted(cursor.getString(3));
			serviceHistory.setServiceType(cursor.getString(4));
			serviceHistory.setRequestedDateTime(cursor.getString(5));
			serviceHistories.add(serviceHistory);
		}
		cursor.close();
		return serviceHistories;
	}

	public void setCompleted(ServiceHistory serviceHistory, String completed) {
		ContentValues values = new ContentValues();
		values.put("completed", completed);
		database.update("service_history", values, "_id = ?", new String[] { String.valueOf(serviceHistory.getId()) });
	}

	public void deleteServiceHistory(ServiceHistory serviceHistory) {
		database.delete("service_history", "_id = ?", new String[] { String.valueOf(serviceHistory.getId()) });
	}
}
