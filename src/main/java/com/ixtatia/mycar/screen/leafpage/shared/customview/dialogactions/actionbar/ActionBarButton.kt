package com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar

/*
* This interface is implemented by all the action buttons that are available in the view
*/
interface ActionBarButton {
    /**
     * Through this callback each button reaches data spanning all items.
     */
    fun registerCallback(callback: ActionButtonCallback)
    fun bind(actionButtonItem: ActionButtonItem)
    fun clearViews()
    fun enableTouch()
    fun disableTouch()
    fun setState(state: State)

    /*
    * Callbacks available for individual action buttons to register in order to get the collective
    * data for all the action button items
    * */
    interface ActionButtonCallback {
        fun setAndNotifySelectedStateChange(actionButtonItem: ActionButtonItem)
        // Maps an x coordinate to an item. Null means no item matches.
        fun findTarget(positionX: Float): ActionButtonItem?
        fun handleSliderClickWiggleEffect(actionButtonItem: ActionButtonItem)
    }
}
