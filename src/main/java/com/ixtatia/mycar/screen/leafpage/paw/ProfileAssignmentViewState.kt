/*
 * An empty open base class, so that a single LiveData can carry every wizard state subtype.
 */
package com.ixtatia.mycar.screen.leafpage.paw

open class ProfileAssignmentViewState
