/*
 * Builds Retrofit service proxies backed by a small set of reused OkHttp clients. createService
 * normalises the base url and wraps the Gson converter and RxJava3 call adapter through an
 * optional AdapterFactoryWrapper. It then takes its client from createClient, which builds at most
 * one client per combination of the redirect and cache flags and keeps it in clientCache. Every
 * client shares one HeaderInterceptor and one disk Cache. init must run before the first
 * createClient, because the cache directory comes from getContext(). Hooks and debugLogging affect
 * only clients built after they are set, since cached clients are returned unchanged.
 */
package app.databinding.http;

import app.network.interceptor.DefaultRequestLogger;
import app.network.interceptor.BodyLevel;
import app.network.interceptor.LoggingInterceptor;
import app.network.log.AppLog;
import app.network.cache.NetworkUtils;
import app.util.crypt.strings.impl.TextDecoder;
import app.util3.AppUtils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.app.strings.codec.StringDecoder;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {
    public static final String userAgent;
    public static final int MAX_RETRIES = 12;

    /**
     * Set once by init to the application context rather than the caller's context.
     */
    private static Context appContext;

    private static ClientConfigurer clientConfigurer;

    private static AdapterFactoryWrapper adapterFactory;

    /**
     * Used whenever setAdapterFactory has not been called, and returns both factories unchanged.
     */
    private static final AdapterFactoryWrapper identityAdapterFactory = new AdapterFactoryWrapper() {
        @Override
        public CallAdapter.Factory wrapCallAdapterFactory(CallAdapter.Factory factory) {
            return factory;
        }

        @Override
        public Converter.Factory wrapConverterFactory(Converter.Factory factory) {
            return factory;
        }
    };

    // Replaces a response header while the device is not connected.
    private static final Interceptor cacheControlInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // The request always proceeds first, and only the response is rewritten. When offline,
            // the header value is decoded text followed by the seconds in 28 days: 28 × 86400 =
            // 2419200.
            Response source = chain.proceed(chain.request());
            if (NetworkUtils.isConnected(getContext())) {
                return source;
            }
            long days = TimeUnit.DAYS.toSeconds(28);
            return source.newBuilder()
                    .header(StringDecoder.decode(new byte[]{}, 27), StringDecoder.decode(new byte[]{}, 190) + days)
                    .build();
        }
    };
    /**
     * A single instance is added to every cached client, so setUserAgentSuffix changes the header
     * for clients already built. Its base value combines decoded text with the device's SDK_INT.
     */
    private static final HeaderInterceptor headerInterceptor = new HeaderInterceptor
            (AppUtils.buildDecodedText(new byte[]{}, 244, new StringBuilder().append(StringDecoder.decode(new byte[]{}, 246)).append(Build.VERSION.SDK_INT)));

    static {
        userAgent = TextDecoder.decode(new byte[]{}, 180);
    }

    /**
     * There are four slots, one for each flag combination from clientIndex. A slot stays null
     * until that combination is first requested.
     */
    private static OkHttpClient[] clientCache = new OkHttpClient[4];

    // Shared by all the clients, as two caches must not use the same directory.
    private static Cache httpCache;

    /**
     * This is read only while a client is being built, so changing it leaves cached clients as
     * they were.
     */
    public static boolean debugLogging;

    private ApiClient() {}

    public static <S> S createService(Class<S> service, String baseUrl, boolean followRedirects, boolean shouldCache) {
        // A null url becomes empty. A non-empty url whose last character is not '/' is extended
        // through AppUtils, and one already ending in '/' is kept.
        if (baseUrl == null) {
            baseUrl = "";
        } else if (baseUrl.length() > 0 && baseUrl.charAt(baseUrl.length() - 1) != '/') {
            baseUrl = AppUtils.appendDecodedAndBuild(new byte[]{-103}, 195, AppUtils.newBuilderWithString(baseUrl));
        }
        AdapterFactoryWrapper actualAdapterFactory = adapterFactory;
        if (actualAdapterFactory == null) {
            actualAdapterFactory = identityAdapterFactory;
        }
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        // The RxJava3 adapter is created with the io scheduler, so calls returned by services run
        // on Schedulers.io() by default.
        builder.addConverterFactory(actualAdapterFactory.wrapConverterFactory(GsonConverterFactory.create(new com.google.gson.Gson())));
        builder.addCallAdapterFactory(actualAdapterFactory.wrapCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io())));
        builder.client(createClient(followRedirects, shouldCache));
        // The configurer runs after the defaults are set, so it can override or add to them before
        // build.
        if (clientConfigurer != null) {
            clientConfigurer.onServiceCreated(service, builder);
        }
        return builder.build().create(service);
    }

    public static void setClientConfigurer(ClientConfigurer configurer) {
        clientConfigurer = configurer;
    }

    public static void setAdapterFactory(AdapterFactoryWrapper wrapper) {
        adapterFactory = wrapper;
    }

    public static void setUserAgentSuffix(String suffix) {
        headerInterceptor.appendUserAgentSuffix(suffix);
    }

    public static OkHttpClient createClient(boolean followRedirects, boolean shouldCache) {
        int cacheIndex = clientIndex(followRedirects, shouldCache);
        OkHttpClient client = clientCache[cacheIndex];
        if (client == null) {
            // Returning NO_PROXY for every URI makes connections direct and ignores system proxy
            // settings. Connection failures reported to the selector are ignored.
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().proxySelector(new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    return Collections.singletonList(Proxy.NO_PROXY);
                }

                @Override
                public void connectFailed(URI uri, SocketAddress address, IOException failure) {
                }
            });

            clientBuilder.addInterceptor(headerInterceptor);
            // Only clients requested with shouldCache get the offline header rewrite.
            if (shouldCache) {
                clientBuilder.addInterceptor(cacheControlInterceptor);
            }

            File cacheDir = new File(getContext().getCacheDir(), TextDecoder.decode(new byte[]{}, 242));
            // The Cache is created by the first client built, and later clients reuse it, so their
            // cacheDir value goes unused. Its size is 10 × 1024 × 1024 = 10485760 bytes.
            if (httpCache == null) {
                httpCache = new Cache(cacheDir, 10 * 1024 * 1024);
            }
            clientBuilder.cache(httpCache);

            if (clientConfigurer != null) {
                clientConfigurer.configureClient(clientBuilder);
            }
            // The logger is added after the header interceptor and any configurer interceptors.
            // Because OkHttp runs application interceptors in the order they were added, the
            // logged request already includes the user-agent header.
            if (debugLogging) {
                AppLog.printWarn(StringDecoder.decode(new byte[]{}, 37));
                clientBuilder.addInterceptor(new LoggingInterceptor.Builder()
                        .setEnabled(true)
                        .setBodyLevel(BodyLevel.BODY)
                        .setLogLevel(4)
                        .setLogger(new DefaultRequestLogger())
                        .setRequestTag(StringDecoder.decode(new byte[]{}, 64))
                        .setResponseTag(TextDecoder.decode(new byte[]{}, 243))
                        .addHeader(TextDecoder.decode(new byte[]{}, 115), StringDecoder.decode(new byte[]{}, 135))
                        .build());
            } else {
                AppLog.printWarn(TextDecoder.decode(new byte[]{}, 166));
            }
            // This turns off both ordinary redirects and redirects between http and https.
            // Otherwise the OkHttp default of following them applies.
            if (!followRedirects) {
                clientBuilder.followRedirects(false);
                clientBuilder.followSslRedirects(false);
            }
            clientBuilder.connectTimeout(10, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(30, TimeUnit.SECONDS);
            clientBuilder.readTimeout(30, TimeUnit.SECONDS);
            client = clientBuilder.build();
            clientCache[cacheIndex] = client;
        }
        return client;
    }

    public static Context getContext() {
        return appContext;
    }

    public static void init(Context context) {
        // Only the first call stores a context, and later calls are ignored even if they pass a
        // different one.
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    // Slot in clientCache for each combination of the two flags.
    private static int clientIndex(boolean followRedirects, boolean shouldCacheControl) {
        // Example: followRedirects false and shouldCacheControl true select slot 3. Both true
        // select slot 1.
        if (followRedirects) {
            return shouldCacheControl ? 1 : 0;
        } else {
            return shouldCacheControl ? 3 : 2;
        }
    }

    public interface ClientConfigurer {
        void configureClient(OkHttpClient.Builder builder);

        void onServiceCreated(Class<?> service, Retrofit.Builder builder);
    }

    public interface AdapterFactoryWrapper {
        CallAdapter.Factory wrapCallAdapterFactory(CallAdapter.Factory callFactory);

        Converter.Factory wrapConverterFactory(Converter.Factory factory);
    }

    public static class HeaderInterceptor implements Interceptor {
        /**
         * This is the fixed starting value that every suffix is appended to.
         */
        private String baseUserAgent;

        private String userAgent;

        private HeaderInterceptor(String userAgent) {
            this.userAgent = this.baseUserAgent = userAgent;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The field is read once into a local. A null or empty value lets the request pass
            // unchanged.
            String value = this.userAgent;
            if (!TextUtils.isEmpty(value)) {
                Request.Builder builder = request.newBuilder();
                builder.header(TextDecoder.decode(new byte[]{}, 94), value);
                builder.method(request.method(), request.body());
                request = builder.build();
            }

            return chain.proceed(request);
        }

        /**
         * Each suffix replaces the previous one rather than adding to it. Calling with "a" and
         * then with "b" leaves base + "b", and null or empty restores the base.
         */
        public synchronized void appendUserAgentSuffix(String suffix) {
            if (!TextUtils.isEmpty(suffix)) {
                userAgent = baseUserAgent + suffix;
            } else {
                userAgent = baseUserAgent;
            }
        }
    }
}
