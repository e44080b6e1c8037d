/*
 * Groups two lists that arrive in one response, country entries and consultation_type entries,
 * which Gson deserializes and which are passed between components as a Parcelable. Each list is
 * parcelled element by element through the element class's own writeToParcel and rebuilt with that
 * class's CREATOR.
 */
package com.obderex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AppoimentModel implements Parcelable {

    @Expose
    @SerializedName("country")
    private ArrayList<CountryModel> countryModels;

    @Expose
    @SerializedName("consultation_type")
    private ArrayList<ConsultationModel> consultationModels;

    /**
     * Reads the country list before the consultation list, matching writeToParcel. A list that was
     * null when written comes back null, not empty.
     */
    protected AppoimentModel(Parcel in) {
        countryModels = in.createTypedArrayList(CountryModel.CREATOR);
        consultationModels = in.createTypedArrayList(ConsultationModel.CREATOR);
    }

    public static final Creator<AppoimentModel> CREATOR = new Creator<AppoimentModel>() {
        @Override
        public AppoimentModel createFromParcel(Parcel in) {
            return new AppoimentModel(in);
        }

        @Override
        public AppoimentModel[] newArray(int size) {
            return new AppoimentModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList records the list size and then each element's own parcel form, so
     * CountryModel and ConsultationModel have to remain Parcelable types.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        parcel.writeTypedList(countryModels);
        parcel.writeTypedList(consultationModels);

    }

    public ArrayList<CountryModel> getCountryModels() {
        return countryModels;
    }

    public void setCountryModels(ArrayList<CountryModel> countryModels) {
        this.countryModels = countryModels;
    }

    public ArrayList<ConsultationModel> getConsultationModels() {
        return consultationModels;
    }

    public void setConsultationModels(ArrayList<ConsultationModel> consultationModels) {
        this.consultationModels = consultationModels;
    }
}
