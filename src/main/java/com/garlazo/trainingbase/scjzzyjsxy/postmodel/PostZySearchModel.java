/*
 * Holds one paged search query: a keyword, two resource-type filters kept as strings, and the page
 * number and page size. The sample leaves ResTypeB empty and asks for page 1 with 5 rows.
 */
package com.garlazo.trainingbase.scjzzyjsxy.postmodel;

public class PostZySearchModel {
    /**
     * Search : 风电塔筒制作工艺1
     * ResTypeA : 5
     * ResTypeB :
     * pageIndex : 1
     * pageRow : 5
     */

    private String Search;
    private String ResTypeA;
    private String ResTypeB;
    /**
     * Both paging values are primitive ints with no range check, so an unset model sends page 0
     * and 0 rows.
     */
    private int pageIndex;
    private int pageRow;

    public String getSearch() {
        return Search;
    }

    public void setSearch(String Search) {
        this.Search = Search;
    }

    public String getResTypeA() {
        return ResTypeA;
    }

    public void setResTypeA(String ResTypeA) {
        this.ResTypeA = ResTypeA;
    }

    public String getResTypeB() {
        return ResTypeB;
    }

    public void setResTypeB(String ResTypeB) {
        this.ResTypeB = ResTypeB;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageRow() {
        return pageRow;
    }

    public void setPageRow(int pageRow) {
        this.pageRow = pageRow;
    }
}
