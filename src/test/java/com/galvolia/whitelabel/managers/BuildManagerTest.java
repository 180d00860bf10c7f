/*
 * Checks how BuildManager combines resource defaults with build data stored through
 * BuildRemoteDataManager. Changes stored through this test's own BuildRemoteDataManager show up in
 * the application's BuildManager, so both read the same stored data. Every getBuildData() call
 * parses the stored string again. Until aliases are stored, visibility and labels come from
 * resources; after that, each alias's name and show value win.
 */
package com.galvolia.whitelabel.managers;

import com.galvolia.whitelabel.WhiteLabelApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BuildManagerTest {
    // Each alias says the opposite of the resource flag in res/values/bools.xml.
    private static final String BUILD = "{\"data\":{"
            + "\"label_aliases\":{"
            + "\"rss\":{\"name\":\"News\",\"show\":false},"
            + "\"music\":{\"name\":\"Radio\",\"show\":true},"
            + "\"admin_contact\":{\"name\":\"Staff\",\"show\":false},"
            + "\"chatboxes\":{\"name\":\"Rooms\",\"show\":false},"
            + "\"forum\":{\"name\":\"Boards\",\"show\":false},"
            + "\"social\":{\"name\":\"Links\",\"show\":false},"
            + "\"conversations\":{\"name\":\"Inbox\",\"show\":false},"
            + "\"schedule\":{\"name\":\"Visits\",\"show\":false},"
            + "\"action_link\":{\"name\":\"Shop\"}},"
            + "\"about_link\":{\"website\":\"https://example.com\",\"show_website\":true,\"show_terms\":\"true\"},"
            + "\"action_link\":{\"url\":\"https://example.com/shop\"}}}";

    /**
     * A separate instance from the one inside the application's BuildManager; the assertions rely
     * on the two sharing storage.
     */
    private BuildRemoteDataManager mRemoteData;
    private BuildManager mBuildManager;

    @Before
    public void setUp() {
        WhiteLabelApplication application = (WhiteLabelApplication) RuntimeEnvironment.getApplication();
        mRemoteData = new BuildRemoteDataManager(application);
        // Robolectric makes a fresh application and preferences for each test, so build data
        // stored in one test never reaches another.
        mBuildManager = application.getBuildManager();
    }

    @Test
    public void buildDataIsParsedOnEveryRead() {
        // Nothing is stored yet, so there is nothing to parse and the result is null.
        assertNull(mRemoteData.getBuildData());
        mRemoteData.storeBuildData(BUILD);
        assertEquals("News", mRemoteData.getBuildData().getLabelAlias().get("rss").getName());
        // A body without a data object replaces the stored one, and the next read yields null
        // instead of the earlier parse, showing that nothing is cached.
        mRemoteData.storeBuildData("{\"status\":\"ok\"}");
        assertNull(mRemoteData.getBuildData());
    }

    @Test
    public void featureVisibilityComesFromResourcesUntilAliasesAreStored() {
        // These mirror the resource flags, and BUILD says the opposite for each, so every value
        // flips after storing it, except the action link, which is false both times.
        assertTrue(mBuildManager.canShowRss());
        assertFalse(mBuildManager.canShowMusicBox());
        assertTrue(mBuildManager.canShowAdminList());
        assertTrue(mBuildManager.canShowLobby());
        assertTrue(mBuildManager.canShowForums());
        assertTrue(mBuildManager.canShowSocials());
        assertTrue(mBuildManager.canShowConversations());
        assertTrue(mBuildManager.canShowBooking());
        assertFalse(mBuildManager.canShowActionLink());

        mRemoteData.storeBuildData(BUILD);
        assertFalse(mBuildManager.canShowRss());
        assertTrue(mBuildManager.canShowMusicBox());
        assertFalse(mBuildManager.canShowAdminList());
        assertFalse(mBuildManager.canShowLobby());
        assertFalse(mBuildManager.canShowForums());
        assertFalse(mBuildManager.canShowSocials());
        assertFalse(mBuildManager.canShowConversations());
        assertFalse(mBuildManager.canShowBooking());
        // "show" is missing here, so the feature is hidden.
        assertFalse(mBuildManager.canShowActionLink());
    }

    @Test
    public void featureLabelsComeFromResourcesUntilAliasesAreStored() {
        // Each resource label differs from its alias name in BUILD, so the value after storing
        // shows which source answered.
        assertEquals("Feeds", mBuildManager.getFeedsText());
        assertEquals("Music Box", mBuildManager.getMusicText());
        assertEquals("Admins", mBuildManager.getAdminListText());
        assertEquals("Chat Boxes", mBuildManager.getChatboxText());
        assertEquals("Forums", mBuildManager.getForumText());
        assertEquals("Social Links", mBuildManager.getSocialLinkText());
        assertEquals("Conversations", mBuildManager.getConversationsText());
        assertEquals("Booking", mBuildManager.getBookingText());
        assertEquals("Action Link", mBuildManager.getActionLinkText());

        mRemoteData.storeBuildData(BUILD);
        assertEquals("News", mBuildManager.getFeedsText());
        assertEquals("Radio", mBuildManager.getMusicText());
        assertEquals("Staff", mBuildManager.getAdminListText());
        assertEquals("Rooms", mBuildManager.getChatboxText());
        assertEquals("Boards", mBuildManager.getForumText());
        assertEquals("Links", mBuildManager.getSocialLinkText());
        assertEquals("Inbox", mBuildManager.getConversationsText());
        assertEquals("Visits", mBuildManager.getBookingText());
        // The action_link alias carries only a name, and that alone overrides the label.
        assertEquals("Shop", mBuildManager.getActionLinkText());
    }

    @Test
    public void dataWithoutAliasesFallsBackToResources() {
        // Data without label_aliases finds no alias, so visibility and labels fall back to
        // resources. An action_link object with no url gives null here, unlike the empty string
        // returned when no build data exists at all.
        mRemoteData.storeBuildData("{\"data\":{\"action_link\":{}}}");
        assertTrue(mBuildManager.canShowRss());
        assertEquals("Feeds", mBuildManager.getFeedsText());
        assertNull(mBuildManager.getActionLinkURL());
    }

    @Test
    public void loginOptionsComeFromResources() {
        // Nothing is stored in this test, so each value is the resource flag.
        assertTrue(mBuildManager.supportGoogleLogin());
        assertTrue(mBuildManager.supportGuestLogin());
        assertFalse(mBuildManager.supportFacebookLogin());
        assertFalse(mBuildManager.supportTwitterLogin());
        assertFalse(mBuildManager.supportTumblrLogin());
        assertFalse(mBuildManager.supportYahooLogin());
        assertTrue(mBuildManager.supportSocialLogin());
        assertFalse(mBuildManager.forcedLogin());
        assertTrue(mBuildManager.isSupportedRegister());
        assertTrue(mBuildManager.isCustomLoginType());
    }

    @Test
    public void buildFlagsComeFromResources() {
        assertFalse(mBuildManager.isSupportedAdmobAds());
        assertFalse(mBuildManager.isOfficialGalvoLiaApp());
        assertTrue(mBuildManager.isBookingApp());
    }

    @Test
    public void aboutLinksKeepTheirJsonTypes() {
        // Without build data, a link reads as the empty string and its flag as false.
        assertEquals("", mBuildManager.getAboutLink("website"));
        assertFalse(mBuildManager.canShowAboutLink("show_website"));

        mRemoteData.storeBuildData(BUILD);
        assertEquals("https://example.com", mBuildManager.getAboutLink("website"));
        assertTrue(mBuildManager.canShowAboutLink("show_website"));
        // show_website holds a JSON boolean, so reading it as a link gives the empty string;
        // website holds a string, so reading it as a flag below gives false.
        assertEquals("", mBuildManager.getAboutLink("show_website"));
        assertFalse(mBuildManager.canShowAboutLink("website"));
        // show_terms is the string "true", not a JSON boolean, so it still counts as false.
        assertFalse(mBuildManager.canShowAboutLink("show_terms"));
        // An absent key also gives the empty string.
        assertEquals("", mBuildManager.getAboutLink("missing"));
    }

    @Test
    public void actionLinkUrlIsStoredUrlOrEmpty() {
        // No build data yet, so the URL is the empty string, not null.
        assertEquals("", mBuildManager.getActionLinkURL());
        mRemoteData.storeBuildData(BUILD);
        assertEquals("https://example.com/shop", mBuildManager.getActionLinkURL());
    }
}
