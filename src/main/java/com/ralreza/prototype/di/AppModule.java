/*
 * Declares the Dagger object graph for the app. One module instance, built around an Android
 * Context, supplies the stores, repositories, data sources and presenters. Dagger fills each
 * provider's parameters from the other providers: context and preferences feed the settings and
 * account stores, those feed the remote DataSource, and the DataSource plus a loader feed
 * repositories and presenters. Methods marked @Singleton yield one shared instance per scoped
 * component. Unscoped ones, including every presenter and the YHandler loader, build a new object
 * on each injection. Shared process state enters through the default EventBus and a
 * SharedPreferences file named after AppConfig.packageName.
 */
package com.ralreza.prototype.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralreza.library.base.ComponentRegistry;
import com.ralreza.library.base.DefaultComponentRegistry;
import com.ralreza.library.base.YHandler;
import com.ralreza.library.network.NetworkInfo;
import com.ralreza.library.storage.LocalCache;
import com.ralreza.library.storage.PreferenceStore;
import com.ralreza.library.storage.impl.LocalCacheImpl;
import com.ralreza.prototype.AppConfig;
import com.ralreza.prototype.base.AccountStore;
import com.ralreza.prototype.base.AppSettings;
import com.ralreza.prototype.base.BusWrapper;
import com.ralreza.prototype.base.DatabaseRepository;
import com.ralreza.prototype.base.Navigator;
import com.ralreza.prototype.base.SessionManager;
import com.ralreza.prototype.base.UserSettings;
import com.ralreza.prototype.base.factory.ViewModelFactory;
import com.ralreza.prototype.source.DataSource;
import com.ralreza.prototype.source.remote.RemoteDataSource;
import com.ralreza.prototype.source.local.LocalDataSource;
import com.ralreza.prototype.source.local.impl.LocalDataSourceImpl;
import com.ralreza.prototype.token.TokenStore;
import com.ralreza.prototype.token.impl.TokenStoreImpl;
import com.ralreza.prototype.repository.ArticleRepository;
import com.ralreza.prototype.repository.CommentRepository;
import com.ralreza.prototype.repository.FavoriteRepository;
import com.ralreza.prototype.repository.RepositoryFacade;
import com.ralreza.prototype.repository.UserRepository;
import com.ralreza.prototype.manager.ApiClient;
import com.ralreza.prototype.manager.NavigationController;
import com.ralreza.prototype.data.dao.HLDatabase;
import com.ralreza.prototype.hongbaogroups.HongbaoGroupContact;
import com.ralreza.prototype.hongbaogroups.HongbaoGroupPresenterImpl;
import com.ralreza.prototype.hongbaolist.HongBaoListContact;
import com.ralreza.prototype.hongbaolist.HongBaoListPresenterImpl;
import com.ralreza.prototype.readdetail.ReadDetailContact;
import com.ralreza.prototype.readdetail.ReadDetailPresenterImpl;
import com.ralreza.prototype.readtask.ReadTaskContact;
import com.ralreza.prototype.readtask.ReadTaskPresenter;
import com.ralreza.prototype.ui.presenter.ArticlePresenter;
import com.ralreza.prototype.ui.presenter.ChannelPresenter;
import com.ralreza.prototype.ui.presenter.CommentPresenter;
import com.ralreza.prototype.ui.presenter.DetailPresenter;
import com.ralreza.prototype.ui.presenter.FavoritePresenter;
import com.ralreza.prototype.ui.presenter.FeedPresenter;
import com.ralreza.prototype.ui.presenter.HistoryPresenter;
import com.ralreza.prototype.ui.presenter.HomePresenter;
import com.ralreza.prototype.ui.presenter.HongbaoPresenter;
import com.ralreza.prototype.ui.presenter.ImagePresenter;
import com.ralreza.prototype.ui.presenter.ListPresenter;
import com.ralreza.prototype.ui.presenter.LoginPresenter;
import com.ralreza.prototype.ui.presenter.NotificationPresenter;
import com.ralreza.prototype.ui.presenter.ProfilePresenter;
import com.ralreza.prototype.ui.presenter.ReadingPresenter;
import com.ralreza.prototype.ui.presenter.RedPacketPresenter;
import com.ralreza.prototype.ui.presenter.RegisterPresenter;
import com.ralreza.prototype.ui.presenter.SearchPresenter;
import com.ralreza.prototype.ui.presenter.SettingsPresenter;
import com.ralreza.prototype.ui.presenter.ShareHelper;
import com.ralreza.prototype.ui.presenter.SharePresenter;
import com.ralreza.prototype.ui.presenter.SubscribePresenter;
import com.ralreza.prototype.ui.presenter.VideoPresenter;
import com.ralreza.prototype.ui.presenter.WebPresenter;
import com.ralreza.prototype.ui.presenter.impl.ArticlePresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.ChannelPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.CommentPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.DetailPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.FavoritePresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.FeedPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.HistoryPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.HomePresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.HongbaoPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.ImagePresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.ListPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.LoginPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.NotificationPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.ProfilePresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.ReadingPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.RedPacketPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.RegisterPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.SearchPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.SettingsPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.ShareHelperImpl;
import com.ralreza.prototype.ui.presenter.impl.SharePresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.SubscribePresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.VideoPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.WebPresenterImpl;

