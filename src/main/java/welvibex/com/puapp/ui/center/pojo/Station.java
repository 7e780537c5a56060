/*
 * One stationList entry as Gson reads it; both values stay strings, null when their keys are
 * missing.
 */
package welvibex.com.puapp.ui.center.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Station {

    @SerializedName("stationId")
    @Expose
    private String stationId;

    @SerializedName("stationName")
    @Expose
    private String stationName;

    public String getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }
}
