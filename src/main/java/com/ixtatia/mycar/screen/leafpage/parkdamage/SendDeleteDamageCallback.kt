package com.ixtatia.mycar.screen.leafpage.parkdamage

/**
 * A stateless shared instance that fills a (Unit) -> Unit slot where no action is needed after a
 * delete.
 */
internal object SendDeleteDamageCallback : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        // The result is ignored.
    }
}
