/*
 * Keeps per-user session values and app settings in one private SharedPreferences file, passing
 * both the name and the value of each entry through Encryptor before storing them. Each setter
 * encrypts a fixed name and the string form of its value, stages the pair on the shared editor and
 * commits it. Each getter encrypts the same name, reads the stored string, decrypts it and parses
 * it back, so a lookup only finds its entry if Encryptor.encrypt gives the same output for the
 * same name on every call. Getters return a preset default when any step throws, and setters log
 * the failure and return. Objects and lists are stored as Gson JSON, and savePre/getPref apply the
 * same scheme to names the caller chooses.
 */
package com.norretra.ios.service.usersession;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norretra.ios.service.repository.model.resp.GlobalConfigurationsRespModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;
import com.norretra.ios.utils.Encryptor;
import com.norretra.ios.utils.QrCodeData;

import java.util.List;

import app.logging.Logger;

/**
 * Every setter writes through the same editor field and commits at once, so no staged change is
 * left waiting between calls.
 */
public class UserSessionManager {

    // Shared Preferences
    private final SharedPreferences pref;

    // Editor for Shared preferences
    private final SharedPreferences.Editor editor;

    // Context
    private final Context _context;

    /**
     * Reads a plain boolean under an unencrypted name, so it does not see the encrypted string
     * entry that setIsLoggedIn writes and getIsLoggedIn reads.
     */
    private boolean isUserLoggedIn()
    {
        return(pref.getBoolean("IsUserLoggedIn", false));
    }

    public UserSessionManager(Context context){
        this._context = context;
        // Only this app can read the file.
        pref = _context.getSharedPreferences("AndroidTenTimePref", Context.MODE_PRIVATE);
        // The editor is obtained once here and reused by every setter for the life of this object.
        editor = pref.edit();
        editor.apply();
    }

    /**
     * The long is turned into decimal text (7 becomes "7"), encrypted, and stored under the
     * encrypted name; the boolean that commit returns is not checked.
     */
    public void setLastTabId(long value) {
        try{
            // The local is named for a password but holds the encrypted tab id text.
            String encryptedPassword = Encryptor.encrypt(value + "");
            String key = Encryptor.encrypt("KEY_TAB_LAST_ID");
            editor.putString(key, encryptedPassword);
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }

    }

    /**
     * Returns 0 when no entry is stored or its content cannot be decrypted or parsed, because the
     * initial value survives any exception.
     */
    public long getLastTabId(){
        long returnValue = 0;
        try{
            String key = Encryptor.encrypt("KEY_TAB_LAST_ID");
            // With no entry, "" is handed to decrypt; whatever that yields, a failed parse is
            // logged and 0 is returned.
            String encryptedValue = pref.getString(key,"");
            String returnValueStr = Encryptor.decrypt(encryptedValue);
            returnValue = Long.parseLong(returnValueStr);

        }catch (Exception e){
            Logger.logException(e);
        }
        return returnValue;
    }

