package welvibex.com.puapp.util;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import welvibex.com.puapp.network.Error;
import welvibex.com.puapp.pojo.BaseResponse;

public class ErrorUtils {

    /**
     * Reads the JSON body of an error response (responseCode and message) with the converter of
     * the given Retrofit.
     */
    public static Error getErrorBody(Retrofit retrofit, Response<?> response) {
        Converter<ResponseBody, BaseResponse> converter =
                retrofit.responseBodyConverter(BaseResponse.class, new Annotation[0]);
        try {
            return converter.convert(response.errorBody());
        } catch (IOException e) {
            PrintUtil.printStackTrace(e);
            // A body that isn't JSON: the HTTP status stands in for it.
            return new BaseResponse(response.code(), response.message());
        }
    }
}
