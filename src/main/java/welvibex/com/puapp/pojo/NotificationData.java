/*
 * Holds two lists of Notification parsed from the JSON keys "NoticeBoard" and "Notification". If
 * either key is missing from the reply, its list stays null.
 */
package welvibex.com.puapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationData {

    @SerializedName("NoticeBoard")
    @Expose
    private List<Notification> noticeBoard = null;
    @SerializedName("Notification")
    @Expose
    private List<Notification> notification = null;

    public List<Notification> getNoticeBoard() {
        return noticeBoard;
    }

    public void setNoticeBoard(List<Notification> noticeBoard) {
        this.noticeBoard = noticeBoard;
    }

    public List<Notification> getNotification() {
        return notification;
    }

    public void setNotification(List<Notification> notification) {
        this.notification = notification;
    }

}
