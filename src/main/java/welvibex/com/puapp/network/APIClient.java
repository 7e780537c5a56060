package welvibex.com.puapp.network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the service interface T on ConstantApis.getBaseUrl(). The Retrofit last built stays in
 * retrofit, for reading error bodies.
 */
public class APIClient<T> {

    public static Retrofit retrofit;

    private final T apiService;

    public APIClient(Class<T> service) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        retrofit = new Retrofit.Builder()
                .baseUrl(ConstantApis.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                // callbacks touch views, so they run on the main thread as on a phone
                .callbackExecutor(mainThread::post)
                .build();
        apiService = retrofit.create(service);
    }

    public T getApiService() {
        return apiService;
    }
}
