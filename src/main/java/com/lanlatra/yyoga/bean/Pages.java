package com.lanlatra.yyoga.bean;

import java.util.List;

/**
 * Worked example from the fields: a total of 14 with pageSize 12 gives pages = 2 and hasNextPage =
 * true on page 1.
 */
public class Pages<T> {

    /**
     * pageNum : 1
     * pageSize : 12
     * size : 12
     * total : 14
     * pages : 2
     * list : []
     * isFirstPage : true
     * isLastPage : false
     * hasPreviousPage : false
     * hasNextPage : true
     */

    public int pageNum;
    public int pageSize;
    public int size;
    public int total;
    public int pages;
    public boolean isFirstPage;
    public boolean isLastPage;
    public boolean hasPreviousPage;
    public boolean hasNextPage;
    public List<T> list;


}
