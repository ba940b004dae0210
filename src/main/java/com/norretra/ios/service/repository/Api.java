/*
 * Declares the client-side contract for a JSON-over-HTTP backend, with one abstract method per
 * remote endpoint, for Retrofit to turn into working calls. Every method is a POST. Its single
 * parameter, where there is one, is serialized as the request body by the converter set on the
 * Retrofit instance, and the reply is parsed into the declared result type. All methods but
 * downloadPdf return an RxJava 2 Single that emits that parsed reply or an error. Paths fall under
 * two prefixes, /securedapp and /musicsecuredapp, and several operations appear under both
 * prefixes or in more than one versioned form, sharing request and response models.
 */
package com.norretra.ios.service.repository;

import com.norretra.ios.service.repository.model.GetAllRailsRsp;
import com.norretra.ios.service.repository.model.req.AddPasswordSocialMediaReqModel;
import com.norretra.ios.service.repository.model.req.AddProfileReqModel;
import com.norretra.ios.service.repository.model.req.AddWhatsAppReqModel;
import com.norretra.ios.service.repository.model.req.AlbumDetailReqModel;
import com.norretra.ios.service.repository.model.req.ArtistDetailReq;
import com.norretra.ios.service.repository.model.req.BaseReqModel;
import com.norretra.ios.service.repository.model.req.BillDetailsReqModel;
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

import io.reactivex.Single;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Implementations come from Retrofit.create. Because each path starts with a slash, it resolves
 * against the host of the base URL and ignores any path segment the base URL carries. A Single
 * from the RxJava 2 call adapter sends nothing until it is subscribed, and it sends a fresh
 * request for each subscription, so a retry means resubscribing. A non-2xx status arrives as an
 * HttpException error, not as a value.
 */
public interface Api {

    /**
     * Common
     */

    @POST("/securedapp/api/Languages/GetLanguages")
    Single<List<LanguagesRespModel>> getLanguages(@Body Object deviceId);

    /**
     * The reply is one GlobalConfigurationsRespModel object. Within this interface,
     * GlobalConfigurationsReqModel is used only by this call.
     */
    @POST("/securedapp/api/GlobalConfigurations/GetGlobalConfigurations")
    Single<GlobalConfigurationsRespModel> getGlobalConfigurations(@Body GlobalConfigurationsReqModel body);

    /**
     * The terms and privacy calls share both BaseReqModel and TermsConditionsRespModel, so a
     * change to either model affects both legal-text calls.
     */
    @POST("/securedapp/api/Legal/GetTermsAndConditions")
    Single<TermsConditionsRespModel> getTermsConditions(@Body BaseReqModel body);

    /**
     * This has the same request and response types as getTermsConditions; only the path differs,
     * so swapping one call for the other still compiles.
     */
    @POST("/securedapp/api/Legal/GetPrivacyPolicy")
    Single<TermsConditionsRespModel> getPrivacyPolicy(@Body BaseReqModel body);

    /**
     * Support numbers arrive wrapped in one ContactNumberResp, not as a list.
     */
    @POST("/securedapp/api/Users/GetSupportPhoneNumbers")
    Single<ContactNumberResp> contactNumbers(@Body ContactNumberReqModel body);

    /**
     * The reply is typed Object, so no field is read by type. Callers get whatever the converter
     * builds for the JSON and mainly learn success or failure from whether the Single errors.
     */
    @POST("/securedapp/api/Users/ContactSupport")
    Single<Object> contactSupport(@Body ContactSupportReqModel body);

    /**
     * Unlike the rest, this returns a Call, which does nothing until execute() runs it on the
     * calling thread or enqueue() runs it with a callback. A Call instance runs only once, so a
     * retry needs clone(). The reply still goes through the converter into Object.
     */
    @POST("/securedapp/api/Payments/Concerts/PrintBill")
    Call<Object> downloadPdf(  @Body BillDetailsReqModel body);

    @POST("/securedapp/api/GlobalConfigurations/getCountryCode")
    Single<GetCountryCodeRespModel> getCountryCode();

    /**
     * Login
     */

    @POST("/securedapp/api/v2/Auth/Register")
    Single<LoginRespModel> register(@Body RegisterReqModel body);

