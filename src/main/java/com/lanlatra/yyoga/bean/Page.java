/*
 * One page of results: paging counters plus that page's items of type T.
 */
package com.lanlatra.yyoga.bean;

import java.util.List;

public class Page<T> {
    public int pageNum;
    public int pageSize;
    public int totalRows;
    public int pages;
    public int size;
    public List<T> dataList;
}
