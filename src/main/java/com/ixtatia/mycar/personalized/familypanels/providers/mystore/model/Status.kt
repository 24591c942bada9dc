/*
 * Enumerates the states that Availability.status can hold; that field defaults to null when no
 * state is given.
 */
package com.ixtatia.mycar.personalized.familypanels.providers.mystore.model

enum class Status {
  ACQUIRED,
  ACQUIRED_NOT_ACTIVATED,
  AVAILABLE,
  RENEWABLE
}
