/*
 * Holds one upcoming-event item: an image drawable, a title, and start and end times kept as
 * unparsed strings. The constructor sets all four fields, and each field has a plain getter and
 * setter with no checks, so nulls are stored as given.
 */
package welvibex.com.puapp.ui.upcomingevent.model;

import android.graphics.drawable.Drawable;

public class UpCommingModel {
      private Drawable imageView;
      private String upEventTitle;
      private String upEventStartTime;
      private String upEventEndTime;

    /**
     * Arguments are stored in order, image first, and the Drawable reference is kept rather than
     * copied.
     */
    public UpCommingModel(Drawable imageView, String upEventTitle, String upEventStartTime, String upEventEndTime) {
        this.imageView = imageView;
        this.upEventTitle = upEventTitle;
        this.upEventStartTime = upEventStartTime;
        this.upEventEndTime = upEventEndTime;
    }

    public Drawable getImageView() {
        return imageView;
    }

    public void setImageView(Drawable imageView) {
        this.imageView = imageView;
    }

    public String getUpEventTitle() {
        return upEventTitle;
    }

    public void setUpEventTitle(String upEventTitle) {
        this.upEventTitle = upEventTitle;
    }

    public String getUpEventStartTime() {
        return upEventStartTime;
    }

    public void setUpEventStartTime(String upEventStartTime) {
        this.upEventStartTime = upEventStartTime;
    }

    public String getUpEventEndTime() {
        return upEventEndTime;
    }

    public void setUpEventEndTime(String upEventEndTime) {
        this.upEventEndTime = upEventEndTime;
    }
}
