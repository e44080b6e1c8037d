/*
 * Carries contact details parsed by Gson: string arrays for address and for the whatsapp key, and
 * two lists of Appointment entries, one under appointment and one under hotlines. As a Parcelable
 * it flattens the four fields in declaration order and rebuilds them in the same order through the
 * protected Parcel constructor.
 */
package com.obderex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ContactArrayModel implements Parcelable {


    @Expose
    @SerializedName("address")
    private String[] address;


    @Expose
    @SerializedName("appointment")
    private ArrayList<Appointment> appointment;


    @Expose
    @SerializedName("whatsapp")
    private String[] whatsapp_number;


    /**
     * hotlines uses the same Appointment element type, so both lists are unparcelled with
     * Appointment.CREATOR.
     */
    @Expose
    @SerializedName("hotlines")
    private ArrayList<Appointment> hotlines;

    /**
     * Alternates string arrays and typed lists exactly as writeToParcel does. Arrays and lists
     * that were null are restored as null.
     */
    protected ContactArrayModel(Parcel in) {
        address = in.createStringArray();
        appointment = in.createTypedArrayList(Appointment.CREATOR);
        whatsapp_number = in.createStringArray();
        hotlines = in.createTypedArrayList(Appointment.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(address);
        dest.writeTypedList(appointment);
        dest.writeStringArray(whatsapp_number);
        dest.writeTypedList(hotlines);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContactArrayModel> CREATOR = new Creator<ContactArrayModel>() {
        @Override
        public ContactArrayModel createFromParcel(Parcel in) {
            return new ContactArrayModel(in);
        }

        @Override
        public ContactArrayModel[] newArray(int size) {
            return new ContactArrayModel[size];
        }
    };

    public String[] getAddress() {
        return address;
    }

    public void setAddress(String[] address) {
        this.address = address;
    }

    public ArrayList<Appointment> getAppointment() {
        return appointment;
    }

    public void setAppointment(ArrayList<Appointment> appointment) {
        this.appointment = appointment;
    }

    public String[] getWhatsapp_number() {
        return whatsapp_number;
    }

    public void setWhatsapp_number(String[] whatsapp_number) {
        this.whatsapp_number = whatsapp_number;
    }

    public ArrayList<Appointment> getHotlines() {
        return hotlines;
    }

    public void setHotlines(ArrayList<Appointment> hotlines) {
        this.hotlines = hotlines;
    }
}