    /**
     * Facebook and Google registration take the same RegisterWithSocialReqModel. This one parses
     * the reply into RegisterWithSocialRespModel, while registerWithGoogle leaves it as Object.
     */
    @POST("/securedapp/api/Auth/RegisterWithFb")
    Single<RegisterWithSocialRespModel> registerWithFb(@Body RegisterWithSocialReqModel body);

    @POST("/securedapp/api/Auth/RegisterWithGoogle")
    Single<Object> registerWithGoogle(@Body RegisterWithSocialReqModel body);

    /**
     * Password login, loginFb, loginGoogle, loginWithMtv, register and addGenderAndBirthDate all
     * parse into LoginRespModel, so a field added to that model appears in each of those flows.
     */
    @POST("/securedapp/api/Auth/login")
    Single<LoginRespModel> login(@Body LoginReqModel body);

    /**
     * loginFb and loginGoogle share LoginSocialReqModel and differ only by path.
     */
    @POST("/securedapp/api/Auth/loginFb")
    Single<LoginRespModel> loginFb(@Body LoginSocialReqModel body);

    @POST("/securedapp/api/Auth/loginGoogle")
    Single<LoginRespModel> loginGoogle(@Body LoginSocialReqModel body);

    /**
     * Device login returns Object, unlike the other login calls, which yield LoginRespModel.
     */
    @POST("/securedapp/api/Auth/loginDevice")
    Single<Object> loginDevice(@Body LoginDeviceReqModel body);

    /**
     * This takes any object as the body and the converter decides its JSON form, so a body of the
     * wrong type is not caught at compile time.
     */
    @POST("/securedapp/api/Auth/Logout")
    Single<Object> logoutNew(@Body Object object);

    /**
     * This shares VerifyAccountReqModel with verifyAccount; the two differ only in path.
     */
    @POST("/securedapp/api/Auth/VerifyWhatsAppNumber")
    Single<Object> verifyWhatsApp(@Body VerifyAccountReqModel reqModel);

    /**
     * The same RemindMeReqModel goes to AddRemoveReminder under either prefix. This method targets
     * /securedapp and addRemoveReminder targets /musicsecuredapp, so picking the wrong method
     * sends an identical body to the other prefix.
     */
    @POST("/securedapp/api/Users/AddRemoveReminder")
    Single<Object> addRemoveReminderSoon(@Body RemindMeReqModel body);

    @POST("/musicsecuredapp/api/Users/AddRemoveReminder")
    Single<Object> addRemoveReminder(@Body RemindMeReqModel body);

    @POST("/securedapp/api/Auth/VerifyAccount")
    Single<Object> verifyAccount(@Body VerifyAccountReqModel reqModel);

    /**
     * The reply is parsed into MyTransactionsRespModel, the same type getMyTransactions returns,
     * so the JSON from this path is read through that model's fields.
     */
    @POST("/securedapp/api/Auth/VerifyEmailOrPhoneNumber")
    Single<MyTransactionsRespModel> isEmailPhoneExists(@Body IsEmailPhoneExistsReqModel body);

    /**
     * This unversioned ForgotMyPassword path is separate from the v2 ForgotPassword endpoints
     * further down.
     */
    @POST("/securedapp/api/Auth/ForgotMyPassword")
    Single<Object> forgotMyPass(@Body ForgotMyPassReqModel forgotMyPassReqModel);

    /**
     * Both resend methods take ResendVerificationCodeReqModel; this one and
     * resendWhatsAppVerificationCode differ only in path.
     */
    @POST("/securedapp/api/Auth/ResendVerificationCode")
    Single<Object> resendVerificationCode(@Body ResendVerificationCodeReqModel body);

    @POST("/securedapp/api/Auth/ResendWhatsAppVerificationCode")
    Single<Object> resendWhatsAppVerificationCode(@Body ResendVerificationCodeReqModel body);
    /**
     * Connect
     */

    @POST("/securedapp/api/Auth/connectToFb")
    Single<ConnectRespModel> connectFb(@Body ConnectSocialReqModel reqModel);

    /**
     * connectFb and connectGoogle share ConnectSocialReqModel and ConnectRespModel; only the path
     * differs.
     */
    @POST("/securedapp/api/Auth/connectToGoogle")
    Single<ConnectRespModel> connectGoogle(@Body ConnectSocialReqModel reqModel);

