/*
 * Contract for an error that carries a numeric code and a message.
 */
package welvibex.com.puapp.network;

public interface Error {

    int getErrorCode();

    String getMessage();

}
