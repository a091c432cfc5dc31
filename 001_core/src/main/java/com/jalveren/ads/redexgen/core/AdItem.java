package com.jalveren.ads.redexgen.core;

// What a full-screen video ad shows besides its video: whether its media's metadata is loaded, and the
// template of its countdown label.
public final class AdItem {
    public final Metadata metadata;
    public final TextConfig textConfig;

    public AdItem(Metadata metadata, TextConfig textConfig) {
        this.metadata = metadata;
        this.textConfig = textConfig;
    }

    public final Metadata getMetadata() {
        return this.metadata;
    }

    public final TextConfig getTextConfig() {
        return this.textConfig;
    }

    public static final class Metadata {
        public boolean loaded;

        public final boolean isLoaded() {
            return this.loaded;
        }
    }

    public static final class TextConfig {
        public final String template;

        public TextConfig(String template) {
            this.template = template;
        }

        public final String getTemplate() {
            return this.template;
        }
    }
}