    @POST("/securedapp/api/Users/ChangeAudioSubtitle")
    Single<Object> changeAudioSubtitle(@Body ChangeAudioSubtitleReqModel reqModel);

    /**
     * Phone and email each have a Change path and a matching Verification path. The two
     * verification methods share ChangeEmailOrPhoneVerificationReqModel, so a field added there is
     * part of both verification bodies.
     */
    @POST("/securedapp/api/Users/ChangePhoneNumber")
    Single<Object> changePhone(@Body ChangePhoneReqModel reqModel);

    @POST("/securedapp/api/Users/ChangePhoneNumberVerification")
    Single<Object> ChangePhoneNumberVerification(@Body ChangeEmailOrPhoneVerificationReqModel reqModel);

    @POST("/securedapp/api/Users/ChangeEmail")
    Single<Object> changeEmail(@Body ChangeEmailReqModel reqModel);

    @POST("/securedapp/api/Users/ChangeEmailVerification")
    Single<Object> ChangeEmailVerification(@Body ChangeEmailOrPhoneVerificationReqModel reqModel);

    /**
     * ResetPinVerificationCode and ChangeResetPin sit under Auth without a version segment, apart
     * from the v2 ForgotPin paths and from Auth/ResetProfilePin.
     */
    @POST("/securedapp/api/Auth/ResetPinVerificationCode")
    Single<Object> resetPinVerificationCode(@Body ResetPinVerificationCodeReqModel reqModel);

    @POST("/securedapp/api/Auth/ChangeResetPin")
    Single<Object> changeResetPin(@Body ChangeResetPinReqModel reqModel);

    /**
     * Removing, adding and changing the WhatsApp number all send AddWhatsAppReqModel and all parse
     * into AddWhatsAppNumberRespModel; only the path differs.
     */
    @POST("/securedapp/api/Users/RemoveWhatsAppNumber")
    Single<AddWhatsAppNumberRespModel> deleteWhatsAppNumber(@Body AddWhatsAppReqModel body);

    @POST("/securedapp/api/Users/AddWhatsAppNumber")
    Single<AddWhatsAppNumberRespModel> addWhatsAppNumber(@Body AddWhatsAppReqModel body);

    @POST("/securedapp/api/Users/ChangeWhatsAppNumber")
    Single<AddWhatsAppNumberRespModel> changeWhatsAppNumber(@Body AddWhatsAppReqModel body);

    /**
     * The body is any object, and the reply is parsed into CancelSubscriptionReqModel, the same
     * type cancelSubscription returns.
     */
    @POST("/securedapp/api/Users/DeleteAccount")
    Single<CancelSubscriptionReqModel> deleteAccount(@Body Object body);

    /**
     * The disconnect calls take an arbitrary Object body, so the caller sets the payload shape,
     * not this interface.
     */
    @POST("/securedapp/api/Auth/disconnectfromFb")
    Single<Object> disconnectFb(@Body Object body);

    @POST("/securedapp/api/Auth/disconnectfromGoogle")
    Single<Object> disconnectGoogle(@Body Object body);


    /**
     * Payments
     */

    @POST("/securedapp/api/Payments/GetPayments")
    Single<List<PaymentsRespModel>> getPayments(@Body PaymentsReqModel body);

    /**
     * Scratch-card payment returns CheckPaymentRspModel, the same type as both payment checks.
     */
    @POST("/securedapp/api/Payments/PayBySketchCard")
    Single<CheckPaymentRspModel> payBySketchCard(@Body PayBySketchCardReqModel body);

    /**
     * checkPayment and checkPaymentConcert hit different paths with different request models but
     * share the CheckPaymentRspModel reply.
     */
    @POST("/securedapp/api/Payments/CheckPayment")
    Single<CheckPaymentRspModel> checkPayment(@Body CheckPaymentReqModel body);

    @POST("/securedapp/api/Payments/Concerts/CheckPayment")
    Single<CheckPaymentRspModel> checkPaymentConcert(@Body CheckPaymentConcertReqModel body);

    /**
     * This uses the same request model as payBySketchCard, but the reply must be a JSON array that
     * converts to a list of strings.
     */
    @POST("/securedapp/api/Payments/GetScratchCardDetails")
    Single<List<String>> getScratchCardDetails(@Body PayBySketchCardReqModel body);

    /**
     * Rails
     */

