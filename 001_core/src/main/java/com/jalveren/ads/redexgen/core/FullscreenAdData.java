package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

import org.json.JSONObject;

// The data of one full-screen ad in the ad server's answer: its creative (image, size, countdown).
public final class FullscreenAdData {
    public final AdInfo adInfo;
    // The page shown around the creative in a full-screen layout (AdViewBase): its token, toolbar style,
    // description and end card.
    public String clientToken = "";
    public int toolbarStyle;
    public String pageDescription = "";
    public String endCardData = "";
    public final AdModel adModel = new AdModel(new AdColors(0xFFFFFFFF, 0xFF000000), new AdColors(0xFF000000, 0xFF000000));
    // The content's layout ("standard": StandardAdView, the creative above the ad's title, description and
    // call to action) and its texts.
    public String template = "";
    public String title = "";
    public String body = "";
    public String ctaText = "";

    // The ad's placement and the assets (images, videos, files) that are cached before it shows (AdAssetCacheTask).
    public String placementId = "";
    public JSONObject assetsJson = new JSONObject();
    // How a native layout shows the ad (NativeAdLayoutBuilder): its text styles and its carousel's cards.
    public LayoutConfig layoutConfig = new LayoutConfig(new CardList(new java.util.ArrayList<>()));

    public FullscreenAdData(AdInfo adInfo) {
        this.adInfo = adInfo;
        this.adModel.content = this;
    }

    public static FullscreenAdData fromJson(JSONObject data) {
        FullscreenAdData adData = new FullscreenAdData(new AdInfo(new AdCreative(data.optString("image_url"), data.optInt("width"),
                data.optInt("height"), data.optInt("countdown_seconds"), data.optBoolean("full_bleed"))));
        adData.adInfo.creative.playableData = PlayableAdData.fromJson(data.optJSONObject("playable"));
        java.util.List<String> cards = new java.util.ArrayList<>();
        org.json.JSONArray cardsJson = data.optJSONArray("cards");
        for (int i = 0; cardsJson != null && i < cardsJson.length(); i++) {
            cards.add(cardsJson.optString(i));
        }
        adData.layoutConfig = new LayoutConfig(new CardList(cards));
        adData.clientToken = data.optString("client_token");
        adData.placementId = data.optString("placement_id");
        adData.assetsJson = data.optJSONObject("assets") == null ? new JSONObject() : data.optJSONObject("assets");
        adData.toolbarStyle = data.optInt("toolbar_style");
        adData.pageDescription = data.optString("page_description");
        adData.template = data.optString("template");
        adData.title = data.optString("title");
        adData.body = data.optString("body");
        adData.ctaText = data.optString("cta_text");
        adData.endCardData = data.optString("end_card");
        adData.adInfo.endCardConfig = adData.endCardData;
        adData.adInfo.endCard = data.optBoolean("has_end_card");
        adData.adInfo.secondaryEndCard = data.optBoolean("has_secondary_end_card");
        adData.adInfo.pageDetails = new PageDetails(data.optInt("page_details"));
        return adData;
    }

    public final String getClientToken() {
        return this.clientToken;
    }

    public final int getToolbarStyle() {
        return this.toolbarStyle;
    }

    public final String getPageDescription() {
        return this.pageDescription;
    }

    public final String getTemplate() {
        return this.template;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getBody() {
        return this.body;
    }

    public final String getCtaText() {
        return this.ctaText;
    }

    public final String getEndCardData() {
        return this.endCardData;
    }

    public final AdModel getAdModel() {
        return this.adModel;
    }

    public final ImageProvider getImageProvider() {
        return this.adInfo.creative::getImageUrl;
    }

    public final String getPlacementId() {
        return this.placementId;
    }

    public final JSONObject getAssetsJson() {
        return this.assetsJson;
    }

    public final AdInfo getAdInfo() {
        return this.adInfo;
    }

    public final LayoutConfig getLayoutConfig() {
        return this.layoutConfig;
    }

    // A native layout's text styles (dark title and body, as on the default white page) and cards.
    public static final class LayoutConfig {
        public final CardList cardList;

        public LayoutConfig(CardList cardList) {
            this.cardList = cardList;
        }

        public final AdStyle getStyle() {
            return new AdStyle(new AdStyle.TextStyle(0xFF000000, 18, true), new AdStyle.TextStyle(0xFF000000, 14, false));
        }

        public final CardList getCardList() {
            return this.cardList;
        }
    }

    // The ad's info: its creative.
    public static final class AdInfo {
        public final AdCreative creative;
        public boolean endCard;
        public boolean secondaryEndCard;
        public PageDetails pageDetails = new PageDetails(0);
        public String endCardConfig = "";

        public AdInfo(AdCreative creative) {
            this.creative = creative;
        }

        public final boolean hasEndCard() {
            return this.endCard;
        }

        public final boolean hasSecondaryEndCard() {
            return this.secondaryEndCard;
        }

        public final PageDetails getPageDetails() {
            return this.pageDetails;
        }

        // The end card's text: the end card data of the ad's answer.
        public final String getEndCardConfig() {
            return this.endCardConfig;
        }

        public final AdCreative getCreative() {
            return this.creative;
        }
    }

    public static final class AdCreative implements AdDimensions {
        public final String imageUrl;
        public final int width;
        public final int height;
        public final int countdownSeconds;
        public final boolean fullBleed;
        // The playable content when the ad is a playable one (PlayableAdLoader caches it), else null.
        @Nullable
        public PlayableAdData playableData;

        public AdCreative(String imageUrl, int width, int height, int countdownSeconds, boolean fullBleed) {
            this.imageUrl = imageUrl;
            this.width = width;
            this.height = height;
            this.countdownSeconds = countdownSeconds;
            this.fullBleed = fullBleed;
        }

        public final String getImageUrl() {
            return this.imageUrl;
        }

        public final int getWidth() {
            return this.width;
        }

        public final int getHeight() {
            return this.height;
        }

        public final int getCountdownSeconds() {
            return this.countdownSeconds;
        }

        @Nullable
        public final PlayableAdData getPlayableData() {
            return this.playableData;
        }
    }

    // What the toolbar shows of the ad's page (a value the server sends).
    public static final class PageDetails {
        public final int value;

        public PageDetails(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }
}
