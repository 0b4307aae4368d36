/*
 * Persists user profile, onboarding, campaign and account state through SharedPrefs, passing one
 * Context with each call. Getters read a key with a fallback (empty string, false, 0 or 0F;
 * isNewUser falls back to true), and setters write the same key back, so values live in the store
 * and not in this object. Keys come from the constants below or from Challenge, and weight and
 * height share one unit key. Passwords pass through a salted PBKDF2 hash before storage, and
 * clearAll writes reset values over many keys in one pass.
 */
package app.media;

import android.content.Context;
import android.util.Base64;

import app.bottomsheet.Challenge;

import app.common.SharedPrefs;

import app.core.AdultStatus;

import com.norvolio.wannawell.domain.model.measurementUnit.Height;
import com.norvolio.wannawell.domain.model.measurementUnit.Weight;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import kotlin.Pair;

/**
 * Holds nothing besides the Context, so each getter reflects what SharedPrefs returns for its key
 * at the time of the call.
 */
public class UserPreferences {

    /**
     * Holds only the weight number; its unit lives under MEASUREMENT_UNIT_KEY.
     */
    private static final String WEIGHT_MAGNITUDE_KEY = "com.lifeco.lifecoapp.modeprivate.user.weight_magnitute";
    private static final String HEIGHT_MAGNITUDE_KEY = "com.lifeco.lifecoapp.modeprivate.user.height_magnitude";
    /**
     * Read and written by the weight pair, the height pair and the measurement-unit accessors
     * alike, so whichever of them writes last decides the unit all of them report.
     */
    private static final String MEASUREMENT_UNIT_KEY = "com.lifeco.lifecoapp.modeprivate.user.measurement_unit";
    private static final String HAS_COMPLETED_JOURNEY_BEFORE_KEY = "com.lifeco.lifecoapp.modeprivate.user.hasDoneJourneyBefore";
    private static final String HAS_OPTED_IN_NOTIFICATIONS_KEY = "com.lifeco.lifecoapp.modeprivate.user.hasOptInNotification";
    private static final String ISPREMIUM_KEY = "com.lifeco.lifecoapp.modeprivate.user.ispremium";
    private static final String ACTIVE_CHALLENGES_KEY = "com.lifeco.lifecoapp.modeprivate.user.activechallenges";
    private static final String ACTIVE_MINI_CHALLENGES_KEY = "com.lifeco.lifecoapp.modeprivate.user.activeMiniChallenges";
    private static final String APP_LANGUAGE_KEY = "com.lifeco.lifecoapp.modeprivate.user.applangugage";
    private static final String BIRTHDATE_KEY = "com.lifeco.lifecoapp.modeprivate.user.birthdate";
    private static final String CAMPAIGN_ID_KEY = "com.lifeco.lifecoapp.modeprivate.user.campaignkey";
    private static final String DEVICE_ID_KEY = "com.lifeco.lifecoapp.modeprivate.user.deviceId";
    private static final String FCMID_KEY = "com.lifeco.lifecoapp.modeprivate.user.fcmid";
    private static final String FIRST_LAUNCH_KEY = "com.lifeco.lifecoapp.modeprivate.user.firstLaunch";
    private static final String GENDER_KEY = "com.lifeco.lifecoapp.modeprivate.user.gender";
    private static final String SELECTED_GOALS_KEY = "com.lifeco.lifecoapp.modeprivate.user.selected.goals";
    private static final String HAS_SEEN_ONBOARDING_KEY = "com.lifeco.lifecoapp.modeprivate.user.hasseenonboarding";
    private static final String INVITED_BY_KEY = "com.lifeco.lifecoapp.modeprivate.user.invitedby";
    private static final String NEW_USER_KEY = "com.lifeco.lifecoapp.modeprivate.user.newUser";
    private static final String AUTH_TOKEN_KEY = "com.lifeco.lifecoapp.modeprivate.user.authtoken";
    private static final String EMAIL_KEY = "com.lifeco.lifecoapp.modeprivate.user.email";
    private static final String ID_KEY = "com.lifeco.lifecoapp.modeprivate.user.id";
    private static final String NAME_KEY = "com.lifeco.lifecoapp.modeprivate.user.name";
    private static final String PASSWORD_KEY = "com.lifeco.lifecoapp.modeprivate.user.password";

