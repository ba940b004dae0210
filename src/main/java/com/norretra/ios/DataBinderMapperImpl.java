/*
 * Resolves data binding objects for the app's layouts by implementing the androidx
 * DataBinderMapper with fixed lookup tables. getDataBinder maps the incoming R.layout value
 * through the static layoutIds table to a local constant and requires the root view to carry a
 * tag. A switch on that constant then compares the tag with the exact string accepted for that
 * layout before constructing the matching binding; unregistered layouts yield null and wrong tags
 * throw. getLayoutId answers the opposite question, from tag string to R.layout value, and
 * convertBrIdToString turns small integer ids into property names, each through its own nested
 * holder class that is initialized on first use. Every table is filled in a static initializer and
 * only read afterwards, so the methods can be called in any order, and collectDependencies returns
 * one further mapper, the androidx base adapters one.
 */
package com.norretra.ios;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.FragmentAccountBindingImpl;
import app.binding.FragmentSettingsBindingImpl;
import app.binding.ListItemBindingImpl;
import app.binding.BillDetailsBindingImpl;
import app.binding.MoreBottomSheetBindingImpl;
import app.binding.ItemArtistBindingImpl;
import app.binding.ActivityMusicSinglePageBindingImpl;
import app.binding.ActivitySelectProfileBindingImpl;
import app.binding.ActivitySelectProfileWithPassCodeBindingImpl;
import app.binding.FragmentRailsCarouselBindingImpl;
import app.binding.DisclaimerDialogBindingImpl;
import app.binding.PaymentCancelDialogBindingImpl;
import app.binding.ItemLiveStreamDetailsBindingImpl;
import app.binding.FragmentMyProfileBindingImpl;
import app.binding.RestrictedContentItemBindingImpl;
import app.binding.SelectProfilePagerBindingImpl;
import app.binding.DeleteWatchItemBindingImpl;
import app.binding.ItemVideoClipPlaylistBindingImpl;
import app.binding.ItemAvatarBindingImpl;
import app.binding.FragmentMovieSimilarBindingImpl;
import app.binding.SerieSimilarBindingImpl;
import app.binding.ActivityEditProfileBindingImpl;
import app.binding.FragmentRailsCarouselTrailerBindingImpl;
import app.binding.ActivityAppIntro2BindingImpl;
import app.binding.ItemShowCategoriesBindingImpl;
import app.binding.FragmentRailsCardsBindingImpl;
import app.binding.ItemSearchMusicRailsBindingImpl;
import app.binding.FragmentCategoryBindingImpl;
import app.binding.ItemProgramsListSearchBindingImpl;
import app.binding.ItemRailsSearchBindingImpl;
import app.binding.FragmentImageWithDbBindingImpl;
import app.binding.ActivityPasscodeChangedBindingImpl;
import app.binding.ActivityCheckoutBindingImpl;
import app.binding.FragmentImageRailBindingImpl;
import app.binding.ActivityPasswordChangedBindingImpl;
import app.binding.ActivityForgotPasswordBindingImpl;
import app.binding.FragmentMovieSerieDetailBindingImpl;
import app.binding.PlaylistSearchRowBindingImpl;
import app.binding.CustomNavigationBindingImpl;
import app.binding.ActivityDialogCodeBindingImpl;
import app.binding.DialogRangeDateBindingImpl;
import app.binding.SpinnerRowBindingImpl;
import app.binding.ActivityChangeEmailBindingImpl;
import app.binding.ActivityEpgTestingBindingImpl;
import app.binding.EpgLayoutBindingImpl;
import app.binding.ActivityEpisodePlaylistBindingImpl;
import app.binding.ActivitySignUpMtvBindingImpl;
import app.binding.FragmentSearchTabDetalisBindingImpl;
import app.binding.FragmentDrawerPlayListBindingImpl;
import app.binding.FragmentLiveStreamRailsBindingImpl;
import app.binding.ActivityChangeLanguageBindingImpl;
import app.binding.ActivityErrorHandlerBindingImpl;
import app.binding.ActivityBuyTicketBindingImpl;
import app.binding.FragmentImageMyttBindingImpl;
import app.binding.FragmentMainBindingImpl;
import app.binding.ItemRelatedChannelBindingImpl;
import app.binding.ActivityGenderBindingImpl;
import app.binding.ActivityErrorCreateAccountBindingImpl;
import app.binding.ActivitySelectPaymentBindingImpl;
import app.binding.ActivityMtvPasswordBindingImpl;
import app.binding.ActivityScratchCardBindingImpl;
import app.binding.ItemLiveStreamPlaylistBindingImpl;
import app.binding.TypeItemBindingImpl;
import app.binding.LanguageItemBindingImpl;
import app.binding.ViewHolderArtistBindingImpl;
import app.binding.ActivityLiveStreamingDetailsBindingImpl;
import app.binding.ItemLiveStreamProgramSearchBindingImpl;
import app.binding.ActivityContactSupportBindingImpl;
import app.binding.ActivityGoogleOrFacebookBindingImpl;
import app.binding.ActivityNewPasswordBindingImpl;
import app.binding.ActivityLoginBindingImpl;
import app.binding.ActivityMtvLoginBindingImpl;
import app.binding.ActivityChangePasswordBindingImpl;
import app.binding.FragmentPaymentBindingImpl;
import app.binding.ActivityExploreBindingImpl;
import app.binding.ActivityChangeAvatarBindingImpl;
import app.binding.FragmentConcertViewAllBindingImpl;
import app.binding.RestrictedContentBindingImpl;
import app.binding.AlbumsSingersRowBindingImpl;
import app.binding.AlbumsSingersSearchRowBindingImpl;
import app.binding.FragmentDownloadBindingImpl;
import app.binding.ItemMusicSearchParentBindingImpl;
import app.binding.FragmentMyTtBindingImpl;
import app.binding.ActivityForgotPasswordPhoneEmailComfirmationBindingImpl;
import app.binding.ActivityAccountComfirmationBindingImpl;
import app.binding.ActivityResetPasscodeVerificationBindingImpl;
import app.binding.ActivityPairBindingImpl;
import app.binding.ConcertDetailsBindingImpl;
import app.binding.PartnersDetailsBindingImpl;
import app.binding.AddWhatsAppBindingImpl;
import app.binding.ActivityChangePhoneNumberBindingImpl;
import app.binding.ActivityChangeMyPinBindingImpl;
import app.binding.ActivityProfileLoginBindingImpl;
import app.binding.FragmentPlayBindingImpl;
import app.binding.CustomeAudioControlBindingImpl;
import app.binding.FragmentPlaylistBindingImpl;
import app.binding.IncludePlayPageControllerBindingArImpl;
import app.binding.IncludePlayPageControllerBindingImpl;
import app.binding.FragmentProgramGuideBindingImpl;
import app.binding.MenuBottomPlaylistSheetBindingImpl;
import app.binding.FragmentLiveStreamDetailBindingImpl;
import app.binding.ExoPlayerActivity1BindingImpl;
import app.binding.AudioFullScreenPlayerBindingImpl;
import app.binding.SelectPlayListBindingImpl;
import app.binding.ActivityDownloadMusicAlbumePlayListBindingImpl;
import app.binding.ItemPlaylistBindingImpl;
import app.binding.ViewHolderPlaylistBindingImpl;
import app.binding.ItemPlaylistSearchBindingImpl;
import app.binding.PopupBindingImpl;
import app.binding.ItemTrailerHeaderBindingImpl;
import app.binding.ActivityWhtasAppComfirmationBindingImpl;
import app.binding.ActivityAddProfileBindingImpl;
import app.binding.ActivityLinkedAccountBindingImpl;
import app.binding.ActivityManageProfilesBindingImpl;
import app.binding.ActivityAddPasscodeBindingImpl;
import app.binding.ActivityProfilePinBindingImpl;
import app.binding.ActivityBirthdayBindingImpl;
import app.binding.ItemLivestreamBindingImpl;
import app.binding.LiveRowBindingImpl;
import app.binding.FragmentShowBindingImpl;
import app.binding.ItemAlbumBindingImpl;
import app.binding.CurrentPlaylistRowBindingImpl;
import app.binding.FragmentRailsRowBindingImpl;
import app.binding.ViewHolderPlaylistSearchBindingImpl;
import app.binding.ItemMusicSearchBindingImpl;
import app.binding.IncludeRatingBindingImpl;
import app.binding.ActivityRatingBindingImpl;
import app.binding.FragmentEpisodePlaylistBindingImpl;
import app.binding.RenewSubDialogBindingImpl;
import app.binding.PaymentScratchDialogBindingImpl;
import app.binding.FragmentPlaylistSearchBindingImpl;
import app.binding.FragmentSearchNewBindingImpl;
import app.binding.FragmentPlanBindingImpl;
import app.binding.FragmentPlanDiscreetBindingImpl;
import app.binding.FragmentDownloadSettingsBindingImpl;
import app.binding.FragmentAppSettingsBindingImpl;
import app.binding.ActivityDownloadEpisodeBindingImpl;
import app.binding.FragmentLiveStreamBindingImpl;
import app.binding.ActivityMovieSerieDetailBindingImpl;
import app.binding.ActivityNewLoginBindingImpl;
import app.binding.ActivitySignUpBindingImpl;
import app.binding.ActivityPromoCodeBindingImpl;
import app.binding.FragmentAlbumBindingImpl;
import app.binding.ActivitySubscriptionDialogBindingImpl;
import app.binding.ActivityMySubscriptionBindingImpl;
import app.binding.ActivitySelectPlanBindingImpl;
import app.binding.ActivityAsiaHawalaBindingImpl;
import app.binding.ActivityCancelSubscriptionBindingImpl;
import app.binding.PlanDetailRowBindingImpl;
import app.binding.PartnersItemBindingImpl;
import app.binding.MenuLiveStreamBindingImpl;
import app.binding.ActivityConcertSelectionListBindingImpl;
import app.binding.FragmentCurrentPlaylistBindingImpl;
import app.binding.ActivitySkipVideoSettingsBindingImpl;
import app.binding.FragmentViewAllBindingImpl;
import app.binding.FragmentEpisodeBindingImpl;
import app.binding.ActivityTransactionHistoryBindingImpl;
import app.binding.ActivityViewAllRestrcitedBindingImpl;
import app.binding.FragmentDeleteContinueWatchingBindingImpl;
import app.binding.ActivityMainBindingImpl;
import app.binding.ActivityCheckoutWebviewBindingImpl;
import app.binding.ActivityZainCashBindingImpl;
import app.binding.BundleComparasionBindingImpl;
import app.binding.ActivityPaymentBindingImpl;
import app.binding.DialogMobileDataSettingsBindingImpl;
import app.binding.SearchAdapterRowBindingImpl;
import app.binding.ConcretItemBindingImpl;
import app.binding.FragmentBrowseBindingImpl;
import app.binding.ItemImageSearchRailBindingImpl;
import app.binding.ItemDownloadEpisodeBindingImpl;
import app.binding.FragmentRowRecentBindingImpl;
import app.binding.ControllerTrailerHomeBindingImpl;
import app.binding.FragmentDrawerAlbumsBindingImpl;
import app.binding.ControllerTrailerPageBindingImpl;
import app.binding.CustomePlayerControlBindingImpl;
import app.binding.ItemDownloadMusicBindingImpl;
import app.binding.ItemDownloadVideosBindingImpl;
import app.binding.ItemDownloadMusicAlbumPlayListBindingImpl;
import app.binding.ItemCategorySearchBindingImpl;
import app.binding.DialogInformationBindingImpl;
import app.binding.RowLiveStreamBindingImpl;
import app.binding.ActivityLandScapeGuideBindingImpl;
import app.binding.FragmentImageGridBindingImpl;
import app.binding.FragmentConcertTabDetalisBindingImpl;
import app.binding.FragmentBuyTicketDetailsBindingImpl;
import app.binding.DialogInputBindingImpl;
import app.binding.DialogConfirmationBindingImpl;
import app.binding.ConcertDataItemBindingImpl;
import app.binding.ComunicateChannelBindingImpl;
import app.binding.CarouselTrailerRailBindingImpl;
import app.binding.CarouselImageRailBindingImpl;
import app.binding.BankSuccessDialogBinding;
import app.binding.ActivityWebviewBindingImpl;
import app.binding.ActivityTermsConditionsBindingImpl;
import app.binding.ActivityResetPinBindingImpl;
import app.binding.ActivityOfflineModeBinding;
import app.binding.MenuSongSheetBindingImpl;

