/*
 * Declares nothing of its own, so only responseCode and message are read.
 */
package welvibex.com.puapp.pojo;

public class CategoryListResponse extends BaseResponse {
}