    /**
     * Stored as encrypted decimal text under the encrypted name "currentsubcription", which
     * getCurrentSubscription must spell the same way.
     */
    public void setCurrentSubscription(long value) {
        try{
            String encryptedPassword = Encryptor.encrypt(value + "");
            String key = Encryptor.encrypt("currentsubcription");
            editor.putString(key, encryptedPassword);
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    /**
     * Defaults to 1 rather than 0, unlike getLastTabId and getAccountID.
     */
    public long getCurrentSubscription() {
        long currentSubscription = 1;
        try{
            String key = Encryptor.encrypt("currentsubcription");
            // The fallback given to getString is the plain text "1", which is passed to decrypt
            // like a stored value; if decrypt or parseLong throws, the result stays at 1.
            String isPasswordProtectedStr = Encryptor.decrypt(pref.getString(key, "1"));
            currentSubscription = Long.parseLong(isPasswordProtectedStr);
        }catch (Exception e){
            Logger.logException(e);
        }
        return currentSubscription;
    }

    /**
     * Same storage scheme as setCurrentSubscription, under its own encrypted name.
     */
    public void setCurrentLanguage(long value){
        try{
            String encryptedPassword = Encryptor.encrypt(value + "");
            String key = Encryptor.encrypt("currentlanguage");
            editor.putString(key, encryptedPassword);
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    /**
     * Works like getCurrentSubscription: a plain "1" fallback goes through decrypt, and any
     * exception leaves the result at 1.
     */
    public long getCurrentLanguage()
    {
        long currentLanguage = 1;
        try{
            String key = Encryptor.encrypt("currentlanguage");
            String isPasswordProtectedStr = Encryptor.decrypt(pref.getString(key, "1"));
            currentLanguage = Long.parseLong(isPasswordProtectedStr);
        }catch (Exception e){
            Logger.logException(e);
        }
        return currentLanguage;
    }

    /**
     * The password text is encrypted before storage, and so is the name it is filed under.
     */
    public void setPassword(String value) {
        try{
            String encryptedPassword = Encryptor.encrypt(value);
            String key = Encryptor.encrypt("password");
            editor.putString(key, encryptedPassword);
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    /**
     * Returns "" when decrypting throws; otherwise returns whatever decrypt yields, including for
     * a missing entry.
     */
    public String getPassowrd() {
        String passowrd = "";
        try{
            String key = Encryptor.encrypt("password");
            // The fallback here is a single space rather than "", and it is passed to decrypt when
            // nothing has been saved.
            String encryptedPassword = pref.getString(key, " ");
            passowrd = Encryptor.decrypt(encryptedPassword);
        }catch (Exception e){
            Logger.logException(e);
        }

        return passowrd;
    }

    /**
     * Stores the encrypted user name under the encrypted name "username".
     */
    public void setUsername(String V) {
        try{
            String encryptedPassword = Encryptor.encrypt(V);
            String key = Encryptor.encrypt("username");
            editor.putString(key, encryptedPassword);
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    /**
     * With no stored entry, "" goes to decrypt, and its result is returned unless decrypt throws,
     * in which case the result is "".
     */
    public String getUsername() {
        String username = "";
        try{
            String key = Encryptor.encrypt("username");
            String encryptedPassword = pref.getString(key,"");
            username = Encryptor.decrypt(encryptedPassword);
        }catch (Exception e){
            Logger.logException(e);
        }

        return username;
    }

    /**
     * The flag is stored as the encrypted text "true" or "false", not as a SharedPreferences
     * boolean.
     */
    public void setIsLoggedIn(boolean isLoggedIn) {
        try{
            String encryptedLoggedInSTr = Encryptor.encrypt(isLoggedIn + "");
            String key = Encryptor.encrypt("isloggedin");
            editor.putString(key, encryptedLoggedInSTr);
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }

    }

    /**
     * Boolean.parseBoolean returns true only for "true" in any letter case, so a missing entry,
     * null, or any other decrypted text gives false.
     */
    public boolean getIsLoggedIn() {
        boolean isLoggedI = false;
        try{
            String key = Encryptor.encrypt("isloggedin");
            String isLoggedIstr = Encryptor.decrypt(pref.getString(key, ""));
            isLoggedI = Boolean.parseBoolean(isLoggedIstr);
        }catch (Exception e){
            Logger.logException(e);
        }

        return isLoggedI;
    }

    /**
     * Same pattern as setUsername, under the encrypted name "email".
     */
    public void setEmail(String email) {
        try{
            String encryptedEmail = Encryptor.encrypt(email);
            String key = Encryptor.encrypt("email");
            editor.putString(key, encryptedEmail);
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }

    }

    /**
     * Returns "" only when decrypt throws; a missing entry yields whatever decrypt returns for "".
     */
    public String getEMAIL() {
        String email = "";
        try{
            String key = Encryptor.encrypt("email");
            String encryptedEmail = pref.getString(key, "");
            email = Encryptor.decrypt(encryptedEmail);
        }catch (Exception e){
            Logger.logException(e);
        }

        return email;
    }

    /**
     * The boolean becomes "true" or "false", is encrypted, and is committed under the encrypted
     * name "isverified".
     */
    public void setIsVerified(boolean isVerified) {
        try{
            String isVerifiedStr = isVerified + "";
            String encryptedIsLaguageSetted = Encryptor.encrypt(isVerifiedStr);
            String key = Encryptor.encrypt("isverified");
            editor.putString(key, encryptedIsLaguageSetted);
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }

    }


    /**
     * Gives false unless the decrypted text equals "true" ignoring case.
     */
    public boolean getIsVerified() {
        boolean isVerified = false;
        try{
            String key = Encryptor.encrypt("isverified");
            String encryptedEmail = pref.getString(key,"");
            String isVerifiedStr = Encryptor.decrypt(encryptedEmail);
            isVerified = Boolean.parseBoolean(isVerifiedStr);
        }catch (Exception e){
            Logger.logException(e);
        }
        return isVerified;
    }

    /**
     * Same flag scheme as setIsVerified, kept apart from it under the name
     * "is_whats_app_verified".
     */
    public void setIsWhatsAppVerified(boolean isVerified) {
        try{
            String isVerifiedStr = isVerified + "";
            String encryptedIsLaguageSetted = Encryptor.encrypt(isVerifiedStr);
            String key = Encryptor.encrypt("is_whats_app_verified");
            editor.putString(key, encryptedIsLaguageSetted);
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }

    }


    /**
     * Gives false when nothing is stored, when decryption throws, or when the text is anything but
     * "true".
     */
    public boolean getIsWhatsAppVerified() {
        boolean isWhatsAppVerified = false;
        try{
            String key = Encryptor.encrypt("is_whats_app_verified");
            String encryptedEmail = pref.getString(key,"");
            String isWhatsAppVerifiedStr = Encryptor.decrypt(encryptedEmail);
            isWhatsAppVerified = Boolean.parseBoolean(isWhatsAppVerifiedStr);
        }catch (Exception e){
            Logger.logException(e);
        }
        return isWhatsAppVerified;
    }


    /**
     * Stores the flag as encrypted text under the encrypted name "isprofileselected".
     */
    public void setIsProfileSelected(boolean isVerified) {
        try{
            String isVerifiedStr = isVerified + "";
            String encryptedIsLaguageSetted = Encryptor.encrypt(isVerifiedStr);
            String key = Encryptor.encrypt("isprofileselected");
            editor.putString(key, encryptedIsLaguageSetted);
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }


    }

    /**
     * Reads the flag written by setIsProfileSelected; it defaults to false.
     */
    public boolean getIsProfileSelected() {
        boolean isProfileSelected = false;
        try{
            String key = Encryptor.encrypt("isprofileselected");
            String encryptedEmail = pref.getString(key, "");
            String isProfileSelectedStr = Encryptor.decrypt(encryptedEmail);
            isProfileSelected = Boolean.parseBoolean(isProfileSelectedStr);
        }catch (Exception e){
            Logger.logException(e);
        }

        return isProfileSelected;
    }

    /**
     * Stores the flag as encrypted "true"/"false" text under the name "fblinked".
     */
    public void setFbLinked(boolean fbLinked) {
        try{
            String isLinkedStr =  fbLinked + "";
            String encryptedFbLinked = Encryptor.encrypt(isLinkedStr);
            String key = Encryptor.encrypt("fblinked");
            editor.putString(key,encryptedFbLinked );
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }


    }

    /**
     * Returns true only when the decrypted text is "true" ignoring case; every other outcome gives
     * false.
     */
    public boolean getFbLinked() {
        boolean fbLinked = false;
        try{
            String key = Encryptor.encrypt("fblinked");
            String encrptedfbLnkedStr = pref.getString(key, "");
            String fbLnkedStr = Encryptor.decrypt(encrptedfbLnkedStr);
            fbLinked = Boolean.parseBoolean(fbLnkedStr);
        }catch (Exception e){
            Logger.logException(e);
        }

        return fbLinked;
    }

    /**
     * Stores the display name text encrypted under the encrypted name "fbname".
     */
    public void setFbName(String fbName) {
        try{
            String encryptedFbname =  Encryptor.encrypt(fbName);
            String key = Encryptor.encrypt("fbname");
            editor.putString(key,encryptedFbname );
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }


    }

    /**
     * Returns "" if decryption throws; otherwise returns the decrypted text.
     */
    public String getFbName() {
        String fbname = "";
        try{
            String key = Encryptor.encrypt("fbname");
            String encryptedFbname = pref.getString(key, "");
            fbname = Encryptor.decrypt(encryptedFbname);
        }catch (Exception e){
            Logger.logException(e);
        }


        return  fbname;
    }

    /**
     * Same flag pattern as setFbLinked, under the name "googlelinked".
     */
    public void setGoogleLinked(boolean gmailLinked) {
        try{
            String isLinkedStr =   gmailLinked + "";
            String encryptedGmailLinked = Encryptor.encrypt(isLinkedStr);
            String key = Encryptor.encrypt("googlelinked");
            editor.putString(key,encryptedGmailLinked );
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }


    }

    /**
     * Defaults to false when nothing usable is stored.
     */
    public boolean getGoogleLinked() {
        boolean gmailLinked = false;
        try{
            String key = Encryptor.encrypt("googlelinked");
            String encryptedGmailLinked = pref.getString(key, "");
            String googleLinkdStr = Encryptor.decrypt(encryptedGmailLinked);
            gmailLinked = Boolean.parseBoolean(googleLinkdStr);
        }catch (Exception e){
            Logger.logException(e);
        }
        return gmailLinked;
    }

    /**
     * Stores the name text encrypted under the encrypted name "googlename".
     */
    public void setGoogleName(String googleName) {
        try{
            String encryptedGmailName =  Encryptor.encrypt(googleName);
            String key = Encryptor.encrypt("googlename");
            editor.putString(key,encryptedGmailName);
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }


    }

    /**
     * Mirrors getFbName for the entry that setGoogleName writes.
     */
    public String getGoogleName() {
        String googleName = "";
        try{
            String key = Encryptor.encrypt("googlename");
            String encryptedEmail = pref.getString(key, "");
            googleName = Encryptor.decrypt(encryptedEmail);
        }catch (Exception e){
            Logger.logException(e);
        }
        return googleName;
    }

    /**
     * Stores the token text encrypted; a null token would throw inside encrypt or putString and
     * only be logged.
     */
    public void setDeviceToken(String deviceToken) {
        try{
            String encryptedDeviceToken = Encryptor.encrypt(deviceToken);
            String key = Encryptor.encrypt("devicetoken");
            editor.putString(key, encryptedDeviceToken);
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }


    }

    /**
     * Unlike the other string getters, this one never returns an empty string.
     */
    public String getDeviceToken() {
        String deviceTokenStr = "";
        try{
            String key = Encryptor.encrypt("devicetoken");
            String encryptedDeviceToken = pref.getString(key,"");
            deviceTokenStr = Encryptor.decrypt(encryptedDeviceToken);
        }catch (Exception e){
            Logger.logException(e);
        }

        // An empty result, whether nothing was stored or decryption threw, is replaced by "..", so
        // callers always receive a non-empty token string.
        return (deviceTokenStr.equals(""))?"..":deviceTokenStr;
    }

    /**
     * Stored under the encrypted name "langugaesetted", spelled exactly as getLanguageSetted reads
     * it.
     */
    public void setLanguageSetted(boolean languageSetted) {
        try{
            String isSettedStr = languageSetted + "";
            String encryptedissetted = Encryptor.encrypt(isSettedStr);
            String key = Encryptor.encrypt("langugaesetted");
            editor.putString(key, encryptedissetted);
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    /**
     * Gives false unless the decrypted text is "true" ignoring case.
     */
    public boolean getLanguageSetted() {
        boolean isLanguageSetted = false;
        try{
            String key = Encryptor.encrypt("langugaesetted");
            String encryptedIsLaguageSetted = pref.getString(key, "");
            String isSettedStr = Encryptor.decrypt(encryptedIsLaguageSetted);
            isLanguageSetted = Boolean.parseBoolean(isSettedStr);
        }catch (Exception e){
            Logger.logException(e);
        }
        return isLanguageSetted;

    }

    /**
     * Generic reader paired with savePre. It encrypts the given name to find the entry and
     * decrypts what it finds. On any exception it prints the stack trace rather than calling
     * Logger and returns "".
     */
    public String getPref(String key){

        String retVal = "";
        try {
            String   keyEncr =Encryptor.encrypt(key);
            // An entry that savePre stored empty is kept as raw "" rather than as ciphertext, and
            // it is still passed through decrypt here.
            String value = Encryptor.decrypt(pref.getString(keyEncr, ""));
            retVal = value;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retVal;
    }

    /**
     * Builds on getPref, so the name is encrypted and the value decrypted the same way
     * savePre/savePreLong wrote them.
     */
    public long getPrefLong(String key){

        long retVal = 0;
        try {
            String logedIn = getPref(key);
            // An empty string returns 0 without calling parseLong; for example, savePreLong(42,
            // "x") followed by getPrefLong("x") decrypts to "42" and returns 42, while a
            // never-saved name returns 0 unless decrypt of "" yields digits.
            if(logedIn.length() > 0)
                retVal = Long.parseLong(logedIn);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retVal;
    }

    /**
     * Same as getPrefLong but parses with Integer.parseInt; text outside the int range, such as
     * "3000000000" saved with savePreLong, throws and gives 0.
     */
    public int getPrefInt(String key){

        int retVal = 0;
        try {
            String logedIn = getPref(key);
            // Non-numeric text also throws NumberFormatException, which is printed and leaves the
            // result at 0.
            if(logedIn.length() > 0)
                retVal = Integer.parseInt(logedIn);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retVal;
    }

    /**
     * Stores the number as encrypted text, so any leading '+' or zeros are kept as typed.
     */
    public void setWhatsAppNumber(String value) {
        try{
            String encryptedPassword = Encryptor.encrypt(value);
            String key = Encryptor.encrypt("whatsAppNumber");
            editor.putString(key, encryptedPassword);
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }

    }

    /**
     * Returns "" when decryption throws; otherwise the decrypted text.
     */
    public String getWhatsAppNumber() {
        String passowrd = "";
        try{
            String key = Encryptor.encrypt("whatsAppNumber");
            String encryptedPassword = pref.getString(key, "");
            passowrd = Encryptor.decrypt(encryptedPassword);
        }catch (Exception e){
            Logger.logException(e);
        }
        return passowrd;
    }


    /**
     * Stores the flag as encrypted "true"/"false" text under the name "forceupdate".
     */
    public void setForceUpdate(boolean forceUpdate){
        try {
            String forceUpdateStr =  forceUpdate + "";
            String ecnrptForceUpdate = Encryptor.encrypt(forceUpdateStr);
            String key = Encryptor.encrypt("forceupdate");
            editor.putString(key, ecnrptForceUpdate);
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }

    }

    /**
     * Gives false when nothing is stored or the decrypted text is not "true".
     */
    public boolean getForceUpdate(){
        boolean forceUpdate = false;
        try{
            String key = Encryptor.encrypt("forceupdate");
            String encrptForceUpdate = pref.getString(key, "");
            String forceUpdateStr = Encryptor.decrypt(encrptForceUpdate);
            forceUpdate = Boolean.parseBoolean(forceUpdateStr);
        }catch (Exception e){
            Logger.logException(e);
        }

        return forceUpdate;
    }

    /**
     * Stores the version text as given, encrypted, under the encrypted name "updateversion".
     */
    public void SetUpdateVersion(String updateVersion){
        try{
            String versionCode =  Encryptor.encrypt(updateVersion);
            String encrptVersionCode = Encryptor.encrypt("updateversion");
            editor.putString(encrptVersionCode, versionCode);
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }

    }

    /**
     * Returns "" when decryption throws; no parsing or comparison of the version is done here.
     */
    public String getUpdateVersion(){
        String versionCode = "";
        try{
            String encrptVersionCode = Encryptor.encrypt("updateversion");
            String encrptVersionCodeStr = pref.getString(encrptVersionCode, "");
            versionCode = Encryptor.decrypt(encrptVersionCodeStr);
        }catch (Exception e){
            Logger.logException(e);
        }

        return versionCode;
    }

    /**
     * Returns 0 when nothing parsable is stored.
     */
    public long getAccountID(){
        long acountId = 0;
        try{
            String key = Encryptor.encrypt("ACCOUNT_ID");
            String encrptedId = pref.getString(key, "");
            String stridId = Encryptor.decrypt(encrptedId);
            // A decrypted value that is empty or not a decimal long makes parseLong throw, so 0 is
            // returned.
            acountId = Long.parseLong(stridId);
        }catch (Exception e){
            Logger.logException(e);
        }

        return acountId;
    }

    /**
     * The id becomes decimal text, for example 1234 becomes "1234", before it is encrypted and
     * committed.
     */
    public void setAccountID(long accountID){
        try{
            String accountId = Encryptor.encrypt(accountID + "");
            String key = Encryptor.encrypt("ACCOUNT_ID");
            editor.putString(key,accountId );
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }

    }

    /**
     * Parameters come in the order value, then key, the reverse of getPref's single argument, and
     * both are plain text.
     */
    public void savePre(String value, String key){
        try{

            // Only a non-empty value is encrypted; an empty value is stored as raw "", which
            // getPref later passes to decrypt. A null value throws here, is printed, and nothing
            // is stored.
            if(value.length() > 0)
                value = Encryptor.encrypt(value);

            // The name is encrypted the same way getPref encrypts it, so the two only match when
            // called with the same plain name.
            key = Encryptor.encrypt(key);
            editor.putString(key, value);
            editor.commit();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The long becomes decimal text first, for example -5 becomes "-5", and is then stored by
     * savePre.
     */
    public void savePreLong(long value, String key){
        savePre(value+"", key);
    }

    /**
     * Pairs with getPrefInt, which parses the text back with Integer.parseInt.
     */
    public void savePreInt(int value, String key){
        savePre(value+"", key);
    }



    /**
     * Stores the flag as encrypted text under the encrypted name "REGISTEREDWITHPHONE".
     */
    public void setRegisteredWithPhone(boolean value){
        try{
            String valueStr = value + "";
            String encrptedRegisteredWithPhone = Encryptor.encrypt(valueStr);
            String key = Encryptor.encrypt("REGISTEREDWITHPHONE");
            editor.putString(key, encrptedRegisteredWithPhone);
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    /**
     * Defaults to false unless "true" is decrypted.
     */
    public boolean getRegisteredWithPhone(){
        boolean registeredWithPhone = false;
        try{
            String key = Encryptor.encrypt("REGISTEREDWITHPHONE");
            String encrptedRegisteredWithPhone = pref.getString(key, "");
            String registeredWithPhoneStr = Encryptor.decrypt(encrptedRegisteredWithPhone);
            registeredWithPhone = Boolean.parseBoolean(registeredWithPhoneStr);
        }catch (Exception e){
            Logger.logException(e);
        }
        return registeredWithPhone;
    }
    /**
     * Stores the flag as encrypted text under the encrypted name "OFFLINE".
     */
    public void setOffline(boolean value) {
        try{
            String valueStr =  value + "";
            String isOffline = Encryptor.encrypt(valueStr);
            String key = Encryptor.encrypt("OFFLINE");
            editor.putString(key, isOffline);
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }

    }

    /**
     * Returns false when the entry is missing, cannot be decrypted, or is not "true".
     */
    public boolean getOffline() {
        boolean offlineValue = false;
        try{
            String key = Encryptor.encrypt("OFFLINE");
            String isPasswordProtectedStr = Encryptor.decrypt(pref.getString(key, ""));
            offlineValue = Boolean.parseBoolean(isPasswordProtectedStr);
        }catch (Exception e){
            Logger.logException(e);
        }

        return offlineValue;
    }

    /**
     * Stores the token text encrypted under the encrypted name "bearer"; nothing is added to or
     * checked in the value.
     */
    public void setBearer(String value) {
        try{
            String isPasswordProtectedStr = Encryptor.encrypt(value);
            String key = Encryptor.encrypt("bearer");
            editor.putString(key,  isPasswordProtectedStr);
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    /**
     * Returns "" when decryption throws; otherwise the decrypted text unchanged.
     */
    public String getBearer() {
        String value = "";
        try{
            String key = Encryptor.encrypt("bearer");
            String isPasswordProtectedStr = Encryptor.decrypt(pref.getString(key, ""));
            value = isPasswordProtectedStr;
        }catch (Exception e){
            Logger.logException(e);
        }
        return value;
    }

    /**
     * Writes the encrypted name "REMEMBERME", the same entry that setUserIsSignedUpBySocialMedia
     * writes.
     */
    public void setRememberMe(boolean value){
        try{
            String valueStr = value + "";
            String rememberMe = Encryptor.encrypt(valueStr);
            String key = Encryptor.encrypt("REMEMBERME");
            editor.putString(key, rememberMe);
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    /**
     * Reads the entry shared with getIsUserSingedUpBySocialMedia, so the most recent write through
     * either setter decides the value.
     */
    public boolean getRememberMe(){
        boolean remberMe = false;
        try{
            String  key = Encryptor.encrypt("REMEMBERME");
            String encrptedRemberMe = pref.getString(key, "");
            String rememberMeStr = Encryptor.decrypt(encrptedRemberMe);
            remberMe = Boolean.parseBoolean(rememberMeStr);
        }catch (Exception e){
            Logger.logException(e);
        }
        return  remberMe;
    }

    /**
     * The stored name includes a trailing space, and getFingerPrint uses the identical string, so
     * both must keep it for the lookup to match.
     */
    public void setFingerPrint(boolean value){
        try{
            String valueStr =  value+ "";
            String fingerPrintStr = Encryptor.encrypt(valueStr);
            String key = Encryptor.encrypt("USE_FINGERPRINT ");
            editor.putString(key, fingerPrintStr);
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    /**
     * Defaults to false; this boolean is separate from the string that setAllowFingerprint stores.
     */
    public boolean getFingerPrint(){
        boolean remberMe = false;
        try{
            String  key = Encryptor.encrypt("USE_FINGERPRINT ");
            String encrptedRemberMe = pref.getString(key, "");
            String rememberMeStr = Encryptor.decrypt(encrptedRemberMe);
            remberMe = Boolean.parseBoolean(rememberMeStr);
        }catch (Exception e){
            Logger.logException(e);
        }
        return  remberMe;
    }

    /**
     * The parameter is replaced by its encrypted form before being stored under the encrypted name
     * "sid".
     */
    public void setSID(String value){
        try{
             value = Encryptor.encrypt(value);
            String key = Encryptor.encrypt("sid");
            editor.putString(key, value);
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    public String getSID(){
        String sidValue = "";
        try{
            // The name is encrypted inline; a missing entry sends "" to decrypt.
            String isPasswordProtectedStr = Encryptor.decrypt(pref.getString(Encryptor.encrypt("sid"), ""));
            sidValue = isPasswordProtectedStr;
        }catch (Exception e){
            Logger.logException(e);
        }
        return sidValue;
    }

    /**
     * Stores the text encrypted under the encrypted name "tk".
     */
    public void setTK(String value){
        try{
            String valueStr = Encryptor.encrypt(value);
            String key = Encryptor.encrypt("tk");
            editor.putString(key, valueStr);
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    public String getTK(){
        String tk = "";
        try{
            String key = Encryptor.encrypt("tk");
            // The fallback is a single space, which is decrypted like a stored value when nothing
            // has been saved.
            String isPasswordProtectedStr = Encryptor.decrypt(pref.getString( key, " "));
            tk =  isPasswordProtectedStr;
        }catch (Exception e){
            Logger.logException(e);
        }
        return tk;
    }

    /**
     * Stores the given text encrypted under the encrypted name "appIntro".
     */
    public void setAppIntro(String v){
        try{
            String encryptedIntro = Encryptor.encrypt(v);
            String key = Encryptor.encrypt("appIntro");
            editor.putString(key,encryptedIntro);
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    public String getAppIntro(){
        String intro = "";
        try{
            String  key = Encryptor.encrypt("appIntro");
            // Uses a single-space fallback; if decrypt throws on it, "" is returned.
            String encryptedIntro = pref.getString(key, " ");
            intro = Encryptor.decrypt(encryptedIntro);
        }catch (Exception e){
            Logger.logException(e);
        }
        return intro;
    }

    /**
     * Holds a free-form string rather than a boolean, under the encrypted name "allowFinger".
     */
    public void setAllowFingerprint(String value){
        try{
            String encrptedAllowFingerprint = Encryptor.encrypt(value);
            String key = Encryptor.encrypt("allowFinger");

            editor.putString(key,encrptedAllowFingerprint);
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    /**
     * Returns the decrypted text as is, or "" when decryption throws.
     */
    public String getAllowFingerprint(){
        String allowFingerprint = "";
        try{
            String key = Encryptor.encrypt("allowFinger");

            String encryptedAllowFingerprint = pref.getString(key,"");
            allowFingerprint = Encryptor.decrypt(encryptedAllowFingerprint);
        }catch (Exception e){
            Logger.logException(e);
        }
        return allowFingerprint;
    }

    /**
     * Stored under the encrypted name "wifienabled", which getCellularDataEnabled reads back.
     */
    public void setCellularDataEnabled(boolean ena){
        try{
            String encryptedCellularData = Encryptor.encrypt(ena + "");
            String key = Encryptor.encrypt("wifienabled");

            editor.putString(key, encryptedCellularData);
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    public boolean getCellularDataEnabled(){
        // The initial true is returned only when an exception occurs before parsing; once
        // parseBoolean runs, anything other than "true" gives false.
        boolean cellularDataEnabled = true;
        try{
            String key = Encryptor.encrypt("wifienabled");
            String encryptedCellularData = pref.getString(key,"");
            String cellularDataStr = Encryptor.decrypt(encryptedCellularData);
            cellularDataEnabled = Boolean.parseBoolean(cellularDataStr);
        }catch (Exception e){
            Logger.logException(e);
        }

        return cellularDataEnabled;
    }

    /**
     * Stores the flag as encrypted text under the encrypted name "notificationenabled".
     */
    public void setNotificationEnabled(boolean ena){
        try{
            String encryptedNotificationEnaled = Encryptor.encrypt(ena + "");
            String key = Encryptor.encrypt("notificationenabled");
            editor.putString(key, encryptedNotificationEnaled);
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    /**
     * As in getCellularDataEnabled, the starting true survives only if an exception skips
     * parseBoolean; a decrypted value that is not "true" gives false.
     */
    public boolean getNotificationEnabled(){
        boolean notificationEnabled = true;
        try{
            String key = Encryptor.encrypt("notificationenabled");
            String encryptedNotificationEnaled = pref.getString(key,"");
            String notificationEnabledStr = Encryptor.decrypt(encryptedNotificationEnaled);
            notificationEnabled = Boolean.parseBoolean(notificationEnabledStr);
        }catch (Exception e){
            Logger.logException(e);
        }

        return notificationEnabled;

    }

    /**
     * Stores the flag as encrypted text under the encrypted name "issubscriptionselected".
     */
    public void setIsSubscriptionSelected(boolean value){
        try{
            String isAddedToSubscriptionStr = value + "";
            String encryptedIsAddedToSubscriuption = Encryptor.encrypt(isAddedToSubscriptionStr);
            String key = Encryptor.encrypt("issubscriptionselected");
            editor.putString(key, encryptedIsAddedToSubscriuption);
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    /**
     * Gives false unless the decrypted text equals "true" ignoring case.
     */
    public boolean getIsSubscriptionSelected(){
        boolean value = false;
        try{
            String key = Encryptor.encrypt("issubscriptionselected");
            String encryptedIsAddedToSubscriuption = pref.getString(key,"");
            String isAddedToSubscriptionStr = Encryptor.decrypt(encryptedIsAddedToSubscriuption);
            value = Boolean.parseBoolean(isAddedToSubscriptionStr);
        }catch (Exception e){
            Logger.logException(e);
        }
        return value;
    }

    /**
     * Stores the flag as encrypted text under the encrypted name "ISHALASAT".
     */
    public void setIsHalaSat(boolean value){
        try{
            String valueStr =  value + "";
            String isHalSat = Encryptor.encrypt(valueStr);
            String key = Encryptor.encrypt("ISHALASAT");
            editor.putString(key, isHalSat);
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    /**
     * The local string is reused, first for the stored ciphertext and then for its decrypted text.
     */
    public boolean getIsHalaSat(){
        boolean value = false;
        try{
            String key = Encryptor.encrypt("ISHALASAT");
            String isHalaSatStr = pref.getString(key, "");
            isHalaSatStr = Encryptor.decrypt(isHalaSatStr);
            value = Boolean.parseBoolean(isHalaSatStr);
        }catch (Exception e){
            Logger.logException(e);
        }
        return value;
    }


    /**
     * Same pattern as setIsHalaSat, under its own encrypted name "ISEARTHLINK".
     */
    public void setIsEarthLink(boolean value){
        try{
            String valueStr =  value + "";
            String isHalSat = Encryptor.encrypt(valueStr);
            String key = Encryptor.encrypt("ISEARTHLINK");
            editor.putString(key, isHalSat);
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    /**
     * Defaults to false; it reads only the entry that setIsEarthLink writes.
     */
    public boolean getIsEarthLink(){
        boolean value = false;
        try{
            String key = Encryptor.encrypt("ISEARTHLINK");
            String isHalaSatStr = pref.getString(key, "");
            isHalaSatStr = Encryptor.decrypt(isHalaSatStr);
            value = Boolean.parseBoolean(isHalaSatStr);
        }catch (Exception e){
            Logger.logException(e);
        }
        return value;
    }


    /**
     * Same pattern as setIsHalaSat, under the encrypted name "ISSCOPESKY".
     */
    public void setIsScopeSky(boolean value){
        try{
            String valueStr =  value + "";
            String isHalSat = Encryptor.encrypt(valueStr);
            String key = Encryptor.encrypt("ISSCOPESKY");
            editor.putString(key, isHalSat);
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    /**
     * Defaults to false; it reads only the entry that setIsScopeSky writes.
     */
    public boolean getIsScopeSky(){
        boolean value = false;
        try{
            String key = Encryptor.encrypt("ISSCOPESKY");
            String isHalaSatStr = pref.getString(key, "");
            isHalaSatStr = Encryptor.decrypt(isHalaSatStr);
            value = Boolean.parseBoolean(isHalaSatStr);
        }catch (Exception e){
            Logger.logException(e);
        }
        return value;
    }

    public void setUserIsSignedUpBySocialMedia(boolean isSignedUpBySocialMedia){

        try {
            String isSignedUpBySocialMediaStr = isSignedUpBySocialMedia + "";
            String encryptedIsRemberMeSTr = Encryptor.encrypt(isSignedUpBySocialMediaStr);
            // The name used is "REMEMBERME", so this write replaces the value that setRememberMe
            // stored and is what getRememberMe then returns.
            String key = Encryptor.encrypt("REMEMBERME");
            editor.putString(key, encryptedIsRemberMeSTr);
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }

    }

    /**
     * Reads the shared "REMEMBERME" entry, giving the same result as getRememberMe.
     */
    public boolean getIsUserSingedUpBySocialMedia(){
       boolean isSignedUpBySocial = false;
        try{
            String key = Encryptor.encrypt("REMEMBERME");
            String encryptedIsRemberMeSTr = pref.getString(key, "");
            String isSignedUpBySocialStr = Encryptor.decrypt(encryptedIsRemberMeSTr);
            isSignedUpBySocial = Boolean.parseBoolean(isSignedUpBySocialStr);
        }catch (Exception e){
            Logger.logException(e);
        }

        return isSignedUpBySocial;
    }

    /**
     * Keeps one search string, and each call overwrites the previous one.
     */
    public void setRecentSearch(String search){
        try{
            String encrptedSearch = Encryptor.encrypt(search);
            String key = Encryptor.encrypt("recentSearch");
            editor.putString(key, encrptedSearch);
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    /**
     * Returns "" when decryption throws; otherwise the last stored search text.
     */
    public String getRecentSearch(){
        String search = "";
        try{
            String key = Encryptor.encrypt("recentSearch");
            String encrptedSearch = pref.getString(key, "");
            search = Encryptor.decrypt(encrptedSearch);
        }catch (Exception e){
            Logger.logException(e);
        }

        return search;
    }

    /**
     * Stores the title text encrypted under the encrypted name "CURRENTMUSICTITLE".
     */
    public void setCurrnetPlaylistTitle(String title) {
        try{
            String encrptedTitle = Encryptor.encrypt(title);
            String key = Encryptor.encrypt("CURRENTMUSICTITLE");
            editor.putString(key,encrptedTitle);
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }

    }

    /**
     * Returns "" when decryption throws; otherwise the decrypted title.
     */
    public String getcurrnetPlaylistTitle() {
        String title = "";
        try{
            String key = Encryptor.encrypt("CURRENTMUSICTITLE");
            String encrptedTitle =  pref.getString(key,"");
            title = Encryptor.decrypt(encrptedTitle);
        }catch (Exception e){
            Logger.logException(e);
        }
        return title;
    }

    /**
     * Stores the flag as encrypted text under the encrypted name "ishaspin".
     */
    public void setHasPin(boolean value){
        try{
            String valueStr = value + "";
            String encrptedValue = Encryptor.encrypt(valueStr);
            String key = Encryptor.encrypt("ishaspin");
            editor.putString(key,encrptedValue);
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }

    }

    /**
     * Defaults to false unless "true" is decrypted.
     */
    public boolean getHasPin(){
        boolean value = false;
        try{
            String key = Encryptor.encrypt("ishaspin");
            String encrptedValue = pref.getString(key,"");
            String valueStr = Encryptor.decrypt(encrptedValue);
            value = Boolean.parseBoolean(valueStr);
        }catch (Exception e){
            Logger.logException(e);
        }

        return value;
    }

    /**
     * Stores the flag as encrypted text under the encrypted name "ismasterprofile".
     */
    public void setIsMasterProfile(boolean value){
        try{
            String valueStr = value + "";
            String encryptedValue = Encryptor.encrypt(valueStr);
            String key = Encryptor.encrypt("ismasterprofile");
            editor.putString(key,encryptedValue);
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }

    }

    /**
     * Defaults to false unless the decrypted text is "true".
     */
    public boolean getIsMasterProfile(){
        boolean value = false;
        try{
            String key = Encryptor.encrypt("ismasterprofile");
            String encryptedValue = pref.getString(key,"");
            String valueStr = Encryptor.decrypt(encryptedValue);
            value = Boolean.parseBoolean(valueStr);
        }catch (Exception e){
            Logger.logException(e);
        }
        return value;
    }

    /**
     * Stores the flag as encrypted text under the encrypted name "ispaymentselected".
     */
    public void setIsPaymentSelected(boolean value){
        try{
            String valueStr = value + "";
            String encryptedValue = Encryptor.encrypt(valueStr);
            String key = Encryptor.encrypt("ispaymentselected");
            editor.putString(key,encryptedValue);
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    /**
     * Defaults to false unless the decrypted text is "true".
     */
    public boolean getIsPaymentSelected(){
        boolean value = false;
        try{
            String key = Encryptor.encrypt("ispaymentselected");
            String encryptedValue = pref.getString(key,"");
            String valueStr = Encryptor.decrypt(encryptedValue);
            value = Boolean.parseBoolean(valueStr);
        }catch (Exception e){
            Logger.logException(e);
        }
        return  value;
    }

    /**
     * Stores the flag as encrypted text under the encrypted name "IsPaidWithApple".
     */
    public void setIsPaidWithApple(boolean value) {
        try{
            String valueStr = value + "";
            String encryptedValue = Encryptor.encrypt(valueStr);
            String key = Encryptor.encrypt("IsPaidWithApple");
            editor.putString(key,encryptedValue);
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    /**
     * Defaults to false when the entry is missing, unreadable, or not "true".
     */
    public boolean getIsPaidWithApple() {
        boolean value = false;
        try{
            String key = Encryptor.encrypt("IsPaidWithApple");
            String encryptedValue = pref.getString(key,"");
            String valueStr = Encryptor.decrypt(encryptedValue);
            value = Boolean.parseBoolean(valueStr);

        }catch (Exception e){
            Logger.logException(e);
        }
        return value;
    }

    /**
     * Stores the flag as encrypted text under the encrypted name "isMusic".
     */
    public void setIsMusic(boolean value) {
        try{
            String valueStr = value + "";
            String encryptedValue = Encryptor.encrypt(valueStr);
            String key = Encryptor.encrypt("isMusic");
            editor.putString(key, encryptedValue);
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    /**
     * Defaults to false unless "true" is decrypted.
     */
    public  boolean getIsMusic(){
        boolean value = false;
        try{
            String key = Encryptor.encrypt("isMusic");
            String encryptedValue = pref.getString(key, "");
            String decrptedValue = Encryptor.decrypt(encryptedValue);
            value = Boolean.parseBoolean(decrptedValue);
        }catch (Exception e){
            Logger.logException(e);
        }

        return value;
    }

    public void saveQrCodeData(QrCodeData data) {
        try {
            // Gson serialises the object to JSON text before encryption; a null argument becomes
            // the text "null", which reads back as a null object.
            String dataStr = "" + new Gson().toJson(data);
            String key = Encryptor.encrypt("QR_CODE_DATA");
            String ecriptedValue = Encryptor.encrypt(dataStr) ;
            editor.putString(key, ecriptedValue);
            editor.commit();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Returns null when nothing was saved, when null was saved, or when any step throws, so
     * callers must check for null.
     */
    public QrCodeData getQrCodeData() {
        QrCodeData data = null;
        try {
            String key = Encryptor.encrypt("QR_CODE_DATA");
            // The fallback is null rather than "", so an absent entry passes null to decrypt, and
            // any exception it raises is logged.
            String encryptedValue = pref.getString(key, null);
            String decryptedValue = Encryptor.decrypt(encryptedValue);
            // Gson fills a new QrCodeData from the JSON fields; fields missing from the stored
            // JSON keep whatever default that class gives them.
            data = new Gson().fromJson(decryptedValue, QrCodeData.class);
        } catch (Exception e) {
            Logger.logException(e);
        }
        return data;
    }

    /**
     * Saves the whole profile response as encrypted JSON; each call replaces the previously stored
     * profile.
     */
    public void setProfile(MyProfilesRespModel data) {
        try {
            String dataStr = "" + new Gson().toJson(data);
            String key = Encryptor.encrypt("profile");
            String ecriptedValue = Encryptor.encrypt(dataStr) ;
            editor.putString(key, ecriptedValue);
            editor.commit();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Returns a freshly built object on each call, so changes to it are not stored until
     * setProfile is called again.
     */
    public MyProfilesRespModel getProfile() {
        MyProfilesRespModel data = null;
        try {
            String key = Encryptor.encrypt("profile");
            String encryptedValue = pref.getString(key, null);
            String decryptedValue = Encryptor.decrypt(encryptedValue);
            data = new Gson().fromJson(decryptedValue, MyProfilesRespModel.class);
        } catch (Exception e) {
            Logger.logException(e);
        }
        return data;
    }


    /**
     * The list is serialised as a JSON array, so element order is kept; a null list is stored as
     * "null".
     */
    public void saveListChannels(List<ListRailsModel> listRailsModels) {
        try{
            String listChannel =  "" + new Gson().toJson(listRailsModels);
            String key = Encryptor.encrypt("LIST_CHANNELS");
            String encrptedValue = Encryptor.encrypt(listChannel);
            editor.putString(key, encrptedValue);
            editor.commit();
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    /**
     * Returns null when nothing is stored or any step throws; an empty saved list comes back as an
     * empty list.
     */
    public List<ListRailsModel> getListChannels() {
        List<ListRailsModel> list = null;
        try{
            String key = Encryptor.encrypt("LIST_CHANNELS");
            String encryptedValue = pref.getString(key, null);
            String decryptedString = Encryptor.decrypt(encryptedValue);
            Gson gson = new Gson();
            // The anonymous TypeToken keeps the generic element type, so Gson builds
            // ListRailsModel elements rather than generic maps.
            list = gson.fromJson(decryptedString,
                    new TypeToken<List<ListRailsModel>>(){}.getType());
        }catch (Exception e){
            Logger.logException(e);
        }
        return list;
    }

    /**
     * Stores the nested payment details object as encrypted JSON under the encrypted name
     * "PAYMENT_DETAILS".
     */
    public void setGlobalConfigPaymentDetails(GlobalConfigurationsRespModel.PaymentDetails details) {
        try {
            String detailsStr = "" + new Gson().toJson(details);
            String key = Encryptor.encrypt("PAYMENT_DETAILS");
            String ecriptedDetails = Encryptor.encrypt(detailsStr) ;
            editor.putString(key, ecriptedDetails);
            editor.commit();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Returns null when nothing is stored or decryption or parsing throws; otherwise it returns a
     * new object parsed from the stored JSON.
     */
    public GlobalConfigurationsRespModel.PaymentDetails getGlobalConfigPaymentDetails() {
        GlobalConfigurationsRespModel.PaymentDetails details = null;
        try {
            String key = Encryptor.encrypt("PAYMENT_DETAILS");
            String encryptedDetails = pref.getString(key, null);
            String decryptedDetails = Encryptor.decrypt(encryptedDetails);
            details = new Gson().fromJson(decryptedDetails, GlobalConfigurationsRespModel.PaymentDetails.class);
        } catch (Exception e) {
            Logger.logException(e);
        }
        return details;
    }
}
