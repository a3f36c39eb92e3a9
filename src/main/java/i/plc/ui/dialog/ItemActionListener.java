/*
 * Callbacks for editing or deleting an item, passed as an Object.
 */
package i.plc.ui.dialog;

public interface ItemActionListener {

    void onEdit(Object object);

    void onDelete(Object object);
}
