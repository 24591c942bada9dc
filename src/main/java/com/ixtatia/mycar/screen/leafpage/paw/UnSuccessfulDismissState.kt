/*
 * A profile assignment view state with no data, shared as a single instance.
 */
package com.ixtatia.mycar.screen.leafpage.paw

object UnSuccessfulDismissState : ProfileAssignmentViewState()
