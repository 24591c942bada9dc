/*
 * Names the three values a tri-state checkbox can take and report.
 */
package com.ixtatia.mycar.screen.leafpage.routesettings.vignetteroads.indeterminatecheckbox

enum class MBCheckboxState(){
    STATE_CHECKED,
    STATE_UNCHECKED,
    STATE_INDETERMINATE
}
