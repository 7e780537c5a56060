/*
 * Parsed reply holding the base response fields plus a "data" list. Both the station call and the
 * centre-detail call parse into this type.
 */
package welvibex.com.puapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CenterListResponse extends BaseResponse{

    @SerializedName("data")
    @Expose
    private List<CentreListData> data = null;

    public List<CentreListData> getData() {
        return data;
    }

    public void setData(List<CentreListData> data) {
        this.data = data;
    }

}