    /**
     * The only instance field, passed to every SharedPrefs call below.
     */
    private final Context context;

    public UserPreferences(final Context context) {
        this.context = context;
    }


    public String getUtmCampaign() {
        // Uses a key declared on Challenge rather than here, as many accessors below do; clearAll
        // empties it through setUtmCampaign.
        return SharedPrefs.getString(this.context, Challenge.PRIMARY_BLOB_KEY, "");
    }

    public void setUtmCampaign(String value) {
        SharedPrefs.putString(this.context, Challenge.PRIMARY_BLOB_KEY, value);
    }

    public String getUtmValue() {
        return SharedPrefs.getString(this.context, Challenge.SECONDARY_BLOB_KEY, "");
    }

    public void setUtmValue(String value) {
        SharedPrefs.putString(this.context, Challenge.SECONDARY_BLOB_KEY, value);
    }

    /**
     * With nothing stored this returns (0.0, ""); after setWeight(Pair(70f, "kg")) it returns
     * (70.0, "kg") until another unit is written.
     */
    public Pair<Float, String> getWeight() {
        return new Pair<>(SharedPrefs.getFloat(this.context, WEIGHT_MAGNITUDE_KEY, 0F), SharedPrefs.getString(this.context, MEASUREMENT_UNIT_KEY, ""));
    }

    /**
     * value must be non-null, since getFirst and getSecond are called on it; writing the unit here
     * also changes what getHeight reports.
     */
    public void setWeight(Pair<Float, String> value) {
        SharedPrefs.putFloat(this.context, WEIGHT_MAGNITUDE_KEY, value.getFirst());
        SharedPrefs.putString(this.context, MEASUREMENT_UNIT_KEY, value.getSecond());
    }


    /**
     * Reads the key that setRegisteredViaSocialNetwork writes; false until that setter runs.
     */
    public boolean isRegisteredViaSocialNetwork() {
        return SharedPrefs.getBoolean(this.context, Challenge.PROMPT_SHOWN_KEY, false);
    }

    /**
     * Resets the account by writing values through each setter instead of removing entries:
     * strings become "", most flags false, newUser and firstLaunch true, selected goals and saved
     * list empty, weight and height their domain defaults. Because setHeight runs after setWeight
     * and both write the shared unit, the unit left is the one from Height's default pair.
     * setPassword("") stores an empty string with no hashing. App language, device id, invited-by,
     * session count and notification opt-in are not written here.
     */
    public void clearAll() {
        setUserId("");
        setEmail("");
        setUserName("");
        setPassword("");
        setAuthToken("");
        setBirthdate("");
        setWeight(Weight.Companion.getDefault().toPair());
        setGender("");
        setFcmId("");
        setActiveChallenges(null);
        setNewUser(true);
        setFirstLaunch(true);
        setHasSeenOnboarding(false);
        setSelectedGoals(new ArrayList<>());
        setDate("");
        setHeight(Height.Companion.getDefault().toPair());
        setOnboarded(false);
        setPremium(false);
        setCampaignKey("");
        setProfilePhotoUrl("");
        setUtmValue("");
        setUtmCampaign("");
        setSavedList(new ArrayList<>());
        setPlanType("");
        setCorporate("");
        // Writes the toString text of AdultStatus.NotKnown, so code comparing
        // getChildUserWarningState with that enum must compare the same text form.
        setChildUserWarningState(AdultStatus.NotKnown.toString());
        setSourceText("");
        setHasDoneJourneyBefore(false);
        setSubscribed(false);
        setRegisteredViaSocialNetwork(false);
        setAccountFlag(false);
        setGoal("");
        setFeatureFlag(false);
        setUtmSource("");
    }

