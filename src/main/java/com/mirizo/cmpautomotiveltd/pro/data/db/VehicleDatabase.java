/*
 * Keeps the user's vehicles (name, VIN, odometer) in the "vehicles" table of vehicles.db. The
 * constructor only builds the helper; open() must run before addVehicle or any lookup, and close()
 * ends the session. Every lookup goes through query(), which turns each row into a Vehicle whose
 * customerVehicleId is the row's _id.
 */
package com.mirizo.cmpautomotiveltd.pro.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mirizo.cmpautomotiveltd.pro.logic.models.Vehicle;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored vehicles. A vehicle's row id is its customerVehicleId.
 */
public class VehicleDatabase {
	private final SQLiteOpenHelper helper;
	private SQLiteDatabase database;

	public VehicleDatabase(Context context) {
		helper = new SQLiteOpenHelper(context, "vehicles.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE vehicles (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, vin TEXT, odometer TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	public void open() {
		database = helper.getWritableDatabase();
	}

	public void close() {
		helper.close();
	}

	public long addVehicle(String name, String vin, String odometer) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("vin", vin);
		values.put("odometer", odometer);
		// Returns the new _id, which becomes the vehicle's customerVehicleId, or -1 if the insert
		// fails.
		return database.insert("vehicles", null, values);
	}

	/** The first vehicle of that name, or null when there is none. */
	public Vehicle getVehicleByName(String name) {
		List<Vehicle> vehicles = query("name = ?", new String[] { name });
		return vehicles.isEmpty() ? null : vehicles.get(0);
	}

	public List<Vehicle> getVehicles() {
		return query(null, null);
	}

	private List<Vehicle> query(String selection, String[] selectionArgs) {
		List<Vehicle> vehicles = new ArrayList<Vehicle>();
		// Ordering by _id returns vehicles in the order they were added. A null selection returns
		// every row, and columns 0 to 3 follow the CREATE TABLE order.
		Cursor cursor = database.query("vehicles", null, selection, selectionArgs, null, null, "_id");
		while (cursor.moveToNext()) {
			vehicles.add(new Vehicle(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
		}
		cursor.close();
		return vehicles;
	}
}
