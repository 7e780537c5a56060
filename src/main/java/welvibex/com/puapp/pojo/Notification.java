package welvibex.com.puapp.pojo;

/**
 * One entry of the notice board or of the notification list. Nothing reads its fields yet.
 */
public class Notification {
}
