/*
 * Holds the content of an about-us response: eleven string fields that Gson fills from the JSON
 * keys named in @SerializedName, read through getters and, for seven of them, changed through
 * setters. The same fields can be passed between Android components as a Parcelable. writeToParcel
 * flattens them in a fixed order, and the protected Parcel constructor, reached through CREATOR,
 * reads them back in that same order. Any field added later has to be written and read at the same
 * position in both methods, or every string after it lands in the wrong field.
 */
package com.obderex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AboutUsModel implements Parcelable {

    @Expose
    @SerializedName("images")
    private String images;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("description")
    private String description;


    @Expose
    @SerializedName("youtubelink")
    private String youtubelink;

    @Expose
    @SerializedName("history")
    private String history;

    @Expose
    @SerializedName("providing_service")
    private String providing_service;

    @Expose
    @SerializedName("mission_vision")
    private String mission_vision;

    /**
     * The four cms_label fields have getters but no setters, so their values come only from Gson
     * or from a Parcel.
     */
    @Expose
    @SerializedName("cms_label_1")
    private String cms_label_1;

    @Expose
    @SerializedName("cms_label_2")
    private String cms_label_2;

    @Expose
    @SerializedName("cms_label_3")
    private String cms_label_3;

    @Expose
    @SerializedName("cms_label_4")
    private String cms_label_4;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getYoutubelink() {
        return youtubelink;
    }

    public void setYoutubelink(String youtubelink) {
        this.youtubelink = youtubelink;
    }

    public String getHistory() {
        return history;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    public String getProviding_service() {
        return providing_service;
    }

    public void setProviding_service(String providing_service) {
        this.providing_service = providing_service;
    }

    public String getMission_vision() {
        return mission_vision;
    }

    public void setMission_vision(String mission_vision) {
        this.mission_vision = mission_vision;
    }

    public String getCms_label_1() {
        return cms_label_1;
    }

    public String getCms_label_2() {
        return cms_label_2;
    }

    public String getCms_label_3() {
        return cms_label_3;
    }

    public String getCms_label_4() {
        return cms_label_4;
    }

    /**
     * Rebuilds an instance by reading eleven strings by position, images first and cms_label_4
     * last, mirroring writeToParcel. Parcel.readString returns null where null was written, so
     * values missing from the JSON come through the round trip as null.
     */
    protected AboutUsModel(Parcel in) {
        images = in.readString();
        title = in.readString();
        description = in.readString();
        youtubelink = in.readString();
        history = in.readString();
        providing_service = in.readString();
        mission_vision = in.readString();
        cms_label_1 = in.readString();
        cms_label_2 = in.readString();
        cms_label_3 = in.readString();
        cms_label_4 = in.readString();
    }

    /**
     * Writes the fields in exactly the order the Parcel constructor reads them; the flags argument
     * is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(images);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(youtubelink);
        dest.writeString(history);
        dest.writeString(providing_service);
        dest.writeString(mission_vision);
        dest.writeString(cms_label_1);
        dest.writeString(cms_label_2);
        dest.writeString(cms_label_3);
        dest.writeString(cms_label_4);
    }

    /**
     * Zero means the flattened contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the same static CREATOR instance that the framework otherwise finds by reflection
     * when unparcelling.
     */
    public static Creator<AboutUsModel> getCREATOR() {
        return CREATOR;
    }

    /**
     * The framework uses this factory to unparcel single instances and to allocate typed arrays of
     * a requested size.
     */
    public static final Creator<AboutUsModel> CREATOR = new Creator<AboutUsModel>() {
        @Override
        public AboutUsModel createFromParcel(Parcel in) {
            return new AboutUsModel(in);
        }

        @Override
        public AboutUsModel[] newArray(int size) {
            return new AboutUsModel[size];
        }
    };
}