    @POST("/securedapp/api/Rails/GetAllRails")
    Single<GetAllRailsRsp> getRails(@Body RailsReqModel body);

    /**
     * getRails and getRailsV2 share RailsReqModel and GetAllRailsRsp and differ only in path, so
     * switching between them changes the server endpoint without touching types.
     */
    @POST("/securedapp/api/v2/rails/getallrails")
    Single<GetAllRailsRsp> getRailsV2(@Body RailsReqModel body);

    /**
     * Four promoted-rail calls cover the two prefixes crossed with registered and NotRegistered
     * paths. All four take RailsReqModel and return a single Rail.
     */
    @POST("/securedapp/api/Rails/GetPromoted")
    Single<Rail> getPromoted(@Body RailsReqModel body);

    /**
     * The NotRegistered path here carries a v3 segment; the music NotRegistered path has no
     * version segment.
     */
    @POST("/securedapp/api/v3/NotRegistered/GetPromoted")
    Single<Rail> getPromotedNotRegisteredUser(@Body RailsReqModel body);

    /**
     * This is the music-prefix counterpart of getPromoted, with the same request and response
     * types.
     */
    @POST("/musicsecuredapp/api/Rails/GetPromoted")
    Single<Rail> getPromotedMusic(@Body RailsReqModel body);

    @POST("/musicsecuredapp/api/NotRegistered/GetPromoted")
    Single<Rail> getPromotedMusicNotRegisteredUser(@Body RailsReqModel body);


    /**
     * The v2 ForgotPassword calls (Identify, SendCode, Verify, Reset) mirror the v2 ForgotPin
     * calls (GetCommunicationChannels, SendCode, Verify, Reset). Each step has its own typed
     * request, except the PIN side's first call, which takes a plain Object body.
     */
    @POST("/securedapp/api/v2/Auth/ForgotPassword/Identify")
    Single<IdentifyRespModel> identify(@Body IdentifyReqModel body);

    /**
     * This calls ForgotPin/GetCommunicationChannels with an untyped body and parses the reply into
     * IdentifyRespModel, the same type identify uses.
     */
    @POST("/securedapp/api/v2/Auth/ForgotPin/GetCommunicationChannels")
    Single<IdentifyRespModel> identifyPassCode(@Body Object body);

    /**
     * The parameters of these forgot-password and forgot-PIN calls are all named
     * forgotMyPassVerificationCodeReqModel whatever their type; Retrofit serializes by the
     * declared type, not the name.
     */
    @POST("/securedapp/api/v2/Auth/ForgotPassword/Verify")
    Single<Object> forgotMyPassVerificationCode(@Body ForgotMyPassVerificationCodeReqModel forgotMyPassVerificationCodeReqModel);

    /**
     * The PIN verify step uses PassCodeVerificationCodeReqModel; the reply is untyped.
     */
    @POST("/securedapp/api/v2/Auth/ForgotPin/Verify")
    Single<Object> verifyPassCode(@Body PassCodeVerificationCodeReqModel forgotMyPassVerificationCodeReqModel);

    /**
     * The password-side send-code step uses PasswordSendCodeReqModel.
     */
    @POST("/securedapp/api/v2/Auth/ForgotPassword/SendCode")
    Single<Object> sendCodePassword(@Body PasswordSendCodeReqModel forgotMyPassVerificationCodeReqModel);

    /**
     * The PIN-side send-code step uses PasscodeSendCodeReqModel.
     */
    @POST("/securedapp/api/v2/Auth/ForgotPin/SendCode")
    Single<Object> sendCodePassCode(@Body PasscodeSendCodeReqModel forgotMyPassVerificationCodeReqModel);

    /**
     * The PIN reset step uses ChangeForgottenPassCodeReqModel and returns Object.
     */
    @POST("/securedapp/api/v2/Auth/ForgotPin/Reset")
    Single<Object> changeForgottenPassCode(@Body ChangeForgottenPassCodeReqModel forgotMyPassVerificationCodeReqModel);

    /**
     * The password reset step uses ChangeForgottenPasswordReqModel and returns Object.
     */
    @POST("/securedapp/api/v2/Auth/ForgotPassword/Reset")
    Single<Object> changeForgottenPassword(@Body ChangeForgottenPasswordReqModel forgotMyPassVerificationCodeReqModel);

