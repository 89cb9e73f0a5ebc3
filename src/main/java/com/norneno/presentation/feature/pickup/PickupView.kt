/*
 * Empty class with no members or constructor arguments.
 */
package com.norneno.presentation.feature.pickup

class PickupView
