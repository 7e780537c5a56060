/*
 * Retrofit service declaring the server endpoints, with paths taken from ConstantApis. Every call
 * sends a "view" query value that picks the operation on the server. Most replies are parsed into
 * response classes, but getEventList returns the raw JSON tree for the caller to read. Each method
 * returns an unstarted Call, which callers such as CentersActivity enqueue.
 */
package welvibex.com.puapp.network;

import com.google.gson.JsonElement;

import welvibex.com.puapp.pojo.CategoryListResponse;
import welvibex.com.puapp.pojo.CenterListResponse;
import welvibex.com.puapp.pojo.GalleryListResponse;
import welvibex.com.puapp.pojo.NotificationResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {

    @GET(ConstantApis.notificationList)
    Call<NotificationResponse> getMasterNoticeData(@Query("view") String view);

    @GET(ConstantApis.centerList)
    Call<CenterListResponse> getCenterList(@Query("view") String view);

    /**
     * Parses into the same type as getCenterList, so callers read the details from the first data
     * entry.
     */
    @GET(ConstantApis.centerDetails)
    Call<CenterListResponse> getCenterDetails(@Query("view") String view, @Query("stationCode") String stationCode);

    @GET(ConstantApis.iLibrary)
    Call<GalleryListResponse> getElibData(@Query("view") String view, @Query("category") String category);

    @GET(ConstantApis.imageLibrary)
    Call<GalleryListResponse> getGalleryImages(@Query("view") String view);

    @GET(ConstantApis.eventList)
    Call<JsonElement> getEventList(@Query("view") String view);

    /**
     * Although this is a POST, every field goes out as a URL query parameter and no request body
     * is declared.
     */
    @POST(ConstantApis.updateUserInfo)
    Call<NotificationResponse> updateUserInfo(@Query("view") String view, @Query("name") String name, @Query("mobileno") String mobileNo, @Query("language") String language, @Query("email") String email, @Query("isource") String isource, @Query("age") String age, @Query("centerName") String centerName, @Query("profession") String profession, @Query("yearinGyan") String yearInGyan);

    /**
     * Uses the same path as getElibData but sends only the view value and parses the reply as
     * CategoryListResponse.
     */
    @GET(ConstantApis.iLibrary)
    Call<CategoryListResponse> getCategories(@Query("view") String view);
}
