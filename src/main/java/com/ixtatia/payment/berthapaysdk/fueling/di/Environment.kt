/*
 * Two modes that select fake or real API and 3-D Secure implementations.
 */
package com.ixtatia.payment.berthapaysdk.fueling.di

enum class Environment { Debug, Prod }
