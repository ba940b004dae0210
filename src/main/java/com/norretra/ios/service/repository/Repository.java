/*
 * Sends every remote request of the app through one Api instance and turns each returned Single
 * into a running subscription whose result reaches a ResponseListener on the Android main thread.
 * Each request method takes a request model (or nothing, or a bare Object) and calls the matching
 * Api method. It then moves the subscription onto the RxJava IO scheduler, switches delivery to
 * the main thread, and subscribes a new observer that wraps the caller's listener. That observer
 * is returned so the caller can dispose it. The only shared state is the final Api reference, and
 * no result is cached. No method here depends on another having run first, so callers must order
 * multi-step flows such as send code, verify code, then change password themselves.
 */
package com.norretra.ios.service.repository;

import com.norretra.ios.service.repository.model.GetAllRailsRsp;
import com.norretra.ios.service.repository.model.req.AddPasswordSocialMediaReqModel;
import com.norretra.ios.service.repository.model.req.AddProfileReqModel;
import com.norretra.ios.service.repository.model.req.AddWhatsAppReqModel;
import com.norretra.ios.service.repository.model.req.AlbumDetailReqModel;
import com.norretra.ios.service.repository.model.req.ArtistDetailReq;
import com.norretra.ios.service.repository.model.req.BaseReqModel;
import com.norretra.ios.service.repository.model.req.CancelSubscriptionReqModel;
import com.norretra.ios.service.repository.model.req.CategoriesReqModel;
import com.norretra.ios.service.repository.model.req.ChangeAudioSubtitleReqModel;
import com.norretra.ios.service.repository.model.req.ChangeEmailOrPhoneVerificationReqModel;
import com.norretra.ios.service.repository.model.req.ChangeEmailReqModel;
import com.norretra.ios.service.repository.model.req.ChangeForgottenPassCodeReqModel;
import com.norretra.ios.service.repository.model.req.ChangeForgottenPasswordReqModel;
import com.norretra.ios.service.repository.model.req.ChangePasswordReqModel;
import com.norretra.ios.service.repository.model.req.ChangePhoneReqModel;
import com.norretra.ios.service.repository.model.req.ChangeProfilePinReqModel;
import com.norretra.ios.service.repository.model.req.ChangeResetPinReqModel;
import com.norretra.ios.service.repository.model.req.CheckPaymentConcertReqModel;
import com.norretra.ios.service.repository.model.req.CheckPaymentReqModel;
import com.norretra.ios.service.repository.model.req.ConnectSocialReqModel;
import com.norretra.ios.service.repository.model.req.ContactNumberReqModel;
import com.norretra.ios.service.repository.model.req.ContactSupportReqModel;
import com.norretra.ios.service.repository.model.req.ContinueWatchingAddRemoveReqModel;
import com.norretra.ios.service.repository.model.req.DeleteContinueWatchingModel;
import com.norretra.ios.service.repository.model.req.DeleteProfileReqModel;
import com.norretra.ios.service.repository.model.req.DownloadReqModel;
import com.norretra.ios.service.repository.model.req.EditProfileReqModel;
import com.norretra.ios.service.repository.model.req.ForgotMyPassReqModel;
import com.norretra.ios.service.repository.model.req.ForgotMyPassVerificationCodeReqModel;
import com.norretra.ios.service.repository.model.req.GetFreePassReqModel;
import com.norretra.ios.service.repository.model.req.GetLiveStreamDetailsResp;
import com.norretra.ios.service.repository.model.req.GetMovieDetailsReqModel;
import com.norretra.ios.service.repository.model.req.GetMusicDetailsReqModel;
import com.norretra.ios.service.repository.model.req.GetPlaylistsReqModel;
import com.norretra.ios.service.repository.model.req.GetViewAllReqModel;
import com.norretra.ios.service.repository.model.req.GlobalConfigurationsReqModel;
import com.norretra.ios.service.repository.model.req.IdentifyReqModel;
import com.norretra.ios.service.repository.model.req.IsEmailPhoneExistsReqModel;
import com.norretra.ios.service.repository.model.req.LikeUnlikeReqModel;
import com.norretra.ios.service.repository.model.req.ListenedMusicAddRemoveReqModel;
import com.norretra.ios.service.repository.model.req.LiveStreamReqModel;
import com.norretra.ios.service.repository.model.req.LoginDeviceReqModel;
import com.norretra.ios.service.repository.model.req.LoginReqModel;
import com.norretra.ios.service.repository.model.req.LoginSocialReqModel;
import com.norretra.ios.service.repository.model.req.MtvPasswordReqModel;
import com.norretra.ios.service.repository.model.req.MusicDetailsReq;
import com.norretra.ios.service.repository.model.req.MyListAddReqModel;
import com.norretra.ios.service.repository.model.req.MyListGetItemsReqModel;
import com.norretra.ios.service.repository.model.req.MyListMusicAddReqModel;
import com.norretra.ios.service.repository.model.req.MyProfilesReqModel;
import com.norretra.ios.service.repository.model.req.MyTransactionsReqModel;
import com.norretra.ios.service.repository.model.req.PartnerReqModel;
import com.norretra.ios.service.repository.model.req.PassCodeVerificationCodeReqModel;
import com.norretra.ios.service.repository.model.req.PasscodeSendCodeReqModel;
import com.norretra.ios.service.repository.model.req.PasswordSendCodeReqModel;
import com.norretra.ios.service.repository.model.req.PayBySketchCardReqModel;
import com.norretra.ios.service.repository.model.req.PaymentsReqModel;
import com.norretra.ios.service.repository.model.req.ProgramReqModel;
import com.norretra.ios.service.repository.model.req.QuickSearchNewReqModel;
import com.norretra.ios.service.repository.model.req.QuickSearchReqModel;
import com.norretra.ios.service.repository.model.req.RailsReqModel;
import com.norretra.ios.service.repository.model.req.RateConcertReqModel;
import com.norretra.ios.service.repository.model.req.RegisterWithSocialReqModel;
import com.norretra.ios.service.repository.model.req.RemindMeReqModel;
import com.norretra.ios.service.repository.model.req.ReqAddToPlaylist;
import com.norretra.ios.service.repository.model.req.ReqConcertById;
import com.norretra.ios.service.repository.model.req.ReqPlayListModel;
import com.norretra.ios.service.repository.model.req.ResendVerificationCodeReqModel;
import com.norretra.ios.service.repository.model.req.ResetPinVerificationCodeReqModel;
import com.norretra.ios.service.repository.model.req.ResetProfilePinReqModel;
import com.norretra.ios.service.repository.model.req.SelectProfileReqModel;
import com.norretra.ios.service.repository.model.req.SelectSubscriptionReqModel;
import com.norretra.ios.service.repository.model.req.SelectTicketReqModel;
import com.norretra.ios.service.repository.model.req.SerieReqModel;
import com.norretra.ios.service.repository.model.req.SkipVideoReqModel;
import com.norretra.ios.service.repository.model.req.SubscriptionsReqModel;
import com.norretra.ios.service.repository.model.req.UpdateProfilePinReqModel;
import com.norretra.ios.service.repository.model.req.UpdateProfilePreferredLanguageReqModel;
import com.norretra.ios.service.repository.model.req.UpdateProfileTypeReqModel;
import com.norretra.ios.service.repository.model.req.VerifyAccountReqModel;
import com.norretra.ios.service.repository.model.req.VerifyFriendReqModel;
import com.norretra.ios.service.repository.model.req.VerifyProfilePinReqModel;
import com.norretra.ios.service.repository.model.resp.AddPasswordRespModel;
import com.norretra.ios.service.repository.model.resp.AddWhatsAppNumberRespModel;
import com.norretra.ios.service.repository.model.resp.AlbumDetailRespModel;
import com.norretra.ios.service.repository.model.resp.AllProfilesRespModel;
import com.norretra.ios.service.repository.model.resp.ArtistsRespModel;
import com.norretra.ios.service.repository.model.resp.AvatarsRespModel;
import com.norretra.ios.service.repository.model.resp.ChangeSubscriptionRespModel;
import com.norretra.ios.service.repository.model.resp.CheckPaymentRspModel;
import com.norretra.ios.service.repository.model.resp.ConnectRespModel;
import com.norretra.ios.service.repository.model.resp.ContactNumberResp;
import com.norretra.ios.service.repository.model.resp.GetCountryCodeRespModel;
import com.norretra.ios.service.repository.model.resp.GetMovieDetailsRespModel;
import com.norretra.ios.service.repository.model.resp.GlobalConfigurationsRespModel;
import com.norretra.ios.service.repository.model.resp.IdentifyRespModel;
import com.norretra.ios.service.repository.model.resp.LanguagesRespModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.LiveStreamingRespModel;
import com.norretra.ios.service.repository.model.resp.LoginRespModel;
import com.norretra.ios.service.repository.model.resp.MtvSignUpResponse;
import com.norretra.ios.service.repository.model.resp.MusicSingleRespModel;
import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;
import com.norretra.ios.service.repository.model.resp.MyTransactionsRespModel;
import com.norretra.ios.service.repository.model.resp.PartnerRespModel;
import com.norretra.ios.service.repository.model.resp.PaymentsRespModel;
import com.norretra.ios.service.repository.model.resp.PlaylistDetailRespModel;
import com.norretra.ios.service.repository.model.resp.PlaylistRespModel;
import com.norretra.ios.service.repository.model.resp.QuickSearchNewRespModel;
import com.norretra.ios.service.repository.model.resp.QuickSearchRespModel;
import com.norretra.ios.service.repository.model.resp.Rail;
import com.norretra.ios.service.repository.model.resp.RegisterReqModel;
import com.norretra.ios.service.repository.model.resp.RegisterReqMtvModel;
import com.norretra.ios.service.repository.model.resp.RegisterWithSocialRespModel;
import com.norretra.ios.service.repository.model.resp.RespAddItem;
import com.norretra.ios.service.repository.model.resp.SelectProfileRespModel;
import com.norretra.ios.service.repository.model.resp.SelectSubscriptionRespModel;
import com.norretra.ios.service.repository.model.resp.SerieRespModel;
import com.norretra.ios.service.repository.model.resp.SubscriptionsRespModel;
import com.norretra.ios.service.repository.model.resp.TermsConditionsRespModel;
import com.norretra.ios.service.repository.model.resp.VerifyFriendRespModel;
import com.norretra.ios.service.repository.model.resp.program.ProgramRespModel;
import com.norretra.ios.utils.BaseDisposableSingleObserver;
import com.norretra.ios.utils.LoginDisposableSingleObserver;
import com.norretra.ios.utils.SelectProfileDisposableSingleObserver;

