/*
 * Describes the JSON shape of the public build response for Gson. A top-level data object holds
 * maps for the action link, label aliases, about links and theme settings, and each label alias
 * carries a display name and a show flag.
 */
package com.galvolia.whitelabel.pojos.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

/**
 * App Build response.
 * <p/>
 * <strong>You cannot change a name of a field in this class!!!!</strong>
 */

public class AppPublicBuildResponse extends BaseResponse {

    private BuildData data;

    public BuildData getData() {
        return data;
    }


    public static class BuildData implements Serializable {

        @SerializedName("action_link")
        private HashMap<String, String> actionLink;

        @SerializedName("label_aliases")
        private HashMap<String, LabelData> labelAlias;

        /**
         * Values are untyped, so Gson yields String, Boolean, Double or nested maps depending on
         * each JSON value.
         */
        @SerializedName("about_link")
        private HashMap<String, Object> aboutLink;

        @SerializedName("theme_settings")
        private HashMap<String, String> themeSettings;

        public HashMap<String, LabelData> getLabelAlias() {
            return labelAlias;
        }


        public HashMap<String, Object> getAboutLink() {
            return aboutLink;
        }

        public HashMap<String, String> getActionLink() {
            return actionLink;
        }

    }

    public static class LabelData implements Serializable {
        private String name;

        /**
         * A primitive, so an alias entry without "show" reads as false.
         */
        private boolean show;

        public String getName() {
            return name;
        }

        public boolean isShow() {
            return show;
        }
    }
}
