package com.lorvidex.confirmed.data.sockets.messages;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Wrapper object for all socket messages.
 * "t" is type and can be event, response, request
 * "e" is the event type, say init, etc, release-open
 * "a" is the request return type
 * "n" is the server timestamp (in seconds)
 * "m" is the server timestamp (in milliseconds)
 */
public class SocketMessage implements Parcelable
{
	@Override public String toString() {
		return "SocketMessage{" +
				"t='" + type + '\'' +
				", e='" + event + '\'' +
				", a='" + request + '\'' +
				", n=" + timestampSeconds +
				", m=" + timestampMilliseconds +
				'}';
	}

	/**
	 * Gson maps each field to the single-letter JSON key named here, so renaming a Java field does
	 * not change the wire format.
	 */
	@SerializedName(value="t")
	public String type;

	@SerializedName(value="e")
	public String event;

	@SerializedName(value="a")
	public String request;

	@SerializedName(value="n")
	public long timestampSeconds;

	@SerializedName(value="m")
	public long timestampMilliseconds;

	public SocketMessage() {}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order here must match the read order in the Parcel constructor. Adding or
	 * reordering a field means changing both.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(type);
		parcel.writeString(event);
		parcel.writeString(request);
		parcel.writeLong(timestampSeconds);
		parcel.writeLong(timestampMilliseconds);
	}

	/**
	 * Reads fields back in exactly the order writeToParcel wrote them.
	 */
	protected SocketMessage(Parcel parcel) {
		type = parcel.readString();
		event = parcel.readString();
		request = parcel.readString();
		timestampSeconds = parcel.readLong();
		timestampMilliseconds = parcel.readLong();
	}

	public static final Parcelable.Creator<SocketMessage> CREATOR = new Parcelable.Creator<SocketMessage>() {
		@Override
		public SocketMessage createFromParcel(Parcel parcel) {
			return new SocketMessage(parcel);
		}

		@Override
		public SocketMessage[] newArray(int size) {
			return new SocketMessage[size];
		}
	};
}
