/*
 * Calls each ApiInterface endpoint through the Retrofit service built by APIClient and checks one
 * field of each parsed reply. Each check follows the nesting that the response classes expose. A
 * second test checks that an HTTP error body is turned into an Error by ErrorUtils, using
 * APIClient's static retrofit.
 */
package welvibex.com.puapp.network;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;
import welvibex.com.puapp.AppTestBase;
import welvibex.com.puapp.pojo.CenterListResponse;
import welvibex.com.puapp.pojo.NotificationData;
import welvibex.com.puapp.util.ErrorUtils;

@RunWith(RobolectricTestRunner.class)
public class ServiceClientTest extends AppTestBase {

    @Test
    public void everyCallReturnsTheDataFilesItems() throws Exception {
        ApiInterface api = new APIClient<ApiInterface>(ApiInterface.class).getApiService();
        // Stations are not at the top of data: they sit in the stationList of data's first
        // element, hence get(0) before getStationList.
        assertEquals("Mumbai", api.getCenterList("StationList").execute().body().getData().get(0).getStationList().get(1).getStationName());
        assertEquals("Kothrud Centre", api.getCenterDetails("CenterDetail", "PUN").execute().body().getData().get(0).getCenterList().get(1).getCenterName());
        assertEquals("Song of peace", api.getElibData("ELibrary", "audio").execute().body().getData().getImageList().get(1).getTitle());
        assertEquals(200, api.getCategories("CategoryList").execute().body().getResponseCode());
        assertEquals("https://centre-service.example/gallery/diwali.jpg", api.getGalleryImages("Gallery").execute().body().getData().getImageList().get(0).getUrl());
        NotificationData notices = api.getMasterNoticeData("NoticeBoard").execute().body().getNotificationData();
        assertEquals(1, notices.getNoticeBoard().size());
        assertEquals(1, notices.getNotification().size());
        // Events are read as raw JSON rather than a response class. data is an array of arrays,
        // and the event is the first object of the first inner array. The trailing space in the
        // name is part of the reply and is asserted as it is.
        JsonObject event = api.getEventList("EventDetails").execute().body().getAsJsonObject()
                .getAsJsonArray("data").get(0).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Diwali Programme ", event.get("eventName").getAsString());

        // updateUserInfo is the only call here that sends data. The next two lines read it back
        // from service.getUsers() to show that the fields, including yearinGyan, reached the
        // service.
        assertEquals(200, api.updateUserInfo("UpdateUser", "Asha", "9800000001", "hi", "asha@centre-service.example",
                "app", "30", "Pune", "Teacher", "5").execute().body().getResponseCode());
        assertEquals("Asha", service.getUsers().get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("5", service.getUsers().get(0).getAsJsonObject().get("yearinGyan").getAsString());
    }

    @Test
    public void httpErrorBodyIsReadByErrorUtils() throws Exception {
        ApiInterface api = new APIClient<ApiInterface>(ApiInterface.class).getApiService();
        // For a non-2xx reply Retrofit leaves body() null. The 404 code and the message are
        // therefore read from the error body by ErrorUtils.getErrorBody.
        Response<CenterListResponse> response = api.getCenterDetails("CenterDetail", "NAG").execute();
        Error error = ErrorUtils.getErrorBody(APIClient.retrofit, response);
        assertEquals(404, error.getErrorCode());
        assertEquals("No centres for station NAG", error.getMessage());
    }
}