    /**
     * The fallback here is true, unlike the other flags, so a store that never held this key
     * reports a new user, the same state clearAll writes back.
     */
    public boolean isNewUser() {
        return SharedPrefs.getBoolean(this.context, NEW_USER_KEY, true);
    }

    public boolean hasSeenOnboarding() {
        return SharedPrefs.getBoolean(this.context, HAS_SEEN_ONBOARDING_KEY, false);
    }

    public boolean isOnboarded() {
        return SharedPrefs.getBoolean(this.context, Challenge.STEP_DONE_KEY, false);
    }

    public boolean hasDoneJourneyBefore() {
        return SharedPrefs.getBoolean(this.context, HAS_COMPLETED_JOURNEY_BEFORE_KEY, false);
    }

    public boolean hasOptInNotification() {
        return SharedPrefs.getBoolean(this.context, HAS_OPTED_IN_NOTIFICATIONS_KEY, false);
    }

    /**
     * Written by setSubscribed; both use Challenge.NOTICE_SEEN_KEY.
     */
    public boolean isSubscribed() {
        return SharedPrefs.getBoolean(this.context, Challenge.NOTICE_SEEN_KEY, false);
    }

    /**
     * Written by setFeatureFlag, the setter that uses the same Challenge key.
     */
    public boolean isFeatureUsed() {
        return SharedPrefs.getBoolean(this.context, Challenge.FEATURE_USED_KEY, false);
    }

    public boolean isPremium() {
        return SharedPrefs.getBoolean(this.context, ISPREMIUM_KEY, false);
    }

    /**
     * Written by setAccountFlag, which uses the same Challenge key; clearAll sets it to false.
     */
    public boolean isSettingOn() {
        return SharedPrefs.getBoolean(this.context, Challenge.SETTING_ON_KEY, false);
    }

    public void setActiveChallenges(ArrayList<String> value) {
        SharedPrefs.putStringList(this.context, ACTIVE_CHALLENGES_KEY, value);
    }

    public void setValsaRioIds(ArrayList<String> value) {
        SharedPrefs.putStringList(this.context, ACTIVE_MINI_CHALLENGES_KEY, value);
    }

    /**
     * Ignores null and keeps the text already stored; the other string setters here have no such
     * check and pass the value on as given.
     */
    public void setOptionalText(String value) {
        if (value == null) {
            return;
        }
        SharedPrefs.putString(this.context, Challenge.OPTIONAL_TEXT_KEY, value);
    }

    public void setChallengesList(ArrayList<String> value) {
        SharedPrefs.putStringList(this.context, Challenge.CHALLENGES_LIST_KEY, value);
    }

    public void setRegisteredViaSocialNetwork(boolean value) {
        SharedPrefs.putBoolean(this.context, Challenge.PROMPT_SHOWN_KEY, value);
    }

    public void setAppLanguage(String value) {
        SharedPrefs.putString(this.context, APP_LANGUAGE_KEY, value);
    }

    public void setBirthdate(String value) {
        SharedPrefs.putString(this.context, BIRTHDATE_KEY, value);
    }

    public void setCampaignKey(String value) {
        SharedPrefs.putString(this.context, CAMPAIGN_ID_KEY, value);
    }

    public void setChildUserWarningState(String value) {
        SharedPrefs.putString(this.context, Challenge.LOGIN_TYPE_KEY, value);
    }

    public void setSessionCount(int value) {
        SharedPrefs.putInt(this.context, Challenge.SESSION_COUNT_KEY, value);
    }

    public void setUtmSource(String value) {
        SharedPrefs.putString(this.context, Challenge.PENDING_TEXT_KEY, value);
    }

    public void setDeviceId(String value) {
        SharedPrefs.putString(this.context, DEVICE_ID_KEY, value);
    }

    public void setFcmId(String value) {
        SharedPrefs.putString(this.context, FCMID_KEY, value);
    }

    public void setFirstLaunch(boolean value) {
        SharedPrefs.putBoolean(this.context, FIRST_LAUNCH_KEY, value);
    }

