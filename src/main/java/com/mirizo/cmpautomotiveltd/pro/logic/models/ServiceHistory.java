/*
 * A service history record as stored by ServiceHistoryDataSource, also passed between activities
 * as a Parcelable extra. id is 0 until insertServiceHistory sets the new row id.
 */
package com.mirizo.cmpautomotiveltd.pro.logic.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceHistory implements Parcelable {
	private long id;
	private long customerVehicleId;
	private String comments;
	private String completed;
	private String serviceType;
	private String requestedDateTime;

	public static final Parcelable.Creator<ServiceHistory> CREATOR = new Parcelable.Creator<ServiceHistory>() {
		@Override
		public ServiceHistory createFromParcel(Parcel in) {
			ServiceHistory serviceHistory = new ServiceHistory();
			// Fields must be read in exactly the order writeToParcel writes them, because a parcel
			// is read by position. A new field must go in the same place in both methods.
			serviceHistory.id = in.readLong();
			serviceHistory.customerVehicleId = in.readLong();
			serviceHistory.comments = in.readString();
			serviceHistory.completed = in.readString();
			serviceHistory.serviceType = in.readString();
			serviceHistory.requestedDateTime = in.readString();
			return serviceHistory;
		}

		@Override
		public ServiceHistory[] newArray(int size) {
			return new ServiceHistory[size];
		}
	};

	@Override
	public int describeContents() {
		// The parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeLong(id);
		out.writeLong(customerVehicleId);
		out.writeString(comments);
		out.writeString(completed);
		out.writeString(serviceType);
		out.writeString(requestedDateTime);
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getCustomerVehicleId() {
		return customerVehicleId;
	}

	public void setCustomerVehicleId(long customerVehicleId) {
		this.customerVehicleId = customerVehicleId;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getCompleted() {
		return completed;
	}

	/**
	 * completed is kept as text, and MarkCompleteClickListener sets it to "true".
	 */
	public void setCompleted(String completed) {
		this.completed = completed;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getRequestedDateTime() {
		return requestedDateTime;
	}

	public void setRequestedDateTime(String requestedDateTime) {
		this.requestedDateTime = requestedDateTime;
	}
}
