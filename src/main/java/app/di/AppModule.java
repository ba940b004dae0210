/*
 * Builds the shared network and storage objects that the factory classes in this package each
 * wrap, one method per factory. The network chain turns a UserSessionManager and
 * ApplicationContext into an OkHttpClient, then Retrofit, then Api, then Repository. The storage
 * chain turns ApplicationContext into the Room database, its DAO and a TentimeDataSource. The
 * module has no fields and caches nothing, so sharing depends on how callers reuse results.
 */
package app.di;

import androidx.room.Room;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.norretra.ios.ApplicationContext;
import com.norretra.ios.service.repository.Api;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.room.TentimeDao;
import com.norretra.ios.service.room.TentimeDataSource;
import com.norretra.ios.service.room.database.CashingDatabase;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.DecryptionInterceptor;
import com.norretra.ios.utils.EncryptionInterceptor;
import com.norretra.ios.utils.TokenAuthenticator;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import ui.styles.FeatureFlags;

public class AppModule {
    /**
     * Copies the outgoing request, adds the session bearer as "bearer <token>" under
     * Authorization, the TK value and a Content-Length of 0, then continues the chain with the
     * copy; addHeader appends rather than replaces.
     */
    private static Response addAuthHeaders(UserSessionManager userSessionManager, Interceptor.Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .addHeader("Authorization", "bearer " + userSessionManager.getBearer())
                .addHeader("TK", userSessionManager.getTK())
                .addHeader("Content-Length", String.valueOf(0))
                .build();
        return chain.proceed(request);
    }

    Repository provideRepository(Api api) {
        return new Repository(api);
    }

    Api provideApi(Retrofit retrofit) {
        return retrofit.create(Api.class);
    }

    /**
     * Interceptors run in the order added: auth headers, then logging, then encryption and
     * decryption when the flag is on. Responses pass back in reverse, so the log shows each
     * request before and each response after the two optional interceptors.
     */
    OkHttpClient provideOkHttpClient(UserSessionManager userSessionManager, ApplicationContext context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.MINUTES);
        builder.authenticator(new TokenAuthenticator(userSessionManager, context));
        builder.addInterceptor(chain -> addAuthHeaders(userSessionManager, chain));

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Keep session credentials out of the HTTP log.
        loggingInterceptor.redactHeader("Authorization");
        loggingInterceptor.redactHeader("TK");

        builder.addInterceptor(loggingInterceptor);


        // The flag is read only while a client is built, so changing it later leaves already-built
        // clients unchanged.
        if (FeatureFlags.encryptionEnabled) {
            builder.addInterceptor(new EncryptionInterceptor(context));
            builder.addInterceptor(new DecryptionInterceptor());
        }

        return builder.build();
    }

    public UserSessionManager provideUserSessionManager(ApplicationContext context) {
        return new UserSessionManager(context);
    }

    Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        // The base URL comes from the api.base.url system property, with a fixed default when
        // unset; Api methods may return RxJava2 types and bodies convert through Gson.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", "https://api.example"))
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }


    TentimeDao provideTentimeDao(CashingDatabase cashingDatabase) {
        return cashingDatabase.homeDao();
    }

    CashingDatabase provideCashingDatabase(ApplicationContext context) {
        // Opens the database file cashing-db and chains the listed migrations, so an older file
        // steps through 1→2, 2→3 and 3→4 as needed.
        return Room.databaseBuilder(context, CashingDatabase.class, "cashing-db")
                .addMigrations(CashingDatabase.MIGRATION_1_2, CashingDatabase.MIGRATION_2_3, CashingDatabase.MIGRATION_3_4).build();
    }

    CachingRepository provideCachingRepository(TentimeDao tentimeDao) {
        return new TentimeDataSource(tentimeDao);
    }
}