    /**
     * getViewMoreRailById and getAttendedConcerts both take GetViewAllReqModel and return one
     * Rail, though they use different prefixes.
     */
    @POST("/securedapp/api/Rails/GetViewMoreRailById")
    Single<Rail> getViewMoreRailById(@Body GetViewAllReqModel body);

    /**
     * The v2 music details path parses into GetMovieDetailsRespModel, while getMusicDetailsNew on
     * v3 uses MusicDetailsReq and MusicSingleRespModel, so the two versions cannot be swapped
     * without changing types.
     */
    @POST("/musicsecuredapp/api/v2/Musics/GetMusicDetails")
    Single<GetMovieDetailsRespModel> getMusicDetails(@Body GetMusicDetailsReqModel reqModel);

    @POST("/musicsecuredapp/api/v3/Musics/GetMusicDetails")
    Single<MusicSingleRespModel> getMusicDetailsNew(@Body MusicDetailsReq reqModel);

    /**
     * v3 movie details share GetMovieDetailsRespModel with the v2 music details call.
     */
    @POST("/securedapp/api/v3/Movies/GetMovieDetails")
    Single<GetMovieDetailsRespModel> getMovieDetails(@Body GetMovieDetailsReqModel reqModel);

    /**
     * Series details are requested with SerieReqModel and parsed into SerieRespModel.
     */
    @POST("/securedapp/api/v3/Series/GetSerieDetails")
    Single<SerieRespModel> getSerie(@Body SerieReqModel reqModel);

    /**
     * My list comes back as a single Rail, the same type as the rail and view-more calls, so code
     * that reads a Rail can consume it.
     */
    @POST("/securedapp/api/Users/MyList/GetItems")
    Single<Rail> getMyList(@Body MyListGetItemsReqModel reqModel);

    /**
     * downloadMusic and downloadVideos send the same DownloadReqModel to downloads/download under
     * the two prefixes.
     */
    @POST("/musicsecuredapp/api/v2/downloads/download")
    Single<Object> downloadMusic(@Body DownloadReqModel reqModel);

    @POST("/securedapp/api/v2/downloads/download")
    Single<Object> downloadVideos(@Body DownloadReqModel reqModel);

    /**
     * Removing selected continue-watching items returns a Rail, while continueWatchingAddRemove
     * returns Object.
     */
    @POST("/securedapp/api/Users/ContinueWatching/RemoveSelected")
    Single<Rail> deleteContinueWatching(@Body DeleteContinueWatchingModel body);

    @POST("/securedapp/api/Users/ContinueWatching/AddRemove")
    Single<Object> continueWatchingAddRemove(@Body ContinueWatchingAddRemoveReqModel reqModel);

    /**
     * There are two overloads named quickSearchNew, and Java picks one by the static type of the
     * argument. A QuickSearchReqModel goes to the unversioned path and yields a list; a
     * QuickSearchNewReqModel goes to v4 and yields one QuickSearchNewRespModel.
     */
    @POST("/securedapp/api/Search/QuickSearch")
    Single<List<QuickSearchRespModel>> quickSearchNew(@Body QuickSearchReqModel body);

    @POST("/securedapp/api/v4/Search/QuickSearch")
    Single<QuickSearchNewRespModel> quickSearchNew(@Body QuickSearchNewReqModel body);

    /**
     * Profile type updates send UpdateProfileTypeReqModel; the reply is untyped.
     */
    @POST("/securedapp/api/Profiles/UpdateProfileType")
    Single<Object> updateProfileType(@Body UpdateProfileTypeReqModel body);

    /**
     * Skip-intro updates go to a v2 Profiles path with SkipVideoReqModel.
     */
    @POST("/securedapp/api/v2/Profiles/UpdateSkipIntroValue")
    Single<Object> updateSkipIntroValue(@Body SkipVideoReqModel body);

    /**
     * getProgramGuideSingle and getLiveStreamDetails both send ProgramReqModel. The first parses a
     * list of ProgramRespModel; the second parses one GetLiveStreamDetailsResp, a type imported
     * from the req package.
     */
    @POST("/securedapp/api/v2/LiveStreaming/GetAllLiveStreaming")
    Single<List<ProgramRespModel>> getProgramGuideSingle(@Body ProgramReqModel body);

