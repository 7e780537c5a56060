/*
 * Gson reads replies into this base: responseCode and message come from their JSON keys, and the
 * Error interface hands them out, so ErrorUtils can return one of these for an error body.
 */
package welvibex.com.puapp.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import welvibex.com.puapp.network.Error;

/**
 * The responseCode and message that every reply of the web service carries, error bodies too.
 */
public class BaseResponse implements Error {

    @SerializedName("responseCode")
    @Expose
    private int responseCode;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Gson uses this constructor when it reads a reply.
     */
    public BaseResponse() {
    }

    /**
     * ErrorUtils builds one from the HTTP status when an error body can't be read.
     */
    public BaseResponse(int responseCode, String message) {
        this.responseCode = responseCode;
        this.message = message;
    }

    public int getResponseCode() {
        return responseCode;
    }

    @Override
    public int getErrorCode() {
        return responseCode;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