/**
 * Four tables must stay in step for a layout to bind: a LAYOUT_ constant, a layoutIds put from its
 * R.layout value to that constant, a case in the single-view getDataBinder that tests its tag, and
 * an InnerLayoutIdLookup key from that tag back to the R.layout value. Without the put,
 * getDataBinder returns null without reading the tag. Without the case, the result is the same
 * null once the tag passes the null check. Without the lookup key, getLayoutId returns 0 for that
 * tag. The class has no instance fields, so every instance behaves identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The local constants run from 1 to 199 with no gaps and no repeats, numbered in character
     * order of the layout names. They start at 1 because SparseIntArray.get answers 0 for a key it
     * does not hold, and getDataBinder treats 0 as not found, so a constant of 0 could never be
     * told apart from a miss. Java also requires the case labels of the switch to be distinct
     * compile-time constants, which these private static final int literals are; a repeated value
     * would not compile.
     */
    private static final int LAYOUT_ACTIVITYACCOUNTCOMFIRMATION = 1;
    private static final int LAYOUT_ACTIVITYADDPASSCODE = 2;
    private static final int LAYOUT_ACTIVITYADDPROFILE = 3;
    private static final int LAYOUT_ACTIVITYAPPINTRO2 = 4;
    private static final int LAYOUT_ACTIVITYASIAHAWALA = 5;
    private static final int LAYOUT_ACTIVITYBIRTHDAY = 6;
    private static final int LAYOUT_ACTIVITYBUYTICKET = 7;
    private static final int LAYOUT_ACTIVITYCANCELSUBSCRIPTION = 8;
    private static final int LAYOUT_ACTIVITYCHANGEAVATAR = 9;
    private static final int LAYOUT_ACTIVITYCHANGEEMAIL = 10;
    private static final int LAYOUT_ACTIVITYCHANGELANGUAGE = 11;
    private static final int LAYOUT_ACTIVITYCHANGEMYPIN = 12;
    private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 13;
    private static final int LAYOUT_ACTIVITYCHANGEPHONENUMBER = 14;
    private static final int LAYOUT_ACTIVITYCHECKOUT = 15;
    private static final int LAYOUT_ACTIVITYCHECKOUTWEBVIEW = 16;
    private static final int LAYOUT_ACTIVITYCONCERTSELECTIONLIST = 17;
    private static final int LAYOUT_ACTIVITYCONTACTSUPPORT = 18;
    private static final int LAYOUT_ACTIVITYDIALOGCODE = 19;
    private static final int LAYOUT_ACTIVITYDOWNLOADEPISODE = 20;
    private static final int LAYOUT_ACTIVITYDOWNLOADMUSICALBUMEPLAYLIST = 21;
    private static final int LAYOUT_ACTIVITYEDITPROFILE = 22;
    private static final int LAYOUT_ACTIVITYEPGTESTING = 23;
    private static final int LAYOUT_ACTIVITYEPISODEPLAYLIST = 24;
    private static final int LAYOUT_ACTIVITYERRORCREATEACCOUNT = 25;
    private static final int LAYOUT_ACTIVITYERRORHANDLER = 26;
    private static final int LAYOUT_ACTIVITYEXPLORE = 27;
    private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 28;
    private static final int LAYOUT_ACTIVITYFORGOTPASSWORDPHONEEMAILCOMFIRMATION = 29;
    private static final int LAYOUT_ACTIVITYGENDER = 30;
    private static final int LAYOUT_ACTIVITYGOOGLEORFACEBOOK = 31;
    private static final int LAYOUT_ACTIVITYLANDSCAPEGUIDE = 32;
    private static final int LAYOUT_ACTIVITYLINKEDACCOUNT = 33;
    private static final int LAYOUT_ACTIVITYLIVESTREAMINGDETAILS = 34;
    private static final int LAYOUT_ACTIVITYLOGIN = 35;
    /**
     * activity_main gets 36 because it sorts after activity_login (35) and before
     * activity_manage_profiles (37). After the shared "activity_ma", the next characters are 'i'
     * and 'n', and 'i' comes first.
     */
    private static final int LAYOUT_ACTIVITYMAIN = 36;
    private static final int LAYOUT_ACTIVITYMANAGEPROFILES = 37;
    private static final int LAYOUT_ACTIVITYMOVIESERIEDETAIL = 38;
    private static final int LAYOUT_ACTIVITYMTVLOGIN = 39;
    private static final int LAYOUT_ACTIVITYMTVPASSWORD = 40;
    private static final int LAYOUT_ACTIVITYMUSICSINGLEPAGE = 41;
    private static final int LAYOUT_ACTIVITYMYSUBSCRIPTION = 42;
    private static final int LAYOUT_ACTIVITYNEWLOGIN = 43;
    private static final int LAYOUT_ACTIVITYNEWPASSWORD = 44;
    private static final int LAYOUT_ACTIVITYOFFLINEMODE = 45;
    private static final int LAYOUT_ACTIVITYPAIR = 46;
    private static final int LAYOUT_ACTIVITYPASSCODECHANGED = 47;
    private static final int LAYOUT_ACTIVITYPASSWORDCHANGED = 48;
    private static final int LAYOUT_ACTIVITYPAYMENT = 49;
    private static final int LAYOUT_ACTIVITYPROFILELOGIN = 50;
    private static final int LAYOUT_ACTIVITYPROFILEPIN = 51;
    private static final int LAYOUT_ACTIVITYPROMOCODE = 52;
    private static final int LAYOUT_ACTIVITYRATING = 53;
    private static final int LAYOUT_ACTIVITYRESETPASSCODEVERIFICATION = 54;
    private static final int LAYOUT_ACTIVITYRESETPIN = 55;
    private static final int LAYOUT_ACTIVITYSCRATCHCARD = 56;
    private static final int LAYOUT_ACTIVITYSELECTPAYMENT = 57;
    private static final int LAYOUT_ACTIVITYSELECTPLAN = 58;
    private static final int LAYOUT_ACTIVITYSELECTPROFILE = 59;
    private static final int LAYOUT_ACTIVITYSELECTPROFILEWITHPASSCODE = 60;
    private static final int LAYOUT_ACTIVITYSIGNUP = 61;
    private static final int LAYOUT_ACTIVITYSIGNUPMTV = 62;
    private static final int LAYOUT_ACTIVITYSKIPVIDEOSETTINGS = 63;
    private static final int LAYOUT_ACTIVITYSUBSCRIPTIONDIALOG = 64;
    private static final int LAYOUT_ACTIVITYTERMSCONDITIONS = 65;
    private static final int LAYOUT_ACTIVITYTRANSACTIONHISTORY = 66;
    private static final int LAYOUT_ACTIVITYVIEWALLRESTRCITED = 67;
    private static final int LAYOUT_ACTIVITYWEBVIEW = 68;
    private static final int LAYOUT_ACTIVITYWHTASAPPCOMFIRMATION = 69;
    private static final int LAYOUT_ACTIVITYZAINCASH = 70;
    /**
     * add_whats_app follows all 70 activity_ constants at 71 because the two names first differ at
     * their second letter, 'c' in activity and 'd' in add. Numbering goes by the whole layout
     * name, so the word a name starts with decides its block.
     */
    private static final int LAYOUT_ADDWHATSAPP = 71;
    private static final int LAYOUT_ALBUMSSINGERSROW = 72;
    private static final int LAYOUT_ALBUMSSINGERSSEARCHROW = 73;
    private static final int LAYOUT_AUDIOFULLSCREENPLAYER = 74;
    /**
     * Constant 75 belongs to bank_success_dialog, whose case builds BankSuccessDialogBinding
     * rather than a class ending in Impl. The constant itself is numbered like any other; only the
     * class its case constructs differs.
     */
    private static final int LAYOUT_BANKSUCCESSDIALOG = 75;
    private static final int LAYOUT_BILLDETAILS = 76;
    private static final int LAYOUT_BUNDLECOMPARASION = 77;
    private static final int LAYOUT_CAROUSELIMAGERAIL = 78;
    private static final int LAYOUT_CAROUSELTRAILERRAIL = 79;
    private static final int LAYOUT_COMUNICATECHANNEL = 80;
    private static final int LAYOUT_CONCERTDATAITEM = 81;
    private static final int LAYOUT_CONCERTDETAILS = 82;
    private static final int LAYOUT_CONCRETITEM = 83;
    private static final int LAYOUT_CONTROLLERTRAILERHOME = 84;
    private static final int LAYOUT_CONTROLLERTRAILERPAGE = 85;
    private static final int LAYOUT_CURRENTPLAYLISTROW = 86;
    /**
     * custom_navigation (87) precedes custome_audio_control (88) and custome_player_control (89).
     * After the shared "custom", the next characters are '_' and 'e', and '_' (code 95) sorts
     * before 'e' (code 101). The same rule places the item_live_stream_ names before
     * item_livestream further down.
     */
    private static final int LAYOUT_CUSTOMNAVIGATION = 87;
    private static final int LAYOUT_CUSTOMEAUDIOCONTROL = 88;
    private static final int LAYOUT_CUSTOMEPLAYERCONTROL = 89;
    private static final int LAYOUT_DELETEWATCHITEM = 90;
    private static final int LAYOUT_DIALOGCONFIRMATION = 91;
    private static final int LAYOUT_DIALOGINFORMATION = 92;
    private static final int LAYOUT_DIALOGINPUT = 93;
    private static final int LAYOUT_DIALOGMOBILEDATASETTINGS = 94;
    private static final int LAYOUT_DIALOGRANGEDATE = 95;
    /**
     * dialog_success_message (96) sorts after dialog_range_date (95) because 's' follows 'r' after
     * the shared "dialog_". It sorts before disclaimer_dialog (97) because "dia" precedes "dis" at
     * the third letter.
     */
    private static final int LAYOUT_DIALOGSUCCESSMESSAGE = 96;
    private static final int LAYOUT_DISCLAIMERDIALOG = 97;
    private static final int LAYOUT_EPGLAYOUT = 98;
    /**
     * exo_player_activity1 (99) sorts after epg_layout (98) because 'x' follows 'p' at the second
     * letter. It sorts before every fragment_ name because 'e' precedes 'f'. The digit inside the
     * name is just another character of its tag.
     */
    private static final int LAYOUT_EXOPLAYERACTIVITY1 = 99;
    /**
     * fragment_account opens the fragment_ block at 100. Constants 100 to 144, 45 of them, all
     * belong to layouts whose names start with fragment_, ending with fragment_view_all.
     */
    private static final int LAYOUT_FRAGMENTACCOUNT = 100;
    private static final int LAYOUT_FRAGMENTALBUM = 101;
    private static final int LAYOUT_FRAGMENTAPPSETTINGS = 102;
    private static final int LAYOUT_FRAGMENTBROWSE = 103;
    private static final int LAYOUT_FRAGMENTBUYTICKETDETAILS = 104;
    private static final int LAYOUT_FRAGMENTCATEGORY = 105;
    private static final int LAYOUT_FRAGMENTCONCERTTABDETALIS = 106;
    private static final int LAYOUT_FRAGMENTCONCERTVIEWALL = 107;
    private static final int LAYOUT_FRAGMENTCURRENTPLAYLIST = 108;
    private static final int LAYOUT_FRAGMENTDELETECONTINUEWATCHING = 109;
    private static final int LAYOUT_FRAGMENTDOWNLOAD = 110;
    private static final int LAYOUT_FRAGMENTDOWNLOADSETTINGS = 111;
    private static final int LAYOUT_FRAGMENTDRAWERALBUMS = 112;
    private static final int LAYOUT_FRAGMENTDRAWERPLAYLIST = 113;
    private static final int LAYOUT_FRAGMENTEPISODE = 114;
    private static final int LAYOUT_FRAGMENTEPISODEPLAYLIST = 115;
    private static final int LAYOUT_FRAGMENTIMAGEGRID = 116;
    private static final int LAYOUT_FRAGMENTIMAGEMYTT = 117;
    private static final int LAYOUT_FRAGMENTIMAGERAIL = 118;
    private static final int LAYOUT_FRAGMENTIMAGEWITHDB = 119;
    private static final int LAYOUT_FRAGMENTLIVESTREAM = 120;
    private static final int LAYOUT_FRAGMENTLIVESTREAMDETAIL = 121;
    private static final int LAYOUT_FRAGMENTLIVESTREAMRAILS = 122;
    private static final int LAYOUT_FRAGMENTMAIN = 123;
    private static final int LAYOUT_FRAGMENTMOVIESERIEDETAIL = 124;
    private static final int LAYOUT_FRAGMENTMOVIESIMILAR = 125;
    private static final int LAYOUT_FRAGMENTMYPROFILE = 126;
    private static final int LAYOUT_FRAGMENTMYTT = 127;
    private static final int LAYOUT_FRAGMENTPAYMENT = 128;
    private static final int LAYOUT_FRAGMENTPLAN = 129;
    private static final int LAYOUT_FRAGMENTPLANDISCREET = 130;
    /**
     * fragment_play, fragment_playlist and fragment_playlist_search take 131, 132 and 133. When
     * one name is a prefix of another, the shorter sorts first, so each added suffix moves a name
     * one step later. fragment_program_guide follows at 134 because "pl" precedes "pr".
     */
    private static final int LAYOUT_FRAGMENTPLAY = 131;
    private static final int LAYOUT_FRAGMENTPLAYLIST = 132;
    private static final int LAYOUT_FRAGMENTPLAYLISTSEARCH = 133;
    private static final int LAYOUT_FRAGMENTPROGRAMGUIDE = 134;
    private static final int LAYOUT_FRAGMENTRAILSCARDS = 135;
    private static final int LAYOUT_FRAGMENTRAILSCAROUSEL = 136;
    private static final int LAYOUT_FRAGMENTRAILSCAROUSELTRAILER = 137;
    private static final int LAYOUT_FRAGMENTRAILSROW = 138;
    private static final int LAYOUT_FRAGMENTROWRECENT = 139;
    private static final int LAYOUT_FRAGMENTSEARCHNEW = 140;
    private static final int LAYOUT_FRAGMENTSEARCHTABDETALIS = 141;
    private static final int LAYOUT_FRAGMENTSETTINGS = 142;
    private static final int LAYOUT_FRAGMENTSHOW = 143;
    private static final int LAYOUT_FRAGMENTVIEWALL = 144;
    /**
     * include_play_page_controller (145) and include_rating (146) sit between the fragment_ block
     * and the item_ block. "fragment" precedes "include" at the first letter, and "in" precedes
     * "it" at the second. Within the pair, 'p' precedes 'r'.
     */
    private static final int LAYOUT_INCLUDEPLAYPAGECONTROLLER = 145;
    private static final int LAYOUT_INCLUDERATING = 146;
    private static final int LAYOUT_ITEMALBUM = 147;
    private static final int LAYOUT_ITEMARTIST = 148;
    private static final int LAYOUT_ITEMAVATAR = 149;
    private static final int LAYOUT_ITEMCATEGORYSEARCH = 150;
    private static final int LAYOUT_ITEMDOWNLOADEPISODE = 151;
    private static final int LAYOUT_ITEMDOWNLOADMUSIC = 152;
    private static final int LAYOUT_ITEMDOWNLOADMUSICALBUMPLAYLIST = 153;
    private static final int LAYOUT_ITEMDOWNLOADVIDEOS = 154;
    private static final int LAYOUT_ITEMIMAGESEARCHRAIL = 155;
    private static final int LAYOUT_ITEMLIVESTREAMDETAILS = 156;
    private static final int LAYOUT_ITEMLIVESTREAMPLAYLIST = 157;
    private static final int LAYOUT_ITEMLIVESTREAMPROGRAMSEARCH = 158;
    /**
     * item_livestream gets 159, after item_live_stream_details (156), item_live_stream_playlist
     * (157) and item_live_stream_program_search (158). After "item_live", the next characters are
     * '_' (95) in those three names and 's' (115) here, so every item_live_stream_ name comes
     * first. That is why the shortest of the four names carries the largest number.
     */
    private static final int LAYOUT_ITEMLIVESTREAM = 159;
    private static final int LAYOUT_ITEMMUSICSEARCH = 160;
    private static final int LAYOUT_ITEMMUSICSEARCHPARENT = 161;
    private static final int LAYOUT_ITEMPLAYLIST = 162;
    private static final int LAYOUT_ITEMPLAYLISTSEARCH = 163;
    private static final int LAYOUT_ITEMPROGRAMSLISTSEARCH = 164;
    private static final int LAYOUT_ITEMRAILSSEARCH = 165;
    private static final int LAYOUT_ITEMRELATEDCHANNEL = 166;
    private static final int LAYOUT_ITEMSEARCHMUSICRAILS = 167;
    private static final int LAYOUT_ITEMSHOWCATEGORIES = 168;
    private static final int LAYOUT_ITEMTRAILERHEADER = 169;
    private static final int LAYOUT_ITEMVIDEOCLIPPLAYLIST = 170;
    private static final int LAYOUT_LANGUAGEITEM = 171;
    /**
     * language_item (171), list_item (172) and live_row (173) follow each other because "la"
     * precedes "li" at the second letter, and "lis" precedes "liv" at the third, 's' before 'v'.
     */
    private static final int LAYOUT_LISTITEM = 172;
    private static final int LAYOUT_LIVEROW = 173;
    private static final int LAYOUT_MENUBOTTOMPLAYLISTSHEET = 174;
    private static final int LAYOUT_MENULIVESTREAM = 175;
    private static final int LAYOUT_MENUSONGSHEET = 176;
    private static final int LAYOUT_MOREBOTTOMSHEET = 177;
    /**
     * partner_row (178) sorts before partners_details (179) and partners_item (180). After
     * "partner", the next characters are '_' and 's', and '_' (95) precedes 's' (115).
     */
    private static final int LAYOUT_PARTNERROW = 178;
    private static final int LAYOUT_PARTNERSDETAILS = 179;
    private static final int LAYOUT_PARTNERSITEM = 180;
    private static final int LAYOUT_PAYMENTCANCELDIALOG = 181;
    private static final int LAYOUT_PAYMENTSCRATCHDIALOG = 182;
    private static final int LAYOUT_PLANDETAILROW = 183;
    private static final int LAYOUT_PLAYLISTSEARCHROW = 184;
    private static final int LAYOUT_POPUP = 185;
    private static final int LAYOUT_RENEWSUBDIALOG = 186;
    private static final int LAYOUT_RESTRICTEDCONTENT = 187;
    private static final int LAYOUT_RESTRICTEDCONTENTITEM = 188;
    private static final int LAYOUT_ROWLIVESTREAM = 189;
    private static final int LAYOUT_SEARCHADAPTERROW = 190;
    private static final int LAYOUT_SELECTPLAYLIST = 191;
    private static final int LAYOUT_SELECTPROFILEPAGER = 192;
    private static final int LAYOUT_SERIESIMILAR = 193;
    private static final int LAYOUT_SPINNERROW = 194;
    /**
     * splash_screen holds 195, between spinner_row (194) and type_item (196). Its tag still
     * resolves through getLayoutId. So code that turns "layout/splash_screen_0" into a layout id
     * and then asks for a binding gets null back, not an exception, provided the view has a tag.
     */
    private static final int LAYOUT_SPLASHSCREEN = 195;
    private static final int LAYOUT_TYPEITEM = 196;
    private static final int LAYOUT_VIEWHOLDERARTIST = 197;
    private static final int LAYOUT_VIEWHOLDERPLAYLIST = 198;
    /**
     * 199 is the highest constant and equals both the number of layoutIds puts and the capacity
     * given to that table. The values only need to be unique and positive for the switch and the >
     * 0 test to work. A new layout could therefore take 200 without shifting existing numbers,
     * though this block keeps them in name order.
     */
    private static final int LAYOUT_VIEWHOLDERPLAYLISTSEARCH = 199;

    /**
     * Maps each R.layout value to its LAYOUT_ constant. A SparseIntArray keeps its keys sorted,
     * finds them by binary search and stores the int values without boxing; get returns 0 for an
     * absent key. The 199 passed to the constructor matches the 199 puts below, so the backing
     * arrays need not grow while the static block runs.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(199);

    static {
        // Runs once, when DataBinderMapperImpl is initialized, so both getDataBinder overloads see
        // the complete table from their first call. put inserts each key at its sorted position,
        // so the order of these statements does not affect lookups. Putting the same R.layout
        // value twice would replace the earlier constant and keep only the later one.
        layoutIds.put(R.layout.activity_account_comfirmation, LAYOUT_ACTIVITYACCOUNTCOMFIRMATION);
        layoutIds.put(R.layout.activity_add_passcode, LAYOUT_ACTIVITYADDPASSCODE);
        layoutIds.put(R.layout.activity_add_profile, LAYOUT_ACTIVITYADDPROFILE);
        layoutIds.put(R.layout.activity_app_intro2, LAYOUT_ACTIVITYAPPINTRO2);
        layoutIds.put(R.layout.activity_asia_hawala, LAYOUT_ACTIVITYASIAHAWALA);
        layoutIds.put(R.layout.activity_birthday, LAYOUT_ACTIVITYBIRTHDAY);
        layoutIds.put(R.layout.activity_buy_ticket, LAYOUT_ACTIVITYBUYTICKET);
        layoutIds.put(R.layout.activity_cancel_subscription, LAYOUT_ACTIVITYCANCELSUBSCRIPTION);
        layoutIds.put(R.layout.activity_change_avatar, LAYOUT_ACTIVITYCHANGEAVATAR);
        layoutIds.put(R.layout.activity_change_email, LAYOUT_ACTIVITYCHANGEEMAIL);
        layoutIds.put(R.layout.activity_change_language, LAYOUT_ACTIVITYCHANGELANGUAGE);
        layoutIds.put(R.layout.activity_change_my_pin, LAYOUT_ACTIVITYCHANGEMYPIN);
        layoutIds.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
        layoutIds.put(R.layout.activity_change_phone_number, LAYOUT_ACTIVITYCHANGEPHONENUMBER);
        layoutIds.put(R.layout.activity_checkout, LAYOUT_ACTIVITYCHECKOUT);
        layoutIds.put(R.layout.activity_checkout_webview, LAYOUT_ACTIVITYCHECKOUTWEBVIEW);
        layoutIds.put(R.layout.activity_concert_selection_list, LAYOUT_ACTIVITYCONCERTSELECTIONLIST);
        layoutIds.put(R.layout.activity_contact_support, LAYOUT_ACTIVITYCONTACTSUPPORT);
        layoutIds.put(R.layout.activity_dialog_code, LAYOUT_ACTIVITYDIALOGCODE);
        layoutIds.put(R.layout.activity_download_episode, LAYOUT_ACTIVITYDOWNLOADEPISODE);
        // activity_download_music_albume_play_list and item_download_music_album_play_list are two
        // separate layouts with separate R.layout values, constants (21 and 153) and tags. A view
        // from one, checked under the other's layout id, reaches a case whose expected string
        // differs and throws.
        layoutIds.put(R.layout.activity_download_music_albume_play_list, LAYOUT_ACTIVITYDOWNLOADMUSICALBUMEPLAYLIST);
        layoutIds.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
        layoutIds.put(R.layout.activity_epg_testing, LAYOUT_ACTIVITYEPGTESTING);
        layoutIds.put(R.layout.activity_episode_playlist, LAYOUT_ACTIVITYEPISODEPLAYLIST);
        layoutIds.put(R.layout.activity_error_create_account, LAYOUT_ACTIVITYERRORCREATEACCOUNT);
        layoutIds.put(R.layout.activity_error_handler, LAYOUT_ACTIVITYERRORHANDLER);
        layoutIds.put(R.layout.activity_explore, LAYOUT_ACTIVITYEXPLORE);
        layoutIds.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
        layoutIds.put(R.layout.activity_forgot_password_phone_email_comfirmation, LAYOUT_ACTIVITYFORGOTPASSWORDPHONEEMAILCOMFIRMATION);
        layoutIds.put(R.layout.activity_gender, LAYOUT_ACTIVITYGENDER);
        layoutIds.put(R.layout.activity_google_or_facebook, LAYOUT_ACTIVITYGOOGLEORFACEBOOK);
        layoutIds.put(R.layout.activity_land_scape_guide, LAYOUT_ACTIVITYLANDSCAPEGUIDE);
        layoutIds.put(R.layout.activity_linked_account, LAYOUT_ACTIVITYLINKEDACCOUNT);
        layoutIds.put(R.layout.activity_live_streaming_details, LAYOUT_ACTIVITYLIVESTREAMINGDETAILS);
        layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutIds.put(R.layout.activity_manage_profiles, LAYOUT_ACTIVITYMANAGEPROFILES);
        layoutIds.put(R.layout.activity_movie_serie_detail, LAYOUT_ACTIVITYMOVIESERIEDETAIL);
        layoutIds.put(R.layout.activity_mtv_login, LAYOUT_ACTIVITYMTVLOGIN);
        layoutIds.put(R.layout.activity_mtv_password, LAYOUT_ACTIVITYMTVPASSWORD);
        layoutIds.put(R.layout.activity_music_single_page, LAYOUT_ACTIVITYMUSICSINGLEPAGE);
        layoutIds.put(R.layout.activity_my_subscription, LAYOUT_ACTIVITYMYSUBSCRIPTION);
        layoutIds.put(R.layout.activity_new_login, LAYOUT_ACTIVITYNEWLOGIN);
        layoutIds.put(R.layout.activity_new_password, LAYOUT_ACTIVITYNEWPASSWORD);
        layoutIds.put(R.layout.activity_offline_mode, LAYOUT_ACTIVITYOFFLINEMODE);
        layoutIds.put(R.layout.activity_pair, LAYOUT_ACTIVITYPAIR);
        layoutIds.put(R.layout.activity_passcode_changed, LAYOUT_ACTIVITYPASSCODECHANGED);
        layoutIds.put(R.layout.activity_password_changed, LAYOUT_ACTIVITYPASSWORDCHANGED);
        layoutIds.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
        layoutIds.put(R.layout.activity_profile_login, LAYOUT_ACTIVITYPROFILELOGIN);
        layoutIds.put(R.layout.activity_profile_pin, LAYOUT_ACTIVITYPROFILEPIN);
        layoutIds.put(R.layout.activity_promo_code, LAYOUT_ACTIVITYPROMOCODE);
        layoutIds.put(R.layout.activity_rating, LAYOUT_ACTIVITYRATING);
        layoutIds.put(R.layout.activity_reset_passcode_verification, LAYOUT_ACTIVITYRESETPASSCODEVERIFICATION);
        layoutIds.put(R.layout.activity_reset_pin, LAYOUT_ACTIVITYRESETPIN);
        layoutIds.put(R.layout.activity_scratch_card, LAYOUT_ACTIVITYSCRATCHCARD);
        layoutIds.put(R.layout.activity_select_payment, LAYOUT_ACTIVITYSELECTPAYMENT);
        layoutIds.put(R.layout.activity_select_plan, LAYOUT_ACTIVITYSELECTPLAN);
        layoutIds.put(R.layout.activity_select_profile, LAYOUT_ACTIVITYSELECTPROFILE);
        layoutIds.put(R.layout.activity_select_profile_with_pass_code, LAYOUT_ACTIVITYSELECTPROFILEWITHPASSCODE);
        layoutIds.put(R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
        layoutIds.put(R.layout.activity_sign_up_mtv, LAYOUT_ACTIVITYSIGNUPMTV);
        layoutIds.put(R.layout.activity_skip_video_settings, LAYOUT_ACTIVITYSKIPVIDEOSETTINGS);
        layoutIds.put(R.layout.activity_subscription_dialog, LAYOUT_ACTIVITYSUBSCRIPTIONDIALOG);
        layoutIds.put(R.layout.activity_terms_conditions, LAYOUT_ACTIVITYTERMSCONDITIONS);
        layoutIds.put(R.layout.activity_transaction_history, LAYOUT_ACTIVITYTRANSACTIONHISTORY);
        layoutIds.put(R.layout.activity_view_all_restrcited, LAYOUT_ACTIVITYVIEWALLRESTRCITED);
        layoutIds.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
        layoutIds.put(R.layout.activity_whtas_app_comfirmation, LAYOUT_ACTIVITYWHTASAPPCOMFIRMATION);
        layoutIds.put(R.layout.activity_zain_cash, LAYOUT_ACTIVITYZAINCASH);
        layoutIds.put(R.layout.add_whats_app, LAYOUT_ADDWHATSAPP);
        layoutIds.put(R.layout.albums_singers_row, LAYOUT_ALBUMSSINGERSROW);
        layoutIds.put(R.layout.albums_singers_search_row, LAYOUT_ALBUMSSINGERSSEARCHROW);
        layoutIds.put(R.layout.audio_full_screen_player, LAYOUT_AUDIOFULLSCREENPLAYER);
        layoutIds.put(R.layout.bank_success_dialog, LAYOUT_BANKSUCCESSDIALOG);
        layoutIds.put(R.layout.bill_details, LAYOUT_BILLDETAILS);
        layoutIds.put(R.layout.bundle_comparasion, LAYOUT_BUNDLECOMPARASION);
        layoutIds.put(R.layout.carousel_image_rail, LAYOUT_CAROUSELIMAGERAIL);
        layoutIds.put(R.layout.carousel_trailer_rail, LAYOUT_CAROUSELTRAILERRAIL);
        layoutIds.put(R.layout.comunicate_channel, LAYOUT_COMUNICATECHANNEL);
        layoutIds.put(R.layout.concert_data_item, LAYOUT_CONCERTDATAITEM);
        layoutIds.put(R.layout.concert_details, LAYOUT_CONCERTDETAILS);
        layoutIds.put(R.layout.concret_item, LAYOUT_CONCRETITEM);
        layoutIds.put(R.layout.controller_trailer_home, LAYOUT_CONTROLLERTRAILERHOME);
        layoutIds.put(R.layout.controller_trailer_page, LAYOUT_CONTROLLERTRAILERPAGE);
        layoutIds.put(R.layout.current_playlist_row, LAYOUT_CURRENTPLAYLISTROW);
        layoutIds.put(R.layout.custom_navigation, LAYOUT_CUSTOMNAVIGATION);
        layoutIds.put(R.layout.custome_audio_control, LAYOUT_CUSTOMEAUDIOCONTROL);
        layoutIds.put(R.layout.custome_player_control, LAYOUT_CUSTOMEPLAYERCONTROL);
        layoutIds.put(R.layout.delete_watch_item, LAYOUT_DELETEWATCHITEM);
        layoutIds.put(R.layout.dialog_confirmation, LAYOUT_DIALOGCONFIRMATION);
        layoutIds.put(R.layout.dialog_information, LAYOUT_DIALOGINFORMATION);
        layoutIds.put(R.layout.dialog_input, LAYOUT_DIALOGINPUT);
        layoutIds.put(R.layout.dialog_mobile_data_settings, LAYOUT_DIALOGMOBILEDATASETTINGS);
        layoutIds.put(R.layout.dialog_range_date, LAYOUT_DIALOGRANGEDATE);
        // Registering dialog_success_message here is what makes getDataBinder read the view's tag
        // for it at all. Without this put, layoutIds.get would return 0 and the method would
        // return null before reaching the null-tag check.
        layoutIds.put(R.layout.dialog_success_message, LAYOUT_DIALOGSUCCESSMESSAGE);
        layoutIds.put(R.layout.disclaimer_dialog, LAYOUT_DISCLAIMERDIALOG);
        layoutIds.put(R.layout.epg_layout, LAYOUT_EPGLAYOUT);
        layoutIds.put(R.layout.exo_player_activity1, LAYOUT_EXOPLAYERACTIVITY1);
        layoutIds.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
        layoutIds.put(R.layout.fragment_album, LAYOUT_FRAGMENTALBUM);
        layoutIds.put(R.layout.fragment_app_settings, LAYOUT_FRAGMENTAPPSETTINGS);
        layoutIds.put(R.layout.fragment_browse, LAYOUT_FRAGMENTBROWSE);
        layoutIds.put(R.layout.fragment_buy_ticket_details, LAYOUT_FRAGMENTBUYTICKETDETAILS);
        layoutIds.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
        layoutIds.put(R.layout.fragment_concert_tab_detalis, LAYOUT_FRAGMENTCONCERTTABDETALIS);
        layoutIds.put(R.layout.fragment_concert_view_all, LAYOUT_FRAGMENTCONCERTVIEWALL);
        layoutIds.put(R.layout.fragment_current_playlist, LAYOUT_FRAGMENTCURRENTPLAYLIST);
        layoutIds.put(R.layout.fragment_delete_continue_watching, LAYOUT_FRAGMENTDELETECONTINUEWATCHING);
        layoutIds.put(R.layout.fragment_download, LAYOUT_FRAGMENTDOWNLOAD);
        layoutIds.put(R.layout.fragment_download_settings, LAYOUT_FRAGMENTDOWNLOADSETTINGS);
        layoutIds.put(R.layout.fragment_drawer_albums, LAYOUT_FRAGMENTDRAWERALBUMS);
        layoutIds.put(R.layout.fragment_drawer_play_list, LAYOUT_FRAGMENTDRAWERPLAYLIST);
        layoutIds.put(R.layout.fragment_episode, LAYOUT_FRAGMENTEPISODE);
        layoutIds.put(R.layout.fragment_episode_playlist, LAYOUT_FRAGMENTEPISODEPLAYLIST);
        layoutIds.put(R.layout.fragment_image_grid, LAYOUT_FRAGMENTIMAGEGRID);
        layoutIds.put(R.layout.fragment_image_mytt, LAYOUT_FRAGMENTIMAGEMYTT);
        layoutIds.put(R.layout.fragment_image_rail, LAYOUT_FRAGMENTIMAGERAIL);
        layoutIds.put(R.layout.fragment_image_with_db, LAYOUT_FRAGMENTIMAGEWITHDB);
        layoutIds.put(R.layout.fragment_live_stream, LAYOUT_FRAGMENTLIVESTREAM);
        layoutIds.put(R.layout.fragment_live_stream_detail, LAYOUT_FRAGMENTLIVESTREAMDETAIL);
        layoutIds.put(R.layout.fragment_live_stream_rails, LAYOUT_FRAGMENTLIVESTREAMRAILS);
        layoutIds.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
        layoutIds.put(R.layout.fragment_movie_serie_detail, LAYOUT_FRAGMENTMOVIESERIEDETAIL);
        layoutIds.put(R.layout.fragment_movie_similar, LAYOUT_FRAGMENTMOVIESIMILAR);
        layoutIds.put(R.layout.fragment_my_profile, LAYOUT_FRAGMENTMYPROFILE);
        layoutIds.put(R.layout.fragment_my_tt, LAYOUT_FRAGMENTMYTT);
        layoutIds.put(R.layout.fragment_payment, LAYOUT_FRAGMENTPAYMENT);
        layoutIds.put(R.layout.fragment_plan, LAYOUT_FRAGMENTPLAN);
        layoutIds.put(R.layout.fragment_plan_discreet, LAYOUT_FRAGMENTPLANDISCREET);
        layoutIds.put(R.layout.fragment_play, LAYOUT_FRAGMENTPLAY);
        layoutIds.put(R.layout.fragment_playlist, LAYOUT_FRAGMENTPLAYLIST);
        layoutIds.put(R.layout.fragment_playlist_search, LAYOUT_FRAGMENTPLAYLISTSEARCH);
        layoutIds.put(R.layout.fragment_program_guide, LAYOUT_FRAGMENTPROGRAMGUIDE);
        layoutIds.put(R.layout.fragment_rails_cards, LAYOUT_FRAGMENTRAILSCARDS);
        layoutIds.put(R.layout.fragment_rails_carousel, LAYOUT_FRAGMENTRAILSCAROUSEL);
        layoutIds.put(R.layout.fragment_rails_carousel_trailer, LAYOUT_FRAGMENTRAILSCAROUSELTRAILER);
        layoutIds.put(R.layout.fragment_rails_row, LAYOUT_FRAGMENTRAILSROW);
        layoutIds.put(R.layout.fragment_row_recent, LAYOUT_FRAGMENTROWRECENT);
        layoutIds.put(R.layout.fragment_search_new, LAYOUT_FRAGMENTSEARCHNEW);
        layoutIds.put(R.layout.fragment_search_tab_detalis, LAYOUT_FRAGMENTSEARCHTABDETALIS);
        layoutIds.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        layoutIds.put(R.layout.fragment_show, LAYOUT_FRAGMENTSHOW);
        layoutIds.put(R.layout.fragment_view_all, LAYOUT_FRAGMENTVIEWALL);
        // One put covers both forms of this layout. The InnerLayoutIdLookup keys
        // "layout/include_play_page_controller_0" and "layout-ar/include_play_page_controller_0"
        // both hold R.layout.include_play_page_controller. Either view therefore lands on constant
        // 145, and only its case tells them apart, by tag.
        layoutIds.put(R.layout.include_play_page_controller, LAYOUT_INCLUDEPLAYPAGECONTROLLER);
        layoutIds.put(R.layout.include_rating, LAYOUT_INCLUDERATING);
        layoutIds.put(R.layout.item_album, LAYOUT_ITEMALBUM);
        layoutIds.put(R.layout.item_artist, LAYOUT_ITEMARTIST);
        layoutIds.put(R.layout.item_avatar, LAYOUT_ITEMAVATAR);
        layoutIds.put(R.layout.item_category_search, LAYOUT_ITEMCATEGORYSEARCH);
        layoutIds.put(R.layout.item_download_episode, LAYOUT_ITEMDOWNLOADEPISODE);
        layoutIds.put(R.layout.item_download_music, LAYOUT_ITEMDOWNLOADMUSIC);
        layoutIds.put(R.layout.item_download_music_album_play_list, LAYOUT_ITEMDOWNLOADMUSICALBUMPLAYLIST);
        layoutIds.put(R.layout.item_download_videos, LAYOUT_ITEMDOWNLOADVIDEOS);
        layoutIds.put(R.layout.item_image_search_rail, LAYOUT_ITEMIMAGESEARCHRAIL);
        layoutIds.put(R.layout.item_live_stream_details, LAYOUT_ITEMLIVESTREAMDETAILS);
        layoutIds.put(R.layout.item_live_stream_playlist, LAYOUT_ITEMLIVESTREAMPLAYLIST);
        layoutIds.put(R.layout.item_live_stream_program_search, LAYOUT_ITEMLIVESTREAMPROGRAMSEARCH);
        layoutIds.put(R.layout.item_livestream, LAYOUT_ITEMLIVESTREAM);
        layoutIds.put(R.layout.item_music_search, LAYOUT_ITEMMUSICSEARCH);
        layoutIds.put(R.layout.item_music_search_parent, LAYOUT_ITEMMUSICSEARCHPARENT);
        layoutIds.put(R.layout.item_playlist, LAYOUT_ITEMPLAYLIST);
        layoutIds.put(R.layout.item_playlist_search, LAYOUT_ITEMPLAYLISTSEARCH);
        layoutIds.put(R.layout.item_programs_list_search, LAYOUT_ITEMPROGRAMSLISTSEARCH);
        layoutIds.put(R.layout.item_rails_search, LAYOUT_ITEMRAILSSEARCH);
        layoutIds.put(R.layout.item_related_channel, LAYOUT_ITEMRELATEDCHANNEL);
        layoutIds.put(R.layout.item_search_music_rails, LAYOUT_ITEMSEARCHMUSICRAILS);
        layoutIds.put(R.layout.item_show_categories, LAYOUT_ITEMSHOWCATEGORIES);
        layoutIds.put(R.layout.item_trailer_header, LAYOUT_ITEMTRAILERHEADER);
        layoutIds.put(R.layout.item_video_clip_playlist, LAYOUT_ITEMVIDEOCLIPPLAYLIST);
        layoutIds.put(R.layout.language_item, LAYOUT_LANGUAGEITEM);
        layoutIds.put(R.layout.list_item, LAYOUT_LISTITEM);
        layoutIds.put(R.layout.live_row, LAYOUT_LIVEROW);
        layoutIds.put(R.layout.menu_bottom_playlist_sheet, LAYOUT_MENUBOTTOMPLAYLISTSHEET);
        layoutIds.put(R.layout.menu_live_stream, LAYOUT_MENULIVESTREAM);
        layoutIds.put(R.layout.menu_song_sheet, LAYOUT_MENUSONGSHEET);
        layoutIds.put(R.layout.more_bottom_sheet, LAYOUT_MOREBOTTOMSHEET);
        // partner_row, partners_details and partners_item are three distinct layout names with
        // three entries here (178, 179, 180). Only partners_details and partners_item have a case
        // in getDataBinder that builds a binding.
        layoutIds.put(R.layout.partner_row, LAYOUT_PARTNERROW);
        layoutIds.put(R.layout.partners_details, LAYOUT_PARTNERSDETAILS);
        layoutIds.put(R.layout.partners_item, LAYOUT_PARTNERSITEM);
        layoutIds.put(R.layout.payment_cancel_dialog, LAYOUT_PAYMENTCANCELDIALOG);
        layoutIds.put(R.layout.payment_scratch_dialog, LAYOUT_PAYMENTSCRATCHDIALOG);
        layoutIds.put(R.layout.plan_detail_row, LAYOUT_PLANDETAILROW);
        layoutIds.put(R.layout.playlist_search_row, LAYOUT_PLAYLISTSEARCHROW);
        layoutIds.put(R.layout.popup, LAYOUT_POPUP);
        layoutIds.put(R.layout.renew_sub_dialog, LAYOUT_RENEWSUBDIALOG);
        layoutIds.put(R.layout.restricted_content, LAYOUT_RESTRICTEDCONTENT);
        layoutIds.put(R.layout.restricted_content_item, LAYOUT_RESTRICTEDCONTENTITEM);
        layoutIds.put(R.layout.row_live_stream, LAYOUT_ROWLIVESTREAM);
        layoutIds.put(R.layout.search_adapter_row, LAYOUT_SEARCHADAPTERROW);
        layoutIds.put(R.layout.select_play_list, LAYOUT_SELECTPLAYLIST);
        layoutIds.put(R.layout.select_profile_pager, LAYOUT_SELECTPROFILEPAGER);
        layoutIds.put(R.layout.serie_similar, LAYOUT_SERIESIMILAR);
        layoutIds.put(R.layout.spinner_row, LAYOUT_SPINNERROW);
        layoutIds.put(R.layout.splash_screen, LAYOUT_SPLASHSCREEN);
        layoutIds.put(R.layout.type_item, LAYOUT_TYPEITEM);
        layoutIds.put(R.layout.view_holder_artist, LAYOUT_VIEWHOLDERARTIST);
        layoutIds.put(R.layout.view_holder_playlist, LAYOUT_VIEWHOLDERPLAYLIST);
        // Last of the 199 puts. The view_holder_ entries (197 to 199) close the table because 'v'
        // is the highest first letter among all the layout names, above type_item's 't'.
        layoutIds.put(R.layout.view_holder_playlist_search, LAYOUT_VIEWHOLDERPLAYLISTSEARCH);
    }

    /**
     * Turns an inflated root view into its binding in three steps: map layoutId through layoutIds,
     * require a non-null tag on the view, then compare the tag with the one string the layout
     * accepts (two for include_play_page_controller). A match returns a new binding. An
     * unregistered layout, or a registered one without a case, returns null. A null or unexpected
     * tag throws. For example, R.layout.activity_login with tag "layout/activity_login_0" yields a
     * new ActivityLoginBindingImpl built from component and view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, 
            int layoutId) {
        // SparseIntArray.get yields 0 for an unregistered value, so a layoutId that is in no entry
        // reads as 0 here. R.layout.fragment_main reads as 123, and R.layout.view_holder_artist as
        // 197.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Zero means this mapper does not handle the layout, and the method skips to return null
        // without touching the view, so an untagged view from such a layout raises no exception.
        // Every registered constant lies between 1 and 199, so the positive test accepts exactly
        // the layouts in layoutIds.
        if(localizedLayoutId > 0) {
            // The tag is read once and kept as an Object. The cases compare it with String
            // literals, so a tag of any other type, for example an Integer, never matches and ends
            // in the IllegalArgumentException of that layout's case.
            final Object tag = view.getTag();
            // The null test comes before the switch, so it also covers dialog_success_message,
            // partner_row and splash_screen, which have constants but no case. For them a null tag
            // throws here, while any non-null tag goes on to return null.
            if(tag == null) {
                // A plain RuntimeException here, against the IllegalArgumentException in the
                // cases, separates a view with no tag at all from one whose tag does not fit the
                // layout. A caller that catches only IllegalArgumentException does not intercept
                // this one, since RuntimeException is its superclass, not its subclass.
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns or throws, so no case falls into the next one. There is no
            // default branch: a positive number without a case leaves the switch and reaches the
            // final return null. dialog_success_message, partner_row and splash_screen have no
            // case: no binding class exists for them and nothing inflates them.
            switch(localizedLayoutId) {
                // Constant 1. Each case body is a braced block holding the tag tests for that one
                // layout. Accepting another tag form, as the include_play_page_controller case
                // does, means adding another if before the throw inside the same block; the other
                // cases stay untouched.
                case  LAYOUT_ACTIVITYACCOUNTCOMFIRMATION: {
                    // The literal is the receiver of equals, so this test never calls a method on
                    // tag. String.equals is exact and case-sensitive:
                    // "Layout/activity_account_comfirmation_0", or the same text with a trailing
                    // space, fails and falls through to the throw.
                    if ("layout/activity_account_comfirmation_0".equals(tag)) {
                        // new runs on every matching call, so two calls with the same view produce
                        // two distinct binding objects. This mapper keeps a reference to neither,
                        // and component and view pass to the constructor as received.
                        return new ActivityAccountComfirmationBindingImpl(component, view);
                    }
                    // The message names the layout and appends the received tag by string
                    // concatenation, which calls the tag's toString. With tag
                    // "layout/activity_main_0" it reads: The tag for activity_account_comfirmation
                    // is invalid. Received: layout/activity_main_0.
                    throw new IllegalArgumentException("The tag for activity_account_comfirmation is invalid. Received: " + tag);
                }
                // The layoutId argument, not the tag, chooses the case.
                // R.layout.activity_add_passcode with a view tagged
                // "layout/activity_add_profile_0" throws here, even though case 3 would accept
                // that tag.
                case  LAYOUT_ACTIVITYADDPASSCODE: {
                    if ("layout/activity_add_passcode_0".equals(tag)) {
                        return new ActivityAddPasscodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_passcode is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYADDPROFILE: {
                    if ("layout/activity_add_profile_0".equals(tag)) {
                        return new ActivityAddProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_profile is invalid. Received: " + tag);
                }
                // The digit stays in the name, so the accepted tag is
                // "layout/activity_app_intro2_0". A tag such as "layout/activity_app_intro_0", or
                // the name without the "_0" ending, fails equals and throws.
                case  LAYOUT_ACTIVITYAPPINTRO2: {
                    if ("layout/activity_app_intro2_0".equals(tag)) {
                        return new ActivityAppIntro2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_app_intro2 is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYASIAHAWALA: {
                    if ("layout/activity_asia_hawala_0".equals(tag)) {
                        return new ActivityAsiaHawalaBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_asia_hawala is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBIRTHDAY: {
                    if ("layout/activity_birthday_0".equals(tag)) {
                        return new ActivityBirthdayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_birthday is invalid. Received: " + tag);
                }
                // activity_buy_ticket (7) and fragment_buy_ticket_details (104) are separate
                // cases. "layout/activity_buy_ticket_0" is accepted only under
                // R.layout.activity_buy_ticket, and "layout/fragment_buy_ticket_details_0" only
                // under its own layout id.
                case  LAYOUT_ACTIVITYBUYTICKET: {
                    if ("layout/activity_buy_ticket_0".equals(tag)) {
                        return new ActivityBuyTicketBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_buy_ticket is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCANCELSUBSCRIPTION: {
                    if ("layout/activity_cancel_subscription_0".equals(tag)) {
                        return new ActivityCancelSubscriptionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cancel_subscription is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHANGEAVATAR: {
                    if ("layout/activity_change_avatar_0".equals(tag)) {
                        return new ActivityChangeAvatarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_avatar is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHANGEEMAIL: {
                    if ("layout/activity_change_email_0".equals(tag)) {
                        return new ActivityChangeEmailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_email is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHANGELANGUAGE: {
                    if ("layout/activity_change_language_0".equals(tag)) {
                        return new ActivityChangeLanguageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_language is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHANGEMYPIN: {
                    if ("layout/activity_change_my_pin_0".equals(tag)) {
                        return new ActivityChangeMyPinBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_my_pin is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
                    if ("layout/activity_change_password_0".equals(tag)) {
                        return new ActivityChangePasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHANGEPHONENUMBER: {
                    if ("layout/activity_change_phone_number_0".equals(tag)) {
                        return new ActivityChangePhoneNumberBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_phone_number is invalid. Received: " + tag);
                }
                // The tag must equal "layout/activity_checkout_0" in full. A view tagged
                // "layout/activity_checkout_webview_0" and passed with R.layout.activity_checkout
                // fails here and throws, because equals does not match prefixes, even though both
                // strings begin with "layout/activity_checkout".
                case  LAYOUT_ACTIVITYCHECKOUT: {
                    if ("layout/activity_checkout_0".equals(tag)) {
                        return new ActivityCheckoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_checkout is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHECKOUTWEBVIEW: {
                    if ("layout/activity_checkout_webview_0".equals(tag)) {
                        return new ActivityCheckoutWebviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_checkout_webview is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCONCERTSELECTIONLIST: {
                    if ("layout/activity_concert_selection_list_0".equals(tag)) {
                        return new ActivityConcertSelectionListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_concert_selection_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCONTACTSUPPORT: {
                    if ("layout/activity_contact_support_0".equals(tag)) {
                        return new ActivityContactSupportBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_contact_support is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDIALOGCODE: {
                    if ("layout/activity_dialog_code_0".equals(tag)) {
                        return new ActivityDialogCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dialog_code is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDOWNLOADEPISODE: {
                    if ("layout/activity_download_episode_0".equals(tag)) {
                        return new ActivityDownloadEpisodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_download_episode is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDOWNLOADMUSICALBUMEPLAYLIST: {
                    if ("layout/activity_download_music_albume_play_list_0".equals(tag)) {
                        return new ActivityDownloadMusicAlbumePlayListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_download_music_albume_play_list is invalid. Received: " + tag);
                }
                // Cases appear in the numeric order of their constants. A Java switch dispatches
                // on the value alone, so moving a case elsewhere in the switch would change
                // neither the result nor the exception for any input.
                case  LAYOUT_ACTIVITYEDITPROFILE: {
                    if ("layout/activity_edit_profile_0".equals(tag)) {
                        // Each case returns the class named after its layout for that tag.
                        return new ActivityEditProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEPGTESTING: {
                    if ("layout/activity_epg_testing_0".equals(tag)) {
                        return new ActivityEpgTestingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_epg_testing is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEPISODEPLAYLIST: {
                    if ("layout/activity_episode_playlist_0".equals(tag)) {
                        return new ActivityEpisodePlaylistBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_episode_playlist is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYERRORCREATEACCOUNT: {
                    if ("layout/activity_error_create_account_0".equals(tag)) {
                        return new ActivityErrorCreateAccountBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_error_create_account is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYERRORHANDLER: {
                    if ("layout/activity_error_handler_0".equals(tag)) {
                        return new ActivityErrorHandlerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_error_handler is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEXPLORE: {
                    if ("layout/activity_explore_0".equals(tag)) {
                        return new ActivityExploreBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_explore is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
                    if ("layout/activity_forgot_password_0".equals(tag)) {
                        return new ActivityForgotPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
                }
                // At 58 characters this is the longest tag string compared here: "layout/" (7),
                // the 49-character layout name, then "_0" (2). Length does not change the outcome;
                // only exact equality does.
                case  LAYOUT_ACTIVITYFORGOTPASSWORDPHONEEMAILCOMFIRMATION: {
                    if ("layout/activity_forgot_password_phone_email_comfirmation_0".equals(tag)) {
                        return new ActivityForgotPasswordPhoneEmailComfirmationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_forgot_password_phone_email_comfirmation is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGENDER: {
                    if ("layout/activity_gender_0".equals(tag)) {
                        return new ActivityGenderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_gender is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGOOGLEORFACEBOOK: {
                    if ("layout/activity_google_or_facebook_0".equals(tag)) {
                        return new ActivityGoogleOrFacebookBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_google_or_facebook is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLANDSCAPEGUIDE: {
                    if ("layout/activity_land_scape_guide_0".equals(tag)) {
                        return new ActivityLandScapeGuideBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_land_scape_guide is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLINKEDACCOUNT: {
                    if ("layout/activity_linked_account_0".equals(tag)) {
                        return new ActivityLinkedAccountBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_linked_account is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIVESTREAMINGDETAILS: {
                    if ("layout/activity_live_streaming_details_0".equals(tag)) {
                        return new ActivityLiveStreamingDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_live_streaming_details is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                // Reaching this case costs one binary search in layoutIds and a switch jump. The
                // tag then costs a single String.equals, and no case performs more than two
                // comparisons.
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMANAGEPROFILES: {
                    if ("layout/activity_manage_profiles_0".equals(tag)) {
                        return new ActivityManageProfilesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_manage_profiles is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMOVIESERIEDETAIL: {
                    if ("layout/activity_movie_serie_detail_0".equals(tag)) {
                        return new ActivityMovieSerieDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_movie_serie_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMTVLOGIN: {
                    if ("layout/activity_mtv_login_0".equals(tag)) {
                        return new ActivityMtvLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_mtv_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMTVPASSWORD: {
                    if ("layout/activity_mtv_password_0".equals(tag)) {
                        return new ActivityMtvPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_mtv_password is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMUSICSINGLEPAGE: {
                    if ("layout/activity_music_single_page_0".equals(tag)) {
                        return new ActivityMusicSinglePageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_music_single_page is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMYSUBSCRIPTION: {
                    if ("layout/activity_my_subscription_0".equals(tag)) {
                        return new ActivityMySubscriptionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_subscription is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYNEWLOGIN: {
                    if ("layout/activity_new_login_0".equals(tag)) {
                        return new ActivityNewLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_new_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYNEWPASSWORD: {
                    if ("layout/activity_new_password_0".equals(tag)) {
                        return new ActivityNewPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_new_password is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYOFFLINEMODE: {
                    if ("layout/activity_offline_mode_0".equals(tag)) {
                        // This case constructs ActivityOfflineModeBinding, whose name lacks the
                        // Impl suffix, and passes it the same two arguments. For this return to
                        // compile, that class must be assignable to ViewDataBinding and must
                        // accept a DataBindingComponent and a View in its constructor.
                        return new ActivityOfflineModeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_offline_mode is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPAIR: {
                    if ("layout/activity_pair_0".equals(tag)) {
                        return new ActivityPairBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pair is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPASSCODECHANGED: {
                    if ("layout/activity_passcode_changed_0".equals(tag)) {
                        return new ActivityPasscodeChangedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_passcode_changed is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPASSWORDCHANGED: {
                    if ("layout/activity_password_changed_0".equals(tag)) {
                        return new ActivityPasswordChangedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_password_changed is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPAYMENT: {
                    if ("layout/activity_payment_0".equals(tag)) {
                        return new ActivityPaymentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPROFILELOGIN: {
                    if ("layout/activity_profile_login_0".equals(tag)) {
                        return new ActivityProfileLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_profile_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPROFILEPIN: {
                    if ("layout/activity_profile_pin_0".equals(tag)) {
                        return new ActivityProfilePinBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_profile_pin is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPROMOCODE: {
                    if ("layout/activity_promo_code_0".equals(tag)) {
                        return new ActivityPromoCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_promo_code is invalid. Received: " + tag);
                }
                // activity_rating (53) and include_rating (146) are separate cases.
                // "layout/activity_rating_0" and "layout/include_rating_0" are each accepted only
                // under their own layout id, and the error message always names the layout of the
                // case that was reached.
                case  LAYOUT_ACTIVITYRATING: {
                    if ("layout/activity_rating_0".equals(tag)) {
                        return new ActivityRatingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_rating is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRESETPASSCODEVERIFICATION: {
                    if ("layout/activity_reset_passcode_verification_0".equals(tag)) {
                        return new ActivityResetPasscodeVerificationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_reset_passcode_verification is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRESETPIN: {
                    if ("layout/activity_reset_pin_0".equals(tag)) {
                        return new ActivityResetPinBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_reset_pin is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSCRATCHCARD: {
                    if ("layout/activity_scratch_card_0".equals(tag)) {
                        return new ActivityScratchCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_scratch_card is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSELECTPAYMENT: {
                    if ("layout/activity_select_payment_0".equals(tag)) {
                        return new ActivitySelectPaymentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_payment is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSELECTPLAN: {
                    if ("layout/activity_select_plan_0".equals(tag)) {
                        return new ActivitySelectPlanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_plan is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSELECTPROFILE: {
                    if ("layout/activity_select_profile_0".equals(tag)) {
                        return new ActivitySelectProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSELECTPROFILEWITHPASSCODE: {
                    if ("layout/activity_select_profile_with_pass_code_0".equals(tag)) {
                        return new ActivitySelectProfileWithPassCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_profile_with_pass_code is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSIGNUP: {
                    if ("layout/activity_sign_up_0".equals(tag)) {
                        return new ActivitySignUpBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSIGNUPMTV: {
                    if ("layout/activity_sign_up_mtv_0".equals(tag)) {
                        return new ActivitySignUpMtvBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sign_up_mtv is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSKIPVIDEOSETTINGS: {
                    if ("layout/activity_skip_video_settings_0".equals(tag)) {
                        return new ActivitySkipVideoSettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_skip_video_settings is invalid. Received: " + tag);
                }
                // activity_subscription_dialog sits at 64 among the activity_ constants, not with
                // the dialog_ layouts at 91 to 96. Ordering starts at the first character of the
                // name, so how a name ends has no effect on its place.
                case  LAYOUT_ACTIVITYSUBSCRIPTIONDIALOG: {
                    if ("layout/activity_subscription_dialog_0".equals(tag)) {
                        return new ActivitySubscriptionDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_subscription_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTERMSCONDITIONS: {
                    if ("layout/activity_terms_conditions_0".equals(tag)) {
                        return new ActivityTermsConditionsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_terms_conditions is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTRANSACTIONHISTORY: {
                    if ("layout/activity_transaction_history_0".equals(tag)) {
                        return new ActivityTransactionHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_transaction_history is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIEWALLRESTRCITED: {
                    if ("layout/activity_view_all_restrcited_0".equals(tag)) {
                        return new ActivityViewAllRestrcitedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_view_all_restrcited is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWEBVIEW: {
                    if ("layout/activity_webview_0".equals(tag)) {
                        return new ActivityWebviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWHTASAPPCOMFIRMATION: {
                    if ("layout/activity_whtas_app_comfirmation_0".equals(tag)) {
                        return new ActivityWhtasAppComfirmationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_whtas_app_comfirmation is invalid. Received: " + tag);
                }
                // activity_zain_cash, constant 70, is the last of the 70 activity_ cases.
                // Constants 1 to 70 all belong to layouts whose names start with activity_.
                case  LAYOUT_ACTIVITYZAINCASH: {
                    if ("layout/activity_zain_cash_0".equals(tag)) {
                        return new ActivityZainCashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_zain_cash is invalid. Received: " + tag);
                }
                // add_whats_app (71) and activity_whtas_app_comfirmation (69) are separate cases
                // with separate tags. Each tag is checked only under its own layout id, so the two
                // never compete for a view.
                case  LAYOUT_ADDWHATSAPP: {
                    if ("layout/add_whats_app_0".equals(tag)) {
                        return new AddWhatsAppBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for add_whats_app is invalid. Received: " + tag);
                }
                case  LAYOUT_ALBUMSSINGERSROW: {
                    if ("layout/albums_singers_row_0".equals(tag)) {
                        return new AlbumsSingersRowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for albums_singers_row is invalid. Received: " + tag);
                }
                // albums_singers_row (72) precedes albums_singers_search_row (73) because, after
                // the shared "albums_singers_", 'r' precedes 's'.
                case  LAYOUT_ALBUMSSINGERSSEARCHROW: {
                    if ("layout/albums_singers_search_row_0".equals(tag)) {
                        return new AlbumsSingersSearchRowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for albums_singers_search_row is invalid. Received: " + tag);
                }
                case  LAYOUT_AUDIOFULLSCREENPLAYER: {
                    if ("layout/audio_full_screen_player_0".equals(tag)) {
                        return new AudioFullScreenPlayerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for audio_full_screen_player is invalid. Received: " + tag);
                }
                case  LAYOUT_BANKSUCCESSDIALOG: {
                    if ("layout/bank_success_dialog_0".equals(tag)) {
                        // Like the offline-mode case, this builds a class without the Impl suffix,
                        // BankSuccessDialogBinding. Both such classes are imported by those exact
                        // names, so renaming either means changing its import and its case
                        // together.
                        return new BankSuccessDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bank_success_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_BILLDETAILS: {
                    if ("layout/bill_details_0".equals(tag)) {
                        return new BillDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bill_details is invalid. Received: " + tag);
                }
                case  LAYOUT_BUNDLECOMPARASION: {
                    if ("layout/bundle_comparasion_0".equals(tag)) {
                        return new BundleComparasionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bundle_comparasion is invalid. Received: " + tag);
                }
                case  LAYOUT_CAROUSELIMAGERAIL: {
                    if ("layout/carousel_image_rail_0".equals(tag)) {
                        return new CarouselImageRailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for carousel_image_rail is invalid. Received: " + tag);
                }
                case  LAYOUT_CAROUSELTRAILERRAIL: {
                    if ("layout/carousel_trailer_rail_0".equals(tag)) {
                        return new CarouselTrailerRailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for carousel_trailer_rail is invalid. Received: " + tag);
                }
                case  LAYOUT_COMUNICATECHANNEL: {
                    if ("layout/comunicate_channel_0".equals(tag)) {
                        return new ComunicateChannelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for comunicate_channel is invalid. Received: " + tag);
                }
                case  LAYOUT_CONCERTDATAITEM: {
                    if ("layout/concert_data_item_0".equals(tag)) {
                        return new ConcertDataItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for concert_data_item is invalid. Received: " + tag);
                }
                case  LAYOUT_CONCERTDETAILS: {
                    if ("layout/concert_details_0".equals(tag)) {
                        return new ConcertDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for concert_details is invalid. Received: " + tag);
                }
                // concert_data_item (81), concert_details (82) and concret_item (83) run in this
                // order. "concert_da" precedes "concert_de", and "conce" precedes "concr" at the
                // fifth letter, 'e' before 'r'.
                case  LAYOUT_CONCRETITEM: {
                    if ("layout/concret_item_0".equals(tag)) {
                        return new ConcretItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for concret_item is invalid. Received: " + tag);
                }
                case  LAYOUT_CONTROLLERTRAILERHOME: {
                    if ("layout/controller_trailer_home_0".equals(tag)) {
                        return new ControllerTrailerHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for controller_trailer_home is invalid. Received: " + tag);
                }
                case  LAYOUT_CONTROLLERTRAILERPAGE: {
                    if ("layout/controller_trailer_page_0".equals(tag)) {
                        return new ControllerTrailerPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for controller_trailer_page is invalid. Received: " + tag);
                }
                case  LAYOUT_CURRENTPLAYLISTROW: {
                    if ("layout/current_playlist_row_0".equals(tag)) {
                        return new CurrentPlaylistRowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for current_playlist_row is invalid. Received: " + tag);
                }
                // custom_navigation and custome_audio_control differ by one letter at the point
                // where their tags diverge: "layout/custom_navigation_0" against
                // "layout/custome_audio_control_0". Each case tests one exact string, so that
                // single letter is enough to throw when a view reaches the wrong case.
                case  LAYOUT_CUSTOMNAVIGATION: {
                    if ("layout/custom_navigation_0".equals(tag)) {
                        return new CustomNavigationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for custom_navigation is invalid. Received: " + tag);
                }
                case  LAYOUT_CUSTOMEAUDIOCONTROL: {
                    if ("layout/custome_audio_control_0".equals(tag)) {
                        return new CustomeAudioControlBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for custome_audio_control is invalid. Received: " + tag);
                }
                case  LAYOUT_CUSTOMEPLAYERCONTROL: {
                    if ("layout/custome_player_control_0".equals(tag)) {
                        return new CustomePlayerControlBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for custome_player_control is invalid. Received: " + tag);
                }
                case  LAYOUT_DELETEWATCHITEM: {
                    if ("layout/delete_watch_item_0".equals(tag)) {
                        return new DeleteWatchItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for delete_watch_item is invalid. Received: " + tag);
                }
                // The dialog_ cases run from 91 to 95: confirmation, information, input,
                // mobile_data_settings and range_date. "inf" precedes "inp" because 'f' comes
                // before 'p'. dialog_success_message, at 96, is the sixth dialog_ name and has no
                // case.
                case  LAYOUT_DIALOGCONFIRMATION: {
                    if ("layout/dialog_confirmation_0".equals(tag)) {
                        return new DialogConfirmationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_confirmation is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGINFORMATION: {
                    if ("layout/dialog_information_0".equals(tag)) {
                        return new DialogInformationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_information is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGINPUT: {
                    if ("layout/dialog_input_0".equals(tag)) {
                        return new DialogInputBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGMOBILEDATASETTINGS: {
                    if ("layout/dialog_mobile_data_settings_0".equals(tag)) {
                        return new DialogMobileDataSettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_mobile_data_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGRANGEDATE: {
                    if ("layout/dialog_range_date_0".equals(tag)) {
                        return new DialogRangeDateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_range_date is invalid. Received: " + tag);
                }
                // After dialog_range_date (95) the next case is disclaimer_dialog (97). Value 96
                // has no label, so a switch on 96 matches nothing and leaves without executing any
                // case body.
                case  LAYOUT_DISCLAIMERDIALOG: {
                    if ("layout/disclaimer_dialog_0".equals(tag)) {
                        return new DisclaimerDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for disclaimer_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_EPGLAYOUT: {
                    if ("layout/epg_layout_0".equals(tag)) {
                        return new EpgLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for epg_layout is invalid. Received: " + tag);
                }
                // The digit in exo_player_activity1 stays in both the tag,
                // "layout/exo_player_activity1_0", and the class, ExoPlayerActivity1BindingImpl. A
                // tag without the digit fails equals and throws.
                case  LAYOUT_EXOPLAYERACTIVITY1: {
                    if ("layout/exo_player_activity1_0".equals(tag)) {
                        return new ExoPlayerActivity1BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for exo_player_activity1 is invalid. Received: " + tag);
                }
                // From here to fragment_view_all (144) run the 45 fragment_ cases, constants 100
                // to 144, each with a single tag test.
                case  LAYOUT_FRAGMENTACCOUNT: {
                    if ("layout/fragment_account_0".equals(tag)) {
                        return new FragmentAccountBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTALBUM: {
                    if ("layout/fragment_album_0".equals(tag)) {
                        return new FragmentAlbumBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_album is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTAPPSETTINGS: {
                    if ("layout/fragment_app_settings_0".equals(tag)) {
                        return new FragmentAppSettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_app_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBROWSE: {
                    if ("layout/fragment_browse_0".equals(tag)) {
                        return new FragmentBrowseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_browse is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBUYTICKETDETAILS: {
                    if ("layout/fragment_buy_ticket_details_0".equals(tag)) {
                        return new FragmentBuyTicketDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_buy_ticket_details is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCATEGORY: {
                    if ("layout/fragment_category_0".equals(tag)) {
                        return new FragmentCategoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCONCERTTABDETALIS: {
                    if ("layout/fragment_concert_tab_detalis_0".equals(tag)) {
                        return new FragmentConcertTabDetalisBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_concert_tab_detalis is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCONCERTVIEWALL: {
                    if ("layout/fragment_concert_view_all_0".equals(tag)) {
                        return new FragmentConcertViewAllBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_concert_view_all is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCURRENTPLAYLIST: {
                    if ("layout/fragment_current_playlist_0".equals(tag)) {
                        return new FragmentCurrentPlaylistBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_current_playlist is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDELETECONTINUEWATCHING: {
                    if ("layout/fragment_delete_continue_watching_0".equals(tag)) {
                        return new FragmentDeleteContinueWatchingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_delete_continue_watching is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDOWNLOAD: {
                    if ("layout/fragment_download_0".equals(tag)) {
                        return new FragmentDownloadBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_download is invalid. Received: " + tag);
                }
                // fragment_download (110) and fragment_download_settings (111) have their own
                // tags, distinct from those of item_download_episode, item_download_music,
                // item_download_music_album_play_list and item_download_videos (151 to 154). Every
                // one of these is accepted only under its own layout id.
                case  LAYOUT_FRAGMENTDOWNLOADSETTINGS: {
                    if ("layout/fragment_download_settings_0".equals(tag)) {
                        return new FragmentDownloadSettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_download_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDRAWERALBUMS: {
                    if ("layout/fragment_drawer_albums_0".equals(tag)) {
                        return new FragmentDrawerAlbumsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_drawer_albums is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDRAWERPLAYLIST: {
                    if ("layout/fragment_drawer_play_list_0".equals(tag)) {
                        return new FragmentDrawerPlayListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_drawer_play_list is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEPISODE: {
                    if ("layout/fragment_episode_0".equals(tag)) {
                        return new FragmentEpisodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_episode is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEPISODEPLAYLIST: {
                    if ("layout/fragment_episode_playlist_0".equals(tag)) {
                        return new FragmentEpisodePlaylistBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_episode_playlist is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTIMAGEGRID: {
                    if ("layout/fragment_image_grid_0".equals(tag)) {
                        return new FragmentImageGridBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_image_grid is invalid. Received: " + tag);
                }
                // fragment_image_mytt (117) and fragment_my_tt (127) are separate layouts.
                // "layout/fragment_image_mytt_0" and "layout/fragment_my_tt_0" are each accepted
                // only under their own layout id.
                case  LAYOUT_FRAGMENTIMAGEMYTT: {
                    if ("layout/fragment_image_mytt_0".equals(tag)) {
                        return new FragmentImageMyttBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_image_mytt is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTIMAGERAIL: {
                    if ("layout/fragment_image_rail_0".equals(tag)) {
                        return new FragmentImageRailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_image_rail is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTIMAGEWITHDB: {
                    if ("layout/fragment_image_with_db_0".equals(tag)) {
                        return new FragmentImageWithDbBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_image_with_db is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLIVESTREAM: {
                    if ("layout/fragment_live_stream_0".equals(tag)) {
                        return new FragmentLiveStreamBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_live_stream is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLIVESTREAMDETAIL: {
                    if ("layout/fragment_live_stream_detail_0".equals(tag)) {
                        return new FragmentLiveStreamDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_live_stream_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLIVESTREAMRAILS: {
                    if ("layout/fragment_live_stream_rails_0".equals(tag)) {
                        return new FragmentLiveStreamRailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_live_stream_rails is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMAIN: {
                    if ("layout/fragment_main_0".equals(tag)) {
                        return new FragmentMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMOVIESERIEDETAIL: {
                    if ("layout/fragment_movie_serie_detail_0".equals(tag)) {
                        return new FragmentMovieSerieDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_movie_serie_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMOVIESIMILAR: {
                    if ("layout/fragment_movie_similar_0".equals(tag)) {
                        return new FragmentMovieSimilarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_movie_similar is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMYPROFILE: {
                    if ("layout/fragment_my_profile_0".equals(tag)) {
                        return new FragmentMyProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMYTT: {
                    if ("layout/fragment_my_tt_0".equals(tag)) {
                        return new FragmentMyTtBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_tt is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPAYMENT: {
                    if ("layout/fragment_payment_0".equals(tag)) {
                        return new FragmentPaymentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPLAN: {
                    if ("layout/fragment_plan_0".equals(tag)) {
                        return new FragmentPlanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_plan is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPLANDISCREET: {
                    if ("layout/fragment_plan_discreet_0".equals(tag)) {
                        return new FragmentPlanDiscreetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_plan_discreet is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPLAY: {
                    if ("layout/fragment_play_0".equals(tag)) {
                        return new FragmentPlayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_play is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPLAYLIST: {
                    if ("layout/fragment_playlist_0".equals(tag)) {
                        return new FragmentPlaylistBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_playlist is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPLAYLISTSEARCH: {
                    if ("layout/fragment_playlist_search_0".equals(tag)) {
                        return new FragmentPlaylistSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_playlist_search is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPROGRAMGUIDE: {
                    if ("layout/fragment_program_guide_0".equals(tag)) {
                        return new FragmentProgramGuideBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_program_guide is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTRAILSCARDS: {
                    if ("layout/fragment_rails_cards_0".equals(tag)) {
                        return new FragmentRailsCardsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rails_cards is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTRAILSCAROUSEL: {
                    if ("layout/fragment_rails_carousel_0".equals(tag)) {
                        return new FragmentRailsCarouselBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rails_carousel is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTRAILSCAROUSELTRAILER: {
                    if ("layout/fragment_rails_carousel_trailer_0".equals(tag)) {
                        return new FragmentRailsCarouselTrailerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rails_carousel_trailer is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTRAILSROW: {
                    if ("layout/fragment_rails_row_0".equals(tag)) {
                        return new FragmentRailsRowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rails_row is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTROWRECENT: {
                    if ("layout/fragment_row_recent_0".equals(tag)) {
                        return new FragmentRowRecentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_row_recent is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSEARCHNEW: {
                    if ("layout/fragment_search_new_0".equals(tag)) {
                        return new FragmentSearchNewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search_new is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSEARCHTABDETALIS: {
                    if ("layout/fragment_search_tab_detalis_0".equals(tag)) {
                        return new FragmentSearchTabDetalisBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search_tab_detalis is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSETTINGS: {
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new FragmentSettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSHOW: {
                    if ("layout/fragment_show_0".equals(tag)) {
                        return new FragmentShowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_show is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTVIEWALL: {
                    if ("layout/fragment_view_all_0".equals(tag)) {
                        return new FragmentViewAllBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_view_all is invalid. Received: " + tag);
                }
                // Constant 145 is the only case with two accepted tags.
                // R.layout.include_play_page_controller is the single layout id for both views, as
                // InnerLayoutIdLookup shows by mapping both tag strings to it. The tag is
                // therefore the only thing that tells the two views apart.
                case  LAYOUT_INCLUDEPLAYPAGECONTROLLER: {
                    // The layout/ form is tested first. The two accepted strings differ right
                    // after "layout", so at most one test can succeed, and swapping the two ifs
                    // would not change any result.
                    if ("layout/include_play_page_controller_0".equals(tag)) {
                        return new IncludePlayPageControllerBindingImpl(component, view);
                    }
                    // Arabic layout variant of the same controller
                    if ("layout-ar/include_play_page_controller_0".equals(tag)) {
                        // Callers get either class through the same ViewDataBinding return type;
                        // which one they get depends only on the tag of the view passed in.
                        return new IncludePlayPageControllerBindingArImpl(component, view);
                    }
                    // Reached when the tag is neither accepted string, for example
                    // "layout-land/include_play_page_controller_0". The message names the layout
                    // once, even though two tags would have been accepted.
                    throw new IllegalArgumentException("The tag for include_play_page_controller is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDERATING: {
                    if ("layout/include_rating_0".equals(tag)) {
                        return new IncludeRatingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_rating is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMALBUM: {
                    if ("layout/item_album_0".equals(tag)) {
                        return new ItemAlbumBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_album is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMARTIST: {
                    if ("layout/item_artist_0".equals(tag)) {
                        return new ItemArtistBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_artist is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMAVATAR: {
                    if ("layout/item_avatar_0".equals(tag)) {
                        return new ItemAvatarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_avatar is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCATEGORYSEARCH: {
                    if ("layout/item_category_search_0".equals(tag)) {
                        return new ItemCategorySearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_category_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDOWNLOADEPISODE: {
                    if ("layout/item_download_episode_0".equals(tag)) {
                        return new ItemDownloadEpisodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_download_episode is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDOWNLOADMUSIC: {
                    if ("layout/item_download_music_0".equals(tag)) {
                        return new ItemDownloadMusicBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_download_music is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDOWNLOADMUSICALBUMPLAYLIST: {
                    if ("layout/item_download_music_album_play_list_0".equals(tag)) {
                        return new ItemDownloadMusicAlbumPlayListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_download_music_album_play_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDOWNLOADVIDEOS: {
                    if ("layout/item_download_videos_0".equals(tag)) {
                        return new ItemDownloadVideosBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_download_videos is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMIMAGESEARCHRAIL: {
                    if ("layout/item_image_search_rail_0".equals(tag)) {
                        return new ItemImageSearchRailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_image_search_rail is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLIVESTREAMDETAILS: {
                    if ("layout/item_live_stream_details_0".equals(tag)) {
                        return new ItemLiveStreamDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_live_stream_details is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLIVESTREAMPLAYLIST: {
                    if ("layout/item_live_stream_playlist_0".equals(tag)) {
                        return new ItemLiveStreamPlaylistBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_live_stream_playlist is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLIVESTREAMPROGRAMSEARCH: {
                    if ("layout/item_live_stream_program_search_0".equals(tag)) {
                        return new ItemLiveStreamProgramSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_live_stream_program_search is invalid. Received: " + tag);
                }
                // Case 159, item_livestream, follows the three item_live_stream_ cases in constant
                // order. Its tag "layout/item_livestream_0" and
                // "layout/item_live_stream_details_0" are distinct strings, so a view carrying one
                // fails under the other's layout id.
                case  LAYOUT_ITEMLIVESTREAM: {
                    if ("layout/item_livestream_0".equals(tag)) {
                        return new ItemLivestreamBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_livestream is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMUSICSEARCH: {
                    if ("layout/item_music_search_0".equals(tag)) {
                        return new ItemMusicSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_music_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMUSICSEARCHPARENT: {
                    if ("layout/item_music_search_parent_0".equals(tag)) {
                        return new ItemMusicSearchParentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_music_search_parent is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPLAYLIST: {
                    if ("layout/item_playlist_0".equals(tag)) {
                        return new ItemPlaylistBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_playlist is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPLAYLISTSEARCH: {
                    if ("layout/item_playlist_search_0".equals(tag)) {
                        return new ItemPlaylistSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_playlist_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPROGRAMSLISTSEARCH: {
                    if ("layout/item_programs_list_search_0".equals(tag)) {
                        return new ItemProgramsListSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_programs_list_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMRAILSSEARCH: {
                    if ("layout/item_rails_search_0".equals(tag)) {
                        return new ItemRailsSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rails_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMRELATEDCHANNEL: {
                    if ("layout/item_related_channel_0".equals(tag)) {
                        return new ItemRelatedChannelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_related_channel is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSEARCHMUSICRAILS: {
                    if ("layout/item_search_music_rails_0".equals(tag)) {
                        return new ItemSearchMusicRailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_search_music_rails is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSHOWCATEGORIES: {
                    if ("layout/item_show_categories_0".equals(tag)) {
                        return new ItemShowCategoriesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_show_categories is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTRAILERHEADER: {
                    if ("layout/item_trailer_header_0".equals(tag)) {
                        return new ItemTrailerHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_trailer_header is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMVIDEOCLIPPLAYLIST: {
                    if ("layout/item_video_clip_playlist_0".equals(tag)) {
                        return new ItemVideoClipPlaylistBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_video_clip_playlist is invalid. Received: " + tag);
                }
                case  LAYOUT_LANGUAGEITEM: {
                    if ("layout/language_item_0".equals(tag)) {
                        return new LanguageItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for language_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEM: {
                    if ("layout/list_item_0".equals(tag)) {
                        return new ListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LIVEROW: {
                    if ("layout/live_row_0".equals(tag)) {
                        return new LiveRowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for live_row is invalid. Received: " + tag);
                }
                case  LAYOUT_MENUBOTTOMPLAYLISTSHEET: {
                    if ("layout/menu_bottom_playlist_sheet_0".equals(tag)) {
                        return new MenuBottomPlaylistSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for menu_bottom_playlist_sheet is invalid. Received: " + tag);
                }
                case  LAYOUT_MENULIVESTREAM: {
                    if ("layout/menu_live_stream_0".equals(tag)) {
                        return new MenuLiveStreamBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for menu_live_stream is invalid. Received: " + tag);
                }
                case  LAYOUT_MENUSONGSHEET: {
                    if ("layout/menu_song_sheet_0".equals(tag)) {
                        return new MenuSongSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for menu_song_sheet is invalid. Received: " + tag);
                }
                case  LAYOUT_MOREBOTTOMSHEET: {
                    if ("layout/more_bottom_sheet_0".equals(tag)) {
                        return new MoreBottomSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for more_bottom_sheet is invalid. Received: " + tag);
                }
                // This case follows more_bottom_sheet (177) directly. Value 178, partner_row, has
                // no label, so a tagged partner_row view ends at the final return null.
                case  LAYOUT_PARTNERSDETAILS: {
                    if ("layout/partners_details_0".equals(tag)) {
                        return new PartnersDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for partners_details is invalid. Received: " + tag);
                }
                case  LAYOUT_PARTNERSITEM: {
                    if ("layout/partners_item_0".equals(tag)) {
                        return new PartnersItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for partners_item is invalid. Received: " + tag);
                }
                case  LAYOUT_PAYMENTCANCELDIALOG: {
                    if ("layout/payment_cancel_dialog_0".equals(tag)) {
                        return new PaymentCancelDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for payment_cancel_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_PAYMENTSCRATCHDIALOG: {
                    if ("layout/payment_scratch_dialog_0".equals(tag)) {
                        return new PaymentScratchDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for payment_scratch_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_PLANDETAILROW: {
                    if ("layout/plan_detail_row_0".equals(tag)) {
                        return new PlanDetailRowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for plan_detail_row is invalid. Received: " + tag);
                }
                case  LAYOUT_PLAYLISTSEARCHROW: {
                    if ("layout/playlist_search_row_0".equals(tag)) {
                        return new PlaylistSearchRowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for playlist_search_row is invalid. Received: " + tag);
                }
                // "layout/popup_0" is the shortest tag compared here, 14 characters for the
                // 5-character name. Short names get no special matching: the whole string must
                // still be equal.
                case  LAYOUT_POPUP: {
                    if ("layout/popup_0".equals(tag)) {
                        return new PopupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup is invalid. Received: " + tag);
                }
                case  LAYOUT_RENEWSUBDIALOG: {
                    if ("layout/renew_sub_dialog_0".equals(tag)) {
                        return new RenewSubDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for renew_sub_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_RESTRICTEDCONTENT: {
                    if ("layout/restricted_content_0".equals(tag)) {
                        return new RestrictedContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for restricted_content is invalid. Received: " + tag);
                }
                case  LAYOUT_RESTRICTEDCONTENTITEM: {
                    if ("layout/restricted_content_item_0".equals(tag)) {
                        return new RestrictedContentItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for restricted_content_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWLIVESTREAM: {
                    if ("layout/row_live_stream_0".equals(tag)) {
                        return new RowLiveStreamBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_live_stream is invalid. Received: " + tag);
                }
                case  LAYOUT_SEARCHADAPTERROW: {
                    if ("layout/search_adapter_row_0".equals(tag)) {
                        return new SearchAdapterRowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_adapter_row is invalid. Received: " + tag);
                }
                case  LAYOUT_SELECTPLAYLIST: {
                    if ("layout/select_play_list_0".equals(tag)) {
                        return new SelectPlayListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for select_play_list is invalid. Received: " + tag);
                }
                case  LAYOUT_SELECTPROFILEPAGER: {
                    if ("layout/select_profile_pager_0".equals(tag)) {
                        return new SelectProfilePagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for select_profile_pager is invalid. Received: " + tag);
                }
                case  LAYOUT_SERIESIMILAR: {
                    if ("layout/serie_similar_0".equals(tag)) {
                        return new SerieSimilarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for serie_similar is invalid. Received: " + tag);
                }
                case  LAYOUT_SPINNERROW: {
                    if ("layout/spinner_row_0".equals(tag)) {
                        return new SpinnerRowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for spinner_row is invalid. Received: " + tag);
                }
                case  LAYOUT_TYPEITEM: {
                    if ("layout/type_item_0".equals(tag)) {
                        return new TypeItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for type_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWHOLDERARTIST: {
                    if ("layout/view_holder_artist_0".equals(tag)) {
                        return new ViewHolderArtistBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_artist is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWHOLDERPLAYLIST: {
                    if ("layout/view_holder_playlist_0".equals(tag)) {
                        return new ViewHolderPlaylistBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_playlist is invalid. Received: " + tag);
                }
                // The final case. view_holder_playlist (198) and view_holder_playlist_search (199)
                // have tags that share "layout/view_holder_playlist_" and then differ. Exact
                // equality keeps a view of either from being accepted under the other's layout id.
                case  LAYOUT_VIEWHOLDERPLAYLISTSEARCH: {
                    if ("layout/view_holder_playlist_search_0".equals(tag)) {
                        return new ViewHolderPlaylistSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_playlist_search is invalid. Received: " + tag);
                }
            }
        }
        // Reached by two paths. One is a layoutId whose layoutIds lookup gave 0, where the view is
        // never read. The other is a registered constant with no case, after the tag passed the
        // null check. Both return null rather than throw, so the result alone does not tell a
        // caller which one happened.
        return null;
    }

    /**
     * Overload for layouts inflated into several root views. It validates its input like the
     * single-view method: the array must be non-null and non-empty, and for registered layouts the
     * first view must carry a tag. Every path that does not throw returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, 
            int layoutId) {
        // The null and empty checks come before views[0] is read, so neither a null array nor an
        // empty array of length 0 can raise NullPointerException or
        // ArrayIndexOutOfBoundsException. Both return null before layoutIds is consulted.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as in the single-view method: an unregistered layoutId gives 0 and skips the
        // tag check, so an array of untagged views from such a layout returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Unlike the single-view method, a positive value here leads only to the null-tag check,
        // and no switch follows it.
        if(localizedLayoutId > 0) {
            // Only the first element's tag is read. views[1] and later are not examined, so a null
            // tag there goes unnoticed. A null element at index 0 would raise NullPointerException
            // from the getTag call.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // Same exception type and message as the single-view method, so an untagged first
                // root view fails identically through either overload.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that passes the checks ends here. For example, two views, the first tagged
        // "layout/activity_main_0", passed with R.layout.activity_main return null, not an
        // ActivityMainBindingImpl.
        return null;
    }

    /**
     * Reverse of the tag test in getDataBinder: takes a tag string and returns the R.layout value
     * whose case accepts that tag. It returns 0 when the string is null or not a known tag.
     * "layout/fragment_main_0" returns R.layout.fragment_main, while "fragment_main" without the
     * prefix and the "_0" ending returns 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returning here before InnerLayoutIdLookup is touched means a null tag does not trigger
        // that class's static initializer and does not depend on how HashMap treats a null key.
        if (tag == null) {
            return 0;
        }
        // The first read of InnerLayoutIdLookup.sKeys initializes the nested class and fills all
        // 200 entries once; later calls only read. get returns a null Integer for any string that
        // is not a key.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null test runs before unboxing, so an unknown tag yields 0 instead of a
        // NullPointerException. For the layout-ar/ tag of include_play_page_controller, the result
        // equals the one for its layout/ tag.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a small integer id into its property name using InnerBrLookup. Ids 0 through 26 have
     * names, and every other id gives null: 13 gives "listener", while -1 gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an absent key, and that null reaches the caller
        // unchanged. The first call here also triggers InnerBrLookup's static initializer.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Names the other mappers this one depends on. The list always holds exactly one, the mapper
     * from androidx.databinding.library.baseAdapters.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single element added next. A fresh list is built on every call,
        // so a caller that modifies the returned list does not affect what later calls return.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The fully qualified name is required because this class is itself called
        // DataBinderMapperImpl. Importing the library class of the same simple name would clash,
        // and an unqualified reference would mean this class. Each call also creates a new
        // instance of that mapper.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class for the id-to-name table. A nested class is initialized only when first used,
     * so the 27 puts run on the first convertBrIdToString call rather than when
     * DataBinderMapperImpl loads. JVM class initialization completes them before any thread can
     * read sKeys.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 27 equals the 27 keys, 0 through 26, so the backing arrays hold every entry
         * without growing. Each lookup is a binary search over these 27 sorted ints.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(27);

        static {
            // Id 0 maps to "_all", and the remaining names follow in character order. The
            // underscore name comes first because every other name starts with a lowercase letter,
            // and '_' (code 95) sorts before all of them.
            sKeys.put(0, "_all");
            sKeys.put(1, "controls");
            sKeys.put(2, "count");
            sKeys.put(3, "customNavVar");
            sKeys.put(4, "dividerVisible");
            sKeys.put(5, "downloaded");
            sKeys.put(6, "is404");
            sKeys.put(7, "is497");
            sKeys.put(8, "isLive");
            sKeys.put(9, "isMusicApp");
            // isNotLogged (10) and isNotLoggedIn (11) are distinct names with distinct ids. The
            // shorter is a prefix of the longer and so gets the lower id.
            sKeys.put(10, "isNotLogged");
            sKeys.put(11, "isNotLoggedIn");
            sKeys.put(12, "isPartly");
            sKeys.put(13, "listener");
            sKeys.put(14, "onClickSelect");
            sKeys.put(15, "partly");
            sKeys.put(16, "playlist");
            sKeys.put(17, "position");
            sKeys.put(18, "program");
            sKeys.put(19, "programModel");
            sKeys.put(20, "railsViewModel");
            sKeys.put(21, "showVideo");
            sKeys.put(22, "signUpViewModel");
            sKeys.put(23, "song");
            sKeys.put(24, "termsConditionsViewModel");
            // viewHolder (25) precedes viewModel (26) because, after the shared "view", 'H' (72)
            // sorts before 'M' (77). 26 is the highest id, so convertBrIdToString(26) returns
            // "viewModel" and 27 returns null.
            sKeys.put(25, "viewHolder");
            sKeys.put(26, "viewModel");
        }
    }

    /**
     * Holder for the tag-to-layout table used by getLayoutId, built on first use like
     * InnerBrLookup. Its keys must equal, character for character, the strings the switch in
     * getDataBinder compares against; otherwise getLayoutId and getDataBinder would disagree about
     * which tags exist.
     */
    private static class InnerLayoutIdLookup {
        /**
         * 200 keys: one for each of the 199 layouts plus the extra layout-ar/ key for
         * include_play_page_controller. The constructor argument is only an initial capacity, from
         * which HashMap sizes its table.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(200);

        static {
            // Every key is "layout/" plus the layout name plus "_0", and every value is the
            // R.layout value of that name. The entries follow the same name order as the
            // constants, though a HashMap does not keep insertion order.
            sKeys.put("layout/activity_account_comfirmation_0", R.layout.activity_account_comfirmation);
            sKeys.put("layout/activity_add_passcode_0", R.layout.activity_add_passcode);
            sKeys.put("layout/activity_add_profile_0", R.layout.activity_add_profile);
            sKeys.put("layout/activity_app_intro2_0", R.layout.activity_app_intro2);
            sKeys.put("layout/activity_asia_hawala_0", R.layout.activity_asia_hawala);
            sKeys.put("layout/activity_birthday_0", R.layout.activity_birthday);
            sKeys.put("layout/activity_buy_ticket_0", R.layout.activity_buy_ticket);
            sKeys.put("layout/activity_cancel_subscription_0", R.layout.activity_cancel_subscription);
            sKeys.put("layout/activity_change_avatar_0", R.layout.activity_change_avatar);
            sKeys.put("layout/activity_change_email_0", R.layout.activity_change_email);
            sKeys.put("layout/activity_change_language_0", R.layout.activity_change_language);
            sKeys.put("layout/activity_change_my_pin_0", R.layout.activity_change_my_pin);
            sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
            sKeys.put("layout/activity_change_phone_number_0", R.layout.activity_change_phone_number);
            sKeys.put("layout/activity_checkout_0", R.layout.activity_checkout);
            sKeys.put("layout/activity_checkout_webview_0", R.layout.activity_checkout_webview);
            sKeys.put("layout/activity_concert_selection_list_0", R.layout.activity_concert_selection_list);
            sKeys.put("layout/activity_contact_support_0", R.layout.activity_contact_support);
            sKeys.put("layout/activity_dialog_code_0", R.layout.activity_dialog_code);
            sKeys.put("layout/activity_download_episode_0", R.layout.activity_download_episode);
            sKeys.put("layout/activity_download_music_albume_play_list_0", R.layout.activity_download_music_albume_play_list);
            sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
            sKeys.put("layout/activity_epg_testing_0", R.layout.activity_epg_testing);
            sKeys.put("layout/activity_episode_playlist_0", R.layout.activity_episode_playlist);
            sKeys.put("layout/activity_error_create_account_0", R.layout.activity_error_create_account);
            sKeys.put("layout/activity_error_handler_0", R.layout.activity_error_handler);
            sKeys.put("layout/activity_explore_0", R.layout.activity_explore);
            sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
            sKeys.put("layout/activity_forgot_password_phone_email_comfirmation_0", R.layout.activity_forgot_password_phone_email_comfirmation);
            sKeys.put("layout/activity_gender_0", R.layout.activity_gender);
            sKeys.put("layout/activity_google_or_facebook_0", R.layout.activity_google_or_facebook);
            sKeys.put("layout/activity_land_scape_guide_0", R.layout.activity_land_scape_guide);
            sKeys.put("layout/activity_linked_account_0", R.layout.activity_linked_account);
            sKeys.put("layout/activity_live_streaming_details_0", R.layout.activity_live_streaming_details);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_manage_profiles_0", R.layout.activity_manage_profiles);
            sKeys.put("layout/activity_movie_serie_detail_0", R.layout.activity_movie_serie_detail);
            sKeys.put("layout/activity_mtv_login_0", R.layout.activity_mtv_login);
            sKeys.put("layout/activity_mtv_password_0", R.layout.activity_mtv_password);
            sKeys.put("layout/activity_music_single_page_0", R.layout.activity_music_single_page);
            sKeys.put("layout/activity_my_subscription_0", R.layout.activity_my_subscription);
            sKeys.put("layout/activity_new_login_0", R.layout.activity_new_login);
            sKeys.put("layout/activity_new_password_0", R.layout.activity_new_password);
            sKeys.put("layout/activity_offline_mode_0", R.layout.activity_offline_mode);
            sKeys.put("layout/activity_pair_0", R.layout.activity_pair);
            sKeys.put("layout/activity_passcode_changed_0", R.layout.activity_passcode_changed);
            sKeys.put("layout/activity_password_changed_0", R.layout.activity_password_changed);
            sKeys.put("layout/activity_payment_0", R.layout.activity_payment);
            sKeys.put("layout/activity_profile_login_0", R.layout.activity_profile_login);
            sKeys.put("layout/activity_profile_pin_0", R.layout.activity_profile_pin);
            sKeys.put("layout/activity_promo_code_0", R.layout.activity_promo_code);
            sKeys.put("layout/activity_rating_0", R.layout.activity_rating);
            sKeys.put("layout/activity_reset_passcode_verification_0", R.layout.activity_reset_passcode_verification);
            sKeys.put("layout/activity_reset_pin_0", R.layout.activity_reset_pin);
            sKeys.put("layout/activity_scratch_card_0", R.layout.activity_scratch_card);
            sKeys.put("layout/activity_select_payment_0", R.layout.activity_select_payment);
            sKeys.put("layout/activity_select_plan_0", R.layout.activity_select_plan);
            sKeys.put("layout/activity_select_profile_0", R.layout.activity_select_profile);
            sKeys.put("layout/activity_select_profile_with_pass_code_0", R.layout.activity_select_profile_with_pass_code);
            sKeys.put("layout/activity_sign_up_0", R.layout.activity_sign_up);
            sKeys.put("layout/activity_sign_up_mtv_0", R.layout.activity_sign_up_mtv);
            sKeys.put("layout/activity_skip_video_settings_0", R.layout.activity_skip_video_settings);
            sKeys.put("layout/activity_subscription_dialog_0", R.layout.activity_subscription_dialog);
            sKeys.put("layout/activity_terms_conditions_0", R.layout.activity_terms_conditions);
            sKeys.put("layout/activity_transaction_history_0", R.layout.activity_transaction_history);
            sKeys.put("layout/activity_view_all_restrcited_0", R.layout.activity_view_all_restrcited);
            sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
            sKeys.put("layout/activity_whtas_app_comfirmation_0", R.layout.activity_whtas_app_comfirmation);
            sKeys.put("layout/activity_zain_cash_0", R.layout.activity_zain_cash);
            sKeys.put("layout/add_whats_app_0", R.layout.add_whats_app);
            sKeys.put("layout/albums_singers_row_0", R.layout.albums_singers_row);
            sKeys.put("layout/albums_singers_search_row_0", R.layout.albums_singers_search_row);
            sKeys.put("layout/audio_full_screen_player_0", R.layout.audio_full_screen_player);
            sKeys.put("layout/bank_success_dialog_0", R.layout.bank_success_dialog);
            sKeys.put("layout/bill_details_0", R.layout.bill_details);
            sKeys.put("layout/bundle_comparasion_0", R.layout.bundle_comparasion);
            sKeys.put("layout/carousel_image_rail_0", R.layout.carousel_image_rail);
            sKeys.put("layout/carousel_trailer_rail_0", R.layout.carousel_trailer_rail);
            sKeys.put("layout/comunicate_channel_0", R.layout.comunicate_channel);
            sKeys.put("layout/concert_data_item_0", R.layout.concert_data_item);
            sKeys.put("layout/concert_details_0", R.layout.concert_details);
            sKeys.put("layout/concret_item_0", R.layout.concret_item);
            sKeys.put("layout/controller_trailer_home_0", R.layout.controller_trailer_home);
            sKeys.put("layout/controller_trailer_page_0", R.layout.controller_trailer_page);
            sKeys.put("layout/current_playlist_row_0", R.layout.current_playlist_row);
            sKeys.put("layout/custom_navigation_0", R.layout.custom_navigation);
            sKeys.put("layout/custome_audio_control_0", R.layout.custome_audio_control);
            sKeys.put("layout/custome_player_control_0", R.layout.custome_player_control);
            sKeys.put("layout/delete_watch_item_0", R.layout.delete_watch_item);
            sKeys.put("layout/dialog_confirmation_0", R.layout.dialog_confirmation);
            sKeys.put("layout/dialog_information_0", R.layout.dialog_information);
            sKeys.put("layout/dialog_input_0", R.layout.dialog_input);
            sKeys.put("layout/dialog_mobile_data_settings_0", R.layout.dialog_mobile_data_settings);
            sKeys.put("layout/dialog_range_date_0", R.layout.dialog_range_date);
            // dialog_success_message has a key here even though getDataBinder has no case for it.
            // getLayoutId("layout/dialog_success_message_0") returns
            // R.layout.dialog_success_message, and passing that to getDataBinder gives 96 and then
            // null for a tagged view.
            sKeys.put("layout/dialog_success_message_0", R.layout.dialog_success_message);
            sKeys.put("layout/disclaimer_dialog_0", R.layout.disclaimer_dialog);
            sKeys.put("layout/epg_layout_0", R.layout.epg_layout);
            sKeys.put("layout/exo_player_activity1_0", R.layout.exo_player_activity1);
            sKeys.put("layout/fragment_account_0", R.layout.fragment_account);
            sKeys.put("layout/fragment_album_0", R.layout.fragment_album);
            sKeys.put("layout/fragment_app_settings_0", R.layout.fragment_app_settings);
            sKeys.put("layout/fragment_browse_0", R.layout.fragment_browse);
            sKeys.put("layout/fragment_buy_ticket_details_0", R.layout.fragment_buy_ticket_details);
            sKeys.put("layout/fragment_category_0", R.layout.fragment_category);
            sKeys.put("layout/fragment_concert_tab_detalis_0", R.layout.fragment_concert_tab_detalis);
            sKeys.put("layout/fragment_concert_view_all_0", R.layout.fragment_concert_view_all);
            sKeys.put("layout/fragment_current_playlist_0", R.layout.fragment_current_playlist);
            sKeys.put("layout/fragment_delete_continue_watching_0", R.layout.fragment_delete_continue_watching);
            sKeys.put("layout/fragment_download_0", R.layout.fragment_download);
            sKeys.put("layout/fragment_download_settings_0", R.layout.fragment_download_settings);
            sKeys.put("layout/fragment_drawer_albums_0", R.layout.fragment_drawer_albums);
            sKeys.put("layout/fragment_drawer_play_list_0", R.layout.fragment_drawer_play_list);
            sKeys.put("layout/fragment_episode_0", R.layout.fragment_episode);
            sKeys.put("layout/fragment_episode_playlist_0", R.layout.fragment_episode_playlist);
            sKeys.put("layout/fragment_image_grid_0", R.layout.fragment_image_grid);
            sKeys.put("layout/fragment_image_mytt_0", R.layout.fragment_image_mytt);
            sKeys.put("layout/fragment_image_rail_0", R.layout.fragment_image_rail);
            sKeys.put("layout/fragment_image_with_db_0", R.layout.fragment_image_with_db);
            sKeys.put("layout/fragment_live_stream_0", R.layout.fragment_live_stream);
            sKeys.put("layout/fragment_live_stream_detail_0", R.layout.fragment_live_stream_detail);
            sKeys.put("layout/fragment_live_stream_rails_0", R.layout.fragment_live_stream_rails);
            sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
            sKeys.put("layout/fragment_movie_serie_detail_0", R.layout.fragment_movie_serie_detail);
            sKeys.put("layout/fragment_movie_similar_0", R.layout.fragment_movie_similar);
            sKeys.put("layout/fragment_my_profile_0", R.layout.fragment_my_profile);
            sKeys.put("layout/fragment_my_tt_0", R.layout.fragment_my_tt);
            sKeys.put("layout/fragment_payment_0", R.layout.fragment_payment);
            sKeys.put("layout/fragment_plan_0", R.layout.fragment_plan);
            sKeys.put("layout/fragment_plan_discreet_0", R.layout.fragment_plan_discreet);
            sKeys.put("layout/fragment_play_0", R.layout.fragment_play);
            sKeys.put("layout/fragment_playlist_0", R.layout.fragment_playlist);
            sKeys.put("layout/fragment_playlist_search_0", R.layout.fragment_playlist_search);
            sKeys.put("layout/fragment_program_guide_0", R.layout.fragment_program_guide);
            sKeys.put("layout/fragment_rails_cards_0", R.layout.fragment_rails_cards);
            sKeys.put("layout/fragment_rails_carousel_0", R.layout.fragment_rails_carousel);
            sKeys.put("layout/fragment_rails_carousel_trailer_0", R.layout.fragment_rails_carousel_trailer);
            sKeys.put("layout/fragment_rails_row_0", R.layout.fragment_rails_row);
            sKeys.put("layout/fragment_row_recent_0", R.layout.fragment_row_recent);
            sKeys.put("layout/fragment_search_new_0", R.layout.fragment_search_new);
            sKeys.put("layout/fragment_search_tab_detalis_0", R.layout.fragment_search_tab_detalis);
            sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
            sKeys.put("layout/fragment_show_0", R.layout.fragment_show);
            sKeys.put("layout/fragment_view_all_0", R.layout.fragment_view_all);
            // The layout/ key for include_play_page_controller; the next entry maps a second key
            // to the same value.
            sKeys.put("layout/include_play_page_controller_0", R.layout.include_play_page_controller);
            // Two keys share one value, so the map cannot be inverted.
            // R.layout.include_play_page_controller alone does not say which tag a view had, which
            // is why getDataBinder reads the tag itself to choose between the two binding classes.
            sKeys.put("layout-ar/include_play_page_controller_0", R.layout.include_play_page_controller);
            sKeys.put("layout/include_rating_0", R.layout.include_rating);
            sKeys.put("layout/item_album_0", R.layout.item_album);
            sKeys.put("layout/item_artist_0", R.layout.item_artist);
            sKeys.put("layout/item_avatar_0", R.layout.item_avatar);
            sKeys.put("layout/item_category_search_0", R.layout.item_category_search);
            sKeys.put("layout/item_download_episode_0", R.layout.item_download_episode);
            sKeys.put("layout/item_download_music_0", R.layout.item_download_music);
            sKeys.put("layout/item_download_music_album_play_list_0", R.layout.item_download_music_album_play_list);
            sKeys.put("layout/item_download_videos_0", R.layout.item_download_videos);
            sKeys.put("layout/item_image_search_rail_0", R.layout.item_image_search_rail);
            sKeys.put("layout/item_live_stream_details_0", R.layout.item_live_stream_details);
            sKeys.put("layout/item_live_stream_playlist_0", R.layout.item_live_stream_playlist);
            sKeys.put("layout/item_live_stream_program_search_0", R.layout.item_live_stream_program_search);
            sKeys.put("layout/item_livestream_0", R.layout.item_livestream);
            sKeys.put("layout/item_music_search_0", R.layout.item_music_search);
            sKeys.put("layout/item_music_search_parent_0", R.layout.item_music_search_parent);
            sKeys.put("layout/item_playlist_0", R.layout.item_playlist);
            sKeys.put("layout/item_playlist_search_0", R.layout.item_playlist_search);
            sKeys.put("layout/item_programs_list_search_0", R.layout.item_programs_list_search);
            sKeys.put("layout/item_rails_search_0", R.layout.item_rails_search);
            sKeys.put("layout/item_related_channel_0", R.layout.item_related_channel);
            sKeys.put("layout/item_search_music_rails_0", R.layout.item_search_music_rails);
            sKeys.put("layout/item_show_categories_0", R.layout.item_show_categories);
            sKeys.put("layout/item_trailer_header_0", R.layout.item_trailer_header);
            sKeys.put("layout/item_video_clip_playlist_0", R.layout.item_video_clip_playlist);
            sKeys.put("layout/language_item_0", R.layout.language_item);
            sKeys.put("layout/list_item_0", R.layout.list_item);
            sKeys.put("layout/live_row_0", R.layout.live_row);
            sKeys.put("layout/menu_bottom_playlist_sheet_0", R.layout.menu_bottom_playlist_sheet);
            sKeys.put("layout/menu_live_stream_0", R.layout.menu_live_stream);
            sKeys.put("layout/menu_song_sheet_0", R.layout.menu_song_sheet);
            sKeys.put("layout/more_bottom_sheet_0", R.layout.more_bottom_sheet);
            // partner_row has a key here, so getLayoutId returns R.layout.partner_row for
            // "layout/partner_row_0". getDataBinder maps that value to 178 and then answers a
            // tagged view with null.
            sKeys.put("layout/partner_row_0", R.layout.partner_row);
            sKeys.put("layout/partners_details_0", R.layout.partners_details);
            sKeys.put("layout/partners_item_0", R.layout.partners_item);
            sKeys.put("layout/payment_cancel_dialog_0", R.layout.payment_cancel_dialog);
            sKeys.put("layout/payment_scratch_dialog_0", R.layout.payment_scratch_dialog);
            sKeys.put("layout/plan_detail_row_0", R.layout.plan_detail_row);
            sKeys.put("layout/playlist_search_row_0", R.layout.playlist_search_row);
            sKeys.put("layout/popup_0", R.layout.popup);
            sKeys.put("layout/renew_sub_dialog_0", R.layout.renew_sub_dialog);
            sKeys.put("layout/restricted_content_0", R.layout.restricted_content);
            sKeys.put("layout/restricted_content_item_0", R.layout.restricted_content_item);
            sKeys.put("layout/row_live_stream_0", R.layout.row_live_stream);
            sKeys.put("layout/search_adapter_row_0", R.layout.search_adapter_row);
            sKeys.put("layout/select_play_list_0", R.layout.select_play_list);
            sKeys.put("layout/select_profile_pager_0", R.layout.select_profile_pager);
            sKeys.put("layout/serie_similar_0", R.layout.serie_similar);
            sKeys.put("layout/spinner_row_0", R.layout.spinner_row);
            sKeys.put("layout/splash_screen_0", R.layout.splash_screen);
            sKeys.put("layout/type_item_0", R.layout.type_item);
            sKeys.put("layout/view_holder_artist_0", R.layout.view_holder_artist);
            sKeys.put("layout/view_holder_playlist_0", R.layout.view_holder_playlist);
            // Last of the 200 puts. The map is complete once this static block ends, and nothing
            // in this class writes to it afterwards.
            sKeys.put("layout/view_holder_playlist_search_0", R.layout.view_holder_playlist_search);
        }
    }
}