import com.umeng.socialize.UMShareAPI;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Dagger builds the graph only if every parameter type below has a provider in the component; a
 * missing binding fails at compile time rather than at run time.
 */
@Module
public class AppModule {
    /**
     * The module keeps this for its whole lifetime. It is returned by provideContext and also used
     * directly by several providers below, so all of them see the same object.
     */
    private final Context context;
    /**
     * Version number passed only to LocalCacheImpl in provideLocalCache; it is separate from
     * AppConfig.dbVersion, which goes to the database.
     */
    private final int moduleVersion = 1;

    /**
     * The context is stored exactly as given, and the singletons that receive it keep a reference
     * to it for as long as they live.
     */
    public AppModule(Context context) {
        this.context = context;
    }

    /**
     * Any provider that takes a Context parameter gets this same constructor context.
     */
    @Provides
    @Singleton
    Context provideContext() {
        return context;
    }

    /**
     * A singleton built from the context and the shared AppSettings; no other provider in this
     * module takes ApiClient as a parameter.
     */
    @Provides
    @Singleton
    ApiClient provideApiClient(Context context, AppSettings settings) {
        return new ApiClient(context, settings);
    }

    /**
     * Each repository is a singleton but YHandler is unscoped, so every repository gets its own
     * YHandler, fixed when the repository is first built.
     */
    @Provides
    @Singleton
    ArticleRepository provideArticleRepository(DataSource dataSource, YHandler loader, AppSettings settings, BusWrapper bus) {
        return new ArticleRepository(dataSource, loader, settings, bus);
    }

    @Provides
    @Singleton
    CommentRepository provideCommentRepository(DataSource dataSource, YHandler loader, AppSettings settings, BusWrapper bus) {
        return new CommentRepository(dataSource, loader, settings, bus);
    }

    @Provides
    @Singleton
    FavoriteRepository provideFavoriteRepository(DataSource dataSource, YHandler loader, AppSettings settings, BusWrapper bus) {
        return new FavoriteRepository(dataSource, loader, settings, bus);
    }

    /**
     * Unlike the other three repositories, this one receives no BusWrapper.
     */
    @Provides
    @Singleton
    UserRepository provideUserRepository(DataSource dataSource, YHandler loader, AppSettings settings) {
        return new UserRepository(dataSource, loader, settings);
    }

    /**
     * The four repositories are scoped, so the facade holds the same instances that any direct
     * injection of a repository would receive.
     */
    @Provides
    @Singleton
    RepositoryFacade provideRepositoryFacade(UserRepository userRepository, ArticleRepository articleRepository, FavoriteRepository favoriteRepository, CommentRepository commentRepository) {
        return new RepositoryFacade(userRepository, articleRepository, favoriteRepository, commentRepository);
    }

