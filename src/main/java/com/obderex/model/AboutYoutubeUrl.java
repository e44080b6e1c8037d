/*
 * Describes one video entry that Gson reads from the keys video_link, video_thum and video_title,
 * and that is passed between Android components as a Parcelable. writeToParcel and the protected
 * Parcel constructor move the three strings in the same order (link, video_thum, then title), and
 * CREATOR connects the two for the framework.
 */
package com.obderex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AboutYoutubeUrl implements Parcelable {

    @Expose
    @SerializedName("video_link")
    private String video_link;

    @Expose
    @SerializedName("video_thum")
    private String video_thum;

    @Expose
    @SerializedName("video_title")
    private String video_title;

    /**
     * Reads the three strings by position, so the order here must stay identical to writeToParcel
     * or the values land in the wrong fields.
     */
    protected AboutYoutubeUrl(Parcel in) {
        video_link = in.readString();
        video_thum = in.readString();
        video_title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(video_link);
        dest.writeString(video_thum);
        dest.writeString(video_title);
    }

    /**
     * Zero means none of the contents are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AboutYoutubeUrl> CREATOR = new Creator<AboutYoutubeUrl>() {
        @Override
        public AboutYoutubeUrl createFromParcel(Parcel in) {
            return new AboutYoutubeUrl(in);
        }

        @Override
        public AboutYoutubeUrl[] newArray(int size) {
            return new AboutYoutubeUrl[size];
        }
    };

    public String getVideo_link() {
        return video_link;
    }

    public void setVideo_link(String video_link) {
        this.video_link = video_link;
    }

    public String getVideo_thum() {
        return video_thum;
    }

    public void setVideo_thum(String video_thum) {
        this.video_thum = video_thum;
    }


    /**
     * Returns the static CREATOR that Parcel lookups otherwise reach by reflection.
     */
    public static Creator<AboutYoutubeUrl> getCREATOR() {
        return CREATOR;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }
}
