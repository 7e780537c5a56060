/*
 * Holds the server address and the endpoint paths. The paths are compile-time constants, which
 * lets ApiInterface annotations use them.
 */
package welvibex.com.puapp.network;

public class ConstantApis {

    private static final String baseUrl = "https://centre-service.example";

    /**
     * Each path starts with a slash, so Retrofit resolves it against the host root of the base
     * URL.
     */
    public static final String notificationList = "/PUWS/getMasterData.php";
    public static final String imageLibrary = "/PUWS/ImageLibrary.php";
    public static final String iLibrary = "/PUWS/iLibrary.php";
    public static final String centerList = "/PUWS/stationList.php";
    public static final String centerDetails = "/PUWS/getCenterDetails.php";
    public static final String updateUserInfo = "/PUWS/updateUserInformation.php";
    public static final String eventList = "/PUWS/EventDetails.php";

    /**
     * The system property puapp.baseUrl, when set, points the app at another server.
     */
    public static String getBaseUrl(){
        // The default is returned when the property is unset.
        return System.getProperty("puapp.baseUrl", baseUrl);
    }
}
