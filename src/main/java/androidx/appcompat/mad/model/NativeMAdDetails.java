package androidx.appcompat.mad.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * One house ad as the house-ad server describes it.
 */
public class NativeMAdDetails implements Serializable {
    public final String a;
    /** Icon URL. */
    public final String b;
    public final String c;
    public final String d;
    /** Cover image URL. */
    public final String e;
    public final String f;
    public final String g;
    public final String h;
    /** Package of the advertised app. */
    public final String i;
    public final String j;
    public final boolean k;

    public NativeMAdDetails(String title, String icon, String sponsored, String body, String cover, String cta,
            String video, String url, String pkg, String smallCover, boolean adaptive) {
        a = title;
        b = icon;
        c = sponsored;
        d = body;
        e = cover;
        f = cta;
        g = video;
        h = url;
        i = pkg;
        j = smallCover;
        k = adaptive;
    }

    /** The ad leads somewhere: a link or a package. */
    public boolean b() {
        return !TextUtils.isEmpty(h) || !TextUtils.isEmpty(i);
    }

    /** The ad has a title to show. */
    public boolean d() {
        return !TextUtils.isEmpty(a);
    }

    /** The ad adapts to its slot and needs no cover image. */
    public boolean e() {
        return k;
    }
}
