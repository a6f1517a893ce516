// Stand-in for the AMap search SDK's PoiResult: one page of places for a query.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public final class PoiResult {
    private final PoiSearch.Query query;
    private final ArrayList<PoiItem> pois;
    private final List<String> suggestionCities;

    PoiResult(PoiSearch.Query query, ArrayList<PoiItem> pois, List<String> suggestionCities) {
        this.query = query;
        this.pois = pois;
        this.suggestionCities = suggestionCities;
    }

    /** The query object the search was made with. */
    public PoiSearch.Query getQuery() {
        return query;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }

    /** When nothing matched in the query's city: the cities where the keyword does match. */
    public List<String> getSearchSuggestionCitys() {
        return suggestionCities;
    }
}
