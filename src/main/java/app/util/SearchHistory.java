/*
 * Keeps a most-recent-first list of search strings in shared preferences under "search_history",
 * stored as one "/"-joined string. Each change reads the whole list with getSearchHistory, edits
 * it, and writes it back through saveSearchHistory, which caps it at 20 entries by dropping the
 * oldest.
 */
package app.util;

import android.text.TextUtils;

import com.renvitec.dd2002.net.util.SharePreferenceUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class SearchHistory {
    public static void addSearchHistory(String item) {
        LinkedList<String> history = getSearchHistory();
        if (history == null) {
            history = new LinkedList<>();
        }
        // Removing before addFirst moves a repeat to the front instead of duplicating it: [a, b,
        // c] plus b gives [b, a, c].
        history.remove(item);
        history.addFirst(item);
        saveSearchHistory(history);
    }

    public static void removeSearchHistory(String item) {
        if (item == null || item.isEmpty()) return;
        LinkedList<String> history = getSearchHistory();
        if(history == null) return;
        history.remove(item);
        saveSearchHistory(history);
    }

    public static LinkedList<String> getSearchHistory(){
        String stored = (String) SharePreferenceUtils.get("search_history", "");
        if(!TextUtils.isEmpty(stored)){
            // Splits on "/", so an entry that itself contains "/" comes back as several entries.
            String[] entries = split(stored, "/");
            if(entries.length > 0){
                LinkedList<String> hlist = new LinkedList<>();
                Collections.addAll(hlist, entries);
                return hlist;
            }
        }
        // Returns null rather than an empty list when nothing is stored, which is why the callers
        // above check for null.
        return null;
    }
    public static void saveSearchHistory(LinkedList<String> history){
        if(history == null || history.isEmpty()){
            SharePreferenceUtils.put("search_history", "");
        }else {
            while (history.size() > 20){
                history.removeLast();
            }
            SharePreferenceUtils.put("search_history", join(history, "/"));
        }
    }
    public static String join(List<String> items, String separator) {
        String result = "";
        if(items != null && items.size()>0){
            for(int i = 0; i<items.size(); i++){
                result += items.get(i)+separator;
            }
        }
        // Trims the trailing separator: [a, b] builds "a/b/" and returns "a/b". saveSearchHistory
        // only calls this with a non-empty list.
        return result.substring(0, result.length()-separator.length());
    }
    public static String[] split(String text, String separator) {
        return text.split(separator);
    }
}
