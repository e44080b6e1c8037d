package com.obderex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One phone number of the "appointment" and "hotlines" lists of ContactArrayModel, with the
 * country it serves.
 */
public class Appointment implements Parcelable {

    @Expose
    @SerializedName("number")
    private String number;

    @Expose
    @SerializedName("country")
    private String country;

    /**
     * Reads number and country in the order writeToParcel writes them.
     */
    protected Appointment(Parcel in) {
        number = in.readString();
        country = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(number);
        dest.writeString(country);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Appointment> CREATOR = new Creator<Appointment>() {
        @Override
        public Appointment createFromParcel(Parcel in) {
            return new Appointment(in);
        }

        @Override
        public Appointment[] newArray(int size) {
            return new Appointment[size];
        }
    };

    public String getNumber() {
        return number;
    }

    public String getCountry() {
        return country;
    }
}
