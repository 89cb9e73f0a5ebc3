/*
 * Empty class with no properties, methods or constructor parameters.
 */
package com.norneno.presentation.feature.locations.view

class LocationView