    @POST("/securedapp/api/v2/LiveStreaming/GetLiveStreamingDetails")
    Single<GetLiveStreamDetailsResp> getLiveStreamDetails(@Body ProgramReqModel body);

    /**
     * The user's profiles arrive as a list of MyProfilesRespModel.
     */
    @POST("/securedapp/api/Profiles/GetMyProfiles")
    Single<List<MyProfilesRespModel>> getMyProfiles(@Body MyProfilesReqModel body);

    /**
     * The three Profiles PIN calls (change, update and verify) each have their own request model
     * and return Object, so only success or error is typed.
     */
    @POST("/securedapp/api/Profiles/ChangeProfilePin")
    Single<Object> changeProfilePin(@Body ChangeProfilePinReqModel rep);

    @POST("/securedapp/api/Profiles/UpdateProfilePin")
    Single<Object> updateProfilePin(@Body UpdateProfilePinReqModel rep);

    @POST("/securedapp/api/Profiles/VerifyProfilePin")
    Single<Object> verifyProfilePin(@Body VerifyProfilePinReqModel rep);

    @POST("/securedapp/api/Profiles/UpdateProfilePreferredLanguage")
    Single<Object> updateProfilePreferredLanguage(@Body UpdateProfilePreferredLanguageReqModel rep);

    /**
     * This calls Profiles/getProfileTypes with a BaseReqModel and parses a list of
     * AllProfilesRespModel.
     */
    @POST("/securedapp/api/Profiles/getProfileTypes")
    Single<List<AllProfilesRespModel>> getAllProfiles(@Body BaseReqModel body);

    /**
     * Edit, add and delete profile each send their own model, and all three replies are untyped.
     */
    @POST("/securedapp/api/Profiles/EditProfile")
    Single<Object> editProfile(@Body EditProfileReqModel body);

    @POST("/securedapp/api/Profiles/AddProfile")
    Single<Object> addProfile(@Body AddProfileReqModel body);

    @POST("/securedapp/api/Profiles/DeleteProfile")
    Single<Object> deleteProfileNew(@Body DeleteProfileReqModel body);

    /**
     * This profile PIN reset lives under the Auth path, not Profiles.
     */
    @POST("/securedapp/api/Auth/ResetProfilePin")
    Single<Object> resetProfilePinNew(@Body ResetProfilePinReqModel body);

    /**
     * Adding to my list uses MyListAddReqModel on /securedapp and MyListMusicAddReqModel on
     * /musicsecuredapp.
     */
    @POST("/securedapp/api/Users/MyList/Add")
    Single<Object> myListAddNew(@Body MyListAddReqModel body);

    @POST("/musicsecuredapp/api/Users/MyList/Add")
    Single<Object> myListAddMusicNew(@Body MyListMusicAddReqModel body);

    /**
     * Listened-music tracking exists only under the music prefix.
     */
    @POST("/musicsecuredapp/api/Users/ListenedMusic/AddRemove")
    Single<Object> listenedMusicAddRemove(@Body ListenedMusicAddRemoveReqModel body);

    /**
     * getSubscriptions returns a list of SubscriptionsRespModel, while getUserSubscription returns
     * a single one of the same type.
     */
    @POST("/securedapp/api/Subscriptions/GetSubscriptions")
    Single<List<SubscriptionsRespModel>> getSubscriptions(@Body SubscriptionsReqModel body);

    @POST("/securedapp/api/Subscriptions/GetUserSubscription")
    Single<SubscriptionsRespModel> getUserSubscription(@Body BaseReqModel body);

    /**
     * SelectSubscriptionReqModel is the body type of selectSubscriptionSingle, changeSubscription
     * and checkIfPromocodeIsValid, so a field added for one of them is part of all three bodies.
     */
    @POST("/securedapp/api/Subscriptions/SelectSubscription")
    Single<SelectSubscriptionRespModel> selectSubscriptionSingle(@Body SelectSubscriptionReqModel body);

    @POST("/securedapp/api/Subscriptions/ChangeSubscription")
    Single<ChangeSubscriptionRespModel> changeSubscription(@Body SelectSubscriptionReqModel body);

    /**
     * selectTicket and getFreePass parse into SelectSubscriptionRespModel, the same type as
     * selectSubscriptionSingle.
     */
    @POST("/securedapp/api/Payments/Concerts/SelectTicket")
    Single<SelectSubscriptionRespModel> selectTicket(@Body SelectTicketReqModel body);