    /**
     * Binds the abstract DataSource to RemoteDataSource. Every DataSource parameter in this module
     * therefore reaches the remote implementation, including the one wrapped by
     * LocalDataSourceImpl.
     */
    @Provides
    @Singleton
    public DataSource provideDataSource(Context context, AccountStore accountStore, BusWrapper bus, AppSettings settings) {
        return new RemoteDataSource(context, accountStore, bus, settings);
    }

    /**
     * Wraps EventBus.getDefault(), the process-wide default bus. Events posted through this
     * wrapper also reach subscribers registered directly on the default bus.
     */
    @Provides
    @Singleton
    public BusWrapper provideBusWrapper() {
        return new BusWrapper(org.greenrobot.eventbus.EventBus.getDefault());
    }

    /**
     * The factory is a singleton, but ShareHelper and YHandler are unscoped. It keeps one
     * ShareHelper and one YHandler built just for it, alongside the shared Navigator,
     * NavigationController and bus.
     */
    @Provides
    @Singleton
    public ViewModelFactory provideViewModelFactory(NetworkInfo networkInfo, YHandler loader, BusWrapper bus, DataSource dataSource, Navigator navigator, ShareHelper share
            , NavigationController nav, AppSettings appSettings) {
        return new ViewModelFactory(networkInfo, loader, bus, dataSource, navigator, share, nav, appSettings);
    }

    /**
     * Uses MODE_PRIVATE on the file named by AppConfig.packageName. AccountStore, UserSettings and
     * SessionManager all receive this single PreferenceStore instance.
     */
    @Provides
    @Singleton
    public PreferenceStore provideSharedPreferences() {
        SharedPreferences prefs = context.getSharedPreferences(AppConfig.packageName, Context.MODE_PRIVATE);
        return new PreferenceStore(prefs);
    }

    /**
     * Uses the module's context field rather than an injected Context; both refer to the same
     * object.
     */
    @Provides
    @Singleton
    public SessionManager provideSessionManager(AccountStore accountStore, AppSettings appSettings, PreferenceStore sp) {
        return new SessionManager(context, accountStore, appSettings, sp);
    }

    /**
     * SessionManager receives this AccountStore singleton too, so both share one account state and
     * one PreferenceStore.
     */
    @Provides
    @Singleton
    public AccountStore provideAccountStore(PreferenceStore sp) {
        return new AccountStore(context, sp);
    }

    @Provides
    @Singleton
    public UserSettings provideUserSettings(PreferenceStore sp) {
        return new UserSettings(sp);
    }

    /**
     * The cache version comes from moduleVersion, so changing AppConfig.dbVersion does not change
     * the value the cache is built with.
     */
    @Provides
    @Singleton
    public LocalCache provideLocalCache() {
        return new LocalCacheImpl(context, moduleVersion);
    }

    /**
     * The one registry instance goes only to Navigator within this module.
     */
    @Provides
    @Singleton
    public ComponentRegistry provideComponentRegistry() {
        return new DefaultComponentRegistry();
    }

    /**
     * AppSettings sits on the singleton LocalCache, so it shares that cache with WebPresenterImpl
     * and LocalDataSourceImpl.
     */
    @Provides
    @Singleton
    public AppSettings provideAppSettings(LocalCache cache) {
        return new AppSettings(cache);
    }

    @Provides
    @Singleton
    public NetworkInfo provideNetworkInfo() {
        return new NetworkInfo(context);
    }

    /**
     * This single Navigator instance is passed on to both NavigationController and
     * ViewModelFactory.
     */
    @Provides
    @Singleton
    public Navigator provideNavigator(AppSettings appSettings, ComponentRegistry registry, BusWrapper bus) {
        return new Navigator(appSettings, registry, bus);
    }

    /**
     * Wraps the singleton HLDatabase, so it works on the same database as presenters that take
     * HLDatabase directly.
     */
    @Provides
    @Singleton
    public DatabaseRepository provideDatabaseRepository(HLDatabase database) {
        return new DatabaseRepository(database);
    }

    /**
     * Unscoped, so every injection point gets a new YHandler and no two consumers share one.
     */
    @Provides
    public YHandler provideLoader() {
        return new YHandler();
    }

