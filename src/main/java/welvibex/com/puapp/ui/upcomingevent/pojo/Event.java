/*
 * Gson reads one upcoming event into this class: each field takes the value of the JSON key named
 * in its annotation, or stays null when that key is absent. Dates and times are kept as the
 * strings the service sends; nothing here parses or checks them.
 */
package welvibex.com.puapp.ui.upcomingevent.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Event {

    @SerializedName("eventName")
    @Expose
    private String eventName;

    @SerializedName("startDate")
    @Expose
    private String startDate;

    @SerializedName("endDate")
    @Expose
    private String endDate;

    @SerializedName("startTime")
    @Expose
    private String startTime;

    @SerializedName("endTime")
    @Expose
    private String endTime;

    @SerializedName("programDetails1")
    @Expose
    private String programDetails1;

    /**
     * The key is spelt programeDetails2, unlike programDetails1; the field may be renamed, but the
     * annotation string must keep the service's spelling.
     */
    @SerializedName("programeDetails2")
    @Expose
    private String programeDetails2;

    @SerializedName("speakerName")
    @Expose
    private String speakerName;

    @SerializedName("speakerProfile")
    @Expose
    private String speakerProfile;

    @SerializedName("centerName")
    @Expose
    private String centerName;

    /**
     * Also spelt with programe, in the key and in its getter.
     */
    @SerializedName("programePartner")
    @Expose
    private String programePartner;

    /**
     * Kept as a plain string; nothing here checks that it is a link.
     */
    @SerializedName("registrationLink")
    @Expose
    private String registrationLink;

    public String getEventName() {
        return eventName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getProgramDetails1() {
        return programDetails1;
    }

    public String getProgrameDetails2() {
        return programeDetails2;
    }

    public String getSpeakerName() {
        return speakerName;
    }

    public String getSpeakerProfile() {
        return speakerProfile;
    }

    public String getCenterName() {
        return centerName;
    }

    public String getProgramePartner() {
        return programePartner;
    }

    public String getRegistrationLink() {
        return registrationLink;
    }
}
