/*
 * An immutable pair of one page's items and its NextPage; the list is stored as given, not copied.
 */
package com.android.appsupport.ytbdata.model;

import java.util.List;

/** One page of search results and the handle of the page after it (null when there is none). */
public class InfoItemsPage<T> {
    public final List<T> items;
    public final NextPage nextPage;

    public InfoItemsPage(List<T> items, NextPage nextPage) {
        this.items = items;
        this.nextPage = nextPage;
    }
}
