/*
 * Empty class that declares nothing beyond its name.
 */
package com.norneno.presentation.feature.personalinfo.view

class ProcessOrderView
