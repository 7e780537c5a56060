/*
 * Holds an imageList, which ELibListActivity copies into its adapter's list.
 */
package welvibex.com.puapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The e-library's items, or the gallery's images.
 */
public class GalleryListData {

    @SerializedName("imageList")
    @Expose
    private List<Image> imageList;

    /**
     * Null when the reply has no imageList key.
     */
    public List<Image> getImageList() {
        return imageList;
    }
}