    /**
     * Built from the module context only; no provider in this module consumes TokenStore.
     */
    @Provides
    @Singleton
    public TokenStore provideTokenStore() {
        return new TokenStoreImpl(context);
    }

    /**
     * The file name is fixed as "database-hl". The version comes from AppConfig.dbVersion, so it
     * is changed there, not here.
     */
    @Provides
    @Singleton
    public HLDatabase provideDatabase() {
        return new HLDatabase(context, "database-hl", AppConfig.dbVersion);
    }

    /**
     * Takes both settings stores plus the shared bus and Navigator; ViewModelFactory receives this
     * same singleton.
     */
    @Provides
    @Singleton
    public NavigationController provideNavigationController(AppSettings appSettings, UserSettings userSettings, BusWrapper bus, Navigator navigator) {
        return new NavigationController(context, appSettings, userSettings, bus, navigator);
    }

    /**
     * Presenters from here on are unscoped, so each injection creates a fresh presenter with its
     * own YHandler. The DataSource, settings and bus it receives are the shared singletons.
     */
    @Provides
    public ListPresenter provideListPresenter(DataSource dataSource, YHandler loader, AppSettings settings, BusWrapper bus) {
        return new ListPresenterImpl(dataSource, loader, settings, bus);
    }

    @Provides
    public DetailPresenter provideDetailPresenter(DataSource dataSource, YHandler loader, AppSettings settings, BusWrapper bus) {
        return new DetailPresenterImpl(dataSource, loader, settings, bus);
    }

    @Provides
    public CommentPresenter provideCommentPresenter(DataSource dataSource, YHandler loader, AppSettings settings, BusWrapper bus) {
        return new CommentPresenterImpl(dataSource, loader, settings, bus);
    }

    @Provides
    public FavoritePresenter provideFavoritePresenter(DataSource dataSource, YHandler loader, AppSettings settings, BusWrapper bus) {
        return new FavoritePresenterImpl(dataSource, loader, settings, bus);
    }

    /**
     * Search, channel, subscribe, notification, image and share-helper bindings receive only
     * DataSource and a loader, with no settings or bus.
     */
    @Provides
    public SearchPresenter provideSearchPresenter(DataSource dataSource, YHandler loader) {
        return new SearchPresenterImpl(dataSource, loader);
    }

    @Provides
    public HomePresenter provideHomePresenter(DataSource dataSource, AppSettings appSettings, YHandler loader, BusWrapper bus) {
        return new HomePresenterImpl(dataSource, appSettings, loader, bus);
    }

    @Provides
    public ProfilePresenter provideProfilePresenter(DataSource dataSource, AppSettings appSettings, YHandler loader, BusWrapper bus) {
        return new ProfilePresenterImpl(dataSource, appSettings, loader, bus);
    }

    @Provides
    public LoginPresenter provideLoginPresenter(DataSource dataSource, AppSettings appSettings, YHandler loader) {
        return new LoginPresenterImpl(dataSource, appSettings, loader);
    }

    @Provides
    public RegisterPresenter provideRegisterPresenter(DataSource dataSource, YHandler loader, AppSettings settings, BusWrapper bus) {
        return new RegisterPresenterImpl(dataSource, loader, settings, bus);
    }

    /**
     * History, Hongbao and RedPacket presenters get HLDatabase directly, while
     * ReadingPresenterImpl goes through DatabaseRepository; both routes reach the same singleton
     * database.
     */
    @Provides
    public HistoryPresenter provideHistoryPresenter(DataSource dataSource, YHandler loader, HLDatabase db) {
        return new HistoryPresenterImpl(dataSource, loader, db);
    }

    @Provides
    public ChannelPresenter provideChannelPresenter(DataSource dataSource, YHandler loader) {
        return new ChannelPresenterImpl(dataSource, loader);
    }

    @Provides
    public WebPresenter provideWebPresenter(DataSource dataSource, BusWrapper bus, YHandler loader, AppSettings settings, LocalCache cache) {
        return new WebPresenterImpl(dataSource, bus, loader, settings, cache);
    }

