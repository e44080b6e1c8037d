/*
 * Wraps the single string under the rendered JSON key, which Gson fills and which Android can pass
 * between components as a Parcelable.
 */
package com.obderex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RenderedModel implements Parcelable {


    @Expose
    @SerializedName("rendered")
    private String rendered;

    /**
     * Reads the one string that writeToParcel wrote; a null value comes back as null.
     */
    protected RenderedModel(Parcel in) {
        rendered = in.readString();
    }

    public static final Creator<RenderedModel> CREATOR = new Creator<RenderedModel>() {
        @Override
        public RenderedModel createFromParcel(Parcel in) {
            return new RenderedModel(in);
        }

        @Override
        public RenderedModel[] newArray(int size) {
            return new RenderedModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; only the rendered string is written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        parcel.writeString(rendered);

    }

    public String getRendered() {
        return rendered;
    }

    public void setRendered(String rendered) {
        this.rendered = rendered;
    }
}
