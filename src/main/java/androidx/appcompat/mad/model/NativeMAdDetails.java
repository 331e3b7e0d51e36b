/*
 * Immutable description of one house ad. It is Serializable so it can travel in an intent, as
 * MAdActivity reads it from the "data" extra. The helpers test fields with TextUtils.isEmpty,
 * which treats null and "" alike.
 */
package androidx.appcompat.mad.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * One house ad as the house-ad server describes it.
 */
public class NativeMAdDetails implements Serializable {
    public final String title;
    /** Icon URL. */
    public final String icon;
    public final String sponsored;
    public final String body;
    /** Cover image URL. */
    public final String cover;
    public final String cta;
    public final String video;
    public final String url;
    /** Package of the advertised app. */
    public final String packageName;
    public final String smallCover;
    public final boolean adaptive;

    public NativeMAdDetails(String title, String icon, String sponsored, String body, String cover, String cta,
            String video, String url, String packageName, String smallCover, boolean adaptive) {
        this.title = title;
        this.icon = icon;
        this.sponsored = sponsored;
        this.body = body;
        this.cover = cover;
        this.cta = cta;
        this.video = video;
        this.url = url;
        this.packageName = packageName;
        this.smallCover = smallCover;
        this.adaptive = adaptive;
    }

    /** The ad leads somewhere: a link or a package. */
    public boolean hasLink() {
        // True when either field is non-empty: a null url with packageName set still counts, while
        // both null or "" gives false.
        return !TextUtils.isEmpty(url) || !TextUtils.isEmpty(packageName);
    }

    /** The ad has a title to show. */
    public boolean hasTitle() {
        // A title of "" counts as missing, the same as null.
        return !TextUtils.isEmpty(title);
    }

    /** The ad adapts to its slot and needs no cover image. */
    public boolean isAdaptive() {
        return adaptive;
    }
}
