/*
 * Parsed gallery and library reply: the base response fields plus one GalleryListData object under
 * "data".
 */
package welvibex.com.puapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GalleryListResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private GalleryListData data;

    public GalleryListData getData() {
        return data;
    }

    public void setData(GalleryListData data) {
        this.data = data;
    }

}
