/*
 * Models one video item with video_link, video_thum and video_title strings, filled by Gson and
 * parcelled for passing between Android components. Its fields, JSON keys and parcel layout are
 * the same as in AboutYoutubeUrl, but the two are separate types, so a change to one does not
 * carry over to the other.
 */
package com.obderex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class YoutubeUrl implements Parcelable {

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
     * Reads video_link, video_thum and video_title in the order writeToParcel wrote them.
     */
    protected YoutubeUrl(Parcel in) {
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
     * Zero means no file descriptors are parcelled.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<YoutubeUrl> CREATOR = new Creator<YoutubeUrl>() {
        @Override
        public YoutubeUrl createFromParcel(Parcel in) {
            return new YoutubeUrl(in);
        }

        @Override
        public YoutubeUrl[] newArray(int size) {
            return new YoutubeUrl[size];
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
     * Returns the static CREATOR for callers that need the factory directly.
     */
    public static Creator<YoutubeUrl> getCREATOR() {
        return CREATOR;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }
}
