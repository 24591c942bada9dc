/*
 * Describes a navigation destination: a position, a GPX waypoint that holds address and extension
 * details, and an optional image with its compression settings. The nested Builder collects
 * address parts and options through chained setters. build then creates the activity, address,
 * extension and waypoint in that order and passes them to the five-argument constructor. Each
 * build call makes new objects from the builder's current values, so a builder can be changed and
 * built again. The bitmap field carries the Exclude annotation, and getImageAsString returns it
 * converted to a string.
 */
package com.ixtatia.companion.bluetooth.models;

import android.graphics.Bitmap;

import com.ixtatia.companion.bluetooth.LatLng;
import com.ixtatia.companion.bluetooth.framework.GpxWpt;
import com.ixtatia.companion.bluetooth.framework.LibUtils;
import com.ixtatia.companion.bluetooth.gson.annotation.Exclude;

public class Poi {

	private Bitmap.CompressFormat compressFormat;
	private LatLng destination;
	private GpxWpt destinationDetails;
	@Exclude
	private Bitmap image;
	private int imageQuality;

	public static class Builder {
		/**
		 * Defaults apply when the caller sets nothing: PNG compression, quality 50, category
		 * UNKNOWN and url URL. Every other text field stays null.
		 */
		private static final Bitmap.CompressFormat defaultCompressFormat = Bitmap.CompressFormat.PNG;
		private String category = "UNKNOWN";
		private String city;
		private String cityCenter;
		private String country;
		private String destinationName;
		private String houseNo;
		private Bitmap image;
		private Bitmap.CompressFormat imageCompressFormat = defaultCompressFormat;
		private int imageQuality = 50;
		private String phone;
		private LatLng position;
		private String state;
		private String street;
		private String street2;
		private String url = "URL";
		private String zip;

		/**
		 * build needs the position because buildWpt reads its latitude and longitude, so a null
		 * position makes build throw a NullPointerException.
		 */
		public Builder(LatLng position) {
			this.position = position;
		}

		private GpxWpt buildWpt(WptExtension extension) {
			// Coordinates are passed in their decimal string form, so latitude 48.1 becomes
			// "48.1". The app display name and device name are read from LibUtils when build runs,
			// not when the builder is created.
			return new GpxWpt(String.valueOf(this.position.latitude), String.valueOf(this.position.longitude), this.destinationName, this.url, extension, LibUtils.getAppDisplayName(),
					LibUtils.getDeviceName());
		}

		private GpxdActivity buildActivity() {
			// The activity always uses the same fixed values, whatever the builder holds.
			return new GpxdActivity("true", "9", "warning", "second");
		}

		private GpxdAddress buildAddress() {
			// Address fields are passed on as set, nulls included, after a fixed ISO first
			// argument.
			return new GpxdAddress("ISO", this.country, this.state, this.city, this.cityCenter, this.street, this.street2, this.houseNo, this.zip);
		}

		private WptExtension buildExtension(GpxdActivity activity, GpxdAddress address) {
			return new WptExtension("1", this.category, activity, true, address, this.phone);
		}

		public Poi build() {
			// The innermost calls run first: activity and address, then the extension that wraps
			// them, then the waypoint that wraps the extension.
			GpxWpt wpt = buildWpt(buildExtension(buildActivity(), buildAddress()));
			return new Poi(this.position, wpt, this.image, this.imageQuality, this.imageCompressFormat);
		}

		public Builder category(String category) {
			this.category = category;
			return this;
		}

		public Builder city(String city) {
			this.city = city;
			return this;
		}

		public Builder cityCenter(String cityCenter) {
			this.cityCenter = cityCenter;
			return this;
		}

		public Builder country(String country) {
			this.country = country;
			return this;
		}

		public Builder destinationName(String name) {
			this.destinationName = name;
			return this;
		}

		public Builder houseNo(String houseNo) {
			this.houseNo = houseNo;
			return this;
		}

		public Builder image(Bitmap image) {
			this.image = image;
			return this;
		}

		public Builder imageCompressFormat(Bitmap.CompressFormat imageCompressFormat) {
			this.imageCompressFormat = imageCompressFormat;
			return this;
		}

		public Builder imageQuality(int imageQuality) {
			this.imageQuality = imageQuality;
			return this;
		}

		public Builder phone(String phone) {
			this.phone = phone;
			return this;
		}

		public Builder state(String state) {
			this.state = state;
			return this;
		}

		public Builder street(String street) {
			this.street = street;
			return this;
		}

		public Builder street2(String street2) {
			this.street2 = street2;
			return this;
		}

		public Builder url(String url) {
			this.url = url;
			return this;
		}

		public Builder zip(String zip) {
			this.zip = zip;
			return this;
		}
	}

	/**
	 * Leaves every field null or zero until the setters fill them.
	 */
	@Deprecated
	public Poi() {
	}

	public Poi(LatLng destination, GpxWpt destinationDetails, Bitmap image, int imageQuality, Bitmap.CompressFormat compressFormat) {
		this.destination = destination;
		this.destinationDetails = destinationDetails;
		this.image = image;
		this.imageQuality = imageQuality;
		this.compressFormat = compressFormat;
	}

	public Bitmap.CompressFormat getCompressFormat() {
		return this.compressFormat;
	}

	public LatLng getDestination() {
		return this.destination;
	}

	public GpxWpt getDestinationDetails() {
		return this.destinationDetails;
	}

	public Bitmap getImage() {
		return this.image;
	}

	/**
	 * Converts the current bitmap on each call; compressFormat and imageQuality are not passed to
	 * the conversion.
	 */
	public String getImageAsString() {
		return LibUtils.convertBitmapToString(this.image);
	}

	public int getImageQuality() {
		return this.imageQuality;
	}

	public void setCompressFormat(Bitmap.CompressFormat imageCompressFormat) {
		this.compressFormat = imageCompressFormat;
	}

	public void setDestination(LatLng destination) {
		this.destination = destination;
	}

	public void setDestinationDetails(GpxWpt destinationDetails) {
		this.destinationDetails = destinationDetails;
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}

	public void setImageQuality(int imageQuality) {
		this.imageQuality = imageQuality;
	}
}
