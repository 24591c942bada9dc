/*
 * Callback that performRemoveEventForTopFragment invokes with RemoveArgument flags.
 */
package com.ixtatia.ris.enterprise.mymap.navigation

interface OnRemoveFragmentEvent {

    fun onRemove(vararg removeArguments: RemoveArgument)
}
