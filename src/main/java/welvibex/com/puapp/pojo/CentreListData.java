package welvibex.com.puapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import welvibex.com.puapp.ui.center.pojo.Station;

/**
 * The stations of the station list, or the centres of one station.
 */
public class CentreListData {

    @SerializedName("stationList")
    @Expose
    private List<Station> stationList;

    @SerializedName("centerList")
    @Expose
    private List<Centre> centerList;

    public List<Station> getStationList() {
        return stationList;
    }

    public List<Centre> getCenterList() {
        return centerList;
    }
}
