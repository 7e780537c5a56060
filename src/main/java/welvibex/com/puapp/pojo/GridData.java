package welvibex.com.puapp.pojo;

import android.graphics.Bitmap;

/**
 * One tile of a grid screen: its picture and its title.
 */
public class GridData {

    private Bitmap image;
    private String title;

    public GridData(Bitmap image, String title) {
        this.image = image;
        this.title = title;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