    public void setSubscribed(boolean value) {
        SharedPrefs.putBoolean(this.context, Challenge.NOTICE_SEEN_KEY, value);
    }

    /**
     * Passes no fallback, so what an absent key yields is decided by SharedPrefs.getStringList.
     */
    public ArrayList<String> getActiveChallenges() {
        return SharedPrefs.getStringList(this.context, ACTIVE_CHALLENGES_KEY);
    }

    public void setGender(String value) {
        SharedPrefs.putString(this.context, GENDER_KEY, value);
    }

    public ArrayList<String> getValsaRioIds() {
        return SharedPrefs.getStringList(this.context, ACTIVE_MINI_CHALLENGES_KEY);
    }

    public void setSelectedGoals(ArrayList<String> value) {
        SharedPrefs.putStringList(this.context, SELECTED_GOALS_KEY, value);
    }

    public ArrayList<String> getChallengesList() {
        return SharedPrefs.getStringList(this.context, Challenge.CHALLENGES_LIST_KEY);
    }

    public void setOnboarded(boolean value) {
        SharedPrefs.putBoolean(this.context, Challenge.STEP_DONE_KEY, value);
    }

    public String getAppLanguage() {
        return SharedPrefs.getString(this.context, APP_LANGUAGE_KEY, "");
    }

    public void setHasDoneJourneyBefore(boolean value) {
        SharedPrefs.putBoolean(this.context, HAS_COMPLETED_JOURNEY_BEFORE_KEY, value);
    }

    public String getBirthdate() {
        return SharedPrefs.getString(this.context, BIRTHDATE_KEY, "");
    }

    public void setHasSeenOnboarding(boolean value) {
        SharedPrefs.putBoolean(this.context, HAS_SEEN_ONBOARDING_KEY, value);
    }

    public String getCampaignKey() {
        return SharedPrefs.getString(this.context, CAMPAIGN_ID_KEY, "");
    }

    public void setHasOptInNotification(boolean value) {
        SharedPrefs.putBoolean(this.context, HAS_OPTED_IN_NOTIFICATIONS_KEY, value);
    }

    /**
     * Reads "" when nothing was stored, but after clearAll it reads the text of
     * AdultStatus.NotKnown instead.
     */
    public String getChildUserWarningState() {
        return SharedPrefs.getString(this.context, Challenge.LOGIN_TYPE_KEY, "");
    }

    public void setFeatureFlag(boolean value) {
        SharedPrefs.putBoolean(this.context, Challenge.FEATURE_USED_KEY, value);
    }

    /**
     * Falls back to 0; clearAll does not reset this count.
     */
    public int getSessionCount() {
        return SharedPrefs.getInt(this.context, Challenge.SESSION_COUNT_KEY, 0);
    }

    /**
     * Writes the unit to the key getWeight also reads, so the two pairs cannot hold different
     * units at once; value must be non-null.
     */
    public void setHeight(Pair<Float, String> value) {
        SharedPrefs.putFloat(this.context, HEIGHT_MAGNITUDE_KEY, value.getFirst());
        SharedPrefs.putString(this.context, MEASUREMENT_UNIT_KEY, value.getSecond());
    }

    public String getUtmSource() {
        return SharedPrefs.getString(this.context, Challenge.PENDING_TEXT_KEY, "");
    }

    public void setInvitedBy(String value) {
        SharedPrefs.putString(this.context, INVITED_BY_KEY, value);
    }

    public String getDeviceId() {
        return SharedPrefs.getString(this.context, DEVICE_ID_KEY, "");
    }

    public void setPremium(boolean value) {
        SharedPrefs.putBoolean(this.context, ISPREMIUM_KEY, value);
    }

    public String getFcmId() {
        return SharedPrefs.getString(this.context, FCMID_KEY, "");
    }

    public void setSourceText(String value) {
        SharedPrefs.putString(this.context, Challenge.SOURCE_TEXT_KEY, value);
    }

