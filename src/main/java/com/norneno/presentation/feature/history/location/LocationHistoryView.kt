/*
 * Empty class that declares no members at all.
 */
package com.norneno.presentation.feature.history.location

class LocationHistoryView
