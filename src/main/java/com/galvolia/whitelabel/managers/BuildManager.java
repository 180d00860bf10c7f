/*
 * Answers which features, login options and labels this white-label build exposes. Feature
 * visibility and section titles come first from the build data that BuildRemoteDataManager
 * reparses from a stored preference. Each method looks up a fixed key in that data's label-alias
 * map. It falls back to the boolean and string resources compiled into the app when the build data
 * or its alias map is absent. Login options, the official flag, ad support and the app category
 * come from resources alone.
 */
package com.galvolia.whitelabel.managers;

import android.content.Context;

import com.galvolia.whitelabel.R;
import com.galvolia.whitelabel.modules.ForApplication;
import com.galvolia.whitelabel.pojos.responses.AppPublicBuildResponse;

import java.util.HashMap;

import javax.inject.Inject;

public class BuildManager {
    Context mContext;
    private final BuildRemoteDataManager buildRemoteDataManager;

    @Inject
    public BuildManager(@ForApplication Context context, BuildRemoteDataManager buildRemoteDataManager) {
        this.mContext = context;
        this.buildRemoteDataManager = buildRemoteDataManager;
    }

    public boolean isSupportedAdmobAds() {
        return mContext.getResources().getBoolean(R.bool.show_admob_ads);
    }

    public boolean isOfficialGalvoLiaApp() {
        return mContext.getResources().getBoolean(R.bool.official);
    }

    public boolean isSupportedRegister() {
        return mContext.getResources().getBoolean(R.bool.allow_register);
    }

    public boolean isCustomLoginType() {
        // Only the exact lowercase value "custom" counts; any other configured login method gives
        // false.
        String type = mContext.getResources().getString(R.string.build_login_method);
        return "custom".equals(type);
    }

    /**
     * Remote settings take precedence: once a label-alias map exists, its "rss" entry's show flag
     * decides, even if the support_rss resource says otherwise.
     */
    public boolean canShowRss() {
        HashMap<String, AppPublicBuildResponse.LabelData> map = getLabelAlias();
        if(map == null) {
            return mContext.getResources().getBoolean(R.bool.support_rss);
        }
        return map.get("rss").isShow();
    }

    public boolean canShowMusicBox() {
        HashMap<String, AppPublicBuildResponse.LabelData> map = getLabelAlias();
        if(map == null) {
            return mContext.getResources().getBoolean(R.bool.support_music_box);
        }
        return map.get("music").isShow();
    }

    /**
     * The resource fallback also requires the custom login type, so support_admin_list set to true
     * with another login method still hides the list. The remote "admin_contact" flag is used
     * without that check.
     */
    public boolean canShowAdminList() {
        HashMap<String, AppPublicBuildResponse.LabelData> map = getLabelAlias();
        if(map == null) {
            return isCustomLoginType() && mContext.getResources().getBoolean(R.bool.support_admin_list);
        }
        return map.get("admin_contact").isShow();
    }

    /**
     * The lobby is keyed as "chatboxes" in the alias map, the same entry that getChatboxText reads
     * its title from.
     */
    public boolean canShowLobby() {
        HashMap<String, AppPublicBuildResponse.LabelData> map = getLabelAlias();
        if(map == null) {
            return mContext.getResources().getBoolean(R.bool.support_lobby);
        }
        return map.get("chatboxes").isShow();
    }

    public boolean canShowForums() {
        HashMap<String, AppPublicBuildResponse.LabelData> map = getLabelAlias();
        if(map == null) {
            return mContext.getResources().getBoolean(R.bool.support_forums);
        }
        return map.get("forum").isShow();
    }

    public boolean canShowSocials() {
        HashMap<String, AppPublicBuildResponse.LabelData> map = getLabelAlias();
        if(map == null) {
            return mContext.getResources().getBoolean(R.bool.support_socials);
        }
        return map.get("social").isShow();
    }

    public boolean canShowConversations() {
        HashMap<String, AppPublicBuildResponse.LabelData> map = getLabelAlias();
        if(map == null) {
            return mContext.getResources().getBoolean(R.bool.support_conversations);
        }
        return map.get("conversations").isShow();
    }

    /**
     * Booking is keyed as "schedule" remotely. getBookingText uses the same key, so visibility and
     * title stay paired.
     */
    public boolean canShowBooking() {
        HashMap<String, AppPublicBuildResponse.LabelData> map = getLabelAlias();
        if(map == null) {
            return mContext.getResources().getBoolean(R.bool.support_booking);
        }
        return map.get("schedule").isShow();
    }

    public boolean canShowActionLink() {
        HashMap<String, AppPublicBuildResponse.LabelData> map = getLabelAlias();
        if(map == null) {
            return mContext.getResources().getBoolean(R.bool.support_action_link);
        }
        return map.get("action_link").isShow();
    }

    public boolean supportFacebookLogin() {
        return mContext.getResources().getBoolean(R.bool.allow_facebook);
    }

    public boolean supportGoogleLogin() {
        return mContext.getResources().getBoolean(R.bool.allow_google);
    }