    public String getGender() {
        return SharedPrefs.getString(this.context, GENDER_KEY, "");
    }

    /**
     * Changes the unit that getWeight and getHeight report without touching either magnitude or
     * converting anything: weight 70 stored with "kg" reads back as (70.0, "lb") after
     * setMeasurementUnit("lb").
     */
    public void setMeasurementUnit(String value) {
        SharedPrefs.putString(this.context, MEASUREMENT_UNIT_KEY, value);
    }

    public ArrayList<String> getSelectedGoals() {
        return SharedPrefs.getStringList(this.context, SELECTED_GOALS_KEY);
    }

    public void setNewUser(boolean value) {
        SharedPrefs.putBoolean(this.context, NEW_USER_KEY, value);
    }

    /**
     * Same as getWeight for the height magnitude, with the same shared unit and the (0.0, "")
     * fallback.
     */
    public Pair<Float, String> getHeight() {
        return new Pair<>(SharedPrefs.getFloat(this.context, HEIGHT_MAGNITUDE_KEY, 0F), SharedPrefs.getString(this.context, MEASUREMENT_UNIT_KEY, ""));
    }

    public void setGoal(String value) {
        SharedPrefs.putString(this.context, Challenge.LAST_TEXT_KEY, value);
    }

    public String getInvitedBy() {
        return SharedPrefs.getString(this.context, INVITED_BY_KEY, "");
    }

    /**
     * Stored under Challenge.STORED_COUNTER_KEY, which getKeyQ reads with a fallback of 0;
     * clearAll leaves it as is.
     */
    public void setKeyQ(int value) {
        SharedPrefs.putInt(this.context, Challenge.STORED_COUNTER_KEY, value);
    }

    public String getMeasurementUnit() {
        return SharedPrefs.getString(this.context, MEASUREMENT_UNIT_KEY, "");
    }

    public void setAccountFlag(boolean value) {
        SharedPrefs.putBoolean(this.context, Challenge.SETTING_ON_KEY, value);
    }

    public String getGoal() {
        return SharedPrefs.getString(this.context, Challenge.LAST_TEXT_KEY, "");
    }

    public void setDate(String value) {
        SharedPrefs.putString(this.context, Challenge.DRAFT_TEXT_KEY, value);
    }

    public int getKeyQ() {
        return SharedPrefs.getInt(this.context, Challenge.STORED_COUNTER_KEY, 0);
    }

    public void setSavedList(ArrayList<String> value) {
        SharedPrefs.putStringList(this.context, Challenge.SAVED_LIST_KEY, value);
    }

    /**
     * Empty when never set and after clearAll.
     */
    public String getAuthToken() {
        return SharedPrefs.getString(this.context, AUTH_TOKEN_KEY, "");
    }

    public void setAuthToken(String value) {
        SharedPrefs.putString(this.context, AUTH_TOKEN_KEY, value);
    }

    public String getEmail() {
        return SharedPrefs.getString(this.context, EMAIL_KEY, "");
    }

    public void setEmail(String value) {
        SharedPrefs.putString(this.context, EMAIL_KEY, value);
    }

    public String getUserId() {
        return SharedPrefs.getString(this.context, ID_KEY, "");
    }

    public void setUserId(String value) {
        SharedPrefs.putString(this.context, ID_KEY, value);
    }

    public String getUserName() {
        return SharedPrefs.getString(this.context, NAME_KEY, "");
    }

    public void setUserName(String value) {
        SharedPrefs.putString(this.context, NAME_KEY, value);
    }

    /** The stored form: "salt:hash" (Base64, PBKDF2), or empty when no password is kept. */
    public String getPassword() {
        return SharedPrefs.getString(this.context, PASSWORD_KEY, "");
    }

    /** Keeps only a salted hash of the password; an empty value keeps nothing. */
    public void setPassword(String value) {
        // Each call draws a new salt, so storing the same password twice gives different stored
        // strings; value must be non-null, since isEmpty is called on it.
        SharedPrefs.putString(this.context, PASSWORD_KEY, value.isEmpty() ? "" : hashPassword(value));
    }