import app.callback.BlockedListener;
import app.callback.ResponseListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Holds no state apart from the Api reference, so two calls to the same method start two
 * independent subscriptions, each with its own observer, and nothing here deduplicates or queues
 * them. Because subscribeWith subscribes at once, calling any method starts the request. If the
 * caller never disposes the returned observer, the listener is still called on the main thread
 * when the Single finishes, even after the screen that asked for it has gone.
 */
public class Repository {

    /**
     * Set once by the constructor and never reassigned; every method delegates to it, so it is the
     * single point where requests leave this class.
     */
    private final Api api;

    /**
     * No null check is made, so a null Api is accepted here and only fails with a
     * NullPointerException when the first request method dereferences it.
     */
    public Repository(Api api) {
        this.api = api;
    }

    /**
     * Uses the Api's getArtistsSingle variant with the CategoriesReqModel passed as is;
     * ArtistsRespModel is also what getArtistById delivers, so one listener type serves both.
     */
    public BaseDisposableSingleObserver<ArtistsRespModel> getArtists(CategoriesReqModel model, ResponseListener<ArtistsRespModel> response) {
        // subscribeOn puts the subscription, and with it the upstream Single's work, on the IO
        // scheduler; observeOn then moves onSuccess and onError to the main thread, without which
        // the listener would run on an IO thread where touching Android views throws.
        // subscribeWith subscribes the new observer and returns that same instance, which is why
        // the return type matches the observer's type. Every method below repeats this chain in
        // this order.
        return api.getArtistsSingle(model).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<ArtistsRespModel>(response)));
    }

    /**
     * Shares LiveStreamReqModel and the LiveStreamingRespModel result with getTenTimePlaylists;
     * only the Api method differs, so a listener written for one fits the other.
     */
    public BaseDisposableSingleObserver<LiveStreamingRespModel> getAlbums(LiveStreamReqModel model, ResponseListener<LiveStreamingRespModel> response) {
        return api.getAlbums(model).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<LiveStreamingRespModel>(response)));
    }

    /**
     * The Api method is spelled getTentimePlaylists, with a lower-case t, which matters when
     * searching for the endpoint.
     */
    public BaseDisposableSingleObserver<LiveStreamingRespModel> getTenTimePlaylists(LiveStreamReqModel model, ResponseListener<LiveStreamingRespModel> response) {
        return api.getTentimePlaylists(model).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<LiveStreamingRespModel>(response)));
    }

    /**
     * The listener gets the whole List of SubscriptionsRespModel in one callback, whereas
     * getUserSubscription delivers a single SubscriptionsRespModel of the same element type.
     */
    public BaseDisposableSingleObserver<List<SubscriptionsRespModel>> getSubscriptions(SubscriptionsReqModel model, ResponseListener<List<SubscriptionsRespModel>> response) {
        return api.getSubscriptions(model).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<List<SubscriptionsRespModel>>(response)));
    }

    /**
     * Delivers CheckPaymentRspModel, the same result type as checkPayment and checkPaymentConcert;
     * PayBySketchCardReqModel is also the request type of getScratchCardDetails.
     */
    public BaseDisposableSingleObserver<CheckPaymentRspModel> payBySketchCard(PayBySketchCardReqModel model, ResponseListener<CheckPaymentRspModel> response) {
        return api.payBySketchCard(model).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<CheckPaymentRspModel>(response)));
    }

    /**
     * The List of PaymentsRespModel reaches the listener as one value, not item by item, because a
     * Single emits exactly once, either a value or an error.
     */
    public BaseDisposableSingleObserver<List<PaymentsRespModel>> getPayments(PaymentsReqModel model, ResponseListener<List<PaymentsRespModel>> response) {
        return api.getPayments(model).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<List<PaymentsRespModel>>(response)));
    }

    /**
     * The signature asks for no more than a BaseReqModel, like getTermsConditions,
     * getPrivacyPolicy and getAllProfiles.
     */
    public BaseDisposableSingleObserver<SubscriptionsRespModel> getUserSubscription(BaseReqModel model, ResponseListener<SubscriptionsRespModel> response) {
        return api.getUserSubscription(model).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<SubscriptionsRespModel>(response)));
    }

    /**
     * Same request and result types as getPrivacyPolicy; only the Api endpoint differs, so one
     * listener implementation can show either document.
     */
    public BaseDisposableSingleObserver<TermsConditionsRespModel> getTermsConditions(BaseReqModel baseReqModel, ResponseListener<TermsConditionsRespModel> response) {
        return api.getTermsConditions(baseReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<TermsConditionsRespModel>(response)));
    }

    /**
     * The result is typed Object, so the listener receives whatever the Single emits with no model
     * applied and callers needing fields must cast; verifyWhatsApp takes the same
     * VerifyAccountReqModel.
     */
    public BaseDisposableSingleObserver<Object> verifyAccount(VerifyAccountReqModel verifyAccountReqModel, ResponseListener<Object> response) {
        return api.verifyAccount(verifyAccountReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * Same request model and untyped result as verifyAccount, routed instead to
     * api.verifyWhatsApp.
     */
    public BaseDisposableSingleObserver<Object> verifyWhatsApp(VerifyAccountReqModel verifyAccountReqModel, ResponseListener<Object> response) {
        return api.verifyWhatsApp(verifyAccountReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * Shares ResendVerificationCodeReqModel with resendWhatsAppVerificationCode, which calls a
     * different Api method; each call starts a new request, so two quick calls send two.
     */
    public BaseDisposableSingleObserver<Object> resendVerificationCode(ResendVerificationCodeReqModel resendVerificationCodeReqModel, ResponseListener<Object> response) {
        return api.resendVerificationCode(resendVerificationCodeReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * Mirrors resendVerificationCode against api.resendWhatsAppVerificationCode; nothing in this
     * class throttles repeated calls.
     */
    public BaseDisposableSingleObserver<Object> resendWhatsAppVerificationCode(ResendVerificationCodeReqModel resendVerificationCodeReqModel, ResponseListener<Object> response) {
        return api.resendWhatsAppVerificationCode(resendVerificationCodeReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * Untyped Object result; no model is parsed here, so the only outcome this method produces is
     * whether the Single succeeds or errors.
     */
    public BaseDisposableSingleObserver<Object> verifyPassCode(PassCodeVerificationCodeReqModel passCodeVerificationCodeReqModel, ResponseListener<Object> response) {
        return api.verifyPassCode(passCodeVerificationCodeReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * Takes the same RailsReqModel and delivers the same Rail type as getPromoted but calls a
     * separate Api method; this class keeps no login state, so picking which one to call is the
     * caller's job.
     */
    public BaseDisposableSingleObserver<Rail> getPromotedNotRegisteredUser(RailsReqModel railsReqModel, ResponseListener<Rail> response) {
        return api.getPromotedNotRegisteredUser(railsReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Rail>(response)));
    }

    /**
     * Delivers TermsConditionsRespModel, the same response class getTermsConditions uses, not a
     * class of its own.
     */
    public BaseDisposableSingleObserver<TermsConditionsRespModel> getPrivacyPolicy(BaseReqModel baseReqModel, ResponseListener<TermsConditionsRespModel> response) {
        return api.getPrivacyPolicy(baseReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<TermsConditionsRespModel>(response)));
    }

    /**
     * One of six methods taking RailsReqModel, with getPromotedNotRegisteredUser, getRails,
     * getRailsV2, getPromotedMusic and getPromotedMusicNotRegisteredUser; this one and the
     * promoted ones return a single Rail, while getRails and getRailsV2 return GetAllRailsRsp.
     */
    public BaseDisposableSingleObserver<Rail> getPromoted(RailsReqModel railsReqModel, ResponseListener<Rail> response) {
        return api.getPromoted(railsReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Rail>(response)));
    }

    /**
     * Calls api.quickSearchNew, the same Api method name quickSearchNew below uses, but with a
     * QuickSearchReqModel argument and a List of QuickSearchRespModel as result, so the Api method
     * resolved here is the one chosen by that argument type.
     */
    public BaseDisposableSingleObserver<List<QuickSearchRespModel>> quickSearch(QuickSearchReqModel quickSearchReqModel, ResponseListener<List<QuickSearchRespModel>> response) {
        return api.quickSearchNew(quickSearchReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<List<QuickSearchRespModel>>(response)));
    }

    /**
     * Delivers one QuickSearchNewRespModel rather than a list; running it alongside quickSearch
     * starts two independent subscriptions whose replies may arrive in either order.
     */
    public BaseDisposableSingleObserver<QuickSearchNewRespModel> quickSearchNew(QuickSearchNewReqModel quickSearchNewReqModel, ResponseListener<QuickSearchNewRespModel> response) {
        return api.quickSearchNew(quickSearchNewReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<QuickSearchNewRespModel>(response)));
    }

    /**
     * One SerieRespModel per call; the request model is passed as is and no paging or caching is
     * done here.
     */
    public BaseDisposableSingleObserver<SerieRespModel> getSerie(SerieReqModel serieReqModel, ResponseListener<SerieRespModel> response) {
        return api.getSerie(serieReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<SerieRespModel>(response)));
    }

    /**
     * Goes to api.getAlbumDetailsNew. AlbumDetailReqModel is also the request of
     * getTenTimePlaylistDetails and getPlaylistDetails; this method and the ten-time one deliver
     * AlbumDetailRespModel, getPlaylistDetails a PlaylistDetailRespModel.
     */
    public BaseDisposableSingleObserver<AlbumDetailRespModel> getAlbumDetails(AlbumDetailReqModel albumDetailReqModel, ResponseListener<AlbumDetailRespModel> response) {
        return api.getAlbumDetailsNew(albumDetailReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<AlbumDetailRespModel>(response)));
    }

    /**
     * Routed to api.addItemToPlayListNew and typed as RespAddItem; removeSongFromPlaylist takes
     * the same ReqAddToPlaylist but gets back an untyped Object.
     */
    public BaseDisposableSingleObserver<RespAddItem> addItemToPlayList(ReqAddToPlaylist reqAddToPlaylist, ResponseListener<RespAddItem> response) {
        return api.addItemToPlayListNew(reqAddToPlaylist).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<RespAddItem>(response)));
    }

    /**
     * Calls api.myListAddNew; myListAddMusic uses MyListMusicAddReqModel instead, so the two
     * additions need different request classes.
     */
    public BaseDisposableSingleObserver<Object> myListAdd(MyListAddReqModel myListAddReqModel, ResponseListener<Object> response) {
        return api.myListAddNew(myListAddReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * One of two getMusicDetails overloads. This one takes MusicDetailsReq, calls
     * api.getMusicDetailsNew and yields MusicSingleRespModel; the other takes
     * GetMusicDetailsReqModel and yields GetMovieDetailsRespModel. The compiler picks by the
     * request's static type, so passing the other model selects a different endpoint and listener
     * type.
     */
    public BaseDisposableSingleObserver<MusicSingleRespModel> getMusicDetails(MusicDetailsReq musicDetailsReq, ResponseListener<MusicSingleRespModel> response) {
        return api.getMusicDetailsNew(musicDetailsReq).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<MusicSingleRespModel>(response)));
    }

    /**
     * Typed IdentifyRespModel, the same result type as identifyPassCode, which accepts any Object
     * as its request instead.
     */
    public BaseDisposableSingleObserver<IdentifyRespModel> identify(IdentifyReqModel identifyReqModel, ResponseListener<IdentifyRespModel> response) {
        return api.identify(identifyReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<IdentifyRespModel>(response)));
    }

    /**
     * First of three WhatsApp-number methods sharing AddWhatsAppReqModel and
     * AddWhatsAppNumberRespModel; add, change and delete differ only in the Api method called.
     */
    public BaseDisposableSingleObserver<AddWhatsAppNumberRespModel> addWhatsAppNumber(AddWhatsAppReqModel addWhatsAppReqModel, ResponseListener<AddWhatsAppNumberRespModel> response) {
        return api.addWhatsAppNumber(addWhatsAppReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<AddWhatsAppNumberRespModel>(response)));
    }

    /**
     * Same models as addWhatsAppNumber, routed to api.changeWhatsAppNumber.
     */
    public BaseDisposableSingleObserver<AddWhatsAppNumberRespModel> changeWhatsAppNumber(AddWhatsAppReqModel changeWhatsAppNumReq, ResponseListener<AddWhatsAppNumberRespModel> response) {
        return api.changeWhatsAppNumber(changeWhatsAppNumReq).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<AddWhatsAppNumberRespModel>(response)));
    }

    /**
     * Deletion also returns a full AddWhatsAppNumberRespModel rather than an untyped Object,
     * unlike deletePlaylist and deleteProfile.
     */
    public BaseDisposableSingleObserver<AddWhatsAppNumberRespModel> deleteWhatsAppNumber(AddWhatsAppReqModel deleteWhatsAppReq, ResponseListener<AddWhatsAppNumberRespModel> response) {
        return api.deleteWhatsAppNumber(deleteWhatsAppReq).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<AddWhatsAppNumberRespModel>(response)));
    }

    /**
     * The only method that takes no request model: api.getCountryCode is called with no arguments,
     * so the listener is the sole input.
     */
    public BaseDisposableSingleObserver<GetCountryCodeRespModel> getCountryCode(ResponseListener<GetCountryCodeRespModel> response) {
        return api.getCountryCode().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<GetCountryCodeRespModel>(response)));
    }

    /**
     * Unlike most methods, the result goes to a LoginDisposableSingleObserver built with both the
     * ResponseListener and a BlockedListener, and the declared return type is that class. The
     * other login routes here, loginWithMtv, logingoogle and loginfb, use the plain
     * BaseDisposableSingleObserver and take no BlockedListener.
     */
    public LoginDisposableSingleObserver<LoginRespModel> login(LoginReqModel loginReqModel, ResponseListener<LoginRespModel> response, BlockedListener blockedListener) {
        return api.login(loginReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new LoginDisposableSingleObserver<LoginRespModel>(response, blockedListener)));
    }

    /**
     * Untyped Object result and no BlockedListener, unlike login; the LoginDeviceReqModel is
     * passed as is.
     */
    public BaseDisposableSingleObserver<Object> loginDevice(LoginDeviceReqModel loginDeviceReqModel, ResponseListener<Object> response) {
        return api.loginDevice(loginDeviceReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * Takes the RegisterReqMtvModel that registerWithMtv also uses, but delivers LoginRespModel
     * instead of MtvSignUpResponse; the request class is imported from the resp package.
     */
    public BaseDisposableSingleObserver<LoginRespModel> loginWithMtv(RegisterReqMtvModel registerWithMtvReq, ResponseListener<LoginRespModel> response) {
        return api.loginWithMtv(registerWithMtvReq).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<LoginRespModel>(response)));
    }

    /**
     * Second method with its own observer class: SelectProfileDisposableSingleObserver gets the
     * ResponseListener and a BlockedListener, the same pairing as login, and is also the declared
     * return type.
     */
    public SelectProfileDisposableSingleObserver<SelectProfileRespModel> selectProfile(SelectProfileReqModel selectProfileReqModel, ResponseListener<SelectProfileRespModel> response, BlockedListener blockedListener) {
        return api.selectProfile(selectProfileReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new SelectProfileDisposableSingleObserver<SelectProfileRespModel>(response, blockedListener)));
    }

    /**
     * Result is MtvSignUpResponse, a type no other method in this class returns.
     */
    public BaseDisposableSingleObserver<MtvSignUpResponse> registerWithMtv(RegisterReqMtvModel registerReqModel, ResponseListener<MtvSignUpResponse> response) {
        return api.registerWithMtv(registerReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<MtvSignUpResponse>(response)));
    }

    /**
     * Calls the identically named api.AddPasswordMtv and delivers AddPasswordRespModel, shared
     * with AddPasswordSocailMedia.
     */
    public BaseDisposableSingleObserver<AddPasswordRespModel> AddPasswordMtv(MtvPasswordReqModel mtvPasswordReqModel, ResponseListener<AddPasswordRespModel> response) {
        return api.AddPasswordMtv(mtvPasswordReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<AddPasswordRespModel>(response)));
    }

    /**
     * Calls the identically named Api method; only the request class distinguishes it from
     * AddPasswordMtv, and both yield AddPasswordRespModel.
     */
    public BaseDisposableSingleObserver<AddPasswordRespModel> AddPasswordSocailMedia(AddPasswordSocialMediaReqModel addPasswordSocialMediaReqModel, ResponseListener<AddPasswordRespModel> response) {
        return api.AddPasswordSocailMedia(addPasswordSocialMediaReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<AddPasswordRespModel>(response)));
    }

    /**
     * Declared to return DisposableSingleObserver even though a BaseDisposableSingleObserver is
     * built, so callers see only the plain Rx type; it calls api.loginGoogle with the
     * LoginSocialReqModel that loginfb also takes.
     */
    public DisposableSingleObserver<LoginRespModel> logingoogle(LoginSocialReqModel loginSocialReqModel, ResponseListener<LoginRespModel> response) {
        return api.loginGoogle(loginSocialReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<LoginRespModel>(response)));
    }

    /**
     * Calls api.loginFb and exposes the BaseDisposableSingleObserver type, unlike logingoogle,
     * though both deliver LoginRespModel.
     */
    public BaseDisposableSingleObserver<LoginRespModel> loginfb(LoginSocialReqModel loginSocialReqModel, ResponseListener<LoginRespModel> response) {
        return api.loginFb(loginSocialReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<LoginRespModel>(response)));
    }

    /**
     * No add-or-remove choice is made in this method; whatever the RemindMeReqModel holds goes to
     * api.addRemoveReminder unchanged. addRemoveReminderSoon at the end takes the same model.
     */
    public BaseDisposableSingleObserver<Object> addRemoveReminder(RemindMeReqModel remindMeReqModel, ResponseListener<Object> response) {
        return api.addRemoveReminder(remindMeReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * Untyped result; changePhoneVerification takes ChangeEmailOrPhoneVerificationReqModel, and
     * this class does not enforce calling one before the other.
     */
    public BaseDisposableSingleObserver<Object> changePhone(ChangePhoneReqModel req, ResponseListener<Object> response) {
        return api.changePhone(req).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * The request parameter is a PlaylistRespModel, a response class, so a playlist received from
     * getPlaylists or myPlaylistAddEdit can be passed straight back.
     */
    public BaseDisposableSingleObserver<Object> deletePlaylist(PlaylistRespModel playlistRespModel, ResponseListener<Object> response) {
        return api.deletePlaylist(playlistRespModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * Routed to api.myPlaylistEditMusicNew; delivers a PlaylistRespModel, the class deletePlaylist
     * accepts as its request.
     */
    public BaseDisposableSingleObserver<PlaylistRespModel> myPlaylistAddEdit(ReqPlayListModel reqPlayListModel, ResponseListener<PlaylistRespModel> response) {
        return api.myPlaylistEditMusicNew(reqPlayListModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<PlaylistRespModel>(response)));
    }

    /**
     * Calls api.myListAddMusicNew; the parameter is named myListAddReqModel, but its type is
     * MyListMusicAddReqModel.
     */
    public BaseDisposableSingleObserver<Object> myListAddMusic(MyListMusicAddReqModel myListAddReqModel, ResponseListener<Object> response) {
        return api.myListAddMusicNew(myListAddReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * Delivers the list as one Rail, the same type getPromoted and getViewAll deliver.
     */
    public BaseDisposableSingleObserver<Rail> getMyList(MyListGetItemsReqModel myListGetItemsReqModel, ResponseListener<Rail> response) {
        return api.getMyList(myListGetItemsReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Rail>(response)));
    }

    /**
     * Calls api.likeUnlikeNew; likeUnlikeMusic takes the same LikeUnlikeReqModel but calls
     * api.likeUnlikeMusic.
     */
    public BaseDisposableSingleObserver<Object> likeUnlike(LikeUnlikeReqModel likeUnlikeReq, ResponseListener<Object> response) {
        return api.likeUnlikeNew(likeUnlikeReq).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * Needs only a BaseReqModel and yields a List of AllProfilesRespModel, a different element
     * type from the MyProfilesRespModel of getMyProfiles.
     */
    public BaseDisposableSingleObserver<List<AllProfilesRespModel>> getAllProfiles(BaseReqModel baseReqModel, ResponseListener<List<AllProfilesRespModel>> response) {
        return api.getAllProfiles(baseReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<List<AllProfilesRespModel>>(response)));
    }

    /**
     * Takes a MyProfilesReqModel; the whole list arrives in a single onSuccess.
     */
    public BaseDisposableSingleObserver<List<MyProfilesRespModel>> getMyProfiles(MyProfilesReqModel myProfilesReqModel, ResponseListener<List<MyProfilesRespModel>> response) {
        return api.getMyProfiles(myProfilesReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<List<MyProfilesRespModel>>(response)));
    }

    /**
     * Result typed Object; like editProfile, updateProfileType and updateProfileLanguage, no
     * profile model is parsed from the reply here.
     */
    public BaseDisposableSingleObserver<Object> addProfile(AddProfileReqModel addProfileReqModel, ResponseListener<Object> response) {
        return api.addProfile(addProfileReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * Each profile update is a separate subscription on the IO scheduler, so two updates fired
     * together may finish in either order.
     */
    public BaseDisposableSingleObserver<Object> updateProfileType(UpdateProfileTypeReqModel updateProfileTypeReqModel, ResponseListener<Object> response) {
        return api.updateProfileType(updateProfileTypeReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * The method name is shorter than the Api's updateProfilePreferredLanguage, which it calls.
     */
    public BaseDisposableSingleObserver<Object> updateProfileLanguage(UpdateProfilePreferredLanguageReqModel updateProfilePreferredLanguageReqModel, ResponseListener<Object> response) {
        return api.updateProfilePreferredLanguage(updateProfilePreferredLanguageReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * An error from api.editProfile is delivered on the main thread to the same
     * BaseDisposableSingleObserver, because observeOn moves onError as well as onSuccess.
     */
    public BaseDisposableSingleObserver<Object> editProfile(EditProfileReqModel editProfileReqModel, ResponseListener<Object> response) {
        return api.editProfile(editProfileReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * Routed to api.deleteProfileNew; the result is untyped Object.
     */
    public BaseDisposableSingleObserver<Object> deleteProfile(DeleteProfileReqModel deleteProfileReqModel, ResponseListener<Object> response) {
        return api.deleteProfileNew(deleteProfileReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * Takes ChangePasswordReqModel, unlike changeForgottenPassword; both give untyped results.
     */
    public BaseDisposableSingleObserver<Object> changePassword(ChangePasswordReqModel changePasswordReqModel, ResponseListener<Object> response) {
        return api.changePassword(changePasswordReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * The parameter is named selectSubscriptionReqModel but typed SelectTicketReqModel; the
     * SelectSubscriptionRespModel result is shared with selectSubscription and getFreePass.
     */
    public BaseDisposableSingleObserver<SelectSubscriptionRespModel> selectTicket(SelectTicketReqModel selectSubscriptionReqModel, ResponseListener<SelectSubscriptionRespModel> response) {
        return api.selectTicket(selectSubscriptionReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<SelectSubscriptionRespModel>(response)));
    }

    /**
     * Calls api.selectSubscriptionSingle; the same SelectSubscriptionReqModel also feeds
     * changeSubscription and checkIfPromocodeIsValid, each with its own result type.
     */
    public BaseDisposableSingleObserver<SelectSubscriptionRespModel> selectSubscription(SelectSubscriptionReqModel selectSubscriptionReqModel, ResponseListener<SelectSubscriptionRespModel> response) {
        return api.selectSubscriptionSingle(selectSubscriptionReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<SelectSubscriptionRespModel>(response)));
    }

    /**
     * The only method delivering ChangeSubscriptionRespModel, though its request is the
     * SelectSubscriptionReqModel of selectSubscription.
     */
    public BaseDisposableSingleObserver<ChangeSubscriptionRespModel> changeSubscription(SelectSubscriptionReqModel selectSubscriptionReqModel, ResponseListener<ChangeSubscriptionRespModel> response) {
        return api.changeSubscription(selectSubscriptionReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<ChangeSubscriptionRespModel>(response)));
    }

    /**
     * Untyped result; this class decides nothing about validity, so the outcome is whatever the
     * Single emits or the error it raises.
     */
    public BaseDisposableSingleObserver<Object> checkIfPromocodeIsValid(SelectSubscriptionReqModel selectSubscriptionReqModel, ResponseListener<Object> response) {
        return api.checkIfPromocodeIsValid(selectSubscriptionReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * Separate from changeEmailVerification, which uses ChangeEmailOrPhoneVerificationReqModel;
     * ordering between the two is up to callers.
     */
    public BaseDisposableSingleObserver<Object> changeEmail(ChangeEmailReqModel changeEmailReqModel, ResponseListener<Object> response) {
        return api.changeEmail(changeEmailReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * Accepts any Object as request, so the compiler checks nothing about its shape; whatever is
     * passed goes straight to api.disconnectFb.
     */
    public BaseDisposableSingleObserver<Object> disconnectfb(Object disconnectFb, ResponseListener<Object> response) {
        return api.disconnectFb(disconnectFb).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * Shares ConnectSocialReqModel and ConnectRespModel with connectgoogle.
     */
    public BaseDisposableSingleObserver<ConnectRespModel> connectfb(ConnectSocialReqModel connectSocialReqModel, ResponseListener<ConnectRespModel> response) {
        return api.connectFb(connectSocialReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<ConnectRespModel>(response)));
    }

    /**
     * Calls api.connectGoogle; otherwise identical to connectfb.
     */
    public BaseDisposableSingleObserver<ConnectRespModel> connectgoogle(ConnectSocialReqModel connectSocialReqModel, ResponseListener<ConnectRespModel> response) {
        return api.connectGoogle(connectSocialReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<ConnectRespModel>(response)));
    }

    /**
     * Like disconnectfb, the request is a bare Object and the result untyped.
     */
    public BaseDisposableSingleObserver<Object> disconnectGoogle(Object disconnectGoogle, ResponseListener<Object> response) {
        return api.disconnectGoogle(disconnectGoogle).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * Separate from sendCodePassCode and verifyPassCode; this class keeps no state linking them,
     * so any call order is accepted.
     */
    public BaseDisposableSingleObserver<Object> changeForgottenPassCode(ChangeForgottenPassCodeReqModel changeForgottenPassCodeReqModel, ResponseListener<Object> response) {
        return api.changeForgottenPassCode(changeForgottenPassCodeReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * Like changeForgottenPassCode, carries no state from earlier forgotMyPass or
     * forgotMyPassVerificationCode calls.
     */
    public BaseDisposableSingleObserver<Object> changeForgottenPassword(ChangeForgottenPasswordReqModel changeForgottenPasswordReqModel, ResponseListener<Object> response) {
        return api.changeForgottenPassword(changeForgottenPasswordReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * Delivers RegisterWithSocialRespModel, whereas registerWithGoogle, with the same request
     * class, delivers only Object.
     */
    public BaseDisposableSingleObserver<RegisterWithSocialRespModel> registerWithFb(RegisterWithSocialReqModel registerWithFbReqModel, ResponseListener<RegisterWithSocialRespModel> response) {
        return api.registerWithFb(registerWithFbReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<RegisterWithSocialRespModel>(response)));
    }

    /**
     * Same RegisterWithSocialReqModel as registerWithFb but typed Object, so listeners for the two
     * are not interchangeable.
     */
    public BaseDisposableSingleObserver<Object> registerWithGoogle(RegisterWithSocialReqModel registerWithGoogleReqModel, ResponseListener<Object> response) {
        return api.registerWithGoogle(registerWithGoogleReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * The listener parameter is named typeScreenResponse but is passed to the observer like every
     * other listener; downloadMusic takes the same DownloadReqModel.
     */
    public BaseDisposableSingleObserver<Object> downloadVideos(DownloadReqModel downloadReqModel, ResponseListener<Object> typeScreenResponse) {
        return api.downloadVideos(downloadReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(typeScreenResponse)));
    }

    /**
     * Calls api.likeUnlikeMusic with the LikeUnlikeReqModel shared with likeUnlike.
     */
    public BaseDisposableSingleObserver<Object> likeUnlikeMusic(LikeUnlikeReqModel likeUnlikeReq, ResponseListener<Object> response) {
        return api.likeUnlikeMusic(likeUnlikeReq).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    //config response
    public BaseDisposableSingleObserver<GlobalConfigurationsRespModel> getGlobalConfigurations(GlobalConfigurationsReqModel configurationReqModel, ResponseListener<GlobalConfigurationsRespModel> response) {
        // GlobalConfigurationsReqModel in, one GlobalConfigurationsRespModel out; nothing is
        // cached, so every call goes back to the Api.
        return api.getGlobalConfigurations(configurationReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<GlobalConfigurationsRespModel>(response)));
    }

    /**
     * The parameter is named baseReqModel but typed IsEmailPhoneExistsReqModel; the untyped result
     * is whatever api.isEmailPhoneExists emits.
     */
    public BaseDisposableSingleObserver<Object> isEmailPhoneExists(IsEmailPhoneExistsReqModel baseReqModel, ResponseListener<Object> response) {
        return api.isEmailPhoneExists(baseReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * ChangeAudioSubtitleReqModel is handed over unchanged by this class; the reply is untyped.
     */
    public BaseDisposableSingleObserver<Object> changeAudioSubtitle(ChangeAudioSubtitleReqModel changeAudioSubtitleReqModel, ResponseListener<Object> response) {
        return api.changeAudioSubtitle(changeAudioSubtitleReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * CancelSubscriptionReqModel is also the request of deleteAccount; each goes to its own Api
     * method.
     */
    public BaseDisposableSingleObserver<Object> cancelSubscription(CancelSubscriptionReqModel cancelSubscriptionReqModel, ResponseListener<Object> response) {
        return api.cancelSubscription(cancelSubscriptionReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * Takes PasswordSendCodeReqModel, whereas sendCodePassCode takes PasscodeSendCodeReqModel;
     * both results are untyped.
     */
    public BaseDisposableSingleObserver<Object> sendCodePassword(PasswordSendCodeReqModel passwordSendCodeReqModel, ResponseListener<Object> response) {
        return api.sendCodePassword(passwordSendCodeReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * Each call sends a new request; nothing here limits how often it can be called.
     */
    public BaseDisposableSingleObserver<Object> sendCodePassCode(PasscodeSendCodeReqModel passcodeSendCodeReqModel, ResponseListener<Object> response) {
        return api.sendCodePassCode(passcodeSendCodeReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * One of six PIN methods, with VerifyProfilePin, ResetProfilePin, ResetPinVerificationCode,
     * ChangeResetPin and ChangeProfilePin, each with its own request class and untyped result.
     */
    public BaseDisposableSingleObserver<Object> updateProfilePin(UpdateProfilePinReqModel updateProfilePinReqModel, ResponseListener<Object> response) {
        return api.updateProfilePin(updateProfilePinReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * Capitalised method name that calls the lower-case api.verifyProfilePin.
     */
    public BaseDisposableSingleObserver<Object> VerifyProfilePin(VerifyProfilePinReqModel verifyProfilePinReqModel, ResponseListener<Object> response) {
        return api.verifyProfilePin(verifyProfilePinReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * Untyped result; as far as this class is concerned, independent of forgotMyPass.
     */
    public BaseDisposableSingleObserver<Object> forgotMyPassVerificationCode(ForgotMyPassVerificationCodeReqModel forgotMyPassVerificationCodeReqModel, ResponseListener<Object> response) {
        return api.forgotMyPassVerificationCode(forgotMyPassVerificationCodeReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * Routed to api.resetProfilePinNew.
     */
    public BaseDisposableSingleObserver<Object> ResetProfilePin(ResetProfilePinReqModel resetProfilePinReqModel, ResponseListener<Object> response) {
        return api.resetProfilePinNew(resetProfilePinReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * ForgotMyPassReqModel is sent as is; the result is untyped.
     */
    public BaseDisposableSingleObserver<Object> forgotMyPass(ForgotMyPassReqModel forgotMyPassReqModel, ResponseListener<Object> response) {
        return api.forgotMyPass(forgotMyPassReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * RegisterReqModel is imported from the resp package. The reply is a LoginRespModel, the type
     * login delivers, but through the plain base observer with no BlockedListener.
     */
    public BaseDisposableSingleObserver<LoginRespModel> register(RegisterReqModel registerReqModel, ResponseListener<LoginRespModel> response) {
        return api.register(registerReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<LoginRespModel>(response)));
    }

    /**
     * Takes CancelSubscriptionReqModel, the same class as cancelSubscription, so one request shape
     * serves both Api calls.
     */
    public BaseDisposableSingleObserver<Object> deleteAccount(CancelSubscriptionReqModel cancelSubscriptionReqModel, ResponseListener<Object> response) {
        return api.deleteAccount(cancelSubscriptionReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    //get all rails
    public BaseDisposableSingleObserver<GetAllRailsRsp> getRails(RailsReqModel railsReqModel, ResponseListener<GetAllRailsRsp> response) {
        // Delivers GetAllRailsRsp, imported from the model package rather than resp; getRailsV2
        // has identical types and calls api.getRailsV2.
        return api.getRails(railsReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<GetAllRailsRsp>(response)));
    }

    /**
     * Same request and result as getRails; switching between the two changes only the endpoint.
     */
    public BaseDisposableSingleObserver<GetAllRailsRsp> getRailsV2(RailsReqModel railsReqModel, ResponseListener<GetAllRailsRsp> response) {
        return api.getRailsV2(railsReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<GetAllRailsRsp>(response)));
    }

    /**
     * Result is a plain List of String; uses the PayBySketchCardReqModel that payBySketchCard
     * takes.
     */
    public BaseDisposableSingleObserver<List<String>> getScratchCardDetails(PayBySketchCardReqModel payBySketchCardReqModel, ResponseListener<List<String>> response) {
        return api.getScratchCardDetails(payBySketchCardReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<List<String>>(response)));
    }

    /**
     * The Api method is continueWatchingAddRemove, while deleteContinueWatchingModel below calls a
     * separate api.deleteContinueWatching.
     */
    public BaseDisposableSingleObserver<Object> continueWatchingAdd(ContinueWatchingAddRemoveReqModel continueWatchingAddRemoveReqModel, ResponseListener<Object> response) {
        return api.continueWatchingAddRemove(continueWatchingAddRemoveReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * The parameter is named continueWatchingAddRemoveReqModel but typed SkipVideoReqModel.
     */
    public BaseDisposableSingleObserver<Object> updateSkipIntroValue(SkipVideoReqModel continueWatchingAddRemoveReqModel, ResponseListener<Object> response) {
        return api.updateSkipIntroValue(continueWatchingAddRemoveReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * ListenedMusicAddRemoveReqModel is passed as is; the result is untyped.
     */
    public BaseDisposableSingleObserver<Object> listenedMusicAddRemove(ListenedMusicAddRemoveReqModel listenedMusicAddRemoveReqModel, ResponseListener<Object> response) {
        return api.listenedMusicAddRemove(listenedMusicAddRemoveReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * Routed to api.deleteContinueWatching; the result is untyped.
     */
    public BaseDisposableSingleObserver<Object> deleteContinueWatchingModel(DeleteContinueWatchingModel deleteContinueWatchingModel, ResponseListener<Object> response) {
        return api.deleteContinueWatching(deleteContinueWatchingModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * RateConcertReqModel is sent as is; no range check on its contents is done here.
     */
    public BaseDisposableSingleObserver<Object> rateConcert(RateConcertReqModel rateConcertReqModel, ResponseListener<Object> response) {
        return api.rateConcert(rateConcertReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * Reuses RegisterReqModel, the class register takes, and delivers LoginRespModel like
     * register; the parameter name registerWithMtvReq does not match its type.
     */
    public BaseDisposableSingleObserver<LoginRespModel> addGenderAndBirthDate(RegisterReqModel registerWithMtvReq, ResponseListener<LoginRespModel> response) {
        return api.addGenderAndBirthDate(registerWithMtvReq).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<LoginRespModel>(response)));
    }

    /**
     * Calls the capitalised api.ChangeEmailVerification; shares
     * ChangeEmailOrPhoneVerificationReqModel with changePhoneVerification.
     */
    public BaseDisposableSingleObserver<Object> changeEmailVerification(ChangeEmailOrPhoneVerificationReqModel changeEmailOrPhoneVerificationReqModel, ResponseListener<Object> response) {
        return api.ChangeEmailVerification(changeEmailOrPhoneVerificationReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * Calls api.ChangePhoneNumberVerification with the model shared with changeEmailVerification.
     */
    public BaseDisposableSingleObserver<Object> changePhoneVerification(ChangeEmailOrPhoneVerificationReqModel changeEmailOrPhoneVerificationReqModel, ResponseListener<Object> response) {
        return api.ChangePhoneNumberVerification(changeEmailOrPhoneVerificationReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * Result GetMovieDetailsRespModel, also what the GetMusicDetailsReqModel overload of
     * getMusicDetails delivers.
     */
    public BaseDisposableSingleObserver<GetMovieDetailsRespModel> getMovieDetails(GetMovieDetailsReqModel getMovieDetailsReqModel, ResponseListener<GetMovieDetailsRespModel> response) {
        return api.getMovieDetails(getMovieDetailsReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<GetMovieDetailsRespModel>(response)));
    }

    /**
     * Overload of getMusicDetails chosen when the argument is a GetMusicDetailsReqModel; calls
     * api.getMusicDetails rather than the New variant and delivers GetMovieDetailsRespModel.
     */
    public BaseDisposableSingleObserver<GetMovieDetailsRespModel> getMusicDetails(GetMusicDetailsReqModel getMusicDetailsReqModel, ResponseListener<GetMovieDetailsRespModel> response) {
        return api.getMusicDetails(getMusicDetailsReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<GetMovieDetailsRespModel>(response)));
    }

    /**
     * The request is any Object; no local session state is cleared here, since this class holds
     * none.
     */
    public BaseDisposableSingleObserver<Object> LogoutNew(Object object, ResponseListener<Object> response) {
        return api.logoutNew(object).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * Calls api.getViewMoreRailById; GetViewAllReqModel and the Rail result are shared with
     * getAttendedConcerts.
     */
    public BaseDisposableSingleObserver<Rail> getViewAll(GetViewAllReqModel getViewAllReqModel, ResponseListener<Rail> response) {
        return api.getViewMoreRailById(getViewAllReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Rail>(response)));
    }

    /**
     * The request is a bare Object; the whole List of LanguagesRespModel arrives in one callback.
     */
    public BaseDisposableSingleObserver<List<LanguagesRespModel>> getLanguages(Object object, ResponseListener<List<LanguagesRespModel>> response) {
        return api.getLanguages(object).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<List<LanguagesRespModel>>(response)));
    }

    /**
     * Singular name, but it calls api.getAvatars and delivers a List of AvatarsRespModel.
     */
    public BaseDisposableSingleObserver<List<AvatarsRespModel>> getAvatar(Object object, ResponseListener<List<AvatarsRespModel>> response) {
        return api.getAvatars(object).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<List<AvatarsRespModel>>(response)));
    }

    /**
     * Same RailsReqModel in and Rail out as getPromoted, routed through api.getPromotedMusic.
     */
    public BaseDisposableSingleObserver<Rail> getPromotedMusic(RailsReqModel railsReqModel, ResponseListener<Rail> response) {
        return api.getPromotedMusic(railsReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Rail>(response)));
    }

    /**
     * Same types again; choosing between this and getPromotedMusic rests with the caller.
     */
    public BaseDisposableSingleObserver<Rail> getPromotedMusicNotRegisteredUser(RailsReqModel railsReqModel, ResponseListener<Rail> response) {
        return api.getPromotedMusicNotRegisteredUser(railsReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Rail>(response)));
    }

    /**
     * Calls api.getArtistByIdNew and yields ArtistsRespModel, the same model getArtists yields.
     */
    public BaseDisposableSingleObserver<ArtistsRespModel> getArtistById(ArtistDetailReq artistDetailReq, ResponseListener<ArtistsRespModel> response) {
        return api.getArtistByIdNew(artistDetailReq).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<ArtistsRespModel>(response)));
    }

    /**
     * Takes the GetViewAllReqModel used by getViewAll and delivers a Rail.
     */
    public BaseDisposableSingleObserver<Rail> getAttendedConcerts(GetViewAllReqModel getViewAllReqModel, ResponseListener<Rail> response) {
        return api.getAttendedConcerts(getViewAllReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Rail>(response)));
    }

    /**
     * One MyTransactionsRespModel per call for the given MyTransactionsReqModel.
     */
    public BaseDisposableSingleObserver<MyTransactionsRespModel> getMyTransactions(MyTransactionsReqModel myTransactionsReqModel, ResponseListener<MyTransactionsRespModel> response) {
        return api.getMyTransactions(myTransactionsReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<MyTransactionsRespModel>(response)));
    }

    /**
     * ProgramReqModel in, GetLiveStreamDetailsResp out, with that response class imported from the
     * req package; getProgramGuide takes the same request model.
     */
    public BaseDisposableSingleObserver<GetLiveStreamDetailsResp> getLiveStreamDetails(ProgramReqModel programReqModel, ResponseListener<GetLiveStreamDetailsResp> response) {
        return api.getLiveStreamDetails(programReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<GetLiveStreamDetailsResp>(response)));
    }

    /**
     * Calls api.getProgramGuideSingle; delivers a List of ProgramRespModel from the resp.program
     * package.
     */
    public BaseDisposableSingleObserver<List<ProgramRespModel>> getProgramGuide(ProgramReqModel programReqModel, ResponseListener<List<ProgramRespModel>> response) {
        return api.getProgramGuideSingle(programReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<List<ProgramRespModel>>(response)));
    }

    /**
     * One PartnerRespModel per call for the given PartnerReqModel.
     */
    public BaseDisposableSingleObserver<PartnerRespModel> getPartners(PartnerReqModel partnerReqModel, ResponseListener<PartnerRespModel> response) {
        return api.getPartners(partnerReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<PartnerRespModel>(response)));
    }

    /**
     * Calls api.getPlaylistsNew; each PlaylistRespModel in the list is of the type deletePlaylist
     * accepts.
     */
    public BaseDisposableSingleObserver<List<PlaylistRespModel>> getPlaylists(GetPlaylistsReqModel getPlaylistsReqModel, ResponseListener<List<PlaylistRespModel>> response) {
        return api.getPlaylistsNew(getPlaylistsReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<List<PlaylistRespModel>>(response)));
    }

    /**
     * Calls api.getTentimePlaylistDetailNew; same types as getAlbumDetails.
     */
    public BaseDisposableSingleObserver<AlbumDetailRespModel> getTenTimePlaylistDetails(AlbumDetailReqModel albumDetailReqModel, ResponseListener<AlbumDetailRespModel> response) {
        return api.getTentimePlaylistDetailNew(albumDetailReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<AlbumDetailRespModel>(response)));
    }

    /**
     * Calls api.getPlaylistDetailsNew and, unlike the other two AlbumDetailReqModel methods,
     * delivers PlaylistDetailRespModel.
     */
    public BaseDisposableSingleObserver<PlaylistDetailRespModel> getPlaylistDetails(AlbumDetailReqModel albumDetailReqModel, ResponseListener<PlaylistDetailRespModel> response) {
        return api.getPlaylistDetailsNew(albumDetailReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<PlaylistDetailRespModel>(response)));
    }

    /**
     * Bare Object request but an IdentifyRespModel result, matching identify.
     */
    public BaseDisposableSingleObserver<IdentifyRespModel> identifyPassCode(Object object, ResponseListener<IdentifyRespModel> response) {
        return api.identifyPassCode(object).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<IdentifyRespModel>(response)));
    }

    /**
     * Yields a ListRailsModel, a type no other method here returns.
     */
    public BaseDisposableSingleObserver<ListRailsModel> getConcertById(ReqConcertById reqConcertById, ResponseListener<ListRailsModel> response) {
        return api.getConcertById(reqConcertById).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<ListRailsModel>(response)));
    }

    /**
     * Calls api.contactNumbers, not api.contactSupport, with a ContactNumberReqModel and yields
     * ContactNumberResp; the next method is the one that calls api.contactSupport.
     */
    public BaseDisposableSingleObserver<ContactNumberResp> getContactSupport(ContactNumberReqModel req, ResponseListener<ContactNumberResp> response) {
        return api.contactNumbers(req).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<ContactNumberResp>(response)));
    }

    /**
     * ContactSupportReqModel is sent as is; the result is untyped.
     */
    public BaseDisposableSingleObserver<Object> contactSupport(ContactSupportReqModel contactSupportReqModel, ResponseListener<Object> response) {
        return api.contactSupport(contactSupportReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }


    /**
     * Calls api.RemoveSongFromPlaylistNew with the ReqAddToPlaylist class that addItemToPlayList
     * also uses, but the result is untyped.
     */
    public BaseDisposableSingleObserver<Object> removeSongFromPlaylist(ReqAddToPlaylist reqAddToPlaylist, ResponseListener<Object> response) {
        return api.RemoveSongFromPlaylistNew(reqAddToPlaylist).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * VerifyFriendReqModel in, VerifyFriendRespModel out, with nothing kept between calls.
     */
    public BaseDisposableSingleObserver<VerifyFriendRespModel> verifyFriend(VerifyFriendReqModel verifyFriendReqModel, ResponseListener<VerifyFriendRespModel> response) {
        return api.verifyFriend(verifyFriendReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<VerifyFriendRespModel>(response)));
    }

    /**
     * The parameter is named checkPaymentRspModel but is the CheckPaymentReqModel request; the
     * CheckPaymentRspModel result is shared with checkPaymentConcert and payBySketchCard.
     */
    public BaseDisposableSingleObserver<CheckPaymentRspModel> checkPayment(CheckPaymentReqModel checkPaymentRspModel, ResponseListener<CheckPaymentRspModel> response) {
        return api.checkPayment(checkPaymentRspModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<CheckPaymentRspModel>(response)));
    }

    /**
     * Delivers SelectSubscriptionRespModel, like selectSubscription and selectTicket, so one
     * listener type covers all three.
     */
    public BaseDisposableSingleObserver<SelectSubscriptionRespModel> getFreePass(GetFreePassReqModel getFreePassReqModel, ResponseListener<SelectSubscriptionRespModel> response) {
        return api.getFreePass(getFreePassReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<SelectSubscriptionRespModel>(response)));
    }

    /**
     * Takes CheckPaymentConcertReqModel instead of CheckPaymentReqModel; same CheckPaymentRspModel
     * result.
     */
    public BaseDisposableSingleObserver<CheckPaymentRspModel> checkPaymentConcert(CheckPaymentConcertReqModel checkPaymentReqModel, ResponseListener<CheckPaymentRspModel> response) {
        return api.checkPaymentConcert(checkPaymentReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<CheckPaymentRspModel>(response)));
    }

    /**
     * Same DownloadReqModel as downloadVideos, routed to api.downloadMusic.
     */
    public BaseDisposableSingleObserver<Object> downloadMusic(DownloadReqModel downloadReqModel, ResponseListener<Object> response) {
        return api.downloadMusic(downloadReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * Calls api.getArtistIdNew with a GetMusicDetailsReqModel, the type the second getMusicDetails
     * overload takes; the result is untyped.
     */
    public BaseDisposableSingleObserver<Object> getArtistId(GetMusicDetailsReqModel checkPaymentReqModel, ResponseListener<Object> response) {
        return api.getArtistIdNew(checkPaymentReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * Calls the lower-case api.resetPinVerificationCode.
     */
    public BaseDisposableSingleObserver<Object> ResetPinVerificationCode(ResetPinVerificationCodeReqModel resetPinVerificationCodeReqModel, ResponseListener<Object> response) {
        return api.resetPinVerificationCode(resetPinVerificationCodeReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * Calls api.changeResetPin; ChangeProfilePin next uses a different request class.
     */
    public BaseDisposableSingleObserver<Object> ChangeResetPin(ChangeResetPinReqModel changeResetPinReqModel, ResponseListener<Object> response) {
        return api.changeResetPin(changeResetPinReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * ChangeProfilePinReqModel is sent to api.changeProfilePin; the result is untyped.
     */
    public BaseDisposableSingleObserver<Object> ChangeProfilePin(ChangeProfilePinReqModel changeProfilePinReqModel, ResponseListener<Object> response) {
        return api.changeProfilePin(changeProfilePinReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

    /**
     * Same RemindMeReqModel as addRemoveReminder but routed to api.addRemoveReminderSoon; each
     * call is an independent subscription, so rapid repeated calls send separate requests whose
     * replies may arrive out of order.
     */
    public BaseDisposableSingleObserver<Object> addRemoveReminderSoon(RemindMeReqModel remindMeReqModel, ResponseListener<Object> response) {
        return api.addRemoveReminderSoon(remindMeReqModel).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith((new BaseDisposableSingleObserver<Object>(response)));
    }

}
