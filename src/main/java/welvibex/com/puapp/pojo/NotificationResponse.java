/*
 * Reply type for both getMasterNoticeData and updateUserInfo: the base response fields plus a
 * NotificationData under "data".
 */
package welvibex.com.puapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private NotificationData notificationData = null;

    public NotificationData getNotificationData() {
        return notificationData;
    }

    public void setNotificationData(NotificationData notificationData) {
        this.notificationData = notificationData;
    }

}
