/*
 * Callback that receives the IconType the user picked.
 */
package i.plc.ui.dialog;

import plc.model.IconType;

public interface IconSelectListener {

    void onIconSelected(IconType iconType);
}
