/*
 * Four per-index item callbacks: edit and delete, plus two that also carry a boolean.
 */
package app.callback;

public interface ItemActionListener {
    void onItemEdit(int index);
    void onItemFlagged(int index, boolean isChecked);
    void onItemDelete(int index);
    void onItemToggled(int index, boolean isChecked);
}
