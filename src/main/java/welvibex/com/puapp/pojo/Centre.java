/*
 * Gson reads one centre from a centerList entry into this class; a field stays null when its key
 * is absent.
 */
package welvibex.com.puapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Centre {

    @SerializedName("centerName")
    @Expose
    private String centerName;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("contactNo")
    @Expose
    private String contactNo;

    /**
     * The annotation string, not the field name, has to match the JSON key as spelt.
     */
    @SerializedName("lanLineNo")
    @Expose
    private String lanLineNo;

    public String getCenterName() {
        return centerName;
    }

    public String getAddress() {
        return address;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getLanLineNo() {
        return lanLineNo;
    }
}
