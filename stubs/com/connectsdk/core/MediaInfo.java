package com.connectsdk.core;

/**
 * Stand-in for Connect SDK's MediaInfo (the SDK is not served here): the URL and MIME type of the
 * media a TV is told to play, with a title and description.
 */
public class MediaInfo {
    private final String url;
    private final String mimeType;
    /**
     * Title and description are kept but no getter returns them, unlike Connect SDK, whose
     * MediaInfo offers getTitle and getDescription.
     */
    private String title;
    private String description;

    private MediaInfo(Builder builder) {
        url = builder.url;
        mimeType = builder.mimeType;
        title = builder.title;
        description = builder.description;
    }

    public String getUrl() {
        return url;
    }

    public String getMimeType() {
        return mimeType;
    }

    /** Builds a MediaInfo from the URL and MIME type. */
    public static class Builder {
        private final String url;
        private final String mimeType;
        private String title;
        private String description;

        public Builder(String url, String mimeType) {
            this.url = url;
            this.mimeType = mimeType;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public MediaInfo build() {
            return new MediaInfo(this);
        }
    }
}