    @POST("/securedapp/api/Payments/Concerts/GetFreePass")
    Single<SelectSubscriptionRespModel> getFreePass(@Body GetFreePassReqModel body);

    /**
     * The promo-code check returns Object, so callers get no typed result, only success or error.
     */
    @POST("/securedapp/api/Subscriptions/CheckIfPromocodeIsValid")
    Single<Object> checkIfPromocodeIsValid(@Body SelectSubscriptionReqModel body);

    /**
     * The body is any object, and the reply parses into CancelSubscriptionReqModel, as with
     * deleteAccount.
     */
    @POST("/securedapp/api/Subscriptions/CancelSubscription")
    Single<CancelSubscriptionReqModel> cancelSubscription(@Body Object object);

    //---------------------------------------------Music-----------------------------------------------------//
    @POST("/musicsecuredapp/api/Users/LikeUnLike")
    Single<Object> likeUnlikeMusic(@Body LikeUnlikeReqModel body);

    /**
     * The like toggle sends the same LikeUnlikeReqModel to LikeUnLike, under /securedapp here and
     * under /musicsecuredapp in likeUnlikeMusic.
     */
    @POST("/securedapp/api/Users/LikeUnLike")
    Single<Object> likeUnlikeNew(@Body LikeUnlikeReqModel body);

    //---------------------------------------------New Music-----------------------------------------------------//

    @POST("/musicsecuredapp/api/Musics/GetAllArtists")
    Single<ArtistsRespModel> getArtistsSingle(@Body CategoriesReqModel body);

    /**
     * Avatars arrive as a list, and the body is an arbitrary Object.
     */
    @POST("/securedapp/api/Avatars/GetAvatars")
    Single<List<AvatarsRespModel>> getAvatars(@Body Object object);

    /**
     * Selecting a profile returns a typed SelectProfileRespModel, unlike most profile calls.
     */
    @POST("/securedapp/api/Users/SelectProfile")
    Single<SelectProfileRespModel> selectProfile(@Body SelectProfileReqModel body);

    /**
     * Deleting a playlist sends a PlaylistRespModel, the same type getPlaylistsNew emits, so an
     * item from that list can be passed straight back.
     */
    @POST("/musicsecuredapp/api/users/RemovePlaylist")
    Single<Object> deletePlaylist(@Body PlaylistRespModel body);

    /**
     * Add and edit share one path and ReqPlayListModel, and the reply parses into
     * PlaylistRespModel.
     */
    @POST("/musicsecuredapp/api/Users/Playlist/AddEdit")
    Single<PlaylistRespModel> myPlaylistEditMusicNew(@Body ReqPlayListModel body);

    @POST("/musicsecuredapp/api/users/GetPlayLists")
    Single<List<PlaylistRespModel>> getPlaylistsNew(@Body GetPlaylistsReqModel body);

    /**
     * addItemToPlayListNew and RemoveSongFromPlaylistNew take the same ReqAddToPlaylist; adding
     * returns RespAddItem and removing returns Object.
     */
    @POST("/musicsecuredapp/api/Users/Playlist/AddItem")
    Single<RespAddItem> addItemToPlayListNew(@Body ReqAddToPlaylist body);

    @POST("/musicsecuredapp/api/Users/Playlist/RemoveItem")
    Single<Object> RemoveSongFromPlaylistNew(@Body ReqAddToPlaylist body);

    /**
     * getAlbums and getTentimePlaylists both send LiveStreamReqModel and parse into
     * LiveStreamingRespModel.
     */
    @POST("/musicsecuredapp/api/Albums/GetAlbums")
    Single<LiveStreamingRespModel> getAlbums(@Body LiveStreamReqModel body);

    /**
     * The three v2 detail calls for albums, tentime playlists and playlists all take
     * AlbumDetailReqModel. The playlist one parses into PlaylistDetailRespModel instead of
     * AlbumDetailRespModel.
     */
    @POST("/musicsecuredapp/api/v2/Albums/GetAlbumsDetails")
    Single<AlbumDetailRespModel> getAlbumDetailsNew(@Body AlbumDetailReqModel body);

