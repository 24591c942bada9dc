/*
 * Slides the shadow, bottom navigation and bottom actions views off or back onscreen while hiding
 * or showing the toolbar, moving the map screen in and out of fullscreen. The callback supplies
 * the toolbar and the current tab, and it is told when an animation starts and ends. Only the
 * navigation bar animation carries the listener that reports the end.
 */
package com.ixtatia.ris.enterprise.mymap.ui

import android.animation.Animator
import android.view.View
import com.ixtatia.ris.enterprise.mymap.utils.animateHide
import com.ixtatia.ris.enterprise.mymap.utils.animateShow
import com.ixtatia.ris.enterprise.mymap.utils.isToolbarVisible

class FullscreenHandler(
    private val activity: FullscreenCallback,
    private val shadowView: View,
    private val bottomNavigationView: View
) {
    /**
     * Acts only on the map tab, and the toolbar's visibility picks the direction. The result is
     * true only after hiding the bars, and false after showing them or when another tab is
     * current.
     */
    fun toggleFullScreen(bottomSlidePanel: MapBottomSlidePanelView, bottomActionsLayout: View): Boolean {
        if (activity.isMapCurrentTab()) {
            val toolbar = activity.getToolbar()
            activity.onAnimationStateChanged(true)

            when (toolbar.isToolbarVisible()) {
                true -> {
                    // Translating a view by its own height moves it just below its resting place;
                    // a 150 px tall view, for example, gets a translationY of 150.
                    shadowView.animate().translationY(shadowView.height.toFloat()).start()
                    bottomNavigationView.animate().translationY(bottomNavigationView.height.toFloat())
                        .setListener(animatorListener).start()
                    bottomActionsLayout.animate().translationY(bottomActionsLayout.height.toFloat()).start()
                    toolbar.animateHide()
                    bottomSlidePanel.setFullscreen(true)
                    return true
                }

                false -> {
                    shadowView.animate().translationY(0f).start()
                    bottomNavigationView.animate().translationY(0f)
                        .setListener(animatorListener).start()
                    bottomActionsLayout.animate().translationY(0f).start()
                    toolbar.animateShow()
                    bottomSlidePanel.setFullscreen(false)
                    return false
                }
            }
        }
        return false
    }

    /**
     * Toggles only while the toolbar is hidden, so it can only restore the bars, and its result
     * comes from the show branch.
     */
    fun mayToggleFullScreen(bottomSlidePanel: MapBottomSlidePanelView, bottomActionsLayout: View): Boolean {
        return if (activity.getToolbar().isToolbarVisible()) {
            false
        } else {
            toggleFullScreen(bottomSlidePanel, bottomActionsLayout)
        }
    }

    private val animatorListener: Animator.AnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator?) {
        }

        override fun onAnimationEnd(animation: Animator?) {
            activity.onAnimationStateChanged(false)
        }

        override fun onAnimationCancel(animation: Animator?) {
        }

        override fun onAnimationRepeat(animation: Animator?) {
        }
    }
}
