package com.renvitec.dd2002.net.common.dto;

import com.renvitec.dd2002.net.BaseDto;

/**
 * Query for scenic spots: source tag, keyword, country, domestic or foreign, and page (20 a page).
 * Fields left unset don't filter.
 */
public class SearchScenicSpotDto extends BaseDto {
    /**
     * Boxed, so an unset filter stays null rather than false or 0.
     */
    private Boolean userUpload;
    private String keyword;
    private String tag;
    private Boolean international;
    private Long countryId;
    /**
     * A primitive, so it is always sent; left unset it is 0.
     */
    private int pageIndex;

    public void setUserUpload(boolean userUpload) {
        this.userUpload = userUpload;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setInternational(boolean international) {
        this.international = international;
    }

    public void setCountryId(long countryId) {
        this.countryId = countryId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
