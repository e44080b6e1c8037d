/*
 * Retrofit service interface that declares the app's HTTP endpoints as constant paths and
 * annotated methods, each returning a Call that the caller enqueues or executes. The backend paths
 * are SUB_URL plus an endpoint name, while the two blog calls use absolute URLs. Request bodies
 * come in three shapes: multipart part maps, a prebuilt RequestBody sent as-is, or url-encoded
 * field maps. Response types are the model classes, except one call that returns the raw body.
 */
package com.obderex.api;

import com.obderex.model.DefaultIsDeleteResponse;
import com.obderex.model.DefaultResponse;
import com.obderex.model.ModelGeneralSetting;
import com.obderex.model.ResponseAboutUS;
import com.obderex.model.ResponseAddAppointment;
import com.obderex.model.ResponseAppointment;
import com.obderex.model.ResponseBeforeAfter;
import com.obderex.model.ResponseBeforeAfterCategorie;
import com.obderex.model.ResponseBlockData;
import com.obderex.model.ResponseBlogData;
import com.obderex.model.ResponseContact;
import com.obderex.model.ResponseContacts;
import com.obderex.model.ResponseLiveLocation;
import com.obderex.model.ResponseNews;
import com.obderex.model.ResponseNotificationList;
import com.obderex.model.ResponseOffers;
import com.obderex.model.ResponseService;
import com.obderex.model.ResponseUserLogin;
import com.obderex.model.ResponseVideo;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface APICallServices {
    /**
     * These are full URLs, and Retrofit uses a full URL in an annotation unchanged, so the blog
     * calls ignore the base URL the Retrofit instance was built with.
     */
    String BLOCK_URL = "https://clinic-blog.example/wp-json/wp/v2/posts/";
    String BLOG_CATEGORIES = "https://clinic-blog.example/wp-json/wp/v2/categories";

    String BASE_URL = "https://clinic-app.example/";
    /**
     * The leading slash makes every path below root-relative, so any path segment on the Retrofit
     * base URL is dropped; for example, REGISTER resolves to /webservices/user_signup on the base
     * host.
     */
    String SUB_URL = "/webservices/";
    String REGISTER = SUB_URL + "user_signup" ;
    String LOGIN = SUB_URL + "user_login" ;
    /**
     * FORGOT_PASSWORD and FORGET_PASSWORD hold the same path; forget_password below is bound to
     * FORGET_PASSWORD.
     */
    String FORGOT_PASSWORD = SUB_URL + "forget_password" ;
    String CHANGE_PASSWORD = SUB_URL + "change_password" ;
    String GET_USER_DATA = SUB_URL + "get_user_data" ;
    String EDIT_PROFILE = SUB_URL + "edit_profile" ;
    String FORGET_PASSWORD = SUB_URL + "forget_password";
    String UPDATE_DEVICE_TOKEN = SUB_URL + "update_device_token" ;
    String LOGOUT = SUB_URL + "logout" ;
    String GETNEWS = SUB_URL + "get_news" ;
    /**
     * The general settings call is served by the force_update endpoint and parsed into
     * ModelGeneralSetting.
     */
    String GENERAL_SETTING  = SUB_URL + "force_update" ;
    String ABOUT_US= SUB_URL + "about_us" ;
    String GETCONTACT= SUB_URL+"get_contact";
    String GETOFFERS = SUB_URL + "get_offers";
    String GETSERVICES = SUB_URL + "get_services";
    String SOCIAL_LOGIN = SUB_URL + "social_login";
    String ADD_APPOINTMENTS = SUB_URL + "add_appointments";
    String APPOINTMENT_INNER_DATA = SUB_URL + "appointment_inner_data";
    String VIDEO_TIPS = SUB_URL + "video_tips" ;
    String TV_SHOW = SUB_URL + "tvShows" ;
    String BEFORE_AFTER_CATEGORIES = SUB_URL + "get_categories";
    String BEFORE_AND_AFTER = SUB_URL + "before_and_after";
    String LIVE_LOCATION = SUB_URL + "live_locations" ;
    String CONTACT_US = SUB_URL + "contact_us" ;
    String CONTACT_DATA_FROM_BACKEND = SUB_URL + "contact_data_from_backend" ;
    String NOTIFICATONS_LIST = SUB_URL + "notifications_list" ;
    String DELETE_NOTIFICATION = SUB_URL + "delete_notification" ;
    /**
     * Each map entry becomes one multipart part named by its key, so the caller must wrap every
     * value in a RequestBody beforehand.
     */
    @Multipart
    @POST(LOGIN)
    Call<ResponseUserLogin> login(@PartMap() Map<String, RequestBody> partMap);

    @Multipart
    @POST(REGISTER)
    Call<ResponseUserLogin> register(@PartMap() Map<String, RequestBody> partMap);

    /**
     * Same endpoint as the map-only register, with one extra file part attached alongside the text
     * parts.
     */
    @Multipart
    @POST(REGISTER)
    Call<ResponseUserLogin> register(@PartMap() Map<String, RequestBody> partMap, @Part MultipartBody.Part jsonFile);

    @Multipart
    @POST(GET_USER_DATA)
    Call<ResponseUserLogin> get_user_data(@PartMap() Map<String, RequestBody> partMap);

    @POST(FORGET_PASSWORD)
    Call<DefaultResponse> forget_password(@Body RequestBody body);

    @POST(CHANGE_PASSWORD)
    Call<DefaultResponse> change_password(@Body RequestBody body);

    @POST(LOGOUT)
    Call<DefaultResponse> logout(@Body RequestBody body);

    @POST(EDIT_PROFILE)
    Call<ResponseUserLogin> edit_profile(@Body RequestBody body);

    @POST(UPDATE_DEVICE_TOKEN)
    Call<DefaultIsDeleteResponse> update_device_token(@Body RequestBody body);

    @GET(GETNEWS)
    Call<ResponseNews> getNews();

    @GET(GENERAL_SETTING)
    Call<ModelGeneralSetting> generalSetting();

    @POST(CONTACT_US)
    Call<DefaultResponse> contact_us(@Body RequestBody body);

    @GET(ABOUT_US)
    Call<ResponseAboutUS> about_us();

    @GET(GETCONTACT)
    Call<ResponseContacts> get_contact();

    @GET(GETOFFERS)
    Call<ResponseOffers> getoffers();

    @GET(GETSERVICES)
    Call<ResponseService> get_services();

    @POST(SOCIAL_LOGIN)
    Call<ResponseUserLogin> sociallogin(@Body RequestBody body);

    @POST(ADD_APPOINTMENTS)
    Call<ResponseAddAppointment> add_appointments(@Body RequestBody body);

    @POST(APPOINTMENT_INNER_DATA)
    Call<ResponseAppointment> appointment_inner_data(@Body RequestBody body);

    /**
     * Hits the same endpoint as appointment_inner_data but returns the raw ResponseBody, so the
     * caller parses it and must close it.
     */
    @POST(APPOINTMENT_INNER_DATA)
    Call<ResponseBody> data_time(@Body RequestBody body);

    @GET(VIDEO_TIPS)
    Call<ResponseVideo> video_tips();
    @GET(TV_SHOW)
    Call<ResponseVideo> tv_show();

    @GET(BEFORE_AFTER_CATEGORIES)
    Call<ResponseBeforeAfterCategorie> get_before_after_categories();

    /**
     * Sends the map as url-encoded key=value fields; Retrofit rejects null keys or values in a
     * FieldMap.
     */
    @FormUrlEncoded
    @POST(BEFORE_AND_AFTER)
    Call<ResponseBeforeAfter> before_and_after(@FieldMap Map<String, String> fieldMap);

    @GET(LIVE_LOCATION)
    Call<ResponseLiveLocation> live_locations();

    @GET(CONTACT_DATA_FROM_BACKEND)
    Call<ResponseContact> contact_data_from_backend();

    @FormUrlEncoded
    @POST(NOTIFICATONS_LIST)
    Call<ResponseNotificationList> notifications_list(@FieldMap Map<String, String> fieldMap);

    @POST(DELETE_NOTIFICATION)
    Call<DefaultResponse> delete_notification(@Body RequestBody body);

    /////////////BLOG VIEW/////////////////////
    @GET(BLOG_CATEGORIES)
    Call<List<ResponseBlogData>> getCategories();


    /**
     * Both blog calls expect a top-level JSON array, which is why they return Lists rather than a
     * wrapper object.
     */
    @GET(BLOCK_URL)
    Call<List<ResponseBlockData>> getBlogPosts();

}
