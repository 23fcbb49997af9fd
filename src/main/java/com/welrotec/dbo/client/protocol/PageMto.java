/*
 * Describes which slice of a list to request: a zero-based page index and a page size. Both are
 * plain ints with no range checks and can be changed through setters.
 */
package com.welrotec.dbo.client.protocol;

import java.io.Serializable;

/**
 * A page of a list: its zero-based number and the number of items per page.
 */
public class PageMto implements Serializable {

    /**
     * One page holding the whole list.
     */
    public static final PageMto NO_PAGING = new PageMto(0, Integer.MAX_VALUE);

    /**
     * The index is zero-based, so with size 20, page 2 starts after the first 40 items.
     */
    private int page;
    private int size;

    public PageMto() {
    }

    public PageMto(int page, int size) {
        this.page = page;
        this.size = size;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return "PageMto{page=" + page + ", size=" + size + '}';
    }
}
