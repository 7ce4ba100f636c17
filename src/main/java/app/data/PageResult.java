package app.data;

import java.util.List;

/** One page of a list: its items, the cursor of the next page, and hasMore (0 on the last page). */
public class PageResult<M> {
    private final List<M> list;
    private final String cursor;
    private final int hasMore;

    /**
     * The list is stored as given and may be null. A hasMore of 0 marks the last page.
     */
    public PageResult(List<M> list, String cursor, int hasMore) {
        this.list = list;
        this.cursor = cursor;
        this.hasMore = hasMore;
    }

    public List<M> getList() {
        return list;
    }

    public String getCursor() {
        return cursor;
    }

    public int getHasMore() {
        return hasMore;
    }
}