    public boolean supportTwitterLogin() {
        return mContext.getResources().getBoolean(R.bool.allow_twitter);
    }

    public boolean supportTumblrLogin() {
        return mContext.getResources().getBoolean(R.bool.allow_tumblr);
    }

    public boolean supportYahooLogin() {
        return mContext.getResources().getBoolean(R.bool.allow_yahoo);
    }

    public boolean supportGuestLogin() {
        return mContext.getResources().getBoolean(R.bool.allow_guest);
    }

    /**
     * True as soon as any one of the six providers is enabled; guest login counts as one of them.
     */
    public boolean supportSocialLogin() {
        return supportGoogleLogin() || supportTwitterLogin() || supportYahooLogin() || supportTumblrLogin() || supportFacebookLogin() || supportGuestLogin();
    }
    
    public boolean forcedLogin() {
        return mContext.getResources().getBoolean(R.bool.forced_login);
    }

    public String getBookingText() {
        HashMap<String, AppPublicBuildResponse.LabelData> map = getLabelAlias();
        if(map ==  null) {
            return mContext.getString(R.string.title_booking);
        }
        return map.get("schedule").getName();
    }

    public String getForumText() {
        HashMap<String, AppPublicBuildResponse.LabelData> map = getLabelAlias();
        if(map == null) {
            return mContext.getString(R.string.title_activity_forums);
        }
        return map.get("forum").getName();
    }

    public String getChatboxText() {
        HashMap<String, AppPublicBuildResponse.LabelData> map = getLabelAlias();

        if(map == null) {
            return mContext.getString(R.string.title_categories);
        }
        return map.get("chatboxes").getName();
    }

    /**
     * Returns null both when no build data is stored and when the stored data has no label_aliases
     * object. Each getBuildData call reparses the stored JSON, so the check and the returned map
     * come from two separate parses.
     */
    private HashMap<String, AppPublicBuildResponse.LabelData> getLabelAlias() {
        if(buildRemoteDataManager.getBuildData() == null) {
            return null;
        }
        return buildRemoteDataManager.getBuildData().getLabelAlias();
    }

    /**
     * Gson turns untyped JSON values into String for strings and Boolean for true/false, and only
     * strings are returned here. For stored about_link {"faq": true}, this gives "" for "faq"
     * while canShowAboutLink("faq") gives true.
     */
    public String getAboutLink(String key) {
        String label = "";
        if(buildRemoteDataManager.getBuildData() == null) {
            return label;
        }

        Object link = buildRemoteDataManager.getBuildData().getAboutLink().get(key);
        if(link instanceof String) {
            label = (String) link;
        }
        return label;
    }

    /**
     * Counterpart of getAboutLink: only a JSON boolean under the key counts; a string, a number or
     * a missing key gives false.
     */
    public boolean canShowAboutLink(String key) {
        boolean canShow = false;
        if(buildRemoteDataManager.getBuildData() == null) {
            return canShow;
        }

        Object link = buildRemoteDataManager.getBuildData().getAboutLink().get(key);
        if(link instanceof Boolean) {
            canShow = (Boolean) link;
        }
        return canShow;
    }

    public String getFeedsText() {
        HashMap<String, AppPublicBuildResponse.LabelData> map = getLabelAlias();
        if(map == null) {
            return mContext.getString(R.string.title_feeds);
        }
        return map.get("rss").getName();
    }

    public String getMusicText() {
        HashMap<String, AppPublicBuildResponse.LabelData> map = getLabelAlias();
        if(map == null) {
            return mContext.getString(R.string.title_music_box);
        }
        return map.get("music").getName();
    }

    public String getConversationsText() {
        HashMap<String, AppPublicBuildResponse.LabelData> map = getLabelAlias();
        if(map == null) {
            return mContext.getString(R.string.title_activity_conversation);
        }
        return map.get("conversations").getName();
    }

    public String getSocialLinkText() {
        HashMap<String, AppPublicBuildResponse.LabelData> map = getLabelAlias();
        if(map == null) {
            return mContext.getString(R.string.title_activity_links);
        }
        return map.get("social").getName();
    }

    public String getAdminListText() {
        HashMap<String, AppPublicBuildResponse.LabelData> map = getLabelAlias();
        if(map == null) {
            return mContext.getString(R.string.title_activity_admins);
        }
        return map.get("admin_contact").getName();
    }

    public String getActionLinkText() {
        HashMap<String, AppPublicBuildResponse.LabelData> map = getLabelAlias();
        if(map == null) {
            return mContext.getString(R.string.title_action_link);
        }
        return map.get("action_link").getName();
    }

    /**
     * Compared ignoring case against a build-time resource, so it does not depend on the remote
     * "schedule" flag that canShowBooking uses.
     */
    public boolean isBookingApp() {
        return "Booking".equalsIgnoreCase(mContext.getString(R.string.app_category));
    }

    /**
     * Reads the "url" entry of the action_link object, or "" when no build data is stored.
     */
    public String getActionLinkURL() {
        return buildRemoteDataManager.getBuildData() == null ? "" : buildRemoteDataManager.getBuildData().getActionLink().get("url");
    }
}
