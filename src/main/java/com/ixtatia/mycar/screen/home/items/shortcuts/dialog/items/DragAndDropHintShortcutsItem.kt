/*
 * Marker item for the dialog's drag-and-drop hint row, with no data of its own.
 */
package com.ixtatia.mycar.screen.home.items.shortcuts.dialog.items

import com.ixtatia.mycar.screen.home.items.shortcuts.dialog.BaseShortcutsItem

class DragAndDropHintShortcutsItem : BaseShortcutsItem()
