/*
 * Declares the application-wide injector: its Builder takes the ApplicationContext and an
 * AppModule before build(), and the component then fills injected members of the application,
 * CacheController, DownloadUtil, AudioPlayer and DownloadNotificationFactory through its five
 * inject methods.
 */
package app.di;

import com.norretra.ios.ApplicationContext;

import app.analytics.AudioPlayer;
import app.config2.CacheController;
import app.config2.DownloadUtil;
import app.player.DownloadNotificationFactory;

public interface AppComponent {
    interface Builder {
        Builder applicationContext(ApplicationContext appContext);

        Builder module(AppModule appModule);

        AppComponent build();
    }

    void injectApplication(ApplicationContext application);

    void injectReceiver(CacheController cacheController);

    void injectService(DownloadUtil downloadService);

    void injectWorker(AudioPlayer worker);

    void injectHandler(DownloadNotificationFactory downloadNotificationHelper);

}
