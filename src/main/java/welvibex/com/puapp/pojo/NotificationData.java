package welvibex.com.puapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The two lists under NotificationResponse's "data" key. Either is null when its JSON key is
 * absent.
 */
public class NotificationData {

    @SerializedName("NoticeBoard")
    @Expose
    private List<Notification> noticeBoard = null;
    /**
     * This field shares the Notification type's name. Its accessors write that type out in full.
     */
    @SerializedName("Notification")
    @Expose
    private List<Notification> Notification = null;

    public List<Notification> getNoticeBoard() {
        return noticeBoard;
    }

    public void setNoticeBoard(List<Notification> noticeBoard) {
        this.noticeBoard = noticeBoard;
    }

    public List<welvibex.com.puapp.pojo.Notification> getNotification() {
        return Notification;
    }

    public void setNotification(List<welvibex.com.puapp.pojo.Notification> notification) {
        Notification = notification;
    }

}
