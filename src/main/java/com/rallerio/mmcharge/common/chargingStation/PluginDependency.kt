/*
 * Three fixed values: no dependency, before start, or after start.
 */
package com.rallerio.mmcharge.common.chargingStation

enum class PluginDependency {
    NoDependency,
    BeforeStart,
    AfterStart
}
