/*
 * Carries the locking projection and custom image selections shown by the digital lights dialog;
 * either may be null.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.digitallights

import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.CustomScenarioImage
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LockingProjection

data class DigitalLightsViewState(val selectedLockingProjection: LockingProjection?, val selectedCustomScenarioImage: CustomScenarioImage?)