    @Provides
    public FeedPresenter provideFeedPresenter(DataSource dataSource, YHandler loader, AppSettings settings) {
        return new FeedPresenterImpl(dataSource, loader, settings);
    }

    @Provides
    public ReadingPresenter provideReadingPresenter(DataSource dataSource, YHandler loader, DatabaseRepository database) {
        return new ReadingPresenterImpl(dataSource, loader, database);
    }

    @Provides
    public SettingsPresenter provideSettingsPresenter(DataSource dataSource, YHandler loader, AppSettings settings, BusWrapper bus) {
        return new SettingsPresenterImpl(dataSource, loader, settings, bus);
    }

    @Provides
    public SubscribePresenter provideSubscribePresenter(DataSource dataSource, YHandler loader) {
        return new SubscribePresenterImpl(dataSource, loader);
    }

    @Provides
    public NotificationPresenter provideNotificationPresenter(DataSource dataSource, YHandler loader) {
        return new NotificationPresenterImpl(dataSource, loader);
    }

    @Provides
    public HongbaoPresenter provideHongbaoPresenter(DataSource dataSource, YHandler loader, HLDatabase db) {
        return new HongbaoPresenterImpl(dataSource, loader, db);
    }

    @Provides
    public RedPacketPresenter provideRedPacketPresenter(DataSource dataSource, YHandler loader, HLDatabase db) {
        return new RedPacketPresenterImpl(dataSource, loader, db);
    }

    /**
     * The only presenter here that receives UserSettings.
     */
    @Provides
    public ArticlePresenter provideArticlePresenter(DataSource dataSource, YHandler loader, AppSettings appSettings, UserSettings userSettings) {
        return new ArticlePresenterImpl(dataSource, loader, appSettings, userSettings);
    }

    @Provides
    public ShareHelper provideShareHelper(DataSource dataSource, YHandler loader) {
        return new ShareHelperImpl(dataSource, loader);
    }

    @Provides
    public SharePresenter provideSharePresenter(DataSource dataSource, AppSettings appSettings, YHandler loader, BusWrapper bus) {
        // UMShareAPI.get(context) is called on every injection with the module context, and its
        // result becomes the fifth constructor argument.
        return new SharePresenterImpl(dataSource, appSettings, loader, bus, UMShareAPI.get(context));
    }

    @Provides
    ImagePresenter provideImagePresenter(DataSource dataSource, YHandler loader) {
        return new ImagePresenterImpl(dataSource, loader);
    }

    /**
     * The four feature presenters bound to nested Contact interfaces need only the DataSource and
     * a fresh YHandler each.
     */
    @Provides
    ReadTaskContact.Presenter provideReadTaskPresenter(DataSource dataSource, YHandler loader) {
        return new ReadTaskPresenter(dataSource, loader);
    }

    @Provides
    ReadDetailContact.ReadDetailPresenter provideReadDetailPresenter(DataSource dataSource, YHandler loader) {
        return new ReadDetailPresenterImpl(dataSource, loader);
    }

    @Provides
    HongbaoGroupContact.HongbaoGroupPresenter provideHongbaoGroupPresenter(DataSource dataSource, YHandler loader) {
        return new HongbaoGroupPresenterImpl(dataSource, loader);
    }

    @Provides
    HongBaoListContact.Presenter provideHongbaoListPresenter(DataSource dataSource, YHandler loader) {
        return new HongBaoListPresenterImpl(dataSource, loader);
    }

    /**
     * Unscoped, so each injection gets a new LocalDataSourceImpl layered over the shared remote
     * DataSource and the singleton LocalCache.
     */
    @Provides
    LocalDataSource provideLocalDataSource(DataSource dataSource, LocalCache cache) {
        return new LocalDataSourceImpl(dataSource, cache);
    }

    /**
     * Binds VideoPresenter to VideoPresenterImpl. A second provider for the same type in this
     * component would be a Dagger duplicate-binding error.
     */
    @Provides
    VideoPresenter provideVideoPresenter(DataSource dataSource, YHandler loader) {
        return new VideoPresenterImpl(dataSource, loader);
    }
}
