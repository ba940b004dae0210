/*
 * Builds the app's shared objects on demand and hands them out. Each synchronized accessor creates
 * its object on the first call by passing the module and its own dependencies to a static factory,
 * so a first call to api() creates the session manager, HTTP client and Retrofit in turn, and
 * later calls return the same instances. The inject methods pass these objects to receivers either
 * through dedicated setter helpers or by reflection over @Inject fields, which looks values up by
 * type in instanceOf. GraphBuilder collects the context and module before construction.
 */
package app.di;

import com.norretra.ios.ApplicationContext;
import com.norretra.ios.service.repository.Api;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.room.TentimeDao;
import com.norretra.ios.service.room.database.CashingDatabase;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.ViewModelFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import javax.inject.Inject;

import app.analytics.AudioPlayer;
import app.config2.CacheController;
import app.config2.DownloadUtil;
import app.config2.DownloadRepositoryInjector;
import app.config2.DownloadSessionInjector;
import app.player.DownloadNotificationFactory;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The app's object graph: builds each object once, on first use, through AppModule's providers,
 * and hands them to the classes that receive them (view models, the download classes, the audio
 * player).
 */
public final class AppGraph implements AppComponent {
    private final ApplicationContext context;
    private final AppModule module;
    /**
     * Each cached field below stays null until its accessor first runs. Because the accessors are
     * synchronized on the graph, concurrent first calls still build a single instance.
     */
    private UserSessionManager userSessionManager;
    private OkHttpClient okHttpClient;
    private Retrofit retrofit;
    private Api api;
    private Repository repository;
    private CashingDatabase cashingDatabase;
    private TentimeDao tentimeDao;
    private CachingRepository cachingRepository;
    private ViewModelFactory viewModelFactory;

    private AppGraph(ApplicationContext context, AppModule module) {
        this.context = context;
        this.module = module;
    }

    public static AppComponent.Builder builder() {
        return new GraphBuilder();
    }

    public synchronized UserSessionManager userSessionManager() {
        if (userSessionManager == null) {
            userSessionManager = UserSessionManagerFactory.provideUserSessionManager(module, context);
        }
        return userSessionManager;
    }

    public synchronized OkHttpClient okHttpClient() {
        if (okHttpClient == null) {
            // Asking for the client resolves the session manager first, so the chain api,
            // retrofit, okHttpClient, userSessionManager fills in from the bottom up.
            okHttpClient = OkHttpClientFactory.provideOkHttpClient(module, userSessionManager(), context);
        }
        return okHttpClient;
    }

    public synchronized Retrofit retrofit() {
        if (retrofit == null) {
            retrofit = RetrofitFactory.provideRetrofit(module, okHttpClient());
        }
        return retrofit;
    }

    public synchronized Api api() {
        if (api == null) {
            api = ApiFactory.provideApi(module, retrofit());
        }
        return api;
    }

    public synchronized Repository repository() {
        if (repository == null) {
            repository = RepositoryFactory.provideRepository(module, api());
        }
        return repository;
    }

    public synchronized CashingDatabase cashingDatabase() {
        if (cashingDatabase == null) {
            cashingDatabase = CashingDatabaseFactory.provideCashingDatabase(module, context);
        }
        return cashingDatabase;
    }

    public synchronized TentimeDao tentimeDao() {
        if (tentimeDao == null) {
            tentimeDao = TentimeDaoFactory.provideTentimeDao(module, cashingDatabase());
        }
        return tentimeDao;
    }

    public synchronized CachingRepository cachingRepository() {
        if (cachingRepository == null) {
            cachingRepository = CachingRepositoryFactory.provideCachingRepository(module, tentimeDao());
        }
        return cachingRepository;
    }

    public synchronized ViewModelFactory viewModelFactory() {
        if (viewModelFactory == null) {
            // The factory is given the graph itself instead of individual objects.
            viewModelFactory = new ViewModelFactory(this);
        }
        return viewModelFactory;
    }

    /**
     * The graph object that a constructor parameter or an injected field of this type takes, or
     * null when the graph holds none.
     */
    public Object instanceOf(Class<?> type) {
        // These checks compare exact class identity, so a field declared as a subtype or a
        // supertype of one of these classes gets no match here.
        if (type == UserSessionManager.class) return userSessionManager();
        if (type == Repository.class) return repository();
        if (type == CachingRepository.class) return cachingRepository();
        if (type == Api.class) return api();
        if (type == OkHttpClient.class) return okHttpClient();
        if (type == Retrofit.class) return retrofit();
        if (type == CashingDatabase.class) return cashingDatabase();
        if (type == TentimeDao.class) return tentimeDao();
        // isInstance accepts any type the context object satisfies. For example, a field declared
        // as Object, or as a superclass of ApplicationContext, receives the context.
        if (type.isInstance(context)) return context;
        // A null result makes injectFields leave that field untouched instead of failing.
        return null;
    }

    @Override
    public void injectApplication(ApplicationContext application) {
        application.setViewModelFactory(viewModelFactory());
    }

    @Override
    public void injectReceiver(CacheController cacheController) {
        // The controller gets the cached repository and the same session manager that DownloadUtil
        // receives in injectService, so both work with one session.
        DownloadRepositoryInjector.setRepository(cacheController, cachingRepository());
        DownloadRepositoryInjector.setUserSessionManager(cacheController, userSessionManager());
    }

    @Override
    public void injectService(DownloadUtil downloadService) {
        // DownloadUtil's private constructor calls this while it is still being built. The session
        // manager must therefore be creatable at that point, because initDownloadManager reads it
        // without a null check.
        DownloadSessionInjector.setUserSessionManager(downloadService, userSessionManager());
    }

    @Override
    public void injectWorker(AudioPlayer worker) {
        injectFields(worker);
    }

    @Override
    public void injectHandler(DownloadNotificationFactory downloadNotificationHelper) {
        injectFields(downloadNotificationHelper);
    }

    /**
     * Sets each field marked @Inject (in the class and its superclasses) to the graph's object of
     * the field's type.
     */
    private void injectFields(Object target) {
        // Walks from the concrete class up to, but not including, Object. getDeclaredFields
        // returns only the fields declared directly on each class, so inherited fields need this
        // walk.
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Annotated static fields are skipped, so only per-instance fields are set.
                if (!field.isAnnotationPresent(Inject.class) || Modifier.isStatic(field.getModifiers())) continue;
                Object value = instanceOf(field.getType());
                if (value == null) continue;
                try {
                    // Enables writing private fields. An access failure is rethrown unchecked, so
                    // a bad injection stops at once instead of leaving a field null.
                    field.setAccessible(true);
                    field.set(target, value);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Cannot inject " + field, e);
                }
            }
        }
    }

    private static final class GraphBuilder implements AppComponent.Builder {
        private ApplicationContext context;
        private AppModule module;

        @Override
        public AppComponent.Builder applicationContext(ApplicationContext appContext) {
            this.context = appContext;
            return this;
        }

        @Override
        public AppComponent.Builder module(AppModule appModule) {
            this.module = appModule;
            return this;
        }

        @Override
        public AppComponent build() {
            // A builder with no module set falls back to a default AppModule. The context is not
            // checked, so an unset context reaches the factories as null.
            return new AppGraph(context, module != null ? module : new AppModule());
        }
    }
}
