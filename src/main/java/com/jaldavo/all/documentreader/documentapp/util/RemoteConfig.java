/*
 * Process-wide settings held in public static fields, none final or volatile, which any code can
 * read or overwrite. Every boolean starts true and every number starts at 15 or 20. Code that
 * reads them before the splash screens copy in the config therefore sees every flag switched on.
 */
package com.jaldavo.all.documentreader.documentapp.util;

/**
 * Flags and numbers from Firebase Remote Config, copied here by the splash screens once the config is
 * fetched (or its defaults from res/xml/remote_config_defaults are activated). Before that they hold these values.
 */
public class RemoteConfig {
    /**
     * The flags are independent, since nothing here ties one to another, so changing one affects
     * only the code that reads that field.
     */
    public static boolean bannerEnabled = true;
    public static boolean hasAdCallBack = true;
    public static boolean interBackEnabled = true;
    public static boolean interFileOpenEnabled = true;
    public static boolean interHomeEnabled = true;
    public static boolean interItemEnabled = true;
    public static boolean interLanguageEnabled = true;
    public static boolean interOpenFileEnabled = true;
    public static boolean isLoadBannerAll = true;
    public static boolean isLoadBannerFile = true;
    public static boolean isLoadInterBack = true;
    public static boolean isLoadInterHome = true;
    public static boolean isLoadInterIntro = true;
    public static boolean isLoadInterOpenOther = true;
    public static boolean isLoadNativeExit = true;
    public static boolean isLoadNativeFile = true;
    public static boolean isLoadNativeIntro1 = true;
    public static boolean isLoadNativeIntro2 = true;
    public static boolean isLoadNativeIntro3 = true;
    public static boolean isLoadNativeIntro4 = true;
    public static boolean isLoadNativeItem1 = true;
    public static boolean isLoadNativeItem2 = true;
    public static boolean isLoadNativeItem3 = true;
    public static boolean isLoadNativeLanguage = true;
    public static boolean isLoadNativeLanguageGroup = true;
    public static boolean isLoadNativeLanguageSelect = true;
    public static boolean isLoadNativeLanguageSetting = true;
    public static boolean isLoadNativePopupRate = true;
    public static boolean isLoadOpenAppFast = true;
    public static boolean isShowTwoNativeBoarding1 = true;
    public static boolean isShowTwoNativeBoarding4 = true;
    public static boolean loadingSpeedEnabled = true;
    public static boolean nativeAppList1Enabled = true;
    public static boolean nativeAppList2Enabled = true;
    public static boolean nativeConvertEnabled = true;
    public static boolean nativeExitEnabled = true;
    public static boolean nativeLanguageEnabled = true;
    public static boolean nativeLanguageSelectEnabled = true;
    public static boolean nativeMergeListEnabled = true;
    public static boolean nativeSettingEnabled = true;
    public static boolean nativeSlot0Enabled = true;
    public static boolean nativeSlot1Enabled = true;
    public static boolean nativeSlot2Enabled = true;
    public static boolean remoteAdsEnabled = true;
    public static boolean remoteInterEnabled = true;
    public static boolean showInterOnboarding = true;
    public static boolean showNativeLanguage = true;
    public static boolean showNativeLanguageGroup = true;
    public static boolean showNativeLanguageSelect = true;
    public static boolean showNativeOnboarding1 = true;
    public static boolean showNativeOnboarding2 = true;
    public static boolean showNativeOnboarding3 = true;
    public static boolean showNativeOnboarding4 = true;
    public static boolean showNativePopupRate = true;
    public static boolean skipOnboarding = true;

    /**
     * These are plain ints with no bounds check here, so a zero or negative value that gets copied
     * in is stored as given.
     */
    public static int cbFetchInterval = 15;
    public static int intervalShowInterstitial = 15;
    public static int interCooldownSeconds = 20;
    public static int bannerRefreshSec = 15;
    public static int refreshRate = 15;

    /**
     * Returns the same static field that callers can also read directly, so the two ways always
     * agree.
     */
    public static boolean getInterFileOpenEnabled() {
        return interFileOpenEnabled;
    }
}
