/*
 * Holds the ad and app settings as mutable static fields that the ad callbacks, the consent
 * listener and the network helpers read and write directly, so every class sees one shared state.
 * Nothing here resets a value; each one stays as last assigned for the life of the process. Static
 * fields are not part of Java's serialized form, so serializing an instance carries none of these
 * values.
 */
package app.ads;

import java.io.Serializable;

public final class AdConfig implements Serializable {

    public static String baseUrl = "https://api.example";
    public static String appVersionTag = "1H";

    public static String storeWebUrl = null;
    public static String sessionToken = null;
    public static String marketUrl = null;
    public static String appId = null;
    public static String adUnitId = null;
    public static String adFlags = null;
    public static String latestVersion = null;
    public static String rewardId = null;
    public static String nativeId = null;
    public static String interstitialId = null;

    /**
     * When true, load and show failures of the app-open ad go to showMaxInterstitial instead of
     * ending the flow.
     */
    public static boolean useFallbackAd = false;
    public static boolean adsEnabled = false;
    public static boolean interstitialShown = false;
    public static boolean rewardEnabled = false;
    public static boolean isPremium = false;
    public static boolean multiWindowMode = false;
    /**
     * Set from the consent status update; the status is mapped to a consent value only when this
     * is true.
     */
    public static boolean consentLoaded = false;
    /**
     * Becomes "PERSONALIZED", "NON_PERSONALIZED" or "UNKNOWN" once consent is read.
     */
    public static String consentType = "PERSONALIZED";
    public static int versionCode = 0;

    public static String versionName = null;
    public static String appPackageName = null;
    public static double firstLoadSeconds = 0.0;
    public static double retryLoadSeconds = 0.0;
    public static String region = null;

    public static String packageName = null;

    /**
     * Milliseconds, used by downloadText as both the connect and the read timeout.
     */
    public static int connectTimeout = 5000;

    public static long firstLoadStartMillis = 0;
    public static long retryLoadStartMillis = 0;

    public static int favoriteColumns = 3;
    public static int clickCount = 0;
    public static int adInterval = 7;
    public static int impressionCount = 0;
    public static String networkCode = "N";

    public static String imagePath = "";
    public static String promoTitle = "";
    public static String thumbnailPath = "";

    public static boolean bannerEnabled = false;
    /**
     * When true, a loaded app-open ad is kept but not shown, and the flow is reported finished.
     */
    public static boolean skipAppOpenAd = false;

    public static int bannerType = 1;
    public static String lastUpdate = null;
    public static String lastMessage = null;

    public static int loadCount = 0;
    public static int sdkInt = 0;

    public static String serverUrl = "https://api.example";

    public static int minSdkVersion = 19;

    /** Path on the server of the category cover images. */
    public static String categoryPath = "";
    /** Whether the "items" placement may show an ad. */
    public static boolean itemsAdEnabled = false;
    /** Which server answers: 1 the first pick, 0 the backup. */
    public static int serverIndex = 1;
}
