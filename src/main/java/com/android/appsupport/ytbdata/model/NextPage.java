/*
 * An immutable request handle; the two-argument constructor passes null as the token, for pages
 * whose URL and query are enough.
 */
package com.android.appsupport.ytbdata.model;

/**
 * Where the next page of results is asked: its URL, the query, and the continuation token when
 * the site's search API takes it apart from the URL.
 */
public class NextPage {
    public final String url;
    public final String query;
    public final String token;

    public NextPage(String url, String query) {
        this(url, query, null);
    }

    public NextPage(String url, String query, String token) {
        this.url = url;
        this.query = query;
        this.token = token;
    }
}