    /** Whether the value is the stored password; an empty store matches only an empty value. */
    public boolean matchesPassword(String value) {
        String stored = getPassword();
        // With either side empty no hashing happens, so a non-empty value never matches an empty
        // store and an empty value never matches a stored hash.
        if (stored.isEmpty() || value.isEmpty()) {
            return stored.equals(value);
        }
        // A value written by hashPassword splits into exactly two parts here, since standard
        // Base64 text contains no colon.
        String[] parts = stored.split(":");
        if (parts.length != 2) {
            // A password that an earlier version kept in plain text, until the next sign-in stores its hash.
            return stored.equals(value);
        }
        // Decoding with the NO_WRAP flag that hashPassword encoded with gives back the 16-byte
        // salt; the next line decodes the 32-byte hash the same way.
        byte[] salt = Base64.decode(parts[0], Base64.NO_WRAP);
        // Recomputes the hash from the candidate with the stored salt and compares the bytes with
        // MessageDigest.isEqual, which is true only for equal length and content.
        return MessageDigest.isEqual(Base64.decode(parts[1], Base64.NO_WRAP), pbkdf2(value, salt));
    }

    /**
     * Uses a fresh 16-byte random salt, and NO_WRAP keeps line breaks out of both halves; 16 salt
     * bytes encode to 24 characters and 32 hash bytes to 44, so the stored string is 24 + 1 + 44 =
     * 69 characters.
     */
    private static String hashPassword(String value) {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(pbkdf2(value, salt), Base64.NO_WRAP);
    }

    /**
     * Derives 256 bits (32 bytes) with HMAC-SHA256 over 10000 iterations; matchesPassword relies
     * on these being the same values hashPassword used, so changing them makes existing stored
     * hashes stop matching.
     */
    private static byte[] pbkdf2(String value, byte[] salt) {
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
            return factory.generateSecret(new PBEKeySpec(value.toCharArray(), salt, 10000, 256)).getEncoded();
        } catch (GeneralSecurityException e) {
            // Wraps the checked exception as unchecked, so setPassword and matchesPassword throw
            // IllegalStateException if the algorithm is not available.
            throw new IllegalStateException(e);
        }
    }

    /** Null for no corporation (an empty value stands for none). */
    public String getCorporate() {
        String corporate = SharedPrefs.getString(this.context, Challenge.CACHED_TEXT_KEY, "");
        return corporate.isEmpty() ? null : corporate;
    }

    /**
     * An empty string written here reads back as null from getCorporate, which is what clearAll
     * produces.
     */
    public void setCorporate(String value) {
        SharedPrefs.putString(this.context, Challenge.CACHED_TEXT_KEY, value);
    }

    public String getPlanType() {
        return SharedPrefs.getString(this.context, Challenge.SAVED_TEXT_KEY, "");
    }

    public void setPlanType(String value) {
        SharedPrefs.putString(this.context, Challenge.SAVED_TEXT_KEY, value);
    }

    public String getProfilePhotoUrl() {
        return SharedPrefs.getString(this.context, Challenge.EXTRA_TEXT_KEY, "");
    }

    public void setProfilePhotoUrl(String value) {
        SharedPrefs.putString(this.context, Challenge.EXTRA_TEXT_KEY, value);
    }

    /** Whether the user granted the health permission (asked when joining a challenge with tracked tasks). */
    public boolean isHealthPermissionGranted() {
        return SharedPrefs.getBoolean(this.context, HEALTH_PERMISSION_GRANTED_KEY, false);
    }

    public void setHealthPermissionGranted(boolean value) {
        SharedPrefs.putBoolean(this.context, HEALTH_PERMISSION_GRANTED_KEY, value);
    }

    /**
     * A compile-time constant, so its place after the methods that use it does not matter; the
     * health permission accessors above are its only users in this class.
     */
    private static final String HEALTH_PERMISSION_GRANTED_KEY = "healthPermissionGranted";
}
