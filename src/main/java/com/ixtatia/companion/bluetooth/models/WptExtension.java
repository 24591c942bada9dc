/*
 * Mutable holder for the extra data attached to a waypoint: icon id, category, activity, a
 * presentation flag, address and phone. equals compares all six fields, delegating to String,
 * GpxdActivity and GpxdAddress equals for the object fields. hashCode uses every field except
 * presentation, which keeps equal objects hashing alike while letting instances that differ only
 * in that flag share a hash.
 */
package com.ixtatia.companion.bluetooth.models;

public class WptExtension
{
	private String iconId;
	private String category;
	private GpxdActivity activity;
	private boolean presentation;
	private GpxdAddress address;
	private String phone;

	public GpxdActivity getActivity()
	{
		return activity;
	}
	public GpxdAddress getAddress()
	{
		return address;
	}
	public String getCategory()
	{
		return category;
	}
	public String getIconId()
	{
		return iconId;
	}
	public String getPhone()
	{
		return phone;
	}
	public boolean getPresentation()
	{
		return presentation;
	}

	public void setActivity(GpxdActivity activity)
	{
		this.activity = activity;
	}
	public void setAddress(GpxdAddress address)
	{
		this.address = address;
	}
	public void setCategory(String category)
	{
		this.category = category;
	}
	public void setIconId(String iconId)
	{
		this.iconId = iconId;
	}
	public void setPhone(String phone)
	{
		this.phone = phone;
	}
	public void setPresentation(boolean presentation)
	{
		this.presentation = presentation;
	}
	public WptExtension(String iconId, String category, GpxdActivity activity, boolean presentation, GpxdAddress address, String phone) {
		super();
		this.iconId = iconId;
		this.category = category;
		this.activity = activity;
		this.presentation = presentation;
		this.address = address;
		this.phone = phone;
	}
	public WptExtension() { }

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (WptExtension.class != obj.getClass())
			return false;
		// Each reference field counts as equal when both sides are null or its equals method
		// returns true.
		WptExtension other = (WptExtension) obj;
		if (iconId == null) {
			if (other.iconId != null)
				return false;
		} else if (!iconId.equals(other.iconId))
			return false;
		if (category == null) {
			if (other.category != null)
				return false;
		} else if (!category.equals(other.category))
			return false;
		if (activity == null) {
			if (other.activity != null)
				return false;
		} else if (!activity.equals(other.activity))
			return false;
		if (presentation != other.presentation)
			return false;
		if (address == null) {
			if (other.address != null)
				return false;
		} else if (!address.equals(other.address))
			return false;
		if (phone == null) {
			if (other.phone != null)
				return false;
		} else if (!phone.equals(other.phone))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 17;
		int result;
		// Seeds the hash with 17 plus the icon hash and then folds in each later field as 17 times
		// the running value plus that field's hash.
		result = result = prime + ((iconId == null) ? 0 : iconId.hashCode());
		result = prime * result + ((category == null) ? 0 : category.hashCode());
		result = prime * result + ((activity == null) ? 0 : activity.hashCode());
		// With every field null the result is 17, 289, 4913, 83521 and finally 1419857.
		result = prime * result + ((address == null) ? 0 : address.hashCode());
		result = prime * result + ((phone == null) ? 0 : phone.hashCode());
		return result;
	}

}
