/*
 * Copies an iterable into a private list, maps it item by item into a new instance, and joins the
 * result as text. Each step returns a fresh instance, so a chain never changes an earlier one.
 */
package com.renvitec.dd2002.net;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * A small chain over a list: map each item, then join them as text.
 */
public class Linq<T> {
    private final List<T> items;

    private Linq(List<T> items) {
        this.items = items;
    }

    /**
     * A null source gives an empty chain, whose join returns an empty string.
     */
    public static <T> Linq<T> of(Iterable<T> source) {
        List<T> items = new ArrayList<>();
        if (source != null) {
            for (T item : source) {
                items.add(item);
            }
        }
        return new Linq<>(items);
    }

    /**
     * The mapper is called once per item, in list order, and its results keep that order, nulls
     * included.
     */
    public <R> Linq<R> map(Function<T, R> mapper) {
        List<R> mapped = new ArrayList<>();
        for (T item : items) {
            mapped.add(mapper.apply(item));
        }
        return new Linq<>(mapped);
    }

    /**
     * Each item is turned into text by its toString, so items 1, 2, 3 with ", " give "1, 2, 3".
     */
    public String join(String separator) {
        return TextUtils.join(separator, items);
    }
}
