/*
 * Maps one consultation type by id and can travel in a Parcel; the Parcel constructor and
 * writeToParcel must keep the same field order.
 */
package com.obderex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the "consultation_type" list of AppoimentModel. No screen reads it, so only its
 * id is mapped.
 */
public class ConsultationModel implements Parcelable {

    @Expose
    @SerializedName("id")
    private int id;

    protected ConsultationModel(Parcel in) {
        id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
    }

    @Override
    public int describeContents() {
        // No file descriptors inside, so 0.
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR; Android uses it to rebuild instances and typed
     * arrays from a Parcel.
     */
    public static final Creator<ConsultationModel> CREATOR = new Creator<ConsultationModel>() {
        @Override
        public ConsultationModel createFromParcel(Parcel in) {
            return new ConsultationModel(in);
        }

        @Override
        public ConsultationModel[] newArray(int size) {
            return new ConsultationModel[size];
        }
    };
}