    @POST("/musicsecuredapp/api/Albums/GetTentimePlaylists")
    Single<LiveStreamingRespModel> getTentimePlaylists(@Body LiveStreamReqModel body);

    @POST("/musicsecuredapp/api/v2/Albums/GetTentimePlaylistsDetails")
    Single<AlbumDetailRespModel> getTentimePlaylistDetailNew(@Body AlbumDetailReqModel body);

    @POST("/musicsecuredapp/api/v2/Albums/GetPlaylistDetails")
    Single<PlaylistDetailRespModel> getPlaylistDetailsNew(@Body AlbumDetailReqModel body);

    /**
     * Artist details and getArtistsSingle both parse into ArtistsRespModel but use different
     * request models.
     */
    @POST("/musicsecuredapp/api/Musics/GetArtistDetails")
    Single<ArtistsRespModel> getArtistByIdNew(@Body ArtistDetailReq body);

    /**
     * The reply must be a bare JSON number for the converter to produce the Long. The request
     * reuses GetMusicDetailsReqModel from getMusicDetails.
     */
    @POST("/musicsecuredapp/api/Musics/GetArtistByMusicId")
    Single<Long> getArtistIdNew(@Body GetMusicDetailsReqModel body);

    /**
     * Friend verification sits under /securedapp Payments/Concerts, while the concert calls after
     * it use /musicsecuredapp.
     */
    @POST("/securedapp/api/Payments/Concerts/VerifyFriendEmail")
    Single<VerifyFriendRespModel> verifyFriend(@Body VerifyFriendReqModel body);

    /**
     * Concert details for one concert parse into ListRailsModel.
     */
    @POST("/musicsecuredapp/api/Concerts/GetConcertDetails")
    Single<ListRailsModel> getConcertById(@Body ReqConcertById body);

    /**
     * Rating a concert returns an untyped reply.
     */
    @POST("/musicsecuredapp/api/Concerts/AddRating")
    Single<Object> rateConcert(@Body RateConcertReqModel body);

    @POST("/musicsecuredapp/api/Concerts/GetAttendedConcerts")
    Single<Rail> getAttendedConcerts(@Body GetViewAllReqModel body);

    /**
     * This parses into MyTransactionsRespModel, the type isEmailPhoneExists also uses.
     */
    @POST("/musicsecuredapp/api/Concerts/GetMyTransactions")
    Single<MyTransactionsRespModel> getMyTransactions(@Body MyTransactionsReqModel body);

    /**
     * Partners arrive wrapped in one PartnerRespModel.
     */
    @POST("/securedapp/api/Partners/GetPartners")
    Single<PartnerRespModel> getPartners(@Body PartnerReqModel body);

    /**
     * AddPasswordSocailMedia and AddPasswordMtv both parse into AddPasswordRespModel but take
     * different request models.
     */
    @POST("/securedapp/api/Auth/AddPasswordSocialMedia")
    Single<AddPasswordRespModel> AddPasswordSocailMedia(@Body AddPasswordSocialMediaReqModel body);

    /**
     * This sends the same RegisterReqModel type as register and, like register, parses the reply
     * into LoginRespModel.
     */
    @POST("/securedapp/api/Auth/AddGenderAndBirthdate")
    Single<LoginRespModel> addGenderAndBirthDate(@Body RegisterReqModel body);

    /**
     * registerWithMtv and loginWithMtv send the same RegisterReqMtvModel. Registration returns
     * MtvSignUpResponse, while login returns LoginRespModel.
     */
    @POST("/securedapp/api/Auth/RegisterWithMtv")
    Single<MtvSignUpResponse> registerWithMtv(@Body RegisterReqMtvModel body);

    @POST("/securedapp/api/Auth/LoginWithMtv")
    Single<LoginRespModel> loginWithMtv(@Body RegisterReqMtvModel body);

    /**
     * The Mtv password call takes MtvPasswordReqModel, not the social-media password model.
     */
    @POST("/securedapp/api/Auth/AddPasswordMtv")
    Single<AddPasswordRespModel> AddPasswordMtv(@Body MtvPasswordReqModel body);
    /**
     * Changing a known password uses ChangePasswordReqModel and an untyped reply, separate from
     * the ForgotPassword Reset call.
     */
    @POST("/securedapp/api/Auth/ChangePassword")
    Single<Object> changePassword (@Body ChangePasswordReqModel body);
}
