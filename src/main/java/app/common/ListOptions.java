package app.common;

/**
 * What EPGView hands to each program row it creates: the row's index in the grid.
 */
public class ListOptions {

    public final int row;

    public ListOptions(int row) {
        this.row = row;
    }
}
